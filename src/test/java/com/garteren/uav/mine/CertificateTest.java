/*
 * Adds pilot certificates from the profile editor and checks what the server stores in
 * flying_certification. submit opens a certificate page from MineHomepageFragment, feeds picked
 * pictures straight into its fragment and taps the submit button. certificate then finds the
 * stored row by uid and type.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.business.change.AOPAAuthFragment;
import com.garteren.uav.module.mine.business.change.AsfcFragment;
import com.garteren.uav.module.mine.business.change.UtcFragment;
import com.garteren.uav.module.mine.business.me.MineHomepageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /** Opens the certificate page from the profile editor, picks the licence (and the certificate) and submits. */
    private static void submit(FragmentActivity editor, int button, Class<? extends Fragment> type, boolean certificate) {
        top(editor, MineHomepageFragment.class).findViewById(button).performClick();
        View page = top(editor, type);
        // The results go directly to the top fragment, with request code 10000 for the licence and
        // 10001 for the certificate.
        Fragment fragment = MineScreens.last(editor);
        fragment.onActivityResult(10000, Activity.RESULT_OK, MineScreens.pickedPicture("licence.jpg"));
        if (certificate) {
            fragment.onActivityResult(10001, Activity.RESULT_OK, MineScreens.pickedPicture("certificate.jpg"));
        }
        // Idles 300 ms so the pictures are handled before submitting.
        Screens.idleFor(300);
        page.findViewById(R.id.right_btn).performClick();
    }

    /**
     * Returns the first row matching both uid and type, or null if none does.
     */
    private static Map<String, Object> certificate(String uid, String type) {
        for (Map<String, Object> row : Screens.server().table("flying_certification")) {
            if (uid.equals(row.get("uid")) && type.equals(row.get("type"))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void addAsfcUtcAndAopaCertificates() {
        String uid = Screens.signIn("持证飞手");
        FragmentActivity editor = ProfileTest.openEditor();

        // ASFC is stored as type "2", UTC as "3" and AOPA as "1". The model and grade come from
        // the page itself, since the test makes no choice.
        submit(editor, R.id.btn_asfc, AsfcFragment.class, true);
        Screens.idleUntil(() -> certificate(uid, "2") != null);
        assertEquals("多旋翼", certificate(uid, "2").get("model"));
        assertEquals("A类 III级", certificate(uid, "2").get("grade"));

        submit(editor, R.id.btn_utc, UtcFragment.class, true);
        Screens.idleUntil(() -> certificate(uid, "3") != null);

        submit(editor, R.id.btn_aopa, AOPAAuthFragment.class, true);
        Screens.idleUntil(() -> certificate(uid, "1") != null);
        assertEquals("视距内驾驶员", certificate(uid, "1").get("grade"));
        top(editor, MineHomepageFragment.class);
    }

    @Test
    public void certificatesNeedTheirPictures() {
        String uid = Screens.signIn("缺照片");
        FragmentActivity editor = ProfileTest.openEditor();
        // Only the licence is supplied, so the page refuses and no UTC row is written.
        submit(editor, R.id.btn_utc, UtcFragment.class, false);
        assertEquals("请上传齐全证书信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, certificate(uid, "3"));
    }
}
