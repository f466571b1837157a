/*
 * Binds top-level course comments into item_course_comment rows. Each row shows the avatar,
 * nickname, a formatted date, the comment text and its score, plus a nested list of replies. For
 * each row with children, a new CourseSecondCommentAdapter is built with the parent's cccid and
 * the author uid. Taps in the nested list are passed up through this adapter's listener along with
 * the parent cccid and bean. setAuthorUid must come before binding, because each convert call
 * reads the uid at that moment.
 */
package com.garteren.uav.module.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.CourseCommentListEntity;
import com.garteren.uav.util.GlideUtil;
import com.rayhahah.rbase.utils.base.DateTimeUitl;

public class CourseCommentAdapter extends BaseQuickAdapter<CourseCommentListEntity.DataBean, BaseViewHolder> {

    /**
     * Holds only the child adapter created by the latest convert call; each row's RecyclerView
     * keeps its own adapter.
     */
    private CourseSecondCommentAdapter secondCommentAdapter;

    private onItemClickListener onItemClickListener;
    private String authorUid;

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public CourseCommentAdapter() {
        super(R.layout.item_course_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommentListEntity.DataBean item) {
        RecyclerView childComment = helper.getView(R.id.child_comment);
        RatingBar ratingCount = helper.getView(R.id.rating_count);
        TextView tvNick = helper.getView(R.id.tv_nick);
        GlideUtil.loadSimple(mContext, item.getUid_avatar(), (ImageView) helper.getView(R.id.img_head));
        tvNick.setText(item.getUid_nickname());
        helper.setText(R.id.tv_time, DateTimeUitl.getStandardDate(item.getCreate_time()));
        helper.setText(R.id.tv_content, item.getComment());
        ratingCount.setRating(item.getScore());
        // A new LinearLayoutManager is set on every bind, and vertical scrolling is turned off.
        // This lets the nested reply list grow to its full height inside the outer list instead of
        // scrolling by itself.
        childComment.setLayoutManager(new LinearLayoutManager(mContext) {
            //重写该方法，禁止recyclerview的滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A null children list hides the nested list. A non-null one shows it, even if it is
        // empty.
        if (item.getChildren() != null) {
            String authorUid = getAuthorUid();
            // The adapter gets the children list, the parent's cccid and the current authorUid.
            // Changing authorUid later affects only rows bound after the change.
            secondCommentAdapter = new CourseSecondCommentAdapter(mContext, item.getChildren(), item.getCccid(), authorUid);
            childComment.setAdapter(secondCommentAdapter);
            childComment.setVisibility(View.VISIBLE);
            secondCommentAdapter.notifyDataSetChanged();
            secondCommentAdapter.setOnItemClickListener(new CourseSecondCommentAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    // The child's tap gives only a view, so the parent's cccid and bean are added
                    // here. The outer listener must already be set, since it is called without a
                    // check.
                    onItemClickListener.onItemClick(view, item.getCccid(), item);
                }
            });
        } else {
            // A recycled row that had replies must be hidden again, or it would keep the previous
            // row's list on screen.
            childComment.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int cccid, CourseCommentListEntity.DataBean dataBean);
    }
}
