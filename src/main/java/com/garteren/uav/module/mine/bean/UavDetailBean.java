/*
 * Holds one detail response: an integer code, a message and a single nested record with title,
 * text, fuselage_code, purpose and two image strings. Only getters exist, so callers can read
 * these values but never change them.
 */
package com.garteren.uav.module.mine.bean;

public class UavDetailBean {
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

    /**
     * Nested record; img and fuselage_code_img are plain strings kept separate from the
     * fuselage_code text.
     */
    public static class DataBean {
        private String title;
        private String text;
        private String fuselage_code;
        private String purpose;
        private String img;
        private String fuselage_code_img;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getFuselage_code() {
            return fuselage_code;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getImg() {
            return img;
        }

        public String getFuselage_code_img() {
            return fuselage_code_img;
        }
    }
}
