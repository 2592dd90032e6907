/*
 * Tests the singleton RewardStatusManager under Robolectric by feeding statuses to reportStatus
 * and checking four outputs: the listener registered for the template, listeners added with
 * addListener, the stored status, and broadcasts sent by notifyPageShown. Each test begins from a
 * reset manager that holds a caller context with fresh AdResultData, and with the listener
 * registered for the template.
 */
package com.kwad.components.ad.reward.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.RewardStatusListener;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardStatusManagerTest {
    /**
     * getInstance gives one shared instance, so its state carries over between tests unless setUp
     * resets it first.
     */
    private final RewardStatusManager manager = RewardStatusManager.getInstance();
    private final AdTemplate template = new AdTemplate();
    private final RewardCallerContext callerContext = new RewardCallerContext();
    private final List<Integer> extraRewards = new ArrayList<>();
    /**
     * Each callback on this listener appends its argument to extraRewards, so the list records how
     * often the listener fired and with what value.
     */
    private final KsRewardVideoAd.RewardAdInteractionListener listener = extraRewards::add;

    @Before
    public void setUp() {
        // Reset runs before the caller context is set, so this test's context and registration are
        // the only ones in place.
        manager.reset();
        callerContext.mAdResultData = new AdResultData();
        manager.setCallerContext(callerContext);
        RewardListenerRegistry.register(template, listener);
    }

    @Test
    public void verifiedStatus_tellsRegisteredListenerOnce_andEveryAddedListener() {
        List<Integer> states = new ArrayList<>();
        RewardStatusListener statusListener = (BaseJsonModel status) -> states.add(((RewardStatus) status).rewardState);
        manager.addListener(statusListener);

        // Two identical VERIFIED reports: the registered listener must fire once (a single 1),
        // while the added status listener sees both reports.
        manager.reportStatus(template, RewardStatus.STATUS_VERIFIED);
        manager.reportStatus(template, RewardStatus.STATUS_VERIFIED);

        assertEquals(List.of(1), extraRewards);
        assertEquals(List.of(RewardStatus.STATUS_VERIFIED, RewardStatus.STATUS_VERIFIED), states);
    }

    @Test
    public void verifiedStatus_withoutCallerContext_stillTellsListener() {
        // No setCallerContext follows this reset, so the report runs without the context setUp
        // gave, yet the registered listener must still fire once.
        manager.reset();

        manager.reportStatus(template, RewardStatus.STATUS_VERIFIED);

        assertEquals(List.of(1), extraRewards);
    }

    @Test
    public void lockedContext_ignoresStatusNone() {
        // With the lock set, a later NONE report must not replace VERIFIED as the stored state.
        callerContext.mStatusLocked = true;
        manager.reportStatus(template, RewardStatus.STATUS_VERIFIED);

        manager.reportStatus(template, RewardStatus.STATUS_NONE);

        assertEquals(RewardStatus.STATUS_VERIFIED, manager.getOrCreateStatus().rewardState);
    }

    @Test
    public void notifyPageShown_postsOnceAfterVerification() {
        Application app = RuntimeEnvironment.getApplication();
        manager.notifyPageShown(app);
        // Before any verification, showing the page broadcasts nothing.
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());

        manager.reportStatus(template, RewardStatus.STATUS_VERIFIED);
        manager.notifyPageShown(app);
        // After verification, two calls to notifyPageShown must add up to a single broadcast.
        manager.notifyPageShown(app);

        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void hasCallbackMethod_looksForTheHiddenName() {
        // A null listener gives false.
        assertFalse(RewardCallbacks.hasCallbackMethod(null));
        // the method's name is hidden and reads "", which no method has
        assertFalse(RewardCallbacks.hasCallbackMethod(listener));
    }
}
