/*
 * Walks the certification centre reached from the Mine tab. One test taps every entry and checks
 * which activity or fragment it opens. Two fill creator application forms, checking each
 * missing-field toast in turn and then the row the server records. openCentre, opens and started
 * chain the tab, the centre and the started intent, while MineScreens.top checks which fragment is
 * on top of the centre activity.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.business.auth.AuthCenterFragment;
import com.garteren.uav.module.mine.business.auth.CreateAuthActivity;
import com.garteren.uav.module.mine.business.auth.CreateDetailActivity;
import com.garteren.uav.module.mine.business.auth.CreatorCourseActivity;
import com.garteren.uav.module.mine.business.auth.CreatorVideoImageActivity;
import com.garteren.uav.module.mine.business.auth.MachineRegistFragment;
import com.garteren.uav.module.mine.business.other.FlyAuthListFragment;
import com.garteren.uav.module.shop.ShopTypeChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AuthCenterTest {

    /** Mine tab → 认证中心. */
    static FragmentActivity openCentre() {
        // The tab's view lives in the home activity, so its context is the activity whose started
        // intent is read.
        View tab = MineTabTest.openMineTab();
        tab.findViewById(R.id.info_authentication_center).performClick();
        FragmentActivity centre = MineScreens.start(shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        top(centre, AuthCenterFragment.class);
        return centre;
    }

    /** Clicks the entry and returns the activity it starts once the server has answered. */
    private static Intent opens(FragmentActivity centre, int entry) {
        // getNextStartedActivity removes what it returns, so the lambda keeps it in a one-element
        // array instead of calling it twice. The poll waits out the server answer the entry needs
        // before starting anything.
        centre.findViewById(entry).performClick();
        Intent[] next = new Intent[1];
        Screens.idleUntil(() -> (next[0] = shadowOf(centre).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void certificationCentreLeadsToEachCertification() {
        Screens.signIn("认证中心访客");
        FragmentActivity centre = openCentre();
        assertEquals(CreateAuthActivity.class.getName(), started(opens(centre, R.id.img_create)));
        assertEquals(CreatorVideoImageActivity.class.getName(), started(opens(centre, R.id.img_video_image)));
        assertEquals(CreatorCourseActivity.class.getName(), started(opens(centre, R.id.img_course)));
        assertEquals(ShopTypeChooseActivity.class.getName(), started(opens(centre, R.id.img_shop)));
        // The flight and licence entries swap fragments inside the centre instead of starting
        // activities; the flight page's back button returns to the centre fragment.
        centre.findViewById(R.id.img_fly).performClick();
        top(centre, MachineRegistFragment.class).findViewById(R.id.left_btn).performClick();
        top(centre, AuthCenterFragment.class);
        centre.findViewById(R.id.img_zhizhao).performClick();
        top(centre, FlyAuthListFragment.class);
    }

    @Test
    public void applyAsInformationCreatorAndSeeTheStatus() {
        String uid = Screens.signIn("资讯达人");
        FragmentActivity centre = openCentre();
        Activity apply = Robolectric.buildActivity(CreateAuthActivity.class, opens(centre, R.id.img_create)).setup().get();
        // Checks run in a fixed order: the text fields first, then the picture, then a category.
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请补充完整上传信息", ShadowToast.getTextOfLatestToast());
        fill(apply, R.id.et_name, "王小明");
        fill(apply, R.id.et_phone, "13912345678");
        fill(apply, R.id.et_wechat, "wxm_fly");
        fill(apply, R.id.et_content, "五年无人机资讯编辑");
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Simulates a picture picked under request code 1001.
        MineScreens.picked(apply, 1001, "homepage.jpg");
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请选择擅长板块", ShadowToast.getTextOfLatestToast());
        RecyclerView checks = MineScreens.list(apply.getWindow().getDecorView(), R.id.rl_check, 5);
        // Ticks the second category row, which the server stores as cat_text "技术交流".
        checks.getChildAt(1).findViewById(R.id.radio_check).performClick();
        apply.findViewById(R.id.btn_apply).performClick();
        Screens.idleUntil(() -> MineScreens.row("creator_apply", "uid", uid) != null);
        assertEquals("技术交流", MineScreens.row("creator_apply", "uid", uid).get("cat_text"));
        Screens.idleUntil(apply::isFinishing);

        // With an application on file, the same entry opens the status screen with code 201
        // instead of the form.
        Intent status = opens(centre, R.id.img_create);
        assertEquals(CreateDetailActivity.class.getName(), started(status));
        assertEquals(201, status.getIntExtra("code", 0));
    }

    @Test
    public void applyAsCourseAndVideoImageCreator() {
        String uid = Screens.signIn("课程讲师");
        FragmentActivity centre = openCentre();
        Activity course = Robolectric.buildActivity(CreatorCourseActivity.class, opens(centre, R.id.img_course)).setup().get();
        // The course form checks in a different order: picture first, then name, phone and WeChat,
        // then a platform.
        course.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        MineScreens.picked(course, 1001, "course.jpg");
        course.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的姓名、电话、微信", ShadowToast.getTextOfLatestToast());
        fill(course, R.id.et_name, "李老师");
        fill(course, R.id.et_phone, "13800001111");
        fill(course, R.id.et_wei_xin, "li_teacher");
        course.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择发布过课程的平台", ShadowToast.getTextOfLatestToast());
        // The second platform row is stored in the application's text column as "B站".
        MineScreens.list(course.getWindow().getDecorView(), R.id.rl_check, 10).getChildAt(1).findViewById(R.id.radio_check).performClick();
        course.findViewById(R.id.btn_submit).performClick();
        Screens.idleUntil(() -> MineScreens.row("college_member_apply", "uid", uid) != null);
        assertEquals("B站", MineScreens.row("college_member_apply", "uid", uid).get("text"));

        Activity video = Robolectric.buildActivity(CreatorVideoImageActivity.class, opens(centre, R.id.img_video_image)).setup().get();
        MineScreens.picked(video, 1001, "works.jpg");
        fill(video, R.id.et_name, "李老师");
        fill(video, R.id.et_phone, "13800001111");
        fill(video, R.id.et_wei_xin, "li_teacher");
        video.findViewById(R.id.btn_submit).performClick();
        // The video-and-image form also needs the introduction before it submits.
        assertEquals("请输入姓名、电话、微信以及介绍", ShadowToast.getTextOfLatestToast());
        fill(video, R.id.et_content, "专注城市航拍");
        video.findViewById(R.id.btn_submit).performClick();
        // Both applications go to college_member_apply, so the uid ends with two rows there.
        Screens.idleUntil(() -> Screens.server().table("college_member_apply").stream().filter(a -> uid.equals(a.get("uid"))).count() == 2);

        // With applications on file, the course entry opens the status screen with code 2, and an
        // upload row exists for the uid.
        Intent status = opens(centre, R.id.img_course);
        assertEquals(CreateDetailActivity.class.getName(), started(status));
        assertEquals(2, status.getIntExtra("code", 0));
        assertTrue(MineScreens.row("upload", "uid", uid) != null);
    }
}
