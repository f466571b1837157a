package com.garteren.uav.module.mine.bean;

import java.io.Serializable;

/**
 * Serializable holder of a single int type, which FlyAuthAdapter maps to a badge.
 */
public class FlyingBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
