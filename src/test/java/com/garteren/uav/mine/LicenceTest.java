/*
 * Exercises pilot licence records from the authentication centre. cards opens the licence list and
 * waits for its three cards. The first test fills and submits the second card's form, then reads
 * the stored flying_licence row. It then reopens the list, views the record under review and
 * deletes it. The second test submits an incomplete form from the third card to check its
 * validation toasts in field order.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.clickText;
import static com.garteren.uav.mine.MineScreens.dialogWith;
import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.AopaAuthActivity;
import com.garteren.uav.module.mine.AuthImgActivity;
import com.garteren.uav.module.mine.UtcAuthActivity;
import com.garteren.uav.module.mine.business.auth.AuthCenterFragment;
import com.garteren.uav.module.mine.business.other.FlyAuthListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    /** 认证中心 → 飞手执照: the three licence cards. */
    private static RecyclerView cards(FragmentActivity centre) {
        // Waiting for the centre fragment first ensures the licence entry is there before it is
        // clicked.
        top(centre, AuthCenterFragment.class);
        centre.findViewById(R.id.img_zhizhao).performClick();
        // The list is awaited at exactly three cards and laid out, so getChildAt works on real
        // card views.
        return MineScreens.list(top(centre, FlyAuthListFragment.class), R.id.recyclerView, 3);
    }

    @Test
    public void applyForAnAopaLicenceRecordViewAndDeleteIt() {
        String uid = Screens.signIn("AOPA飞手");
        FragmentActivity centre = AuthCenterTest.openCentre();
        RecyclerView cards = cards(centre);
        // Before applying, the second card shows its apply label.
        assertEquals("去认证", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_go_auth)).getText().toString());
        cards.getChildAt(1).findViewById(R.id.tv_go_auth).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        // The type extra tells the form which licence kind it is filling.
        assertEquals("aopa", open.getStringExtra("type"));
        // Building the form from the recorded intent keeps that extra.
        Activity apply = Robolectric.buildActivity(AopaAuthActivity.class, open).setup().get();
        // A short idle lets the form finish its setup before text is typed.
        Screens.idleFor(300);
        ((EditText) apply.findViewById(R.id.et_no)).setText("AOPA-2024-001");
        ((EditText) apply.findViewById(R.id.et_name)).setText("赵云");
        ((EditText) apply.findViewById(R.id.tv_address)).setText("江苏省苏州市");
        // Each picker dialog is accepted with its default choice; dialogWith picks the latest
        // shown dialog with that button, so dialogs from the home tab are skipped. The stored
        // birthday asserted below comes from the birth picker's default.
        apply.findViewById(R.id.tv_birth).performClick();
        clickText(dialogWith("确定"), "确定");
        apply.findViewById(R.id.tv_type_level).performClick();
        clickText(dialogWith("确定"), "确定");
        apply.findViewById(R.id.tv_drive_level).performClick();
        clickText(dialogWith("确定"), "确定");
        // Request codes 10004 and 10005 feed the two picture slots; picked calls onActivityResult
        // through reflection with a small file written for it.
        MineScreens.picked(apply, 10004, "face.jpg");
        MineScreens.picked(apply, 10005, "aopa.jpg");
        apply.findViewById(R.id.btn_submit).performClick();
        // The form finishes once submission is done, which signals the row can be read.
        Screens.idleUntil(apply::isFinishing);
        Map<String, Object> licence = MineScreens.row("flying_licence", "uid", uid);
        // The stored type is "2" for this card.
        assertEquals("2", licence.get("type"));
        assertEquals("赵云", licence.get("name"));
        assertEquals("1990-06-06", licence.get("birthday"));

        // Going back and entering the list again makes the cards reload and show the new record's
        // status.
        top(centre, FlyAuthListFragment.class).findViewById(R.id.left_btn).performClick();
        cards = cards(centre);
        Screens.idleUntil(() -> MineScreens.findText(top(centre, FlyAuthListFragment.class), "审核中") != null);
        View card = MineScreens.findText(cards, "审核中");
        ((View) card.getParent()).findViewById(R.id.tv_look).performClick();
        Activity look = Robolectric.buildActivity(AuthImgActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> "AOPA飞行执照  赵云".equals(((TextView) look.findViewById(R.id.tv_title)).getText().toString()));
        look.findViewById(R.id.move).performClick();
        // The delete confirmation is found by its question text; the row must then disappear from
        // the table.
        clickText(dialogWith("确认删除该执照？"), "确定");
        Screens.idleUntil(() -> MineScreens.row("flying_licence", "uid", uid) == null);
    }

    @Test
    public void licenceFormsCheckTheirFields() {
        Screens.signIn("漏填执照");
        FragmentActivity centre = AuthCenterTest.openCentre();
        // Child 2 is the third card, whose form is opened without filling anything.
        cards(centre).getChildAt(2).findViewById(R.id.tv_go_auth).performClick();
        Activity utc = Robolectric.buildActivity(UtcAuthActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        utc.findViewById(R.id.btn_submit).performClick();
        // Each submit shows the toast for the first missing field: number first, then birth date
        // once number and name are set, then category level once a birth date is picked.
        assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());
        ((EditText) utc.findViewById(R.id.et_no)).setText("UTC-1");
        ((EditText) utc.findViewById(R.id.et_name)).setText("马超");
        utc.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        utc.findViewById(R.id.tv_birth).performClick();
        clickText(dialogWith("确定"), "确定");
        utc.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择类别等级", ShadowToast.getTextOfLatestToast());
    }
}
