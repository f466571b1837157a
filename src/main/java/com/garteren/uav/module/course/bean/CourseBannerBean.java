/*
 * Holds a response whose data object has a middle list of entries, each an image string and a
 * name; getMsg turns null into "" while data and middle may be null.
 */
package com.garteren.uav.module.course.bean;

import java.util.List;

public class CourseBannerBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MiddleBean> middle;

        public List<MiddleBean> getMiddle() {
            return middle;
        }

        /**
         * middle entries carry no id, so they can be told apart only by img and name.
         */
        public static class MiddleBean {
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
