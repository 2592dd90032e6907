/*
 * Shows a coupon card built from the first coupon in an ad's product info and plays an enter
 * animation. After a configured duration it fades a background image and plays an exit animation
 * that can slide the card toward a target position. The constructor inflates the layout and wires
 * the views. bindModel fills the texts, then queues a chain on the root view: enter animation, an
 * action report, the fade, and a delayed dismissCard. CouponModel turns a CouponInfo into the
 * shown texts, and CouponDialogListener receives the button click and the end of the exit
 * animation.
 */
package com.kwad.components.ad.reward.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.ui.BaseRewardDialog;
import com.kwad.components.ad.reward.ui.RewardDialogModel;
import com.kwad.sdk.R;
import com.kwad.sdk.common.view.ViewLocationHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.inflater.InflaterHelper;
import com.kwad.sdk.utils.SafeRunnable;
import com.kwad.sdk.utils.TaskScheduler;

import stringguard.runtime.decoder.BytesDecoder;

/**
 * Dialog that shows the first coupon of the ad's product, animates the card in,
 * and after a configured delay animates it out toward the given position.
 */

public final class CouponDialog extends BaseRewardDialog implements View.OnClickListener {

    private final ViewGroup rootView;
    /**
     * Read only when a click or the end of the exit animation happens, so it may be set or
     * replaced after bindModel.
     */
    @Nullable
    private CouponDialogListener listener;

    private View cardView;

    private TextView titleView;

    private TextView contentView;

    private TextView descView;

    private Button actionButton;

    private ImageView bgView;

    /**
     * Target location, possibly null. Its first and second entries are compared with the first and
     * second entries of the card's current location when the exit animation is built.
     */
    private int[] positions;

    /**
     * Stores elementRect, then inflates and binds. bindViews registers the click listener on the
     * action button with no null check, so the layout must contain that button.
     */
    public CouponDialog(Context context, @Nullable ViewGroup viewGroup, @Nullable int[] elementRect) {
        this.positions = elementRect;
        this.rootView = (ViewGroup) InflaterHelper.inflate(context, R.layout.ksad_reward_coupon_dialog, viewGroup, false);

        this.bindViews(rootView);
    }

    public final void setListener(@Nullable CouponDialogListener dialogListener) {
        this.listener = dialogListener;
    }

