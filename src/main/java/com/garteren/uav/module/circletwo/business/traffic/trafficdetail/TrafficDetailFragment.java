/*
 * Shows one traffic post, looked up by the id passed to newInstance. The page has the author
 * header, either a video cover or an image grid, shot details, a follow button and a paged comment
 * list. onLazyInitView asks the presenter for the detail and the first comment page, and the
 * presenter's callbacks fill the views and cache the detail in mDydetailBean. User actions
 * (follow, like, comment, report, share, delete, ping) build parameter maps for the presenter, and
 * the matching result callbacks patch the cached beans and views in place. The fields page,
 * isChild, selectBean and mChildPos carry state from each request to its result.
 */
package com.garteren.uav.module.circletwo.business.traffic.trafficdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.adapter.NineImageAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.CommentDialogClick;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.FriendsVideoActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.circletwo.bean.TrafficDetailBean;
import com.garteren.uav.module.circletwo.business.traffic.RoadTrafficListFragment;
import com.garteren.uav.module.hometwo.adapter.VideoCommentAdapter;
import com.garteren.uav.module.hometwo.bean.BaseBean;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.NineGridView;
import com.rayhahah.dialoglib.CustomDialog;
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
 * Acts as the presenter's view callback target and as the click listener for the header, play box,
 * comment box and follow button.
 */
public class TrafficDetailFragment extends BaseFragment<TrafficDetailPresenter> implements TrafficDetailContract.IDetailView, View.OnClickListener {

    /**
     * Post id read from the arguments in initView, and sent as "tid" with the detail, comment,
     * posting and delete requests.
     */
    private String did = "";
    private NavigationLayout mNavigation;
    private NiceImageView mImgHead;
    private TextView mTvNick;
    private TextView mTvTime;
    private TextView mTvContent;
    private LinearLayout mTopLay;
    private NineGridView mNineGridView;
    private RelativeLayout mRlPlay;
    private NiceImageView mIvPlayimg;
    private TextView mTvTimeRoad;
    private TextView mTvRoad;
    private TextView mTvType;
    private TextView mTvCommentNum;
    private RecyclerView mRlComment;
    private TextView mEtComment;
    private SuperButton btnAttention;

    /**
     * Stays null until a detail response with code 200 arrives, and onClick and showMore return
     * early while it is null.
     */
    private TrafficDetailBean mDydetailBean = null;
    private NineImageAdapter nineImageAdapter;
    private List<String> imgList = new ArrayList<>();
    private VideoCommentAdapter commentAdapter = null;
    /**
     * True when the comment dialog was opened from a tapped comment (a reply) and false when
     * opened from the comment box; it is read when the text is submitted.
     */
    private boolean isChild = false;
    /**
     * The comment tapped last, which supplies the reply target uid, the reported comment id and
     * the text to copy.
     */
    private CommentBeanZj.DataBean selectBean;
    /**
     * The order must match the indices 0, 1 and 2 handled in the item dialog's switch: reply,
     * report, copy.
     */
    private String[] arrList = {"回复", "举报", "复制"};
    private CustomDialog customDialog;
    /**
     * Last comment page loaded; load-more asks for page + 1 and the counter only advances when
     * that page comes back non-empty, and it is reset to 1 after a comment is posted.
     */
    private int page = 1;
    /**
     * Row of the pending like request; commentLikeResult reads it, so a second tap before the
     * first result arrives retargets that result.
     */
    private int mChildPos;

