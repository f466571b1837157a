/*
 * Holds a detail response for a single item: its id, owner id, contact name and phone, title and
 * text, type, colour, city, budget, end time, status, counters, several is_ flags and attachments.
 * String getters return "" for null, int getters give 0 when a value is missing, and the
 * attachment list may be null.
 */
package com.garteren.uav.module.work.bean;

import java.util.List;

public class OnlineDetailBean {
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
        /**
         * Public with no getter, so it is read directly as a field.
         */
        public int is_enterprise;
        private int did;
        private int uid;
        private String name;
        private String phone;
        private String title;
        private String text;
        private String type;
        private String colour;
        private String city;
        private int budget;
        private int end_time;
        private int status;
        private int sum;
        private int unread;
        private int views;
        /**
         * comment and is_collection are the only fields with setters, so they are the only values
         * that can change on the object after it is built.
         */
        private int comment;
        private int is_apply;
        private int is_collection;
        private int is_certificate;
        private int is_machine;
        /**
         * Unlike the strings, this list has no empty fallback and may be returned as null.
         */
        private List<String> attach;

        public int getDid() {
            return did;
        }

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getColour() {
            return colour == null ? "" : colour;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public int getBudget() {
            return budget;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public int getSum() {
            return sum;
        }

        public int getUnread() {
            return unread;
        }

        public int getViews() {
            return views;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getIs_certificate() {
            return is_certificate;
        }

        public int getIs_machine() {
            return is_machine;
        }

        public List<String> getAttach() {
            return attach;
        }
    }
}
