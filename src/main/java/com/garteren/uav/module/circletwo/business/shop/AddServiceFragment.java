/*
 * Collects a service listing (up to six pictures, a title, a description and a price) and submits
 * it for the team id passed in the arguments. Tapping the add tile in the picture grid runs the
 * storage-permission flow, which on success opens the picture chooser. The chooser's result
 * replaces selectList, refreshes the grid and updates the count label. The publish button checks
 * the inputs, shows a loading dialog and calls createTeam, which copies each picked file into a
 * cache folder, posts everything in one request and closes the page on success. selectList is the
 * state shared by the chooser result, item removal and the upload.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.NumberValueFilter;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the picture grid's add/remove listener and as the publish button's click listener.
 */
public class AddServiceFragment extends BaseFragment implements PicAddAdapter.OnItemClickListener, View.OnClickListener {
    private MyEditWithText mEtTitle;
    private TextView mTipsTitle;
    private MyEditWithText mEtContent;
    private TextView mTipsContent;
    private RecyclerView recyclerView;
    /**
     * Limit handed to the picture chooser; the adapter's setMaxSize and the count label each hold
     * their own literal 6, so all three must change together.
     */
    private int setMaxSelectNum = 6;
    private PicAddAdapter mTakePhotoAdapter;
    /**
     * Pictures currently chosen: replaced wholesale by onActivityResult, shrunk by
     * onItemRemoveClick, and read by onClick and createTeam.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private static final int REQUST_CODE_PICTURE = 1001;
    private static final String TAG = "AddServiceFragment";
    private NavigationNoMargin navigationLayout;
    private EditText et_number;
    private TextView mTvPublish;

    /**
     * Team the service is added to; it is read from the "teamId" argument and sent as gt_id.
     */
    private String mTeamId;
    List<WheelBean> list = null;
    private static final int REQUST_CODE_SIGN = 10002;
    private TextView tv_title;

