/*
 * Bottom-anchored dialog that lists the comments on one article (the artid from the passed
 * VideoDetailBean), pages through them, and lets a logged-in user post, reply to, like, report,
 * copy or delete comments. onCreate builds the views, then loadCommentData fetches page 1 into a
 * VideoCommentAdapter. The adapter's load-more callback asks for page + 1, and page advances only
 * when that page arrives with data. A list tap stores mPosition and selectBean, which the action
 * sheet and the send button read later, and isChild marks whether the next post is a reply. Each
 * request updates the adapter or shows the server msg on success, and only logs on error.
 */
package com.garteren.uav.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.adapter.VideoCommentAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.hometwo.bean.VideoDetailBean;
import com.garteren.uav.util.ButtonUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.selectiontime.OnChangeLisener;
import com.garteren.uav.widget.selectiontime.OnSureLisener;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.fragmentmanage.SupportHelper;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DownloadCommentPicDialog extends Dialog {

    /**
     * Last comment page loaded, 1-based; reset to 1 after a post and raised only in
     * loadCommentData when a page above 1 returns items.
     */
    private int page = 1;
    private ImageView mClearDialog;
    private MultipleStatusView mLayContent;
    private RecyclerView mRlComment;
    private EditText mCommentEt;
    private SuperButton mCommentBt;
    private Context context;
    private String title;
    private TextView mAllCommentCount;
    private VideoCommentAdapter commentAdapter;
    /**
     * Set by the Reply action so the send button passes selectBean's uid as other_uid; cleared
     * after a successful post.
     */
    private boolean isChild = false;
    private VideoDetailBean.DataBean videoDetailBean;
    /**
     * Comment last tapped in the list; read by the action sheet handlers and, in reply mode, by
     * the send button.
     */
    private CommentBeanZj.DataBean selectBean = null;
    private CircleImageView mUserAvatar;
    /**
     * Action sheet labels (reply, report, copy); the index of the tapped label drives the switch
     * in the item click handler.
     */
    private String[] arrList = {"回复", "举报", "复制"};
    /**
     * Same labels plus delete; shown only when the tapped comment's uid equals the logged-in uid,
     * so index 3 is reachable only for the user's own comments.
     */
    private String[] arrListDele = {"回复", "举报", "复制", "删除"};
    /**
     * Row of the tapped comment, captured before the action sheet opens so that a delete removes
     * that row.
     */
    private int mPosition;
    /**
     * Row whose like was toggled; the like callback reads this field to find the bean to update.
     */
    private int mChildPos;
    private OnSureLisener onSureLisener;
    private OnChangeLisener onChangeLisener;


    /**
     * imgHead is kept only as the anchor view for the points Snackbar after a post. initView
     * dereferences videoDetailBean.getArr() without checks, so both must be non-null before the
     * dialog is shown.
     */
    public DownloadCommentPicDialog(Context context, CircleImageView imgHead, VideoDetailBean.DataBean videoDetailBean) {
        super(context, R.style.pic_dialog_style);
        this.context = context;
        this.mUserAvatar = imgHead;
        this.videoDetailBean = videoDetailBean;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens, keeping the
        // input box in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_pic_comment);
        // initView looks up views in the layout just set, so it must follow setContentView;
        // initParas then positions the window.
        initView();
        initParas();
    }

    private void initView() {
        mAllCommentCount = findViewById(R.id.all_comment_count);
        mClearDialog = findViewById(R.id.clear_dialog);
        mLayContent = findViewById(R.id.lay_content);
        mRlComment = findViewById(R.id.rl_comment);
        mCommentEt = findViewById(R.id.comment_et);
        mCommentBt = findViewById(R.id.comment_bt);
        // Shows the count held in the bean followed by 条评论 ("comments"); addSecComment later
        // increments it locally.
        mAllCommentCount.setText(videoDetailBean.getArr().getComment() + "条评论");
        commentAdapter = new VideoCommentAdapter();
        mRlComment.setAdapter(commentAdapter);
        mRlComment.setLayoutManager(new LinearLayoutManager(context));
        // First page loads at once; because pageNum is 1, its result replaces the adapter data.
        loadCommentData(videoDetailBean.getArr().getArtid(), page);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced in the load callback once the next page has arrived
                loadCommentData(videoDetailBean.getArr().getArtid(), page + 1);
            }
        }, mRlComment);


        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so only one action sheet opens.
                if (ButtonUtil.isFastDoubleClick()) return;
                if (LoginUtil.isLogin()) {
                    //回复，举报，复制
                    mPosition = position;
                    // Snapshot of the tapped comment, used by the sheet handlers after the user
                    // picks an item.
                    selectBean = (CommentBeanZj.DataBean) commentAdapter.getData().get(position);
                    new NormalSelectionDialog.Builder(context)
                            .setlTitleVisible(false)
                            .setItemHeight(44)
                            .setItemWidth(0.9f)
                            .setItemTextSize(14)
                            .setCancelTextColor(context.getResources().getColor(R.color.black_28))
                            .setCancleButtonText(context.getResources().getString(R.string.cancel))
                            .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                                @Override
                                public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                                    dialog.dismiss();
                                    switch (position) {
                                        case 0:
                                            // Enters reply mode: the next send targets
                                            // selectBean's author, and the hint shows 回复 ("reply")
                                            // with that nickname.
                                            isChild = true;
                                            mCommentEt.setHint("回复：" + selectBean.getNickname());
                                            // Both showKeyboard and SupportHelper.showSoftInput
                                            // request the keyboard for the input box.
                                            showKeyboard(mCommentEt);
                                            SupportHelper.showSoftInput(mCommentEt);
                                            break;
                                        case 1:
                                            Bundle bundle = new Bundle();
                                            // The report screen receives a fixed module code and
                                            // the comment's a_cid as p_id.
                                            bundle.putString("module", "8");
                                            bundle.putString("p_id", selectBean.getA_cid());
                                            Intent intent = new Intent(context, ReportActivity.class);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                            break;
                                        case 2:
                                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setText(selectBean.getText());
                                            ToastUtils.showShort("复制成功");
                                            break;
                                        case 3:
                                            // Uses mPosition, the list row saved when the sheet
                                            // opened.
                                            deleteComment(mPosition, selectBean.getA_cid());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .setCanceledOnTouchOutside(true)
                            .build().setDatas(Arrays.asList(LoginUtil.getUid().equals(((CommentBeanZj.DataBean) commentAdapter.getData().get(position)).getUid()) ? arrListDele : arrList))
                            .show();

                } else {
                    goToLogin();
                }
            }
        });

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtil.isFastDoubleClick()) return;
                switch (view.getId()) {
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(context, commentAdapter.getData().get(position).getUid());
                        break;
                    case R.id.img_zan:
                    case R.id.tv_number:
                        if (LoginUtil.isLogin()) {
                            mChildPos = position;
                            Map<String, Object> map = new HashMap<>();
                            // type is 1 when the comment is not yet liked (whatgood 0) and 2
                            // otherwise.
                            int type = commentAdapter.getData().get(position).getWhatgood() == 0 ? 1 : 2;
                            map.put("a_cid", commentAdapter.getData().get(position).getA_cid());
                            map.put("uid", LoginUtil.getUid());
                            map.put("type", type);
                            HomeTwoApiFactory.videoCommentLike(map).subscribe(new Consumer<SimpleResponse>() {
                                @Override
                                public void accept(SimpleResponse simpleResponse) throws Exception {
                                    // Local state changes only on code 200 and mirrors the type
                                    // sent: whatgood 0 becomes 1 with good + 1, e.g. 7 → 8; any
                                    // other value becomes 0 with good - 1.
                                    if (simpleResponse.code == 200) {
                                        CommentBeanZj.DataBean fatherBean = commentAdapter.getData().get(mChildPos);
                                        if (fatherBean.getWhatgood() == 0) {
                                            fatherBean.setWhatgood(1);
                                            fatherBean.setGood(fatherBean.getGood() + 1);
                                        } else {
                                            fatherBean.setGood(fatherBean.getGood() - 1);
                                            fatherBean.setWhatgood(0);
                                        }
                                        // Redraws only that row, not the whole list.
                                        commentAdapter.notifyItemChanged(mChildPos);
                                    } else {
                                        ToastUtils.showShort(simpleResponse.msg);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    RLog.e(throwable);
                                }
                            });
                        } else {
                            goToLogin();
                        }
                        break;
                }

            }
        });

        mCommentBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastDoubleClick()) return;
                if (LoginUtil.isLogin()) {
                    // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
                    if (mCommentEt.getText().toString().trim().equals("")) {
                        ToastUtils.showShort("评论内容不能为空");
                        return;
                    }
                    // In reply mode the target's uid goes as other_uid; otherwise an empty string
                    // is passed, which addSecComment leaves out of the request.
                    if (isChild) {
                        addSecComment(mCommentEt.getText().toString(), selectBean.getUid());
                    } else {
                        addSecComment(mCommentEt.getText().toString(), "");
                    }
                } else {
                    goToLogin();
                }

            }
        });


        mClearDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Also hides the keyboard through SupportHelper before the dialog closes.
                SupportHelper.hideSoftInput(mCommentEt);
                dismiss();
            }
        });


    }

    private void goToLogin() {
        IntentUtil.goToLogin(context);
    }

    /**
     * Posts text on this article as the logged-in user. On code 200 it clears the input and reply
     * mode, hides the keyboard, reloads page 1 so the new comment appears, and adds one to the
     * local count instead of fetching it.
     */
    private void addSecComment(String text, String toUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", videoDetailBean.getArr().getArtid());
        map.put("uid", LoginUtil.getUid());
        map.put("text", text);
        if (!Utils.isNullString(toUid))
            map.put("other_uid", toUid);

        HomeTwoApiFactory.addComment(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    mCommentEt.setText("");
                    isChild = false;
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Resetting page means a later load-more continues from page 2 of the
                    // refreshed list.
                    page = 1;
                    loadCommentData(videoDetailBean.getArr().getArtid(), page);
                    videoDetailBean.getArr().setComment(videoDetailBean.getArr().getComment() + 1);
                    mAllCommentCount.setText(videoDetailBean.getArr().getComment() + "条评论");
                    // The Snackbar shows only for a positive integral; e.g. "5" shows 评论成功，积分+5
                    // ("commented, points +5"), while empty or "0" shows nothing.
                    if (!Utils.isNullString(simpleResponse.integral) && Integer.valueOf(simpleResponse.integral) > 0) {
                        SnackbarUtil.LongSnackbar(mUserAvatar, "评论成功，积分+" + simpleResponse.integral, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.theme)).show();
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
        });
    }

    /**
     * Requests page pageNum of artId's comments, adding uid when logged in. Page 1 replaces the
     * list, and a higher page appends. An empty page ends load-more. A non-200 code shows the
     * empty layout on page 1 and ends load-more on later pages.
     */
    private void loadCommentData(int artId, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        map.put("page", pageNum);
        if (LoginUtil.isLogin())
            map.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getVideoComment(map).subscribe(new Consumer<CommentBeanZj>() {
            @Override
            public void accept(CommentBeanZj commentBean) throws Exception {
                // The content view is shown on every response before the code is checked, so the
                // showEmpty below can replace it.
                mLayContent.showContent();
                if (commentBean.getCode() == 200) {
                    if (commentBean.getData() != null && commentBean.getData().size() > 0) {
                        if (pageNum > 1) {
                            // page advances only here, so an empty or failed load-more leaves it
                            // unchanged: with page 2, load-more requests 3, and page becomes 3
                            // only if page 3 has items.
                            page++;
                            commentAdapter.addData(commentBean.getData());
                            commentAdapter.loadMoreComplete();
                        } else {
                            commentAdapter.replaceData(commentBean.getData());
                            commentAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty result marks the end of paging; on page 1 the current list is
                        // kept as it is.
                        commentAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1)
                        mLayContent.showEmpty(R.layout.empty_comment, null);
                    else
                        commentAdapter.loadMoreEnd();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });

    }

    /**
     * Deletes comment a_cid as the logged-in user and, on code 200, removes the adapter row at
     * position.
     */
    private void deleteComment(int position, String a_cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("a_cid", a_cid);
        map.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.deleteVideoComment(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    commentAdapter.remove(position);
                } else {
                    ToastUtils.showShort(simpleResponse.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }

    /**
     * Makes the field focusable, focuses it and asks the input method to show; a null field is
     * ignored.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Anchors the window to the bottom edge and sets its width to the value from
     * DateUtils.getScreenWidth.
     */
    private void initParas() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = DateUtils.getScreenWidth(getContext());
        getWindow().setAttributes(layoutParams);
    }
}
