/*
 * Holds only a status code and a message, for responses where nothing else is read.
 */
package com.garteren.uav.module.circletwo.bean;

public class PlayGameBoardEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
