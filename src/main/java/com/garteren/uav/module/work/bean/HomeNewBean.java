/*
 * Holds a list response whose DataBean entries are feed items with author, title, images, picture
 * size and counters or flags for likes, comments, follows and collections. Each item reports its
 * view type to a multi-type adapter through getItemType. Each item is also Serializable, so it can
 * be put into a Bundle or Intent. String getters return "" for null.
 */
package com.garteren.uav.module.work.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeNewBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Setters exist only for the like count and flag, the collect count and flag, and the follow
     * flag, so just those values can be changed on an item in place.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        private int artid;
        private int catid;
        private int uid;
        private String nickname;
        private String avatar;
        private String title;
        private String img;
        private List<String> attach;
        private double show_pic_width;
        private double show_pic_height;
        private int good;
        private int comment;
        private int collection_sum;
        private int is_good;
        private int is_follow;
        private int is_collection;

        @Override
        public int getItemType() {
            // Category 24 reports the same view type as category 16, and every other category id
            // is its own view type: catid 5 gives 5 and catid 24 gives 16.
            return catid == 24 ? 16 : catid;
        }

        public int getArtid() {
            return artid;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public List<String> getAttach() {
            return attach;
        }

        public double getShow_pic_width() {
            return show_pic_width;
        }

        public double getShow_pic_height() {
            return show_pic_height;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getComment() {
            return comment;
        }

        public void setCollection_sum(int collection_sum) {
            this.collection_sum = collection_sum;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }
    }
}
