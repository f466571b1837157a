/*
 * Plain data holder for a login response: an int status code, a message and a nested DataBean with
 * the account's id, token and profile fields. Every field is read and written only through a
 * matching getter and setter, with no checks or conversion. Other responses in this document are
 * treated as successful when their code is 200.
 */
package com.garteren.uav.module.login.bean;

public class LoginBean {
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
     * Every field here is a String, including uid, lvl and tid, so numeric-looking values are kept
     * as text, and any field never set stays null.
     */
    public static class DataBean {
        private String uid;
        private String token;
        private String nickname;
        private String avatar;
        private String phone;
        private String lvl;
        private String tid;
        /**
         * The getter and setter for this field keep its underscore in their names,
         * getRongcloud_token and setRongcloud_token.
         */
        private String rongcloud_token;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLvl() {
            return lvl;
        }

        public void setLvl(String lvl) {
            this.lvl = lvl;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getRongcloud_token() {
            return rongcloud_token;
        }

        public void setRongcloud_token(String rongcloud_token) {
            this.rongcloud_token = rongcloud_token;
        }
    }
}
