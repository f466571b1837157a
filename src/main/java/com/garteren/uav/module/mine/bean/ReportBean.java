package com.garteren.uav.module.mine.bean;

/**
 * Pairs a report reason with a checked flag that starts false, the same shape as CreateCheckBean.
 */
public class ReportBean {
    private String reason;
    private boolean check;

    public ReportBean(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
