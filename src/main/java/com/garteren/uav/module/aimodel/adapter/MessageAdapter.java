/*
 * Shows a chat transcript in a RecyclerView. Every row inflates the same item_chat layout, which
 * holds both a sent and a received bubble, and onBindViewHolder hides one side based on the
 * message type. Received text goes through three passes before it is shown: BoldTextFormatter with
 * "##", then TextBoldUtils with "**", then SpannableStringUtils.removeStrings with the "**", "###"
 * and "##" markers. The adapter keeps the caller's list rather than a copy, so changes to that
 * list must be followed by the matching RecyclerView notify call.
 */
package com.garteren.uav.module.aimodel.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.module.aimodel.bean.AiHistoryChatBean;
import com.garteren.uav.util.BoldTextFormatter;
import com.garteren.uav.util.SpannableStringUtils;
import com.garteren.uav.util.TextBoldUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private List<AiHistoryChatBean.Data> messages;

    public MessageAdapter(List<AiHistoryChatBean.Data> messages) {
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AiHistoryChatBean.Data message = messages.get(position);


        // Rows are recycled, so each branch sets the visibility of every view it touches. A type
        // that matches neither string keeps whatever visibility and text an earlier binding left.
        // getType() must not be null.
        if (message.getType().equals("send")) {
            // 设置发送消息和发送时间
            holder.sentBubble.setVisibility(View.VISIBLE);
            holder.sentTime.setVisibility(View.VISIBLE);
            holder.receivedTime.setVisibility(View.GONE);
            holder.receivedBubble.setVisibility(View.GONE);
            holder.tv_ai.setVisibility(View.GONE);
            holder.sentBubble.setText(message.getText());
            holder.sentTime.setText(message.getCreate_time());
        } else if (message.getType().equals("recieve")) {
            // 设置接收消息和接收时间
            holder.receivedBubble.setVisibility(View.VISIBLE);
            holder.tv_ai.setVisibility(View.VISIBLE);
            holder.receivedTime.setVisibility(View.VISIBLE);
            holder.sentBubble.setVisibility(View.GONE);
            holder.sentTime.setVisibility(View.GONE);
            // The two formatting passes run before the removal pass because each is given one of
            // these markers as its argument. "###" is in the removal set even though no earlier
            // pass receives it.
            String[] strings = {"**", "###", "##"};
            SpannableStringBuilder ssb = SpannableStringUtils.removeStrings(
                    TextBoldUtils.boldTextBetweenSymbols(
                            BoldTextFormatter.formatBoldLines(message.getText(), "##")
                            , "**"
                    ), strings);
            holder.receivedBubble.setText(ssb);
            holder.tv_ai.setText("(AI生成)");
            holder.receivedTime.setText(message.getCreate_time());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private String formatTime(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(new Date(timeMillis));
    }

    /**
     * Looks up the five TextViews of item_chat once when the holder is created, so binding does
     * not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sentBubble;
        public TextView receivedBubble;
        public TextView sentTime;
        public TextView receivedTime;
        public TextView tv_ai;

        public ViewHolder(View itemView) {
            super(itemView);
            sentBubble = itemView.findViewById(R.id.tv_sent);
            receivedBubble = itemView.findViewById(R.id.tv_received);
            sentTime = itemView.findViewById(R.id.tv_sent_time);
            receivedTime = itemView.findViewById(R.id.tv_received_time);
            tv_ai = itemView.findViewById(R.id.tv_ai);
        }
    }
}
