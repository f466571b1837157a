package com.garteren.uav.copyright;

import static com.garteren.uav.copyright.CopyrightScreens.apply;
import static com.garteren.uav.copyright.CopyrightScreens.next;
import static com.garteren.uav.copyright.CopyrightScreens.rows;
import static com.garteren.uav.copyright.CopyrightScreens.text;
import static com.garteren.uav.copyright.CopyrightScreens.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.copyright.CopyrightPaymentOverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** I4: the payment result page after an application, failure and success. */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultTest {

    @Test
    public void paymentResultPage() {
        String uid = Screens.signIn("小飞");
        // apply picks the first of the user's works as its sample, so the user needs at least one
        // work first.
        work(uid, 17, "西湖晨雾", "");

        // unpaid: the failure page, its button closes it
        CopyrightPaymentOverActivity failed = next(apply("张小飞", 0, 0), CopyrightPaymentOverActivity.class);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.success_layout).getVisibility());
        failed.findViewById(R.id.break_order).performClick();
        assertTrue(failed.isFinishing());

        // paid: the success page with the order number to copy
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        CopyrightPaymentOverActivity paid = next(apply("张小飞", 0, 0), CopyrightPaymentOverActivity.class);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.success_layout).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.error_layout).getVisibility());
        // rows keeps table order, so index 1 is this user's second application, which is the paid
        // one.
        String order = String.valueOf(rows("copyright_application", uid).get(1).get("order_num"));
        assertEquals(order, text(paid, R.id.order_text));
        paid.findViewById(R.id.copy_order).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) paid.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
