/*
 * Collects two certificate photos plus a training choice and submits them as an authentication
 * request of type "3". Each image tile opens a single-image picker with its own request code.
 * onActivityResult stores the chosen file's real path in licensePath or cirtificatePath and
 * previews it in that tile. The look buttons show bundled sample images that were written to files
 * on lazy init. The navigation right button calls createTeam, which requires both paths and copies
 * each file into a HpwCache folder under a timestamped name. It then builds a multipart body with
 * UploadHelper, sends it, and deletes that folder when a reply arrives.
 */
package com.garteren.uav.module.mine.business.change;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.tool.file.FileUtil;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultiRadioGroup;
import com.garteren.uav.widget.NavigationLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.FileUtils;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UtcFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQUST_CODE_LISENCE = 10000;
    private static final int REQUST_CODE_CIRTIFICATE = 10001;

    private NavigationLayout mNavigation;
    private ImageView mImgLicense;

    /**
     * Holds the most recent picker result and is overwritten on each return, so only one pick is
     * kept in it at a time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LocalMedia media;
    private ImageView mImgLookLicense;
    private ImageView mImgCertification;
    private ImageView mImgLookCertification;
    private MultiRadioGroup radio_my;
    private String licensePath;
    private String cirtificatePath;
    private static final String TAG = "AsfcFragment";
    /**
     * Paths of the sample images written in onLazyInitView and passed to showBigpic by the look
     * buttons; they stay null until lazy init has run.
     */
    private String bigImgLi;
    private String bigImgCer;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_utc_auth;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mImgLicense = mRootView.findViewById(R.id.img_license);
        mImgLookLicense = mRootView.findViewById(R.id.img_look_license);
        mImgCertification = mRootView.findViewById(R.id.img_certification);
        radio_my = mRootView.findViewById(R.id.radio_my);
        mImgLookCertification = mRootView.findViewById(R.id.img_look_certification);
        mImgLicense.setOnClickListener(this);
        mImgCertification.setOnClickListener(this);
        mImgLookCertification.setOnClickListener(this);
        mImgLookLicense.setOnClickListener(this);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mNavigation.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTeam();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_license:
                // A max count of 1 means each request code brings back at most one image.
                LoginUtil.picChoose(this, 1, null, REQUST_CODE_LISENCE);
                break;
            case R.id.img_certification:
                LoginUtil.picChoose(this, 1, null, REQUST_CODE_CIRTIFICATE);
                break;
            case R.id.img_look_certification:
            case R.id.tv_look_certification:
                LoginUtil.showBigpic(mContext, bigImgCer);
                break;
            case R.id.tv_look_license:
            case R.id.img_look_license:
                LoginUtil.showBigpic(mContext, bigImgLi);
                break;
            default:
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Each bundled drawable is decoded and saved through FileUtils.bitmapToStringPath, and the
        // resulting path string is what showBigpic later receives.
        bigImgLi = FileUtils.bitmapToStringPath(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_hege));
        bigImgCer = FileUtils.bitmapToStringPath(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_hege_mem));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick keeps any earlier path and preview.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUST_CODE_LISENCE:
                        selectList = PictureSelector.obtainSelectorList(data);
                        // An empty selection is ignored, leaving the previous path in place.
                        if (selectList.size() > 0) {
                            media = selectList.get(0);
                            // The real path is kept as the copy source that createTeam reads
                            // later.
                            licensePath = media.getRealPath();
                            GlideUtil.load(getActivity(),media.getRealPath(),mImgLicense);
                        }
                        break;
                    case REQUST_CODE_CIRTIFICATE:
                        selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList.size() > 0) {
                            media = selectList.get(0);
                            cirtificatePath = media.getRealPath();
                            GlideUtil.load(getActivity(),media.getRealPath(),mImgCertification);
                        }
                        break;
                }
                break;
        }
    }

    public void createTeam() {
        // Both certificates are required; if either path fails Utils.isNullString, the method only
        // shows a toast and sends nothing.
        if (Utils.isNullString(licensePath) || Utils.isNullString(cirtificatePath)) {
            ToastUtils.showShort("请上传齐全证书信息");
        } else {
            UploadHelper helper = UploadHelper.getInstance();
            // clear() runs first so parameters from an earlier build on this helper are not
            // carried into this request.
            helper.clear();
            helper.addParameter("uid", LoginUtil.getUid())
                    .addParameter("type", "3")
                    .addParameter("train", radio_my.getCheckString());
            // The copies go into HpwCache at the root of external storage, and mkdir creates only
            // that one level.
            File file = new File(Environment.getExternalStorageDirectory(), "HpwCache");
            if (!file.exists()) {
                file.mkdir();
            }
            //执照
            String[] split1 = licensePath.split("\\.");
            // Keeps the source extension. For example, "/storage/img/photo.jpg" splits on dots
            // into ["/storage/img/photo", "jpg"], so the copy is named "<millis>.jpg".
            String fileName = System.currentTimeMillis() + "." + split1[split1.length - 1];
            FileUtil.copyFile(licensePath, file.getPath() + "/" + fileName);
            File licenseFile = new File(file.getPath() + "/" + fileName);
            // The key closes the part name after file0 and appends a filename attribute, so the
            // licence is sent as part file0 named by the copy's path; the certificate follows as
            // file1.
            helper.addParameter("file0\";filename=\"" + file.getPath() + "/" + fileName, licenseFile);
            String[] split2 = cirtificatePath.split("\\.");
            // The "_1" suffix keeps the second copy's name distinct even when both
            // currentTimeMillis calls return the same value.
            String fileName1 = System.currentTimeMillis() + "_1." + split2[split2.length - 1];
            FileUtil.copyFile(cirtificatePath, file.getPath() + "/" + fileName1);
            File certificateFile = new File(file.getPath() + "/" + fileName1);
            helper.addParameter("file1\";filename=\"" + file.getPath() + "/" + fileName1, certificateFile);
            addSubscription(MineApiFactory.addAuth(helper.builder())
                    .subscribe(response -> {
                        ToastUtils.showShort(response.msg);
                        // The cache folder is deleted on every server reply, before the code is
                        // checked. On the error path the throwable is only logged.
                        FileUtils.deleteFileAndFoder(file.getPath());
                        // Only a 200 code leaves the screen; otherwise the server message toast is
                        // the only feedback.
                        if (response.code == 200) {
                            pop();
                        }
                    }, throwable -> Log.i(TAG, "accept: " + throwable)));
        }

    }
}
