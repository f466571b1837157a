/*
 * Shows one demand record with its pictures, price, deadline and paged comments, and lets the
 * viewer collect, apply, share, report, delete, call or message about it. onLazyInitView asks the
 * presenter for the detail, and topDetailResponse fills the views, then starts the member-info
 * fetch and the first comment page. Each resume fetches the detail again to refresh the collect
 * and apply state. Comment results come back through the two commentResponse overloads,
 * commentLikeResponse and deleteCommentRes. Most handlers read shared fields that earlier steps
 * set: mPicDetail, memAuthInfo, selectBean and the row indices mPosition and mChildPos.
 */
package com.garteren.uav.module.work.business.onlinedetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.work.adapter.ImgEightyAdapter;
import com.garteren.uav.module.work.bean.NeedMemInfo;
import com.garteren.uav.module.work.bean.OnlineDetailBean;
import com.garteren.uav.module.work.business.applylist.ApplyListFragment;
import com.garteren.uav.util.ButtonUtil;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of NeedDetailContract: requests go out through mPresenter or directly
 * through the API factories, and results arrive in the overridden response methods or in inline
 * RxJava consumers registered with addSubscription.
 */
public class OnlineDetailFragment extends BaseFragment<NeedDetailPresenter> implements View.OnClickListener, NeedDetailContract.IDetailView {
    /**
     * Grid adapter for the demand's attachment images, filled from getAttach() in
     * topDetailResponse.
     */
    ImgEightyAdapter adapter = null;
    private TextView mTvTime;
    private TextView mTvPrice;
    private TextView mTvCollect;
    private TextView mTvMsg;
    private TextView mTvPhone;
    private SuperButton mBtnApply;
    /**
     * Row index of the comment whose like button was tapped; commentLikeResponse reads it back to
     * find the row to update when the server answers.
     */
    private int mChildPos;
    /**
     * 需求id
     */
    private String mDid;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvAuth;
    private TextView mTvDevice;
    private RecyclerView rl_pic;
    private NeedCommentAdapter commentAdapter = null;
    private RecyclerView mRlComment;
    private RelativeLayout mLayDelete;
    private TextView mTvNumComment;
    private SuperButton mBtnType;
    /**
     * True when the comment dialog was opened from a comment row's menu and false when it was
     * opened from img_chat; the dialog callback reads it to decide whether the new comment carries
     * selectBean's uid as other_uid.
     */
    private boolean isChild = false;
    /**
     * Comment row chosen in the row menu; the reply, report and copy actions read it, and the
     * reply callback reads it later for the target uid.
     */
    private CommentBeanZj.DataBean selectBean = null;
    /**
     * Menu items for comments written by other users; their order must match cases 0 to 2 of the
     * switch in the row-click handler.
     */
    private String[] arrList = {"回复", "举报","复制"};
    /**
     * Menu items for the viewer's own comments; the fourth entry maps to case 3, which deletes the
     * comment.
     */
    private String[] arrListDele = {"回复", "举报","复制", "删除"};
    /**
     * Index of the comment row last opened from the menu; both the delete request and
     * deleteCommentRes use it, so it must still point at that row when the response arrives.
     */
    private int mPosition;
    private SuperButton mBtnAuth;
    private MultipleStatusView lay_content;
    /**
     * Last comment page that was loaded; load-more requests page + 1, and commentResponse raises
     * this counter only after that page returns rows.
     */
    private int page = 1;
    /**
     * Detail of the demand, null until the first detail response arrives; handlers that read it
     * check for null first, and onResume replaces it on each refresh.
     */
    private OnlineDetailBean.DataBean mPicDetail;
    /**
     * Member info of the current user, null until getMemDetail receives code 200; the phone
     * handler treats null the same as a user with no shop.
     */
    private NeedMemInfo memAuthInfo = null;

