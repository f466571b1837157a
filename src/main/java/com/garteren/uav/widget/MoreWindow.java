/*
 * Shows a full-screen popup menu with seven tappable entries and reports which one was tapped. The
 * caller constructs it with an Activity, calls init to measure the screen, inflate the layout and
 * wire the listeners, and then calls showMoreWindow. init must run first, because the animations
 * read the measured size, the close icon and the reveal view that it stores. Opening plays a
 * growing circular reveal and then bounces each entry up in turn. Closing plays the reverse reveal
 * and dismisses only when it ends, and a tap on an entry closes the popup and forwards that
 * entry's codes to the callback.
 */
package com.garteren.uav.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.callback.WindowCallback;

import java.lang.reflect.Field;

public class MoreWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private RelativeLayout layout;
    private ImageView close;

    private TextView mTvWanji, mTvSing, mTvPlay, mTvGame, mTvNeed, mTvOther, mReleaseVr;
    private WindowCallback windowCallback;

    public void setWindowCallback(WindowCallback windowCallback) {
        this.windowCallback = windowCallback;
    }

    /**
     * These are filled only by init; they stay zero until then.
     */
    private int statusBarHeight, mWidth, mHeight;

    public MoreWindow(Activity mContext) {
        this.mContext = mContext;
    }

    public void init(View bgView) {
        //获取状态栏高度
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // When the window sits below the status bar, the top of the visible frame equals the
        // status bar height.
        statusBarHeight = frame.top;

        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        //设置弹窗尺寸
        setWidth(mWidth);
        // The status bar height is added so the popup can also cover the status bar, which the
        // mLayoutInScreen flag below allows.
        setHeight(mHeight + statusBarHeight);

        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.new_window, null);
        setContentView(layout);
        close = layout.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> {
            if (MoreWindow.this.isShowing())
                closeAnimation();
        });

        // The reveal target comes from the inflated layout, not from the bgView argument.
        this.bgView = layout.findViewById(R.id.rel);

        mTvWanji = layout.findViewById(R.id.tv_wanji);
        mTvSing = layout.findViewById(R.id.tv_sing);
        mTvPlay = layout.findViewById(R.id.tv_play);
        mTvGame = layout.findViewById(R.id.tv_game);
        mTvNeed = layout.findViewById(R.id.tv_need);
        mTvOther = layout.findViewById(R.id.tv_other);
        mReleaseVr = layout.findViewById(R.id.release_vr);

        mTvGame.setOnClickListener(this);
        mTvOther.setOnClickListener(this);
        mTvPlay.setOnClickListener(this);
        mTvNeed.setOnClickListener(this);
        mTvWanji.setOnClickListener(this);
        mTvSing.setOnClickListener(this);
        mReleaseVr.setOnClickListener(this);


        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setClippingEnabled(false);
        // let the popup extend over the status bar
        try {
            // This sets PopupWindow's private layout-in-screen flag by reflection. If the field is
            // missing or inaccessible, the trace is printed and the popup lays out without the
            // flag.
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取设备底部的导航栏的高度
     */
    public int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // This looks up the platform's own dimension by name; getDimensionPixelSize returns it
        // already converted to pixels.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");//获取navigation_bar_height资源的ID

        int height = resources.getDimensionPixelSize(resourceId);//根据资源ID获取响应的尺寸值
        return height;
    }

    public void showMoreWindow(View view) {
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        // Posting defers the reveal to a later looper turn, after showAtLocation has attached the
        // popup, so bgView can report a height for the end radius.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int x = mWidth / 2;
                    // The center is the horizontal middle, 25dp above the bottom. For example, a
                    // 1080x1920 screen at density 3 gives (540, 1845).
                    int y = (int) (mHeight - fromDpToPx(25));
                    Animator anim = ViewAnimationUtils.createCircularReveal(bgView, x, y, 0, bgView.getHeight());

                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                    });

                    anim.setDuration(300);
                    // start the animation
                    anim.start();
                } catch (Exception e) {
                    // createCircularReveal can throw, for example on a view that is not attached;
                    // the error is printed and the popup stays visible without the reveal.
                    e.printStackTrace();
                }
            }
        });

        showAnimation(layout);
    }

    private void showAnimation(ViewGroup layout) {
        try {
            LinearLayout lin = layout.findViewById(R.id.lin);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Rotation is absolute, so opening turns the icon to 90 degrees and closing
                    // turns it to -90.
                    close.animate().rotation(90).setDuration(400);
                }
            });

            for (int i = 0; i < lin.getChildCount(); i++) {
                final View child = lin.getChildAt(i);
                // idx copies the shared index field, so each delayed runnable keeps its own
                // position.
                index = i;
                // Each entry is hidden first and then shown after a delay of idx*100+200 ms. Entry
                // 0 appears at 200 ms and entry 3 at 500 ms, which staggers the entries.
                child.setVisibility(View.INVISIBLE);
                final int idx = index;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        child.setVisibility(View.VISIBLE);
                        ValueAnimator mAnimatorTranslate = ObjectAnimator
                                .ofFloat(child, "translationY", 600,
                                        0);
                        mAnimatorTranslate.setDuration(400);
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(300);
                        // The 600px-to-0 slide is driven through KickBackAnimator as the evaluator
                        // instead of the default float evaluator.
                        mAnimatorTranslate.setEvaluator(kickAnimator);
                        mAnimatorTranslate.start();

                    }
                }, idx * 100 + 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs MoreWindow, so all
     * posted animation work runs there.
     */
    private Handler mHandler = new Handler();

    private int index = 0;

    private void closeAnimation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                close.animate().rotation(-90).setDuration(400);
            }
        });

        try {
            int x = mWidth / 2;
            int y = (int) (mHeight - fromDpToPx(25));
            // The reveal runs in reverse, from the full height of bgView down to radius 0, around
            // the same point used when opening.
            Animator anim = ViewAnimationUtils.createCircularReveal(bgView, x, y, bgView.getHeight(), 0);

            // dismiss the popup when the animation is done
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // dismiss waits for the end of the shrink; dismissing earlier would remove the
                    // view before the animation could be seen.
                    dismiss();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });

            anim.setDuration(300);
            // start the animation
            anim.start();
        } catch (Exception e) {
        }
    }

    private View bgView;

    @Override
    public void onClick(View v) {
        // Any tap closes the popup first, and then the entry's codes are forwarded. windowCallback
        // must be set before then, because every branch calls it.
        if (this.isShowing())
            closeAnimation();
        // The int and string codes do not always match: tv_sing sends (2,"1") and tv_play sends
        // (1,"2"), while the other entries send matching pairs 3 to 7.
        if (R.id.tv_sing == v.getId()) {
            windowCallback.windowClick(2,"1");
        } else if (R.id.tv_play == v.getId()) {
            windowCallback.windowClick(1,"2");
        } else if (R.id.tv_game == v.getId()) {
            windowCallback.windowClick(3,"3");
        } else if (R.id.tv_other == v.getId()) {
            windowCallback.windowClick(4,"4");
        } else if (R.id.tv_wanji == v.getId()) {
            windowCallback.windowClick(5,"5");
        } else if (R.id.tv_need == v.getId()) {
            windowCallback.windowClick(6, "6");
        } else if (R.id.release_vr == v.getId()) {
            windowCallback.windowClick(7,"7");
        }
    }

    float fromDpToPx(float dps) {
        // This uses the system display density rather than the Activity's resources. For example,
        // 25dp at density 2.75 gives 68.75, which the callers truncate to 68 by the int cast.
        return dps * Resources.getSystem().getDisplayMetrics().density;
    }
}
