/*
 * Stores post drafts in a local database through LitePal, which supplies the save, query and
 * delete calls the class inherits. Text fields other than picUrl swap null for "" on both set and
 * get.
 */
package com.garteren.uav.module.circletwo.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 动态草稿表声明
 */
public class HoleDraft extends LitePalSupport {

    /**
     * LitePal treats a field named id as the table's primary key.
     */
    private long id;

    /**
     * Unlike the other text fields this one gets no null guard, so getPicUrl can return null.
     */
    private String picUrl;
    private String title;
    private String content;
    /**
     * Kept as free text; no date format is checked here.
     */
    private String creatTime;
    private String uid;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getCreatTime() {
        return creatTime == null ? "" : creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime == null ? "" : creatTime;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }
}
