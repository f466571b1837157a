/*
 * Pairs an integer code with an optional payload of any type; the one-argument constructor leaves
 * data null.
 */
package com.garteren.uav.bean;

public class MessageEvent<T> {
    private int code;
    private T data;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
