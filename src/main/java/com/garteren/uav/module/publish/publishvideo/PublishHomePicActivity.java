/*
 * Lets the user publish a set of up to nine images with a title, optional tags, a download-payment
 * setting and an optional share platform. Tapping the add tile calls requestWritePermission, which
 * leads to photoAndVideo and the picker. Results from the picker, the tag screen and the money
 * screen come back through onActivityResult and are stored in selectList, list, moneyPic and
 * nodown. The publish button checks that state, then createTeam builds a multipart request from it
 * and uploads it. On success the screen navigates away after two seconds.
 */
package com.garteren.uav.module.publish.publishvideo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.file.FileUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.adapter.PicAddAdapter;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.mine.MyCreationCenterActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.publish.adapter.PlatformAdapter;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.module.publish.bean.PlatformBean;
import com.garteren.uav.module.publish.publishpic.PublishPicFragment;
import com.garteren.uav.module.work.ReleasePicWorkMoneyActivity;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.SnackbarUtil;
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
import java.util.Iterator;
import java.util.List;

public class PublishHomePicActivity extends BaseActivity implements PicAddAdapter.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Used only as the log tag in createTeam's failure consumer.
     */
    private static final String TAG = "PublishPicFragment";
    /**
     * Request code for the image picker. onActivityResult handles it only when the result is
     * RESULT_OK.
     */
    private static final int REQUST_CODE_PICTURE = 1001;
    private static final int REQUST_CODE_SIGN = 10002;
    /**
     * onActivityResult compares this value with the result code, not the request code. The money
     * screen is therefore expected to finish with this value as its result.
     */
    private static final int SELECT_MONEY = 10003;
    /**
     * 0 means no platform is chosen. Otherwise it holds the chosen PlatformBean's type (1, 2 or 3,
     * from initView) and is copied into the ShareBean after publishing.
     */
    private int shareType = 0;
    /**
     * Read from the launching intent. When it equals "IntentType", a successful publish opens
     * MyCreationCenterActivity instead of HomeActivity.
     */
    private String intentType;


    /**
     * Packs the arguments under "topic" and "IntentType", the same keys initView reads from this
     * activity's intent.
     */
    public static PublishPicFragment newInstance(String topic, String intentType) {
        Bundle args = new Bundle();
        args.putString("topic", topic);
        args.putString("IntentType", intentType);
        PublishPicFragment fragment = new PublishPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If READ_MEDIA_IMAGES is marked do-not-ask-again, an explanation dialog is shown and the
     * request runs only when the user confirms. Otherwise the same request runs at once. On
     * Android 11 and later without all-files access, the system settings page opens with request
     * code 2. onActivityResult has no case for that code, so the picker does not open on return
     * and the user has to tap add again.
     */
    private void requestWritePermission() {
        if (XXPermissions.isDoNotAskAgainPermissions(this, Permission.READ_MEDIA_IMAGES)) {
            View view = View.inflate(this, R.layout.dialog_apply_for_right_share, null);
            TextView message = view.findViewById(R.id.dialog_adv_center_message);
            message.setText("上传视频、图片功能，需要您同意相机及存储权限");
            CustomDialog authorityDialog = new CustomDialog.Builder(this)
                    .setView(view)
                    .setTouchOutside(true)
                    .setItemWidth(0.8f)
                    .setDialogGravity(Gravity.CENTER).build();
            authorityDialog.show();
            // Cancel only closes the dialog; nothing is requested.
            view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorityDialog.dismiss();
                }
            });
            view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same branching as the no-dialog path further down: the settings page for
                    // all-files access, or the media permission request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 2);
                        } else {
                            XXPermissions.with(PublishHomePicActivity.this)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .permission(Permission.READ_MEDIA_VIDEO)
                                    .permission(Permission.READ_MEDIA_AUDIO)
                                    .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The picker opens only when every listed permission
                                            // is granted. A partial grant shows a toast instead.
                                            if (all) {
                                                photoAndVideo();
                                            } else {
                                                ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                            }
                                        }
                                    });
                        }
                    } else {
                        // Below Android 11 the library is asked for MANAGE_EXTERNAL_STORAGE
                        // instead of the media permissions.
                        XXPermissions.with(PublishHomePicActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            photoAndVideo();
                                        } else {
                                            //权限申请失败;
                                            ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                        }
                                    }
                                });
                    }
                    // The dialog closes right after the request or settings page starts. The
                    // outcome arrives through the callback, not here.
                    authorityDialog.dismiss();
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").setData(Uri.parse("package:" + getPackageName()));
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
                                        //权限申请失败;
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
                                    //权限申请失败;
                                    ToastUtils.showShort("请前往手机设置打开文件读取权限");
                                }
                            }
                        });
            }
        }

    }

    private RecyclerView recyclerView;
    private MyEditWithText mEtTitle;
    private PicAddAdapter mTakePhotoAdapter;

    /**
     * Passes the limit of 9, the current selection and REQUST_CODE_PICTURE to the picker. The
     * chosen items come back in onActivityResult.
     */
    private void photoAndVideo() {
        LoginUtil.picChoose(this, setMaxSelectNum, selectList, REQUST_CODE_PICTURE);

    }

    /**
     * Matches the "at most 9 images" text shown in the tips view.
     */
    private int setMaxSelectNum = 9;
    /**
     * Replaced wholesale by each picker result. Its order gives the upload fields file0, file1 and
     * so on, and its first item becomes the share thumbnail.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private TextView mTipsTitle;
    private TextView mTipsContent;
    private RelativeLayout mInfoSetMoney;
    private String topic = "";
    private PlatformAdapter platformAdapter;
    private RecyclerView mRlPlatform;
    private TextView mTvPublish;
    private TextView mTvMoney;
    /**
     * "-1" means the money screen has not returned yet; publishing is refused while both this and
     * nodown are "-1". An empty string means no amount was set.
     */
    private String moneyPic = "-1";
    private NavigationNoMargin mNavigation;
    /**
     * Download mode from the money screen. createTeam sends nodown only for "1" with an empty
     * amount, and sends money only for "0" or "2" with an amount.
     */
    private String nodown = "-1";

    @Override
    public void onItemAddClick() {
        requestWritePermission();
    }

    @Override
    public void onItemRemoveClick(int position) {
        // Removes by adapter position and redraws the whole grid. This relies on the grid
        // positions matching selectList indices.
        selectList.remove(position);
        mTakePhotoAdapter.notifyDataSetChanged();
    }

    private TextView mTvSign;
    /**
     * Tags returned by the tag screen. It stays null until that screen returns, and createTeam
     * reads each item's u_id from it.
     */
    List<WheelBean> list = null;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUST_CODE_PICTURE:
                    // Replaces the previous selection rather than adding to it. The cast relies on
                    // the picker returning an ArrayList.
                    selectList = PictureSelector.obtainSelectorList(data);
                    mTakePhotoAdapter.setData((ArrayList<LocalMedia>) selectList);
                    break;
                case REQUST_CODE_SIGN:
                    if (data != null) {
                        // Tag names are joined with a trailing comma that is then cut off. For
                        // example, tags A and B build "A,B," and show "A,B".
                        list = (List<WheelBean>) data.getExtras().getSerializable("data");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (WheelBean bean : list) {
                            stringBuffer.append(bean.name + ",");
                        }
                        mTvSign.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                    }
                    break;

            }
        } else if (SELECT_MONEY == resultCode) {
            // Reached only when the money screen finished with SELECT_MONEY as its result code.
            if (data != null) {
                moneyPic = data.getStringExtra("moneyPic");
                nodown = data.getStringExtra("nodown");
                // An amount of "5" shows as "￥5". An empty amount clears the label, but the empty
                // string stays in moneyPic so createTeam sends no money field.
                if (!moneyPic.equals("")) {
                    mTvMoney.setText("￥" + moneyPic);
                } else {
                    mTvMoney.setText("");
                }

            }
        }
    }


    /**
     * Single selection with toggle. Tapping the selected platform clears it and resets shareType
     * to 0. Tapping another platform clears all of them and then marks that one.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlatformBean platformBean = platformAdapter.getData().get(position);
        if (platformBean.select) {
            platformBean.select = false;
            shareType = 0;
        } else {
            for (PlatformBean bean : platformAdapter.getData()) {
                bean.select = false;
            }
            shareType = platformBean.type;
            platformBean.select = true;
        }
        platformAdapter.notifyDataSetChanged();
    }

    /**
     * UploadHelper is a shared instance, so it is cleared first to keep parameters from an earlier
     * publish out of this request.
     */
    public void createTeam() {
        UploadHelper uploadHelper = UploadHelper.getInstance();
        uploadHelper.clear();
        uploadHelper.addParameter("uid", LoginUtil.getUid()).
                addParameter("catid", "17").
                addParameter("title", mEtTitle.getText().toString());
        // The three money rules are exclusive. Any other mix, such as an amount with nodown "1",
        // adds neither field.
        if (moneyPic.equals("") && nodown.equals("1")) {
            uploadHelper.addParameter("nodown", nodown);//禁止下载
        }
        if (!moneyPic.equals("") && nodown.equals("0")) {
            uploadHelper.addParameter("money", moneyPic);//打赏下载
        }
        if (!moneyPic.equals("") && nodown.equals("2")) {
            uploadHelper.addParameter("money", moneyPic);//下载支付
        }
        // The label field is sent only if the tag text has changed from its "选择标签" placeholder. It
        // carries the tag u_id values, joined the same way as the names.
        if (!Utils.isNullString(mTvSign.getText().toString()) && !"选择标签".equals(mTvSign.getText().toString())) {
            StringBuffer stringBuffer = new StringBuffer();
            for (WheelBean bean : list) {
                stringBuffer.append(bean.u_id + ",");
            }
            uploadHelper.addParameter("label", stringBuffer.substring(0, stringBuffer.length() - 1));
        }
        //添加图片文件
        File files = new File(Environment.getExternalStorageDirectory(), "HpwCache");
        // mkdir creates only the last directory level, directly under the external storage root.
        if (!files.exists()) {
            files.mkdir();
        }
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // The name is current millis, index and the source extension, for example
                // "<millis>_0.jpg". The index keeps names distinct when two copies fall in the
                // same millisecond.
                String temp = System.currentTimeMillis() + "_" + i + Utils.getExtension(selectList.get(i).getFileName());
                FileUtil.copyFile(selectList.get(i).getRealPath(), files.getPath() + "/" + temp);
                File file = new File(files.getPath() + "/" + temp);
                // The field name carries a Content-Disposition filename. The key reads
                // file0";filename="<path>, so the server sees field file0 with the copied file's
                // path as its filename.
                uploadHelper.addParameter("file" + i + "\";filename=\"" + files.getPath() + "/" + temp, file);
            }
        }
        // Registered through addSubscription so the base activity can manage it. Both the success
        // and failure consumers dismiss the loading dialog shown in onClick.
        addSubscription(PublishApiFactory.publishVideo(uploadHelper.builder()).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                DialogUtil.dismissDialog(true);
                if (response.code == 200) {
                    // Points are shown only when the integral string is non-empty and parses to
                    // more than 0.
                    if (!Utils.isNullString(response.integral) && Integer.valueOf(response.integral) > 0) {
                        SnackbarUtil.LongSnackbar(mEtTitle, "发布成功，积分+" + response.integral, getResources().getColor(R.color.white), getResources().getColor(R.color.theme)).show();
                    }
                    // On success response.msg is used as the new album's id, both in the share
                    // address and in the mini-program path. The first selected image supplies the
                    // thumbnail.
                    ShareBean bean = new ShareBean("http://m.share-site.example/share/album-detail.html?artid=" + response.msg, response.msg, selectList.get(0).getRealPath(), "", mEtTitle.getText().toString(), 2);
                    bean.setSmaUrl("pages/album/album-view/album-view?artid=" + response.msg);
                    bean.shareType = shareType;
                    // The 2000 ms delay leaves the snackbar visible before the screen navigates
                    // and finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only the HomeActivity route carries the ShareBean, under "data".
                            if (intentType != null && intentType.equals("IntentType")) {
                                Intent intent = new Intent(PublishHomePicActivity.this, MyCreationCenterActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(PublishHomePicActivity.this, HomeActivity.class);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, 2000);
                } else {
                    // A code other than 200 shows the server's msg as a toast, and the screen
                    // stays open for another try.
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parsing failure: the throwable is logged, the dialog closed and a
                // generic toast shown.
                Log.i(TAG, "accept: " + throwable);
                DialogUtil.dismissDialog(true);
                ToastUtils.showShort("发布失败，请稍后重试");
            }
        }));
    }


    @Override
    protected void onDestroy() {
        // Closes any loading dialog left open by a publish still in progress, so it does not
        // outlive the activity.
        DialogUtil.dismissDialog(true);
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish_home_pic;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Either extra may be absent, in which case the field is null.
        topic = getIntent().getStringExtra("topic");
        intentType = getIntent().getStringExtra("IntentType");
        mNavigation = (NavigationNoMargin) findViewById(R.id.navigation);
        recyclerView = (RecyclerView) findViewById(R.id.rl_pic);
        mTipsTitle = (TextView) findViewById(R.id.tips_title);
        mEtTitle = (MyEditWithText) findViewById(R.id.et_title);
        mTipsContent = (TextView) findViewById(R.id.tips_content);
        mInfoSetMoney = (RelativeLayout) findViewById(R.id.info_set_money);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        // The image grid is three columns wide.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mTakePhotoAdapter = new PicAddAdapter(this);
        recyclerView.setAdapter(mTakePhotoAdapter);
        // Binds the 50-character counter shown in mTipsTitle to the title field.
        mEtTitle.setTextNum(mTipsTitle, 50);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A non-empty topic gets two trailing spaces and is shown in green as the start of the
        // title. The watcher below keeps it there as a fixed prefix.
        if (!Utils.isNullString(topic)) {
            topic = topic + "  ";
            SpannableString build = new SpannableString(topic);
            build.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, build.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mEtTitle.setText(build);
        }
        Utils.callServiceMsg(this, "单次最多上传9张图片，一旦您发表作品到示例影像网，即表示您同意示例影像网《用户协议》和《内容指引》。", findViewById(R.id.tv_tips));
        mTvSign = (TextView) findViewById(R.id.tv_sign);
        mRlPlatform = (RecyclerView) findViewById(R.id.rl_platform);
        mTvPublish = (TextView) findViewById(R.id.tv_publish);
        mRlPlatform.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        platformAdapter = new PlatformAdapter();
        // Each PlatformBean's first argument is the type that becomes shareType when it is tapped.
        List<PlatformBean> platformList= new ArrayList<PlatformBean>();
        platformList.add(new PlatformBean(1, R.drawable.icon_wechat));
        platformList.add(new PlatformBean(2, R.drawable.icon_circle));
        platformList.add(new PlatformBean(3, R.drawable.icon_qq));
        mRlPlatform.setAdapter(platformAdapter);
        platformAdapter.replaceData(platformList);
        platformAdapter.setOnItemClickListener(this);
        mTvSign.setOnClickListener(this);
        mTvPublish.setOnClickListener(this);
        mInfoSetMoney.setOnClickListener(this);
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the full length, including the topic prefix.
                if (s.length() > 0) {
                    mTipsTitle.setText(s.length() + "/50");
                } else {
                    mTipsTitle.setText("0/50");
                }
                // Enforces the topic prefix. Text shorter than the topic is reset to the topic
                // alone. Text that does not start with the topic is rebuilt as the topic plus
                // whatever follows the topic's first occurrence. Each setText fires this watcher
                // again, and that second pass finds the prefix intact and makes no change.
                if (!Utils.isNullString(topic)) {
                    int topicLength = topic.length();
                    if (s.length() < topicLength) {
                        SpannableString builder = new SpannableString(topic);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        mEtTitle.setText(builder);
                    } else {
                        String substring = s.toString().substring(0, topicLength);
                        // If the topic appears nowhere in the text, indexOf returns -1, so the
                        // kept content starts at position topicLength - 1.
                        int controlLength = s.toString().indexOf(topic);
                        String contentStr = s.toString().substring(controlLength + topicLength, s.length());
                        if (!topic.equals(substring)) {
                            SpannableString builder = new SpannableString(topic + contentStr);
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A2C156")), 0, topicLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            mEtTitle.setText(builder);
                        }
                    }
                }
            }
        });


    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    /**
     * Publishing checks, in order: at least one image, a non-empty title, and that the money
     * screen has returned. Only then is the loading dialog shown and createTeam started.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_publish) {
            if (selectList.size() <= 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }
            if (Utils.isNullString(mEtTitle.getText().toString())) {
                ToastUtils.showShort("请输入图片的标题");
                return;
            }
            // Refused only while both values still hold their "-1" start values.
            if (moneyPic.equals("-1") && nodown.equals("-1")) {
                ToastUtils.showShort("请设置打赏下载金额");
                return;
            }
            DialogUtil.showLoadingDialog(mContext, "", mContext.getResources().getColor(R.color.theme));
            createTeam();

        } else if (i == R.id.tv_sign) {
            // The chosen tags return to onActivityResult under REQUST_CODE_SIGN.
            Intent intent = new Intent(this, SignChooseActivity.class);
            startActivityForResult(intent, REQUST_CODE_SIGN);

        } else if (i == R.id.info_set_money) {
            // Its result is handled by the SELECT_MONEY result-code branch of onActivityResult.
            Intent intent = new Intent(this, ReleasePicWorkMoneyActivity.class);
            startActivityForResult(intent, SELECT_MONEY);

        }
    }

}
