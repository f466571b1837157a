// Stand-in for RongCloud IMLib 5.x (IM service, not served): a text message (the only kind the IMKit stand-in sends).
package io.rong.imlib.model;

public class Message {

    private final String senderUserId;
    private final String text;
    private final long sentTime;

    public Message(String senderUserId, String text, long sentTime) {
        this.senderUserId = senderUserId;
        this.text = text;
        this.sentTime = sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getText() {
        return text;
    }

    public long getSentTime() {
        return sentTime;
    }
}