    /**
     * Stores the team id under "teamId", which initView reads back, so the fragment must be built
     * here or given that same argument.
     */
    public static AddServiceFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId", content);
        AddServiceFragment fragment = new AddServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_add_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTeamId = getArguments().getString("teamId");
        navigationLayout = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.rl_pic);
        // Three columns, so the six-picture maximum fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTakePhotoAdapter = new PicAddAdapter(this);
        mTakePhotoAdapter.setMaxSize(6);
        recyclerView.setAdapter(mTakePhotoAdapter);
        mTipsTitle = (TextView) mRootView.findViewById(R.id.tips_title);
        tv_title = (TextView) mRootView.findViewById(R.id.tv_title);
        et_number = (EditText) mRootView.findViewById(R.id.et_number);
        mEtTitle = (MyEditWithText) mRootView.findViewById(R.id.et_title);
        mTipsContent = (TextView) mRootView.findViewById(R.id.tips_content);
        mEtContent = (MyEditWithText) mRootView.findViewById(R.id.et_content);
        mEtTitle.setTextNum(mTipsTitle, 30);
        mEtContent.setTextNum(mTipsContent, 120);
        mTvPublish = (TextView) mRootView.findViewById(R.id.tv_publish);
        mTvPublish.setOnClickListener(this);

        // The filter is set up with setDigits(2), but onClick still rejects an empty or
        // non-positive price on its own.
        et_number.setFilters(new InputFilter[]{new NumberValueFilter().setDigits(2)});


    }

    @Override
    public void onClick(View v) {
        // Checks run in order (pictures, then title and description, then price); the first
        // failure shows a toast and returns before any dialog or request starts.
        if (R.id.tv_publish == v.getId()) {
            if (selectList.size() <= 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }
            if (Utils.isNullString(mEtTitle.getText().toString()) || Utils.isNullString(mEtContent.getText().toString())) {
                ToastUtils.showShort("请输入服务的名称以及描述");
                return;
            }

            // Float.valueOf catches zero forms too: "0" or "0.00" parse to 0.0 and are rejected.
            if (Utils.isNullString(et_number.getText().toString()) || Float.valueOf(et_number.getText().toString()) <= 0.00f) {
                ToastUtils.showShort("请输入合法价格");
                return;
            }
            // Closed by whichever createTeam subscriber runs, or by onDestroyView if the page goes
            // away first.
            DialogUtil.showLoadingDialog(mContext, "", mContext.getResources().getColor(R.color.theme));

            createTeam();
        }
    }

    //*************************************************添加照片功能**************************************************


    private void requestWritePermission() {


        // If the image permission was denied with do-not-ask-again, an explanation dialog comes
        // first and the request runs only from its confirm button; otherwise the same request runs
        // at once. Both paths split the request by API level.
        if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(),Manifest.permission.READ_MEDIA_IMAGES)) {
            View view1 = View.inflate(requireActivity(), R.layout.dialog_apply_for_right_share, null);
            TextView textView = view1.findViewById(R.id.dialog_adv_center_message);
            textView.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(requireActivity())
                    .setView(view1)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER)
                    .build();
            authorityDialog.show();

            view1.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authorityDialog.dismiss();
                }
            });
            view1.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // On API 30 and up, all-files access is checked first. Without it, this app's
                    // settings page opens under request code 2, and onActivityResult does not act
                    // on that code, so the media permissions are asked on the next add tap.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (!Environment.isExternalStorageManager()){
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intent, 2);
                        }else {
                            XXPermissions.with(getActivity())
                                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                                    .permission(Manifest.permission.READ_MEDIA_VIDEO)
                                    .permission(Manifest.permission.READ_MEDIA_AUDIO)
                                    .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> grantedList, boolean isAll) {
                                            // The chooser opens only when every requested
                                            // permission is granted; a partial grant shows a toast
                                            // pointing to system settings.
                                            if (isAll) {
                                                photoAndVideo();
                                            }else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }



                    } else {
                        // Below API 30 only MANAGE_EXTERNAL_STORAGE is requested, with the same
                        // all-or-toast handling.
                        XXPermissions.with(getActivity())
                                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(@NonNull List<String> grantedList, boolean isAll) {
                                        if (isAll) {
                                            photoAndVideo();
                                        }else {
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }




                    // Runs right after the request or settings page is started, whichever branch
                    // ran; the permission callbacks arrive later.
                    authorityDialog.dismiss();
                }
            });

        } else {
            // Same API-level split as the confirm handler above, taken when no explanation dialog
            // is needed.
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()){
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 2);
                }else {
                    XXPermissions.with(getActivity()).permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .permission(Manifest.permission.READ_MEDIA_VIDEO)
                            .permission(Manifest.permission.READ_MEDIA_AUDIO)
                            .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> grantedList, boolean isAll) {
                                    if (isAll) {
                                        photoAndVideo();
                                    }else {
                                        ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                    }
                                }

                            });
                }

            } else {
                XXPermissions.with(getActivity()).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(@NonNull List<String> grantedList, boolean isAll) {
                                if (isAll) {
                                    photoAndVideo();
                                }else {
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }
        }

    }

    //********************************************添加照片与视频的结合******************************
    private void photoAndVideo() {
        // Passes the limit, the current selection and REQUST_CODE_PICTURE, the code that
        // onActivityResult matches when the picked list comes back.
        LoginUtil.picChoose(AddServiceFragment.this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);
    }
    @Override
    public void onItemAddClick() {
        requestWritePermission();

    }

    /**
     * mTakePhotoAdapter item删除回调
     *
     * @param index
     */
    @Override
    public void onItemRemoveClick(int index) {
        // index is the adapter position. Removing, then relabelling, then redrawing keeps the
        // count label and the grid in step with selectList.
        selectList.remove(index);
        changeState();
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled chooser leaves the previous selection
        // untouched.
        if (resultCode == -1 && requestCode == REQUST_CODE_PICTURE) {
            // The chooser's list replaces the old one rather than being appended to it.
            selectList = PictureSelector.obtainSelectorList(data);
            changeState();
            mTakePhotoAdapter.setData(selectList);
        }
    }

    private void changeState() {
        // For example, three pictures give "主图(3/6):", while a null or empty list gives the 0
        // form.
        if (null != selectList && selectList.size() > 0) {
            tv_title.setText("主图(" + selectList.size() + "/6):");
        } else {
            tv_title.setText("主图(0/6):");
        }
    }

    /**
     * Fills the shared UploadHelper instance, clearing it first so parameters from an earlier use
     * are not sent again, then posts it through addTeamService.
     */
    public void createTeam() {
        UploadHelper uploadHelper = UploadHelper.getInstance();
        uploadHelper.clear();
        uploadHelper.addParameter("uid", LoginUtil.getUid())
                .addParameter("tid", LoginUtil.getTid())
                .addParameter("gt_id", mTeamId)
                .addParameter("title", mEtTitle.getText().toString())
                .addParameter("price", et_number.getText().toString())
                .addParameter("info", mEtContent.getText().toString());

        // Copies go to a HpwCache folder at the external storage root; mkdir creates only that
        // last folder level.
        File dir = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Each copy is named with the current millisecond count plus the original
                // extension, so a picked photo.jpg becomes <millis>.jpg, and the upload reads the
                // copy rather than the original path.
                String coverPath = System.currentTimeMillis() + Utils.getExtension(selectList.get(i).getFileName());
                FileUtil.copyFile(selectList.get(i).getRealPath(), dir.getPath() + "/" + coverPath);
                File file = new File(dir.getPath() + "/" + coverPath);
                // The key is "file" plus the selection index, followed by a filename marker
                // holding the copy's full path, so pictures go as file0, file1 and so on in
                // selection order.
                uploadHelper.addParameter("file" + i + "\";filename=\"" + dir.getPath() + "/" + coverPath, file);
            }
        }


        // Registered through addSubscription; both callbacks close the loading dialog before doing
        // anything else.
        addSubscription(PublishApiFactory.addTeamService(uploadHelper.builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        DialogUtil.dismissDialog(true);
                        // Only code 200 counts as success: a MessageEvent with 24 is sent over
                        // EventBusUtil, a toast is shown and the page is popped. Any other code
                        // shows the server's msg and keeps the form.
                        if (response.code == 200) {
                            EventBusUtil.sendEvent(new MessageEvent<>(24));
                            ToastUtils.showShort("添加成功");
                            pop();
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged and toasted; the form keeps its contents, so
                        // the user can tap publish again.
                        Log.i(TAG, "accept: " + throwable);
                        DialogUtil.dismissDialog(true);
                        ToastUtils.showShort("添加失败，请稍后重试");
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Closes a loading dialog that is still open when the view goes away, such as when the
        // user leaves during the upload.
        DialogUtil.dismissDialog(true);
        super.onDestroyView();
    }
}
