/*
 * Robolectric tests of opening a shop. They pick a business type on the shop-type screen and reach
 * the entry-fee fragment through toEntryFee, tick the agreement box and confirm in a dialog, which
 * pays through the PayTask test double. The first test then sends the server's payment notice and
 * checks the shop row, the tid_ value in SPManager, the screen that opens next and the home page's
 * recommended list. The second test checks the validation toasts, and that an unanswered payment
 * leaves neither a shop row nor a tid_.
 */
package com.garteren.uav.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.circletwo.bean.ShopAndUserBean;
import com.garteren.uav.module.shop.ShopInfoManageActivity;
import com.garteren.uav.module.shop.ShopTypeChooseActivity;
import com.garteren.uav.module.shop.business.BusinessEnterFragment;
import com.garteren.uav.module.shop.business.ShopTypeChooseFragment;
import com.garteren.uav.module.work.HomeDemandSquareFragment;
import com.garteren.uav.module.work.adapter.ShopAndUserAdapter;
import com.garteren.uav.widget.navigation.PageNavigationView;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** J11: open a shop — choose business types, agree, pay the entry fee (Alipay through PayUtils). */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {

    /**
     * Full path: after payment and its server notice, the shop row exists, tid_ holds its sid, the
     * user lands on shop management, and the shop heads the demand square's recommendations.
     */
    @Test
    public void j11_chooseTypesAgreePayAndTheShopOpens() {
        String uid = Screens.signIn("云端飞手");
        BusinessEnterFragment enter = toEntryFee();
        // toEntryFee has already waited for this text to end with 元, so it is the loaded fee and
        // not a placeholder.
        assertEquals("1980.00元", Seller.text(enter, R.id.tv_final_price));

        ((CheckBox) Seller.view(enter, R.id.check_note)).setChecked(true);
        Seller.openDialog(Seller.view(enter, R.id.btn_pop));
        // The reply is queued before 立即开通 is chosen, so the pay call that choice starts finds it;
        // the wait below only ends once the field has been cleared again.
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        Seller.choose("立即开通");
        Screens.idleUntil(() -> PayTask.nextResult == null);
        // Seller.row returns the table's own map, so later server writes show up in entry; the
        // wait below depends on that.
        Map<String, Object> entry = Seller.row("shop_enter", "uid", uid);
        Screens.idleUntil(() -> !"".equals(entry.get("order_num")));
        // The notice carries the order number the entry row was given, so it must come after the
        // wait above.
        Screens.paymentNotice("Alipay/OpenMerchantNotify", (String) entry.get("order_num"));

        // Each check also advances the main looper by 500 ms so that delayed posts run, and the
        // loop ends once tid_ no longer reads its default "0".
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !"0".equals(SPManager.get().getStringValue("tid_", "0"));
        });
        Map<String, Object> shop = Seller.row("shop", "uid", uid);
        // Seller.str writes a whole Double sid in integer form, so a sid of 3.0 compares equal to
        // a stored "3".
        assertEquals(Seller.str(shop.get("sid")), SPManager.get().getStringValue("tid_"));
        // The stored type is 2 for the type toEntryFee picks at list position 1.
        assertEquals("2", Seller.str(shop.get("st_id")));
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        // The dialog's commit button starts shop management and finishes the entry screen.
        Seller.started(enter.requireActivity(), ShopInfoManageActivity.class);
        assertTrue(enter.requireActivity().isFinishing());
        // the demand square recommends the new shop first
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((PageNavigationView) home.findViewById(R.id.navigation)).getChildAt(1).performClick();
        // The second navigation child opens the demand square, whose rl_shop_user list shows the
        // recommended shops and users.
        RecyclerView recommended = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeDemandSquareFragment).findFirst().get().getView().findViewById(R.id.rl_shop_user);
        List<ShopAndUserBean.Data> rows = ((ShopAndUserAdapter) recommended.getAdapter()).getData();
        Screens.idleUntil(() -> !rows.isEmpty());
        ShopAndUserBean.Data first = rows.get(0);
        assertEquals(Seller.str(shop.get("sid")), String.valueOf(first.getS_id()));
    }

    /**
     * Checks three refusals: applying with no type, paying without agreeing, and a payment that
     * never succeeds.
     */
    @Test
    public void j11_aTypeAndTheAgreementAreNeededAndAnUnpaidFeeOpensNothing() {
        String uid = Screens.signIn("云端飞手");
        ShopTypeChooseActivity choose = Robolectric.buildActivity(ShopTypeChooseActivity.class).setup().get();
        ShopTypeChooseFragment types = Seller.awaitTop(choose, ShopTypeChooseFragment.class);
        // All three types are loaded first, so the toast below comes from choosing none and not
        // from an empty list.
        Screens.idleUntil(() -> ((RecyclerView) Seller.view(types, R.id.rl_major)).getAdapter().getItemCount() == 3);
        Seller.click(types, R.id.btn_apply);
        assertEquals("请选择业务类型", ShadowToast.getTextOfLatestToast());

        BusinessEnterFragment enter = toEntryFee();
        // The agreement box is still unticked here.
        Seller.click(enter, R.id.btn_pop);
        assertEquals("请勾选服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) Seller.view(enter, R.id.check_note)).setChecked(true);
        Seller.openDialog(Seller.view(enter, R.id.btn_pop));
        Seller.choose("立即开通");
        // No PayTask reply is queued in this test, so the pay step ends with the 支付取消 toast.
        Screens.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was opened: there is no shop row and tid_ still reads its default.
        assertNull(Seller.row("shop", "uid", uid));
        assertEquals("0", SPManager.get().getStringValue("tid_", "0"));
    }

    /** The user opens the shop-type page (IntentUtil.goOpenShop), picks 经销商 and applies. */
    private static BusinessEnterFragment toEntryFee() {
        ShopTypeChooseActivity choose = Robolectric.buildActivity(ShopTypeChooseActivity.class).setup().get();
        ShopTypeChooseFragment types = Seller.awaitTop(choose, ShopTypeChooseFragment.class);
        RecyclerView list = (RecyclerView) Seller.view(types, R.id.rl_major);
        // The type list loads three entries; clicking before then would find no row at position 1.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        Seller.item(list, 1).performClick();
        Seller.click(types, R.id.btn_apply);
        BusinessEnterFragment enter = Seller.awaitTop(choose, BusinessEnterFragment.class);
        // The fee text ends with 元 only once it has loaded.
        Screens.idleUntil(() -> Seller.text(enter, R.id.tv_final_price).endsWith("元"));
        return enter;
    }
}
