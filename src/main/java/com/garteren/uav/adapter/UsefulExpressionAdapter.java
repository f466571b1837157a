/*
 * Lists saved common phrases, each row having four action views that share one click handler. A
 * tap reports the row's position, the tapped view, the phrase text and its id. It also reports the
 * ids of the rows just above and below. The receiver tells which action was hit from the view and
 * can use the neighbour ids for reordering.
 */
package com.garteren.uav.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.bean.UsefulEntity;

import java.util.List;

public class UsefulExpressionAdapter extends RecyclerView.Adapter<UsefulExpressionAdapter.ViewHolder> {
    private final List<UsefulEntity.DataBean> mList;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public UsefulExpressionAdapter(List<UsefulEntity.DataBean> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_useful_expression, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvUseful.setText(mList.get(position).getCommon_words());
        // One listener per bind serves all four views; the receiver tells them apart by the view
        // passed in.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, and a holder that is no longer bound reports
                // NO_POSITION and is skipped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // A missing neighbour is reported as 0: with ids 5, 7 and 9, tapping row 0 sends
                // up 0 and down 7, and tapping row 2 sends up 7 and down 0.
                int upId = pos > 0 ? mList.get(pos - 1).getId() : 0;
                int downId = pos < mList.size() - 1 ? mList.get(pos + 1).getId() : 0;
                UsefulEntity.DataBean item = mList.get(pos);
                onItemClickListener.onItemClick(pos, v, item.getCommon_words(), item.getId(), upId, downId);
            }
        };
        holder.compile.setOnClickListener(listener);
        holder.del.setOnClickListener(listener);
        holder.up.setOnClickListener(listener);
        holder.down.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUseful;
        View compile;
        View del;
        View up;
        View down;

        ViewHolder(View itemView) {
            super(itemView);
            tvUseful = itemView.findViewById(R.id.tv_useful);
            compile = itemView.findViewById(R.id.compile);
            del = itemView.findViewById(R.id.del);
            up = itemView.findViewById(R.id.up);
            down = itemView.findViewById(R.id.down);
        }
    }
}
