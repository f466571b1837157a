/*
 * Shows one question with its header details and a paged list of answers. A logged-in user can
 * post answers, like or unlike them, report one, share the question or block it. Requests go
 * through AskDetailPresenter and return through the IDetailView callbacks, which update the views
 * and the adapter. The question id arrives in the "aid" argument. Three fields carry state between
 * calls: page is the last answer page loaded with rows, mChildPos is the row a like request is
 * for, and dataBean holds the question once its details load, which the share and block actions
 * read.
 */
package com.garteren.uav.module.infomation.business.adkdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.CommentDialogClick;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.infomation.adapter.AnswerAdapter;
import com.garteren.uav.module.infomation.bean.AnswerListBean;
import com.garteren.uav.module.infomation.bean.AskDetailBean;
import com.garteren.uav.module.infomation.business.commentdetail.CommentDetailFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AskDetailFragment extends BaseFragment<AskDetailPresenter> implements AskDetailContract.IDetailView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private NavigationLayout mNavigation;
    private TextView mTvTitle;
    private TextView mTvContent;
    private CircleImageView mImgHead;
    private TextView mTvNick;
    private ImageView mImgSign;
    private TextView mTvTime;
    private TextView mTvNumber;
    private RecyclerView mRlAnswer;
    private TextView mEtComment;
    private CustomDialog customDialog;
    /**
     * Question id read from the arguments in initView; it is sent as qid with every answer request
     * and given to getTopData.
     */
    private int aid;
    /**
     * Last answer page shown; it starts at 1, is advanced only when a later page returns rows, and
     * is reset to 1 after an answer is posted.
     */
    private int page = 1;
    private AnswerAdapter answerAdapter;
    /**
     * Question details from the last code-200 reply to topResponse; it is null until then and is
     * read by the share and block menu actions.
     */
    private AskDetailBean.DataBean dataBean = null;
    private CustomDialog reportDialog;

    /**
     * Stores the question id under "aid", which initView reads back.
     */
    public static AskDetailFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("aid", id);
        AskDetailFragment recommendInfoFragment = new AskDetailFragment();
        recommendInfoFragment.setArguments(bundle);
        return recommendInfoFragment;
    }

   
    @Override
    public void initView(Bundle savedInstanceState) {
        aid = getArguments().getInt("aid");
        answerAdapter = new AnswerAdapter();
        mNavigation = (NavigationLayout) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(view -> getActivity().finish());
        mNavigation.setRightClick(view -> showMore());

        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        mImgHead = (CircleImageView) mRootView.findViewById(R.id.img_head);
        mTvNick = (TextView) mRootView.findViewById(R.id.tv_nick);
        mImgSign = (ImageView) mRootView.findViewById(R.id.img_sign);
        mTvTime = (TextView) mRootView.findViewById(R.id.tv_time);
        mTvNumber = (TextView) mRootView.findViewById(R.id.tv_number);
        mRlAnswer = (RecyclerView) mRootView.findViewById(R.id.rl_answer);
        mEtComment = (TextView) mRootView.findViewById(R.id.et_comment);

        mRlAnswer.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(this);
        answerAdapter.setOnItemChildClickListener(this);
        mEtComment.setOnClickListener(this);
        // Load more asks for the page after the last one shown, and page itself advances only in
        // getAnswerResponse once that page returns rows. Example: page is 1 and the user reaches
        // the end, so page 2 is requested; three rows come back, page becomes 2, and the next
        // request is for page 3. If page 3 comes back empty, page stays at 2.
        answerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String,Object> map=new HashMap<>();
                map.put("page",page+1);
                map.put("qid",aid);
                // uid is added only for a logged-in user; an anonymous request carries just page
                // and qid.
                if(LoginUtil.isLogin()){
                    map.put("uid",LoginUtil.getUid());
                }
                mPresenter.getAnswer(map,page+1);
            }
        },mRlAnswer);
    }

    @Override
    protected AskDetailPresenter getPresenter() {
        return new AskDetailPresenter(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.getTopData(aid);
        Map<String,Object> map =new HashMap<>();
        map.put("page",page);
        map.put("qid",aid);
        if(LoginUtil.isLogin()){
            map.put("uid",LoginUtil.getUid());
        }
        mPresenter.getAnswer(map, page);
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_ask_detail;
    }

    @Override
    public void onClick(View view) {
        // Posting needs a login; otherwise the user is sent to the login screen and no dialog
        // opens.
        if (R.id.et_comment == view.getId()) {
            if (LoginUtil.isLogin()) {
                DialogUtil.showCommentDialog(getActivity(), false, "", new CommentDialogClick() {
                    @Override
                    public void onItemChildClick(String comment) {
                        Map<String,Object> map=new HashMap<>();
                        map.put("qid",aid);
                        map.put("uid", LoginUtil.getUid());
                        map.put("text",comment);
                        mPresenter.addAnswer(map);
                    }
                }).show();
            } else {
                IntentUtil.goToLogin(getActivity());
            }
        }
    }

    @Override
    public void topResponse(AskDetailBean bean) {
        if(bean.getCode()==200){
            dataBean=bean.getData();
            // The question's numeric uid is turned into text and compared with the logged-in uid;
            // hideRight gets true for the question's own author and false for anyone else.
            if(String.valueOf(dataBean.getUid()).equals(LoginUtil.getUid())){
                mNavigation.hideRight(true);
            }else {
                mNavigation.hideRight(false);
            }
            mTvTitle.setText(dataBean.getTitle());
            mTvContent.setText(dataBean.getText());
            mTvNick.setText(dataBean.getNickname());
            GlideUtil.loadhead(getActivity(),dataBean.getAvatar(),mImgHead);
            // Shows the comment field as the answer count, wrapped as "共N条回答" (N answers in
            // total).
            mTvNumber.setText("共"+dataBean.getComment()+"条回答");
            // The sign image is loaded only when its URL is non-empty; otherwise mImgSign keeps
            // what it already showed.
            if(!Utils.isNullString(dataBean.getFlying_img())){
                GlideUtil.load(getActivity(),dataBean.getFlying_img(),mImgSign);
            }
            // The time field is turned into a string, formatted by DateTimeUitl.getStandardDate
            // and placed after the "提问于" (asked at) label.
            mTvTime.setText("提问于   "+ DateTimeUitl.getStandardDate(String.valueOf(dataBean.getTime())));
        }else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void getAnswerResponse(AnswerListBean power, int page) {
        if (power.getCode() == 200) {
            if (null != power.getData() && power.getData().size() > 0) {
                if (page > 1) {
                    this.page++;
                    answerAdapter.addData(power.getData());
                    answerAdapter.loadMoreComplete();
                } else {
                    answerAdapter.setNewData(power.getData());
                }
            } else {
            answerAdapter.loadMoreEnd();
            }
        } else {
            answerAdapter.loadMoreEnd();
        }

    }
    /**
     * Adapter position of the answer whose like control was last tapped; onItemChildClick sets it
     * before sending the request so likeResult updates that row.
     */
    private int mChildPos;
    @Override
    public void likeResult(SimpleResponse simpleResponse,int likeType) {
        if(simpleResponse.code==200){
            AnswerListBean.DataBean dataBean=answerAdapter.getData().get(mChildPos);
            if(dataBean.getIs_good()==0){
                dataBean.setIs_good(1);
                dataBean.setGood(dataBean.getGood()+1);
            }else {
                dataBean.setGood(dataBean.getGood()-1);
                dataBean.setIs_good(0);
            }
            answerAdapter.notifyItemChanged(mChildPos);
        }else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void deleteResponse(SimpleResponse simpleResponse) {

    }

    @Override
    public void addResult(SimpleResponse simpleResponse) {
        if(simpleResponse.code==200){
            page=1;
            Map<String,Object> map =new HashMap<>();
            map.put("qid",aid);
            map.put("page",page);
            if(LoginUtil.isLogin()){
                map.put("uid",LoginUtil.getUid());
            }
            mPresenter.getAnswer(map, page);
            ToastUtils.showShort("评论成功");
        }
        else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        start(CommentDetailFragment.newInstance(String.valueOf(answerAdapter.getData().get(position).getQa_id())));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Both liking and reporting need a login; a logged-out tap goes to the login screen and
        // does nothing else.
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(getActivity());
            return;
        }
        if (R.id.iv_like == view.getId() || R.id.tv_like == view.getId()) {
            //点赞
            mChildPos=pos;
            int type;
            Map<String,Object> map=new HashMap<>();
            // Type 1 is sent when the answer is not liked yet (is_good 0) and 2 otherwise; the
            // same value goes to answerLike as the click type.
            if(answerAdapter.getData().get(pos).getIs_good()==0){
                type=1;
            }else {
                type=2;
            }
            map.put("qa_id",answerAdapter.getData().get(pos).getQa_id());
            map.put("uid",LoginUtil.getUid());
            map.put("type", type);
            mPresenter.answerLike(map, type);
        } else if (R.id.img_more == view.getId()) {
            //举报
            showReport(pos);

        }
    }

    /**
     * Builds a new centered dialog with the block and share items, item width 0.5f, that closes on
     * an outside touch. It is kept in customDialog so the click listener can dismiss it.
     */
    private void showMore() {
        View contentView = View.inflate(getActivity(), R.layout.dialog_ping, null);
        contentView.findViewById(R.id.tv_ping).setOnClickListener(moreDialogClick);
        contentView.findViewById(R.id.tv_share).setOnClickListener(moreDialogClick);
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(contentView)
                .setTouchOutside(true)
                .setItemWidth(0.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }
    /**
     * Dismisses the menu first, then acts on the chosen item; both branches read dataBean, so they
     * rely on topResponse having loaded the question.
     */
    private View.OnClickListener moreDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialog.dismiss();
            if (R.id.tv_share == v.getId()) {
                // 分享
                ShareBean shareBean = new ShareBean("http://m.share-host.example/share/question-detail.html?qid="+dataBean.getQid(), String.valueOf(dataBean.getQid()), dataBean.getAvatar(), dataBean.getText(), dataBean.getTitle(), 6);
                ShareUtils.shareWithChat(mImgHead, getActivity(), shareBean);
            } else if (R.id.tv_ping == v.getId()) {
                // 屏蔽该提问
                Map<String, Object> params = new HashMap<>();
                params.put("artid", dataBean.getQid());
                params.put("uid", LoginUtil.getUid());
                params.put("type", 3);
                params.put("status", "1");
                dyPing(params, 1);
            }
        }
    };
    /**
     * Sends the block request straight through MineApiFactory, not the presenter. On code 200 it
     * posts a MessageEvent with code 19 and closes the activity; any other code shows the server
     * message. Errors are only logged.
     */
    public void dyPing(Map<String, Object> map, int block) {
        addSubscription(MineApiFactory.block(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if (simpleResponse.code == 200) {
                            EventBusUtil.sendEvent(new MessageEvent<Integer>(19));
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
    /**
     * Shows a report dialog for the answer at pos. Choosing report opens ReportActivity with
     * module "5" and the answer's qa_id as p_id, then closes the dialog.
     */
    private void showReport(int pos) {
        View contentView = View.inflate(getActivity(), R.layout.dialog_report, null);
        contentView.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("module", "5");
                bundle.putString("p_id", String.valueOf(answerAdapter.getData().get(pos).getQa_id()));

                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                reportDialog.dismiss();
            }
        });
        reportDialog = new CustomDialog.Builder(getActivity())
                .setView(contentView)
                .setTouchOutside(true)
                .setItemWidth(0.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        reportDialog.show();
    }
}
