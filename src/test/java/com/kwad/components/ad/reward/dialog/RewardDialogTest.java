/*
 * Runs under Robolectric to check the reward coupon dialog: it shows from an activity, closes and
 * calls back once when the action button is clicked, dismisses itself after the configured
 * duration without calling back, and keeps showing through the back key. It also checks
 * CouponDialog's binding of a template read back from JSON, its empty views for a template without
 * coupons, and the config load. The closed field counts calls of the close callback; JUnit makes a
 * new instance per test, so the count starts at 0 each time.
 */
package com.kwad.components.ad.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.data.RewardTemplateConverter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    private Activity activity;
    private int closed;

    @Before
    public void setUp() {
        // setup() drives the activity to the resumed state, so fragments can be added and their
        // dialogs shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * One ad info with one coupon; the binding tests expect these texts back.
     */
    private static AdTemplate templateWithCoupon() {
        CouponInfo coupon = new CouponInfo();
        coupon.displayTitle = "Coupon";
        coupon.displayValue = "20";
        coupon.displayBase = "100";
        coupon.displayActionWords = "Use now";
        AdInfo adInfo = new AdInfo();
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.couponList.add(coupon);
        AdTemplate template = new AdTemplate();
        template.adInfoList.add(adInfo);
        return template;
    }

    /**
     * Shows the dialog and returns its fragment, found under its (hidden) tag, once its view is on
     * screen. The main looper runs one task at a time: Robolectric moves the clock on with each
     * animation frame, so idling it would run the dialog to its end.
     */
    private RewardDialog show() {
        RewardDialog.show(activity, templateWithCoupon(), () -> closed++, new int[]{10, 20});
        // Runs the pending fragment transaction now, so the tag lookup below finds the fragment.
        activity.getFragmentManager().executePendingTransactions();
        RewardDialog dialog = (RewardDialog) activity.getFragmentManager().findFragmentByTag("");
        while (!dialog.getView().isAttachedToWindow()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return dialog;
    }

    @Test
    public void show_actionButtonClosesAndDismisses() {
        RewardDialog fragment = show();
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());

        // performClick runs the listener synchronously, so both effects can be asserted right
        // after it.
        fragment.getView().findViewById(R.id.ksad_coupon_dialog_btn_action).performClick();

        assertEquals(1, closed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void show_dismissesItselfAfterConfiguredDuration() {
        show();
        // Taken once the view is on screen, so the elapsed time is measured from there.
        long shownAt = SystemClock.uptimeMillis();

        // idle runs every queued task, moving Robolectric's clock to each delayed one, so the
        // scheduled dismiss runs.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment is gone from the manager, so the dialog dismissed itself.
        assertNull(activity.getFragmentManager().findFragmentByTag(""));
        // Example: with a duration of 3000 ms, the clock must have moved on by at least 3000 ms.
        assertTrue(SystemClock.uptimeMillis() - shownAt >= RewardConfigHelper.getCouponDialogDuration());
        // Timing out does not count as closing, so the callback was not called.
        assertEquals(0, closed);
    }

    @Test
    public void show_holdsBackKey() {
        Dialog dialog = show().getDialog();

        // True means the dialog consumed the key-down.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The key-up completes the press, which is when a dialog would normally cancel on back; it
        // must still be showing afterwards.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(dialog.isShowing());
    }

    @Test
    public void couponDialog_showsFirstCouponOfTemplateReadFromJson() {
        AdTemplate template = new AdTemplate();
        // Written with toJson and parsed back, so binding is checked on parsed data rather than on
        // the objects built in code.
        template.parseJson(templateWithCoupon().toJson());
        CouponDialog couponDialog = new CouponDialog(activity, null, null);

        couponDialog.bindData(RewardTemplateConverter.convert(template));

        View view = couponDialog.getContentView();
        // The content view shows displayValue, "20"; displayBase, "100", is not checked.
        assertEquals("Coupon", text(view, R.id.ksad_coupon_dialog_title));
        assertEquals("20", text(view, R.id.ksad_coupon_dialog_content));
        assertEquals("Use now", text(view, R.id.ksad_coupon_dialog_btn_action));
    }

    @Test
    public void couponDialog_templateWithoutCouponLeavesViewsEmpty() {
        CouponDialog couponDialog = new CouponDialog(activity, null, null);

        couponDialog.bindData(RewardTemplateConverter.convert(new AdTemplate()));

        // An empty template has no ad info and so no coupon, which leaves the title text empty.
        assertEquals("", text(couponDialog.getContentView(), R.id.ksad_coupon_dialog_title));
    }

    @Test
    public void initConfigList_loadsRewardConfigs() {
        // The expected 3000 ms is the default given at construction, which ConfigItem.getValue
        // returns.
        ConfigManager.initConfigList();

        assertEquals(3000L, RewardConfigHelper.getCouponDialogDuration());
    }

    /**
     * Reads the text of the TextView with this id under root; an id that is not found ends in a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
