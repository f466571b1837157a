/*
 * Data holder with one public string field, pic, and no logic.
 */
package com.garteren.uav.module.work.bean;

public class BrandBean {
    public String pic;
}
