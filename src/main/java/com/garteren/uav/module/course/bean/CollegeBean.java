/*
 * Wraps a status code, a message that reads as "" when null, and a list of the shared CourseBean
 * items.
 */
package com.garteren.uav.module.course.bean;

import java.util.List;

public class CollegeBean {
    private int code;
    private String msg;
    private List<CourseBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<CourseBean> getData() {
        return data;
    }
}
