/*
 * Renders the second-level replies under one course comment in a RecyclerView and handles actions
 * on them. Each reply row shows the replier, an optional reply target and the text. Tapping a row
 * opens a selection dialog with report and reply, plus delete when the reply is the viewer's own.
 * The tapped reply is kept in childCommentBean so the dialog callbacks and the reply callback can
 * read it later. Reply and delete calls go through HomeTwoApiFactory, then toast the server
 * message and post a MessageEvent with code 39. A row at index 3 can be a see-all row, whose tap
 * is handed to the listener set through setOnItemClickListener.
 */
package com.garteren.uav.module.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.CourseCommentListEntity;
import com.garteren.uav.module.hometwo.bean.ReplyCourseCommentEntity;
import com.garteren.uav.util.ButtonUtil;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseSecondCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CourseCommentListEntity.DataBean.ChildrenBean> list;
    /**
     * Dialog items by index: 0 is report and 1 is reply, and arrListDele adds 2 for delete. These
     * indexes must match the switch in the row click handler.
     */
    private String[] arrList = {"举报", "回复"};
    private String[] arrListDele = {"举报", "回复", "删除"};
    /**
     * The reply tapped last, set on each row click and read later by the dialog item handler and
     * by the reply submission. It therefore always refers to the most recent tap, not the row that
     * built the callback.
     */
    private CourseCommentListEntity.DataBean.ChildrenBean childCommentBean;
    /**
     * Comment id given at construction and sent as pl_id on new replies, apart from each reply's
     * own cccid.
     */
    private int cccid;
    /**
     * Compared as a string with each reply's uid to add the author tag; when it is null, no tag is
     * added.
     */
    private String authorUid;
    /**
     * Must be set before the see-all row is tapped, because that click calls it directly.
     */
    private onItemClickListener onItemClickListener;
    /**
     * TYPE_ONE is an ordinary reply row; TYPE_TWO is the see-all row chosen by getItemViewType.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    public CourseSecondCommentAdapter(Context context, List<CourseCommentListEntity.DataBean.ChildrenBean> list, int cccid, String authorUid) {
        this.context = context;
        this.list = list;
        this.cccid = cccid;
        this.authorUid = authorUid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ordinary rows are inflated against parent so the layout's root params are kept, while
        // the see-all row is inflated with no root.
        if (viewType == TYPE_ONE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_course_second_comment, parent, false);
            return new ViewHolder(view);
        } else {
            View view = View.inflate(context, R.layout.item_course_second_comment_two, null);
            return new ViewHolderMove(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Without a reply target the row reads "name: comment". With one it reads "name 回复
            // other: comment", and the name gets "(作者)" when the replier's uid equals authorUid,
            // so authorUid "12" and uid 12 give "nick(作者)".
            if (list.get(position).getOther_uid_nickname() == null) {
                ((ViewHolder) holder).userName.setText(list.get(position).getUid_nickname());
                ((ViewHolder) holder).otherColon.setText(":");
                ((ViewHolder) holder).userComment.setText(list.get(position).getComment());
            } else {
                if (authorUid != null && authorUid.equals(String.valueOf(list.get(position).getUid()))) {
                    ((ViewHolder) holder).userName.setText(list.get(position).getUid_nickname() + "(作者)");
                } else {
                    ((ViewHolder) holder).userName.setText(list.get(position).getUid_nickname());
                }
                ((ViewHolder) holder).userReply.setText("回复");
                ((ViewHolder) holder).otherName.setText(list.get(position).getOther_uid_nickname());
                ((ViewHolder) holder).userComment.setText(list.get(position).getComment());
                ((ViewHolder) holder).otherColon.setText(":");
            }
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin()) {
                        // Recorded before the double-click guard, so a tap swallowed by ButtonUtil
                        // still updates childCommentBean.
                        childCommentBean = list.get(position);
                        if (ButtonUtil.isFastDoubleClick()) {
                            return;
                        }
                        new NormalSelectionDialog.Builder(context)
                                .setlTitleVisible(false)
                                .setItemHeight(44)
                                .setItemWidth(0.9f)
                                .setItemTextSize(14)
                                .setCancelTextColor(context.getResources().getColor(R.color.black_28))
                                .setCancleButtonText(context.getResources().getString(R.string.cancel))
                                .setOnItemListener(new com.rayhahah.dialoglib.DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                                    @Override
                                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                                        dialog.dismiss();
                                        // Here position is the dialog item index, which shadows
                                        // the row position.
                                        switch (position) {
                                            case 0:
                                                Bundle bundle = new Bundle();
                                                // The report screen receives this module code and
                                                // the reply's cccid as p_id.
                                                bundle.putString("module", "18");
                                                bundle.putString("p_id", String.valueOf(childCommentBean.getCccid()));
                                                Intent intent = new Intent(context, ReportActivity.class);
                                                intent.putExtras(bundle);
                                                context.startActivity(intent);
                                                break;
                                            case 1:
                                                showCommentUserDialog(childCommentBean.getUid_nickname(), childCommentBean.getCourse_id(), childCommentBean.getCccid());
                                                break;
                                            case 2:
                                                // Reachable only through arrListDele, that is, when
                                                // the logged-in uid matches the reply's uid.
                                                delCourseComment(childCommentBean.getCccid());
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                })
                                .setCanceledOnTouchOutside(true)
                                .build()
                                .setDatas(Arrays.asList(LoginUtil.getUid().equals(String.valueOf(childCommentBean.getUid()))
                                        ? arrListDele : arrList))
                                .show();
                    } else {
                        // A logged-out user is sent to login instead of seeing the dialog.
                        IntentUtil.goToLogin(context);
                    }
                }
            });

            ((ViewHolder) holder).userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ternary mixes int and String, so uid 5 becomes "5" and uid 0 becomes an
                    // empty string.
                    IntentUtil.getOtherIntent(context, String.valueOf(list.get(position).getUid() != 0 ? list.get(position).getUid() : ""));
                }
            });
            ((ViewHolder) holder).otherName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same conversion, applied to the reply target's uid.
                    IntentUtil.getOtherIntent(context, String.valueOf(list.get(position).getOther_uid() != 0 ? list.get(position).getOther_uid() : ""));
                }
            });
        } else if (holder instanceof ViewHolderMove) {
            ((ViewHolderMove) holder).seeAllReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 3 becomes the see-all row. Because getItemCount is list.size(), that index
        // exists only when the list holds at least four entries, so with three or fewer every row
        // is ordinary.
        if (list.size() == 0) {
            return TYPE_ONE;
        } else if (list.size() >= 3) {
            if (position == 3) {
                return TYPE_TWO;
            } else {
                return TYPE_ONE;
            }
        } else {
            return TYPE_ONE;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the five text views of an ordinary reply row; otherColon is bound to user_colon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView userName, userReply, otherName, otherColon, userComment;

        ViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_name);
            userReply = itemView.findViewById(R.id.user_reply);
            otherName = itemView.findViewById(R.id.other_name);
            otherColon = itemView.findViewById(R.id.user_colon);
            userComment = itemView.findViewById(R.id.user_comment);
        }
    }

    /**
     * Casts context to Activity, so the adapter must be built with an Activity context. The
     * submitted text is posted with the tapped reply's uid as other_uid.
     */
    private void showCommentUserDialog(String name, int course_id, int cccid) {
        DialogUtil.showCommentDialog((Activity) context,
                true, name, comment -> addSecComment(comment, String.valueOf(childCommentBean.getUid()), course_id, cccid)).show();
    }

    //添加评论
    private void addSecComment(String comment, String otherUid, int course_id, int cccid) {
        // cccid is the tapped reply's id, while pl_id is the adapter-level cccid from the
        // constructor. uid is sent only when a user is logged in.
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", course_id);
        map.put("comment", comment);
        map.put("cccid", cccid);
        map.put("pl_id", this.cccid);
        map.put("other_uid", otherUid);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        // On success the server message is toasted and a MessageEvent with code 39 is posted.
        // Failures are only logged, with no message to the user.
        HomeTwoApiFactory.addCourseComment(map)
                .subscribe(new Consumer<ReplyCourseCommentEntity>() {
                    @Override
                    public void accept(ReplyCourseCommentEntity replyButtonEntity) throws Exception {
                        Toast.makeText(context, replyButtonEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        EventBusUtil.sendEvent(new MessageEvent<>(39));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                });
    }

    //删除评论
    private void delCourseComment(int cccid) {
        // Delete sends the reply's cccid and the current uid, and its success and failure are
        // handled as in addSecComment.
        Map<String, Object> map = new HashMap<>();
        map.put("cccid", cccid);
        map.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.delCourseComment(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
                        EventBusUtil.sendEvent(new MessageEvent<>(39));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                });
    }

    /**
     * See-all row, holding only the see_all_reply text view whose click is forwarded.
     */
    class ViewHolderMove extends RecyclerView.ViewHolder {
        private TextView seeAllReply;

        ViewHolderMove(View itemView) {
            super(itemView);
            seeAllReply = itemView.findViewById(R.id.see_all_reply);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View v);
    }

    public void setOnItemClickListener(CourseSecondCommentAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
