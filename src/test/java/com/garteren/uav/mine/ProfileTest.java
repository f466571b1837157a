/*
 * Robolectric tests of the profile editor reached from the mine tab. openEditor walks from the
 * mine tab to the own homepage and then to the edit button, launching each recorded intent with
 * MineScreens.start. editMyProfile changes nickname, introduction, sex, job, city, avatar and
 * cover in turn, and polls the user's server row after each step. That row map is fetched once
 * before the edits, so the checks pass only if the server updates that same map. The second test
 * checks that an empty nickname and an empty introduction are refused with a toast.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.clickText;
import static com.garteren.uav.mine.MineScreens.dialog;
import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.business.change.ChangeIntroduceFragment;
import com.garteren.uav.module.mine.business.change.ChangeNickFragment;
import com.garteren.uav.module.mine.business.change.JobChooseFragment;
import com.garteren.uav.module.mine.business.me.MineHomepageFragment;
import com.garteren.uav.module.mine.business.other.HomePageOtherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Mine tab → my homepage → 编辑资料: the profile editor. */
    static FragmentActivity openEditor() {
        View tab = MineTabTest.openMineTab();
        tab.findViewById(R.id.info_mine_home).performClick();
        FragmentActivity homepage = MineScreens.start(shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        View page = top(homepage, HomePageOtherFragment.class);
        // The edit button is only shown once the homepage has loaded the user, so the click waits
        // for it.
        Screens.idleUntil(() -> page.findViewById(R.id.btn_edit).isShown());
        page.findViewById(R.id.btn_edit).performClick();
        return MineScreens.start(shadowOf(homepage).getNextStartedActivity());
    }

    @Test
    public void editMyProfile() {
        String uid = Screens.signIn("老名字");
        Map<String, Object> user = MineScreens.row("user", "uid", uid);
        FragmentActivity editor = openEditor();
        View page = top(editor, MineHomepageFragment.class);
        // The editor fills its fields asynchronously, and the shown id matching the uid marks it
        // as loaded.
        Screens.idleUntil(() -> ("" + uid).equals(((TextView) page.findViewById(R.id.tv_id)).getText().toString()));
        assertEquals("老名字", ((TextView) page.findViewById(R.id.tv_nick)).getText().toString());

        page.findViewById(R.id.img_edit).performClick();
        View nick = top(editor, ChangeNickFragment.class);
        ((EditText) nick.findViewById(R.id.et_content)).setText("新名字");
        // right_btn saves the nickname, which reaches the server row asynchronously, hence the
        // poll.
        nick.findViewById(R.id.right_btn).performClick();
        Screens.idleUntil(() -> "新名字".equals(user.get("nickname")));

        page.findViewById(R.id.lay_introduce).performClick();
        View intro = top(editor, ChangeIntroduceFragment.class);
        ((EditText) intro.findViewById(R.id.et_content)).setText("周末航拍爱好者");
        intro.findViewById(R.id.right_btn).performClick();
        Screens.idleUntil(() -> "周末航拍爱好者".equals(user.get("introduce")));

        page.findViewById(R.id.lay_sex).performClick();
        clickText(dialog(), "女");
        Screens.idleUntil(() -> "女".equals(user.get("sex")));

        page.findViewById(R.id.lay_job).performClick();
        View jobs = top(editor, JobChooseFragment.class);
        // The job list must hold seven entries, and the third, at index 2, is 测绘工程师, which is both
        // stored and shown in tv_job.
        MineScreens.list(jobs, R.id.recyclerView, 7).getChildAt(2).performClick();
        Screens.idleUntil(() -> "测绘工程师".equals(user.get("job")));
        assertEquals("测绘工程师", ((TextView) page.findViewById(R.id.tv_job)).getText().toString());

        page.findViewById(R.id.lay_city).performClick();
        Screens.idleUntil(() -> MineScreens.findText(dialog(), "确定") != null);
        // The city dialog is confirmed without changing its selection, which stores 苏州市 with
        // province 江苏.
        clickText(dialog(), "确定");
        Screens.idleUntil(() -> "苏州市".equals(user.get("city")));
        assertEquals("江苏", user.get("province"));

        MineHomepageFragment fragment = (MineHomepageFragment) MineScreens.last(editor);
        // The picked image is handed straight to the fragment's onActivityResult; request code
        // 10004 ends in the avatar and 10005 in the cover, as the polls after each show.
        fragment.onActivityResult(10004, Activity.RESULT_OK, MineScreens.pickedPicture("head.jpg"));
        Screens.idleUntil(() -> user.get("avatar").toString().endsWith(".jpg"));
        // the avatar's answer empties the upload folder: the cover is picked after it, as a person would
        Screens.idleUntil(() -> !new File(Environment.getExternalStorageDirectory(), "HpwCache").exists());
        fragment.onActivityResult(10005, Activity.RESULT_OK, MineScreens.pickedPicture("cover.jpg"));
        Screens.idleUntil(() -> user.get("back") != null);
        // The stored avatar value must also name a row in the upload table.
        assertTrue(MineScreens.row("upload", "name", (String) user.get("avatar")) != null);
    }

    @Test
    public void emptyNicknameAndIntroductionAreRefused() {
        Screens.signIn("不改名");
        FragmentActivity editor = openEditor();
        View page = top(editor, MineHomepageFragment.class);
        page.findViewById(R.id.img_edit).performClick();
        View nick = top(editor, ChangeNickFragment.class);
        nick.findViewById(R.id.right_btn).performClick();
        // The refusal happens at once, with no server round trip, so the toast is read without
        // waiting.
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // left_btn returns to the editor page, whose lay_introduce is clicked next.
        nick.findViewById(R.id.left_btn).performClick();

        page.findViewById(R.id.lay_introduce).performClick();
        View intro = top(editor, ChangeIntroduceFragment.class);
        intro.findViewById(R.id.right_btn).performClick();
        assertEquals("请填写简介", ShadowToast.getTextOfLatestToast());
    }
}
