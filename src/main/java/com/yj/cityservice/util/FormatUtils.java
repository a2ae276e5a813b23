package com.yj.cityservice.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File names: their extension, and the kind of media it stands for.
 */
public final class FormatUtils {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mov", "mkv", "flv", "wmv", "m4v");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "ogg");

    private FormatUtils() {
    }

    /** The extension without the dot ("a.mp4" gives "mp4"), "" when there is none. */
    public static String getFormatName(String fileName) {
        // The last dot is used, so "a.b.mp4" gives "mp4". fileName must not be null.
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** "video", "image" or "audio" by the extension, "file" for anything else. */
    public static String getFileType(String path) {
        // The extension is lower-cased first, so "A.MP4" counts as video. ROOT keeps the case
        // folding independent of the device language.
        String ext = getFormatName(path).toLowerCase(Locale.ROOT);
        return VIDEO.contains(ext) ? "video" : IMAGE.contains(ext) ? "image" : AUDIO.contains(ext) ? "audio" : "file";
    }
}
