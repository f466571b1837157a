/*
 * A title-bar view that inflates a fixed layout into itself, reads the title, left and right text,
 * right text color and left and right drawables from XML attributes in init, and binds them to
 * child views in onFinishInflate. Clicks on the left icon, the left button and the right button
 * all go through onClick. That method calls an optional plain OnClickListener and then an optional
 * NavigationClickListener. The setters work on the bound children, and most of them use child
 * fields without a null check, so they need onFinishInflate to have run.
 */
package com.garteren.uav.widget.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.util.GlideUtil;

public class NavigationNoMargin extends RelativeLayout implements View.OnClickListener {

    private Drawable mRightImgDb;

    private ImageView mLeftView,mRightImg;

    private Drawable mLeftImgDb;

    private TextView mTitle,mRightText,mLeftText;

    private String mTitleStr;

    private View.OnClickListener mLeftClick, mRightClick;

    private int RIGHTCOLOR;

    String mRightStr, mLeftStr;

    private View mRootView;

    private int bgColor;

    private NavigationClickListener clickListener;


    /**
     * No XML inflater calls onFinishInflate for a view built in code, so this constructor calls it
     * itself. With attrs null, the title and texts stay null and the right text color stays 0.
     */
    public NavigationNoMargin(Context context) {
        super(context);
        init(context, null);
        onFinishInflate();
    }

    public NavigationNoMargin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NavigationNoMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, the layout's children are added to this view, and inflate
        // returns this view, so mRootView is the layout itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.navigation_layout_nomargin, this, true);
        if (attrs != null) {
            // The right text color falls back to this when the attribute is absent.
            int defaultColor = context.getResources().getColor(R.color.black);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationLayout);
            if (typedArray != null) {
                // indices into R.styleable.NavigationLayout
                mTitleStr = typedArray.getString(5);
                RIGHTCOLOR = typedArray.getColor(2, defaultColor);
                mLeftImgDb = typedArray.getDrawable(0);
                mRightImgDb = typedArray.getDrawable(3);
                mRightStr = typedArray.getString(4);
                mLeftStr = typedArray.getString(1);
                // Every attribute value is read into a field before recycling, because the
                // TypedArray must not be used after recycle.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the method returns before any lookup, so every child field
        // stays null.
        if (isInEditMode()) {
            return;
        }
        mLeftView = (ImageView) mRootView.findViewById(R.id.left);
        mLeftView.setOnClickListener(this);
        if (mLeftImgDb != null) {
            mLeftView.setImageDrawable(mLeftImgDb);
        }

        // These two buttons are not kept in fields. They only route their clicks to onClick.
        mRootView.findViewById(R.id.right_btn).setOnClickListener(this);
        mRootView.findViewById(R.id.left_btn).setOnClickListener(this);

        mTitle = (TextView) mRootView.findViewById(R.id.title);
        mTitle.setText(mTitleStr);


        mRightText = (TextView) mRootView.findViewById(R.id.right_txt);
        mRightText.setText(mRightStr);
        mRightText.setTextColor(RIGHTCOLOR);

        mRightImg = (ImageView) mRootView.findViewById(R.id.right);
        // Unlike the left icon, a missing attribute passes null here and clears the right image.
        mRightImg.setImageDrawable(mRightImgDb);

        mLeftText = (TextView) mRootView.findViewById(R.id.left_txt);
        mLeftText.setText(mLeftStr);

    }


    @Override
    public void onClick(View v) {
        // Both the left icon and left_btn lead to the left callbacks, and only right_btn leads to
        // the right ones. Clicks on views with any other id do nothing.
        if (R.id.left == v.getId()) {
            // If both listeners are set, both fire, and the plain listener runs first.
            if (mLeftClick != null) {
                mLeftClick.onClick(v);
            }
            if (clickListener != null) {
                clickListener.leftClick();
            }
        } else if (R.id.right_btn == v.getId()) {
            if (mRightClick != null) {
                mRightClick.onClick(v);
            }
            if (clickListener != null) {
                clickListener.rightClick();
            }
        } else if (R.id.left_btn == v.getId()) {
            if (mLeftClick != null) {
                mLeftClick.onClick(v);
            }
            if (clickListener != null) {
                clickListener.leftClick();
            }
        }
    }


    /**
     * This does nothing if it is called before the children are bound.
     */
    public void setLeftImg(int resID) {
        if (mLeftView != null) {
            mLeftView.setImageResource(resID);
        }
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * The color is stored and then applied right away, which needs mRightText to be bound already.
     */
    public void setRightColor(int color) {
        RIGHTCOLOR = color;
        mRightText.setTextColor(color);
    }


    /**
     * The color is kept in bgColor and painted on this view, since mRootView is this view.
     */
    public void setBgColor(int color) {
        bgColor = color;
        mRootView.setBackgroundColor(color);
    }

    public void setLeftClick(View.OnClickListener mLeftClick) {
        this.mLeftClick = mLeftClick;
    }

    public void setRightClick(View.OnClickListener rightClick) {
        mRightClick = rightClick;
    }

    /**
     * This toggles only the left icon, not left_btn or the left text.
     */
    public void hideLeft(boolean isHide) {
        if (isHide) {
            mLeftView.setVisibility(GONE);
        } else {
            mLeftView.setVisibility(VISIBLE);
        }
    }

    /**
     * This is the inverse of showRightText on the same view: hideRight(true) has the same effect
     * as showRightText(false).
     */
    public void hideRight(boolean isHide){
        if(isHide){
            mRightText.setVisibility(GONE);
        }else{
            mRightText.setVisibility(VISIBLE);
        }
    }

    public void hideRightImg(boolean isHide){
        if(isHide){
            mRightImg.setVisibility(GONE);
        }else{
            mRightImg.setVisibility(VISIBLE);
        }
    }

    public void showRightText(boolean isShow) {
        if (isShow) {
            mRightText.setVisibility(VISIBLE);
        } else {
            mRightText.setVisibility(GONE);
        }
    }

    /**
     * The left text and the left icon are kept mutually exclusive, so showing one hides the other.
     */
    public void showLeftText(boolean isShow) {
        if (isShow) {
            mLeftText.setVisibility(VISIBLE);
            mLeftView.setVisibility(GONE);
        } else {
            mLeftText.setVisibility(GONE);
            mLeftView.setVisibility(VISIBLE);
        }
    }

    /**
     * Resource id 0 removes the background.
     */
    public void hideRightImgBackground(){
        mRightImg.setBackgroundResource(0);
    }

    public void setLeftText(String str) {
        mLeftText.setText(str);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    public void setRightBackground(int resId) {
        mRightImg.setBackgroundResource(resId);
    }

    /**
     * The image is loaded from the URL through GlideUtil, and the call is skipped if the right
     * image is not bound yet.
     */
    public void setrRightImg(String url){
        if(mRightImg!=null){
            GlideUtil.loadSimple(getContext(), url, mRightImg);
        }
    }

    public void setrRightImg(int rightImg){
        if(mRightImg!=null){
            mRightImg.setImageResource(rightImg);
        }
    }

    /**
     * Only one NavigationClickListener is kept, and a later call replaces the earlier one.
     */
    public void setNavigationClickLister(NavigationClickListener listener){
        clickListener = listener;
    }

    public interface NavigationClickListener{
        void leftClick();
        void rightClick();
    }

}