    /**
     * Keeps the id in the fragment arguments rather than a field, so initView can read it back
     * from there.
     */
    public static TrafficDetailFragment newInstance(String did) {
        Bundle args = new Bundle();
        args.putString("did", did);
        TrafficDetailFragment fragment = new TrafficDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_raod_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Needs arguments set by newInstance, because they are read here without a null check.
        did = getArguments().getString("did");
        mNavigation = (NavigationLayout) mRootView.findViewById(R.id.navigation);
        // Assigns the inherited status view that getCommentResponse switches between its content
        // and empty states.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        mNavigation.setLeftClick(view ->{
            getActivity().finish();
        });

        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMore();
            }
        });

        mImgHead = (NiceImageView) mRootView.findViewById(R.id.img_head);
        mImgHead.setOnClickListener(this::onClick);
        mTvNick = (TextView) mRootView.findViewById(R.id.tv_nick);
        mTvTime = (TextView) mRootView.findViewById(R.id.tv_time);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        mTopLay = (LinearLayout) mRootView.findViewById(R.id.top_lay);
        mNineGridView = (NineGridView) mRootView.findViewById(R.id.nine_grid_view);

        mRlPlay = (RelativeLayout) mRootView.findViewById(R.id.rl_play);
        mIvPlayimg = (NiceImageView) mRootView.findViewById(R.id.iv_playimg);
        mTvTimeRoad = (TextView) mRootView.findViewById(R.id.tv_time_road);

        mTvRoad = (TextView) mRootView.findViewById(R.id.tv_road);
        mTvRoad.setOnClickListener(this::onClick);

        mTvType = (TextView) mRootView.findViewById(R.id.tv_type);
        mTvCommentNum = (TextView) mRootView.findViewById(R.id.tv_comment_num);
        mRlComment = (RecyclerView) mRootView.findViewById(R.id.rl_comment);

        mEtComment = (TextView) mRootView.findViewById(R.id.et_comment);
        btnAttention = (SuperButton) mRootView.findViewById(R.id.btn_attention);

        mNineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View view) {
                // Does nothing until the detail has loaded with attachments; the tapped position
                // is passed on so the viewer opens on that image.
                if (mDydetailBean != null && mDydetailBean.getData().getAttach() != null)
                    LoginUtil.showBigpicList(mContext, mDydetailBean.getData().getAttach(), position);
            }
        });
        btnAttention.setOnClickListener(this);

        mRlComment.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // the comment list does not scroll on its own
                return false;
            }
        });
        commentAdapter = new VideoCommentAdapter();
        mRlComment.setAdapter(commentAdapter);
        // Needs a logged-in user, and otherwise goes to login; isChild and selectBean are set
        // before the dialog opens so that a reply chosen in it knows its target.
        commentAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (LoginUtil.isLogin()) {

                isChild = true;
                selectBean = (CommentBeanZj.DataBean) commentAdapter.getData().get(position);

                NormalSelectionDialog.Builder builder = new NormalSelectionDialog.Builder(mContext)
                        .setlTitleVisible(false)
                        .setItemHeight(44)
                        .setItemWidth(0.9f)
                        .setItemTextSize(14)
                        .setCancelTextColor(getResources().getColor(R.color.black_28))
                        .setCancleButtonText(getResources().getString(R.string.cancel))
                        .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                            @Override
                            public void onItemClick(NormalSelectionDialog dialog, View view, int which) {
                                // Dismisses first, so the comment dialog or report screen does not
                                // open on top of this menu.
                                dialog.dismiss();
                                switch (which) {
                                    case 0:
                                        showCommentDialog(selectBean.getNickname());
                                        break;
                                    case 1:
                                        Bundle bundle = new Bundle();
                                        // Module "10" marks a comment report, while the post
                                        // itself is reported from showMore with module "9".
                                        bundle.putString("module", "10");
                                        bundle.putString("p_id", selectBean.getT_cid());
                                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 2:
                                        Utils.copyText(getActivity(), selectBean.getText());
                                        break;
                                }
                            }
                        })
                        .setCanceledOnTouchOutside(true);
                NormalSelectionDialog dialog = builder.build();
                dialog.setDatas(Arrays.asList(arrList));
                dialog.show();
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        });

        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page without advancing the counter; getCommentResponse
                // advances it only when that page has data.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("page", page + 1);
                map.put("tid", did);
                if (LoginUtil.isLogin())
                    map.put("uid", LoginUtil.getUid());
                mPresenter.getComment(map, page + 1);
            }
        }, mRlComment);

        commentAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (LoginUtil.isLogin()) {
                // Tapping the like icon and tapping the count run the same request. Type 1 likes a
                // comment whose whatgood is 0, and type 2 undoes a like, so whatgood 1 gives type
                // 2.
                if (R.id.img_zan == view.getId()) {
                    mChildPos = position;
                    Map<String, Object> map = new HashMap<String, Object>();
                    int type = 1;
                    if (((CommentBeanZj.DataBean) commentAdapter.getData().get(position)).getWhatgood() != 0) {
                        type = 2;
                    }
                    map.put("t_cid", ((CommentBeanZj.DataBean) commentAdapter.getData().get(position)).getT_cid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.dyCommentLike(map, type);
                } else if (R.id.tv_number == view.getId()) {
                    mChildPos = position;
                    Map<String, Object> map = new HashMap<String, Object>();
                    int type = 1;
                    if (((CommentBeanZj.DataBean) commentAdapter.getData().get(position)).getWhatgood() != 0) {
                        type = 2;
                    }
                    map.put("t_cid", ((CommentBeanZj.DataBean) commentAdapter.getData().get(position)).getT_cid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    mPresenter.dyCommentLike(map, type);
                } else if (R.id.img_head == view.getId()) {
                    // The avatar in a comment row opens that commenter's profile.
                    IntentUtil.getOtherIntent(getActivity(), ((CommentBeanZj.DataBean) commentAdapter.getData().get(position)).getUid());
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
        // Sends two requests one after the other, the detail and comment page 1; each result
        // arrives through its own callback, detailResponse or getCommentResponse.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tid", did);
        if (LoginUtil.isLogin())
            map.put("uid", LoginUtil.getUid());
        mPresenter.requestHomeData(map);

        Map<String, Object> mapComment = new HashMap<String, Object>();
        mapComment.put("page", page);
        mapComment.put("tid", did);
        if (LoginUtil.isLogin())
            mapComment.put("uid", LoginUtil.getUid());
        mPresenter.getComment(mapComment, page);
    }

    @Override
    protected TrafficDetailPresenter getPresenter() {
        return new TrafficDetailPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Until the detail loads, only the comment box passes this guard, because every other
        // branch reads mDydetailBean.
        if (mDydetailBean == null && R.id.et_comment != v.getId()) return;
        if (R.id.tv_road == v.getId()) {
            // Opens the list for this post's road, passing its road id and name.
            start(RoadTrafficListFragment.newInstance(mDydetailBean.getData().getRid(), mDydetailBean.getData().getName()));
        } else if (R.id.img_head == v.getId()) {
            IntentUtil.getOtherIntent(getActivity(), String.valueOf(mDydetailBean.getData().getUid()));
        } else if (R.id.rl_play == v.getId()) {
            Intent playIntent = new Intent(getActivity(), FriendsVideoActivity.class);
            playIntent.putExtra("vid", mDydetailBean.getData().getVideo_id());
            // Passes the first attachment as the video's cover image when there is one.
            if (mDydetailBean.getData().getAttach() != null && mDydetailBean.getData().getAttach().size() > 0) {
                playIntent.putExtra("imgurl", mDydetailBean.getData().getAttach().get(0));
            }
            startActivity(playIntent);
        } else if (R.id.et_comment == v.getId()) {
            if (LoginUtil.isLogin()) {
                // Clears the reply flag so the text is posted as a top-level comment with no
                // other_uid.
                isChild = false;
                showCommentDialog("");
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        } else if (R.id.btn_attention == v.getId()) {
            if (LoginUtil.isLogin()) {
                Map<String, Object> map = new HashMap<String, Object>();
                int type = 1;
                // Type 1 follows when is_follow is 0 and type 2 unfollows otherwise;
                // attentionResult uses the same type to set the new state.
                if (mDydetailBean.getData().getIs_follow() == 0) {
                    type = 1;
                } else {
                    type = 2;
                }
                map.put("other_uid", mDydetailBean.getData().getUid());
                map.put("uid", LoginUtil.getUid());
                map.put("type", type);
                mPresenter.dyAttention(map, type);
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        }
    }

    /**
     * Posts a comment on this post; other_uid is added only for a non-empty target uid, so a
     * top-level comment passes "" and sends none.
     */
    private void addSecComment(String comment, String childPid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tid", did);
        map.put("uid", LoginUtil.getUid());
        map.put("text", comment);
        if (!Utils.isNullString(childPid))
            map.put("other_uid", childPid);
        mPresenter.addComment(map);
    }

    /**
     * The callback checks isChild when the text is submitted, not when the dialog opens, and takes
     * the reply target from selectBean.
     */
    private void showCommentDialog(String toName) {
        DialogUtil.showCommentDialog(getActivity(), isChild, toName, new CommentDialogClick() {
            @Override
            public void onItemChildClick(String string) {
                if (isChild) {
                    addSecComment(string, selectBean.getUid());
                } else
                    addSecComment(string, "");
            }
        }).show();
    }

    @Override
    public void detailResponse(TrafficDetailBean dydetailBean) {
        // Any code other than 200 leaves the views and the cached detail unchanged.
        if (dydetailBean.getCode() == 200) {
            mDydetailBean = dydetailBean;
            TrafficDetailBean.DataBean data = dydetailBean.getData();
            mTvRoad.setText("拍摄地点：" + data.getName());
            mTvType.setText("拍摄器材：" + data.getShot());

            mTvTimeRoad.setText("拍摄时间：" + DateTimeUitl.getStandardDate(String.valueOf(data.getCreate_time())));
            if (!Utils.isNullString(data.getText())) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(data.getText());
            } else {
                mTvContent.setVisibility(View.GONE);
            }

            GlideUtil.load(mContext, data.getFlying_img(), (ImageView) mRootView.findViewById(R.id.img_auth));

            // A post with a video id shows the play box with the first attachment as its cover,
            // cropped to 360 by 600, and hides the grid; otherwise the grid shows the attachments.
            if (!Utils.isNullString(data.getVideo_id())) {
                mRlPlay.setVisibility(View.VISIBLE);
                mNineGridView.setVisibility(View.GONE);
                if (data.getAttach() != null && data.getAttach().size() > 0) {
                    RequestOptions options = new RequestOptions().centerCrop()
                            .override(360, 600);
                    Glide.with(mContext).load(data.getAttach().get(0)).apply(options).into(mIvPlayimg);
                }
            } else {
                mRlPlay.setVisibility(View.GONE);
                mNineGridView.setVisibility(View.VISIBLE);
                // The grid's single-image size comes from the dimensions in the response.
                mNineGridView.setSingleImageSize(data.getImg_width(), data.getImg_height());
                imgList = data.getAttach();
                nineImageAdapter = new NineImageAdapter(mContext, imgList);
                mNineGridView.setAdapter(nineImageAdapter);
            }

            // Uses the same label and colours that attentionResult applies after a follow change,
            // so both paths give the button the same look.
            if (data.getIs_follow() == 1) {
                btnAttention.setTextColor(0xffb5b5b5);
                btnAttention.setText("已关注");
                btnAttention.setShapeSolidColor(0xfff2f3f5).setUseShape();
            } else {
                btnAttention.setTextColor(0xffffffff);
                btnAttention.setText("关注");
                btnAttention.setShapeSolidColor(0xffa2c156).setUseShape();
            }
            mTvCommentNum.setText("" + data.getComment());
            GlideUtil.loadhead(mContext, data.getAvatar(), mImgHead);
            mTvNick.setText(data.getNickname());
            // Sets one name colour for accounts with is_off 1 and another for all others.
            mTvNick.setTextColor(data.getIs_off() == 1 ? 0xffff5b5b : 0xff222222);
            mTvTime.setText(DateTimeUitl.getStandardDate(String.valueOf(data.getCreate_time())));


            // The second line shows the fixed label when is_off is 1, "job | lvl" when both are
            // set, and otherwise the two joined with nothing between them; for example, an empty
            // lvl and a job "A" give "A".
            if (data.getIs_off() == 1) {
                mTvTime.setText("官方已认证");
            } else if (!Utils.isNullString(data.getJob()) && !Utils.isNullString(data.getLvl())) {
                mTvTime.setText(data.getJob() + " | " + data.getLvl());
            } else {
                mTvTime.setText(data.getLvl() + data.getJob());
            }
        }
    }

    @Override
    public void getCommentResponse(CommentBeanZj dataBean, int page) {
        // Shows the content first, so an earlier empty state is cleared before the list is
        // updated.
        mLayoutStatusView.showContent();
        if (dataBean.getCode() == 200) {
            if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                // Example: with page at 1, load-more asks for page 2; if it has items, this.page
                // becomes 2 and the rows are appended, and if it is empty, loading ends. A failed
                // page 1 shows the empty view.
                if (page > 1) {
                    this.page++;
                    commentAdapter.addData(dataBean.getData());
                    commentAdapter.loadMoreComplete();
                } else {
                    // A first page replaces the list, which also happens after posting, when page
                    // is reset.
                    commentAdapter.setNewData(dataBean.getData());
                }
            } else {
                commentAdapter.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                mLayoutStatusView.showEmpty();
            } else {
                commentAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void commentResponse(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            // After posting, reloads comment page 1 from the start and bumps the cached comment
            // count by one locally, without fetching the detail again.
            page = 1;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("page", page);
            map.put("tid", did);
            if (LoginUtil.isLogin())
                map.put("uid", LoginUtil.getUid());
            mPresenter.getComment(map, page);

            if (mDydetailBean != null) {
                mDydetailBean.getData().setComment(mDydetailBean.getData().getComment() + 1);
                mTvCommentNum.setText(mDydetailBean.getData().getComment() + "");
            }
        } else {
            ToastUtils.showShort(baseBean.getMsg());
        }
    }

    @Override
    public void attentionResult(SimpleResponse simpleBean, int type) {
        if (simpleBean.code == 200) {
            // The type sent with the request decides the new state: 1 marks the author followed
            // and 2 unfollowed.
            if (type == 1) {
                mDydetailBean.getData().setIs_follow(1);
                btnAttention.setText("已关注");
                btnAttention.setTextColor(getResources().getColor(R.color.grey_b5));
                btnAttention.setShapeSolidColor(0xfff2f3f5).setUseShape();
            } else {
                mDydetailBean.getData().setIs_follow(0);
                btnAttention.setText("关注");
                btnAttention.setTextColor(getResources().getColor(R.color.white));
                btnAttention.setShapeSolidColor(0xffa2c156).setUseShape();
            }
        } else {
            ToastUtils.showShort(simpleBean.msg);
        }
    }

    @Override
    public void commentLikeResult(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            // Toggles the row locally rather than reloading; for example, good 5 with whatgood 0
            // becomes good 6 with whatgood 1, and a second success brings it back.
            CommentBeanZj.DataBean dataBean = commentAdapter.getData().get(mChildPos);
            if (dataBean.getWhatgood() == 0) {
                dataBean.setWhatgood(1);
                dataBean.setGood(dataBean.getGood() + 1);
            } else {
                dataBean.setGood(dataBean.getGood() - 1);
                dataBean.setWhatgood(0);
            }
            // Redraws only the affected row.
            commentAdapter.notifyItemChanged(mChildPos);
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void pingResult(SimpleResponse simpleResponse) {
        // On success it sends MessageEvent(21) and closes the screen, the same as a successful
        // delete below; a failure only shows the server message.
        if (simpleResponse.code == 200) {
            EventBusUtil.sendEvent(new MessageEvent(21));
            getActivity().finish();
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void deleteResult(SimpleResponse simpleResponse) {
        // Same success path as pingResult: it sends MessageEvent(21) and finishes the activity.
        if (simpleResponse.code == 200) {
            EventBusUtil.sendEvent(new MessageEvent(21));
            getActivity().finish();
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    /**
     * Shared by the share, ping and delete entries of the dialog built in showMore, which assigns
     * customDialog before any of them can be clicked.
     */
    private View.OnClickListener moreDialogClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            customDialog.dismiss();
            if (R.id.tv_share == v.getId()) {
                // Shares the post's link, id and text, with the first attachment as the image when
                // there is one and an empty image otherwise.
                TrafficDetailBean.DataBean data = mDydetailBean.getData();
                    ShareBean shareBean;
                    if (data.getAttach() != null && data.getAttach().size() > 0) {
                        shareBean = new ShareBean("http://m.share-portal.example/share/traffic-detail.html?tid=" + data.getTid(),
                                String.valueOf(data.getTid()),  data.getAttach().get(0), data.getText(), "航拍网路况", 7);
                    } else {
                        shareBean = new ShareBean("http://m.share-portal.example/share/traffic-detail.html?tid=" + data.getTid(),
                                String.valueOf(data.getTid()), "", data.getText(), "航拍网路况", 7);
                    }

                    ShareUtils.shareWithChat(mImgHead, getActivity(), shareBean);
            } else if (R.id.tv_ping == v.getId()) {
                // Sends the post id as "artid" along with the current user's uid and fixed type
                // and status values.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("artid", mDydetailBean.getData().getTid());
                map.put("uid", LoginUtil.getUid());
                map.put("type", 4);
                map.put("status", "1");
                mPresenter.dyPing(map);
            } else if (R.id.tv_delete == v.getId()) {
                // Asks to delete this post for the current user; the screen closes in
                // deleteResult.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("uid", LoginUtil.getUid());
                map.put("tid", mDydetailBean.getData().getTid());
                mPresenter.dyDelete(map);
            }

        }
    };

    /**
     * Needs the loaded detail. The logged-in uid is compared as a string with the author's uid, so
     * the author sees the lay_mine section and everyone else sees lay_other.
     */
    private void showMore() {
        if (mDydetailBean == null) return;
        View view = View.inflate(getActivity(), R.layout.dialog_dongtai_item_more, null);
        TextView deleteView = (TextView) view.findViewById(R.id.tv_delete);
        if (LoginUtil.getUid().equals(String.valueOf(mDydetailBean.getData().getUid()))) {
            view.findViewById(R.id.lay_other).setVisibility(View.GONE);
            view.findViewById(R.id.lay_mine).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.lay_other).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lay_mine).setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(moreDialogClick);
        view.findViewById(R.id.tv_share).setOnClickListener(moreDialogClick);
        // Reports the post itself with module "9" and the post id, then closes the menu.
        view.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("module", "9");
                bundle.putString("p_id", String.valueOf(mDydetailBean.getData().getTid()));
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                customDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ping).setOnClickListener(moreDialogClick);

        // A new dialog is built each time and kept in a field so that the click handlers can
        // dismiss it.
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(0.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }

}