    /**
     * Stores the numeric id as a string because mDid is a String and is sent as-is in every
     * request map.
     */
    public static OnlineDetailFragment newInstance(int did) {
        Bundle args = new Bundle();
        args.putString("did", String.valueOf(did));
        OnlineDetailFragment fragment = new OnlineDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments exist only when the fragment was built through newInstance; getString would
        // fail on a null bundle otherwise.
        mDid = getArguments().getString("did");
        tv_content = (TextView) mRootView.findViewById(R.id.tv_content);
        navigationNoMargin = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        tv_num_apply = (TextView) mRootView.findViewById(R.id.tv_num_apply);
        tv_report = (TextView) mRootView.findViewById(R.id.tv_report);
        mRlComment = (RecyclerView) mRootView.findViewById(R.id.rl_comment);
        // Comments are shown as a vertical list, and the same adapter later receives the load-more
        // and child-click listeners.
        mRlComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new NeedCommentAdapter();
        mRlComment.setAdapter(commentAdapter);
        tv_delete = (TextView) mRootView.findViewById(R.id.tv_delete);
        lay_report = (LinearLayout) mRootView.findViewById(R.id.lay_report);
        tv_tel = (TextView) mRootView.findViewById(R.id.tv_tel);
        lay_bottom = (LinearLayout) mRootView.findViewById(R.id.lay_bottom);
        mLayDelete = (RelativeLayout) mRootView.findViewById(R.id.lay_delete);
        lay_num = (LinearLayout) mRootView.findViewById(R.id.lay_num);
        tv_interest = (TextView) mRootView.findViewById(R.id.tv_interest);
        tv_msg_num = (RoundMessageView) mRootView.findViewById(R.id.tv_msg_num);
        lay_num.setOnClickListener(this::onClick);
        mTvNumComment = (TextView) mRootView.findViewById(R.id.tv_num_comment);
        // Setting the flags this way replaces all existing paint flags with the underline flag
        // alone; tv_delete gets the same treatment below.
        tv_report.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBtnAuth = (SuperButton) mRootView.findViewById(R.id.btn_vertify);
        tv_delete.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_delete.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        // The left navigation action closes the whole hosting activity rather than popping this
        // fragment.
        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mBtnType = (SuperButton) mRootView.findViewById(R.id.btn_type);
        mTvTime = (TextView) mRootView.findViewById(R.id.tv_time);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_price);
        mTvCollect = (TextView) mRootView.findViewById(R.id.tv_collect);
        mTvMsg = (TextView) mRootView.findViewById(R.id.tv_msg);
        lay_content = (MultipleStatusView) mRootView.findViewById(R.id.lay_content);
        mTvPhone = (TextView) mRootView.findViewById(R.id.tv_phone);

        mRootView.findViewById(R.id.img_chat).setOnClickListener(this);
        mBtnApply = (SuperButton) mRootView.findViewById(R.id.btn_apply);
        mRootView.findViewById(R.id.btn_delete).setOnClickListener(this::onClick);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        // Both tv_content and mTvContent are looked up from R.id.tv_content, so they are the same
        // view; the setMaxLines call below therefore affects the description text.
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        rl_pic = (RecyclerView) mRootView.findViewById(R.id.rl_pic);

