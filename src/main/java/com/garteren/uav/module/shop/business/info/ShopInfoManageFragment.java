/*
 * Runs the shop owner's management screen: it loads the shop's profile, shows its name, logo,
 * background, new-order badge and a list of poster pictures and videos, and lets the owner edit or
 * add to them. getShopinfo fills the views and stores the result in mPostBean, which the name edit
 * needs before it can open. Picker results come back through onActivityResult, which routes logo
 * and background images to changeInfo and posters to addPicOrVideo, with videos first sent through
 * PublishUtil.getSts to get a video id. Both upload methods share the UploadHelper singleton and
 * the HpwCache folder, so each clears the helper first and deletes the folder when the request
 * ends.
 */
package com.garteren.uav.module.shop.business.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.GetStsCallBack;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.adapter.ShopVideoAdapter;
import com.garteren.uav.module.shop.bean.ShopInfoBean;
import com.garteren.uav.module.shop.bean.ShopManageBean;
import com.garteren.uav.module.shop.business.good.GoodListFragment;
import com.garteren.uav.module.shop.business.good.ImageVideoBean;
import com.garteren.uav.module.shop.business.server.ServerNewOrderListFragment;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PublishUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.garteren.uav.widget.navigation.pageitem.RoundMessageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.dialoglib.MDEditDialog;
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

public class ShopInfoManageFragment extends BaseFragment implements View.OnClickListener {

