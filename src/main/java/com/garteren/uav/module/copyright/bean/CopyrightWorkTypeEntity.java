/*
 * Holds a list of work type entries, each giving a nature name, a type name and a type description
 * text as strings; getMsg turns null into "" while data may still be null.
 */
package com.garteren.uav.module.copyright.bean;

import java.util.List;

public class CopyrightWorkTypeEntity {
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

    public static class DataBean {
        private String nature_name;
        private String type_name;
        private String type_text;

        public String getNature_name() {
            return nature_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_text() {
            return type_text;
        }
    }
}
