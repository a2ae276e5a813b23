/*
 * Describes one video by name, path, size, date, duration and album path, and sorts newest first
 * by date.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

public class VideoBean implements Comparable<VideoBean> {

    /**
     * The fields have no setters, so only the six-argument constructor fills them; the empty one
     * leaves them null or 0.
     */
    private String name;
    private String path;
    private long size;
    private long date;
    private long duration;
    private String albumPath;

    public VideoBean() {
    }

    public VideoBean(String name, String path, long size, long date, long duration, String albumPath) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
        this.duration = duration;
        this.albumPath = albumPath;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    @Override
    public int compareTo(VideoBean o) {
        // Compares o.date to this.date, reversing natural order: dates 100 and 200 put 200 first,
        // and Long.compare avoids the overflow a subtraction could hit.
        return Long.compare(o.date, date);
    }
}
