/*
 * Renders chat messages into item_chat rows, which hold both a sent bubble and a received bubble.
 * A message counts as sent when its sender uid matches the logged-in uid from LoginUtil. convert
 * then toggles visibility on each bind and fills only the visible pair.
 */
package com.garteren.uav.module.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.ChatMessageBean;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class ChatAdapter extends BaseQuickAdapter<ChatMessageBean, BaseViewHolder> {
    public ChatAdapter() {
        super(R.layout.item_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessageBean item) {
        // String.valueOf lets the uid, whatever its type, be compared as text; only an exact
        // string match counts as sent.
        boolean send = String.valueOf(item.getFromUser_uid()).equals(LoginUtil.getUid());
        String time = DateTimeUitl.timedate(String.valueOf(item.getTime()));
        // All four views get their visibility set on every bind, because a recycled row may still
        // be showing the other side's views.
        helper.getView(R.id.tv_sent).setVisibility(send ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_sent_time).setVisibility(send ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_received).setVisibility(send ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_received_time).setVisibility(send ? View.GONE : View.VISIBLE);
        // tv_ai is hidden for every message in this adapter.
        helper.getView(R.id.tv_ai).setVisibility(View.GONE);
        if (send) {
            helper.setText(R.id.tv_sent, item.getText());
            helper.setText(R.id.tv_sent_time, time);
        } else {
            helper.setText(R.id.tv_received, item.getText());
            helper.setText(R.id.tv_received_time, item.getFromUser_nickname() + "  " + time);
            // Only the received time line, which starts with the sender nickname, is registered
            // for child clicks.
            helper.addOnClickListener(R.id.tv_received_time);
        }
    }
}
