/*
 * Provides a screen for publishing a shop item: the user picks up to four main photos, adds video
 * or image explanation entries, fills in a title, a description and an optional price, then
 * submits everything as one multipart request. Each picked video is uploaded first and joins the
 * item by the video id that comes back, with a first-frame thumbnail, so that only ids and image
 * files are posted. The photo grid (topList) and the explanation list (mVideoList with its
 * adapter) are built up through picker results and consumed by addPicOrVideo. A storage or media
 * permission is granted before the photo picker opens.
 */
package com.garteren.uav.module.shop.business.good;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.GetStsCallBack;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.adapter.ShopVideoAdapter;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.NumberValueFilter;
import com.garteren.uav.util.PublishUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment that also acts as the photo grid's add/remove listener and as the click handler for the
 * price toggle, the add-video button and the publish button.
 */
public class AddGoodFragment extends BaseFragment implements PicAddAdapter.OnItemClickListener, View.OnClickListener {
    private NavigationNoMargin mNavigation;
    private RecyclerView mRlPic;
    private EditText mEtTitle;
    private RecyclerView mRlVide;
    private EditText mEtPrice;
    private ImageView mBtnAdd;
    private ImageView mImgMeet;
    private TextView mTvMeet;
    private MyEditWithText mEtInputDes;
    private TextView mTvNumNeed;
    private TextView mTvPublish;
    /**
     * When true, the price is negotiable and "0" is posted as the price, whatever the price field
     * holds; it starts as true.
     */
    private boolean discuss = true;

    private PicAddAdapter mTakePhotoAdapter;
    /**
     * Request codes that onActivityResult uses to tell photo picks apart from explanation-entry
     * picks.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private static final int REQUST_CODE_VIDEO = 1002;
    private VODSVideoUploadClient vodsVideoUploadClient;
    private LocalMedia media;
    private String imagePath;
    private Bitmap mBitmap;
    private ShopVideoAdapter shopVideoAdapter;
    /**
     * Each entry holds an image path and a video id, which is empty for a plain image; it is kept
     * index-aligned with shopVideoAdapter's data.
     */
    private List<ImageVideoBean> mVideoList = new ArrayList<>();
    /**
     * Holds the latest explanation-entry pick; only its first element is used.
     */
    private List<LocalMedia> bottomList = new ArrayList<>();
    /**
     * Main photos in grid order; it is replaced on every photo pick and is the source of the main
     * image files on publish.
     */
    private List<LocalMedia> topList = new ArrayList<>();
    private String videoPath = "";
    /**
     * Sent as img_sum and kept equal to topList.size() whenever topList changes.
     */
    private int picSize = 0;
    private String mType; //商品类型id
    private TextView mTvNumTitle;

    /**
     * Category id passed under the "type" argument and posted as gt_id.
     */
    public static AddGoodFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        AddGoodFragment fragment = new AddGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_add_good;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mType = getArguments().getString("type");

        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        // The video upload client is created once per view and handed to PublishUtil.getSts for
        // every video pick.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getActivity().getApplicationContext());
        vodsVideoUploadClient.init();

        mTvNumTitle = mRootView.findViewById(R.id.tv_num_title);
        mRlPic = mRootView.findViewById(R.id.rl_pic);
        mEtTitle = mRootView.findViewById(R.id.et_title);
        mRlVide = mRootView.findViewById(R.id.rl_vide);
        // Vertical scrolling is disabled in this list's layout manager.
        mRlVide.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mEtPrice = mRootView.findViewById(R.id.et_price);
        mEtPrice.setFilters(new InputFilter[]{new NumberValueFilter().setDigits(2)});
        mBtnAdd = mRootView.findViewById(R.id.btn_add);
        mImgMeet = mRootView.findViewById(R.id.img_meet);
        mTvMeet = mRootView.findViewById(R.id.tv_meet);
        mImgMeet.setOnClickListener(this::onClick);
        mTvMeet.setOnClickListener(this::onClick);
        mEtInputDes = mRootView.findViewById(R.id.et_input_des);
        mTvNumNeed = mRootView.findViewById(R.id.tv_num_need);
        mEtInputDes.setTextNum(mTvNumNeed, 200);
        mTvPublish = mRootView.findViewById(R.id.tv_publish);
        mTvPublish.setOnClickListener(this::onClick);
        mBtnAdd.setOnClickListener(this::onClick);

        // Four columns and a cap of four items, matching setMaxSelectNum, which is passed to the
        // picker.
        mRlPic.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mTakePhotoAdapter = new PicAddAdapter(this);
        mTakePhotoAdapter.setMaxSize(4);
        mRlPic.setAdapter(mTakePhotoAdapter);

        shopVideoAdapter = new ShopVideoAdapter();
        mRlVide.setAdapter(shopVideoAdapter);

        shopVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry without a video id is a plain image and opens full size; otherwise the
                // video player opens with the thumbnail.
                if (Utils.isNullString(shopVideoAdapter.getData().get(position).getVideo_id())) {
                    LoginUtil.showBigpic(getActivity(), shopVideoAdapter.getData().get(position).getImg());
                } else {
                    IntentUtil.goVideoPlay(getActivity(), shopVideoAdapter.getData().get(position).getVideo_id(), shopVideoAdapter.getData().get(position).getImg());
                }
            }

        });

        shopVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The entry is removed from the adapter and from mVideoList at the same index so
                // the two lists stay aligned for publishing; the bounds check skips the list
                // removal for an index outside mVideoList.
                if (view.getId() == R.id.btn_delete) {
                    shopVideoAdapter.remove(position);
                    if (position >= 0 && position < mVideoList.size()) {
                        mVideoList.remove(position);
                    }
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_meet:
            case R.id.tv_meet:
                if (discuss) {
                    discuss = false;
                    mImgMeet.setImageResource(R.drawable.video_icon_payment_unselect);
                } else {
                    discuss = true;
                    mImgMeet.setImageResource(R.drawable.video_icon_payment_select);
                }
                break;
            case R.id.btn_add:
                // Asks the picker for a single uncompressed item, which is handled under
                // REQUST_CODE_VIDEO.
                LoginUtil.picVideoChooseNoCompress(this, 1, null, REQUST_CODE_VIDEO);
                break;
            case R.id.tv_publish:
                addPicOrVideo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled or empty selections change nothing.
            if (PictureSelector.obtainSelectorList(data).size() > 0) {
                switch (requestCode) {
                    case REQUST_CODE_PICTURE:
                        // A photo pick replaces the whole main-photo list rather than appending to
                        // it.
                        topList = PictureSelector.obtainSelectorList(data);
                        picSize = topList.size();
                        mTakePhotoAdapter.setData(topList);
                        break;
                    case REQUST_CODE_VIDEO:
                        // videoPath is reset so that a non-mp4 pick takes the plain-image branch
                        // below instead of reusing an earlier video.
                        videoPath = "";
                        bottomList = PictureSelector.obtainSelectorList(data);
                        media = bottomList.get(0);
                        // Only the video/mp4 MIME type counts as a video; the first frame is saved
                        // as a bitmap file to act as the entry's thumbnail.
                        if ("video/mp4".equals(media.getMimeType())) {
                            videoPath = media.getRealPath();
                            mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                            imagePath = FileUtils.bitmapToStringPath(mContext, mBitmap);

                        }
                        if (!Utils.isNullString(videoPath)) {
                            DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));
                            // The loading dialog stays up until the upload callback hands back a
                            // video id.
                            PublishUtil.getSts(imagePath, videoPath, vodsVideoUploadClient, new GetStsCallBack() {
                                @Override
                                public void getVideoId(String videoId) {
                                    mVideoId = videoId;
                                    mVideoList.add(new ImageVideoBean(imagePath, mVideoId));
                                    // The adapter is updated through runOnUiThread, so the UI
                                    // change does not depend on the thread the callback comes
                                    // from; mVideoList is appended before that, off this block.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            DialogUtil.dismissDialog(true);
                                            shopVideoAdapter.addData(new ImageVideoBean(imagePath, mVideoId));
                                        }
                                    });
                                }

                            });
                        } else {
                            // Any other pick is kept as an image-only entry with an empty video
                            // id.
                            mVideoList.add(new ImageVideoBean(media.getRealPath(), ""));
                            shopVideoAdapter.addData(new ImageVideoBean(media.getRealPath(), ""));
                        }
                        break;
                }
            }
        }
    }

    private String mVideoId;

    /**
     * Checks that the required fields are present in this order: main photos, title, description,
     * explanation entries. It stops with a toast at the first one that is missing. It then builds
     * the form, copies every image into a cache folder, posts it, and deletes the folder whatever
     * the outcome.
     */
    private void addPicOrVideo() {
        Date date = new Date();
        long unixTime = date.getTime() / 1000L;

        if (topList.size() == 0) {
            ToastUtils.showShort("请上传主图");
            return;
        }

        if (Utils.isNullString(mEtTitle.getText().toString())) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (Utils.isNullString(mEtInputDes.getText().toString())) {
            ToastUtils.showShort("请输入概述");
            return;
        }
        if (mVideoList.size() == 0) {
            ToastUtils.showShort("请上传视频或图片说明");
            return;
        }
        DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));

        UploadHelper uploadHelper = UploadHelper.getInstance();
        uploadHelper.clear();
        // Price becomes "0" when discuss is set, so an empty price field is accepted in that case.
        uploadHelper.addParameter("sid", LoginUtil.getTid())
                .addParameter("title", mEtTitle.getText().toString())
                .addParameter("describe", mEtInputDes.getText().toString())
                .addParameter("price", discuss ? "0" : mEtPrice.getText().toString())
                .addParameter("img_sum", String.valueOf(picSize))
                .addParameter("uid", LoginUtil.getUid())
                .addParameter("gt_id", mType);

        // Uploaded files are copies placed in this folder, which is deleted in both response
        // handlers.
        final File Files = new File(Environment.getExternalStorageDirectory(), "HpwCache");

        if (!Files.exists()) {
            Files.mkdir();
        }

        // Each copy gets a name of the current millis, an underscore, its index and the source
        // extension. The form key puts a filename clause after the part name; for k = 0 it reads
        // file0";filename="<folder>/<name>.
        for (int k = 0; k < topList.size(); k++) {
            String name = System.currentTimeMillis() + "_" + k + Utils.getExtension(topList.get(k).getFileName());
            FileUtil.copyFile(topList.get(k).getRealPath(), Files.getPath() + "/" + name);
            File file = new File(Files.getPath() + "/" + name);
            uploadHelper.addParameter("file" + k + "\";filename=\"" + Files.getPath() + "/" + name, file);
        }

        StringBuffer buffer = new StringBuffer();
        StringBuffer gtBuffer = new StringBuffer();
        // Explanation images carry on the numbering after the main photos. With 3 main photos,
        // entry 0 becomes file3. An entry with a video id also adds that id to buffer and its
        // position to gtBuffer.
        for (int i = 0; i < mVideoList.size(); i++) {
            if (!Utils.isNullString(mVideoList.get(i).getVideo_id())) {
                buffer.append(mVideoList.get(i).getVideo_id()).append(",");
                gtBuffer.append(i).append(",");
            }
            String name = System.currentTimeMillis() + "_" + (topList.size() + i) + Utils.getExtension(mVideoList.get(i).getImg());
            FileUtil.copyFile(mVideoList.get(i).getImg(), Files.getPath() + "/" + name);
            File file2 = new File(Files.getPath() + "/" + name);
            uploadHelper.addParameter("file" + (topList.size() + i) + "\";filename=\"" + Files.getPath() + "/" + name, file2);
        }

        // The trailing comma is dropped. For entries [image, video A, video B], video_id is "A,B"
        // and video_sum is "1,2". When no entry has a video id, neither parameter is sent.
        if ((!Utils.isNullString(buffer.toString()))) {
            if (buffer.toString().length() > 0) {
                uploadHelper.addParameter("video_id", buffer.substring(0, buffer.length() - 1));
                uploadHelper.addParameter("video_sum", gtBuffer.substring(0, gtBuffer.length() - 1));
            }
        }

        // The disposable is registered with addSubscription so the request is tied to the
        // fragment's subscription handling.
        Disposable subscribe = MineApiFactory
                .addShopGoods(uploadHelper.builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse result) throws Exception {
                        DialogUtil.dismissDialog(true);
                        FileUtils.deleteFileAndFoder(Files.getPath());
                        // Only code 200 counts as success: this screen is replaced by the success
                        // screen, with result.msg passed as its id; any other code shows msg as a
                        // toast.
                        if (result.code == 200) {
                            startWithPop(AddGoodSuccFragment.newInstance(result.msg));
                        } else {
                            ToastUtils.showShort(result.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogUtil.dismissDialog(true);
                        FileUtils.deleteFileAndFoder(Files.getPath());
                        RLog.e(throwable);


                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Upper limit on main photos passed to the picker; it matches the adapter's max size.
     */
    private int setMaxSelectNum = 4;

    @Override
    public void onItemAddClick() {
        requestWritePermission();
    }

    /**
     * When READ_MEDIA_IMAGES is marked do-not-ask-again, an explanation dialog appears first, and
     * its confirm button runs the same checks as the direct path. On API 30 and up, a missing
     * all-files access opens that system settings screen. Otherwise the media read permissions are
     * requested. Below API 30, MANAGE_EXTERNAL_STORAGE is requested instead. The picker opens only
     * when every requested permission is granted.
     */
    private void requestWritePermission()  {
        if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)) {
            View contentView = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
            TextView dialog_adv_center_message = contentView.findViewById(R.id.dialog_adv_center_message);
            dialog_adv_center_message.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog dialog = new CustomDialog.Builder(requireActivity())
                    .setView(contentView)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            dialog.show();

            contentView.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            contentView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                            intent.setData(uri);
                            // Request code 2 is not one of the codes handled in onActivityResult,
                            // so returning from settings does not open the picker; the user taps
                            // add again.
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(getActivity())
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            if (allGranted) {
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
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        if (allGranted) {
                                            photoAndVideo();
                                        } else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                    // The dialog is dismissed right after the request starts; the permission
                    // callbacks do not depend on it.
                    dialog.dismiss();
                }
            });
        } else {
            // Same branching as the dialog's confirm handler, run directly when the permission is
            // not in the do-not-ask-again state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 2);
                } else {
                    XXPermissions.with(getActivity())
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_VIDEO)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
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
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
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
        // The result arrives under REQUST_CODE_PICTURE and replaces topList; the current topList
        // is passed to the picker along with the limit.
        LoginUtil.picChooseNoCompress(this, setMaxSelectNum, topList, REQUST_CODE_PICTURE);
    }

    @Override
    public void onItemRemoveClick(int i) {
        // picSize is updated along with the list so that img_sum matches the number of photos
        // posted.
        topList.remove(i);
        picSize = topList.size();
        mTakePhotoAdapter.notifyDataSetChanged();
    }
}
