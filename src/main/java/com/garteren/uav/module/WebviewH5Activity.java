/*
 * Hosts a web page in an X5 web view and bridges it to native features. initView builds the page
 * URL from the "H5flag" extra plus login data, wires navigation and file choosing, then exposes
 * this activity to page script as "Android". Through that bridge the page can open previews,
 * screens, payments, maps, sharing, updates and picture saving. Bridge methods run off the UI
 * thread, so most switch to it with runOnUiThread or a post on the web view before touching views.
 * Results go back to the page by loading javascript: URLs such as payCallback, moreclick and
 * headerRightClick; the event bus subscriber and the pay handler both use that path.
 */
package com.garteren.uav.module;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.image.DownloadPictureUtil;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.bean.MapBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.PayResult;
import com.garteren.uav.bean.WxPayEntity;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.business.team.CreateTeamActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.util.CustomUpdateParser;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.MapUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.X5WebView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xuexiang.xupdate.XUpdate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebviewH5Activity extends BaseActivity {
    private X5WebView h5Webview;
    private NavigationNoMargin navigationLayout;
    private String mHomeUrl;
    /**
     * The what code for the Alipay result message; handleMessage switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Single-Uri callback from the older openFileChooser overloads; it is filled when the chooser
     * opens and cleared after it gets one result.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser; when set, onActivityResult answers it in
     * preference to mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String TAG = "WebviewH5Activity";
    /**
     * Request code shared by all four chooser paths; onActivityResult ignores every other code,
     * including the 2 used when opening the all-files settings screen.
     */
    private static final int FILECHOOSER_RESULTCODE = 1001;
    /**
     * Value of the "type" extra; only "team" changes behaviour, adding the team editor action to
     * the title bar.
     */
    private String type = "";
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Turns event codes into a page callback: 23 sends '200', 25 sends '201' and 32 sends '400',
     * the same strings the Alipay handler uses for success, cancel and other outcomes. Other codes
     * are ignored. It runs on the main thread because loadUrl touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        if (23 == messageEvent.getCode()) {
            h5Webview.loadUrl("javascript:payCallback('200')");
        } else if (25 == messageEvent.getCode()) {
            h5Webview.loadUrl("javascript:payCallback('201')");
        } else if (32 == messageEvent.getCode()) {
            h5Webview.loadUrl("javascript:payCallback('400')");
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.h5_layout;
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
        // Registering first lets events that arrive during setup reach isLogin; onDestroy undoes
        // it.
        EventBusUtil.register(this);
        h5Webview = findViewById(R.id.h5_webview);
        navigationLayout = findViewById(R.id.navigation);
        navigationLayout.hideRightImg(true);
        // The "H5flag" extra is required: if it is missing, mHomeUrl is null and the contains call
        // below throws.
        mHomeUrl = getIntent().getStringExtra("H5flag");
        // Pages of this result type are shown without the native title bar.
        if (mHomeUrl.contains("vr-result-show.html?vvid=")) {
            navigationLayout.setVisibility(View.GONE);
        } else {
            navigationLayout.setVisibility(View.VISIBLE);
        }
        mLayoutStatusView = findViewById(R.id.multipleStatusView);
        // The loading view stays up until onProgressChanged reports 100.
        mLayoutStatusView.showLoading();
        type = getIntent().getStringExtra("type");
        if (!Utils.isNullString(type)) {
            switch (type) {
                case "team":
                    navigationLayout.setRightText("修改资料");
                    navigationLayout.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WebviewH5Activity.this, CreateTeamActivity.class);
                            intent.putExtra("data", getIntent().getSerializableExtra("data"));
                            // The editor gets the original "data" extra and a fixed team page as
                            // its own H5flag.
                            intent.putExtra("H5flag", "https://m.app-site.example/app/my-team.html");
                            startActivity(intent);
                        }
                    });
                    break;

            }
        }
        // The token is sent only over https; for any other scheme the usertoken parameter is
        // appended empty.
        String token = mHomeUrl.startsWith("https://") ? LoginUtil.getToken() : "";
        // Appends fromtype=2, app_version, uid and usertoken, choosing ? or & by whether a query
        // already exists. Example when logged in: "page.html" becomes
        // "page.html?uid=U&fromtype=2&app_version=V&usertoken=T", and "page.html?a=1" gets the
        // same parameters starting with &. A URL that already contains "?uid" gets no second uid.
        // When logged out, the uid from LoginUtil is still appended.
        if (LoginUtil.isLogin()) {
            if (!mHomeUrl.contains("?uid")) {
                if (!mHomeUrl.contains("?")) {
                    mHomeUrl = mHomeUrl + "?uid=" + LoginUtil.getUid() + "&fromtype=" + "2" + "&app_version=" + LoginUtil.getAppVersion() + "&usertoken=" + token;
                } else {
                    mHomeUrl = mHomeUrl + "&uid=" + LoginUtil.getUid() + "&fromtype=" + "2" + "&app_version=" + LoginUtil.getAppVersion() + "&usertoken=" + token;
                }
            } else {
                mHomeUrl = mHomeUrl + "&fromtype=" + "2" + "&app_version=" + LoginUtil.getAppVersion() + "&uid=" + LoginUtil.getUid() + "&usertoken=" + token;
            }
        } else {
            if (!mHomeUrl.contains("?")) {
                mHomeUrl = mHomeUrl + "?fromtype=" + "2" + "&app_version=" + LoginUtil.getAppVersion() + "&uid=" + LoginUtil.getUid() + "&usertoken=" + token;
            } else {
                mHomeUrl = mHomeUrl + "&fromtype=" + "2" + "&app_version=" + LoginUtil.getAppVersion() + "&uid=" + LoginUtil.getUid() + "&usertoken=" + token;
            }
        }
        // Back in the title bar walks the web history before closing the screen, matching
        // onKeyDown.
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (h5Webview != null && h5Webview.canGoBack()) {
                    h5Webview.goBack();
                } else {
                    finish();
                }
            }
        });
        navigationLayout.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no menu items from the page, the button acts only for the team type,
                // opening the team editor with the same "data" extra.
                if (mArray == null) {
                    if ("team".equals(type)) {
                        Intent intent = new Intent(WebviewH5Activity.this, CreateTeamActivity.class);
                        intent.putExtra("data", getIntent().getSerializableExtra("data"));
                        intent.putExtra("H5flag", "https://m.app-site.example/app/my-team.html");
                        startActivity(intent);
                    }
                    return;
                }
                // Shows the items stored by morecontent; the chosen text is sent back to the page
                // through moreclick.
                createSelectDialog().setDatas(Arrays.asList(mArray)).show();
            }
        });
        h5Webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The page title replaces the bar title; a null title keeps the previous one.
                if (s != null) {
                    navigationLayout.setTitle(s);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress 100 swaps the loading view for the page; lower values leave the loading
                // view showing.
                if (i == 100) {
                    mLayoutStatusView.showContent();
                }
                super.onProgressChanged(webView, i);
            }

            // The openFileChooser overloads serve older web view callers and the onShowFileChooser
            // override serves newer ones. Each one stores its callback and opens a system picker
            // limited to images, whose result comes back in onActivityResult.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback valueCallback, String s) {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true promises the callback will be answered, so onActivityResultAboveL
                // must call it even on cancel, passing null.
                mUploadCallbackAboveL = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);
                return true;
            }
        });
        // The window flag is set before the first load.
        initHardwareAccelerate();
        // Page script reaches the bridge methods below as window.Android.
        h5Webview.addJavascriptInterface(this, "Android");
        h5Webview.loadUrl(mHomeUrl);
        h5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Same-host http(s) links stay in this web view. Any other link, such as tel:123
                // or a page on another host, goes to the system with ACTION_VIEW. If parsing or
                // starting the activity throws, returning false lets the web view try the load
                // itself. The host comparison uses mHomeUrl, whose added query does not change the
                // host.
                if (s == null) return false;
                try {
                    if ((s.startsWith("http:") || s.startsWith("https:")) && TextUtils.equals(Uri.parse(s).getHost(), Uri.parse(mHomeUrl).getHost())) {
                        webView.loadUrl(s);
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(s));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Delivers the picker result to whichever callback is waiting; if none is waiting, the
        // result is dropped.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // A cancel or missing intent gives null, which still answers the single-Uri callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                // Cleared so a later result cannot reach a callback that was already answered.
                mUploadMessage = null;
            }
        }
    }

    /**
     * Builds the Uri array for the newer callback. On RESULT_OK it takes every clip item, but a
     * non-null data string then replaces them with a single Uri. Example: two clip items and no
     * data string give two Uris; one picked file with a data string gives one. A cancel or missing
     * intent passes null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                        Log.e(TAG, "onActivityResultAboveL: " + results[i].getPath());
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                Log.e(TAG, "onActivityResultAboveL: " + (results == null ? 0 : results.length));
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        // Reset so the web view can open a new chooser and the next result is not delivered twice.
        mUploadCallbackAboveL = null;
    }

    /**
     * Opens a full-screen image viewer at index within picUrls. It loads thumbnails, allows drag
     * to close, and shows no download button or indicator. index is expected to fall inside
     * picUrls.
     */
    @JavascriptInterface
    public void picshow(int index, String[] picUrls) {
        ImagePreview.getInstance()
                .setContext(mContext)

                .setIndex(index)

                .setImageList(Arrays.asList(picUrls))

                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)

                .setFolderName("HpwDownload")

                .setZoomTransitionDuration(300)

                .setEnableDragClose(true)

                .setShowDownButton(false)

                .setShowIndicator(false)

                .setErrorPlaceHolder(R.drawable.load_failed)

                .start();


    }

    /**
     * Lets the page close this screen.
     */
    @JavascriptInterface
    public void closewebview() {
        finish();
    }

    /**
     * Sets the window flag bit given as the mask; because value and mask are equal, only that bit
     * changes. Any exception is swallowed so the page still loads.
     */
    private void initHardwareAccelerate() {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                getWindow().setFlags(0x1000000, 0x1000000);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first goes back in web history and consumes the event; only when there is
        // no history does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (h5Webview != null && h5Webview.canGoBack()) {
                h5Webview.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and the bus unregistered before super, so neither outlives the
        // activity.
        if (h5Webview != null) {
            h5Webview.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @JavascriptInterface
    public void sharetoother(String url, String title, String message, String shareimgurl, String channel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareToOtherOnUi(url, title, message, shareimgurl, channel);
            }
        });
    }

    /**
     * Sharing needs READ_PHONE_STATE. If the user chose never to be asked again, an explanation
     * dialog comes first and its confirm button runs the request; otherwise the request runs at
     * once. When granted, a ShareBean with an empty second field and type 3 is passed to
     * shareWithChat. Denial shows a toast. channel is not passed on.
     */
    private void shareToOtherOnUi(String url, String title, String message, String shareimgurl, String channel) {
        boolean isDoNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_PHONE_STATE);
        if (isDoNotAskAgain) {
            View dialogInflater = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView dialogMessage = dialogInflater.findViewById(R.id.dialog_adv_center_message);
            dialogMessage.setText("使用分享功能，需要您同意电话状态权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(this)
                    .setView(dialogInflater)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            authorityDialog.show();
            dialogInflater.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorityDialog.dismiss();
                }
            });
            dialogInflater.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new RxPermissions(WebviewH5Activity.this)
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        ShareBean shareBean = new ShareBean(url, "", shareimgurl, message, title, 3);
                                        ShareUtils.shareWithChat(navigationLayout, WebviewH5Activity.this, shareBean);
                                    } else {
                                        ToastUtils.showShort("请开启读取电话状态权限");
                                    }
                                }
                            });
                    // The dialog closes as soon as the request starts; the share continues from
                    // the permission result.
                    authorityDialog.dismiss();
                }

            });
        } else {
            new RxPermissions(WebviewH5Activity.this)
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                ShareBean shareBean = new ShareBean(url, "", shareimgurl, message, title, 3);
                                ShareUtils.shareWithChat(navigationLayout, WebviewH5Activity.this, shareBean);
                            } else {
                                ToastUtils.showShort("请开启读取电话状态权限");
                            }
                        }
                    });
        }

    }

    /**
     * Menu items from the page for the title-bar button; null means no menu.
     */
    private String[] mArray = null;

    @JavascriptInterface
    public void morecontent(String[] str) {
        if (str != null && str.length > 0) {
            mArray = str;
            h5Webview.post(new Runnable() {
                @Override
                public void run() {
                    navigationLayout.hideRightImg(false);
                }
            });

        } else {
            h5Webview.post(new Runnable() {
                @Override
                public void run() {
                    navigationLayout.hideRightImg(true);
                }
            });
        }
    }

    /**
     * 0 until the first menu selection in this activity, then 1 for the rest of its life.
     */
    private int isFirstClick = 0;

    /**
     * Builds the menu dialog used by the title-bar button. Item text is placed inside the single
     * quotes of the script call unchanged, so items must not contain a quote.
     */
    private NormalSelectionDialog createSelectDialog() {
        return new NormalSelectionDialog.Builder(this.mContext)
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
                        // On the first selection only, moreclick is called a second time with the
                        // same item; later selections call it once.
                        if (isFirstClick == 0) {
                            isFirstClick = 1;
                            h5Webview.loadUrl("javascript:moreclick('" + dialog.getDatas().get(position) + "')");
                            dialog.dismiss();
                        }
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
    }

    @JavascriptInterface
    public void openupload(String tag) {

        // Opens the publish screen with tag as the "topic" extra.
        Intent intent = new Intent(mContext, PublishVideoActivity.class);
        intent.putExtra("topic", tag);
        startActivity(intent);
    }

    /**
     * 查看用户
     *
     * @param userid
     */
    @JavascriptInterface
    public void viewuserpage(String userid) {
        IntentUtil.getOtherIntent(this, userid);
    }

    /**
     * 查看服务
     */
    @JavascriptInterface
    public void pushservice(String serverId) {
        // Passes an empty mode, so the detail opens in its default form.
        IntentUtil.goMaterialDetail(this, serverId, "");
    }

    @JavascriptInterface
    public void pushmaterial(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.getString("type");
            IntentUtil.goMaterialDetail(this, jsonObject.getString("gid"), "1".equals(type) ? "video" : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void currencyPush(String noticeType, String noticeData) {
        // Passes the notice type and data unchanged to IntentUtil for routing.
        IntentUtil.noticeJump(noticeType, noticeData, this);
    }

    /**
     * WeChat API handle, recreated and registered again on each callwxpay.
     */
    private IWXAPI api;

    @JavascriptInterface
    public void callwxpay(String data) {
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        Gson gson = new Gson();
        WxPayEntity payEntity = gson.fromJson(data, WxPayEntity.class);
        PayReq request = new PayReq();
        request.appId = payEntity.getAppid();
        request.partnerId = payEntity.getPartnerid();
        request.prepayId = payEntity.getPrepayid();
        request.packageValue = payEntity.getPackageX();
        request.nonceStr = payEntity.getNoncestr();
        request.timeStamp = payEntity.getTimestamp();
        request.sign = payEntity.getSign();
        api.sendReq(request);
    }

    @JavascriptInterface
    public void callalipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread with no explicit looper, so its messages run on that thread,
     * where the web view may be touched.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status 9000 reports '200' to the page with a success toast, 6001 reports
                    // '201' with a cancel toast, and any other status reports '400' with no toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        String funcName = "payCallback('" + "200" + "')";
                        h5Webview.loadUrl("javascript:" + funcName);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        String funcName = "payCallback('" + "201" + "')";
                        h5Webview.loadUrl("javascript:" + funcName);
                        ToastUtils.showShort("支付取消", WebviewH5Activity.this);
                    } else {
                        h5Webview.loadUrl("javascript:payCallback('" + "400" + "')");
                    }
                    break;
                }

            }
        }
    };


    @JavascriptInterface
    public void openmap(String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openMapOnUi(data);
            }
        });
    }

    /**
     * Tries the map app checked by isGdMapInstalled first, then the one checked by
     * isBaiduMapInstalled, and otherwise shows a toast. Latitude and longitude arrive as strings
     * and go through Double.parseDouble, so non-numeric values throw NumberFormatException. The
     * first three navigation arguments are passed as 0, 0 and null.
     */
    private void openMapOnUi(String data) {
        Gson gson = new Gson();
        MapBean mapBean = gson.fromJson(data, MapBean.class);
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(mContext, 0, 0, null, Double.parseDouble(mapBean.getLatitude()), Double.parseDouble(mapBean.getLongitude()), mapBean.getName());
        } else if (MapUtil.isBaiduMapInstalled()) {
            MapUtil.openBaiDuNavi(mContext, 0, 0, null, Double.parseDouble(mapBean.getLatitude()), Double.parseDouble(mapBean.getLongitude()), mapBean.getName());
        } else {
            Toast.makeText(mContext, "尚未安装地图", Toast.LENGTH_SHORT).show();
        }
    }


    @JavascriptInterface
    public void appUpdate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appUpdateOnUi();
            }
        });
    }

    /**
     * Checks for a new version, posting app_type android and the current version name. The base
     * URL comes from the "api.base" system property, falling back to a built-in default. The reply
     * is read by CustomUpdateParser, and background update is allowed.
     */
    private void appUpdateOnUi() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_type", "android");
        params.put("app_version", Utils.getVerName());
        XUpdate.newBuild(this)
                .updateUrl(System.getProperty("api.base", "https://api.app-backend.example/new_api/") + "User/getIosAppVersiont")
                .params(params)
                .themeColor(getResources().getColor(R.color.theme))
                .topResId(R.drawable.upgrade_popup)
                .updateParser(new CustomUpdateParser())//设置自定义的版本更新解析器
                .supportBackgroundUpdate(true)
                .update();
    }

    @JavascriptInterface
    public void hideNavigationBar(String pic) {
        h5Webview.post(new Runnable() {
            @Override
            public void run() {
                navigationLayout.setrRightImg(pic);
                navigationLayout.hideRightImg(false);
                navigationLayout.setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        h5Webview.loadUrl("javascript:headerRightClick()");
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void savePictureToAlbum(String imgUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestWritePermission(imgUrl);
            }
        });

    }

    /**
     * Same shape as shareToOtherOnUi: if READ_MEDIA_IMAGES is set to never ask again, an
     * explanation dialog comes first and its confirm button runs the flow; otherwise the flow runs
     * at once. On API 30 and above the flow needs all-files access. Without it, the settings
     * screen opens with request code 2, which onActivityResult does not handle, so the page must
     * call again afterwards. With it, four media permissions are requested and the picture
     * downloads only if all are granted.
     */
    private void requestWritePermission(String imgUrl) {
        boolean isDoNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES);
        if (isDoNotAskAgain) {
            View dialogInflater = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView title = dialogInflater.findViewById(R.id.dialog_adv_center_message);
            title.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(this)
                    .setView(dialogInflater)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            authorityDialog.show();
            dialogInflater.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorityDialog.dismiss();
                }
            });
            dialogInflater.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The API-level check happens at click time, with the same split as the direct
                    // branch below.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 2);

                        } else {
                            XXPermissions.with(WebviewH5Activity.this)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            if (allGranted) {
                                                DownloadPictureUtil.downloadPicture(mContext, imgUrl, 2, 2);
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");

                                            }
                                        }
                                    });
                        }
                    } else {
                        // Below API 30, MANAGE_EXTERNAL_STORAGE is requested instead of the media
                        // permissions.
                        XXPermissions.with(WebviewH5Activity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        if (allGranted) {
                                            DownloadPictureUtil.downloadPicture(mContext, imgUrl, 2, 2);
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }


                    // The dialog closes right after the flow starts; results arrive through the
                    // callbacks.
                    authorityDialog.dismiss();
                }
            });
        } else {
            // API 30 and above: all-files access is checked before any media permission is
            // requested.
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 2);

                } else {
                    XXPermissions.with(WebviewH5Activity.this)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_VIDEO)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        DownloadPictureUtil.downloadPicture(mContext, imgUrl, 2, 2);
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
            } else {
                XXPermissions.with(WebviewH5Activity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    DownloadPictureUtil.downloadPicture(mContext, imgUrl, 2, 2);
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }
        }
    }
}
