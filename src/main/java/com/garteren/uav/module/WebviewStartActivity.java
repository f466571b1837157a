/*
 * Shows a web page in a WebView, taking its address from the "H5flag" extra. Before loading, it
 * appends uid, fromtype=2, app_version and usertoken query parameters, and usertoken is filled
 * only for https addresses. The title bar is hidden for vr-result pages; otherwise it shows the
 * page's title. Both the bar's back button and the hardware back key step back through WebView
 * history before closing the activity. http and https links stay in the WebView, and other schemes
 * are handed to the system.
 */
package com.garteren.uav.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WebviewStartActivity extends BaseActivity {


    private WebView h5Webview;


    private NavigationNoMargin navigationLayout;
    private String TAG = "WebviewH5Activity";
    private String type = "";
    private List<LocalMedia> selectList = new ArrayList<>();
    private String mHomeUrl;
    private static final int FILECHOOSER_RESULTCODE = 1001;



    @Override
    protected int getLayoutID() {
        return R.layout.h5_layout_start;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        h5Webview = findViewById(R.id.h5_webview);
        navigationLayout = findViewById(R.id.navigation);
        navigationLayout.hideRightImg(true);


        // H5flag must be present: contains() is called on it immediately.
        mHomeUrl =  getIntent().getStringExtra("H5flag");
        if (mHomeUrl.contains("vr-result-show.html?vvid=")){
            navigationLayout.setVisibility(View.GONE);
        }else{
            navigationLayout.setVisibility(View.VISIBLE);
        }
        mLayoutStatusView = findViewById(R.id.multipleStatusView);
        mLayoutStatusView.showContent();
        type = getIntent().getStringExtra("type");
        String token = mHomeUrl.startsWith("https://") ? LoginUtil.getToken() : "";
        // Example, logged in: "a/b" becomes "a/b?uid=U&fromtype=2&app_version=V&usertoken=T", and
        // "a?x=1" gets the same parameters after "&". An address already containing "?uid" keeps
        // its own uid, and the parameters, including another uid, are appended after "&".
        if (LoginUtil.isLogin()) {
            if (!mHomeUrl.contains("?uid")) {
                if (!mHomeUrl.contains("?")) {
                    mHomeUrl = mHomeUrl + "?uid=" + LoginUtil.getUid()+"&fromtype=2"+"&app_version="+LoginUtil.getAppVersion()+"&usertoken="+token;
                } else {
                    mHomeUrl = mHomeUrl + "&uid=" + LoginUtil.getUid()+"&fromtype=2"+"&app_version="+LoginUtil.getAppVersion()+"&usertoken="+token;
                }
            }else {
                mHomeUrl = mHomeUrl+"&fromtype=2"+"&app_version="+LoginUtil.getAppVersion()+"&uid="+LoginUtil.getUid()+"&usertoken="+token;
            }
        } else {

            // Logged-out users get the same parameters, with uid read from LoginUtil as well. Only
            // the "?" versus "&" choice depends on the address.
            if (!mHomeUrl.contains("?")) {
                mHomeUrl = mHomeUrl + "?fromtype=2"+"&app_version="+LoginUtil.getAppVersion()+"&uid="+LoginUtil.getUid()+"&usertoken="+token;
            } else {
                mHomeUrl = mHomeUrl + "&fromtype=2"+"&app_version="+LoginUtil.getAppVersion()+"&uid="+LoginUtil.getUid()+"&usertoken="+token;
            }
        }
        // The bar's back button walks WebView history first and closes the activity only when
        // there is no page to return to.
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (h5Webview!=null&&h5Webview.canGoBack()){
                    h5Webview.goBack();
                }else{
                    finish();
                }
            }
        });


        // The window flag is set before the first load so rendering starts accelerated.
        initHardwareAccelerate();
        h5Webview.loadUrl(mHomeUrl);
        h5Webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title leaves the previous title in place.
                if (title!=null){
                    navigationLayout.setTitle(title);
                }

            }
        });
        h5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false for a null address leaves it to the WebView's default handling.
                if (url == null) return false;

                try {
                    // Web links load in this same view instead of an outside browser.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);


                        return true;
                    }
                    // Other schemes, such as tel: or mailto:, go to whichever app handles them. If
                    // none does, startActivity throws, and returning false hands the address back
                    // to the WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                    return true;
                } catch (Exception e) {
                    return false;
                }
            }



        });
    }
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string. If parsing it fails, the exception is swallowed and
            // the flag is not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Hardware back mirrors the bar's back button. Any other key goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (h5Webview != null && h5Webview.canGoBack()) {
                h5Webview.goBack();// 返回前一个页面
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (h5Webview != null) {
            // The WebView is destroyed before super.onDestroy so its resources are released while
            // the activity still exists.
            h5Webview.destroy();
        }


        super.onDestroy();

    }

    /**
     * Builds a list dialog without a title. Tapping an item calls the page's JavaScript moreclick
     * with that item's text wrapped in single quotes, then closes the dialog.
     */
    private NormalSelectionDialog createSelectDialog( ) {

        return new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))

                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {


                        h5Webview.loadUrl("javascript:moreclick('" + dialog.getDatas().get(position) + "')");
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
    }
}
