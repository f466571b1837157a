/*
 * Shows one question-and-answer item with its author header and a paged list of comments, and lets
 * a logged-in user post, reply to, report or copy comments. The item id comes from the "aid"
 * argument. initView wires the views and listeners, then onLazyInitView asks the presenter for the
 * header and the first comment page. The presenter answers through topResponse, getAnswerResponse
 * and addResult. The shared page field tracks the last comment page appended, so load-more can ask
 * for the next page and a post-refresh can go back to the first.
 */
package com.garteren.uav.module.infomation.business.commentdetail;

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
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.CommentDialogClick;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.infomation.adapter.AskCommentAdapter;
import com.garteren.uav.module.infomation.bean.AskDetailBean;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommentDetailFragment extends BaseFragment<CommentDetailPresenter> implements CommentDetailContract.IDetailView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private TextView mEtComment;
    /**
     * Item id read from the fragment arguments; it is sent as qa_id in every comment request and
     * as p_id when reporting the whole item.
     */
    private String aid;
    private NavigationLayout mNavigation;
    private RecyclerView mRlAnswer;
    private AskCommentAdapter answerAdapter;

    /**
     * Highest comment page loaded so far, starting at 1; it only grows when a later page returns
     * rows, and addResult resets it to 1.
     */
    private int page = 1;
    private TextView mTvContent;
    private CircleImageView mImgHead;
    private TextView mTvNick;
    private ImageView mImgSign;
    private TextView mTvTime;
    private TextView mTvNumber;
    private int mChildPos;
    /**
     * Held as a field so the report button's listener, created before the dialog is built, can
     * dismiss it.
     */
    private CustomDialog reportDialog;

    /**
     * The id travels in the arguments Bundle rather than a field, so initView reads it back with
     * getArguments.
     */
    public static CommentDetailFragment newInstance(String aid) {
        Bundle args = new Bundle();
        args.putString("aid", aid);
        CommentDetailFragment fragment = new CommentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_comment_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Relies on newInstance having set the arguments; getArguments returns null otherwise and
        // this line would throw.
        aid = getArguments().getString("aid");
        answerAdapter = new AskCommentAdapter();
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReport();
            }
        });
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTvContent = mRootView.findViewById(R.id.tv_content);
        mImgHead = mRootView.findViewById(R.id.img_head);
        mTvNick = mRootView.findViewById(R.id.tv_nick);
        mImgSign = mRootView.findViewById(R.id.img_sign);
        mTvTime = mRootView.findViewById(R.id.tv_time);
        mTvNumber = mRootView.findViewById(R.id.tv_number);
        mRlAnswer = mRootView.findViewById(R.id.rl_answer);
        mEtComment = mRootView.findViewById(R.id.et_comment);
        mRlAnswer.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(this);
        answerAdapter.setOnItemChildClickListener(this);
        mEtComment.setOnClickListener(this);
        answerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the current one without changing page; page only
                // advances in getAnswerResponse once that page returns rows. For example, with
                // page 1 shown this requests page 2, a non-empty reply bumps page to 2, and the
                // next scroll requests 3.
                Map<String, Object> map = new HashMap<>();
                map.put("page", page+1);
                map.put("qa_id", aid);
                mPresenter.getAnswer(map, page+1);
            }
        }, mRlAnswer);
    }

    @Override
    protected CommentDetailPresenter getPresenter() {
        return new CommentDetailPresenter(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The initial load runs here rather than in initView; the header and the first comment
        // page are requested independently, so either response may arrive first.
        super.onLazyInitView(savedInstanceState);
        mPresenter.getTopData(aid);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("qa_id", aid);
        mPresenter.getAnswer(map, page);

    }

    @Override
    public void topResponse(AskDetailBean body) {
        // Only a code of 200 fills the header; any other code shows the server message as a toast
        // and leaves the header unchanged.
        if (body.getCode()==200){
            AskDetailBean.DataBean data = body.getData();
            mTvContent.setText(data.getText());
            mTvNick.setText(data.getNickname());
            GlideUtil.loadhead(getActivity(), data.getAvatar(), mImgHead);
            // The count label uses data.getComment() from the header response, not the number of
            // rows loaded into the list.
            mTvNumber.setText("共"+data.getComment()+"条评论");
            // The sign image is loaded only when Utils.isNullString rejects the URL; otherwise
            // mImgSign keeps what the layout gives it.
            if (!Utils.isNullString(data.getFlying_img()))
            GlideUtil.load(getActivity(), data.getFlying_img(), mImgSign);
            // The raw time value is turned into a string before DateTimeUitl.getStandardDate
            // formats it, and is prefixed with a fixed label.
            mTvTime.setText("回答于   "+DateTimeUitl.getStandardDate(String.valueOf(data.getTime())));
        }else {
            ToastUtils.showShort(body.getMsg());
        }
    }

    @Override
    public void getAnswerResponse(CommentBeanZj body, int page1) {
        if (body.getCode()== 200){
            if (body.getData() != null && body.getData().size() > 0) {
                // A later page is appended and advances page by one. Page 1 replaces the whole
                // list with setNewData, which is how the refresh after posting clears old rows,
                // and leaves page as it is.
                if (page1 > 1) {
                    page++;
                    answerAdapter.addData(body.getData());
                    answerAdapter.loadMoreComplete();
                } else {
                    answerAdapter.setNewData(body.getData());
                }
            } else {
                // An empty or missing data list, like a non-200 code, marks the list as having no
                // more pages and keeps any rows already shown.
                answerAdapter.loadMoreEnd();
            }
        }else {
            answerAdapter.loadMoreEnd();
        }
    }

    @Override
    public void deleteResponse(SimpleResponse body) {

    }

    @Override
    public void addResult(SimpleResponse body) {
        if (body.code == 200){
            // After a successful post the list is reloaded from page 1, so getAnswerResponse
            // replaces the rows via setNewData and the next load-more asks for page 2 again.
            page = 1;
            Map<String, Object> map = new HashMap<>();
            map.put("qa_id", aid);
            map.put("page", page);
            mPresenter.getAnswer(map, page);
            ToastUtils.showShort("评论成功");
        }else {
            ToastUtils.showShort(body.msg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_comment:
                // The comment box only opens a dialog; a top-level comment carries qa_id, the
                // logged-in uid and the text, with no other_uid.
                DialogUtil.showCommentDialog(getActivity(), false, "", new CommentDialogClick() {
                    @Override
                    public void onItemChildClick(String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("qa_id", aid);
                        map.put("uid", LoginUtil.getUid());
                        map.put("text", content);
                        mPresenter.addAnswer(map);

                    }
                }).show();

                break;
        }
    }

    /**
     * Row tapped last; the action dialog reads it when an option is chosen, so it must be set
     * before the dialog is shown.
     */
    private CommentBeanZj.DataBean selectBean;
    /**
     * Order matters: positions 0, 1 and 2 in the selection listener handle reply, report and copy,
     * matching these labels in this order.
     */
    private String[] arrList = {"回复", "举报", "复制"};

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Set before the login check, so a tap by a logged-out user still records the row but
        // opens the login screen instead of the dialog.
        selectBean = answerAdapter.getData().get(position);
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(getActivity());
            return;
        }
        NormalSelectionDialog normalSelectionDialog = new NormalSelectionDialog.Builder(mContext)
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
                        switch (position) {
                            case 0:
                                // A reply is a normal post plus other_uid set to the selected
                                // comment's author, and the dialog is given that author's
                                // nickname.
                                DialogUtil.showCommentDialog(getActivity(), true, selectBean.getNickname(), new CommentDialogClick() {
                                    @Override
                                    public void onItemChildClick(String content) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("qa_id", aid);
                                        map.put("uid", LoginUtil.getUid());
                                        map.put("text", content);
                                        map.put("other_uid", selectBean.getUid());
                                        mPresenter.addAnswer(map);

                                    }
                                }).show();
                                break;
                            case 1:
                                // Reports a single comment with module "6" and the comment's cid
                                // as p_id, whereas showReport uses module "5" with the item id.
                                Bundle bundle = new Bundle();
                                bundle.putString("module", "6");
                                bundle.putString("p_id", selectBean.getCid());
                                Intent intent = new Intent(getActivity(), ReportActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 2:
                                // Copies the selected comment's text through Utils.copyText.
                                Utils.copyText(getActivity(), selectBean.getText());
                                break;
                        }
                    }

                })
                .setCanceledOnTouchOutside(true)
                .build();
        normalSelectionDialog.setDatas(Arrays.asList(arrList)).show();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_delete:

                break;

        }
    }

    /**
     * Builds the report dialog each time it is opened. The listener is attached to the inflated
     * view first and only reads reportDialog when clicked, by which point the field holds the
     * dialog shown below.
     */
    private void showReport() {
        View inflate = View.inflate(getActivity(), R.layout.dialog_report, null);
        inflate.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("module", "5");
                bundle.putString("p_id", aid);
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                reportDialog.dismiss();
            }
        });
        reportDialog = new CustomDialog.Builder(getActivity())
                .setView(inflate)
                .setTouchOutside(true)
                .setItemWidth(0.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        reportDialog.show();

    }

}
