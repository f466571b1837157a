// Stand-in for RongCloud IMKit 5.x ConversationFragment (IM service, not served): a conversation page built in code.
// It shows the messages of the conversation named by the host activity's intent (extras "targetId"/"ConversationType"
// or the older rong:// data Uri), an input box with a send button, and the quick-reply phrases as a row (tap = send).
// Messages go through the in-memory RongIMClient stand-in.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Only text messages are listed and sent, each as a plain line of time and text, unlike IMKit,
 * which draws each message type through its own provider and offers an extension bar for voice,
 * pictures and plugins.
 */
public class ConversationFragment extends Fragment {

    private final List<Message> messages = new ArrayList<>();
    private final Runnable observer = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private BaseAdapter adapter;
    private EditText input;
    private LinearLayout phraseBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        readTarget(requireActivity().getIntent());
        int pad = dp(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        HorizontalScrollView phraseScroll = new HorizontalScrollView(context);
        phraseBar = new LinearLayout(context);
        phraseScroll.addView(phraseBar);
        root.addView(phraseScroll);

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setHint("请输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (send(input.getText().toString().trim())) {
                    input.setText("");
                }
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addObserver(observer);
        refresh();
        showPhrases();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeObserver(observer);
        super.onStop();
    }

    protected List<String> getPhraseList() {
        IQuickReplyProvider provider = RongConfigCenter.featureConfig().getQuickReplyProvider();
        return provider == null ? null : provider.getPhraseList(type);
    }

    private void readTarget(Intent intent) {
        Uri data = intent.getData();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String typeName = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        String title = intent.getStringExtra(RouteUtils.TITLE);
        if (data != null) {
            targetId = targetId != null ? targetId : data.getQueryParameter(RouteUtils.TARGET_ID);
            typeName = typeName != null ? typeName : data.getLastPathSegment();
            title = title != null ? title : data.getQueryParameter(RouteUtils.TITLE);
        }
        if (typeName != null) {
            type = Conversation.ConversationType.ofName(typeName);
        }
        if (targetId != null && !TextUtils.isEmpty(title) && RongIM.getInstance().getUserInfo(targetId) == null) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, title, null));
        }
    }

    private boolean send(String text) {
        if (TextUtils.isEmpty(text) || targetId == null) {
            return false;
        }
        if (RongIMClient.getInstance().sendTextMessage(type, targetId, text) == null) {
            Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void refresh() {
        if (adapter == null || targetId == null) {
            return;
        }
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getHistoryMessages(type, targetId));
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        adapter.notifyDataSetChanged();
    }

    private void showPhrases() {
        phraseBar.removeAllViews();
        List<String> phrases = getPhraseList();
        if (phrases != null) {
            for (final String phrase : phrases) {
                if (TextUtils.isEmpty(phrase)) {
                    continue;
                }
                TextView item = new TextView(requireContext());
                item.setText(phrase);
                item.setPadding(dp(8), dp(6), dp(8), dp(6));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        send(phrase);
                    }
                });
                phraseBar.addView(item);
            }
        }
        ((View) phraseBar.getParent()).setVisibility(phraseBar.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            Message message = messages.get(position);
            boolean mine = message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
            view.setGravity(mine ? Gravity.END : Gravity.START);
            view.setPadding(dp(12), dp(6), dp(12), dp(6));
            view.setText(TimeUtils.formatTime(parent.getContext(), message.getSentTime()) + "\n" + message.getText());
            return view;
        }
    }
}
