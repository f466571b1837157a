// Stand-in for RongCloud IMKit 5.x ConversationListFragment (IM service, not served): the current user's
// conversations from the in-memory RongIMClient stand-in, built in code (name, unread count, latest message, time);
// a tap opens the conversation through RouteUtils.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows here are plain text with no avatar, and a long press does nothing, unlike IMKit's list,
 * which shows portraits and opens a menu to pin or delete a conversation.
 */
public class ConversationListFragment extends Fragment {

    private final List<Conversation> conversations = new ArrayList<>();
    private final Runnable observer = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                Bundle bundle = new Bundle();
                bundle.putString(RouteUtils.TITLE, titleOf(conversation));
                RouteUtils.routeToConversationActivity(requireContext(), conversation.getConversationType(),
                        conversation.getTargetId(), bundle);
            }
        });
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        listView.setEmptyView(empty);
        root.addView(listView);
        root.addView(empty);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addObserver(observer);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeObserver(observer);
        super.onStop();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(RongIMClient.getInstance().getConversationList());
        adapter.notifyDataSetChanged();
    }

    private static String titleOf(Conversation conversation) {
        UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : conversation.getTargetId();
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            Conversation conversation = conversations.get(position);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            int unread = conversation.getUnreadMessageCount();
            view.setText(titleOf(conversation) + (unread > 0 ? " (" + unread + ")" : "") + "\n"
                    + conversation.getLatestMessage().getText() + "  "
                    + TimeUtils.formatTime(parent.getContext(), conversation.getLatestMessage().getSentTime()));
            return view;
        }
    }
}
