/*
 * Drives the road-traffic publish screen under Robolectric and checks what reaches the test
 * server's traffic table. The first test signs in, stores a city under the hpw_city preference,
 * grants storage, fills the text, picks the phone source and one picture, then taps the right-hand
 * title button. The saved row is found by the uid that sign-in returns. The second test checks the
 * order of refusals: a guest is sent to login, then a signed-in user is asked for text before
 * being asked for a picture.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.publish.publishtraffic.PublishTrafficActivity;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PublishTrafficTest {

    @Test
    public void postsARoadTrafficReportWithPictures() {
        String uid = Screens.signIn("路况员");
        // The report's city is not typed on the form; the saved row must carry the value stored
        // under this preference.
        SPManager.get().putString("hpw_city", "杭州市");
        Picker.grantStorage();
        PublishTrafficActivity publish = Robolectric.buildActivity(PublishTrafficActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("绕城高速留下枢纽拥堵约2公里");
        publish.findViewById(R.id.btn_phone).performClick();
        Picker.openFromGrid(publish.findViewById(R.id.snpl_moment_add_photos));
        Picker.deliver(publish, Picker.picture("jam.png"));
        publish.findViewById(R.id.right_txt).performClick();

        List<Map<String, Object>> traffic = Screens.server().table("traffic");
        // Publishing completes asynchronously, so the test waits for a row with this uid;
        // findFirst below relies on this wait having found one.
        Screens.idleUntil(() -> traffic.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> report = traffic.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        assertEquals("绕城高速留下枢纽拥堵约2公里", report.get("text"));
        assertEquals("手机拍摄", report.get("shot"));
        assertEquals("杭州市", report.get("city"));
        assertEquals(1, ((List<?>) report.get("attach")).size());
        Picker.idleUntilFinished(publish);
    }

    @Test
    public void needsASignedInUserATextAndAPicture() {
        PublishTrafficActivity guest = Robolectric.buildActivity(PublishTrafficActivity.class).setup().get();
        guest.findViewById(R.id.right_txt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Screens.signIn("路况员");
        PublishTrafficActivity publish = Robolectric.buildActivity(PublishTrafficActivity.class).setup().get();
        publish.findViewById(R.id.right_txt).performClick();
        assertEquals("请输入路况描述", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_content)).setText("前方施工");
        publish.findViewById(R.id.right_txt).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
    }
}
