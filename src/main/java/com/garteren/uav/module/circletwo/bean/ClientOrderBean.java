/*
 * Holds a list response of orders, each with a number, title, description, image, price, two int
 * flags, a video id, an attachment list and an attachment count. Only the entry class implements
 * Serializable. Serializing an entry works only if the runtime attach list is itself serializable,
 * because the declared List type doesn't guarantee it.
 */
package com.garteren.uav.module.circletwo.bean;

import java.io.Serializable;
import java.util.List;

public class ClientOrderBean {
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

    public static class DataBean implements Serializable {
        private String order_num;
        private String title;
        private String info;
        private String img;
        private String price;
        private int status;
        private int is_use;
        private String video_id;
        private List<String> attach;
        /**
         * attach_count is a separate string, not derived from attach.size(), so the two can
         * disagree.
         */
        private String attach_count;

        public String getOrder_num() {
            return order_num;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_use() {
            return is_use;
        }

        public String getVideo_id() {
            return video_id;
        }

        public List<String> getAttach() {
            return attach;
        }

        public String getAttach_count() {
            return attach_count;
        }
    }
}
