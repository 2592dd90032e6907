package com.kwad.components.ad.reward.ui;

import android.view.ViewGroup;

/**
 * A reward dialog's view, bound to a {@link RewardDialogModel}.
 */
public abstract class BaseRewardDialog {

    public final void bindData(RewardDialogModel model) {
        bindModel(model);
    }

    /** Binds the model to the views; subclasses bind their own. */
    public void bindModel(RewardDialogModel model) {
    }

    public final ViewGroup getContentView() {
        return getRootView();
    }

    public abstract ViewGroup getRootView();
}
