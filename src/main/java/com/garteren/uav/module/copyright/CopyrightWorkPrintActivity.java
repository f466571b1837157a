package com.garteren.uav.module.copyright;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.view.CustomDialog;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.copyright.bean.CopyrightWorkPrintEntity;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.NiceImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品样片
 */
public class CopyrightWorkPrintActivity extends BaseActivity implements PicAddAdapter.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public static int COPYRIGHT_WORK_PRINT = 1004;
    /**
     * Request code for the media picker; its result is only read when resultCode is RESULT_OK.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private ImageView mLeftBack;
    private LinearLayout mSelectProduction;
    private TextView mTvSubmit;
    private PicAddAdapter mTakePhotoAdapter;

    /**
     * Passed to the picker as the preselection and replaced by the picker's result list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps the picker at a single item.
     */
    private int setMaxSelectNum = 1;

    private LocalMedia media;
    /**
     * Set only when the picked item is an mp4; holds the real video path, while imagePath holds
     * its extracted first-frame thumbnail.
     */
    private String videoPath = "";
    private String imagePath;
    private Bitmap mBitmap;
    private VODSVideoUploadClient vodsVideoUploadClient;
    private String mVideoId;
    /**
     * Work handed in by the caller; it is returned by the activity's own submit handler and is
     * never cleared, even by delete.
     */
    private CopyrightWorkPrintEntity.DataBean dataBean;
    private TextView mProductionCity;
    private TextView mProductionTitle;
    private NiceImageView mImgBg;
    private TextView mProductionType;
    private TextView mProductionTime;
    private RelativeLayout mRelativeLayout;
    private TextView mCompileWorks;
    private TextView mDeleteWorks;
    private RelativeLayout mWorkShow;
    private CopyrightWorkPrintEntity.DataBean dataBean1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copyright_work_print;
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
        // Yields null when the caller passed no "print" extra, which selects the empty-state
        // branch below.
        dataBean = (CopyrightWorkPrintEntity.DataBean) getIntent().getSerializableExtra("print");
        mLeftBack = findViewById(R.id.left_back);
        mSelectProduction = findViewById(R.id.select_production);
        mTvSubmit = findViewById(R.id.tv_submit);
        mProductionCity = findViewById(R.id.production_city);
        mRelativeLayout = findViewById(R.id.relative_layout);
        mProductionTitle = findViewById(R.id.production__title);
        mImgBg = findViewById(R.id.img_bg);
        mProductionType = findViewById(R.id.production_type);
        mProductionTime = findViewById(R.id.production_time);
        mCompileWorks = findViewById(R.id.compile_works);
        mDeleteWorks = findViewById(R.id.delete_works);
        mWorkShow = findViewById(R.id.work_show);

        mLeftBack.setOnClickListener(this);
        mSelectProduction.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mCompileWorks.setOnClickListener(this);
        mDeleteWorks.setOnClickListener(this);

        if (dataBean != null) {
            mSelectProduction.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
            mProductionTitle.setText(dataBean.getTitle());
            GlideUtil.loadSimple(mContext, dataBean.getImg(), mImgBg);
            mProductionType.setText(dataBean.getTitle_name());
            // The numeric time is turned into a String before DateTimeUitl formats it.
            mProductionTime.setText(DateTimeUitl.getTime(String.valueOf(dataBean.getTime())));
            String pass = "";
            // Label names are joined with a trailing space each, e.g. labels "A" and "B" give "A B
            // ". With no labels, the city text is left unchanged.
            if (dataBean.getLabel() != null && dataBean.getLabel().size() != 0) {
                for (int i = 0; i < dataBean.getLabel().size(); i++) {
                    pass = pass + dataBean.getLabel().get(i).getName() + " ";
                }
                mProductionCity.setText(pass);
            }
        } else {
            mSelectProduction.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.GONE);
        }
        // The title and time texts decide visibility on their own. If both are non-empty, the card
        // is shown; if either is empty, the visibility chosen above stands.
        if (TextUtils.isEmpty(mProductionTitle.getText().toString()) || TextUtils.isEmpty(mProductionTime.getText().toString())) {
        } else {
            mSelectProduction.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemAddClick() {
        requestWritePermission();
    }

    @Override
    public void onItemRemoveClick(int pos) {
        // Removes by adapter position and then refreshes the whole list.
        selectList.remove(pos);
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        if (R.id.left_back == v.getId()) {
            finish();
        } else if (R.id.select_production == v.getId()) {
            // The picked work comes back in onActivityResult, matched by result code only.
            startActivityForResult(new Intent(CopyrightWorkPrintActivity.this, CopyrightMyWorkActivity.class), COPYRIGHT_WORK_PRINT);
        } else if (R.id.compile_works == v.getId()) {
            // Edit reopens the same list; a new pick overwrites the card and dataBean1.
            startActivityForResult(new Intent(CopyrightWorkPrintActivity.this, CopyrightMyWorkActivity.class), COPYRIGHT_WORK_PRINT);
        } else if (R.id.delete_works == v.getId()) {
            // Delete returns the screen to its empty state by hiding the card and clearing every
            // text that submit checks.
            mSelectProduction.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.GONE);
            mProductionTitle.setText("");
            GlideUtil.loadSimple(mContext, "", mImgBg);
            mProductionType.setText("");
            mProductionTime.setText("");
            mProductionCity.setText("");
            dataBean1 = null;
            // Restores this activity as the submit handler, replacing the anonymous handler
            // installed after a pick, so submit once again runs the empty check below.
            mTvSubmit.setOnClickListener(this);
            // Notifies event-bus subscribers with event code 38 that the sample was removed.
            EventBusUtil.sendEvent(new MessageEvent(38));
        } else if (R.id.tv_submit == v.getId()) {
            // The toast appears only when both title and time are empty. If just one is empty, the
            // flow falls through to the dataBean check.
            if (TextUtils.isEmpty(mProductionTitle.getText().toString()) && TextUtils.isEmpty(mProductionTime.getText().toString())) {
                Toast.makeText(CopyrightWorkPrintActivity.this, "请选择作品样片", Toast.LENGTH_SHORT).show();
            } else if (dataBean != null) {
                Intent intent = new Intent();
                intent.putExtra("print", dataBean);
                setResult(COPYRIGHT_WORK_PRINT, intent);
                finish();
            }
        }
    }

    private void requestWritePermission() {
        // If image access was permanently denied, an explanation dialog is shown first, and its
        // confirm button runs the same request flow as the else branch.
        if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)) {
            final View dialog = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView tvMessage = dialog.findViewById(R.id.dialog_adv_center_message);
            tvMessage.setText("上传视频、图片功能，需要您同意相机及存储权限");
            final CustomDialog authorityDialog = new CustomDialog.Builder(CopyrightWorkPrintActivity.this).setView(dialog).setTouchOutside(true).setItemWidth(0.8f).setDialogGravity(17).build();
            authorityDialog.show();
            dialog.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorityDialog.dismiss();
                }
            });

            dialog.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On Android 11 (API 30) and above, all-files access is checked first. Without
                    // it, the system settings page is opened instead of requesting permissions.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            // Request code 2 has no case in onActivityResult, so returning from
                            // settings does not open the picker; the user must tap add again.
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(CopyrightWorkPrintActivity.this)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is true only when every requested media
                                            // permission was granted; a partial grant shows the
                                            // toast and no picker.
                                            if (all) {
                                                photoAndVideo();
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                    } else {
                        // Below API 30, MANAGE_EXTERNAL_STORAGE is requested through XXPermissions
                        // instead of the granular media permissions.
                        XXPermissions.with(CopyrightWorkPrintActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            photoAndVideo();
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                    // The dialog closes as soon as the request or settings screen has been
                    // started, whichever branch ran.
                    authorityDialog.dismiss();
                }
            });
        } else {
            // The same flow as the dialog's confirm button, run directly when image access has not
            // been permanently denied.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 2);
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_VIDEO)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        photoAndVideo();
                                    } else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }
                            });
                }
            } else {
                XXPermissions.with(this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    photoAndVideo();
                                } else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }
        }
    }

    /**
     * 相册 or 视频
     */
    private void photoAndVideo() {
        // Passes the one-item cap and the current selection to the picker; its result returns
        // under REQUST_CODE_PICTURE.
        LoginUtil.picVideoChoose(this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked against the result code alone, whatever request produced it, and data is read
        // without a null check.
        if (resultCode == COPYRIGHT_WORK_PRINT) {
            dataBean1 = (CopyrightWorkPrintEntity.DataBean) data.getSerializableExtra("data");
            mSelectProduction.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
            // Fills the card the same way initView does for an incoming work, but from dataBean1.
            mProductionTitle.setText(dataBean1.getTitle());
            GlideUtil.loadSimple(mContext, dataBean1.getImg(), mImgBg);
            mProductionType.setText(dataBean1.getTitle_name());
            mProductionTime.setText(DateTimeUitl.getTime(String.valueOf(dataBean1.getTime())));
            String pass = "";
            if (dataBean1.getLabel() != null && dataBean1.getLabel().size() != 0) {
                for (int i = 0; i < dataBean1.getLabel().size(); i++) {
                    pass = pass + dataBean1.getLabel().get(i).getName() + " ";
                }
                mProductionCity.setText(pass);
            }
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // catid 16 or 24 opens the video detail and 17 opens the picture detail; any
                    // other value makes the tap do nothing.
                    switch (dataBean1.getCatid()) {
                        case 16:
                        case 24:
                            IntentUtil.goVideoDetail(CopyrightWorkPrintActivity.this, dataBean1.getArtid());
                            break;
                        case 17:
                            IntentUtil.goPicDetail(CopyrightWorkPrintActivity.this, dataBean1.getArtid());
                            break;
                    }
                }
            });
            // Replaces the activity as the submit handler, so submit now returns dataBean1
            // directly with no empty check until delete restores the original handler.
            mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("print", dataBean1);
                    setResult(COPYRIGHT_WORK_PRINT, intent);
                    CopyrightWorkPrintActivity.this.finish();
                }
            });
        }
        // A separate if rather than else, so both result checks run for every return.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_PICTURE:
                    selectList = PictureSelector.obtainSelectorList(data);
                    // An empty pick leaves the adapter and the previous media untouched.
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // For an mp4, the list is cut to its first item and the video's first
                        // frame is saved as an image. The item's path is then pointed at that
                        // image so the adapter shows a thumbnail, while videoPath keeps the real
                        // video.
                        if ("video/mp4".equals(media.getMimeType())) {
                            selectList = selectList.subList(0, 1);
                            videoPath = media.getRealPath();
                            mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                            imagePath = FileUtils.bitmapToStringPath(this, mBitmap);
                            media.setPath(imagePath);
                        }
                        // Non-mp4 picks reach the adapter as returned by the picker.
                        mTakePhotoAdapter.setData(selectList);
                    }
                    break;
            }
        }
    }
}
