/*
 * Holds an article list reply whose items can also stand in for native ads in one multi-type list.
 * An item made with the two-argument constructor carries an ad object. getItemType returns 16 when
 * isAd is true and 17 otherwise, so items built without the flag report 17. isAd and adBean are
 * transient, so serialization that honours the modifier skips them and leaves them at false and
 * null.
 */
package com.garteren.uav.module.infomation.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

public class InfoListBean {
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

    public static class DataBean implements MultiItemEntity {
        private int artid;
        private String avatar;
        private String img;
        private String nickname;
        private String title;
        private String title_name;
        private int uid;
        /**
         * views is a string, so counting or sorting by it needs parsing.
         */
        private String views;
        private transient boolean isAd;
        private transient NativeUnifiedADData adBean;

        public DataBean() {
        }

        /**
         * The type follows only the flag: isAd false gives a type 17 item that still holds the ad,
         * and isAd true with a null ad gives type 16 with nothing to show.
         */
        public DataBean(boolean isAd, NativeUnifiedADData adBean) {
            this.isAd = isAd;
            this.adBean = adBean;
        }

        @Override
        public int getItemType() {
            return isAd ? 16 : 17;
        }

        public int getArtid() {
            return artid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_name() {
            return title_name;
        }

        public int getUid() {
            return uid;
        }

        public String getViews() {
            return views;
        }

        /**
         * Returns null for items made with the no-argument constructor, since adBean is never set
         * there.
         */
        public NativeUnifiedADData getAdBean() {
            return adBean;
        }
    }
}
