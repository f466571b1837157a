/*
 * One recommended video entry holding ids, titles, labels, a cover image, its length, a view count
 * and a creation time as a string. All fields are private with getters only, so an instance cannot
 * be changed after it is built.
 */
package com.garteren.uav.module.hometwo.bean;

public class RecommendVideoBean {
    private int artid;
    private String title;
    private String title_name;
    private String lables;
    private String img;
    private int video_length;
    private int views;
    private String create_time;

    public int getArtid() {
        return artid;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_name() {
        return title_name;
    }

    public String getLables() {
        return lables;
    }

    public String getImg() {
        return img;
    }

    public int getVideo_length() {
        return video_length;
    }

    public int getViews() {
        return views;
    }

    public String getCreate_time() {
        return create_time;
    }
}
