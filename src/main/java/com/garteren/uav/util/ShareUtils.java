/*
 * Builds web-link share payloads from a ShareBean and sends them through the UMeng share SDK. The
 * payload is a title, description, URL and thumbnail. shareUrl opens the SDK's own platform board.
 * shareWithChat shows a custom bottom sheet, and shareWithNoPop shares straight to one target
 * picked by an index. Before QQ, WeChat, Moments, Weibo or Qzone is used from the sheet, the
 * READ_PHONE_STATE permission is requested. When the SDK reports a finished or cancelled share
 * through shareWithPlatform, addScore posts it to the server and shows any points earned. The
 * static bottomDialog field is shared by every shareWithChat call and its click handlers.
 */
package com.garteren.uav.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.util.LogUtils;

import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.app.MyApp;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {

    /**
     * The bottom sheet built by the most recent shareWithChat call. Each call overwrites it, and
     * the click handlers read it only when clicked, so they dismiss whichever sheet is current at
     * that moment.
     */
    private static CustomDialog bottomDialog;

    /**
     * Opens the SDK share board listing Weibo, QQ, WeChat, Moments and Qzone. The thumbnail is the
     * bean's image URL, or the launcher icon when that URL is null or empty. Shares made from this
     * board award no points, because onResult does nothing.
     */
    public static void shareUrl(Activity activity, ShareBean shareBean) {
        UMImage umImage;
        if (!Utils.isNullString(shareBean.getImgUrl())) {
            umImage = new UMImage(activity, shareBean.getImgUrl());
        } else {
            umImage = new UMImage(activity, R.drawable.ic_launcher);
        }

        // Type 12 always uses the bundled icon_fly_sh drawable, even when an image URL is set.
        if (12 == shareBean.getType()) {
            umImage = new UMImage(activity, R.drawable.icon_fly_sh);
        }

        // Makes the SDK compress the thumbnail as PNG instead of its default format.
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setThumb(umImage);
        web.setDescription(shareBean.getContent());
        // The callback reports failures and cancellations as long toasts through the application
        // context, so they show even if the activity has gone.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE).setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(MyApp.getAppContext(), "分享失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(MyApp.getAppContext(), "分享取消", Toast.LENGTH_LONG).show();
                    }
                }).open();
    }

    /**
     * Shows a full-width bottom sheet with share targets, a report entry and a copy-link entry.
     * Each target click dismisses the sheet first and then acts on the same UMWeb built here. view
     * is the anchor for the points snackbar that addScore may show later.
     */
    public static void shareWithChat(final View view, final Activity context, final ShareBean shareBean) {
        UMImage umImage;
        if (!Utils.isNullString(shareBean.getImgUrl())) {
            umImage = new UMImage(context, shareBean.getImgUrl());
        } else {
            umImage = new UMImage(context, R.drawable.ic_launcher);
        }
        final UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setThumb(umImage);
        web.setDescription(shareBean.getContent());
        // The layout must contain tv_qq, tv_wechat, tv_friend, tv_sina, tv_qzone, tv_report,
        // tv_link and tv_cancel, since every one of them is looked up and used below.
        View dialogView = View.inflate(context, R.layout.dialog_share_date, null);
        TextView tvQQ = (TextView) dialogView.findViewById(R.id.tv_qq);//QQ
        TextView tv_wechat = (TextView) dialogView.findViewById(R.id.tv_wechat);//微信
        TextView tv_friend = (TextView) dialogView.findViewById(R.id.tv_friend);//朋友圈
        TextView tv_sina = (TextView) dialogView.findViewById(R.id.tv_sina);//微博
        TextView tv_qzone = (TextView) dialogView.findViewById(R.id.tv_qzone);//QQ空间
        TextView tv_report = (TextView) dialogView.findViewById(R.id.tv_report);//举报
        TextView link = (TextView) dialogView.findViewById(R.id.tv_link);//复制链接

        // getArtid() must be non-null here, because equals is called on it. The report entry is
        // hidden when the content's id equals the logged-in user's uid.
        if (shareBean.getArtid().equals(LoginUtil.getUid())) {
            tv_report.setVisibility(View.GONE);
        }
        // Type 9 content never offers reporting either.
        if(shareBean.getType() == 9){
            tv_report.setVisibility(View.GONE);
        }

        // One listener serves all seven entries and branches on the clicked view's id.
        View.OnClickListener dateOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the share sheet before any permission prompt, explanation dialog or new
                // activity appears on top of it.
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // A new RxPermissions helper is made on each click. The nested callbacks below
                // capture it so they can request later.
                RxPermissions rxPermissions = new RxPermissions(context);
                int id = v.getId();
                // Each of the five platform branches follows the same pattern. If READ_PHONE_STATE
                // was denied with "don't ask again", an explanation dialog is shown first, and a
                // denial after its confirm button sends the user to the app settings. Otherwise
                // the permission is requested directly, and a denial only shows a toast.
                if (id == R.id.tv_qq) {//qq
                        //不在询问
                        boolean bb = XXPermissions.isDoNotAskAgainPermissions(context, Manifest.permission.READ_PHONE_STATE);
                        // The explanation dialog is 80% of the width and centered. Its cancel
                        // button only closes it, while its confirm button starts the permission
                        // request and then closes it.
                        if (bb) {
                            View inflate1 = LayoutInflater.from(context).inflate(R.layout.dialog_apply_for_right_share, null);
                            TextView textView = (TextView) inflate1.findViewById(R.id.dialog_adv_center_message);
                            textView.setText("使用分享功能，需要您同意电话状态权限");
                            CustomDialog finalDialog = new CustomDialog.Builder(context)
                                    .setView(inflate1)
                                    .setTouchOutside(true)
                                    .setItemWidth(0.8f)
                                    .setDialogGravity(Gravity.CENTER)
                                    .build();
                            finalDialog.show();
                            inflate1.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog.dismiss();
                                }
                            });
                            inflate1.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // request emits a single Boolean once the user has answered.
                                    // true means granted, and only then is the share sent.
                                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.QQ);
                                                    } else {
                                                        ToastUtils.showShort("请开启读取电话状态权限");
                                                        // Once "don't ask again" is set the system no longer
                                                        // shows a prompt, so the app details screen is the
                                                        // only place left to grant the permission.
                                                        openAppSettings(context);
                                                    }
                                                }
                                            });
                                    finalDialog.dismiss();
                                }
                            });
                        } else {
                            // The permission has not been permanently denied, so the system prompt
                            // can still appear. A denial here only shows a toast.
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.QQ);
                                            } else {
                                                ToastUtils.showShort("请开启读取电话状态权限");
                                            }
                                        }
                                    });
                        }
                } else if (id == R.id.tv_wechat) {//微信
                        // WeChat chat works the same way as the QQ branch, but with
                        // SHARE_MEDIA.WEIXIN.
                        boolean bb1 = XXPermissions.isDoNotAskAgainPermissions(context, Manifest.permission.READ_PHONE_STATE);
                        if (bb1) {
                            View inflate2 = View.inflate(context, R.layout.dialog_apply_for_right_share, null);
                            TextView tv4 = (TextView) inflate2.findViewById(R.id.dialog_adv_center_message);
                            tv4.setText("使用分享功能，需要您同意电话状态权限");
                            CustomDialog finalDialog1 = new CustomDialog.Builder(context)
                                    .setView(inflate2)
                                    .setTouchOutside(true)
                                    .setItemWidth(0.8f)
                                    .setDialogGravity(Gravity.CENTER)
                                    .build();
                            finalDialog1.show();
                            inflate2.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog1.dismiss();
                                }
                            });
                            inflate2.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.WEIXIN);
                                                    } else {
                                                        ToastUtils.showShort("请开启读取电话状态权限");
                                                        openAppSettings(context);
                                                    }
                                                }
                                            });
                                    finalDialog1.dismiss();
                                }
                            });
                        } else {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.WEIXIN);
                                            } else {
                                                ToastUtils.showShort("请开启读取电话状态权限");
                                            }
                                        }
                                    });
                        }

                } else if (id == R.id.tv_friend) {//朋友圈
                        // WeChat Moments works the same way, with SHARE_MEDIA.WEIXIN_CIRCLE.
                        boolean b11 = XXPermissions.isDoNotAskAgainPermissions(context, Manifest.permission.READ_PHONE_STATE);
                        if (b11) {
                            View inflate4 = View.inflate(context, R.layout.dialog_apply_for_right_share, null);
                            TextView tv6 = (TextView) inflate4.findViewById(R.id.dialog_adv_center_message);
                            tv6.setText("使用分享功能，需要您同意电话状态权限");
                            CustomDialog finalDialog3 = new CustomDialog.Builder(context)
                                    .setView(inflate4)
                                    .setTouchOutside(true)
                                    .setItemWidth(0.8f)
                                    .setDialogGravity(Gravity.CENTER)
                                    .build();
                            finalDialog3.show();
                            inflate4.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog3.dismiss();
                                }
                            });
                            inflate4.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
                                                    } else {
                                                        ToastUtils.showShort("请开启读取电话状态权限");
                                                        openAppSettings(context);
                                                    }
                                                }
                                            });
                                    finalDialog3.dismiss();
                                }
                            });
                        } else {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
                                            } else {
                                                ToastUtils.showShort("请开启读取电话状态权限");
                                            }
                                        }
                                    });
                        }

                } else if (id == R.id.tv_sina) {//微博
                        // Weibo adds one more check after the permission is granted: the Weibo
                        // package must be installed, or a toast is shown and nothing is shared.
                        boolean bb2 = XXPermissions.isDoNotAskAgainPermissions(context, Manifest.permission.READ_PHONE_STATE);
                        if (bb2) {
                            View inflate3 = View.inflate(context, R.layout.dialog_apply_for_right_share, null);
                            TextView tv5 = (TextView) inflate3.findViewById(R.id.dialog_adv_center_message);
                            tv5.setText("使用分享功能，需要您同意电话状态权限");

                            CustomDialog finalDialog2 = new CustomDialog.Builder(context)
                                    .setView(inflate3)
                                    .setTouchOutside(true)
                                    .setItemWidth(0.8f)
                                    .setDialogGravity(Gravity.CENTER)
                                    .build();
                            finalDialog2.show();
                            inflate3.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog2.dismiss();
                                }
                            });
                            inflate3.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        // Looks up the package name com.sina.weibo.
                                                        boolean installedWeiXin1 = MapHelper.isInstalled("com.sina.weibo", context);
                                                        if (installedWeiXin1) {
                                                            shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.SINA);
                                                        } else {
                                                            ToastUtils.showShort("手机未安装微博，分享失败");
                                                        }

                                                    } else {
                                                        ToastUtils.showShort("请开启读取电话状态权限");
                                                        openAppSettings(context);
                                                    }
                                                }
                                            });
                                    finalDialog2.dismiss();
                                }
                            });
                        } else {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                boolean installedWeiXin1 = MapHelper.isInstalled("com.sina.weibo", context);
                                                if (installedWeiXin1) {
                                                    shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.SINA);
                                                } else {
                                                    ToastUtils.showShort("手机未安装微博，分享失败");
                                                }

                                            } else {
                                                ToastUtils.showShort("请开启读取电话状态权限");
                                            }
                                        }
                                    });
                        }

                } else if (id == R.id.tv_qzone) { //qq空间
                        // Qzone works the same way, with SHARE_MEDIA.QZONE. Its explanation dialog
                        // shows the layout's default message text, because none is set here.
                        boolean bb3 = XXPermissions.isDoNotAskAgainPermissions(context, Manifest.permission.READ_PHONE_STATE);
                        if (bb3) {
                            View inflate5 = View.inflate(context, R.layout.dialog_apply_for_right_share, null);
                            CustomDialog finalDialog4 = new CustomDialog.Builder(context)
                                    .setView(inflate5)
                                    .setTouchOutside(true)
                                    .setItemWidth(0.8f)
                                    .setDialogGravity(Gravity.CENTER)
                                    .build();
                            finalDialog4.show();
                            inflate5.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalDialog4.dismiss();
                                }
                            });
                            inflate5.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.QZONE);
                                                    } else {
                                                        ToastUtils.showShort("请开启读取电话状态权限");
                                                        openAppSettings(context);
                                                    }
                                                }
                                            });
                                    finalDialog4.dismiss();
                                }
                            });
                        } else {
                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                shareWithPlatform(view, context, web, shareBean, SHARE_MEDIA.QZONE);
                                            } else {
                                                ToastUtils.showShort("请开启读取电话状态权限");
                                            }
                                        }
                                    });
                        }

                } else if (id == R.id.tv_report) { //举报
                        // Opens ReportActivity with a "module" code picked from the content type,
                        // plus the content id as "p_id".
                        Bundle bundle = new Bundle();
                        // Types 1 to 3 map to "4", 4 to "2", 5 to "1", 6 to "3", 7 to "9", 8 to
                        // "11", 10 to "16" and 11 to "15". For example, a type 4 bean sends module
                        // "2". Any other type sends no "module" extra at all.
                        switch (shareBean.getType()) {
                            case 1:
                            case 2:
                            case 3://动态，资讯
                                bundle.putString("module", "4");
                                break;
                            case 4://视频
                                bundle.putString("module", "2");
                                break;
                            case 5://学员
                                bundle.putString("module", "1");
                                break;
                            case 6://约见
                                bundle.putString("module", "3");
                                break;
                            case 7://问答
                                bundle.putString("module", "9");
                                break;
                            case 8://师友
                                bundle.putString("module", "11");
                                break;
                            case 10:
                                bundle.putString("module", "16");
                                break;
                            case 11:
                                bundle.putString("module", "15");
                                break;
                        }
                        bundle.putString("p_id", shareBean.getArtid());
                        Intent intent = new Intent(context, ReportActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                } else if (id == R.id.tv_link) {
                        // Copies the share URL as plain text through the older setText call, then
                        // confirms with a short toast.
                        ClipboardManager clipboardManager = (ClipboardManager)
                                context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(shareBean.getUrl());
                        ToastUtils.showShort("复制成功");
                }
            }
        };

        // The cancel entry is wired separately below, so it only closes the sheet.
        tvQQ.setOnClickListener(dateOnClickListener);
        tv_friend.setOnClickListener(dateOnClickListener);
        tv_sina.setOnClickListener(dateOnClickListener);
        tv_wechat.setOnClickListener(dateOnClickListener);
        tv_qzone.setOnClickListener(dateOnClickListener);
        tv_report.setOnClickListener(dateOnClickListener);
        link.setOnClickListener(dateOnClickListener);

        // Reads the static field when clicked, which by then holds the sheet assigned just below.
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // The field is assigned before show(), so the handlers above can dismiss this sheet once
        // the user taps an entry.
        bottomDialog = new CustomDialog.Builder(context)
                .setView(dialogView)
                .setTouchOutside(true)
                .setItemWidth(1.0f)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        bottomDialog.show();
    }

    /**
     * Sends the prepared UMWeb directly to one platform without a chooser. A finished share and a
     * cancelled one both go to addScore, so both are reported to the server. Only an error shows a
     * "分享失败" toast.
     */
    private static void shareWithPlatform(final View view, final Activity context, UMWeb web, final ShareBean shareBean, SHARE_MEDIA media) {
        new ShareAction(context).setPlatform(media)
                .withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                addScore(shareBean, view, context);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(MyApp.getAppContext(), "分享失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                addScore(shareBean, view, context);
            }
        }).share();
    }

    private static void openAppSettings(Activity context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /**
     * Reports a share for the current user to the server and shows the points it returns. The
     * request type is 2 for type 4 content and 1 for all other types. The server's message is
     * always logged. Network or server errors are only logged, with nothing shown to the user.
     */
    private static void addScore(ShareBean shareBean, final View view, final Activity context) {
        Map<String, Object> map = new HashMap<>();
        if (4 == shareBean.getType()) {
            map.put("type", 2);
        } else {
            map.put("type", 1);
        }
        map.put("uid", LoginUtil.getUid());
        map.put("artid", shareBean.getArtid());

        // Both outcomes are handled in the two Consumers, so nothing is rethrown to the caller.
        MineApiFactory.share(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                LogUtils.error(simpleResponse.msg);
                // The snackbar appears only when integral is non-empty and parses to more than
                // zero. For example, integral "5" shows "分享成功，积分+5" in white on the theme color,
                // while "0" or an empty value shows nothing.
                if (!Utils.isNullString(simpleResponse.integral) && Integer.valueOf(simpleResponse.integral) > 0) {
                    SnackbarUtil.LongSnackbar(view, "分享成功，积分+" + simpleResponse.integral, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.theme)).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.error(throwable.getMessage());
            }
        });
    }

    /**
     * Shares straight to one target chosen by index, with no chooser or permission step. Index 0
     * does nothing, 1 sends a WeChat mini program, 2 goes to Moments and 3 goes to QQ. Any other
     * index builds the web payload and then shares nothing.
     */
    public static void shareWithNoPop(View view, Activity activity, ShareBean shareBean, int index) {
        if (index == 0) {
            return;
        }

        UMImage UMImage;
        if (!Utils.isNullString(shareBean.getImgUrl())) {
            UMImage = new UMImage(activity, shareBean.getImgUrl());
        } else {
            UMImage = new UMImage(activity, R.drawable.ic_launcher);
        }
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setThumb(UMImage);
        web.setDescription(shareBean.getContent());
        // Only cases 2 and 3 go through shareWithPlatform and can earn points. Case 1 passes a
        // null callback, so its result is never reported.
        switch (index) {
            case 1://小程序
                // getSmaUrl() is used both as the mini program's web page URL and as its page
                // path. The thumbnail is built from the image URL directly, without the
                // launcher-icon fallback used for the web payload.
                UMMin umMin = new UMMin(shareBean.getSmaUrl());
                umMin.setThumb(new UMImage(activity, shareBean.getImgUrl()));
                umMin.setTitle(shareBean.getTitle());
                umMin.setDescription(shareBean.getContent());
                umMin.setPath(shareBean.getSmaUrl());
                umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(null).share();
                break;
            case 2://朋友圈
                shareWithPlatform(view, activity, web, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 3://QQ
                shareWithPlatform(view, activity, web, shareBean, SHARE_MEDIA.QQ);
                break;
        }
    }
}
