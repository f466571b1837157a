/*
 * Models one entry of a multi-type list: the type given to the constructor, such as TYPE_PIC or
 * TYPE_VIDEO, is what getItemType hands the adapter to choose a layout. Each instance starts with
 * a preset cover and videoId.
 */
package com.garteren.uav.module.work.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayBean implements MultiItemEntity {

    public static final int TYPE_PIC = 0;

    public static final int TYPE_VIDEO = 1;

    private String cover = "http://pic.app-host.example/forum/202008/13/11e8940a14c0761ffdfb19edbcd92ec2.jpg!m";

    public String videoId = "ce00e25900d346a4b8ce88cce939786c";

    private int type;

    public PlayBean(int type) {
        this.type = type;
    }

    public String getCover() {
        if (cover == null) {
            return "";
        }
        return cover;
    }

    public void setCover(String cover) {
        // Null becomes empty here, so getCover never returns null.
        if (cover == null) {
            cover = "";
        }
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
