/*
 * Edits an existing shop item whose id arrives in the fragment arguments. When the view is
 * created, the item detail is loaded and fills the title, description, price or negotiable flag,
 * the main images (topList) and the image/video list (mVideoList, mirrored by shopVideoAdapter). A
 * picked main image is uploaded at once, and its path is replaced by the returned URL. A picked
 * mp4 is uploaded through the VOD client to get a video id. On publish, the new image/video
 * entries are copied into a cache folder and sent as multipart files, together with the form
 * fields, the comma-joined video ids and their positions, the ids of removed server entries and
 * the main image URLs. The label showing the package count is reloaded each time the fragment
 * becomes visible.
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
import com.garteren.uav.callback.GetStsCallBack;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.adapter.ShopVideoAdapter;
import com.garteren.uav.module.shop.bean.PackageListBean;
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the add and remove items of the picture grid and for its own
 * views; there is no presenter, so every request is made directly from the fragment.
 */
public class ChangeGoodFragment extends BaseFragment implements PicAddAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView mRlPic;
    private PicAddAdapter mTakePhotoAdapter;
    private ImageView mBtnAdd;

    /**
     * 免谈
     */
    private boolean discuss = true;
    private TextView mTvMeet;
    private ImageView mImgMeet;
    private EditText mEtTitle, mEtPrice;
    private MyEditWithText mEtInputDes;
    private TextView mTvNumTitle, mTvNumNeed;
    private RecyclerView mRlVide;
    private ShopVideoAdapter shopVideoAdapter;
    private TextView mTvPublish;
    /**
     * Request codes let onActivityResult tell picker results apart: 1001 adds a main image and
     * 1002 adds an entry to the image/video description list.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private static final int REQUST_CODE_VIDEO = 1002;
    private LocalMedia media;
    private String videoPath = "";
    private String mVideoId;
    private Bitmap mBitmap;
    private String imagePath;
    /**
     * mVideoList holds the description entries in the same order as shopVideoAdapter, so one
     * position refers to the same entry in both; mNewList is rebuilt on each publish from the
     * entries flagged new.
     */
    private List<ImageVideoBean> mVideoList = new ArrayList<>(),
            mNewList = new ArrayList<>();
    private List<String> mDeleteList = new ArrayList<>();
    private VODSVideoUploadClient vodsVideoUploadClient;
    private NavigationNoMargin mNavigation;
    /**
     * Item id read from the "type" argument; it is sent as gid in the detail, package list and
     * update requests.
     */
    private String mGid;
    /**
     * bottomList holds the last result of the video picker; topList holds the main images, whose
     * path is a server URL, so publish can send the paths as they stand.
     */
    private List<LocalMedia> bottomList = new ArrayList<>();
    private List<LocalMedia> topList = new ArrayList<>();
    private TextView tv_pac;
    private int setMaxSelectNum = 4;

    /**
     * Stores the item id under the key "type", which is the key initView reads it back from.
     */
    public static ChangeGoodFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ChangeGoodFragment fragment = new ChangeGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_change_good;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        mGid = getArguments().getString("type");
        mNavigation = mRootView.findViewById(R.id.navigation);
        tv_pac = mRootView.findViewById(R.id.tv_pac);
        tv_pac.setOnClickListener(this::onClick);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        // One upload client is created per view and reused for every video picked in
        // onActivityResult.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getActivity().getApplicationContext());

        /// 必须在使用之前初始化 ///
        vodsVideoUploadClient.init();

        mTvNumTitle = mRootView.findViewById(R.id.tv_num_title);
        mRlPic = mRootView.findViewById(R.id.rl_pic);
        mEtTitle = mRootView.findViewById(R.id.et_title);
        mRlVide = mRootView.findViewById(R.id.rl_vide);
        // The layout manager reports that it cannot scroll vertically, so the video list never
        // scrolls on its own.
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
        mImgMeet.setOnClickListener(this);
        mTvMeet.setOnClickListener(this);
        mEtInputDes = mRootView.findViewById(R.id.et_input_des);
        mTvNumNeed = mRootView.findViewById(R.id.tv_num_need);
        mEtInputDes.setTextNum(mTvNumNeed, 200);
        mTvPublish = mRootView.findViewById(R.id.tv_publish);
        mTvPublish.setOnClickListener(this::onClick);

        mBtnAdd.setOnClickListener(this::onClick);
        // Four grid columns and a maximum adapter size of 4 match the topList.size() < 4 check in
        // onActivityResult.
        mRlPic.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mTakePhotoAdapter = new PicAddAdapter(this);
        mTakePhotoAdapter.setMaxSize(4);
        mRlPic.setAdapter(mTakePhotoAdapter);


        shopVideoAdapter = new ShopVideoAdapter();
        mRlVide.setAdapter(shopVideoAdapter);

        shopVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry without a video id is a plain image and opens the large picture viewer;
                // one with a video id opens the player, using the image as cover.
                if (Utils.isNullString(shopVideoAdapter.getData().get(position).getVideo_id())) {
                    LoginUtil.showBigpic(getActivity(), shopVideoAdapter.getData().get(position).getImg());
                } else {
                    IntentUtil.goVideoPlay(getActivity(), shopVideoAdapter.getData().get(position).getVideo_id(), shopVideoAdapter.getData().get(position).getImg());
                }
            }
        });
        shopVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entries loaded from the server are recorded for deletion: their vid is
                // appended with a trailing comma, so deleting vids 7 and then 9 gives "7,9,",
                // which publish trims to "7,9". New entries are just dropped, since they were
                // never sent.
                if (view.getId() == R.id.btn_delete) {
                    if (!shopVideoAdapter.getData().get(position).isNew()) {
                        List<ImageVideoBean> mDeleteList = new ArrayList<>();
                        for (ImageVideoBean imageVideoBean : shopVideoAdapter.getData()) {
                            mDeleteList.add(new ImageVideoBean(imageVideoBean.getVid(), imageVideoBean.getImg(), imageVideoBean.getVideo_id()));
                        }
                        delete_id.append(mDeleteList.get(position).getVid());
                        delete_id.append(",");
                    }
                    // The same position is removed from mVideoList and from the adapter, which
                    // keeps the two lists aligned.
                    mVideoList.remove(position);
                    shopVideoAdapter.remove(position);
                }
            }
        });

        // The detail is requested once per view creation; later edits are kept only locally until
        // publish.
        getGoodData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this fragment, so coming back from PackageListFragment refreshes
        // the package count.
        getPackageList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // discuss true means price negotiable: the selected icon is shown and publish sends price
        // "0", whatever is typed in the price field.
        if (id == R.id.img_meet || id == R.id.tv_meet) {
            if (discuss) {//免谈
                discuss = false;
                mImgMeet.setImageResource(R.drawable.video_icon_payment_unselect);
            } else {
                discuss = true;
                mImgMeet.setImageResource(R.drawable.video_icon_payment_select);
            }
        } else if (id == R.id.btn_add) {
            // Opens the picker for one item, without compression; the result comes back under
            // REQUST_CODE_VIDEO.
            LoginUtil.picVideoChooseNoCompress(this, 1, null, REQUST_CODE_VIDEO);
        } else if (id == R.id.tv_publish) {
            addPicOrVideo();
        } else if (id == R.id.tv_pac) {
            start(PackageListFragment.newInstance(mGid));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or have an empty selection are ignored before the request
        // code is checked.
        if (resultCode == Activity.RESULT_OK && PictureSelector.obtainSelectorList(data).size() > 0) {
            switch (requestCode) {
                case REQUST_CODE_PICTURE:
                    // This guard keeps the main images at four or fewer, even if a pick arrives
                    // while four are already present.
                    if (topList.size() < 4) {
                        uploadPic(PictureSelector.obtainSelectorList(data));
                    }
                    break;
                case REQUST_CODE_VIDEO:
                    // videoPath is reset so that a pick which is not mp4 falls to the image
                    // branch, and does not reuse the previous video.
                    videoPath = "";
                    bottomList = PictureSelector.obtainSelectorList(data);
                    media = bottomList.get(0);
                    // Only the mime type "video/mp4" counts as video: its first frame is saved as
                    // a cover image file. A jpeg, or a video in any other format, is added as a
                    // plain entry with an empty video id.
                    if ("video/mp4".equals(media.getMimeType())) {
                        videoPath = media.getRealPath();
                        mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                        imagePath = FileUtils.bitmapToStringPath(mContext, mBitmap);
                    }
                    if (!Utils.isNullString(videoPath)) {
                        DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));
                        // The list entry is appended inside the callback, but the adapter update
                        // and the closing of the loading dialog are posted to the UI thread.
                        PublishUtil.getSts(imagePath, videoPath, vodsVideoUploadClient, new GetStsCallBack() {
                            @Override
                            public void getVideoId(String videoId) {
                                mVideoId = videoId;

                                // The entry is flagged new so that publish sends its cover file
                                // and its video id.
                                mVideoList.add(new ImageVideoBean(imagePath, mVideoId, true));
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
                        // Non-video pick: its real path becomes the image and the video id stays
                        // empty, so publish sends only the file.
                        mVideoList.add(new ImageVideoBean(media.getRealPath(), "", true));
                        shopVideoAdapter.addData(new ImageVideoBean(media.getRealPath(), ""));
                    }
                    break;
            }
        }
    }

    /**
     * Checks run in order: main image, then title, then description, then at least one description
     * entry. The first one that fails shows a toast and stops; the price is never validated.
     */
    private void addPicOrVideo() {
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
        // mNewList is a field reused across publish attempts, so it is emptied before being
        // rebuilt.
        mNewList.clear();
        DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));
        // UploadHelper is a shared instance; clear() drops the parameters left over from earlier
        // uploads, such as those of uploadPic.
        UploadHelper instance = UploadHelper.getInstance();
        instance.clear();
        instance.addParameter("gid", mGid)
                .addParameter("title", mEtTitle.getText().toString())
                .addParameter("describe", mEtInputDes.getText().toString())
                .addParameter("price", discuss ? "0" : mEtPrice.getText().toString())
                .addParameter("uid", LoginUtil.getUid())
        ;

        StringBuffer stringbuffer = new StringBuffer();
        StringBuffer imgbuffer = new StringBuffer();
        StringBuffer videoCount = new StringBuffer();

        // Only the entries added in this session are sent as files; entries loaded from the server
        // stay as they are unless their vid is in delete_id.
        for (int i = 0; i < mVideoList.size(); i++) {
            if (mVideoList.get(i).isNew()) {
                mNewList.add(mVideoList.get(i));
            }
        }

        // Files are copied into a cache folder at the root of external storage; the folder is
        // created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        // 判断文件夹是否存在,如果不存在就创建
        if (!file.exists()) {
            file.mkdir();
        }

        // The index i is the position within mNewList. With new entries [image, video A, video B],
        // video_id becomes "A,B" and video_sum becomes "1,2" after trimming, and all three entries
        // are sent as file0 to file2; for videos the file is the cover image.
        for (int i = 0; i < mNewList.size(); i++) {
            if (!Utils.isNullString(mNewList.get(i).getVideo_id())) {
                stringbuffer.append(mNewList.get(i).getVideo_id());
                stringbuffer.append(",");
                videoCount.append(i);
                videoCount.append(",");
            }
            // Current milliseconds plus the index keep the names unique within one publish, even
            // when two entries are copied in the same millisecond.
            String fileName = System.currentTimeMillis() + "_" + i + Utils.getExtension(mNewList.get(i).getImg());
            FileUtil.copyFile(mNewList.get(i).getImg(), file.getPath() + "/" + fileName);
            File file1 = new File(file.getPath() + "/" + fileName);


            // The key closes the part name and adds a filename attribute, so the part is named
            // "fileN" with the cached path as filename once the helper puts the key inside a
            // quoted form-data name.
            instance.addParameter("file" + i + "\";filename=\"" + file.getPath() + "/" + fileName, file1);
        }


        // Skipped when none of the new entries is a video; otherwise the trailing comma is removed
        // from both buffers.
        if (!Utils.isNullString(stringbuffer.toString()) && stringbuffer.toString().length() > 0) {
            instance.addParameter("video_id", stringbuffer.substring(0, stringbuffer.length() - 1));
            instance.addParameter("video_sum", videoCount.substring(0, videoCount.length() - 1));
        }
        // vid carries the comma-joined ids of the server entries removed in the delete handler.
        if (!Utils.isNullString(delete_id.toString()) && delete_id.toString().length() > 0) {
            instance.addParameter("vid", delete_id.substring(0, delete_id.length() - 1));
        }

        // topList is known to be non-empty from the first check, and its paths are server URLs,
        // either from the detail or from uploadPic.
        for (int i = 0; i < topList.size(); i++) {
            if (!Utils.isNullString(topList.get(i).getPath())) {
                imgbuffer.append(topList.get(i).getPath());
                imgbuffer.append(",");
            }
        }
        instance.addParameter("img", imgbuffer.substring(0, imgbuffer.length() - 1));

        // The loading dialog is closed on every path. A response code of 200 shows the message and
        // returns to the previous screen; any other code only shows the message; a network error
        // logs it and asks the user to retry.
        addSubscription(MineApiFactory.updateShopGoods(instance.builder()).subscribe(response -> {
            DialogUtil.dismissDialog(true);
            if (response.code == 200) {
                ToastUtils.showShort(response.msg);
                pop();
            } else {
                ToastUtils.showShort(response.msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
                DialogUtil.dismissDialog(true);
                ToastUtils.showShort("提交失败，请重试");
            }
        }));
    }

    @Override
    public void onItemAddClick() {
        requestWritePermission();
    }

    /**
     * If the user has chosen never to be asked again for READ_MEDIA_IMAGES, an explanation dialog
     * comes first, and its confirm button runs the same branches as the else block. On Android 11
     * and later without all-files access, the settings screen opens with request code 2; with that
     * access, the media permissions are requested. Below Android 11, MANAGE_EXTERNAL_STORAGE is
     * requested. The picker opens only when every permission asked for is granted.
     */
    private void requestWritePermission() {
        if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_MEDIA_IMAGES)) {
            final View view = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
            TextView text = view.findViewById(R.id.dialog_adv_center_message);
            text.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(requireActivity())
                    .setView(view)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            authorityDialog.show();
            view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorityDialog.dismiss();
                }
            });
            view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // 先判断有没有权限
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            // onActivityResult has no case for request code 2, so returning from
                            // settings does not open the picker; the user has to tap add again.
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
                    // The dialog is closed right after the request starts, whichever branch ran.
                    authorityDialog.dismiss();
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 先判断有没有权限
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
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

    /**
     * Picks one image without compression; the result reaches uploadPic under REQUST_CODE_PICTURE.
     */
    private void photoAndVideo() {
        LoginUtil.picChooseNoCompress(this, 1, null, REQUST_CODE_PICTURE);
    }


    /**
     * Only topList changes here, then the adapter is told to redraw; no deletion is recorded,
     * because publish sends the full img list again.
     */
    @Override
    public void onItemRemoveClick(int position) {
        topList.remove(position);
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Comma-terminated vids of removed server entries; it lives as long as the fragment and is
     * trimmed only when added to the request.
     */
    StringBuffer delete_id = new StringBuffer();

    /**
     * On code 200 the local lists are cleared and rebuilt from the response, so a reload does not
     * duplicate entries. Other codes only show the message, and errors are just logged.
     */
    private void getGoodData() {
        Map<String, Object> map = new HashMap<>();
        map.put("gid", mGid);
        HomeTwoApiFactory.getCientGoodDetail(map).subscribe(new Consumer<GoodDetailBean>() {
            @Override
            public void accept(GoodDetailBean detailBean) throws Exception {
                if (detailBean.getCode() == 200) {
                    topList.clear();
                    mDeleteList.clear();
                    mVideoList.clear();

                    GoodDetailBean.DataBean dataBean = detailBean.getData();
                    mEtTitle.setText(dataBean.getTitle());
                    mEtInputDes.setText(dataBean.getDescribe());
                    // A price above zero turns negotiation off and shows the price; for example
                    // "12.50" sets discuss false, while "0" or an empty price sets discuss true
                    // and clears the field.
                    if (!Utils.isNullString(dataBean.getPrice()) && Double.parseDouble(dataBean.getPrice()) > 0) {
                        discuss = false;

                        mImgMeet.setImageResource(R.drawable.video_icon_payment_unselect);
                        mEtPrice.setText(dataBean.getPrice());
                    } else {
                        discuss = true;

                        mImgMeet.setImageResource(R.drawable.video_icon_payment_select);
                        mEtPrice.setText("");
                    }
                    // attach
                    for (int i = 0; i < dataBean.getAttach().size(); i++) {
                        // Attachments become main images whose path is their remote URL, and
                        // publish sends that URL back unchanged in img.
                        topList.add(LocalMedia.generateHttpAsLocalMedia(dataBean.getAttach().get(i)));
                    }
                    mTakePhotoAdapter.setData(topList);

                    // image_video
                    for (int i = 0; i < dataBean.getImage_video().size(); i++) {
                        ImageVideoBean imageVideoBean = (ImageVideoBean) dataBean.getImage_video().get(i);
                        String videoId = imageVideoBean.getVideo_id();
                        // Server entries are rebuilt with their vid, which the delete handler
                        // needs to fill delete_id.
                        mVideoList.add(new ImageVideoBean(imageVideoBean.getVid(), imageVideoBean.getImg(), videoId));
                        // Called once per item; the call after the last item leaves the adapter
                        // showing the whole list.
                        shopVideoAdapter.replaceData(mVideoList);
                    }
                } else {
                    ToastUtils.showShort(detailBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }

    /**
     * Only the first selected item is used. The extension is the text after the last dot of the
     * file name, so "IMG_01.jpg" is copied as "<millis>.jpg", and a name with no dot, such as
     * "photo", gives "<millis>.photo".
     */
    private void uploadPic(List<LocalMedia> source) {
        if (source == null) {
            return;
        }

        if (source.size() == 0) {
            return;
        }
        UploadHelper instance = UploadHelper.getInstance();
        instance.clear();

        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        // 判断文件夹是否存在,如果不存在就创建
        if (!file.exists()) {
            file.mkdir();
        }

        String[] split = source.get(0).getFileName().split("\\.");

        String fileName = System.currentTimeMillis() + "." + split[split.length - 1];
        FileUtil.copyFile(source.get(0).getRealPath(), file.getPath() + "/" + fileName);
        File file1 = new File(file.getPath() + "/" + fileName);
        instance.addParameter("file0\";filename=\"" + file.getPath() + "/" + fileName, file1);

        // On code 200 the picked media's path is replaced by the first returned URL before it
        // joins topList, which is the form that publish sends.
        MineApiFactory.getImgUrl(instance.builder()).subscribe(imgUrlBean -> {
            if (imgUrlBean.getCode() == 200) {
                source.get(0).setPath(imgUrlBean.getData().get(0));
                topList.add(source.get(0));
                mTakePhotoAdapter.setData(topList);
            } else {
                ToastUtils.showShort(imgUrlBean.getMsg());
            }
        }, e -> RLog.e(e));
    }

    public void getPackageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("gid", mGid);
        addSubscription(HomeTwoApiFactory
                .getPackageList(map)
                .subscribe(new Consumer<PackageListBean>() {
                    @Override
                    public void accept(PackageListBean packageListBean) throws Exception {
                        if (packageListBean.getCode() == 200) {
                            // The shown count is the list size minus one; for example, three
                            // packages in the response show "2".
                            tv_pac.setText("已添加" + (packageListBean.getData().size() - 1) + "个其它套餐");
                        } else {
                            ToastUtils.showShort(packageListBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }
}
