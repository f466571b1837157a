/*
 * Public-field response with status code, message, integral value and string data.
 */
package com.garteren.uav.bean;

public class SimpleResponse<T> {
    public int code;
    public String msg;
    public String data;
    public String integral;
}
