/*
 * Holds what a share action needs: a link, an article id, an image URL, content, a title, an int
 * type, a separate smaUrl and a public shareType. Every String getter returns "" for null, and
 * every String setter stores "" in place of null. The constructor assigns its arguments unchanged,
 * so nulls passed there are stored as null and only turned into "" when read. Implementing
 * Serializable lets the whole bean pass through Java serialization.
 */
package com.garteren.uav.module.mine.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String url;

    /**
     * smaUrl is not set by the constructor, so it reads "" until setSmaUrl is called.
     */
    public String getSmaUrl() {
        if (smaUrl == null) {
            return "";
        }
        return smaUrl;
    }

    public void setSmaUrl(String smaUrl) {
        if (smaUrl == null) {
            smaUrl = "";
        }
        this.smaUrl = smaUrl;
    }

    private String smaUrl;
    private String artid;
    private String imgUrl;
    private String content;
    private String title;
    private int type;
    /**
     * Public and left out of the constructor, so it stays 0 unless a caller assigns it directly.
     */
    public int shareType;

    /**
     * The argument order is url, artid, imgUrl, content, title, type, and it differs from the
     * order of the assignments below, so callers must follow the parameter list.
     */
    public ShareBean(String url, String artid, String imgUrl, String content, String title, int type) {
        this.url = url;
        this.imgUrl = imgUrl;
        this.artid = artid;
        this.content = content;
        this.title = title;
        this.type = type;
    }

    public String getArtid() {
        if (artid == null) {
            return "";
        }
        return artid;
    }

    public void setArtid(String artid) {
        if (artid == null) {
            artid = "";
        }
        this.artid = artid;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public void setUrl(String url) {
        if (url == null) {
            url = "";
        }
        this.url = url;
    }

    public String getImgUrl() {
        if (imgUrl == null) {
            return "";
        }
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        if (imgUrl == null) {
            imgUrl = "";
        }
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        if (content == null) {
            content = "";
        }
        this.content = content;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    /**
     * type has no null handling because it is a primitive int.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
