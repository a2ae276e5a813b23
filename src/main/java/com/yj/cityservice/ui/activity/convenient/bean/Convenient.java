/*
 * Holds one page of posts as returned by the server: a status code and a list of post beans. Each
 * post also implements Parcelable by writing its sixteen fields in one fixed order and reading
 * them back in the same order, so it can travel in an Intent or a Bundle.
 */
package com.yj.cityservice.ui.activity.convenient.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Convenient {

    private int status;
    /**
     * Null until set; ConvenientSearchActivity appends this list without a null check, so a search
     * response must carry a data list.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One post; the Parcelable read and write both cover every field, so a copy made through a
     * Parcel carries the counters and flags too.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private int user_id;
        private int classify_id;
        /**
         * ConvenientSearchActivity opens video details for type 2 and article details for any
         * other value.
         */
        private int type;
        private String title;
        private String contents;
        /**
         * An ArrayList so that Parcel's string-list methods can write and rebuild it; null
         * survives the round trip as null.
         */
        private ArrayList<String> imgs;
        private String video;
        private String nickname;
        private String avatar;
        private String create_time;
        private int view;
        private int comment;
        private int like;
        private int is_like;
        private int is_follow;

        /**
         * Empty bean for code that fills it through the setters.
         */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(int classify_id) {
            this.classify_id = classify_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public ArrayList<String> getImgs() {
            return imgs;
        }

        public void setImgs(ArrayList<String> imgs) {
            this.imgs = imgs;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        /**
         * The order here is the wire format: the constructor below must read the same types in the
         * same order. A field added to one must be added at the same place in the other, or every
         * later value is read from the wrong offset.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.user_id);
            dest.writeInt(this.classify_id);
            dest.writeInt(this.type);
            // writeString accepts null, and readString returns it as null.
            dest.writeString(this.title);
            dest.writeString(this.contents);
            dest.writeStringList(this.imgs);
            dest.writeString(this.video);
            dest.writeString(this.nickname);
            dest.writeString(this.avatar);
            dest.writeString(this.create_time);
            // Counters and flags are plain ints, written after the strings to follow the field
            // order.
            dest.writeInt(this.view);
            dest.writeInt(this.comment);
            dest.writeInt(this.like);
            dest.writeInt(this.is_like);
            dest.writeInt(this.is_follow);
        }

        /**
         * Reads the fields back in writeToParcel's order.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.user_id = in.readInt();
            this.classify_id = in.readInt();
            this.type = in.readInt();
            this.title = in.readString();
            this.contents = in.readString();
            this.imgs = in.createStringArrayList();
            this.video = in.readString();
            this.nickname = in.readString();
            this.avatar = in.readString();
            this.create_time = in.readString();
            this.view = in.readInt();
            this.comment = in.readInt();
            this.like = in.readInt();
            this.is_like = in.readInt();
            this.is_follow = in.readInt();
        }

        /**
         * Parcelable requires this public static CREATOR; Android uses it to rebuild beans from a
         * Parcel, and uses newArray to make typed arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
