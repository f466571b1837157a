/*
 * Checks the tag picker opened from the picture publish screen. The picker loads its tags, allows
 * at most two selections and returns them to the caller. The two activities are built separately,
 * so the test hands the picker's result code and intent back with receiveResult. The second test
 * opens the picker alone and shows that confirming with nothing selected leaves it open.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.publish.publishvideo.PublishHomePicActivity;
import com.garteren.uav.module.publish.publishvideo.SignChooseActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignChooseTest {

    @Test
    public void picksAtMostTwoTagsForTheWork() {
        Screens.signIn("图集作者");
        PublishHomePicActivity publish = Robolectric.buildActivity(PublishHomePicActivity.class).setup().get();
        publish.findViewById(R.id.tv_sign).performClick();
        ShadowActivity.IntentForResult forTags = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(SignChooseActivity.class.getName(), forTags.intent.getComponent().getClassName());

        SignChooseActivity choose = Robolectric.buildActivity(SignChooseActivity.class, forTags.intent).setup().get();
        TagFlowLayout tags = choose.findViewById(R.id.tag_mean);
        // Tags arrive asynchronously, so the test waits until the layout has children before
        // reading any of them.
        Screens.idleUntil(() -> tags.getChildCount() > 0);
        assertEquals("城市", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        // Children 0, 2 and 3 are tapped but only two stay selected. The result text 城市,夜景 shows
        // the first two were kept and the third tap was refused.
        tags.getChildAt(2).performClick();
        tags.getChildAt(3).performClick();
        assertEquals(2, tags.getSelectedList().size());
        choose.findViewById(R.id.right_btn).performClick();

        shadowOf(publish).receiveResult(forTags.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("城市,夜景", ((TextView) publish.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void confirmingWithoutATagKeepsTheScreenOpen() {
        SignChooseActivity choose = Robolectric.buildActivity(SignChooseActivity.class).setup().get();
        TagFlowLayout tags = choose.findViewById(R.id.tag_mean);
        Screens.idleUntil(() -> tags.getChildCount() > 0);
        choose.findViewById(R.id.right_btn).performClick();
        assertEquals(false, choose.isFinishing());
    }
}
