/*
 * Binds a list of course type entries into a RecyclerView, one text row each, colors the row whose
 * index equals the selected position, and reports row taps to an optional listener. The host
 * changes the selection with setPosition, which does not refresh anything, so a notify call must
 * follow before the new color appears.
 */
package com.garteren.uav.module.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.module.course.bean.CourseTypeListEntity;

import java.util.List;

public class CourseTypeListAdapter extends RecyclerView.Adapter<CourseTypeListAdapter.ViewHolder> {
    private List<CourseTypeListEntity.DataBean> list;
    /**
     * Index of the highlighted row; as an int it starts at 0, so the first row is highlighted
     * until setPosition is called.
     */
    private int position;
    private OnItemClickListener onItemClickListener;

    public CourseTypeListAdapter(List<CourseTypeListEntity.DataBean> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final CourseTypeListEntity.DataBean entity = list.get(i);
        // The bound index is copied into a final local so the click callback can report the
        // position the row had when it was bound.
        final int itemPosition = i;
        viewHolder.mTvTitle.setText(entity.getName());
        // Example: with position 2, row 2 gets the theme color and every other row gets black_28.
        viewHolder.mTvTitle.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                i == position ? R.color.theme : R.color.black_28));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, itemPosition, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CourseTypeListEntity.DataBean entity);
    }
}
