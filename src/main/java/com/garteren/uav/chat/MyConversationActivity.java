/*
 * Runs a one-to-one chat screen: it shows the peer's nickname and avatar, a row of actions tied to
 * a demand id read from IntentUtil, and the RongCloud ConversationFragment that does the
 * messaging. Setup starts three requests. The peer profile fills the header, member info goes into
 * memAuthInfo, and the demand detail goes into mPicDetail. Each onStart reloads the user's common
 * phrases, registers them as quick replies, attaches the conversation fragment once, and checks
 * media and audio permissions. The buttons only read the cached fields, so a tap that comes before
 * its data arrives does nothing or takes the fallback branch, and onDestroy clears the shared
 * IntentUtil values.
 */
package com.garteren.uav.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.allen.library.CircleImageView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.UsefulEntity;
import com.garteren.uav.bean.UserInfoBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.work.bean.NeedMemInfo;
import com.garteren.uav.module.work.bean.OnlineDetailBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.UavPopWindow;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConversationActivity extends BaseActivity {
    private ImageView mLeftBack;
    private CircleImageView mUserIcons;
    private TextView mUserName;
    private ImageView mMove;
    private LinearLayout mLayoutUser;
    private TextView mTvCollect;
    private TextView mTvPhone;
    private TextView mBtnApply;
    private TextView mBtnUseful;
    private LinearLayout mUserLayout;
    /**
     * Demand detail stored by getOnlineDetail. It stays null until that response arrives, and the
     * collect and phone actions return early while it is null.
     */
    private OnlineDetailBean.DataBean mPicDetail;
    /**
     * Demand id read from IntentUtil at setup and sent as "did" by the detail and apply requests.
     * onDestroy clears it globally.
     */
    private String mTid;
    /**
     * Popup menu built anew by every showPopListView call, and dismissed by the menu's own item
     * handlers.
     */
    private UavPopWindow mListPopWindow = null;
    private final static int REQUST_CODE_LICENCE = 10001;
    private String otherId = "";
    private String title = "";
    /**
     * Set only when the member-info response has code 200. While it is null, the phone button
     * shows the open-shop prompt and needApply never shows the certification prompt.
     */
    private NeedMemInfo memAuthInfo = null;
    private UserInfo userInfo;
    /**
     * Shared by showPop and showAuthPop. Each call replaces it, so the buttons in either layout
     * dismiss whichever dialog was built last.
     */
    private CustomDialog rewardDialog;
    /**
     * Phrase texts for the quick-reply provider. They are rebuilt on each onStart, and the
     * provider reads this field each time the kit asks for phrases.
     */
    private List<String> listUseful = new ArrayList<>();
    /**
     * Last block-state response. Code 200 means the peer is currently blocked, and the menu label
     * and the next block request both follow that code.
     */
    private SimpleResponse mPingBean = null;
    /**
     * Makes the all-files settings page open at most once per activity instance. Coming back from
     * that page runs onStart again, and without this flag the user would be sent straight back to
     * it.
     */
    private boolean mAllFilesRequested = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_conversation;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The demand id must already be in IntentUtil, because getOnlineDetail sends it straight
        // away.
        mTid = IntentUtil.getmTid();
        getMemDetail();
        getOnlineDetail();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The phrase list is reloaded on every start, so phrases added or edited in the screens
        // opened from this one appear once the user comes back.
        getCommonWordsList();
        // If images or audio were permanently denied, an explanation dialog is shown instead of a
        // direct request. Cancelling it closes the chat, and confirming it retries the request.
        if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)
                || XXPermissions.isDoNotAskAgainPermissions(this, Permission.RECORD_AUDIO)) {
            View inflate = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView dialog_adv_center_message = inflate.findViewById(R.id.dialog_adv_center_message);
            dialog_adv_center_message.setText("聊天功能，需要您同意相机、存储、录音权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(this).setView(inflate)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            authorityDialog.show();
            inflate.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorityDialog.dismiss();
                    finish();
                }
            });
            inflate.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On Android 11 and later, all-files access can only be granted on the system
                    // settings page. So the runtime media and audio request is made only once that
                    // access already exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(MyConversationActivity.this)
                                    .permission(Permission.RECORD_AUDIO)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                        }
                                    });
                        }
                    } else {
                        // Below Android 11, storage access and recording are requested together as
                        // runtime permissions through XXPermissions.
                        XXPermissions.with(MyConversationActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .permission(Permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                    }
                                });
                    }
                    // The dialog is dismissed right after the settings page or the permission
                    // request has been started.
                    authorityDialog.dismiss();
                }
            });
        } else {
            // This is the normal path with no permanent denial. It matches the confirm branch
            // above, except that the settings page is guarded by mAllFilesRequested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    if (!mAllFilesRequested) {
                        mAllFilesRequested = true;
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 2);
                    }
                } else {
                    XXPermissions.with(MyConversationActivity.this)
                            .permission(Permission.RECORD_AUDIO)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_VIDEO)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                }
                            });
                }
            } else {
                XXPermissions.with(MyConversationActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                            }
                        });
            }
        }


    }

    @Override
    protected void initView() {
        mUserLayout = findViewById(R.id.user_layout);
        mLeftBack = findViewById(R.id.left_back);
        mUserIcons = findViewById(R.id.user_icons);
        mUserName = findViewById(R.id.user_name);
        mMove = findViewById(R.id.move);
        mLayoutUser = findViewById(R.id.layout_user);
        mTvCollect = findViewById(R.id.tv_collect);
        mTvPhone = findViewById(R.id.tv_phone);
        mBtnApply = findViewById(R.id.btn_apply);
        mBtnUseful = findViewById(R.id.btn_useful);
        // The launching intent must carry extras. "targetId" is the peer's id and is used for the
        // profile lookup, blocking, reporting and the peer's home page.
        Bundle bundle = getIntent().getExtras();
        otherId = bundle.getString("targetId");
        title = bundle.getString("title");
        findUserById(otherId);
        String type = IntentUtil.getType();
        // The demand action bar is shown only when the shared IntentUtil type is exactly "type",
        // and any other value, including null, hides it.
        if (type != null && type.equals("type")) {
            mLayoutUser.setVisibility(View.VISIBLE);
        } else {
            mLayoutUser.setVisibility(View.GONE);
        }
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The menu is not shown straight away. It appears only after the block-state request
        // succeeds, so that its first item can be labelled from mPingBean.
        mMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("artid", otherId);
                map.put("uid", LoginUtil.getUid());
                map.put("type", 1);
                getPingState(map);
            }
        });
        mTvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                int type;
                // Taps made before the demand detail has loaded are ignored.
                if (mPicDetail == null) {
                    return;
                }
                // The request type is chosen from the current flag. For example, is_collection 0
                // sends type 1 (collect), and any other value sends type 2 (cancel).
                if (mPicDetail.getIs_collection() == 0) {
                    type = 1;

                } else {
                    type = 2;
                }
                map.put("did", mPicDetail.getDid());
                map.put("uid", LoginUtil.getUid());
                map.put("type", type);
                collect(map, type);
            }
        });
        mUserLayout.setOnClickListener(v -> {
            IntentUtil.getOtherIntent(this, otherId);
        });
        mTvPhone.setOnClickListener(v -> {
            // With no member info, or with a member tid of 0, the user is sent to the open-shop
            // prompt instead of seeing the demand's contact details.
            if (memAuthInfo == null || memAuthInfo.getData().tid == 0) {
                showPop();
            } else {
                showinfo();
            }
        });
        mBtnApply.setOnClickListener(v -> {
            needApply();
        });
        mBtnUseful.setOnClickListener(v -> {
            startActivity(new Intent(MyConversationActivity.this, AdministrationUsefulActivity.class));
        });
    }

    private void findUserById(String targetId) {
        // The header is filled only on code 200. Failures are swallowed, so the avatar view keeps
        // its earlier state.
        addSubscription(MineApiFactory.getChatInfo(targetId).subscribe(new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean bean) throws Exception {
                if (bean.getCode() == 200) {
                    mUserName.setText(bean.getData().getNickname());
                    GlideUtil.loadSimple(MyConversationActivity.this, bean.getData().getAvatar(), mUserIcons);
                    mUserIcons.setVisibility(View.VISIBLE);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    private void getMemDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getMemNeedinfo(map).subscribe(new Consumer<NeedMemInfo>() {
            @Override
            public void accept(NeedMemInfo info) throws Exception {
                // Non-200 responses are ignored, so any earlier value of memAuthInfo is kept.
                if (info.getCode() == 200) {
                    memAuthInfo = info;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    private void getOnlineDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("did", mTid);
        addSubscription(MineApiFactory.getOnlineDetail(map).subscribe(new Consumer<OnlineDetailBean>() {
            @Override
            public void accept(OnlineDetailBean bean) throws Exception {
                // The data is stored whatever the response code is, so mPicDetail can still be
                // null after this runs.
                mPicDetail = bean.getData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    public void collect(Map<String, Object> map, int type) {
        addSubscription(HomeTwoApiFactory.needCollect(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                // The local flag is updated only on success, so the next tap sends the opposite
                // type. For example, collecting sets the flag to 1, and the next tap then sends
                // type 2.
                if (response.code == 200) {
                    if (type == 1) {
                        mPicDetail.setIs_collection(1);
                        Toast.makeText(MyConversationActivity.this, "收藏" + response.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        mPicDetail.setIs_collection(0);
                        Toast.makeText(MyConversationActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    private void showinfo() {
        // Nothing is shown until the demand detail has loaded.
        if (mPicDetail == null) {
            return;
        }
        // A phone value of "0" or an empty one counts as hidden, and only a toast is shown.
        if ("0".equals(mPicDetail.getPhone()) || Utils.isNullString(mPicDetail.getPhone())) {
            ToastUtils.showShort("手机号已隐藏");
            return;
        }
        // The dialog lists two rows, the demand's name first and then the phone number, and
        // tapping a row copies that row's text.
        List<String> list = new ArrayList<>();
        list.add(mPicDetail.getName());
        list.add(mPicDetail.getPhone());

        createSelectDialog().setDatas(list).show();
    }

    private NormalSelectionDialog createSelectDialog() {
        NormalSelectionDialog build = new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))

                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View view, int position) {
                        // The tapped row is looked up by position in the dialog's own data list,
                        // which is the list passed to setDatas in showinfo.
                        Utils.copyText(MyConversationActivity.this, dialog.getDatas().get(position));
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        return build;
    }

    private void showPop() {
        // The prompt cannot be closed by touching outside it. Its confirm button opens the shop
        // flow through IntentUtil.
        View inflate = View.inflate(this, R.layout.dialog_go_open_shop, null);
        inflate.findViewById(R.id.tv_go_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
                IntentUtil.goOpenShop(MyConversationActivity.this);
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog = new CustomDialog.Builder(this)
                .setView(inflate)
                .setTouchOutside(false)
                .setCancel(true)
                .setItemWidth(0.74f)
                .setDialogGravity(Gravity.CENTER).build();
        rewardDialog.show();
    }

    /**
     * Applies for the current demand with the user's uid and mTid.
     */
    public void needApply() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("did", mTid);
        addSubscription(HomeTwoApiFactory.needApply(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    // After a successful apply, the certification prompt appears only when member
                    // info is loaded and is_flying is 0. In every other success case nothing is
                    // shown.
                    if (memAuthInfo != null && memAuthInfo.getData().is_flying == 0) {
                        showAuthPop();
                    }
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * This prompt has the same layout rules as showPop. Its confirm button opens the certification
     * list screen.
     */
    private void showAuthPop() {
        View inflate = View.inflate(this, R.layout.dialog_go_auth, null);
        inflate.findViewById(R.id.tv_go_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
                startActivity(new Intent(MyConversationActivity.this, MyAuthListActivity.class));
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog = new CustomDialog.Builder(this)
                .setView(inflate)
                .setTouchOutside(false)
                .setCancel(true)
                .setItemWidth(0.74f)
                .setDialogGravity(Gravity.CENTER).build();
        rewardDialog.show();
    }

    private void showPopListView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_ping, null);
        TextView tv_ping = contentView.findViewById(R.id.tv_ping);
        TextView tv_report = contentView.findViewById(R.id.tv_report);
        TextView tv_add = contentView.findViewById(R.id.tv_add);
        TextView tv_administration = contentView.findViewById(R.id.tv_administration);
        TextView user_home = contentView.findViewById(R.id.user_home);
        // If no block state has been received, the method returns and the inflated menu view is
        // discarded.
        if (mPingBean == null) {
            return;
        }
        // Code 200 means the peer is blocked, so the item offers unblocking and sends status 2.
        // Any other code offers blocking and sends status 1.
        tv_ping.setText(mPingBean.code == 200 ?  "取消屏蔽" : "屏蔽");
        tv_ping.setOnClickListener(v -> {
            mListPopWindow.dissmiss();
            block(mPingBean.code == 200 ? 2 : 1);
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                Bundle bundle = new Bundle();
                bundle.putString("module", "1");
                bundle.putString("p_id", otherId);
                Intent intent = new Intent(MyConversationActivity.this, ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                startActivity(new Intent(MyConversationActivity.this, AddUsefulActivity.class));
            }
        });
        tv_administration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                startActivity(new Intent(MyConversationActivity.this, AdministrationUsefulActivity.class));
            }
        });
        user_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                IntentUtil.getOtherIntent(MyConversationActivity.this, otherId);
            }
        });
        // The popup is 110dp wide and anchored below the menu icon, shifted 40dp to the left.
        mListPopWindow = new UavPopWindow.PopupWindowBuilder(this).setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变为阴影
                .size(Utils.dp2px(110), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(findViewById(R.id.move), Utils.dp2px(-40), -Utils.dp2px(0));
    }
    private void block(int status){
        Map<String, Object> map = new HashMap<>();
        map.put("artid", otherId);
        map.put("uid", LoginUtil.getUid());
        map.put("type", 1);
        map.put("status", status);
        addSubscription(MineApiFactory.block(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                ToastUtils.showShort(response.msg);
                // The cached state is flipped whatever the response code is. Status 2 (unblock)
                // stores 400 and status 1 (block) stores 200, which matches how showPopListView
                // reads the code.
                mPingBean.code = status == 2 ? 400 : 200;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    public void getPingState(Map<String, Object> map) {
        addSubscription(MineApiFactory.getPingState(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                // The whole response is kept as the block state whatever its code is, and the menu
                // is built from it. A network error only logs, and no menu appears.
                mPingBean = response;
                showPopListView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * 关闭时清空会话类型和需求 id
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the type cleared, a later conversation opened without setting it again keeps the
        // action bar hidden.
        IntentUtil.setType("");
        IntentUtil.setmTid("");
    }

    private void getCommonWordsList() {
        // The list is cleared before the request so that repeated onStart calls do not pile up
        // duplicate phrases.
        listUseful.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getCommonWordsList(map).subscribe(new Consumer<UsefulEntity>() {
            @Override
            public void accept(UsefulEntity entity) throws Exception {
                if (entity.getCode() == 200) {
                    for (int i = 0; i < entity.getData().size(); i++) {
                        listUseful.add(entity.getData().get(i).getCommon_words());
                    }
                    // The provider returns a new copy of listUseful on each call. The kit's list
                    // therefore stays independent of later clears and additions to the field.
                    RongConfigCenter.featureConfig().enableQuickReply(new IQuickReplyProvider() {
                        @Override
                        public List<String> getPhraseList(Conversation.ConversationType conversationType) {
                            List<String> phrases = new ArrayList<>();
                            phrases.addAll(listUseful);
                            return phrases;
                        }
                    });
                    showConversation();
                }else{
                    // On a non-200 reply or an error, a single empty phrase is added and the chat
                    // is still shown. A provider registered on an earlier start would then return
                    // just that empty entry.
                    listUseful.add("");
                    showConversation();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                listUseful.add("");
                showConversation();
            }
        }));
    }

    private void showConversation() {
        // onStart can run many times, and this check keeps the screen to a single conversation
        // fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        ConversationFragment fragment = new ConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fragment);
        // The phrase callback can arrive after the activity has saved its state. A plain commit
        // would throw there, and commitAllowingStateLoss does not.
        transaction.commitAllowingStateLoss();
    }
}
