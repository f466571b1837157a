/*
 * Shows a grid of picked media followed by an add tile, up to a size limit. Callers supply the
 * list through setData. The nested listener reports taps back: add-tile taps carry no position,
 * and remove taps carry the row's current position. The add tile always sits at the position just
 * past the last item, and it disappears once the list reaches maxSize. Both kinds of cell share
 * one layout, and binding toggles which child views are shown.
 */
package com.garteren.uav.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.util.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PicAddAdapter extends RecyclerView.Adapter<PicAddAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    /**
     * Never null, because setData replaces a null argument with an empty list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default limit is nine items.
     */
    private int maxSize = 9;
    private final OnItemClickListener mOnItemClickListener;

    public PicAddAdapter(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Does not refresh the view by itself; the new limit shows up in counts read afterward.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setData(List<LocalMedia> list) {
        // Keeps the given list object itself, so later changes to it appear on the next refresh.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With maxSize 9, three items give four cells, the fourth being the add tile, while nine
        // items give nine cells and no add tile.
        return list.size() < maxSize ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals its size, so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // All four child views are set on every bind because holders of either type share one
            // layout and are reused.
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivPhoto.setVisibility(View.GONE);
            holder.ivRemove.setVisibility(View.GONE);
            holder.imgPlay.setVisibility(View.GONE);
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemAddClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.ivAdd.setVisibility(View.GONE);
        holder.ivPhoto.setVisibility(View.VISIBLE);
        holder.ivRemove.setVisibility(View.VISIBLE);
        String mimeType = media.getMimeType();
        // The play badge shows only for media whose MIME type begins with "video"; a null type
        // hides it.
        holder.imgPlay.setVisibility(mimeType != null && mimeType.startsWith("video") ? View.VISIBLE : View.GONE);
        GlideUtil.loadSimple(holder.itemView.getContext(), media.getAvailablePath(), holder.ivPhoto);
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, so rows shifted by earlier removals still report
                // the right index.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemRemoveClick(pos);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAdd;
        ImageView ivPhoto;
        ImageView ivRemove;
        ImageView imgPlay;

        ViewHolder(View itemView) {
            super(itemView);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivRemove = itemView.findViewById(R.id.iv_remove);
            imgPlay = itemView.findViewById(R.id.img_play);
        }
    }

    public interface OnItemClickListener {
        void onItemAddClick();

        void onItemRemoveClick(int position);
    }
}
