/*
 * Holds a list reply whose items each carry an id, a cover image, a creation time, author details,
 * counters and a liked flag, and can sit in a multi-type list adapter. Every item reports type 0,
 * so all items get the same layout choice whatever their content.
 */
package com.garteren.uav.module.infomation.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class VrListBeanEntity {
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

    public static class DataBean implements MultiItemEntity {
        /**
         * art_id, comment, good and views are strings here, so counting or comparing them
         * numerically needs parsing by the caller.
         */
        private String art_id;
        private String avatar;
        private String comment;
        private String cover;
        private String create_time;
        private String good;
        private int is_good;
        private String nickname;
        private String title_name;
        private int uid;
        private String views;

        @Override
        public int getItemType() {
            return 0;
        }

        public String getArt_id() {
            return art_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getComment() {
            return comment;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGood() {
            return good;
        }

        /**
         * There are no setters, so the liked flag and the good string keep the values the item was
         * built with.
         */
        public int getIs_good() {
            return is_good;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle_name() {
            return title_name;
        }

        public int getUid() {
            return uid;
        }

        public String getViews() {
            return views;
        }
    }
}
