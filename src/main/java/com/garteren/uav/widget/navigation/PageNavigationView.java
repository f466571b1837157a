/*
 * Builds a horizontal bottom bar from tab items described through a builder, and returns a
 * NavigationController that owns their checked state. Each tab is a vertical stack: an icon with a
 * badge pinned to its top-end corner, then a small title. Checking a tab swaps between two
 * drawables and two text colors.
 */
package com.garteren.uav.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：custom().addItem(..).build() 得到控制它的 NavigationController
 */
public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder custom() {
        return new Builder();
    }

    /**
     * Only collects items; nothing reaches the screen until build.
     */
    public class Builder {

        private final List<TabItem> mItems = new ArrayList<>();

        public Builder addItem(int drawable, int checkedDrawable, String title) {
            mItems.add(new TabItem(getContext(), drawable, checkedDrawable, title));
            return this;
        }

        /**
         * Clears any earlier tabs first, so a second build, even from another Builder, replaces
         * the bar instead of appending to it. Each tab gets width 0 and weight 1, so n tabs share
         * the width equally; for example, four tabs on a 1080 px bar get 270 px each. The same
         * item list goes to the controller, which attaches the click listeners and checks item 0.
         */
        public NavigationController build() {
            removeAllViews();
            for (TabItem item : mItems) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            return new NavigationController(PageNavigationView.this, mItems);
        }
    }

    static class TabItem extends LinearLayout {

        private static final int DEFAULT_COLOR = 0xFF999999;
        private static final int CHECKED_COLOR = 0xFF222222;

        private final int mDrawable, mCheckedDrawable;
        private final String mTitle;
        private final ImageView mIcon;
        private final TextView mTitleView;
        final RoundMessageView mMessages;

        TabItem(Context context, int drawable, int checkedDrawable, String title) {
            super(context);
            mDrawable = drawable;
            mCheckedDrawable = checkedDrawable;
            mTitle = title;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // The icon is 24 dp square. Its frame is 16 dp wider, leaving 8 dp on each side of the
            // centered icon, and the badge is pinned to the frame's top-end corner. At density 3.0
            // this gives a 72 px icon in a 120 by 72 px frame.
            int iconSize = dp(24);
            FrameLayout iconLayout = new FrameLayout(context);
            mIcon = new ImageView(context);
            iconLayout.addView(mIcon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
            mMessages = new RoundMessageView(context);
            iconLayout.addView(mMessages, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            addView(iconLayout, new LayoutParams(iconSize + dp(16), iconSize));
            mTitleView = new TextView(context);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            mTitleView.setText(title);
            addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Starts unchecked; NavigationController checks item 0 afterwards.
            setChecked(false);
        }

        String getTitle() {
            return mTitle;
        }

        void setChecked(boolean checked) {
            mIcon.setImageResource(checked ? mCheckedDrawable : mDrawable);
            mTitleView.setTextColor(checked ? CHECKED_COLOR : DEFAULT_COLOR);
        }

        /**
         * Adds 0.5 before truncating so the result rounds. For example, 24 dp at density 1.33125
         * is 31.95; with the 0.5 added it becomes 32.45, giving 32, where plain truncation would
         * give 31.
         */
        private int dp(int dp) {
            return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
