/*
 * Supplies a nine-grid view with one newly built image view per address and loads each image
 * through Glide; getItemCount tells the grid how many cells to request.
 */
package com.garteren.uav.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * NineGridView 的图片适配器：每个网址一张图
 */
public class NineImageAdapter {

    private final Context mContext;
    private final List<String> mImageUrls;

    public NineImageAdapter(Context context, List<String> imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    public int getItemCount() {
        // A null list counts as zero images.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    public View getView(int position) {
        // A new view is built on every call and nothing is reused; the image is cropped to fill
        // its cell.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mImageUrls.get(position)).into(imageView);
        return imageView;
    }
}
