/*
 * Makes the chat client report that my account signed in elsewhere, then checks that a dialog
 * activity shows the message and the connection becomes unconnected. Confirming the dialog
 * finishes both the dialog activity and home.
 */
package com.garteren.uav.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A11: told that the account signed in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class KickedOfflineTest {

    @Test
    public void sameAccountSignsInElsewhere() {
        String me = Screens.signIn("蓝天飞手");
        HomeActivity home = ChatScreens.home();

        // Fires the signed-in-elsewhere event for my user id while home is open.
        RongIMClient.loginElsewhere(me);
        Screens.idleFor(50);
        DialogAcitvity notice = ChatScreens.next(DialogAcitvity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的账号在其他地方登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Another idle lets the disconnect take effect before the connection status is read.
        Screens.idleFor(50);
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED, RongIM.getInstance().getCurrentConnectionStatus());

        // The positive button is expected to close the dialog activity and home together.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(50);
        assertTrue(home.isFinishing());
        assertTrue(notice.isFinishing());
    }
}
