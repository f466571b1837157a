/*
 * Carries only a status code and a message, with a null msg read as an empty string.
 */
package com.garteren.uav.module.course.bean;

public class CourseVideoBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
