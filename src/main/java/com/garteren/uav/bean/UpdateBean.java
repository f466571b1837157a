/*
 * Holds a response describing an app release: a status code, a message, and a payload with a
 * numeric code, a version name, content text, a download address, a size and a force flag.
 */
package com.garteren.uav.bean;

public class UpdateBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload's fields use underscores, and the accessors mirror them as written, so the force
     * flag is read through isIs_force.
     */
    public static class DataBean {
        /**
         * Numeric, unlike app_version, so two values can be ordered directly.
         */
        private int app_code;
        private String app_version;
        private String app_content;
        private String app_url;
        /**
         * A long, so values beyond 2147483647 still fit.
         */
        private long app_size;
        private boolean is_force;

        public int getApp_code() {
            return app_code;
        }

        public void setApp_code(int app_code) {
            this.app_code = app_code;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getApp_content() {
            return app_content;
        }

        public void setApp_content(String app_content) {
            this.app_content = app_content;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public long getApp_size() {
            return app_size;
        }

        public void setApp_size(long app_size) {
            this.app_size = app_size;
        }

        public boolean isIs_force() {
            return is_force;
        }

        public void setIs_force(boolean is_force) {
            this.is_force = is_force;
        }
    }
}
