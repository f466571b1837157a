/*
 * Holds a list of service items, each with an id, type, title, image, price, link and video id,
 * plus a showDelete flag. showDelete is the only field with a setter, so it is the one value code
 * changes on loaded entries. It starts false unless something assigns it.
 */
package com.garteren.uav.module.circletwo.bean;

import java.util.List;

public class ServiceListBean {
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

    public static class DataBean {
        private int gid;
        private int type;
        private String title;
        private String img;
        private String price;
        /**
         * link and video_id are independent strings, and either may be null.
         */
        private String link;
        private String video_id;
        private boolean showDelete;

        public int getGid() {
            return gid;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getLink() {
            return link;
        }

        public String getVideo_id() {
            return video_id;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }
    }
}
