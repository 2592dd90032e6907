/*
 * Shows an ad template in a full-screen coupon dialog. show() turns the template into a JSON
 * string and puts it, with an int array, into the fragment's arguments; onCreate parses both back
 * into fields. createContentView then builds a CouponDialog from those fields and binds the
 * converted template to it. The CouponDialog calls back into onActionClick or onDismissed, and
 * only the action click reaches the caller's CloseListener.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.data.RewardTemplateConverter;
import com.kwad.components.core.proxy.BaseDialogFragment;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

import stringcrypt.runtime.codec.BytesDecoder;

import org.json.JSONObject;

public final class RewardDialog extends BaseDialogFragment
        implements CouponDialog.CouponDialogListener {
    private AdTemplate mAdTemplate;
    private CouponDialog rewardView;
    private CloseListener closeListener;
    private int[] extraParams;

    /**
     * Does nothing when the activity or template is null. The template is sent as its JSON string,
     * so the dialog works on a copy rebuilt in onCreate and not on the caller's object.
     */
    public static void show(Activity activity, AdTemplate template, CloseListener closeListener, int[] extraParams) {
        if (template == null || activity == null) {
            return;
        }
        String str = template.toJson().toString();
        final Bundle bundle = new Bundle();
        bundle.putString(BytesDecoder.decode(new byte[]{}, new byte[]{}), str);
        bundle.putIntArray(BytesDecoder.decode(new byte[]{}, new byte[]{}), extraParams);
        RewardDialog dialog = new RewardDialog();
        // The close listener is kept only in a field, not in the arguments bundle.
        dialog.setCloseListener(closeListener);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), BytesDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onActionClick() {
        dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public final void onDismissed() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey(BytesDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                String s = arguments.getString(BytesDecoder.decode(new byte[]{}, new byte[]{}));
                mAdTemplate = new AdTemplate();
                mAdTemplate.parseJson(new JSONObject(s));
            } catch (Exception e) {
                Logger.printStackTraceOnly(e);
            }
        }
        if (arguments.containsKey(BytesDecoder.decode(new byte[]{}, new byte[]{}))) {
            extraParams = arguments.getIntArray(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup group) {
        rewardView = new CouponDialog(inflater.getContext(), group, extraParams);
        rewardView.setListener(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0F);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // mAdTemplate may still be null here if the template key was absent in the arguments.
        rewardView.bindData(RewardTemplateConverter.convert(mAdTemplate));
        // 拦截返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface di, int keyCode, KeyEvent keyEvent) {
                // Consumes only the back key's down event; every other event, including the back
                // key's up event, returns false and goes to the dialog's own handling.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return rewardView.getContentView();
    }

    /**
     * Called only from onActionClick, after the dialog has been dismissed.
     */
    public interface CloseListener {
        void onClose();
    }
}
