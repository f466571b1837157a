// Stand-in for RBase (Rayhahah's base framework on Fragmentation, not served): the base fragment with lazy init,
// visibility callbacks and a fragment stack in the activity's container.
package com.rayhahah.rbase.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RBaseFragment<T extends RBasePresenter> extends Fragment {

    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    private static int sStackCount;

    protected Activity mContext;
    protected View mRootView;
    protected T mPresenter;

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private Bundle mSavedState;
    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    private String mStackName;
    private Fragment mPreFragment;
    private RBaseFragment<?> mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    protected abstract int setFragmentLayoutRes();

    protected abstract T getPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setFragmentLayoutRes(), container, false);
        mPresenter = getPresenter();
        mSavedState = savedInstanceState;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mStackName != null) {
            // a started page covers what lies below it
            view.setClickable(true);
            if (view.getBackground() == null) {
                TypedArray a = requireActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                view.setBackground(a.getDrawable(0));
                a.recycle();
            }
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    protected void addSubscription(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposables.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mLazyInitDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RBaseFragment<?> target = mResultTarget;
        mResultTarget = null;
        if (target != null && isRemoving() && target.isAdded()) {
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    private void updateVisibility() {
        boolean visible = mResumed && !isHidden() && getUserVisibleHint() && isParentVisible();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof RBaseFragment) {
                    ((RBaseFragment<?>) child).updateVisibility();
                }
            }
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof RBaseFragment) {
            return ((RBaseFragment<?>) parent).mSupportVisible;
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    public void start(RBaseFragment<?> toFragment) {
        startFrom(requireActivity(), this, toFragment);
    }

    public void startForResult(RBaseFragment<?> toFragment, int requestCode) {
        toFragment.mResultTarget = this;
        toFragment.mRequestCode = requestCode;
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void startWithPop(RBaseFragment<?> toFragment) {
        FragmentActivity activity = requireActivity();
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment top = topLevel(this);
        if (top instanceof RBaseFragment && ((RBaseFragment<?>) top).mStackName != null) {
            RBaseFragment<?> self = (RBaseFragment<?>) top;
            if (fm.isStateSaved()) {
                return;
            }
            fm.popBackStack(self.mStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            startFrom(activity, self.mPreFragment, toFragment);
        } else {
            fm.beginTransaction().remove(top).add(top.getId(), toFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Pops the page this fragment belongs to (and anything started above it); a root page stays.
     */
    public void pop() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        Fragment top = topLevel(this);
        if (top instanceof RBaseFragment && ((RBaseFragment<?>) top).mStackName != null && !fm.isStateSaved()) {
            fm.popBackStack(((RBaseFragment<?>) top).mStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private static Fragment topLevel(Fragment fragment) {
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    /**
     * Pushes toFragment over the top-level page of from (hidden, on the back stack) in that page's container;
     * a page inside a ViewPager, or no page at all, pushes over the whole content view.
     */
    static void startFrom(FragmentActivity activity, @Nullable Fragment from, RBaseFragment<?> toFragment) {
        int containerId = android.R.id.content;
        if (from != null) {
            from = topLevel(from);
            View view = from.getView();
            if (from.getId() != 0 && view != null && view.getParent() != null && !(view.getParent() instanceof ViewPager)) {
                containerId = from.getId();
            }
        }
        toFragment.mStackName = "rbase_stack_" + (++sStackCount);
        toFragment.mPreFragment = from;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (from != null) {
            ft.hide(from);
        }
        ft.add(containerId, toFragment)
                .addToBackStack(toFragment.mStackName)
                .commitAllowingStateLoss();
    }
}
