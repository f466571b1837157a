/*
 * Carries one chat message between two users: the sender's and receiver's uid, nickname and
 * avatar, a cid, the text and an int time. It implements the adapter library's MultiItemEntity, so
 * a multi-type list adapter asks getItemType for each row. That call returns is_sender directly,
 * which means the value a caller stores with setIs_sender also chooses the row layout. A message
 * that is never marked otherwise reports type 1.
 */
package com.garteren.uav.module.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMessageBean implements MultiItemEntity {

    private int fromUser_uid;
    private String fromUser_nickname;
    private String fromUser_avatar;
    private int toUser_uid;
    private String toUser_nickname;
    private String toUser_avatar;
    private int cid;
    private String text;
    private int time;

    public int getIs_sender() {
        return is_sender;
    }

    public void setIs_sender(int is_sender) {
        this.is_sender = is_sender;
    }

    /**
     * Defaults to 1, so every new message counts as the same item type until setIs_sender changes
     * it.
     */
    private int is_sender = 1;

    public int getFromUser_uid() {
        return fromUser_uid;
    }

    public void setFromUser_uid(int fromUser_uid) {
        this.fromUser_uid = fromUser_uid;
    }

    public String getFromUser_nickname() {
        return fromUser_nickname;
    }

    public void setFromUser_nickname(String fromUser_nickname) {
        this.fromUser_nickname = fromUser_nickname;
    }

    public String getFromUser_avatar() {
        return fromUser_avatar;
    }

    public void setFromUser_avatar(String fromUser_avatar) {
        this.fromUser_avatar = fromUser_avatar;
    }

    public int getToUser_uid() {
        return toUser_uid;
    }

    public void setToUser_uid(int toUser_uid) {
        this.toUser_uid = toUser_uid;
    }

    public String getToUser_nickname() {
        return toUser_nickname;
    }

    public void setToUser_nickname(String toUser_nickname) {
        this.toUser_nickname = toUser_nickname;
    }

    public String getToUser_avatar() {
        return toUser_avatar;
    }

    public void setToUser_avatar(String toUser_avatar) {
        this.toUser_avatar = toUser_avatar;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * The item type is the sender flag itself, so any new value stored in is_sender needs a
     * matching layout registered in the adapter.
     */
    @Override
    public int getItemType() {
        return is_sender;
    }

}
