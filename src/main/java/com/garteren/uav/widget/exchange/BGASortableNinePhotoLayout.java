/*
 * A three-column grid of selected media with a trailing add cell. mData holds the media, and the
 * inner PhotoAdapter renders one cell per item plus the add cell when showPlus allows it. The
 * click listener compares the position with the data size to tell image taps from the add cell
 * before calling GridAdd. Every setter refreshes the adapter.
 */
package com.garteren.uav.widget.exchange;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garteren.uav.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页的已选图片九宫格（bga_pp_item_nine_photo），末尾一格“添加”：
 * 点图片回调 GridAdd.gridClick(位置, view)，点“添加”回调 GridAdd.gridAdd()
 */
public class BGASortableNinePhotoLayout extends GridView {

    /**
     * Limits when the add cell appears; the data list itself is not capped here.
     */
    private static final int MAX_COUNT = 9;

    private final List<LocalMedia> mData = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private boolean mEditable = true;
    private boolean mPlusEnable = true;
    private GridAdd mGridAdd;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setAdapter(mAdapter);
        // Taps are ignored until a GridAdd is set.
        setOnItemClickListener((parent, view, position, id) -> {
            if (mGridAdd == null) {
                return;
            }
            // Positions below the data size are media; the only other position is the trailing add
            // cell.
            if (position < mData.size()) {
                mGridAdd.gridClick(position, view);
            } else {
                mGridAdd.gridAdd();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures every row at full height so the whole grid shows inside a scrolling page.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * Copies into its own list, so later changes to the caller's list do not show until setData
     * runs again; null clears the grid.
     */
    public void setData(List<LocalMedia> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Accepted for callers but has no effect.
     */
    public void setSortable(boolean sortable) {
        // 不支持拖动排序
    }

    public void setGridAdd(GridAdd gridAdd) {
        mGridAdd = gridAdd;
    }

    private boolean showPlus() {
        // With 9 items the add cell never shows; with 8 editable items the grid has 9 cells.
        return mEditable && mPlusEnable && mData.size() < MAX_COUNT;
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size() + (showPlus() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position < mData.size() ? mData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; both branches set all three visibilities, so a reused
            // cell never keeps its old state.
            View item = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.bga_pp_item_nine_photo, parent, false);
            ImageView photo = item.findViewById(R.id.iv_photo);
            ImageView add = item.findViewById(R.id.iv_add);
            ImageView videoFlag = item.findViewById(R.id.tv_name);
            if (position < mData.size()) {
                LocalMedia media = mData.get(position);
                photo.setVisibility(VISIBLE);
                add.setVisibility(GONE);
                String mimeType = media.getMimeType();
                // The video marker shows only for mime types starting with "video".
                videoFlag.setVisibility(mimeType != null && mimeType.startsWith("video") ? VISIBLE : GONE);
                Glide.with(parent.getContext()).load(media.getAvailablePath()).into(photo);
            } else {
                photo.setVisibility(GONE);
                videoFlag.setVisibility(GONE);
                add.setVisibility(VISIBLE);
            }
            return item;
        }
    }

    public interface GridAdd {
        void gridAdd();

        void gridClick(int position, View view);
    }
}
