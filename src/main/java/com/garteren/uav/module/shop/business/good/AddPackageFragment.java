/*
 * Collects a package's main image, name and price for the goods id given at creation, and posts
 * them as one multipart upload. newInstance stores the id in the arguments, and initView reads it
 * and wires the buttons. The image button opens a picker whose result comes back through
 * onActivityResult; addPackage then validates the form, copies the picked image into a cache
 * folder and sends it. The media field is the only link between picking and submitting, and a
 * successful response closes the screen.
 */
package com.garteren.uav.module.shop.business.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.tool.file.FileUtil;

import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.NumberValueFilter;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyEditWithText;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPackageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Goods id read from the "gid" argument in initView and sent unchanged as the "gid" upload
     * parameter.
     */
    private String mGid;

    private ImageView img_add;
    private MyEditWithText et_input_name;
    private MyEditWithText et_input_price;
    private TextView tv_num_name;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * First picked item; it stays null until a pick succeeds, which addPackage treats as no image.
     */
    private LocalMedia media;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_add_package;
    }

    /**
     * Create the fragment here, because initView reads "gid" from the arguments without checking
     * them first.
     */
    public static AddPackageFragment newInstance(String gid) {
        Bundle args = new Bundle();
        args.putString("gid", gid);
        AddPackageFragment fragment = new AddPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mGid = getArguments().getString("gid");

        img_add = (ImageView) mRootView.findViewById(R.id.img_add);
        et_input_name = (MyEditWithText) mRootView.findViewById(R.id.et_input_name);
        et_input_price = (MyEditWithText) mRootView.findViewById(R.id.et_input_price);
        tv_num_name = (TextView) mRootView.findViewById(R.id.tv_num_name);
        // The price field is limited by a NumberValueFilter set to 2 digits, and the name field
        // drives the counter view with a limit of 35.
        et_input_price.setFilters(new InputFilter[]{new NumberValueFilter().setDigits(2)});
        et_input_name.setTextNum(tv_num_name, 35);

        mRootView.findViewById(R.id.btn_add).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.img_add).setOnClickListener(this::onClick);
        mRootView.findViewById(R.id.img_close).setOnClickListener(this::onClick);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_add) {
            // Requests one image; the chosen media comes back through onActivityResult.
            LoginUtil.picChooseNoCompress(this, 1, null, 0);
        } else if (id == R.id.img_close) {
            pop();
        } else if (id == R.id.btn_add) {
            addPackage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and its preview untouched.
        if (resultCode == Activity.RESULT_OK) {
            selectList = PictureSelector.obtainSelectorList(data);
            // Only the first item is kept, even if more come back.
            if (selectList.size() > 0) {
                media = selectList.get(0);
                GlideUtil.load(mContext, media.getRealPath(), img_add);
            }
        }
    }

    private void addPackage() {
        // Checks run in the order image, name, price, and the first failure shows its toast and
        // stops, so nothing is uploaded until all three pass.
        if (media == null || Utils.isNullString(media.getRealPath())) {
            ToastUtils.showShort("请上传套餐主图");
            return;
        }
        if (Utils.isNullString(et_input_name.getText().toString())) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        if (Utils.isNullString(et_input_price.getText().toString())) {
            ToastUtils.showShort("请输入价格");
            return;
        }
        DialogUtil.showLoadingDialog(getActivity(), "", getResources().getColor(R.color.theme));
        UploadHelper uploadHelper = UploadHelper.getInstance();
        // Cleared first so that only this request's fields go into the built body.
        uploadHelper.clear();
        uploadHelper.addParameter("gid", mGid)
                .addParameter("name", et_input_name.getText().toString())
                .addParameter("price", et_input_price.getText().toString());
        //创建缓存图片文件夹
        File pictureFolder = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        if (!pictureFolder.exists()) {
            pictureFolder.mkdir();
        }
        // The copy gets a timestamp name with the original extension: "IMG_1.jpg" splits to
        // ["IMG_1", "jpg"], giving "<millis>.jpg". A name without a dot yields one part, so the
        // whole name becomes the extension.
        String[] nameParts = media.getFileName().split("\\.");
        String fileName = System.currentTimeMillis() + "." + nameParts[nameParts.length - 1];
        //文件copy
        FileUtil.copyFile(media.getRealPath(), pictureFolder.getPath() + "/" + fileName);
        File file = new File(pictureFolder.getPath() + "/" + fileName);
        // The key is "file0" followed by a quoted filename clause holding the copy's full path,
        // and the value is the copied file itself.
        uploadHelper.addParameter("file0\";filename=\"" + pictureFolder.getPath() + "/" + fileName, file);
        addSubscription(MineApiFactory.addPackage(
                uploadHelper.builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        // The success and error paths both close the loading dialog and delete the
                        // whole cache folder, so the copy exists only for the length of the
                        // request.
                        DialogUtil.dismissDialog(true);
                        FileUtils.deleteFileAndFoder(pictureFolder.getPath());
                        // Only code 200 closes the screen; any other code shows the server message
                        // and keeps the form filled for another try.
                        if (response.code == 200) {
                            ToastUtils.showShort("添加成功");
                            pop();
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogUtil.dismissDialog(true);
                        FileUtils.deleteFileAndFoder(pictureFolder.getPath());
                        RLog.e(throwable);
                    }
                }));
    }
}
