/*
 * Checks the daily sign-in dialog that the home screen pops up. The first tap turns the button to
 * "已签到", gives the user 1 point and writes one sign_in row. A second tap only raises the "今日已签到"
 * toast. The shop link starts the points mall, and a fresh home screen shows no dialog once today
 * is signed.
 */
package com.garteren.uav.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.score.ScoreShopHomeActivity;
import com.garteren.uav.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** K1: the daily sign-in dialog of the home tab. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void homeDialogSignsInOnceADayAndAddsPoints() {
        ApiServer server = Screens.server();
        String uid = Screens.signIn("签到人");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog appears only after the home screen's request answers, so the test idles until
        // the latest dialog exists and is showing.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sign = dialog.findViewById(R.id.sign_in_click);
        sign.performClick();
        Screens.idleUntil(() -> "已签到".contentEquals(sign.getText()));

        Map<String, Object> user = Points.user(uid);
        assertEquals("1", String.valueOf(user.get("integral")));
        // Counting only this uid's rows proves the tap wrote exactly one sign-in record.
        assertEquals(1, server.table("sign_in").stream().filter(row -> uid.equals(row.get("uid"))).count());

        // a second tap the same day is refused, the points stay
        sign.performClick();
        Screens.idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", String.valueOf(user.get("integral")));

        dialog.findViewById(R.id.move_shop).performClick();
        assertEquals(ScoreShopHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // signed in today: the home tab asks no more
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
