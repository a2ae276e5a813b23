// Stands in for Qiniu's UploadManager (Qiniu cloud storage): posts the file, key and token as multipart to
// the backend replacement's cityservice.base_url + "qiniu/upload"; its JSON answer goes to the handler on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UploadManager {
    private final OkHttpClient client;

    public UploadManager(Configuration config, int concurrency) {
        client = new OkHttpClient.Builder().connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS).build();
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long done = 0, total = Math.max(1, file.length());
                try (Source source = Okio.source(file)) {
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                            // A cancel reaches the handler through onFailure as status -1 with
                            // this exception's text, whereas Qiniu reports a cancelled upload with
                            // its own cancelled status.
                            throw new IOException("cancelled");
                        }
                        sink.emit();
                        double percent = (double) (done += n) / total;
                        if (options != null && options.progressHandler != null) {
                            main.post(() -> options.progressHandler.progress(key, percent));
                        }
                    }
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("key", key).addFormDataPart("token", token).build();
        String url = System.getProperty("cityservice.base_url", "http://127.0.0.1:18080/") + "qiniu/upload";
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> handler.complete(key, new ResponseInfo(-1, e.toString()), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (Exception e) {
                    // a body that is not JSON leaves the response null, as an error answer does
                }
                ResponseInfo info = new ResponseInfo(response.code(), response.isSuccessful() && json != null ? null : text);
                JSONObject answer = json;
                main.post(() -> handler.complete(key, info, answer));
            }
        });
    }
}
