package com.garteren.uav.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.callback.SuccessListener;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.MyRemindActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.business.me.BlockActivity;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;
import com.rayhahah.rbase.utils.base.StatusBartext;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话列表页面
 */
public class ConversationListActivity extends FragmentActivity {

    private NavigationNoMargin navigationNoMargin;
    private LinearLayout lay_push;
    private SuperButton mBtnState;
    private RoundMessageView mRoundMsgNotice;
    private RoundMessageView mRoundMsgRemind;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBartext.StatusBarLightMode(this);
        setContentView(R.layout.activity_conversation_list);
        navigationNoMargin = (NavigationNoMargin) findViewById(R.id.navigation);
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lay_push = (LinearLayout) findViewById(R.id.lay_push);
        mBtnState = (SuperButton) findViewById(R.id.btn_state);
        mBtnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSet();
            }
        });
        mRoundMsgNotice = findViewById(R.id.round_msg_notice);
        mRoundMsgRemind = findViewById(R.id.round_msg_remind);
        findViewById(R.id.lay_notice).setOnClickListener(v -> {
            Intent intent = new Intent(ConversationListActivity.this, WebviewH5Activity.class);
            intent.putExtra("H5flag", "https://m.company.example/app/notice-list.html");
            startActivity(intent);
        });
        findViewById(R.id.lay_remind).setOnClickListener(v -> {
            startActivity(new Intent(ConversationListActivity.this, MyRemindActivity.class));
        });
        findViewById(R.id.tv_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ConversationListActivity.this, BlockActivity.class));
            }
        });

        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)) {
            enterActivity();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnread();
        if (isNotificationEnabled(this)) {
            lay_push.setVisibility(View.GONE);
        } else {
            lay_push.setVisibility(View.VISIBLE);
        }
    }
    private void enterActivity() {
        String token = LoginUtil.getRongToken();
        if (Utils.isNullString(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            LoginUtil.connectChat(token, new SuccessListener() {
                @Override
                public void onSucc() {
                    getUnread();
                }
            });
        }
    }

    void getUnread() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        MineApiFactory.getUnreadMessage(map).subscribe(bean -> {
            if (bean.getCode() == 200) {
                mRoundMsgNotice.setMessageNumber(bean.getData().getNotice());
                mRoundMsgRemind.setMessageNumber(bean.getData().getRemind());
            }
        }, e -> {

        });
    }

    private boolean isNotificationEnabled(Context context) {

        boolean areNotificationsEnabled = false;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);

            areNotificationsEnabled = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areNotificationsEnabled;
    }

    private void gotoSet() {

        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
// android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else {
// android 8.0以下
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }


}
