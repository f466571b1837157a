package com.garteren.uav.module.copyright.bean;

import java.util.List;

public class CopyrightApplicationRecordEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // Returns "" in place of a null msg; data is returned as stored and can still be null.
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * caid is an int, so a record without it reads as 0.
         */
        private int caid;
        private String create_time;
        private String nature_works;
        private String state_name;
        private String type_works;

        public int getCaid() {
            return caid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNature_works() {
            return nature_works;
        }

        public String getState_name() {
            return state_name;
        }

        public String getType_works() {
            return type_works;
        }
    }
}
