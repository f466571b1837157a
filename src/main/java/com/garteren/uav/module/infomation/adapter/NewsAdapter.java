/*
 * Feeds a mixed list of news rows and native ad rows, choosing the layout from each item's type:
 * 16 uses the ad layout and 17 the news layout. Ad rows take their title, poster or video from the
 * ad object carried by the item and hand the container and clickable views to the ad SDK. Video
 * ads get playback settings from getVideoOption. News rows show title, view count, tag, author and
 * an optional picture.
 */
package com.garteren.uav.module.infomation.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.Utils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseMultiItemQuickAdapter<InfoListBean.DataBean, BaseViewHolder> {
    private static final String TAG = NewsAdapter.class.getSimpleName();

    public NewsAdapter() {
        // No data list is given here, so rows arrive later through the adapter's data methods, and
        // each must report 16 or 17 from getItemType to match a registered layout.
        super(null);
        addItemType(17, R.layout.item_new_message);
        addItemType(16, R.layout.item_ad_unified);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListBean.DataBean item) {

        // Any type other than 16 is bound as a news row.
        if (item.getItemType() == 16) {
            final NativeUnifiedADData adBean = item.getAdBean();
            helper.setText(R.id.text_title, adBean.getTitle());
            helper.addOnClickListener(R.id.delete_ad);
            // Poster and media view are hidden first and only re-shown for the matching pattern,
            // so a recycled row never shows the previous ad's poster or video.
            helper.getView(R.id.img_poster).setVisibility(View.GONE);
            helper.getView(R.id.gdt_media_view).setVisibility(View.GONE);

            List<View> clickViews = new ArrayList<>(); // 可点击的view
            List<ImageView> exposureImgViews = new ArrayList<>();

            // Pattern types 1 and 4 show the poster; both the poster and the whole container are
            // passed as clickable views.
            if (adBean.getAdPatternType() == 1 || adBean.getAdPatternType() == 4) {
                helper.getView(R.id.img_poster).setVisibility(View.VISIBLE);
                clickViews.add(helper.getView(R.id.img_poster));
                clickViews.add(helper.getView(R.id.native_ad_container));
                exposureImgViews.add((ImageView) helper.getView(R.id.img_poster));
            }

            adBean.bindAdToView(mContext, (NativeAdContainer) helper.getView(R.id.native_ad_container), null,
                    clickViews);
            // The list is non-empty only when the poster branch ran, so the poster URL is loaded
            // only for patterns 1 and 4.
            if (!exposureImgViews.isEmpty()) {
                String url = adBean.getImgUrl();
                GlideUtil.loadSimple(mContext, url, (ImageView) helper.getView(R.id.img_poster));
            }

            // A new listener is attached on every bind; exposure and errors are only logged, while
            // clicks and status changes do nothing here.
            adBean.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    Log.d(TAG, "onADExposed: " + adBean.getTitle());
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADError(AdError error) {
                    Log.e("TAG", "onADError error code :" + error.getErrorCode() + "  error msg: " + error
                            .getErrorMsg());
                }

                @Override
                public void onADStatusChanged() {
                }
            });

            // Pattern type 2 shows the media view and binds video playback to it; every video
            // callback only logs.
            if (adBean.getAdPatternType() == 2) {
                helper.getView(R.id.gdt_media_view).setVisibility(View.VISIBLE);
                // A fresh Intent carries no extras, so getVideoOption does not return null for
                // this call.
                adBean.bindMediaView((MediaView) helper.getView(R.id.gdt_media_view), getVideoOption
                        (new Intent()), new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                        Log.d(TAG, "onVideoInit: ");
                    }

                    @Override
                    public void onVideoLoading() {
                        Log.d(TAG, "onVideoLoading: ");
                    }

                    @Override
                    public void onVideoReady() {
                        Log.d(TAG, "onVideoReady");
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                        Log.d(TAG, "onVideoLoaded: ");
                    }

                    @Override
                    public void onVideoStart() {
                        Log.d(TAG, "onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.d(TAG, "onVideoPause: ");
                    }

                    @Override
                    public void onVideoResume() {
                        Log.d(TAG, "onVideoResume: ");
                    }

                    @Override
                    public void onVideoCompleted() {
                        Log.d(TAG, "onVideoCompleted: ");
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        Log.d(TAG, "onVideoError: ");
                    }

                    @Override
                    public void onVideoStop() {
                        Log.d(TAG, "onVideoStop");
                    }

                    @Override
                    public void onVideoClicked() {
                        Log.d(TAG, "onVideoClicked");
                    }
                });
            }
        } else {

            helper.addOnClickListener(R.id.img_head);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_show_good, item.getViews() + "");
            helper.setText(R.id.tv_sign, item.getTitle_name());
            helper.setText(R.id.tv_nick, item.getNickname());
            GlideUtil.loadhead(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_head));
            // Rows without an image hide the picture view so a recycled row never shows a stale
            // picture; rows with one re-show it before loading.
            if (Utils.isNullString(item.getImg())) {
                helper.getView(R.id.img_pic).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
                GlideUtil.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_pic));
            }
        }
    }

    /**
     * Returns null when there is no intent or its "none_option" extra is true; otherwise builds an
     * option that auto-plays with policy 1, mutes both in the list and on the detail page, shows a
     * cover image and progress bar, enables the detail page and turns off user playback controls.
     */
    public static VideoOption getVideoOption(Intent intent) {
        if (intent == null) {
            return null;
        }
        boolean noneOption = intent.getBooleanExtra("none_option", false);
        if (noneOption) {
            return null;
        }
        VideoOption.Builder builder = new VideoOption.Builder();

        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);

        return builder.build();
    }

}
