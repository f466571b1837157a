/*
 * Shows one post with its text, images or video cover, likers and paged comments, and lets a
 * logged-in user like the post, comment, and reply to, report, copy or like comments. The post id
 * comes from the fragment arguments. onLazyInitView sends the detail request and the page-1
 * comment request, and the presenter answers through the IDetailView callbacks, which fill the
 * views. Shared fields carry state between clicks and replies: mDydetailBean holds the last good
 * detail, page holds the last comment page merged in, and isChild, selectBean and mChildPos
 * remember which comment a dialog or like click concerns until its response arrives.
 */
package com.garteren.uav.module.circletwo.business.dydetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.NineImageAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.CommentDialogClick;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.FriendsVideoActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.circletwo.adapter.RoundHeadAdapter;
import com.garteren.uav.module.circletwo.bean.DyDetailBean;
import com.garteren.uav.module.circletwo.business.notice.LikeListFragment;
import com.garteren.uav.module.hometwo.adapter.VideoCommentAdapter;
import com.garteren.uav.module.hometwo.bean.BaseBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.NineGridView;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 动态详情Fragment
 */
public class DyDetailFragment extends BaseFragment<DyDetailPresenter> implements DyDetailContract.IDetailView, View.OnClickListener {


    private NavigationLayout mNavigation;
    private CircleImageView mImgHead;
    private TextView mTvNick;
    private TextView mTvLocation;
    private ImageView mTvMore;
    private TextView mTvTime;
    private TextView mTvContent;
    private MultipleStatusView lay_content;
    private ImageView mImgZanTop;
    private LinearLayout mTopLay;
    private NineGridView mNineGridView;
    private RelativeLayout mRlPlay;
    private NiceImageView mIvPlayimg;
    private LinearLayout mLayLike;
    private RecyclerView mRlHeadLike;
    private ImageView mImgLikeAll;
    private TextView mTvCommentNum;
    private RecyclerView mRlComment;
    private TextView mEtComment;
    /**
     * Post id from the arguments; it is sent as "cid" in the detail and comment-list requests and
     * passed to the like list screen.
     */
    private String did = "";
    /**
     * Last detail response that had code 200, or null before one arrives; the click handlers and
     * addSecComment check it before reading post fields.
     */
    private DyDetailBean mDydetailBean = null;

    /**
     * Replaced by the post's attach list when an image post is shown.
     */
    private List<String> imgList = new ArrayList<>();
    private NineImageAdapter nineImageAdapter;
    private VideoCommentAdapter commentAdapter = null;
    /**
     * True when the comment dialog was opened from a comment row and false when it was opened from
     * the bottom input; the submit callback reads it to decide whether to send the selected
     * comment author as other_uid.
     */
    private boolean isChild = false;
    /**
     * Comment row last tapped; the menu actions and the reply submit callback read it after the
     * tap.
     */
    private CommentBeanZj.DataBean selectBean;
    /**
     * Menu labels Reply, Report and Copy; their order fixes positions 0, 1 and 2 in the menu's
     * switch.
     */
    private String[] arrList = {"回复", "举报", "复制"};

    /**
     * Stores the id under "did" so that initView can read it back from the arguments.
     */
    public static DyDetailFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("did", cid);
        DyDetailFragment fragment = new DyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last comment page merged into the adapter, starting at 1; load-more asks for page + 1, and
     * page only advances in getCommentResponse once that page arrives with rows, so a failed or
     * empty load leaves it unchanged.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires the arguments set by newInstance.
        did = getArguments().getString("did");
        mNavigation = (NavigationLayout) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(view -> {
            getActivity().finish();
        });
        mImgHead = (CircleImageView) mRootView.findViewById(R.id.img_head);
        mImgHead.setOnClickListener(this::onClick);
        mTvNick = (TextView) mRootView.findViewById(R.id.tv_nick);
        mTvLocation = (TextView) mRootView.findViewById(R.id.tv_location);
        mTvMore = (ImageView) mRootView.findViewById(R.id.tv_more);
        mTvTime = (TextView) mRootView.findViewById(R.id.tv_time);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        lay_content = (MultipleStatusView) mRootView.findViewById(R.id.lay_content);
        mImgZanTop = (ImageView) mRootView.findViewById(R.id.img_zan_top);
        mTopLay = (LinearLayout) mRootView.findViewById(R.id.top_lay);
        mNineGridView = (NineGridView) mRootView.findViewById(R.id.nine_grid_view);
        mRlPlay = (RelativeLayout) mRootView.findViewById(R.id.rl_play);
        mIvPlayimg = (NiceImageView) mRootView.findViewById(R.id.iv_playimg);
        mLayLike = (LinearLayout) mRootView.findViewById(R.id.lay_like);
        mRlHeadLike = (RecyclerView) mRootView.findViewById(R.id.rl_head_like);
        mImgLikeAll = (ImageView) mRootView.findViewById(R.id.img_like_all);
        mTvCommentNum = (TextView) mRootView.findViewById(R.id.tv_comment_num);
        mRlComment = (RecyclerView) mRootView.findViewById(R.id.rl_comment);
        mEtComment = (TextView) mRootView.findViewById(R.id.et_comment);

