/*
 * Holds one reward option for a dialog: a money label, a selected flag and an integer amount. The
 * getter returns an empty string whenever the stored label is null, and the setter stores an empty
 * string for a null label.
 */
package com.garteren.uav.module.hometwo.bean;

public class RewardDialogBean {
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    private String money;
    private boolean select;

    public RewardDialogBean(String money, boolean select,int amount) {
        this.money = money;
        this.select = select;
        this.amount = amount;
    }


    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money == null ? "" : money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Leaves amount at its default of 0, so only the three-argument constructor or setAmount gives
     * it a value.
     */
    public RewardDialogBean(String money, boolean select) {
        this.money = money;
        this.select = select;
    }
}
