/*
 * A plain RecyclerView adapter for share targets. Each row shows an icon and a name from a
 * PicDetailShareBean and reports taps by position to a listener set by the caller. The list and
 * the listener both arrive through setters, so setList must run before the RecyclerView asks for a
 * count, and setOnClickItemListener must run before the first tap.
 */
package com.garteren.uav.module.hometwo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garteren.uav.R;
import com.garteren.uav.module.hometwo.bean.PicDetailShareBean;

import java.util.List;

public class PicShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PicDetailShareBean> list;

    private Context context;
    public PicShareAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without notifying the RecyclerView, so the caller must trigger a
     * refresh after replacing the list.
     */
    public void setList(List<PicDetailShareBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with no parent, so the row root's layout_ attributes from the XML are not
        // applied against the RecyclerView.
        View inflate = LinearLayout.inflate(context, R.layout.item_share_pic, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        Glide.with(context).load(list.get(i).getShareIcon()).into(((ViewHolder)viewHolder).myShareImge);
        ((ViewHolder)viewHolder).myShareName.setText(list.get(i).getShareName());
        // The listener captures the position from bind time. That position stays correct only
        // while the list is not changed without a rebind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItemListener.onClickItem(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView myShareImge;
        TextView myShareName;
        ViewHolder(View itemView) {
            super(itemView);
            myShareImge = itemView.findViewById(R.id.share_image);
            myShareName = itemView.findViewById(R.id.share_name);

        }
    }


    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Callback that receives the adapter position of the tapped share row.
     */
    public interface OnClickItemListener {
        void onClickItem(int position);
    }
}
