/*
 * Keeps one process-wide reward status and fans its changes out. reportStatus fetches or creates
 * the shared RewardStatus, sets its state and hands it to updateStatus. updateStatus stores it
 * and, the first time the state is verified, notifies the ad's external listener and reports the
 * ad log once. It then pushes the status to every live registered listener. notifyPageShown posts
 * an event once after verification, and reset clears the status, the one-time flags and the caller
 * context for the next ad while keeping the listeners.
 */
package com.kwad.components.ad.reward.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.RewardStatusListener;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.EventNotifier;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stringcrypt.runtime.codec.BytesDecoder;

public class RewardStatusManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RewardStatusManager instance = null;
    private volatile boolean adLogSent = false; // 是否发送过adLog
    private volatile boolean verifyNotified = false; // 是否通知过
    private RewardCallerContext callerContext;
    /**
     * Weak references let listeners be collected; the copy-on-write list lets updateStatus remove
     * cleared entries while iterating over a snapshot.
     */
    private List<WeakReference<RewardStatusListener>> listeners;
    /**
     * Null until getOrCreateStatus or updateStatus fills it, and null again after reset.
     */
    @Nullable
    private RewardStatus status;

    private RewardStatusManager() {
        listeners = new CopyOnWriteArrayList<>();
    }

    public static RewardStatusManager getInstance() {
        if (instance == null) {
            synchronized (RewardStatusManager.class) {
                if (instance == null) {
                    instance = new RewardStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so it reads status under the same lock that updateStatus writes it.
     */
    private synchronized boolean isVerified() {
        return status != null && status.rewardState == RewardStatus.STATUS_VERIFIED;
    }

    /**
     * Feeds the ad log report; it is false when no caller context has been set.
     */
    private boolean isNeoScan() {
        if (callerContext == null) {
            return false;
        }
        AdGlobalConfigInfo adGlobalConfigInfo = callerContext.mAdResultData.adGlobalConfigInfo;
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    /**
     * Posts the event at most once between resets: calls before verification do nothing, and the
     * first call after it sets verifyNotified.
     */
    public final void notifyPageShown(Context context) {
        boolean verified = isVerified();
        Logger.d(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(verified).append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(verifyNotified).toString());
        if (!verifyNotified && verified) {
            verifyNotified = true;
            EventNotifier.post(context,
                    BytesDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 更新状态并通知监听者，线程安全
    public final synchronized void updateStatus(AdTemplate adTemplate, RewardStatus newStatus) {
        // A null template leaves the status unchanged. newStatus must be non-null, since it is
        // logged before being stored.
        if (adTemplate == null) {
            return;
        }
        Logger.d(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(newStatus.toJson().toString()).toString());
        status = newStatus;
        // One-time gate, cleared only by reset. If VERIFIED arrives twice, the second call skips
        // the external notice and the ad log and only updates the listeners.
        if (status.rewardState == RewardStatus.STATUS_VERIFIED && !adLogSent) {
            // 一次性上报
            adLogSent = true;
            RewardCallbacks.notifyExtraRewardVerify(status, RewardListenerRegistry.getListener(adTemplate.getUniqueId())); // 对外接口通知
            AdLogReporter.reportExtraReward(adTemplate, isNeoScan()); // 上报统计
        }

        for (WeakReference<RewardStatusListener> weak : listeners) {
            RewardStatusListener listener = weak.get();
            if (listener == null) {
                listeners.remove(weak);
                continue;
            }
            // Returns the status just stored, so every listener receives the same object; the
            // nested synchronized call reenters the lock already held.
            BaseJsonModel webStatus = getOrCreateStatus();
            Logger.d(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(webStatus.toJson().toString()).toString());
            listener.onRewardStatus(webStatus); // 通知所有外部状态监听器
        }

    }

    public final synchronized void reportStatus(AdTemplate adTemplate, int state) {
        Logger.d(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(state).toString());
        // While the caller context is locked, a STATUS_NONE report is dropped and cannot overwrite
        // an earlier state.
        if (callerContext != null && callerContext.isStatusLocked() && RewardStatus.STATUS_NONE == state) {
            Logger.d(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                    BytesDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // getInstance() is this same object. The existing status is changed in place, so anyone
        // holding the earlier reference sees the new state.
        RewardStatus newStatus = getInstance().getOrCreateStatus();
        newStatus.setRewardState(state);
        getInstance().updateStatus(adTemplate, newStatus);
    }

    @NonNull
    public final synchronized RewardStatus getOrCreateStatus() {
        // A newly created status always starts at STATUS_NONE.
        if (status == null) {
            status = RewardCallbacks.createStatus();
            status.rewardState = RewardStatus.STATUS_NONE;
        }
        Logger.d(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(status.rewardState).toString());
        return status;
    }

    public final synchronized void reset() {//重置状态
        // Listeners are not cleared, so they keep receiving updates for the next ad.
        status = null;
        verifyNotified = false;
        adLogSent = false;
        callerContext = null;
    }

    /**
     * Not synchronized, unlike the methods that read callerContext.
     */
    public final void setCallerContext(RewardCallerContext context) {
        this.callerContext = context;
    }

    public final void addListener(RewardStatusListener listener) {
        Logger.d(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(listener).toString());
        // Null listeners are ignored; duplicates are not checked, so a listener added twice is
        // notified twice.
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

}
