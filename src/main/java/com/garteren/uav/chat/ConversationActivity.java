/*
 * Runs a chat screen with one other user, whose id and title come from the launching URI's query
 * parameters. On creation it loads that user's nickname and avatar, the current user's membership
 * info and a detail record keyed by a tid kept in IntentUtil. Each onStart refetches the user's
 * common phrases, hands them to the extension manager and puts a fresh MyConversationFragment into
 * the container. Header controls toggle a collect flag, show contact info or an open-shop prompt,
 * send an apply request that may lead to an auth prompt, and open a dropdown whose block option
 * depends on a block-state query. The type and tid values in IntentUtil are read here and reset to
 * empty strings in onDestroy.
 */
package com.garteren.uav.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.UavPopWindow;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.GlideUtil;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongExtensionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationActivity extends BaseActivity {

    private ImageView mLeftBack;
    private CircleImageView mUserIcons;
    private TextView mUserName;
    private ImageView mMove;
    private LinearLayout mLayoutUser;
    private TextView mTvCollect;
    private TextView mTvPhone;
    private TextView mBtnApply;
    private TextView mBtnUseful;
    private UavPopWindow mListPopWindow = null;
    private LinearLayout mUserLayout;
    /**
     * Set only when the membership request returns code 200. While it is null, the phone button
     * shows the open-shop prompt and a successful apply shows nothing.
     */
    private NeedMemInfo memAuthInfo = null;
    /**
     * Id of the other user, from the URI's targetId. It is used for the profile lookup, the block
     * query and toggle, the report screen and the user-home link.
     */
    private String otherId;
    private String title;
    private UserInfo userInfo;

    /**
     * Phrases passed to the extension manager. It is cleared at the start of each refetch so
     * repeated onStart calls do not pile up entries.
     */
    private List<String> listUseful = new ArrayList<>();

    /**
     * Detail record for mTid, null until getOnlineDetail returns. The collect and contact handlers
     * return early while it is null, and collect() flips its is_collection flag locally after a
     * successful request.
     */
    private OnlineDetailBean.DataBean mPicDetail;
    /**
     * Shared by showPop and showAuthPop. Each call builds a new dialog into this field, and the
     * buttons dismiss whichever dialog was built last.
     */
    private CustomDialog rewardDialog;
    /**
     * Sent as "did" in the detail and apply requests.
     */
    private String mTid;
    /**
     * Last block-state response, used as a flag. Code 200 makes the menu send status 2, and any
     * other code makes it send status 1. block() rewrites the code after each toggle.
     */
    private SimpleResponse mPingBean = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_conversation;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; every request runs through addSubscription.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Read before getOnlineDetail, which sends it as "did".
        mTid = IntentUtil.getmTid();
        // Both requests are asynchronous, so memAuthInfo and mPicDetail stay null until their
        // responses arrive.
        getMemDetail();
        getOnlineDetail();
    }

    @Override
    protected void onStart() {
        // Runs each time the activity becomes visible, for example on return from the phrase
        // screens. So the phrase list is refetched and the conversation fragment rebuilt every
        // time.
        super.onStart();
        getCommonWordsList();
    }

    @Override
    protected void initView() {
        mUserLayout = (LinearLayout) findViewById(R.id.user_layout);
        mLeftBack = (ImageView) findViewById(R.id.left_back);
        mUserIcons = (CircleImageView) findViewById(R.id.user_icons);
        mUserName = (TextView) findViewById(R.id.user_name);
        mMove = (ImageView) findViewById(R.id.move);
        mLayoutUser = (LinearLayout) findViewById(R.id.layout_user);
        mTvCollect = (TextView) findViewById(R.id.tv_collect);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mBtnApply = (TextView) findViewById(R.id.btn_apply);
        mBtnUseful = (TextView) findViewById(R.id.btn_useful);

        otherId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");


        // Fills the header asynchronously. The avatar view is made visible only on success.
        findUserById(otherId);

        // 判断intent由什么打开
        String type = IntentUtil.getType();
        if (type != null && type.equals("type")) {
            mLayoutUser.setVisibility(View.VISIBLE);
        } else {
            mLayoutUser.setVisibility(View.GONE);
        }

        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same artid, uid and type values that block() later sends with a status.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("artid", otherId);
                map.put("uid", LoginUtil.getUid());
                map.put("type", 1);
                getPingState(map);
            }
        });
        mTvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPicDetail == null) return;
                Map<String, Object> map = new HashMap<>();
                // Uncollected (0) sends type 1 and any other value sends type 2. collect()
                // receives the same value to decide how to update the local flag.
                int collect = mPicDetail.getIs_collection() == 0 ? 1 : 2;
                map.put("did", mPicDetail.getDid());
                map.put("uid", LoginUtil.getUid());
                map.put("type", collect);
                collect(map, collect);
            }
        });
        mUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.getOtherIntent(ConversationActivity.this, otherId);
            }
        });
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no membership info, or with a tid of 0, the open-shop prompt is shown
                // instead of the contact details.
                if (memAuthInfo == null || memAuthInfo.getData().tid == 0) {
                    showPop();
                } else {
                    showinfo();
                }
            }
        });
        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                needApply();
            }
        });
        mBtnUseful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ConversationActivity.this, AdministrationUsefulActivity.class));
            }
        });
    }

    /**
     * On code 200 it sets the nickname, loads the avatar and shows the icon. Other codes and
     * errors leave the header as laid out.
     */
    private void findUserById(String otherId) {
        addSubscription(MineApiFactory.getChatInfo(otherId)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            mUserName.setText(bean.getData().getNickname());
                            // 加载头像
                            GlideUtil.loadSimple(ConversationActivity.this,
                                    bean.getData().getAvatar(), mUserIcons);
                            mUserIcons.setVisibility(View.VISIBLE);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Stores the response only on code 200. Errors are ignored, so memAuthInfo can stay null for
     * the whole session.
     */
    private void getMemDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getMemNeedinfo(map)
                .subscribe(new Consumer<NeedMemInfo>() {
                    @Override
                    public void accept(NeedMemInfo simpleResponse) throws Exception {
                        if (simpleResponse.getCode() == 200) {
                            memAuthInfo = simpleResponse;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Stores the data whatever the response code is. A null result simply keeps the collect and
     * contact guards returning early.
     */
    private void getOnlineDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("did", mTid);
        addSubscription(MineApiFactory.getOnlineDetail(map)
                .subscribe(new Consumer<OnlineDetailBean>() {
                    @Override
                    public void accept(OnlineDetailBean bean) throws Exception {
                        mPicDetail = bean.getData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * On success, type 1 sets is_collection to 1 and any other type sets it to 0, so the next tap
     * picks the opposite request. For example, flag 0 sends type 1, succeeds and sets the flag to
     * 1, so the next tap sends type 2. On a non-200 response the server message is shown and the
     * flag is unchanged.
     */
    public void collect(Map<String, Object> map, int type) {
        addSubscription(HomeTwoApiFactory.needCollect(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if (simpleResponse.code == 200) {
                            if (type == 1) {
                                mPicDetail.setIs_collection(1);
                                Toast.makeText(ConversationActivity.this, "收藏" + simpleResponse.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                mPicDetail.setIs_collection(0);
                                Toast.makeText(ConversationActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtils.showShort(simpleResponse.msg);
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
        if (mPicDetail == null) return;
        // A phone of "0" or a null or empty value counts as hidden. Otherwise the dialog lists the
        // name and the phone as two entries.
        if ("0".equals(mPicDetail.getPhone()) || Utils.isNullString(mPicDetail.getPhone())) {
            ToastUtils.showShort("手机号已隐藏");
        } else {
            List<String> list = new ArrayList<>();
            list.add(mPicDetail.getName());
            list.add(mPicDetail.getPhone());
            createSelectDialog().setDatas(list).show();
        }
    }

    /**
     * Builds a titleless list dialog. Tapping an entry passes its text to Utils.copyText and then
     * closes the dialog.
     */
    private NormalSelectionDialog createSelectDialog() {
        NormalSelectionDialog dialog = new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        Utils.copyText(ConversationActivity.this, dialog.getDatas().get(position));
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        return dialog;
    }

    /**
     * Inflates a new prompt on each call. Its buttons refer to rewardDialog, which is assigned
     * below before any click can reach them.
     */
    private void showPop() {
        View view = View.inflate(this, R.layout.dialog_go_open_shop, null);
        view.findViewById(R.id.tv_go_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
                IntentUtil.goOpenShop(ConversationActivity.this);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog = new CustomDialog.Builder(this)
                .setView(view)
                .setTouchOutside(false)
                .setCancel(true)
                .setItemWidth(0.74f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        rewardDialog.show();
    }

    /**
     * Sends the current uid and mTid. On success, the auth prompt appears only when membership
     * info is loaded and is_flying is 0. A non-200 response shows the server message.
     */
    public void needApply() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("did", mTid);
        addSubscription(HomeTwoApiFactory.needApply(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if (simpleResponse.code == 200) {
                            if (memAuthInfo != null) {
                                if (memAuthInfo.getData().is_flying == 0) {
                                    showAuthPop();
                                }
                            }
                        } else {
                            ToastUtils.showShort(simpleResponse.msg);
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
     * Same dialog setup as showPop, but "go" opens the auth list screen.
     */
    private void showAuthPop() {
        View view = View.inflate(this, R.layout.dialog_go_auth, null);
        view.findViewById(R.id.tv_go_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
                startActivity(new Intent(ConversationActivity.this, MyAuthListActivity.class));
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog = new CustomDialog.Builder(this)
                .setView(view)
                .setTouchOutside(false)
                .setCancel(true)
                .setItemWidth(0.74f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        rewardDialog.show();
    }

    /**
     * Builds the dropdown for the more icon. It is reached only from getPingState, after mPingBean
     * has been set.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.window_ping, null);

        TextView tvPing = (TextView) contentView.findViewById(R.id.tv_ping);
        TextView tvReport = (TextView) contentView.findViewById(R.id.tv_report);
        TextView tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
        TextView tvAdministration = (TextView) contentView.findViewById(R.id.tv_administration);
        TextView tvUserHome = (TextView) contentView.findViewById(R.id.user_home);
        // Returns before any window is created when no state is held, so mListPopWindow keeps its
        // previous value.
        if (mPingBean == null) return;
        tvPing.setText(mPingBean.code == 200 ? "取消屏蔽" : "屏蔽");
        tvPing.setOnClickListener(v -> {
            mListPopWindow.dissmiss();
            // A state code of 200 sends status 2 and anything else sends status 1. See the block()
            // worked example.
            block(mPingBean.code == 200 ? 2 : 1);
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                Bundle bundle = new Bundle();
                // The report screen gets module "1" and the other user's id as p_id.
                bundle.putString("module", "1");
                bundle.putString("p_id", otherId);
                Intent intent = new Intent(ConversationActivity.this, ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                startActivity(new Intent(ConversationActivity.this, AddUsefulActivity.class));
            }
        });

        tvAdministration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                startActivity(new Intent(ConversationActivity.this, AdministrationUsefulActivity.class));
            }
        });

        tvUserHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
                IntentUtil.getOtherIntent(ConversationActivity.this, otherId);
            }
        });

        // The window is 110dp wide and anchored under the more icon, shifted 40dp left. The result
        // is stored so that each item handler can dismiss it before acting.
        mListPopWindow = new UavPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .size(Utils.dp2px(110), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(findViewById(R.id.move),
                        Utils.dp2px(-40), -Utils.dp2px(0));
    }

    /**
     * Sends the same keys as the state query, plus status.
     */
    private void block(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", otherId);
        map.put("uid", LoginUtil.getUid());
        map.put("type", 1);
        map.put("status", status);
        addSubscription(MineApiFactory.block(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        ToastUtils.showShort(simpleResponse.msg);
                        // The code is updated from the status sent, not from the response, and the
                        // server message is only shown. For example, state 200 makes the menu send
                        // 2, the code becomes 400, and the next menu sends 1.
                        mPingBean.code = status == 2 ? 400 : 200;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Each tap on the more icon fetches fresh state before opening the menu. On an error it only
     * logs, so no menu appears.
     */
    public void getPingState(Map<String, Object> map) {
        addSubscription(MineApiFactory.getPingState(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        mPingBean = simpleResponse;
                        showPopListView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    private void getCommonWordsList() {
        // Clearing happens before the request, so a second onStart does not duplicate the phrases
        // from the first.
        listUseful.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getCommonWordsList(map)
                .subscribe(new Consumer<UsefulEntity>() {
                    @Override
                    public void accept(UsefulEntity usefulEntity) throws Exception {

                        if (usefulEntity.getCode() == 200) {
                            // Copies only each entry's common_words text, in server order.
                            for (int i = 0; i < usefulEntity.getData().size(); i++) {
                                listUseful.add(usefulEntity.getData().get(i).getCommon_words());
                            }
                            showConversation();
                        } else {
                            // A non-200 response leaves a single empty phrase instead of an empty
                            // list, and the conversation is still shown.
                            listUseful.add("");
                            showConversation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                        // Network errors follow the same path as a non-200 response, so the
                        // fragment is created in every outcome.
                        listUseful.add("");
                        showConversation();
                    }
                }));
    }

    /**
     * Registers the phrases first, then replaces rather than adds the fragment, so repeated
     * onStart calls leave one conversation fragment in the container. commit() runs the
     * transaction asynchronously.
     */
    private void showConversation() {
        RongExtensionManager.getInstance().addPhraseList(listUseful);
        final MyConversationFragment fragment = new MyConversationFragment();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static values would otherwise carry over into the next conversation opened without
        // setting them.
        IntentUtil.setType("");
        IntentUtil.setmTid("");
    }
}
