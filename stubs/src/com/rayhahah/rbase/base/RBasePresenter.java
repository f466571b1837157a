// Stand-in for RBase (Rayhahah's base framework, not served): MVP presenter base with its subscriptions.
package com.rayhahah.rbase.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RBasePresenter<V extends IRBaseView> {

    protected V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public RBasePresenter(V view) {
        mView = view;
    }

    protected void addSubscription(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void onDestroy() {
        mDisposables.clear();
    }
}