        tv_content.setMaxLines(100);
        // Attachment images are laid out three per row.
        rl_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ImgEightyAdapter();
        rl_pic.setAdapter(adapter);
        mTvCollect.setOnClickListener(this);
        mBtnApply.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);
        mTvPhone.setOnClickListener(this::onClick);
        navigationNoMargin.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs the loaded detail; before the first response, the tap does
                // nothing.
                if (mPicDetail == null) return;
                // The first attachment, when there is one, serves as the share image; with no
                // attachments an empty string is passed.
                String url = "";
                if (mPicDetail.getAttach() != null && mPicDetail.getAttach().size() > 0)
                    url = (String) mPicDetail.getAttach().get(0);
                ShareBean shareBean = new ShareBean("http://m.share-site.example/share/demand/demand-detail.html?did=" + mPicDetail.getDid(),
                        String.valueOf(mPicDetail.getDid()),
                        url,
                        mPicDetail.getText(),
                        mPicDetail.getTitle(), 9);

                ShareUtils.shareWithChat(mBtnAuth, mContext, shareBean);
            }
        });
        // Opens the action menu for a tapped comment. Guests are sent to login instead.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//评论回复
                if (LoginUtil.isLogin()) {
                    // These fields are assigned before the double-click check, so a throttled
                    // second tap still updates the selection even though no menu opens.
                    isChild = true;
                    mPosition = position;
                    selectBean = (CommentBeanZj.DataBean) commentAdapter.getData().get(position);
                    if (ButtonUtil.isFastDoubleClick()) return;
                    new NormalSelectionDialog.Builder(mContext)
                            .setlTitleVisible(false)
                            .setItemHeight(44)
                            .setItemWidth(0.9f)
                            .setItemTextSize(14)
                            .setCancelTextColor(getResources().getColor(R.color.black_28))
                            .setCancleButtonText(getResources().getString(R.string.cancel))
                            .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                                @Override
                                public void onItemClick(NormalSelectionDialog dialog, View view, int position) {
                                    dialog.dismiss();
                                    // Here position is the index of the chosen menu item, not the
                                    // comment row; it shadows the outer row position.
                                    switch (position) {
                                        case 0://回复
                                            // Opens the reply dialog with the comment author's
                                            // nickname as its text; isChild is already true, so
                                            // the submitted reply targets this comment's uid.
                                            showCommentDialog(selectBean.getNickname());
                                            break;
                                        case 1://举报
                                            Bundle bundle = new Bundle();
                                            // The module code for a comment report differs from
                                            // the one used for reporting the demand itself ("14"
                                            // in onClick); p_id carries the comment id.
                                            bundle.putString("module", "17");
                                            bundle.putString("p_id", selectBean.getD_cid());
                                            Intent intent = new Intent(getActivity(), ReportActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            break;
                                        case 2://复制
                                            Utils.copyText(getActivity(), selectBean.getText());
                                            break;
                                        case 3://删除
                                            Map<String, Object> options1 = new HashMap<>();
                                            // Reads the row through mPosition, which was set
                                            // together with selectBean, so it refers to the same
                                            // comment.
                                            options1.put("d_cid", commentAdapter.getData().get(mPosition).getD_cid());
                                            options1.put("uid", LoginUtil.getUid());
                                            mPresenter.deleteComment(options1);
                                            break;
                                    }
                                }
                            })
                            .setCanceledOnTouchOutside(true)
                            .build()
                            .setDatas(Arrays.asList(
                                    LoginUtil.getUid().equals(commentAdapter.getData().get(position).getUid()) ? arrListDele : arrList))
                            .show();
                } else {
                    goToLogin();
                }
            }
        });
        // Requests the page after the last one loaded, leaving the page field unchanged until
        // commentResponse confirms rows were returned.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String, Object> options = new HashMap<>();
                options.put("did", mDid);
                options.put("page", page + 1);
                if (LoginUtil.isLogin())
                    options.put("uid", LoginUtil.getUid());
                mPresenter.getComment(options, page + 1);
            }
        }, mRlComment);
        // Handles taps on views inside a comment row: the avatar opens that user's page, and the
        // like icon or like count toggles a like.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_head://去别人的页面
                        IntentUtil.getOtherIntent(mContext, commentAdapter.getData().get(position).getUid());
                        break;
                    case R.id.img_zan:
                    case R.id.tv_number:
                        if (LoginUtil.isLogin()) {
                        mChildPos = position;
                        Map<String, Object> options = new HashMap<>();
                        // whatgood 0 means not yet liked, so type 1 sends a like; any other value
                        // sends type 2 to remove it. For example, whatgood 0 gives type 1.
                        int type = commentAdapter.getData().get(position).getWhatgood() == 0 ? 1 : 2;
                        options.put("d_cid", commentAdapter.getData().get(position).getD_cid());
                        options.put("uid", LoginUtil.getUid());
                        options.put("type", type);
                        // The row index is remembered before the request, because the response
                        // handler updates the row by that index.
                        mPresenter.commentLike(options, type);
                        } else {
                            goToLogin();
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen viewer with the whole attachment list, starting at the
                // tapped image.
                LoginUtil.showBigpicList(mContext, adapter.getData(), position);
            }
        });
        mTvAuth = (TextView) mRootView.findViewById(R.id.tv_auth);
        mTvDevice = (TextView) mRootView.findViewById(R.id.tv_device);
    }

    private void goToLogin() {
        IntentUtil.goToLogin(mContext);
    }

    /**
     * customDialog is declared but not assigned in this class.
     */
    private CustomDialog customDialog;
    private TextView tv_delete;
    private LinearLayout lay_report;
    private TextView tv_report;
    private LinearLayout lay_bottom;
    private LinearLayout lay_num;
    private RoundMessageView tv_msg_num;
    private TextView tv_interest;
    private TextView tv_num_apply;
    private NavigationNoMargin navigationNoMargin;
    private TextView tv_content;
    private TextView tv_tel;

    /**
     * Every click routed here requires login first; guests go to the login screen and no branch
     * runs.
     */
    @Override
    public void onClick(View view) {
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.img_chat://发布评论
                // A top-level comment has no reply target, so isChild is reset and the dialog text
                // is empty.
                isChild = false;
                showCommentDialog("");
                break;
            case R.id.tv_report://举报
                if (mPicDetail == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("module", "14");
                bundle.putString("p_id", String.valueOf(mPicDetail.getDid()));
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_delete:
            case R.id.tv_delete://删除需求
                if (mPicDetail == null) break;
                deleteConfirm(mPicDetail.getDid());
                break;
            case R.id.tv_phone:
                if (mPicDetail == null) break;
                // With no member info, or a shop id (tid) of 0, the user is offered the open-shop
                // dialog; otherwise the name and phone list is shown.
                if (memAuthInfo == null || memAuthInfo.getData().tid == 0) {//没有开店
                    showPop();//去开店
                } else {
                    showinfo();//显示手机号码列表
                }
                break;
            case R.id.lay_num://查看申请列表
                // The applicant list opens only when at least one person has applied (getSum() >
                // 0).
                if (mPicDetail != null && mPicDetail.getSum() > 0)
                    start(ApplyListFragment.newInstance(mPicDetail.getDid()));
                break;
            case R.id.tv_collect:
                if (mPicDetail == null) break;
                Map<String, Object> options = new HashMap<>();
                // Toggle request: not collected (0) sends type 1 to collect, and collected sends
                // type 2 to remove; collect() then updates the icon from that type.
                int type = mPicDetail.getIs_collection() == 0 ? 1 : 2;
                options.put("did", mPicDetail.getDid());
                options.put("uid", LoginUtil.getUid());
                options.put("type", type);
                collect(options, type);
                break;
            case R.id.btn_apply://申请
                needApply();
                break;
            case R.id.tv_msg://发消息
                // Chat needs both the demand detail and the member info; until both have loaded,
                // the tap is ignored.
                if (memAuthInfo == null || mPicDetail == null) return;
                IntentUtil.goToChat(getActivity(), String.valueOf(mPicDetail.getUid()), mPicDetail.getName(),
                        "type", mDid);
                break;
        }
    }

    /**
     * Shared by showPop and showAuthPop; each call replaces it, and the buttons dismiss whichever
     * dialog was built last.
     */
    private CustomDialog rewardDialog;

    /**
     * Builds and shows a centred dialog at 74% width that cannot be closed by touching outside;
     * "go" opens the shop-opening flow, and cancel only dismisses.
     */
    private void showPop() {
        View rootView = View.inflate(getActivity(), R.layout.dialog_go_open_shop, null);
        rootView.findViewById(R.id.tv_go_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
                IntentUtil.goOpenShop(getActivity());
            }
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog = new CustomDialog.Builder(getActivity())
                .setView(rootView)
                .setTouchOutside(false)
                .setCancel(true)
                .setItemWidth(0.74f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        rewardDialog.show();
    }

    /**
     * Same dialog shape as showPop, but "go" opens the authentication list; needApply shows it
     * after a successful application when is_flying is 0.
     */
    private void showAuthPop() {
        View rootView = View.inflate(getActivity(), R.layout.dialog_go_auth, null);
        rootView.findViewById(R.id.tv_go_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
                startActivity(new Intent(getActivity(), MyAuthListActivity.class));
            }
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog = new CustomDialog.Builder(getActivity())
                .setView(rootView)
                .setTouchOutside(false)
                .setCancel(true)
                .setItemWidth(0.74f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        rewardDialog.show();
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_online_detail;
    }

    @Override
    protected NeedDetailPresenter getPresenter() {
        return new NeedDetailPresenter(this);
    }

    /**
     * Starts the first detail request; the result arrives in topDetailResponse, which then loads
     * member info and comments.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        Map<String, Object> options = new HashMap<>();
        options.put("uid", LoginUtil.getUid());
        options.put("did", mDid);
        mPresenter.getTopDetail(options);

    }

    /**
     * 收藏
     */
    public void collect(Map<String, Object> options, final int type) {
        addSubscription(HomeTwoApiFactory.needCollect(options).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    if (type == 1) {
                        // mPicDetail is dereferenced here; this is safe because onClick only calls
                        // collect after checking that the detail has loaded.
                        mPicDetail.setIs_collection(1);
                        Drawable collectionDrawable = getResources().getDrawable(R.drawable.video_icon_collection);
                        mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectionDrawable, null, null);
                    } else {
                        mPicDetail.setIs_collection(0);
                        Drawable collectionDrawable = getResources().getDrawable(R.drawable.demand_icon_collection_nor);
                        mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectionDrawable, null, null);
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
     * The submit callback reads isChild when the user sends, not when the dialog opens, so it uses
     * whatever value the last opener set.
     */
    private void showCommentDialog(String text) {
        DialogUtil.showCommentDialog(getActivity(), isChild, text, content -> {
            //评论
            if (isChild) {
                //回复评论的回复
                addSecComment(content, selectBean.getUid());
            } else {
                //回复主评论
                addSecComment(content, "");
            }
        }).show();
    }

    /**
     * 发布评论
     */
    private void addSecComment(String text, String otherUid) {
        Map<String, Object> options = new HashMap<>();
        options.put("did", mDid);
        options.put("uid", LoginUtil.getUid());
        options.put("text", text);
        if (!Utils.isNullString(otherUid))
            options.put("other_uid", otherUid);
        mPresenter.addComment(options, otherUid);

    }

    /**
     * 申请
     */
    public void needApply() {
        Map<String, Object> options = new HashMap<>();
        options.put("uid", LoginUtil.getUid());
        options.put("did", mDid);
        addSubscription(HomeTwoApiFactory.needApply(options).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    applyUiChange();
                    if (memAuthInfo != null && memAuthInfo.getData().is_flying == 0)
                        showAuthPop();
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
     * Puts the apply button into its grey, disabled "已申请" state; it is called after a successful
     * apply and whenever a detail response reports is_apply 1, and nothing here re-enables it.
     */
    private void applyUiChange() {
        mBtnApply.setEnabled(false);
        mBtnApply.setText("已申请");
        mBtnApply.setTextColor(0xffb5b5b5);
        mBtnApply.setShapeSolidColor(0xfff7f7f7).setUseShape();
    }

    /**
     * 删除需求
     */
    private void deleteConfirm(int did) {//删除对话框
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除该需求？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                        needDelete(did);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    /**
     * 删除需求
     */
    public void needDelete(int did) {
        Map<String, Object> options = new HashMap<>();
        options.put("uid", LoginUtil.getUid());
        options.put("did", did);
        addSubscription(HomeTwoApiFactory.needDelete(options).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    getActivity().finish();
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
        // A phone value of "0" or an empty value means the number is hidden, so a toast replaces
        // the list.
        if ("0".equals(mPicDetail.getPhone()) || Utils.isNullString(mPicDetail.getPhone())) {
            ToastUtils.showShort("手机号已隐藏");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(mPicDetail.getName());
        list.add(mPicDetail.getPhone());
        createSelectDialog()
                .setDatas(list)
                .show();
    }

    /**
     * Builds a selection dialog without items; tapping a row copies that row's text (the name or
     * the phone here) to the clipboard and closes the dialog.
     */
    private NormalSelectionDialog createSelectDialog() {
        NormalSelectionDialog.Builder builder = new NormalSelectionDialog.Builder(mContext);
        return builder.setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View view, int position) {
                        Utils.copyText(getActivity(), (String) dialog.getDatas().get(position));
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
    }

    /**
     * Fetches the current user's member info and keeps it only on code 200; errors are ignored, so
     * memAuthInfo keeps its previous value, which may be null.
     */
    void getMemDetail() {
        Map<String, Object> options = new HashMap<>();
        options.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getMemNeedinfo(options).subscribe(new Consumer<NeedMemInfo>() {
            @Override
            public void accept(NeedMemInfo needMemInfo) throws Exception {
                if (needMemInfo.getCode() == 200) {
                    memAuthInfo = needMemInfo;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    @Override
    public void topDetailResponse(OnlineDetailBean bean) {
        // Member info is requested on each detail response, before the code is checked.
        getMemDetail();
        OnlineDetailBean.DataBean picDetail = bean.getData();
        // Assigned even when the code is not 200, so handlers may see a non-null detail while the
        // views stay unfilled.
        mPicDetail = picDetail;
        Map<String, Object> options = new HashMap<>();
        options.put("did", mDid);
        options.put("page", page);
        if (LoginUtil.isLogin())
            options.put("uid", LoginUtil.getUid());
        // The first comment page is requested only for a successful detail, using the current page
        // field.
        if (bean.getCode() == 200)
            mPresenter.getComment(options, page);
        if (bean.getCode() == 200) {
            if (picDetail.getIs_certificate() == 1)
                mTvAuth.setVisibility(View.VISIBLE);
            if (picDetail.getIs_machine() == 1) {
                mTvDevice.setVisibility(View.VISIBLE);
                mTvDevice.setText("要求自带机器");
            } else if (picDetail.getIs_machine() == 2) {
                mTvDevice.setVisibility(View.VISIBLE);
                mTvDevice.setText("要求使用我方提供的机器设备");
            }
            mTvNumComment.setText("" + picDetail.getComment());
            // The publisher's own demand: report and bottom action bar are hidden, and the delete
            // area and applicant count are shown.
            if (LoginUtil.getUid().equals(String.valueOf(mPicDetail.getUid()))) {//自己发布的
                tv_delete.setVisibility(View.VISIBLE);
                lay_report.setVisibility(View.GONE);
                lay_bottom.setVisibility(View.GONE);
                mLayDelete.setVisibility(View.VISIBLE);
                lay_num.setVisibility(View.VISIBLE);
            }
            tv_interest.setText(picDetail.getViews() + "人感兴趣");

            // A red dot marks unread messages whenever the unread count is above zero.
            if (picDetail.getUnread() > 0)
                tv_msg_num.setHasMessage(true);
            else
                tv_msg_num.setHasMessage(false);
            tv_tel.setText(mPicDetail.getPhone());

            // Reads the is_enterprise field directly rather than through a getter; 1 shows the
            // badge, and any other value hides it.
            mBtnAuth.setVisibility(mPicDetail.is_enterprise == 1 ? View.VISIBLE : View.GONE);
            mTvTitle.setText(picDetail.getTitle());
            SpannableString spannableString = new SpannableString("详细描述：" + picDetail.getText());
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Bolds characters 0 to 5, which is exactly the five-character prefix "详细描述："; the
            // description text itself stays in normal weight.
            spannableString.setSpan(styleSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvContent.setText(spannableString);
            if (mPicDetail.getIs_apply() == 1) {//0.没申请过
                applyUiChange();
            }

            // Status 2 shows the expired label; otherwise the applicant count is shown, for
            // example sum 3 gives "已有3人申请".
            tv_num_apply.setText(picDetail.getStatus() == 2 ? "已过期限" : "已有" + picDetail.getSum() + "人申请");
            // A budget of 0 is shown as "面议" (negotiable); any other value, such as 500, becomes
            // "500元".
            mTvPrice.setText(picDetail.getBudget() == 0 ? "面议" : picDetail.getBudget() + "元");
            // An end time of 0 means no deadline, so only the city is shown; otherwise the
            // formatted deadline is appended.
            if ("0".equals(String.valueOf(picDetail.getEnd_time()))) {
                mTvTime.setText(picDetail.getCity());
            } else {
                mTvTime.setText(picDetail.getCity() + "   截止：" + DateTimeUitl.getTime(String.valueOf(picDetail.getEnd_time())));
            }

            // colour holds comma-separated colours, and the first two become the gradient start
            // and end; each must be a format Color.parseColor accepts, and at least two entries
            // are needed.
            String[] colors = picDetail.getColour().split(",");
            mBtnType.setText(picDetail.getType());
            mBtnType.setShapeGradientOrientation(6)
                    .setShapeGradientStartColor(Color.parseColor(colors[0]))
                    .setShapeGradientEndColor(Color.parseColor(colors[1])).setUseShape();

            // Replaces the whole image grid with this detail's attachments.
            adapter.replaceData(picDetail.getAttach());
            if (picDetail.getIs_collection() == 1) {//0.没收藏
                Drawable collectionDrawable = getResources().getDrawable(R.drawable.video_icon_collection);
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectionDrawable, null, null);
            } else {//未收藏
                Drawable collectionDrawable = getResources().getDrawable(R.drawable.demand_icon_collection_nor);
                mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectionDrawable, null, null);
            }
        }
    }

    @Override
    public void onResume() {
        // Refetches the detail on each resume, but updates only mPicDetail, the collect icon and
        // the apply button; the other views keep the values from topDetailResponse, and errors are
        // ignored.
        super.onResume();
        Map<String, Object> options = new HashMap<>();
        options.put("uid", LoginUtil.getUid());
        options.put("did", mDid);
        addSubscription(MineApiFactory.getOnlineDetail(options).subscribe(new Consumer<OnlineDetailBean>() {
            @Override
            public void accept(OnlineDetailBean onlineDetailBean) throws Exception {
                // Replaces the locally toggled collect flag with the server's state.
                mPicDetail = onlineDetailBean.getData();
                if (onlineDetailBean.getData().getIs_collection() == 1) {
                    Drawable collectionDrawable = getResources().getDrawable(R.drawable.video_icon_collection);
                    mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectionDrawable, null, null);
                } else {
                    Drawable collectionDrawable = getResources().getDrawable(R.drawable.demand_icon_collection_nor);
                    mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null, collectionDrawable, null, null);
                }
                //判断申请
                if (onlineDetailBean.getData().getIs_apply() == 1) {//0.没申请过
                    applyUiChange();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    @Override
    public void commentResponse(CommentBeanZj bean, int page) {
        // Shows the content state before checking the code, so an earlier empty state is cleared
        // whenever a response arrives.
        lay_content.showContent();
        if (bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                for (CommentBeanZj.DataBean dataBean : bean.getData()) {
                    // Every comment is tagged with the publisher's uid so the adapter can compare
                    // comment authors with the demand owner.
                    dataBean.needPublishId = String.valueOf(mPicDetail.getUid());
                }
                // Later pages are appended and advance the counter: with the field at 1, load-more
                // asks for 2, rows come back, and the field becomes 2, so the next request asks
                // for 3. Page 1 replaces the list.
                if (page > 1) {
                    this.page++;
                    commentAdapter.addData(bean.getData());
                    commentAdapter.loadMoreComplete();
                } else {
                    commentAdapter.setNewData(bean.getData());
                }
            } else {
                // An empty page ends load-more; this branch also covers an empty first page.
                commentAdapter.loadMoreEnd(true);
            }
        } else {
            // A failed first page shows the empty-comment layout, while a failed later page only
            // stops load-more.
            if (page == 1) {
                lay_content.showEmpty(R.layout.empty_comment, null);
            } else {
                commentAdapter.loadMoreEnd(true);
            }
        }

    }

    @Override
    public void commentResponse(SimpleResponse simpleResponse, String uid) {
        if (simpleResponse.code == 200) {
            //重新获取评论列表
            page = 1;
            Map<String, Object> options = new HashMap<>();
            options.put("did", mDid);
            options.put("page", page);
            if (LoginUtil.isLogin())
                options.put("uid", LoginUtil.getUid());
            mPresenter.getComment(options, page);

            // The count shown is increased locally by one instead of fetching the detail again.
            mPicDetail.setComment(mPicDetail.getComment() + 1);
            mTvNumComment.setText("" + mPicDetail.getComment());

        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void commentLikeResponse(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            //直接修改界面即可
            CommentBeanZj.DataBean dataBean = commentAdapter.getData().get(mChildPos);
            if (dataBean.getWhatgood() == 0) {
                dataBean.setWhatgood(1);
                dataBean.setGood(dataBean.getGood() + 1);
            } else {
                dataBean.setGood(dataBean.getGood() - 1);
                dataBean.setWhatgood(0);
            }
            commentAdapter.notifyItemChanged(mChildPos);
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void deleteCommentRes(SimpleResponse simpleResponse) {
        if (simpleResponse.code == 200) {
            commentAdapter.remove(mPosition);
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }
}
