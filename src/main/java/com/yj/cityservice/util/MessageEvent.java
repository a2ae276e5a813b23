package com.yj.cityservice.util;

/**
 * EventBus event of the convenient board. status: 0 like, 1 unlike, 2 follow, 3 unfollow;
 * fid: the post id (like) or the author's user id (follow); msg is only a label.
 */
public class MessageEvent {

    private final int status;
    private final int fid;

    /**
     * msg is not stored; subscribers see only status and fid.
     */
    public MessageEvent(int status, String msg, int fid) {
        this.status = status;
        this.fid = fid;
    }

    public int getStatus() {
        return status;
    }

    public int getFid() {
        return fid;
    }
}
