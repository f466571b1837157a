/*
 * Binds each banner page to one image address string, loading it through GlideUtil into the
 * holder's image view with that view's own context.
 */
package com.garteren.uav.adapter;

import com.garteren.uav.util.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class ImageAdapter extends BannerImageAdapter<String> {

    public ImageAdapter(List<String> imageUrls) {
        super(imageUrls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        GlideUtil.loadSimple(holder.itemView.getContext(), data, holder.imageView);
    }
}
