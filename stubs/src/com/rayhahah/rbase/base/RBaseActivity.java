// Stand-in for RBase (Rayhahah's base framework on Fragmentation, not served): the base activity, a host of a
// fragment stack (back press pops it and finishes the activity at the root, as AppCompatActivity does by default).
package com.rayhahah.rbase.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RBaseActivity<T extends RBasePresenter> extends AppCompatActivity {

    protected Activity mContext;
    protected T mPresenter;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected abstract int getLayoutID();

    protected abstract T getPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutID());
        mPresenter = getPresenter();
    }

    protected void addSubscription(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposables.dispose();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void loadRootFragment(int containerId, RBaseFragment<?> toFragment, boolean addToBackStack, boolean allowAnim) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(containerId) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment);
        if (addToBackStack) {
            ft.addToBackStack(null).commitAllowingStateLoss();
        } else {
            ft.commitNowAllowingStateLoss();
        }
    }

    /**
     * Pushes a page over the top page of this activity (over the whole content view when there is none).
     */
    public void start(RBaseFragment<?> toFragment) {
        RBaseFragment.startFrom(this, getTopFragment(), toFragment);
    }

    private Fragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof RBaseFragment && f.getId() != 0 && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