    private NavigationNoMargin mNavigation;
    private ImageView mImgLogo;
    private TextView mTvName;
    private SuperButton mBtnChange;
    private ImageView mImgBg;
    private SuperTextView mTvGoods;
    private SuperTextView mTvMsg;
    private LinearLayout mLayOrder;
    private RoundMessageView mMsgView;
    private SuperTextView mTvZizhi;
    private RecyclerView mRlVide;
    private ImageView mBtnAdd;
    /**
     * Replaced by the picker's result list on each successful pick; only its first element is
     * used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Last picked item, read again by addPicOrVideo after an asynchronous video upload, so a newer
     * pick before that finishes changes which path is sent.
     */
    private LocalMedia media;
    /**
     * Request codes passed to the picker so onActivityResult can tell a poster pick from a logo or
     * background pick.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private static final int REQUST_CODE_LOGO = 1002;
    private static final int REQUST_CODE_BG = 1003;
    /**
     * Stays null until getShopinfo gets code 200, so the name edit does nothing before the first
     * load succeeds.
     */
    private ShopManageBean.DataBean mPostBean;
    private ShopVideoAdapter shopVideoAdapter;
    /**
     * Video id returned by the VOD upload callback and passed on to addPicOrVideo.
     */
    private String mVideoId;
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Only the text of the first frame of a picked mp4 goes into imagePath; the bitmap itself is
     * kept here.
     */
    private Bitmap mBitmap;
    /**
     * Only videoPath starts as "", while imagePath starts as null until a video is picked.
     */
    private String imagePath, videoPath = "";


    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mImgLogo = mRootView.findViewById(R.id.img_logo);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goManage();
            }
        });
        mTvName = mRootView.findViewById(R.id.tv_name);
        mBtnChange = mRootView.findViewById(R.id.btn_change);
        mImgBg = mRootView.findViewById(R.id.img_bg);
        mTvGoods = mRootView.findViewById(R.id.tv_goods);
        mTvMsg = mRootView.findViewById(R.id.tv_msg);
        mLayOrder = mRootView.findViewById(R.id.lay_order);
        mMsgView = mRootView.findViewById(R.id.msg_view);
        mTvZizhi = mRootView.findViewById(R.id.tv_zizhi);
        mRlVide = mRootView.findViewById(R.id.rl_vide);
        mBtnAdd = mRootView.findViewById(R.id.btn_add);

        // The upload client is created once per view and reused for every video upload from this
        // screen.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getActivity().getApplicationContext());
        vodsVideoUploadClient.init();

        shopVideoAdapter = new ShopVideoAdapter();
        mRlVide.setAdapter(shopVideoAdapter);
        // Vertical scrolling is turned off, so the poster list never scrolls on its own.
        mRlVide.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        shopVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // The id and the position are read at click time and carried through the
                        // confirm dialog to needDelete.
                        deleteConfirm(shopVideoAdapter.getData().get(position).getVid(), position);
                        break;
                }
            }
        });
        shopVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with no video id are pictures and open in the large image viewer; others
                // open the video player with the image as its cover.
                if (Utils.isNullString(shopVideoAdapter.getData().get(position).getVideo_id())) {
                    //查看大图
                    LoginUtil.showBigpic(getActivity(), shopVideoAdapter.getData().get(position).getImg());
                } else {
                    IntentUtil.goVideoPlay(getActivity(), shopVideoAdapter.getData().get(position).getVideo_id(), shopVideoAdapter.getData().get(position).getImg());
                }
            }
        });

        // Every clickable view shares onClick, which switches on the view id.
        mBtnAdd.setOnClickListener(this::onClick);
        mTvMsg.setOnClickListener(this::onClick);
        mTvGoods.setOnClickListener(this::onClick);
        mTvZizhi.setOnClickListener(this::onClick);
        mTvName.setOnClickListener(this::onClick);
        mImgLogo.setOnClickListener(this::onClick);
        mBtnChange.setOnClickListener(this::onClick);
        mLayOrder.setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.btn_pre).setOnClickListener(this::onClick);
    }

    /**
     * Opens a web page in WebviewH5Activity, passing the page address with the current shop id as
     * the tid query value in the H5flag extra.
     */
    private void goManage(){
        Intent i=new Intent(getActivity(), WebviewH5Activity.class);
        i.putExtra("H5flag","https://m.uav-shop.example/app/shop-more-manage.html"+"?tid="+LoginUtil.getTid());
        startActivity(i);
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_shop_info_manage;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goods:
                // start pushes the next fragment on top of this one rather than replacing it.
                start(new GoodListFragment());
                break;
            case R.id.btn_pre:
                IntentUtil.goShopDetail(getActivity(), LoginUtil.getTid());
                break;
            case R.id.img_logo:
                // Logo and background both open a single-image picker and differ only in the
                // request code, which onActivityResult later uses to choose the field to update.
                LoginUtil.picChoose(this, 1, null, REQUST_CODE_LOGO);
                break;
            case R.id.btn_change:
                LoginUtil.picChoose(this, 1, null, REQUST_CODE_BG);
                break;
            case R.id.tv_zizhi:
                start(new ZizhiManageFragment());
                break;
            case R.id.lay_order:
                start(new ServerNewOrderListFragment());
                break;
            case R.id.btn_add:
                // The check runs before the pick, so with five posters the toast shows and nothing
                // opens, while with four the picker opens and a fifth can be added.
                if (shopVideoAdapter.getData().size() > 4) {
                    ToastUtils.showShort("海报数量已达上限");
                    return;
                }
                // Uses the picker variant that does not compress, and it can return a picture or a
                // video.
                LoginUtil.picVideoChooseNoCompress(this, 1, null, REQUST_CODE_PICTURE);
                break;
            case R.id.tv_msg:
                getInfoDetail();
                break;
            case R.id.tv_name:
                // Needs a loaded profile so the dialog can show the current name.
                if (mPostBean != null) {
                    showEdit(mPostBean.getName(), "请输入店铺名");
                }
                break;
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getShopinfo();
    }

    void getShopinfo() {
        Map data = new HashMap<>();
        data.put("sid", LoginUtil.getTid());
        addSubscription(CircleTwoApiFactory.getShopsDetails(data)
                .subscribe(new Consumer<ShopManageBean>() {
                    @Override
                    public void accept(ShopManageBean bean) throws Exception {
                        // Code 200 fills the screen, 201 sends the owner to the web management
                        // page and closes this screen, and any other code just shows the server
                        // message.
                        if (bean.getCode() == 200) {
                            mPostBean = bean.getData();

                            GlideUtil.loadSimple(mContext, mPostBean.getBack_img(), mImgBg);
                            // The logo and name keep their layout defaults when the server returns
                            // them empty, while the background is always loaded.
                            if (!Utils.isNullString(mPostBean.getLogo()))
                                GlideUtil.loadSimple(mContext, mPostBean.getLogo(), mImgLogo);
                            if (!Utils.isNullString(mPostBean.getName()))
                                mTvName.setText(mPostBean.getName());
                            mMsgView.setMessageNumber(mPostBean.getNew_order());

                            // replaceData drops any posters already shown, so a reload never
                            // duplicates rows.
                            shopVideoAdapter.replaceData(mPostBean.getImage_video());
                        } else if (bean.getCode() == 201) {
                            goManage();
                            getActivity().finish();
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * Shows an edit dialog filled with the current value; only the confirm button sends the
     * change.
     */
    private void showEdit(String test, String title) {
        new MDEditDialog.Builder(getActivity())
                .setTitleText(title)
                .setContentText(test)
                .setCanceledOnTouchOutside(true)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDEditDialog>() {
                    @Override
                    public void clickLeftButton(MDEditDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDEditDialog dialog, View view) {
                        dialog.dismiss();
                        // The length is checked after the dialog closes, so a name over 15
                        // characters is rejected and has to be typed again, while one of exactly
                        // 15 passes.
                        if (dialog.getEditTextContent().length() > 15) {
                            ToastUtils.showShort("名称最长15个字符");
                            return;
                        }
                        changeInfo("name", dialog.getEditTextContent(), "");
                    }
                })
                .build().show();
    }

    /**
     * Sends one profile field update: key and value, plus the user and shop ids, and, when path is
     * not empty, a copy of that file as an upload.
     */
    private void changeInfo(String key, String value, String path) {
        UploadHelper helper = UploadHelper.getInstance();
        // UploadHelper is a shared instance, so it is cleared first to keep parameters from an
        // earlier request out of this one.
        helper.clear();
        helper.addParameter(key, value)
                .addParameter("uid", LoginUtil.getUid())
                .addParameter("sid", LoginUtil.getTid());

        // The HpwCache folder in external storage is a scratch area for upload copies and is
        // deleted again once the request ends.
        File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {//如果不存在
            file.mkdir();
        }

        if (!Utils.isNullString(path)) {
            // Only the part after the last dot is kept, so for a.b.jpg the copy is named with the
            // current milliseconds plus .jpg.
            String[] file_name = path.split("\\.");
            String org_file = path;//原文件路径
            String new_file = "" + "" + System.currentTimeMillis() + "." + file_name[file_name.length - 1];//新文件名

            FileUtil.copyFile(org_file, file.getPath() + "/" + new_file);
            File file1 = new File(file + "/" + new_file);
            // The part key carries file0 and then a filename attribute with the full copy path, so
            // the uploaded file name comes from the key.
            helper.addParameter("file0\";filename=\"" + file.getPath() + "/" + new_file, file1);
        }
        addSubscription(MineApiFactory.changeShopInfo(helper.builder())
                .subscribe(baseCodeBean -> {
                    // The cache folder is removed before the result is checked, so it is cleaned
                    // up whatever code the server returns.
                    FileUtils.deleteFileAndFoder(file.getPath());
                    if (baseCodeBean.code == 200) {
                        // Only a name change updates the screen here, because logo and background
                        // were already shown locally when they were picked.
                        if ("name".equals(key))
                            mTvName.setText(value);
                        ToastUtils.showShort(baseCodeBean.msg);
                    } else {
                        ToastUtils.showShort(baseCodeBean.msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FileUtils.deleteFileAndFoder(file.getPath());
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result list is ignored, and nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.size() > 0) {
                media = selectList.get(0);
                switch (requestCode) {
                    case REQUST_CODE_PICTURE:
                        // The path is reset first so a video from an earlier pick cannot turn a
                        // new picture into a video upload.
                        videoPath = "";
                        // Only the video/mp4 type is treated as video, and any other type,
                        // including other video formats, goes the picture way.
                        if ("video/mp4".equals(media.getMimeType())) {
                            videoPath = media.getRealPath();
                            mBitmap = FileUtils.voidToFirstBitmap(videoPath);
                            // The first frame is saved as an image and used as the cover that goes
                            // up with the video.
                            imagePath = FileUtils.bitmapToStringPath(mContext, mBitmap);
                        }
                        if (!Utils.isNullString(videoPath)) {
                            DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));
                            // The video is uploaded through the VOD client, and the shop poster is
                            // only added in the callback once it returns a video id.
                            PublishUtil.getSts(imagePath, videoPath, vodsVideoUploadClient, new GetStsCallBack() {
                                @Override
                                public void getVideoId(String vid) {
                                    mVideoId = vid;
                                    addPicOrVideo(mVideoId);
                                }
                            });
                        } else {
                            addPicOrVideo("");
                        }
                        break;
                    case REQUST_CODE_LOGO:
                        GlideUtil.loadSimple(mContext, media.getRealPath(), mImgLogo);
                        changeInfo("logo", "1", media.getRealPath());
                        break;
                    case REQUST_CODE_BG:
                        GlideUtil.loadSimple(mContext, media.getRealPath(), mImgBg);
                        changeInfo("back_img", "1", media.getRealPath());
                        break;
                }

            }
        }
    }

    /**
     * Adds one poster to the shop: with a non-empty stsId it sends the video id and the cover
     * image, and otherwise it sends the picked picture itself.
     */
    private void addPicOrVideo(String stsId) {
        UploadHelper helper = UploadHelper.getInstance();
        helper.clear();
        helper.addParameter("sid", LoginUtil.getTid())
                .addParameter("uid", LoginUtil.getUid())
                .addParameter("type", "1");

        final File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!file.exists()) {//如果不存在
            file.mkdir();
        }

        String[] file_name;
        String new_file;
        String org_file;
        if (!Utils.isNullString(stsId)) {
            helper.addParameter("video_id", stsId);
            // The video case copies the cover from imagePath, while the picture case uses the
            // picked media's real path, with the extension taken from its file name.
            file_name = imagePath.split("\\.");
            org_file = imagePath;//原文件路径
            new_file = "" + "" + System.currentTimeMillis() + "." + file_name[file_name.length - 1];//新文件名
            FileUtil.copyFile(org_file, file.getPath() + "/" + new_file);
            File file1 = new File(file + "/" + new_file);
            // As in changeInfo, the part key also carries the filename attribute for the copy.
            helper.addParameter("file" + 0 + "\";filename=\"" + file.getPath() + "/" + new_file, file1);
        } else {
            file_name = media.getFileName().split("\\.");
            org_file = media.getRealPath();//原文件路径
            new_file = "" + "" + System.currentTimeMillis() + "." + file_name[file_name.length - 1];//新文件名
            FileUtil.copyFile(org_file, file.getPath() + "/" + new_file);
            File file1 = new File(file + "/" + new_file);
            helper.addParameter("file" + 0 + "\";filename=\"" + file.getPath() + "/" + new_file, file1);
        }

        addSubscription(MineApiFactory.addShopPic(helper.builder())
                .subscribe(baseCodeBean -> {
                    // The loading dialog shown for a video upload is dismissed here on both the
                    // success and error paths.
                    DialogUtil.dismissDialog(true);
                    FileUtils.deleteFileAndFoder(file.getPath());
                    if (baseCodeBean.code == 200) {
                        ToastUtils.showShort(baseCodeBean.msg);
                        // The new row keeps the server's returned data with a local path for
                        // display: the picture itself, or the video cover when there is a video
                        // id.
                        shopVideoAdapter.addData(new ImageVideoBean(baseCodeBean.data, Utils.isNullString(stsId) ? media.getRealPath() : imagePath, stsId));
                    } else {
                        ToastUtils.showShort(baseCodeBean.msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogUtil.dismissDialog(true);
                        FileUtils.deleteFileAndFoder(file.getPath());
                        ToastUtils.showShort("上传失败，请重试");
                        RLog.e(throwable);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any loading dialog still showing so it does not outlive this view.
        DialogUtil.dismissDialog(true);
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used, and every request is made directly from this fragment through
        // addSubscription.
        return null;
    }


    /**
     * Deletes a poster on the server by its vid, then removes the row at the position captured
     * when the delete was tapped.
     */
    public void needDelete(String vid, final int pos) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("uid", LoginUtil.getUid());
        parameter.put("vid", vid);
        addSubscription(HomeTwoApiFactory.videoDelete(parameter)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse data) throws Exception {
                        if (data.code == 200) {
                            // The row is removed by index, not by id, so it relies on the list not
                            // having changed since the tap.
                            shopVideoAdapter.remove(pos);
                        } else {
                            ToastUtils.showShort(data.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }


    /**
     * Asks for confirmation, and only the right button goes on to the delete request.
     */
    private void deleteConfirm(String vid, final int pos) {
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除该海报？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                        needDelete(vid, pos);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }


    /**
     * Loads the shop's detailed information: code 200 opens a read-only view with the data, 400
     * opens an empty edit form, and any other code shows the server message.
     */
    public void getInfoDetail() {

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("sid", LoginUtil.getTid());
        addSubscription(HomeTwoApiFactory.getShopInfo(parameter)
                .subscribe(new Consumer<ShopInfoBean>() {
                    @Override
                    public void accept(ShopInfoBean shopInfoBean) throws Exception {
                        if (shopInfoBean.getCode() == 200) {
                            start(ShopInfoNoEditFragment.newInstance(shopInfoBean.getData()));
                        } else if (shopInfoBean.getCode() == 400) {
                            start(new ShopInfoEditFragment());
                        } else {
                            ToastUtils.showShort(shopInfoBean.getMsg());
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
