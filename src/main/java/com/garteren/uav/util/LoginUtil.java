/*
 * Gathers session helpers around stored login data. The getters read fixed keys from the SPManager
 * store, and isLogin and hasTid turn two of those values into booleans. connectChat signs in to
 * RongIM with a token, then caches the current user's uid, nickname and icon for chat display. The
 * remaining methods open library UI: PictureSelector galleries that return results by request
 * code, ImagePreview viewers for one or many images, and an address picker that reports the choice
 * through a callback. Everything is static, so no instance is needed.
 */
package com.garteren.uav.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cc.shinichi.library.ImagePreview;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.garteren.uav.R;
import com.garteren.uav.callback.AddressChooseCallback;
import com.garteren.uav.callback.SuccessListener;
import com.garteren.uav.location.AddressPickTask;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class LoginUtil {
    private static final String TAG = "LoginUtil";

    public static boolean isLogin() {
        // Depends only on whether a uid is stored; the token is not consulted.
        if (!Utils.isNullString(SPManager.get().getStringValue("uid"))) {
            return true;
        } else {
            return false;
        }
    }

    public static String getNick() {
        return SPManager.get().getStringValue("nickname");
    }

    public static String getRongToken() {
        return SPManager.get().getStringValue("rongcloud_token");
    }

    public static String getToken() {
        return SPManager.get().getStringValue("token");
    }

    public static void connectChat(String token, SuccessListener listener) {
        // listener must be non-null and is called only from onSuccess, after the user cache is
        // refreshed, so a failed connection never reaches it; onError and onDatabaseOpened only
        // log.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                Log.d(TAG, userid);
                // Builds the UserInfo from the stored uid, nickname and icon rather than from the
                // userid the callback receives, so chat views show the locally saved profile.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(getUid(),
                        SPManager.get().getStringValue("nickname"),
                        Uri.parse(SPManager.get().getStringValue("icon"))));
                listener.onSucc();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Log.d(TAG, errorCode.toString());
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Log.d(TAG, databaseOpenStatus + "");
            }
        });
    }

    public static String getLvl() {
        return SPManager.get().getStringValue("lvl_");
    }

    public static String getTid() {
        // Falls back to "0" when the key is absent, the same value hasTid treats as none.
        return SPManager.get().getStringValue("tid_", "0");
    }

    public static boolean hasTid() {
        // Returns false for the default "0", a stored "0", or anything Utils.isNullString flags; a
        // stored "15", for example, returns true.
        String store = SPManager.get().getStringValue("tid_", "0");
        if (Utils.isNullString(store) || store.equals("0")) {
            return false;
        } else {
            return true;
        }
    }

    public static String getCity() {
        return SPManager.get().getStringValue("hpw_city");
    }

    public static String getIcon() {
        return SPManager.get().getStringValue("icon");
    }

    public static String getUid() {
        return SPManager.get().getStringValue("uid");
    }

    public static String getTel() {
        return SPManager.get().getStringValue("phone_");
    }

    public static String getAppVersion() {
        return Utils.getVerName();
    }

    /**
     * 相册选择器 可以多选，可以点击开启相机，可以传入要选中的图片数据
     *
     * @param maxNum             最多选择数量
     * @param selectList         已经选择的图片列表
     * @param type               请求码
     */
    public static void picChoose(Activity activityOrFragment, int maxNum, List<LocalMedia> selectList
            , int type) {
        // Opens an image-only gallery in multi-select mode with 1 to maxNum picks, a four-column
        // grid and a camera tile. selectList pre-marks items already chosen, and the result
        // returns to this Activity's onActivityResult under request code type.
        PictureSelector.create(activityOrFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewVideo(true).isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setSelectedData(selectList)
                .forResult(type);
    }

    /**
     * 相册选择器 可以多选，可以点击开启相机，可以传入要选中的图片数据
     *
     * @param maxNum             最多选择数量
     * @param selectList         已经选择的图片列表
     * @param type               请求码
     */
    public static void picChoose(Fragment activityOrFragment, int maxNum, List<LocalMedia> selectList
            , int type) {
        // Same configuration as the Activity overload, but the result is delivered to the
        // Fragment.
        PictureSelector.create(activityOrFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewVideo(true).isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setSelectedData(selectList)
                .forResult(type);
    }

    public static void picChooseNoCompress(Fragment activityOrFragment, int maxNum, List<LocalMedia> selectList
            , int type) {
        // Builds exactly the same selector chain as picChoose(Fragment, ...); no option here
        // differs from it.
        PictureSelector.create(activityOrFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewVideo(true).isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setSelectedData(selectList)
                .forResult(type);
    }

    public static void picVideoChoose(Fragment activityOrFragment, int maxNum, List<LocalMedia> selectList
            , int type) {
        // SelectMimeType.ofAll allows videos as well as images, and isPreviewVideo lets a chosen
        // video play before confirming; otherwise this matches picChoose.
        PictureSelector.create(activityOrFragment)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewVideo(true).isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setSelectedData(selectList)
                .forResult(type);
    }

    public static void picVideoChoose(Activity activityOrFragment, int maxNum, List<LocalMedia> selectList
            , int type) {
        // Activity counterpart of the Fragment picVideoChoose; results return to the Activity.
        PictureSelector.create(activityOrFragment)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewVideo(true).isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setSelectedData(selectList)
                .forResult(type);
    }

    public static void picVideoChooseNoCompress(Fragment activityOrFragment, int maxNum, List<LocalMedia> selectList
            , int type) {
        // Identical chain to picVideoChoose(Fragment, ...).
        PictureSelector.create(activityOrFragment)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewVideo(true).isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setSelectedData(selectList)
                .forResult(type);
    }


    public static void picChooseWithCrop(Fragment activityOrFragment, int type) {
        // Single pick with no camera tile and no preselected items; the minimum count and grid
        // span are left unset here.
        PictureSelector.create(activityOrFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .forResult(type);
    }

    /**
     * 显示多张图片
     *
     * @param list 图片list
     */
    public static void showBigpicList(Context context, List<String> list, int position) {
        // position must be a valid 0-based index into list; for example, 2 opens the third entry.
        ImagePreview.getInstance()
                .setContext(context)

                //设置从第几张开始看（从0开始）
                .setIndex(position)

                //设置需要展示的图片
                .setImageList(list)

                //有三种模式：AlwaysOrigin,AlwaysThumb,Auto。默认为Auto。
                //Auto:wifi下使用原图，移动网络使用缩略图（略缩图即指定大小后的图片）
                //AlwaysOrigin:一直使用原图
                //AlwaysThumb:一直使用缩略图
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)

                //保存的文件夹名
                .setFolderName("HpwDownload")

                //缩放动画时长
                .setZoomTransitionDuration(300)

                //是否启用下拉关闭
                .setEnableDragClose(true)

                //是否显示下载按钮
                .setShowDownButton(true)

                //是否显示指示器
                .setShowIndicator(false)

                .setErrorPlaceHolder(R.drawable.load_failed)

                .start();

    }

    /**
     * 显示单张图片
     *
     * @param uri 图片uri
     */
    public static void showBigpic(Context context, String uri) {
        // Single-image variant: setImage supplies one uri, so the start index is fixed at 0, and
        // every other setting matches showBigpicList.
        ImagePreview.getInstance()
                .setContext(context)

                //设置从第几张开始看（从0开始）
                .setIndex(0)

                //设置需要展示的图片
                .setImage(uri)

                //有三种模式：AlwaysOrigin,AlwaysThumb,Auto。默认为Auto。
                //Auto:wifi下使用原图，移动网络使用缩略图（略缩图即指定大小后的图片）
                //AlwaysOrigin:一直使用原图
                //AlwaysThumb:一直使用缩略图
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)

                //保存的文件夹名
                .setFolderName("HpwDownload")

                //缩放动画时长
                .setZoomTransitionDuration(300)

                //是否启用下拉关闭
                .setEnableDragClose(true)

                //是否显示下载按钮
                .setShowDownButton(true)

                //是否显示指示器
                .setShowIndicator(false)

                .setErrorPlaceHolder(R.drawable.load_failed)

                .start();
    }

    /**
     * 省市地址选择器，默认选中江苏苏州市
     */
    public static void showAddress(Activity activity, AddressChooseCallback callback) {
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideCounty(true);
        // The callback argument is optional: when it is null, a picked address is dropped, while
        // an initialization failure still shows a toast.
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (callback != null) {
                    callback.onAddressClick(province, city, county);
                }
            }
        });
        task.execute("江苏", "苏州市");
    }
}
