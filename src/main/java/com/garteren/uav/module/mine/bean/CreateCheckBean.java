package com.garteren.uav.module.mine.bean;

/**
 * Pairs a label with a checked flag that starts false; CreateCheckAdapter flips the flag on each
 * click.
 */
public class CreateCheckBean {
    private String text;
    private boolean check;

    public CreateCheckBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
