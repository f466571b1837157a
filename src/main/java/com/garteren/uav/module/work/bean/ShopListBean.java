/*
 * Plain holder of a private avatar string and a public string list.
 */
package com.garteren.uav.module.work.bean;

import java.util.List;

public class ShopListBean {
    private String avatar;
    public List<String> mData;
}
