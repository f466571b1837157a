/*
 * Robolectric tests of drone registration in the authentication centre. openCheck goes from the
 * centre to the machine registration list and then to the check form. The first test fills the
 * form through its pickers and text fields, hands both photos straight to onActivityResult and
 * commits. It then reopens the list to view the drone's detail and delete it. The second test
 * checks the order in which commit rejects missing fields.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.clickText;
import static com.garteren.uav.mine.MineScreens.dialogWith;
import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.business.UavCheckFragment;
import com.garteren.uav.module.mine.business.UavDetailFragment;
import com.garteren.uav.module.mine.business.auth.AuthCenterFragment;
import com.garteren.uav.module.mine.business.auth.MachineRegistFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UavTest {

    /**
     * img_fly opens the registration list and its btn_uav_check opens the form, and each step
     * waits for its fragment to be on top.
     */
    private static View openCheck(FragmentActivity centre) {
        centre.findViewById(R.id.img_fly).performClick();
        top(centre, MachineRegistFragment.class).findViewById(R.id.btn_uav_check).performClick();
        return top(centre, UavCheckFragment.class);
    }

    @Test
    public void registerADroneViewAndDeleteIt() {
        String uid = Screens.signIn("无人机主人");
        FragmentActivity centre = AuthCenterTest.openCentre();
        View check = openCheck(centre);
        Screens.idleFor(300);
        check.findViewById(R.id.tv_brand).performClick();
        // Each picker is confirmed without changing its selection, so the brand, series and
        // purpose checked below are the pickers' initial values.
        clickText(dialogWith("确定"), "确定");
        Screens.idleFor(500);
        check.findViewById(R.id.tv_version).performClick();
        clickText(dialogWith("确定"), "确定");
        check.findViewById(R.id.tv_use).performClick();
        clickText(dialogWith("确定"), "确定");
        ((EditText) check.findViewById(R.id.et_name)).setText("张飞");
        ((EditText) check.findViewById(R.id.et_phone)).setText("13700002222");
        ((EditText) check.findViewById(R.id.et_code)).setText("DJI-0001");
        Fragment fragment = MineScreens.last(centre);
        // The two pictures reach the form under request codes 0 and 1, one for each photo it asks
        // for.
        fragment.onActivityResult(0, Activity.RESULT_OK, MineScreens.pickedPicture("drone.jpg"));
        fragment.onActivityResult(1, Activity.RESULT_OK, MineScreens.pickedPicture("code.jpg"));
        check.findViewById(R.id.btn_commit).performClick();
        // The commit finishes asynchronously, so the test waits for the row to appear in the uav
        // table.
        Screens.idleUntil(() -> MineScreens.row("uav", "uid", uid) != null);
        Map<String, Object> uav = MineScreens.row("uav", "uid", uid);
        assertEquals("道通", uav.get("brand"));
        assertEquals("EVO Lite+", uav.get("series"));
        assertEquals("测绘", uav.get("purpose"));

        // the list is read when the page opens: back to the centre and in again
        top(centre, MachineRegistFragment.class).findViewById(R.id.left_btn).performClick();
        // Waiting for the centre fragment ensures the list page has closed before img_fly opens it
        // anew.
        top(centre, AuthCenterFragment.class);
        centre.findViewById(R.id.img_fly).performClick();
        View list = top(centre, MachineRegistFragment.class);
        MineScreens.list(list, R.id.rl_uav, 1).getChildAt(0).performClick();
        View detail = top(centre, UavDetailFragment.class);
        // The detail fills in asynchronously, and tv_code's right text must show the code typed on
        // the form.
        Screens.idleUntil(() -> "DJI-0001".equals(((SuperTextView) detail.findViewById(R.id.tv_code)).getRightString()));
        detail.findViewById(R.id.tv_delete).performClick();
        // The delete asks for confirmation in a dialog found by its question text.
        clickText(dialogWith("确认删除该设备？"), "确定");
        Screens.idleUntil(() -> MineScreens.row("uav", "uid", uid) == null);
    }

    @Test
    public void registrationChecksItsFields() {
        Screens.signIn("漏填的人");
        FragmentActivity centre = AuthCenterTest.openCentre();
        View check = openCheck(centre);
        Screens.idleFor(300);
        // Commit checks the brand first, then the name, then the model. An empty form gets the
        // brand error, a set brand gets the name error, and a filled name and phone get the model
        // error.
        check.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择无人机品牌", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.tv_brand).performClick();
        clickText(dialogWith("确定"), "确定");
        check.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.et_name)).setText("张飞");
        ((EditText) check.findViewById(R.id.et_phone)).setText("13700002222");
        check.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择无人机型号", ShadowToast.getTextOfLatestToast());
    }
}
