/*
 * Contract for a bottom bar that links to a ViewPager and can be shown or hidden.
 */
package com.garteren.uav.widget.navigation;

import androidx.viewpager.widget.ViewPager;

public interface BottomLayoutController {
    /** 设置与ViewPager关联 */
    void setupWithViewPager(ViewPager viewPager);

    /** 显示底部bar */
    void showBottomLayout();

    /** 隐藏底部bar */
    void hideBottomLayout();
}
