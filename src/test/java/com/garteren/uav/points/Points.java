package com.garteren.uav.points;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.score.ScoreGoodDetailFragment;
import com.garteren.uav.module.score.ScoreShopFragment;
import com.garteren.uav.module.score.ScoreShopHomeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Helpers of the points tests: a user's row, list rows, the fragment on top of a Fragmentation stack. */
final class Points {

    private Points() {
    }

    /**
     * Returns the row held in the server's user table, so a put on it changes what the server
     * sees. get() throws NoSuchElementException if the uid has no row.
     */
    static Map<String, Object> user(String uid) {
        return Screens.server().table("user").stream().filter(u -> uid.equals(u.get("uid"))).findFirst().get();
    }

    /** Opens the points mall and the goods item at the position; returns the detail's view once it is filled. */
    static View openGoods(ScoreShopHomeActivity shop, int position) {
        View mall = shown(shop, ScoreShopFragment.class);
        row(mall.findViewById(R.id.rl_shop), position).performClick();
        View detail = shown(shop, ScoreGoodDetailFragment.class);
        TextView price = detail.findViewById(R.id.tv_price);
        Screens.idleUntil(() -> price.getText().length() > 0);
        return detail;
    }

    /** A default shipping address of the user, as the shop area's address table keeps it. */
    static Map<String, Object> address(String uid) {
        Map<String, Object> address = new LinkedHashMap<>();
        // aid is 800 plus the table size: with an empty table, two calls give 800 and 801. Every
        // address starts as the default, and callers change that afterwards.
        address.put("aid", 800 + Screens.server().table("address").size());
        address.put("uid", uid);
        address.put("nickname", "张飞手");
        address.put("phone", "13900001111");
        address.put("city_id", "110100");
        address.put("city", "北京市 北京市");
        address.put("address", "朝阳区航拍路8号");
        address.put("is_default", 1);
        address.put("status", 1);
        Screens.server().table("address").add(address);
        return address;
    }

    static View row(RecyclerView list, int position) {
        // Waits until the data holds the position, then forces a 1080x2400 layout. View holders
        // exist only after layout, so a row outside that height returns null and the call throws.
        Screens.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until a fragment of the class is shown (anywhere below the activity) and returns its view. */
    static <T extends Fragment> View shown(FragmentActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        // The assignment inside the lambda keeps the match for the return. A fragment without a
        // view yet keeps the wait going.
        Screens.idleUntil(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            // Only added, non-hidden fragments match, so on a Fragmentation stack the shown one is
            // returned. The search descends into the child managers of added fragments.
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f;
            }
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
