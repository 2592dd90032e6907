/*
 * Callback that receives a reward status typed as any BaseJsonModel.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.BaseJsonModel;

public interface RewardStatusListener {
    void onRewardStatus(BaseJsonModel status);
}
