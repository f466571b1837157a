package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.adapter.DongtaiAdapter;
import com.garteren.uav.module.work.DyAndFlyerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {

    @Test
    public void feedShowsDynamicsAndLikes() {
        String uid = Screens.signIn("看客");
        DyAndFlyerActivity activity = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_dynamic);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() >= 3);
        DongtaiAdapter adapter = (DongtaiAdapter) list.getAdapter();
        assertEquals("西湖晨雾", adapter.getData().get(0).getText());
        assertEquals("杭州飞鹰", ((TextView) Rows.view(list, 0, R.id.tv_name)).getText().toString());

        Rows.click(list, 1, R.id.tv_like);
        Screens.idleUntil(() -> adapter.getData().get(1).getIs_good() == 1);
        assertEquals("1", ((TextView) Rows.view(list, 1, R.id.tv_num_like)).getText().toString());
        assertTrue(Screens.server().table("circle_like").stream().anyMatch(r -> uid.equals(r.get("uid")) && "2".equals(r.get("cid"))));
    }
}