        // Liker avatars scroll in a single horizontal row.
        mRlHeadLike.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        mTvMore.setVisibility(View.GONE);

        mImgZanTop.setVisibility(View.VISIBLE);
        mImgZanTop.setOnClickListener(this);
        mImgLikeAll.setOnClickListener(this);
        mNineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View view) {
                // The grid can be tapped before the detail arrives, so the big-picture viewer
                // opens only once attach data exists; position selects the starting image.
                if (mDydetailBean != null && mDydetailBean.getData().getAttach() != null) {
                    LoginUtil.showBigpicList(mContext, mDydetailBean.getData().getAttach(), position);
                }

            }
        });

        // Turns off the comment list's own vertical scrolling.
        mRlComment.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        commentAdapter = new VideoCommentAdapter();
        mRlComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (LoginUtil.isLogin()) {
                // Set as soon as a row is tapped, whichever menu item is chosen afterwards; only
                // the bottom comment input sets it back to false.
                isChild = true;

                selectBean = commentAdapter.getData().get(position);
                new NormalSelectionDialog.Builder(mContext)
                        .setlTitleVisible(false)
                        .setItemHeight(44)
                        .setItemWidth(0.9f)
                        .setItemTextSize(14)
                        .setCancelTextColor(getResources().getColor(R.color.black_28))
                        .setCancleButtonText(getResources().getString(R.string.cancel))
                        .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                            @Override
                            public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0://回复
                                        showCommentDialog(selectBean.getNickname());
                                        break;
                                    case 1://举报
                                        Bundle bundle = new Bundle();
                                        bundle.putString("module", "7");
                                        // Reports the tapped comment by its c_cid.
                                        bundle.putString("p_id", selectBean.getC_cid());//被举报对象的id
                                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 2://复制
                                        Utils.copyText(getActivity(), selectBean.getText());
                                        break;
                                }
                            }
                        })

                        .setCanceledOnTouchOutside(true)
                        .build()
                        .setDatas(Arrays.asList(arrList))
                        .show();

            } else {
                IntentUtil.goToLogin(getActivity());
            }
        });
        // Requests the next page without a uid and passes page + 1 as the index, so
        // getCommentResponse appends the rows; for example, with page at 2 this asks for page 3,
        // and page becomes 3 only if rows return.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("page", page + 1);
                map.put("cid", did);
                mPresenter.getComment(map, page + 1);
            }
        }, mRlComment);
        // The like icon and the count text do the same thing: send type 1 (like) when the row's
        // whatgood is 0, otherwise type 2 (unlike), and store the row index in mChildPos so
        // commentLikeResult can update that row.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginUtil.isLogin()) {
                if (R.id.img_zan == view.getId()) {
                    mChildPos = position;
                    Map<String, Object> map = new HashMap<String, Object>();
                    int type = 2;
                    if (commentAdapter.getData().get(position).getWhatgood() == 0) {
                        type = 1;
                    }
                    map.put("c_cid", commentAdapter.getData().get(position).getC_cid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.dyCommentLike(map, type);
                } else if (R.id.tv_number == view.getId()) {
                    mChildPos = position;
                    Map<String, Object> map = new HashMap<String, Object>();
                    int type = 2;
                    if (commentAdapter.getData().get(position).getWhatgood() == 0) {
                        type = 1;
                    }
                    map.put("c_cid", commentAdapter.getData().get(position).getC_cid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.dyCommentLike(map, type);
                }
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        });
        mRlPlay.setOnClickListener(this);
        mEtComment.setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cid", did);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        mPresenter.requestHomeData(map);
        Map<String, Object> cmap = new HashMap<String, Object>();
        cmap.put("page", page);
        cmap.put("cid", did);
        if (LoginUtil.isLogin()) {
            cmap.put("uid", LoginUtil.getUid());
        }
        mPresenter.getComment(cmap, page);

    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_dy_detail;
    }

    @Override
    protected DyDetailPresenter getPresenter() {
        return new DyDetailPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Handlers that read post fields also require mDydetailBean, so taps on the avatar, video
        // or top like icon do nothing before the detail loads.
        if (R.id.img_head == v.getId() && mDydetailBean != null) {
            IntentUtil.getOtherIntent(getActivity(), String.valueOf(mDydetailBean.getData().getUid()));
        } else if (R.id.img_like_all == v.getId()) {
            start(LikeListFragment.newInstance(did));
        } else if (R.id.rl_play == v.getId() && mDydetailBean != null) {
            Intent intent = new Intent(getActivity(), FriendsVideoActivity.class);
            intent.putExtra("vid", mDydetailBean.getData().getVideo_id());
            // The first attach entry goes along as the video cover URL, but only when the list is
            // non-empty.
            if (mDydetailBean.getData().getAttach() != null && mDydetailBean.getData().getAttach().size() > 0) {
                intent.putExtra("imgurl", mDydetailBean.getData().getAttach().get(0));
            }
            startActivity(intent);
        } else if (R.id.et_comment == v.getId()) {
            if (LoginUtil.isLogin()) {
                // The bottom input always starts a top-level comment, so no other_uid is sent.
                isChild = false;
                showCommentDialog("");

            } else {
                IntentUtil.goToLogin(getActivity());
            }
        } else if (R.id.img_zan_top == v.getId() && mDydetailBean != null) {
            if (LoginUtil.isLogin()) {
                Map<String, Object> cmap = new HashMap<String, Object>();
                // Type 1 likes the post when is_good is 0, and type 2 unlikes it; likeResult flips
                // is_good so that the next tap sends the opposite type.
                int type = 2;
                if (mDydetailBean.getData().getIs_good() == 0) {
                    type = 1;
                }
                cmap.put("cid", mDydetailBean.getData().getCid());
                cmap.put("uid", LoginUtil.getUid());
                cmap.put("type", type);
                mPresenter.dyLike(cmap, type);
            } else {
                IntentUtil.goToLogin(getActivity());
            }

        }
    }

    /**
     * Comment row index set by the last like click and read by commentLikeResult to pick the row
     * to update.
     */
    private int mChildPos;

    /**
     * nick is passed to the dialog with isChild and is empty for top-level comments; the submit
     * callback checks isChild when the user submits, not when the dialog opens.
     */
    private void showCommentDialog(String nick) {
        DialogUtil.showCommentDialog(getActivity(), isChild, nick, new CommentDialogClick() {
            @Override
            public void onItemChildClick(String edContent) {
                if (isChild) {
                    addSecComment(edContent, selectBean.getUid());
                } else {
                    addSecComment(edContent, "");
                }

            }
        }).show();
    }

    /**
     * Does nothing before the detail loads because the post id is taken from mDydetailBean.
     * other_uid is added only for a non-empty uid: a reply to a comment by user 42 sends
     * other_uid=42, while a top-level comment omits the key.
     */
    private void addSecComment(String content, String uid) {
        if (mDydetailBean == null) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cid", mDydetailBean.getData().getCid());
        map.put("uid", LoginUtil.getUid());
        map.put("text", content);
        if (!Utils.isNullString(uid)) {
            map.put("other_uid", uid);
        }
        mPresenter.addComment(map);
    }

    @Override
    public void detailResponse(DyDetailBean dyDetailBean) {
        // Responses with any other code are ignored and leave the views and the stored bean
        // unchanged.
        if (dyDetailBean.getCode() == 200) {
            mDydetailBean = dyDetailBean;


            DyDetailBean.DataBean bean = dyDetailBean.getData();
            if (!Utils.isNullString(bean.getText())) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(bean.getText());
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            // Shows shops_img when present and otherwise falls back to create_img in the same
            // view.
            if (!Utils.isNullString(bean.shops_img)) {
                GlideUtil.loadSimpleNoCrop(mContext, bean.shops_img, (ImageView) mRootView.findViewById(R.id.img_shop_auth));
            } else {
                GlideUtil.loadSimpleNoCrop(mContext, bean.create_img, (ImageView) mRootView.findViewById(R.id.img_shop_auth));
            }
            GlideUtil.load(mContext, bean.getFlying_img(), (ImageView) mRootView.findViewById(R.id.img_auth));

            if (bean.getLike_arr() != null && bean.getLike_arr().size() > 0) {
                RoundHeadAdapter headAdapter = new RoundHeadAdapter();
                mRlHeadLike.setAdapter(headAdapter);
                headAdapter.setOnItemClickListener((adapter, view, position) -> {
                    IntentUtil.getOtherIntent(getActivity(), String.valueOf(headAdapter.getData().get(position).getOther_uid()));
                });
                mLayLike.setVisibility(View.VISIBLE);
                // When the like count is above 8, only the first seven liker entries are shown;
                // for example, good=12 shows seven avatars, while good=5 shows the whole like_arr.
                if (bean.getGood() > 8) {
                    headAdapter.replaceData(bean.getLike_arr().subList(0, 7));
                } else {
                    headAdapter.replaceData(bean.getLike_arr());
                }

            } else {
                mLayLike.setVisibility(View.GONE);
            }
            // Type 1 shows the video cover and type 0 shows the image grid; any other type leaves
            // both views as they were.
            switch (bean.getType()) {
                case 1://视频
                    mRlPlay.setVisibility(View.VISIBLE);
                    mNineGridView.setVisibility(View.GONE);
                    if (bean.getAttach() != null && bean.getAttach().size() > 0) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .override(360, 600);
                        Glide.with(mContext).load(bean.getAttach().get(0)).apply(options).into(mIvPlayimg);
                    }
                    break;
                case 0://图片
                    mRlPlay.setVisibility(View.GONE);
                    mNineGridView.setVisibility(View.VISIBLE);
                    // The grid is given the post's image width and height for single-image layout
                    // before its adapter is set.
                    mNineGridView.setSingleImageSize(bean.getImg_width(), bean.getImg_height());
                    imgList = bean.getAttach();
                    nineImageAdapter = new NineImageAdapter(mContext, imgList);
                    mNineGridView.setAdapter(nineImageAdapter);
                    break;
            }
            // A filled icon shows when is_good is 1, and an outline icon shows otherwise.
            GlideUtil.load(mContext, (bean.getIs_good() == 1 ? R.drawable.dynamic_details_icon_zan : R.drawable.dynamic_details_icon_zan_nor), mImgZanTop);

            mTvCommentNum.setText(bean.getComment() + "");
            GlideUtil.loadhead(mContext, bean.getAvatar(), mImgHead);
            mTvNick.setText(bean.getNickname());
            if (Utils.isNullString(bean.getAddress())) {
                mTvLocation.setVisibility(View.GONE);
            } else {
                mTvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setText(bean.getAddress());
            }
            // The numeric time is turned into a string before DateTimeUitl formats it.
            mTvTime.setText(DateTimeUitl.getStandardDate(String.valueOf(bean.getTime())));
        }
    }

    @Override
    public void getCommentResponse(CommentBeanZj dyDetailBean, int index) {
        // Switches to content first, so a later empty state only comes from the failure branch
        // below.
        lay_content.showContent();
        if (dyDetailBean.getCode() == 200) {
            if (dyDetailBean.getData() != null && dyDetailBean.getData().size() > 0) {
                // Index 1 replaces the list and leaves page alone; a higher index appends rows and
                // advances page, for example from page 2 to 3 when index 3 returns rows.
                if (index > 1) {
                    page++;
                    commentAdapter.addData(dyDetailBean.getData());
                    commentAdapter.loadMoreComplete();
                } else {
                    commentAdapter.replaceData(dyDetailBean.getData());
                }
            } else {
                // An empty result ends load-more for both first and later pages, so an empty first
                // page keeps whatever rows the list already holds.
                commentAdapter.loadMoreEnd();
            }
        } else {
            // On a failed first page the empty comment layout is shown, while a failed later page
            // only stops load-more.
            if (index == 1) {
                lay_content.showEmpty(R.layout.empty_comment, null);
            } else {
                commentAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void commentResponse(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            // After a comment is posted, page resets to 1 and the first page reloads, replacing
            // the list so the new comment appears; this reload carries no uid.
            page = 1;
            Map<String, Object> cmap = new HashMap<String, Object>();
            cmap.put("page", page);
            cmap.put("cid", did);
            mPresenter.getComment(cmap, page);
        } else {
            ToastUtils.showShort(baseBean.getMsg());
        }

    }

    @Override
    public void likeResult(SimpleResponse dyDetailBean, int type) {
        if (dyDetailBean.code == 200) {
            // Uses the type that was sent, not the current is_good, to set the stored state and
            // the icon; this relies on mDydetailBean having been loaded when the like was sent.
            if (type == 1) {
                mDydetailBean.getData().setIs_good(1);
                mImgZanTop.setImageResource(R.drawable.dynamic_details_icon_zan);
            } else {
                mDydetailBean.getData().setIs_good(0);
                mImgZanTop.setImageResource(R.drawable.dynamic_details_icon_zan_nor);

            }
        } else {
            ToastUtils.showShort(dyDetailBean.msg);
        }

    }

    @Override
    public void commentLikeResult(SimpleResponse dyDetailBean, int type) {
        if (dyDetailBean.code == 200) {
            // Toggles the row stored in mChildPos based on its current whatgood rather than on
            // type, and adjusts its count by one: for example, whatgood 0 with good 4 becomes 1
            // and 5. notifyItemChanged then redraws only that row.
            CommentBeanZj.DataBean bean = commentAdapter.getData().get(mChildPos);
            if (bean.getWhatgood() == 0) {
                bean.setWhatgood(1);
                bean.setGood(bean.getGood() + 1);
            } else {
                bean.setGood(bean.getGood() - 1);
                bean.setWhatgood(0);
            }
            commentAdapter.notifyItemChanged(mChildPos);
        } else {
            ToastUtils.showShort(dyDetailBean.msg);
        }

    }

}