    @Override
    public final void bindModel(RewardDialogModel model) {
        super.bindModel(model);
        // A template with no product info or coupon yields null. bindCoupon then leaves the texts
        // unset, but the animations below still run.
        this.bindCoupon(CouponModel.fromTemplate(model.getAdTemplate()));
        // Read once so the background fade and the delay before dismissal use the same value.
        final long couponDuration = RewardConfigHelper.getCouponDialogDuration();
        // Posting to the root view defers the whole animation chain to the view's message queue
        // instead of running it inside bindModel.
        this.rootView.post(new SafeRunnable() {
            @Override
            public final void doTask() {
                final Animator enterAnimator = createEnterAnimation(cardView);
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removing the listener keeps this end handler from running again if the
                        // same animator were restarted.
                        enterAnimator.removeListener(this);
                        AdLogReporter.reportAction(model.getAdTemplate(), 169, null);

                        // With a duration of 3000 ms, the background fades over 3000 ms, and
                        // dismissCard is scheduled 3000 ms after the enter animation ends. So the
                        // fade finishes as the exit animation begins.
                        createImageAnimation(bgView, couponDuration).start();

                        TaskScheduler.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                dismissCard();
                            }
                        }, null, couponDuration);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    /**
     * Notifies the listener only when the exit animation ends, so onDismissed comes after the card
     * has finished animating. With no listener, the card simply animates out.
     */
    private void dismissCard() {
        final Animator exitAnimator = createExitAnimation(cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exitAnimator.removeListener(this);
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        exitAnimator.start();
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // The equality check limits onActionClick to the action button, the only view given this
        // listener.
        if (v.equals(this.actionButton)) {
            if (this.listener != null) this.listener.onActionClick();
        }
    }

    private void bindCoupon(CouponModel model) {
        // Null means the ad had no usable coupon; the views keep whatever text the layout gave
        // them.
        if (model == null) return;

        if (this.titleView != null) {
            this.titleView.setText(model.getTitle());
        }

        if (this.contentView != null) {
            // formatValue needs a Context to read the prefix text size, taken here from the root
            // view.
            this.contentView.setText(model.formatValue(rootView.getContext()));
        }

        if (this.descView != null) {
            this.descView.setText(model.getDesc());
        }

        if (this.actionButton != null) {
            this.actionButton.setText(model.getActionText());
        }
    }

    private void bindViews(ViewGroup rootView) {
        this.cardView = rootView.findViewById(R.id.ksad_coupon_dialog_card);
        this.bgView = rootView.findViewById(R.id.ksad_coupon_dialog_bg);

        this.titleView = rootView.findViewById(R.id.ksad_coupon_dialog_title);
        this.contentView = rootView.findViewById(R.id.ksad_coupon_dialog_content);
        this.descView = rootView.findViewById(R.id.ksad_coupon_dialog_desc);
        this.actionButton = rootView.findViewById(R.id.ksad_coupon_dialog_btn_action);

        this.actionButton.setOnClickListener(this);
    }

    /**
     * Animates one float property of the image from the image's current alpha down to 0 over the
     * given duration. The animator is returned unstarted.
     */
    private static Animator createImageAnimation(ImageView imageView, long duration) {
        float alpha = imageView.getAlpha();
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, BytesDecoder.decode(new byte[]{}, new byte[]{}), alpha, 0);
        animator.setDuration(duration);
        return animator;
    }

    private Animator createExitAnimation(View cardView) {
        // Cubic curve with control points (0.89, 0.02) and (0.72, 1), shared by the two 1-to-0
        // animations below.
        Interpolator exitInterpolator = PathInterpolatorCompat.create(
                0.89f, 0.02f, 0.72f, 1f);
        final ObjectAnimator firstExitAnimator = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
        final ObjectAnimator secondExitAnimator = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
        firstExitAnimator.setInterpolator(exitInterpolator);
        secondExitAnimator.setInterpolator(exitInterpolator);

        // move the card toward the given position when both it and the card's position are known
        ObjectAnimator firstOffsetAnim = null;
        ObjectAnimator secondOffsetAnim = null;
        // Needs both a target with at least two entries and a known card location. Otherwise the
        // set below leaves out the two offset animations.
        if (this.positions != null && this.positions.length >= 2) {
            int[] currentPos = ViewLocationHelper.getLocation(cardView);
            if (currentPos != null) {
                Interpolator positionInterpolator = PathInterpolatorCompat.create(
                        0.33f, 0f, 0.83f, 1f);
                // With one value, ofFloat animates from the property's current value to that
                // value. For example, a target of {500, 1200} and a card at {100, 300} give end
                // values of 400 and 900.
                firstOffsetAnim = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), this.positions[0] - currentPos[0]);
                secondOffsetAnim = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), this.positions[1] - currentPos[1]);
                firstOffsetAnim.setInterpolator(positionInterpolator);
                secondOffsetAnim.setInterpolator(positionInterpolator);
            }
        }

        // Holds its property at 1 in the first step and drops it to 0 in the second, so this
        // change starts later than the other animations in the set.
        final ObjectAnimator firstStepAnim = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), 1f, 1f);
        firstStepAnim.setDuration(200);
        final ObjectAnimator secondStepAnim = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), 1F, 0);
        secondStepAnim.setDuration(200);

        final AnimatorSet stepAnimSet = new AnimatorSet();
        stepAnimSet.playSequentially(firstStepAnim, secondStepAnim);

        final AnimatorSet exitAnimatorSet = new AnimatorSet();
        // An AnimatorSet's duration is applied to the animations it plays.
        exitAnimatorSet.setDuration(500);
        // Both offset animators are created together or not at all, so checking one is enough.
        if (firstOffsetAnim != null) {
            exitAnimatorSet.playTogether(firstExitAnimator, secondExitAnimator, stepAnimSet, firstOffsetAnim, secondOffsetAnim);
        } else {
            exitAnimatorSet.playTogether(firstExitAnimator, secondExitAnimator, stepAnimSet);
        }
        return exitAnimatorSet;
    }

    /**
     * Runs two animations of the card from 0 to 1 at the same time over 300 ms. bindModel chains
     * the rest of the sequence off the end of this set.
     */
    private static Animator createEnterAnimation(View cardView) {
        ObjectAnimator firstEnterAnimator = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, 1);
        ObjectAnimator secondEnterAnimator = ObjectAnimator.ofFloat(cardView, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, 1);

        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.setDuration(300);
        enterAnimatorSet.playTogether(firstEnterAnimator, secondEnterAnimator);
        return enterAnimatorSet;
    }

    /**
     * onActionClick follows a click on the action button; onDismissed follows the end of the exit
     * animation.
     */
    public interface CouponDialogListener {

        void onActionClick();

        void onDismissed();
    }

    /**
     * Holds the texts shown on the card. Its constructor is private and it has no setters, and the
     * shown code creates it only through fromTemplate.
     */
    public static final class CouponModel {
        private CharSequence value;
        private CharSequence title;

        private CharSequence desc;
        private CharSequence actionWords;

        private CouponModel(@NonNull CouponInfo couponInfo) {
            this.title = couponInfo.displayTitle;
            this.value = couponInfo.displayValue;
            // The base text is formatted into a pattern only when present; otherwise desc is an
            // empty string rather than null.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                desc = String.format(BytesDecoder.decode(new byte[]{}, new byte[]{}), couponInfo.displayBase);
            } else {
                desc = "";
            }
            this.actionWords = couponInfo.displayActionWords;
        }

        @Nullable
        public static CouponModel fromTemplate(AdTemplate template) {
            // Uses only the first coupon in the list. Returns null when the ad has no product
            // info, the coupon list is null or empty, or the first entry is null.
            AdProductInfo productInfo = AdInfoHelper.getProductInfo(AdTemplateHelper.getAdInfo(template));
            if (productInfo == null) {
                return null;
            }

            if (productInfo.couponList != null && productInfo.couponList.size() > 0) {
                return fromCouponInfo(productInfo.couponList.get(0));
            }

            return null;
        }

        @Nullable
        private static CouponModel fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) return null;
            return new CouponModel(couponInfo);
        }


        /**
         * Prepends a prefix to the value and gives only the first character the prefix text size.
         * The rest keeps the text view's own size.
         */
        public final CharSequence formatValue(Context context) {
            int textSize = context.getResources().getDimensionPixelSize(
                    R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);

            SpannableString newStr = new SpannableString(
                    new StringBuilder(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(value).toString()
            );
            newStr.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return newStr;
        }

        public final CharSequence getTitle() {
            return this.title;
        }

        public final CharSequence getDesc() {
            return this.desc;
        }

        public final CharSequence getActionText() {
            return this.actionWords;
        }
    }
}
