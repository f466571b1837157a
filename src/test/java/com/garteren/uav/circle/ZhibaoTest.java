/*
 * Opens the activity with no user signed in and turns its pager to the second page. It then checks
 * that the team list there shows one team, named "金陵植保队", with phone "025-88880000".
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.hometwo.ZhibaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D14 (leftover, no entry): the plant-protection team list with the teams' phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class ZhibaoTest {

    @Test
    public void plantProtectionTeamsWithPhone() {
        ZhibaoActivity activity = Robolectric.buildActivity(ZhibaoActivity.class, new Intent()).setup().get();
        // Item 1 is the second page; the team list is read only after switching to it, and its
        // single row is awaited because it appears later.
        activity.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        RecyclerView list = activity.findViewById(R.id.rl_team);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("金陵植保队", Ui.text(list, 0, R.id.tv_name));
        assertEquals("025-88880000", Ui.text(list, 0, R.id.tv_tel));
    }
}
