/*
 * Pages through a list of image URLs, one page per URL, and loads each into a zoomable image view
 * with Glide when ViewPager creates that page. The URLs are copied into the view's own list, which
 * the adapter reads for its count and for each page.
 */
package com.garteren.uav.widget.picdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garteren.uav.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片画廊：每页一张网络图片
 */
public class GalleryViewPager extends ViewPager {

    private final List<String> mUrls = new ArrayList<>();

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new adapter is set every time, so ViewPager drops its old pages and builds new ones. A
     * null list is treated as empty. Because the caller's list is copied, later changes to it have
     * no effect until this is called again.
     */
    public void setUrlList(List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        setAdapter(new UrlPagerAdapter());
    }

    private class UrlPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and added below, so the page is added exactly once.
            // The same view is returned as the key that isViewFromObject compares against and that
            // destroyItem removes.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.view_gallgery_picture, container, false);
            TouchImageView imageView = page.findViewById(R.id.iv_touch_zoom);
            ProgressBar progressBar = page.findViewById(R.id.pb_wait_gallgery);
            // The progress bar is hidden at once and is not shown while Glide loads.
            progressBar.setVisibility(GONE);
            Glide.with(container.getContext()).load(mUrls.get(position)).into(imageView);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // ViewPager keeps only pages near the current one, so coming back to a removed page
            // inflates it again and requests its image again.
            container.removeView((View) object);
        }
    }
}
