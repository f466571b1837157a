/*
 * Shows a one-to-one conversation with the user whose id arrives in the "id" intent extra, sends
 * typed text to that user, and toggles blocking of that user from a drop-down menu. Messages
 * arrive in pages from the chat detail request. The first page replaces the list and scrolls to
 * the bottom, and scrolling near the top asks for older pages using the cursor kept in cid. Each
 * page's last entry supplies the next cid, and the page is reversed before display. The latest
 * chat response is kept so the menu can read the block state from its msg field.
 */
package com.garteren.uav.module.mine.business.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.mine.adapter.ChatAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.SendmessageBean;
import com.garteren.uav.module.mine.bean.UserChatBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.UavPopWindow;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mNavigation;
    private RecyclerView mRlChat;
    private EditText mEtComment;
    private SuperButton mBtnSend;
    private ChatAdapter chatAdapter;
    /**
     * Id of the other party, read from the intent in initView; it is sent as other_uid on every
     * chat request and as artid when blocking.
     */
    private String otherId = "";
    private ImageView img_right;
    /**
     * Paging cursor sent with each chat detail request. It stays 0 until a non-empty page arrives,
     * and startUpFetch does nothing while it is 0.
     */
    private int cid = 0;
    private UavPopWindow mListPopWindow;
    /**
     * Latest response from getChatDetail, null until the first one arrives. Its msg value "1" is
     * read as "this user is blocked", and block rewrites it locally.
     */
    private UserChatBean userChatBean = null;

    @Override
    protected int getLayoutID() {
        return R.layout.act_chat;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation at the bottom of the screen, next to
        // the input box.
        layoutManager.setStackFromEnd(true);
        mRlChat.setLayoutManager(layoutManager);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input, as judged by Utils.isNullString, sends nothing. The box is cleared
                // at once, before the request finishes; on failure sendMessage puts the text back
                // if the box is still empty.
                if (!Utils.isNullString(mEtComment.getText().toString())) {
                    sendMessage(mEtComment.getText().toString());
                    mEtComment.setText("");
                }
            }
        });

        // First load runs with cid still 0.
        getChatDetail();

    }

    @Override
    protected void initView() {

        otherId = getIntent().getStringExtra("id");
        mNavigation = (RelativeLayout) findViewById(R.id.navigation);
        mRlChat = (RecyclerView) findViewById(R.id.rl_chat);
        mEtComment = (EditText) findViewById(R.id.et_comment);
        img_right = (ImageView) findViewById(R.id.img_right);
        mBtnSend = (SuperButton) findViewById(R.id.btn_send);
        chatAdapter = new ChatAdapter();
        mRlChat.setAdapter(chatAdapter);
        findViewById(R.id.left).setOnClickListener(this::onClick);
        img_right.setOnClickListener(this);

        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click on a message opens the profile of that message's sender, taken
                // from getFromUser_uid.
                IntentUtil.getOtherIntent(ChatActivity.this, String.valueOf(chatAdapter.getData().get(position).getFromUser_uid()));
            }
        });

        // Up-fetch calls startUpFetch when the list is scrolled near its top, at position 2, so
        // older messages load before the user reaches the first item.
        chatAdapter.setUpFetchEnable(true);
        chatAdapter.setStartUpFetchPosition(2);
        chatAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                startUpFetch();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left) {
            finish();
        } else if (id == R.id.img_right) {
            showPopListView();
        }
    }

    /**
     * Loads the first page and replaces whatever the adapter holds.
     */
    void getChatDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("other_uid", otherId);
        map.put("uid", LoginUtil.getUid());
        map.put("cid", cid);

        addSubscription(MineApiFactory.getChatDetail(map).subscribe(new Consumer<UserChatBean>() {
            @Override
            public void accept(UserChatBean userChatBean) throws Exception {
                // The response is stored before the code is checked, so the block menu can open
                // even after a non-200 reply.
                ChatActivity.this.userChatBean = userChatBean;
                if (userChatBean.getCode() == 200) {
                    if (userChatBean.getData() != null && userChatBean.getData().size() > 0) {
                        // Cursor is read before the reverse. Example: a page with cids 30, 20, 10
                        // sets cid to 10, and after reversing the list shows 10, 20, 30, with the
                        // cursor entry at the top.
                        cid = userChatBean.getData().get(userChatBean.getData().size() - 1).getCid();
                        Collections.reverse(userChatBean.getData());
                        chatAdapter.replaceData(userChatBean.getData());
                        // Data is non-empty here, so the index is at least 0.
                        mRlChat.scrollToPosition(chatAdapter.getData().size() - 1);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));

    }

    private void startUpFetch() {
        if (cid == 0) return;
        // Marks a fetch as running so the adapter does not start another up-fetch while this
        // request is out.
        chatAdapter.setUpFetching(true);
        Map<String, Object> map = new HashMap<>();
        map.put("other_uid", otherId);
        map.put("uid", LoginUtil.getUid());
        map.put("cid", cid);

        addSubscription(MineApiFactory.getChatDetail(map).subscribe(new Consumer<UserChatBean>() {
            @Override
            public void accept(UserChatBean userChatBean) throws Exception {
                if (userChatBean.getCode() == 200) {
                    if (userChatBean.getData() != null && userChatBean.getData().size() > 0) {
                        cid = userChatBean.getData().get(userChatBean.getData().size() - 1).getCid();
                        Collections.reverse(userChatBean.getData());
                        // Older page goes above the current items. Example: list 10, 20, 30 plus a
                        // page with cids 9, 8, 7 becomes 7, 8, 9, 10, 20, 30, and cid becomes 7.
                        chatAdapter.addData(0, userChatBean.getData());
                        chatAdapter.setUpFetching(false);
                    } else {
                        // An empty page or a non-200 code turns up-fetch off, so no further older
                        // pages are requested on this screen.
                        chatAdapter.setUpFetchEnable(false);
                    }
                } else {
                    chatAdapter.setUpFetchEnable(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));

    }

    /**
     * Posts the text and shows the server's msg as a toast on every reply, whatever its code.
     */
    void sendMessage(String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("other_uid", otherId);
        map.put("uid", LoginUtil.getUid());
        map.put("text", message);

        addSubscription(MineApiFactory.sendMessage(map).subscribe(new Consumer<SendmessageBean>() {
            @Override
            public void accept(SendmessageBean sendmessageBean) throws Exception {
                ToastUtils.showShort(sendmessageBean.getMsg());
                if (sendmessageBean.getCode() == 200) {
                    if (sendmessageBean.getData() != null) {
                        // The message returned by the server is appended at the bottom and
                        // scrolled into view.
                        chatAdapter.addData(sendmessageBean.getData());
                        mRlChat.scrollToPosition(chatAdapter.getData().size() - 1);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Text is restored only into an empty box, so anything typed since sending is not
                // overwritten.
                if (mEtComment.getText().length() == 0) {
                    mEtComment.setText(message);
                }
                ToastUtils.showShort("发送失败");
            }
        }));

    }

    /**
     * 屏蔽好友
     */
    private void showPopListView() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.window_ping, null);
        TextView tvPing = contentView.findViewById(R.id.tv_ping);
        if (userChatBean == null) {
            return;
        }
        // Label and action both depend on whether msg is "1": then the click sends status 2,
        // otherwise status 1.
        tvPing.setText("1".equals(userChatBean.getMsg()) ? "取消屏蔽" : "屏蔽");
        tvPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListPopWindow is assigned below before the window is shown, so it is set by the
                // time this click can run.
                mListPopWindow.dissmiss();
                block("1".equals(userChatBean.getMsg()) ? 2 : 1);
            }
        });
        mListPopWindow = new UavPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(Utils.dp2px(110), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(img_right, Utils.dp2px(-40), -Utils.dp2px(0));
    }

    /**
     * Sends the other user's id as artid with type 1 and status 1 or 2, as chosen by the menu.
     */
    private void block(final int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", otherId);
        map.put("uid", LoginUtil.getUid());
        map.put("type", 1);
        map.put("status", status);

        addSubscription(MineApiFactory.block(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                ToastUtils.showShort(simpleResponse.msg);
                // The response code is not checked; status 2 stores "0" and status 1 stores "1",
                // so the next menu opening shows the opposite label without reloading.
                userChatBean.setMsg(status == 2 ? "0" : "1");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));

    }
}
