/*
 * Checks unblocking from the block list. A shield row by which one user blocks another is written
 * straight into the server table. The test then goes from the Mine tab to my messages and the
 * block list, and taps the only row's button. It expects the success toast and no shield rows left
 * for the current user.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.mine.business.me.BlockListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BlockTest {

    @Test
    public void unblockAUserFromMyBlockList() {
        String pest = Screens.signIn("广告号");
        // The test treats this later sign-in as the current user, who blocks the first.
        String me = Screens.signIn("清静的人");
        // Shield row of type "1" whose artid is the blocked user's uid.
        Map<String, Object> shield = new LinkedHashMap<>();
        shield.put("uid", me);
        shield.put("type", "1");
        shield.put("artid", pest);
        Screens.server().table("shield").add(shield);

        View tab = MineTabTest.openMineTab();
        tab.findViewById(R.id.tv_my_msg).performClick();
        FragmentActivity messages = MineScreens.start(shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        messages.findViewById(R.id.tv_ping).performClick();
        FragmentActivity blocks = MineScreens.start(shadowOf(messages).getNextStartedActivity());
        View list = top(blocks, BlockListFragment.class);
        View row = MineScreens.list(list, R.id.rl_fens, 1).getChildAt(0);
        assertTrue(MineScreens.findText(row, "广告号") != null);
        row.findViewById(R.id.btn_attention).performClick();
        Screens.idleUntil(() -> "取消屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Screens.server().table("shield").stream().filter(s -> me.equals(s.get("uid"))).count());
    }
}
