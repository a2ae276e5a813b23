package com.yj.cityservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test host: the backend replacement on the base URL's port, and the moves a user makes on the app. */
public final class Host {
    private static Backend backend;
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private Host() {
    }

    /** Starts the backend replacement once per JVM at the port the base URL setting names. */
    public static synchronized void backend() {
        if (backend != null) return;
        try {
            backend = Backend.start(URI.create(Contants.ServiceBaseUrl).getPort());
        } catch (RuntimeException alreadyServedByAnotherSandbox) {
            backend = null;
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, as a user does, until the screen has its answers: no request running and nothing left to run on the main looper. */
    public static void settle() {
        waitFor(() -> {
            if (OkGo.client.dispatcher().runningCallsCount() > 0) return false;
            idle();
            return OkGo.client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Clicks as a user does, once the screen has settled. ButterKnife's click guard is a static flag that a test which failed mid-click leaves shut: it is opened first. */
    public static void click(View v) {
        assertNotNull(v);
        settle();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    /** Waits for the next screen the app starts, checks its class and opens it with the app's intent. */
    public static <T extends Activity> T next(Class<T> c) {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(c.getName(), got[0].getComponent().getClassName());
        return open(c, got[0]);
    }

    /** A new phone number for each test, so tests share the backend without sharing accounts. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** A form POST to the backend replacement, as test set-up outside the screens under test. */
    public static JSONObject post(String path, String... kv) {
        backend();
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Contants.ServiceBaseUrl + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return JSONObject.parseObject(s.useDelimiter("\\A").next());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static final String PASSWORD = "123456";

    /** A new account on the backend replacement, made through its register endpoint as test set-up. */
    public static String newUser() {
        String phone = newPhone();
        String code = post("api/registercode", "mobile", phone).getJSONObject("data").getString("code");
        JSONObject r = post("api/register", "username", phone, "areaid", "111", "password", PASSWORD, "repassword", PASSWORD, "code", code);
        assertEquals(r.getString("info"), 1, r.getIntValue("status"));
        return phone;
    }

    /** Starts the launcher with a saved login, as on a phone after an earlier session, and returns the main screen it opens. */
    public static Activity launch(String phone) {
        backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saveLogin(phone, PASSWORD);
        open(activity("com.yj.cityservice.ui.activity.WelcomeActivity"), new Intent());
        return next(activity("com.yj.cityservice.ui.activity.servicerush.activity.CityServiceActivity"));
    }

    /** A new user logged in from the launcher: the main screen. */
    public static Activity loggedIn() {
        return launch(newUser());
    }

    private static Class<? extends Activity> activity(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves a login as the app saves it after logging in (phone, password, a token). */
    public static void saveLogin(String phone, String psw) {
        PreferenceUtils.setPrefString(app(), "service_phone", phone);
        PreferenceUtils.setPrefString(app(), "service_psw", psw);
        PreferenceUtils.setPrefString(app(), "service_token", "saved");
    }
}
