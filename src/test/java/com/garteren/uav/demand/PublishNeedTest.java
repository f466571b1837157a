/*
 * Robolectric tests of publishing a demand. form taps the wanted type in the type list, waits for
 * the form fragment and returns its view. The tests fill fields, pick a city and press publish,
 * then check toasts and the row the fake server stored. The second test walks the form's checks
 * one by one, filling one more field before each tap, and ends with a signed-out publisher refused
 * by the server.
 */
package com.garteren.uav.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.publish.publishneed.PublishNeedActivity;
import com.garteren.uav.module.work.adapter.NeedTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** E6: publish a demand (the hub's "+": choose the type, then fill the form). */
@RunWith(RobolectricTestRunner.class)
public class PublishNeedTest {

    /**
     * Demands.row is called first so the type list has its rows before the adapter's data is
     * searched. The search loop has no bound, so a name missing from the list ends in an
     * IndexOutOfBoundsException.
     */
    private static View form(PublishNeedActivity activity, String type) {
        RecyclerView types = activity.findViewById(R.id.rl_type);
        Demands.row(types, 0);
        NeedTypeAdapter adapter = (NeedTypeAdapter) types.getAdapter();
        int index = 0;
        while (!type.equals(adapter.getData().get(index).name)) {
            index++;
        }
        Demands.row(types, index).performClick();
        // tv_publish only exists once the form fragment is attached. The form view is then taken
        // from the newest fragment.
        Screens.idleUntil(() -> activity.findViewById(R.id.tv_publish) != null);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void publishDemand() {
        String uid = Screens.signIn("发布者");
        PublishNeedActivity activity = Robolectric.buildActivity(PublishNeedActivity.class).setup().get();
        View form = form(activity, "植保作业");
        fill(form, R.id.tv_title, "果园病虫害防治");
        fill(form, R.id.et_input_need, "两百亩柑橘园，需植保机喷洒两次。");
        fill(form, R.id.et_budget, "6000");
        fill(form, R.id.et_name, "陈先生");
        fill(form, R.id.et_phone, "13900001111");
        Demands.pick(form.findViewById(R.id.tv_city)); // the wheel opens on 江苏 苏州市
        // The chosen city is shown as province and city joined by a hyphen.
        assertEquals("江苏-苏州市", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        // The two radios and the phone switch lead to is_machine, is_certificate and is_open all
        // being stored as 1, as checked below.
        form.findViewById(R.id.radio_self).performClick();
        form.findViewById(R.id.radio_auth).performClick();
        ((Switch) form.findViewById(R.id.switch_phone_open)).setChecked(true);
        form.findViewById(R.id.tv_publish).performClick();

        // A successful publish shows "发布成功" and finishes the activity.
        Screens.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // Demands.demand finds the stored row by title. Numeric fields come back as Long, hence
        // 6000L and 1L, while tid and city_id are strings.
        Map<String, Object> demand = Demands.demand("果园病虫害防治");
        assertEquals(uid, demand.get("uid"));
        assertEquals("4", demand.get("tid"));
        assertEquals("1105", demand.get("city_id"));
        assertEquals(6000L, demand.get("budget"));
        assertEquals(1L, demand.get("is_machine"));
        assertEquals(1L, demand.get("is_certificate"));
        assertEquals(1L, demand.get("is_open"));
        assertEquals("陈先生", demand.get("name"));
    }

    /** The form's checks in the order the screen makes them, then the server's refusal of a signed-out publisher. */
    @Test
    public void formChecksAndSignedOutRefusal() {
        PublishNeedActivity activity = Robolectric.buildActivity(PublishNeedActivity.class).setup().get();
        View form = form(activity, "其他需求");
        // Each step pairs the toast expected after a publish tap with the id name of the field
        // filled just before it; null means nothing is filled yet. For example, the second step
        // fills tv_title with "填写tv_title" and expects the description prompt. The name and phone
        // steps both expect the contact prompt, so both fields must be filled before the city
        // check is reached.
        String[][] steps = {{"请输入需求标题", null}, {"请输入需求描述", "tv_title"}, {"请输入预算", "et_input_need"},
                {"请输入联系人及联系电话", "et_budget"}, {"请输入联系人及联系电话", "et_name"}, {"请选择所在城市", "et_phone"}};
        for (String[] step : steps) {
            if (step[1] != null) {
                // getIdentifier turns the id name into its R.id value at run time.
                fill(form, activity.getResources().getIdentifier(step[1], "id", activity.getPackageName()), "填写" + step[1]);
            }
            form.findViewById(R.id.tv_publish).performClick();
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        Demands.pick(form.findViewById(R.id.tv_city));
        // The budget is set to a plain number before the final tap.
        fill(form, R.id.et_budget, "100");
        form.findViewById(R.id.tv_publish).performClick();
        // With every check passed but nobody signed in, the server answers "请先登录", and no demand
        // with the filled title is stored.
        Screens.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Demands.demand("填写tv_title"));
    }
}
