/*
 * Shows every reply under one course comment as a single TextView line built from spans. The
 * format depends on two things: whether the reply targets another user, and whether its sender is
 * the course author set through setAuthorUid. Each nickname span opens that user's page through
 * IntentUtil. Taps on the line or on the reply area go to the single onItemClickListener with the
 * row's bean and position.
 */
package com.garteren.uav.module.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.CourseAllCommentEntity;
import com.garteren.uav.util.IntentUtil;

import java.util.List;

/**
 * A plain RecyclerView adapter over the list it is given. The list is kept as passed, so the
 * caller must notify after changing it, because getItemCount reads its size directly.
 */
public class CourseAllCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CourseAllCommentEntity.DataBean> list;
    private onItemClickListener onItemClickListener;
    /**
     * The author's uid as a decimal string, compared with String.valueOf(getUid()). The empty
     * default never matches, because an int's string form is never empty, so no reply gets the
     * author tag until a uid is set.
     */
    private String authorUid = "";

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    /**
     * The adapter stores the list reference itself. Later additions by the caller show up after a
     * notify call without creating a new adapter.
     */
    public CourseAllCommentAdapter(Context mContext, List<CourseAllCommentEntity.DataBean> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_second_all_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // When there is no target nickname, the reply is a top-level line of the form
        // "nickname:comment", and only the sender's nickname is clickable.
        if (list.get(position).getOther_uid_nickname() == null) {
            String content = list.get(position).getUid_nickname() + ":" + list.get(position).getComment();
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(content);

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A uid of 0 is passed on as an empty string instead of "0"; any other uid
                    // becomes its decimal string.
                    IntentUtil.getOtherIntent(context, list.get(position).getUid() != 0 ? list.get(position).getUid() + "" : "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The color and the underline are set after the super call so that they
                    // override the default link styling.
                    ds.setColor(Color.parseColor("#4A5B70"));
                    ds.setUnderlineText(false);
                }
            };
            // The span runs from 0 to the sender nickname's length. It covers the name but not the
            // colon, so only the name opens the profile. getUid_nickname must not be null here, or
            // the length call throws.
            ssBuilder.setSpan(clickSpan, 0, list.get(position).getUid_nickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setText(ssBuilder);
            ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setMovementMethod(LinkMovementMethod.getInstance());
            ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setOnClickListener(new View.OnClickListener() {
                // The listeners in all three branches call onItemClickListener without a check, so
                // setOnItemClickListener must be called before the first tap. They also read the
                // list at the position bound here, not at tap time.
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, list.get(position), position);
                }
            });
            ((CourseAllCommentAdapter.ViewHolder) holder).mCommentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, list.get(position), position);
                }
            });
        } else {
            String authorUid = getAuthorUid();
            // The author format is chosen only when authorUid is non-null and equals the sender's
            // uid as text; a null authorUid falls through to the plain reply format.
            if (authorUid != null && authorUid.equals(String.valueOf(list.get(position).getUid()))) {
                // "(作者)" is four characters and "回复" is two, so for sender Tom and target Ann the
                // text is "Tom(作者)回复Ann:…". The span offsets below are derived from this layout.
                String content = list.get(position).getUid_nickname() + "(作者)回复" + list.get(position).getOther_uid_nickname() + ":" + list.get(position).getComment();
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder(content);

                // The first span covers the nickname plus the four-character author tag. For Tom
                // it is 0 to 7, covering "Tom(作者)".
                spanTextColor(ssBuilder, 0, list.get(position).getUid_nickname().length() + 4, list.get(position).getUid() != 0 ? list.get(position).getUid() + "" : "");
                // The target starts after the nickname, the tag and 回复, which is 4+2=6 characters.
                // For Tom and Ann the span is 9 to 12, which is exactly "Ann".
                spanTextColor(ssBuilder, list.get(position).getUid_nickname().length() + 6, list.get(position).getUid_nickname().length() + 6 + list.get(position).getOther_uid_nickname().length(), list.get(position).getOther_uid() != 0 ? list.get(position).getOther_uid() + "" : "");

                ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setText(ssBuilder);
                ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setMovementMethod(LinkMovementMethod.getInstance());
                ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, list.get(position), position);
                    }
                });
                ((CourseAllCommentAdapter.ViewHolder) holder).mCommentReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, list.get(position), position);
                    }
                });
            } else {
                // Same layout without the author tag: "Tom回复Ann:…" puts the target two characters
                // after the sender's name.
                String content = list.get(position).getUid_nickname() + "回复" + list.get(position).getOther_uid_nickname() + ":" + list.get(position).getComment();
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder(content);

                spanTextColor(ssBuilder, 0, list.get(position).getUid_nickname().length(), list.get(position).getUid() != 0 ? list.get(position).getUid() + "" : "");
                // For Tom and Ann the target span is 5 to 8. A target uid of 0 again passes an
                // empty string.
                spanTextColor(ssBuilder, list.get(position).getUid_nickname().length() + 2, list.get(position).getUid_nickname().length() + 2 + list.get(position).getOther_uid_nickname().length(), list.get(position).getOther_uid() != 0 ? list.get(position).getOther_uid() + "" : "");

                ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setText(ssBuilder);
                ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setMovementMethod(LinkMovementMethod.getInstance());
                ((CourseAllCommentAdapter.ViewHolder) holder).userComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, list.get(position), position);
                    }
                });
                ((CourseAllCommentAdapter.ViewHolder) holder).mCommentReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, list.get(position), position);
                    }
                });
            }
        }
    }

    /**
     * Adds one clickable, colored, non-underlined span over [start, end) that opens the profile
     * for the given uid. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is
     * inserted at either edge.
     */
    private void spanTextColor(SpannableStringBuilder spannableStringBuilder, int start, int end, final String uid) {
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtil.getOtherIntent(context, uid);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4A5B70"));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, CourseAllCommentEntity.DataBean dataBean, int position);
    }

    /**
     * Holds the comment TextView, which carries the spans, and the reply container, which only
     * receives taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView userComment;
        private LinearLayout mCommentReply;

        ViewHolder(View itemView) {
            super(itemView);
            mCommentReply = itemView.findViewById(R.id.commentReply);
            userComment = itemView.findViewById(R.id.user_comment);
        }
    }

}
