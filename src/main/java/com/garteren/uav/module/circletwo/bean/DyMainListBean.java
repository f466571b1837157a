/*
 * Holds a feed list response where each entry is a post that a multi-type list can show.
 * getItemType returns the raw type field, so the adapter picks a row layout by that number. Unlike
 * DyDetailBean, uid here is a string, and liker entries hold a nickname instead of an avatar.
 */
package com.garteren.uav.module.circletwo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class DyMainListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implementing MultiItemEntity lets the library's multi-type adapters read getItemType to
     * choose a layout for each entry.
     */
    public static class DataBean implements MultiItemEntity {
        private String cid;
        private String uid;
        private String avatar;
        private String nickname;
        private String text;
        private int type;
        private List<String> attach;
        private int img_width;
        private int img_height;
        private String video_id;
        private int good;
        private int is_good;
        private int comment;
        private List<LikeArrBean> like_arr;

        /**
         * Returns type unchanged, so the layout keys the adapter registers must equal the
         * response's type values exactly. A missing type reads as 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getCid() {
            return cid;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }

        public List<String> getAttach() {
            return attach;
        }

        public int getImg_width() {
            return img_width;
        }

        public int getImg_height() {
            return img_height;
        }

        public String getVideo_id() {
            return video_id;
        }

        public int getGood() {
            return good;
        }

        /**
         * good and is_good both have setters, so a like toggle can update the count and the state
         * on the cached entry without reloading. The two are independent and must be changed
         * together.
         */
        public void setGood(int good) {
            this.good = good;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public int getComment() {
            return comment;
        }

        public List<LikeArrBean> getLike_arr() {
            return like_arr;
        }

        public static class LikeArrBean {
            private String other_uid;
            private String nickname;

            /**
             * The public constructor lets liker entries be built in code as well as deserialized.
             * nickname is stored but has no getter in this class.
             */
            public LikeArrBean(String other_uid, String nickname) {
                this.other_uid = other_uid;
                this.nickname = nickname;
            }

            public String getOther_uid() {
                return other_uid;
            }
        }
    }
}
