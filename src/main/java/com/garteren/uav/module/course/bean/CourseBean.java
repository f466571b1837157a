/*
 * Course record shared by list responses such as CollegeBean, with the college card fields plus
 * cwid, id and schedule. It is a different type from the nested ExamInfoBean.DataBean.CourseBean
 * despite the same simple name, so the import decides which one a file uses.
 */
package com.garteren.uav.module.course.bean;

public class CourseBean {
    /**
     * ccid, cwid and id are three separate int fields, each 0 when unset.
     */
    private int ccid;
    private int cwid;
    private int id;
    private String img;
    private String integral;
    private int is_buy;
    private int jump_type;
    private String jump_url;
    private String money;
    private String schedule;
    private String sum;
    private String text;
    private String title;
    private int type;
    private String username;

    public int getCcid() {
        return ccid;
    }

    public int getCwid() {
        return cwid;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIntegral() {
        return integral;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getMoney() {
        return money;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getSum() {
        return sum;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }
}
