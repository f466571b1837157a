/*
 * A title bar built by inflating navigation_layout into itself, with a left back icon and text, a
 * title, and right text and image. At construction, attributes from the NavigationLayout styleable
 * fill in the images, texts and right text colour. Clicks on the left icon, the left button and
 * the right button pass through one onClick to the listeners set by setLeftClick and
 * setRightClick.
 */
package com.garteren.uav.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteren.uav.R;

/**
 * 顶部标题栏（navigation_layout）：左侧返回、标题、右侧文字/图片按钮
 */
public class NavigationLayout extends RelativeLayout implements View.OnClickListener {

    private TextView mTitle, mRightText;
    private ImageView mRightImg;
    private View.OnClickListener mLeftClick, mRightClick;

    public NavigationLayout(Context context) {
        // Delegates with null attrs, so every styled attribute takes its default: empty texts and
        // no right image.
        this(context, null);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views become children of this layout and the
        // returned root is this view.
        View root = LayoutInflater.from(context).inflate(R.layout.navigation_layout, this, true);
        ImageView leftView = root.findViewById(R.id.left);
        TextView leftText = root.findViewById(R.id.left_txt);
        mTitle = root.findViewById(R.id.title);
        mRightText = root.findViewById(R.id.right_txt);
        mRightImg = root.findViewById(R.id.right);
        leftView.setOnClickListener(this);
        root.findViewById(R.id.left_btn).setOnClickListener(this);
        root.findViewById(R.id.right_btn).setOnClickListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationLayout);
        // The layout's own left image is only replaced when the attribute is given, while the
        // right image is always set, and cleared when the attribute is absent.
        if (a.hasValue(R.styleable.NavigationLayout_nav_leftImg)) {
            leftView.setImageDrawable(a.getDrawable(R.styleable.NavigationLayout_nav_leftImg));
        }
        leftText.setText(a.getString(R.styleable.NavigationLayout_nav_leftText));
        mTitle.setText(a.getString(R.styleable.NavigationLayout_nav_title));
        mRightText.setText(a.getString(R.styleable.NavigationLayout_nav_rightText));
        // The right text falls back to the app's black colour.
        mRightText.setTextColor(a.getColor(R.styleable.NavigationLayout_nav_rightColor, context.getResources().getColor(R.color.black)));
        mRightImg.setImageDrawable(a.getDrawable(R.styleable.NavigationLayout_nav_rightImg));
        a.recycle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The left icon and left button share one callback; without a listener the click does
        // nothing.
        if (id == R.id.left || id == R.id.left_btn) {
            if (mLeftClick != null) {
                mLeftClick.onClick(v);
            }
        } else if (id == R.id.right_btn) {
            if (mRightClick != null) {
                mRightClick.onClick(v);
            }
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLeftClick(View.OnClickListener leftClick) {
        mLeftClick = leftClick;
    }

    public void setRightClick(View.OnClickListener rightClick) {
        mRightClick = rightClick;
    }

    /**
     * Only the right text view's visibility changes; right_btn itself is left as is.
     */
    public void hideRight(boolean isHide) {
        mRightText.setVisibility(isHide ? GONE : VISIBLE);
    }

    public void hideRightImg(boolean isHide) {
        mRightImg.setVisibility(isHide ? GONE : VISIBLE);
    }
}
