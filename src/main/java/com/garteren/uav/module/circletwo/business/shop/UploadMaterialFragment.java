/*
 * Lets the user pick up to nine images or one MP4 video, enter a title and a price, and upload
 * them as team material through PublishApiFactory.addTeamMaterial. The add button runs a
 * storage-permission flow that ends in the picker. The pick result comes back through
 * onActivityResult into selectList, and for a video also into videoPath and imagePath. Publishing
 * checks the inputs, asks for a price in a dialog and, for a video, first gets a video id through
 * PublishUtil.getSts. createTeam then copies the files into a cache folder and sends them as
 * multipart parameters. The loading dialog and the cache folder are cleared when the request
 * succeeds or fails.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.GetStsCallBack;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.NumberValueFilter;
import com.garteren.uav.util.PublishUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadMaterialFragment extends BaseFragment implements PicAddAdapter.OnItemClickListener,
        View.OnClickListener {
    /**
     * Request code passed to the picker; onActivityResult handles only this code.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    /**
     * Team id taken from the fragment arguments in initView and sent as the gt_id parameter.
     */
    private String mTeamId;
    /**
     * Upper limit on items the picker may return.
     */
    private int setMaxSelectNum = 9;//可选择图片数量
    /**
     * Current picks. After a video pick it holds only that one video item.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private RecyclerView recyclerView;
    private PicAddAdapter mTakePhotoAdapter;
    private TextView mTipsTitle;
    private MyEditWithText mEtTitle;
    private TextView mTvPublish;

    private final static String TAG = "UploadMaterialFragment";
    private Bitmap mBitmap;
    private String imagePath;
    /**
     * First picked item; for a video, its path is replaced with the saved cover frame so the grid
     * shows a thumbnail.
     */
    private LocalMedia media;
    /**
     * Non-empty only when the last pick was an MP4. This value decides between the video and image
     * branches in showMore and createTeam.
     */
    private String videoPath = "";

    /**
     * 短视频上传
     */
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Set by the getSts callback just before createTeam runs, which sends it as video_id.
     */
    private String mVideoId;
    /**
     * Price dialog built in showMore; its cancel and confirm listeners dismiss this same instance.
     */
    private CustomDialog customDialog;
    private static final int REQUST_CODE_SIGN = 10002;

    /**
     * The id is stored under "teamId", the key initView reads back.
     */
    public static UploadMaterialFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("teamId", id);
        UploadMaterialFragment fragment = new UploadMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_upload_material;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() is only set by newInstance, so creating the fragment any other way leaves
        // no arguments to read here.
        mTeamId = getArguments().getString("teamId");
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.rl_pic);
        // Picks are shown in a three-column grid; the adapter reports add and remove taps back to
        // this fragment.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTakePhotoAdapter = new PicAddAdapter(this);
        recyclerView.setAdapter(mTakePhotoAdapter);

        mTipsTitle = (TextView) mRootView.findViewById(R.id.tips_title);
        mEtTitle = (MyEditWithText) mRootView.findViewById(R.id.et_title);
        mEtTitle.setTextNum(mTipsTitle, 50);

        mTvPublish = (TextView) mRootView.findViewById(R.id.tv_publish);
        mTvPublish.setOnClickListener(this);

        // The short-video upload client is built from the application context and initialised once
        // per view; showMore hands it to PublishUtil.getSts.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getActivity().getApplicationContext());
        vodsVideoUploadClient.init();
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_publish == v.getId()) {
            // Checks run in order: at least one pick, then a non-empty title. Only then does the
            // price dialog open.
            if (selectList.size() <= 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }
            if (Utils.isNullString(mEtTitle.getText().toString())) {
                ToastUtils.showShort("请输入素材标题");
                return;
            }
            showMore();
        }
    }

    private void requestWritePermission() {
        // If READ_MEDIA_IMAGES was denied with "don't ask again", an explanation dialog is shown
        // first. Its confirm button runs the same request flow as the else branch, then closes the
        // dialog.
        if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)) {
            View view = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
            TextView groupTitle = (TextView) view.findViewById(R.id.dialog_adv_center_message);
            groupTitle.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(requireActivity())
                    .setView(view)
                    .setTouchOutside(true)
                    .setItemWidth(.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            authorityDialog.show();

            view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authorityDialog.dismiss();
                }
            });
            view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On Android 11 (R) and above, all-files access comes first. Without it the
                    // system settings screen opens with request code 2, which onActivityResult
                    // ignores, so the user must tap add again after granting it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(getActivity())
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is true only when every requested permission was
                                            // granted. A partial grant just shows a toast and does
                                            // not open the picker.
                                            if (all) {
                                                photoAndVideo();
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                    } else {
                        // Below Android 11, MANAGE_EXTERNAL_STORAGE is requested through
                        // XXPermissions instead.
                        XXPermissions.with(getActivity())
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
                    authorityDialog.dismiss();
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 2);
                } else {
                    XXPermissions.with(getActivity())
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
                XXPermissions.with(getActivity())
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

    private void photoAndVideo() {
        // The current picks are passed in along with the limit of nine.
        LoginUtil.picVideoChoose(this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onItemAddClick() {
        requestWritePermission();
    }

    @Override
    public void onItemRemoveClick(int position) {
        // Removes the item at the grid position and redraws the whole grid.
        selectList.remove(position);
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList, videoPath and the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case REQUST_CODE_PICTURE:
                    // Cleared on every pick, so picking images after a video switches back to the
                    // image branch.
                    videoPath = "";
                    selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList.size() > 0) {
                        media = selectList.get(0);
                        // Only the first item's MIME type is checked. If it is "video/mp4", only
                        // that item is kept and the rest are dropped.
                        if ("video/mp4".equals(media.getMimeType())) {
                            selectList = selectList.subList(0, 1);
                            videoPath = media.getRealPath();
                            // The video's first frame is turned into a bitmap and saved to a file.
                            // That file is the cover createTeam uploads as file0.
                            mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                            imagePath = FileUtils.bitmapToStringPath(getActivity(), mBitmap);
                            media.setPath(imagePath);
                        }
                        mTakePhotoAdapter.setData(selectList);
                    }
                    break;
            }
        }
    }

    /**
     * Runs after the price dialog, and for a video only after getSts has set mVideoId.
     * UploadHelper is a shared instance, so it is cleared first to drop parameters left from an
     * earlier upload.
     */
    public void createTeam(String price) {
        UploadHelper mUploadHelper = UploadHelper.getInstance();
        mUploadHelper.clear();
        mUploadHelper.addParameter("uid", LoginUtil.getUid())
                .addParameter("tid", LoginUtil.getTid())
                .addParameter("gt_id", mTeamId)
                .addParameter("price", price)
                .addParameter("title", mEtTitle.getText().toString());
        // Files are copied into HpwCache under external storage before upload. Both response
        // handlers delete this folder.
        final File f = new File(Environment.getExternalStorageDirectory(), "HpwCache");//缓存文件夹
        if (!f.exists()) {
            f.mkdir();
        }
        if (!Utils.isNullString(videoPath)) {
            mUploadHelper.addParameter("video_id", mVideoId);
            // Video case: the cover image is copied under the current millisecond count plus the
            // extension Utils.getExtension returns, and sent as file0 with video_id. The video
            // itself is not attached here.
            String s = System.currentTimeMillis() + Utils.getExtension(imagePath);
            FileUtil.copyFile(imagePath, f.getPath() + "/" + s);
            File f1 = new File(f.getPath() + "/" + s);
            // The part key puts the field name, a quote, and a filename segment with the copied
            // path into one string.
            mUploadHelper.addParameter("file0\";filename=\"" + f.getPath() + "/" + s, f1);
        } else {
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Image case: each name is the current millisecond count, an underscore, the
                    // index and the file's extension. For example, the third image becomes
                    // <millis>_2 plus its extension. The index keeps names apart when copies made
                    // in the same millisecond share the count, and its fields are file0, file1 and
                    // so on.
                    String s = System.currentTimeMillis() + "_" + i + Utils.getExtension(selectList.get(i).getFileName());
                    FileUtil.copyFile(selectList.get(i).getRealPath(), f.getPath() + "/" + s);
                    File f1 = new File(f.getPath() + "/" + s);
                    mUploadHelper.addParameter("file" + i + "\";filename=\"" + f.getPath() + "/" + s, f1);
                }
            }
        }
        // The subscription is registered through addSubscription. Both consumers close the loading
        // dialog opened in showMore.
        addSubscription(PublishApiFactory.addTeamMaterial(mUploadHelper.builder()).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                DialogUtil.dismissDialog(true);
                FileUtils.deleteFileAndFoder(new File(Environment.getExternalStorageDirectory(), "HpwCache").getPath());
                // Code 200 counts as success: event 24 is posted through EventBusUtil, and the
                // parent fragment is cast to RBaseFragment and popped. Any other code shows the
                // server's msg and keeps the screen open.
                if (simpleResponse.code == 200) {
                    EventBusUtil.sendEvent(new MessageEvent<>(24));
                    ToastUtils.showShort("上传成功");
                    ((RBaseFragment) getParentFragment()).pop();
                } else {
                    ToastUtils.showShort(simpleResponse.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request keeps the picks and title, so the user can publish again.
                DialogUtil.dismissDialog(true);
                ToastUtils.showShort("上传失败");
                FileUtils.deleteFileAndFoder(new File(Environment.getExternalStorageDirectory(), "HpwCache").getPath());
                Log.i(TAG, "accept: " + throwable);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Closes a loading dialog still showing when the view goes away mid-upload.
        DialogUtil.dismissDialog(true);
        super.onDestroyView();
    }

    private void showMore() {
        View viewMore = View.inflate(getActivity(), R.layout.dialog_set_price, null);
        EditText et_number = viewMore.findViewById(R.id.et_number);
        // The price input uses NumberValueFilter configured with setDigits(2).
        NumberValueFilter moneyInputFilter = new NumberValueFilter().setDigits(2);
        et_number.setFilters(new InputFilter[]{moneyInputFilter});
        viewMore.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        viewMore.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String price = et_number.getText().toString();
                // Rejects an empty price and any value that parses to zero or less, such as "0" or
                // "0.00". The dialog stays open so the price can be corrected.
                if (Utils.isNullString(price) || Float.valueOf(price) <= 0) {
                    ToastUtils.showShort("请输入合法价格");
                    return;
                }
                customDialog.dismiss();
                // The loading dialog opens before any network work; createTeam's consumers close
                // it.
                DialogUtil.showLoadingDialog(mContext, "", mContext.getResources().getColor(R.color.theme));
                if (!Utils.isNullString(videoPath)) {
                    // For a video, getSts receives the cover and video paths and the upload
                    // client. Its callback gives the video id, which is stored before createTeam
                    // reads it.
                    PublishUtil.getSts(imagePath, videoPath, vodsVideoUploadClient, new GetStsCallBack() {
                        @Override
                        public void getVideoId(String videoId) {
                            mVideoId = videoId;
                            createTeam(price);
                        }
                    });
                } else {
                    createTeam(price);
                }
            }
        });
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(viewMore)
                .setTouchOutside(true)
                .setItemWidth(0.8f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }
}
