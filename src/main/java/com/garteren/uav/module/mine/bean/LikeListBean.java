package com.garteren.uav.module.mine.bean;

import java.util.List;

/**
 * Wraps a likes response. Its data holds one InfoBean for the liked item and an arr list of
 * FensBean users, the same item type that BlockAdapter binds.
 */
public class LikeListBean {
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
        private InfoBean info;
        private List<FensBean> arr;

        public InfoBean getInfo() {
            return info;
        }

        public List<FensBean> getArr() {
            return arr;
        }

        /**
         * Describes the liked item by image, title and title_name, plus an int create_time that
         * this class leaves unconverted.
         */
        public static class InfoBean {
            private String img;
            private String title;
            private String title_name;
            private int create_time;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_name() {
                return title_name;
            }

            public int getCreate_time() {
                return create_time;
            }
        }
    }
}
