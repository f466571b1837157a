/*
 * One label holding a string id and a display name, both read-only.
 */
package com.garteren.uav.module.hometwo.bean;

public class LabelBean {
    private String l_id;
    private String name;

    public String getL_id() {
        return l_id;
    }

    public String getName() {
        return name;
    }
}
