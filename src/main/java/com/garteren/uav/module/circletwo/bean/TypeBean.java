/*
 * Wraps a status code, a message and a list of the shared WheelBean type, with no nested entry
 * class of its own.
 */
package com.garteren.uav.module.circletwo.bean;

import com.garteren.uav.bean.WheelBean;
import java.util.List;

public class TypeBean {
    private int code;
    private String msg;
    private List<WheelBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<WheelBean> getData() {
        return data;
    }
}
