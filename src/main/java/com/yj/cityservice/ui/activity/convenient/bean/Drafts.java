/*
 * Holds one saved draft: title, numeric type with its display name, text content, an optional
 * video url, image urls, a creation time string and a check flag. The two full constructors differ
 * only in the video url; the no-argument one leaves every field at its default.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

import java.util.List;

public class Drafts {

    private String title;
    private int type;
    private String typeName;
    private String content;
    private String videoUrl;
    private List<String> imgUrl;
    private String createTime;
    /**
     * No constructor sets this flag, so every new draft starts unchecked (false).
     */
    private boolean check;

    public Drafts() {
    }

    /**
     * Leaves videoUrl null, which is how a draft without video looks to getVideoUrl.
     */
    public Drafts(String title, int type, String typeName, String content, List<String> imgUrl, String createTime) {
        this.title = title;
        this.type = type;
        this.typeName = typeName;
        this.content = content;
        // The list reference is stored as passed, so later changes to the caller's list show up in
        // the draft.
        this.imgUrl = imgUrl;
        this.createTime = createTime;
    }

    public Drafts(String title, int type, String typeName, String content, String videoUrl, List<String> imgUrl, String createTime) {
        this.title = title;
        this.type = type;
        this.typeName = typeName;
        this.content = content;
        this.videoUrl = videoUrl;
        this.imgUrl = imgUrl;
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    /**
     * Keeps the given list reference in the same way as the constructors.
     */
    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
