/*
 * Describes one task with a name, text, a reward integral, a limit, a type code, an image, a jump
 * flag and a count. The String accessors turn null into an empty string. The public isComplete
 * flag sits outside the accessors and starts false, so whatever marks a task complete must write
 * it directly.
 */
package com.garteren.uav.module.score.bean;

public class TaskBean {


    /**
     * name : 首次充值
     * text : 首次充值即可获得
     * integral : 20
     * limit_times : 1
     * type : 1
     * img : mie
     * jump : 1
     * count : 0
     */


    /**
     * 1 => '首次充值',
     * 2 => '视频点赞',
     * 3 => '视频分享',
     * 4 => '首次打赏',
     * 5 => '购买商品',
     * 6 => '每日签到',
     * 7 => '首次充积分'
     */

    private String name;
    private String text;
    private int integral;
    private int limit_times;
    /**
     * Type code. The table above lists seven values from 1 to 7, and any other number has no
     * listed meaning.
     */
    private int type;
    private String img;
    private int jump;
    /**
     * Stays 0 when absent, as in the sample above.
     */
    private int count;
    public boolean isComplete = false;

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getLimit_times() {
        return limit_times;
    }

    public void setLimit_times(int limit_times) {
        this.limit_times = limit_times;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
