/*
 * Holds a list of work entries, each with artid, catid, image, time, title strings and a label
 * list; getMsg maps null to "".
 */
package com.garteren.uav.module.copyright.bean;

import java.io.Serializable;
import java.util.List;

public class CopyrightWorkPrintEntity {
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
     * DataBean and its nested LabelBean both implement Serializable, and they need to together:
     * serializing an entry also writes its label list, and a non-serializable label would make
     * that fail. The outer wrapper is not Serializable.
     */
    public static class DataBean implements Serializable {
        private int artid;
        private int catid;
        private String img;
        private List<LabelBean> label;
        private String time;
        private String title;
        private String title_name;

        public int getArtid() {
            return artid;
        }

        public int getCatid() {
            return catid;
        }

        public String getImg() {
            return img;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_name() {
            return title_name;
        }

        public static class LabelBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
