/*
 * Holds a single service item: an int gid, uid and nickname as strings, title, description, price
 * and an in-order count as strings, type and is_pay ints, an optional video id and an attachment
 * list. Every field is getter-only.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class ServiceDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int gid;
        private String uid;
        private String nickname;
        private String title;
        private String info;
        private String price;
        /**
         * inOrderCount is camelCase while the other fields use underscores. Any name-based mapping
         * has to match it as written.
         */
        private String inOrderCount;
        private int type;
        private int is_pay;
        private String video_id;
        /**
         * attach may be null when absent, so callers iterating it need a null check.
         */
        private List<String> attach;

        public int getGid() {
            return gid;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getPrice() {
            return price;
        }

        public String getInOrderCount() {
            return inOrderCount;
        }

        public int getType() {
            return type;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getVideo_id() {
            return video_id;
        }

        public List<String> getAttach() {
            return attach;
        }
    }
}
