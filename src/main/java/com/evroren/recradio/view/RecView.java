/*
 * Custom FrameLayout that inflates its own layout and switches it between an idle look (label
 * visible, time hidden and reset to zero, dot offset to one side) and an active look (time
 * visible, label hidden, dot offset to the other side and blinking), plus an enabled or dimmed
 * alpha for the whole button. Each visual part keeps a boolean target state and its own
 * AnimatorSet; every setter records the new state, cancels that part's running animator, then
 * either animates or applies the value at once. Dot offsets depend on the view width, so they are
 * reapplied on size change, and the blink loop is restarted on reattach while blinking is still
 * wanted. Clicks reach the Listener only while enabled.
 */
package com.evroren.recradio.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evroren.recradio.R;
import com.evroren.recradio.util.AnimationFactory;
import com.evroren.recradio.util.DateUtils;

public class RecView extends FrameLayout {

    private static final float SHOW_ALPHA = 1f;
    private static final float HIDE_ALPHA = 0f;
    /**
     * Alpha for the whole button; disabled dims to 0.54 instead of hiding it.
     */
    private static final float ENABLED_ALPHA = 1f;
    private static final float DISABLED_ALPHA = 0.54f;
    @BindView(R.id.view_rec)
    View viewRec;
    @BindView(R.id.rec_container)
    View recContainer;
    @BindView(R.id.rec_dot)
    View recDot;
    @BindView(R.id.rec_text)
    TextView recText;
    @BindView(R.id.rec_time)
    TextView recTime;

    /**
     * Flags hold the target state, not whether an animation has finished; they start true, and
     * because a non-animated call passes every guard, initView's setRecActive(false, false)
     * applies all idle values regardless.
     */
    private boolean recTextShown = true;
    private boolean recDotActive = true;
    private boolean recTimeShown = true;
    private boolean recEnabled = true;

    /**
     * One animator per part, so a new transition of a part can cancel the previous one of that
     * same part and two opposite fades never run together.
     */
    private AnimatorSet recDotAnimation;
    private AnimatorSet recTextAnimation;
    private AnimatorSet recTimeAnimation;
    private AnimatorSet recEnabledAnimation;

    private Listener listener;

    public RecView(Context context) {
        super(context);
        initView();
    }

    public RecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttrs(context, attrs);
        initView();
    }

    public RecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(context, attrs);
        initView();
    }

    /**
     * Binding must come before setRecActive because the state setters touch the bound views; at
     * this point getWidth() is 0, so the dot offset set here is only provisional until
     * onSizeChanged reapplies it with the real width.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_rec, this, true);
        ButterKnife.bind(this, this);
        setRecActive(false, false);
    }

    /**
     * Cancels the blink loop but leaves the blink flag as it is, so a later onAttachedToWindow
     * restarts blinking if recording is still active.
     */
    public void onDestroyView() {
        stopBlinkAnimation();
    }

    /**
     * Formatting is done by DateUtils.formatSecondsTime; hideRecTime calls this with 0 to reset
     * the display.
     */
    public void setTime(int seconds) {
        recTime.setText(DateUtils.formatSecondsTime(seconds));
    }

    /**
     * Parameter order is animated first, then enabled; it dispatches to the private one-argument
     * overloads.
     */
    public void setRecEnabled(boolean animated, boolean enabled) {
        if (enabled) {
            setRecEnabled(animated);
        } else {
            setRecDisabled(animated);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (recDotActive) {
            activeRecDot(false);
        } else {
            inactiveRecDot(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (blink) {
            startBlinkAnimation();
        }
    }

    /**
     * Half the width minus half the dot size minus the padding, all in pixels; for example width
     * 200, dot 12 and padding 8 give 100 - 6 - 8 = 86.
     */
    private float getRecDotActiveTranslation() {
        return getWidth() / 2f - getResources().getDimension(R.dimen.rec_dot_size) / 2 -
                getResources().getDimension(R.dimen.rec_padding);
    }

    /**
     * Same magnitude as the active offset but negative, so the same sizes give -86.
     */
    private float getRecDotInactiveTranslation() {
        return -(getWidth() / 2f - getResources().getDimension(R.dimen.rec_dot_size) / 2 -
                getResources().getDimension(R.dimen.rec_padding));
    }

    /**
     * When going idle, stopBlink runs before the dot moves; it only clears the flag, so the
     * current blink cycle finishes and its end listener then declines to restart.
     */
    public void setRecActive(boolean animated, boolean active) {
        if (active) {
            showRecTime(animated);
            hideRecText(animated);
            activeRecDot(animated);
            startBlink();
        } else {
            hideRecTime(animated);
            showRecText(animated);
            stopBlink();
            inactiveRecDot(animated);
        }
    }

    /**
     * Skips work only when the dot is already active and an animated change is requested; a
     * non-animated call always reapplies. The flag is set before animating so a call made
     * mid-slide already sees the target state.
     */
    private void activeRecDot(boolean animated) {
        if (!recDotActive || !animated) {
            recDotActive = true;
            stopRecDotAnimation();
            if (recDot != null) {
                if (animated) {
                    recDotAnimation = AnimationFactory.getTranslationXAnimation(recDot,
                            getRecDotActiveTranslation());
                    recDotAnimation.start();
                } else {
                    recDot.setTranslationX(getRecDotActiveTranslation());
                }
            }
        }
    }

    private void inactiveRecDot(boolean animated) {
        if (recDotActive || !animated) {
            recDotActive = false;
            stopRecDotAnimation();
            if (recDot != null) {
                if (animated) {
                    recDotAnimation = AnimationFactory.getTranslationXAnimation(recDot,
                            getRecDotInactiveTranslation());
                    recDotAnimation.start();
                } else {
                    recDot.setTranslationX(getRecDotInactiveTranslation());
                }
            }
        }
    }

    /**
     * Only a running animator is cancelled and dropped; a finished one stays referenced until the
     * next transition replaces it.
     */
    private void stopRecDotAnimation() {
        if (recDotAnimation != null && recDotAnimation.isRunning()) {
            recDotAnimation.cancel();
            recDotAnimation = null;
        }
    }

    private void showRecTime(boolean animated) {
        if (!recTimeShown || !animated) {
            recTimeShown = true;
            stopRecTimeAnimation();
            if (recTime != null) {
                if (animated) {
                    recTimeAnimation = AnimationFactory.getAlphaAnimation(recTime, SHOW_ALPHA);
                    recTimeAnimation.start();
                } else {
                    recTime.setAlpha(SHOW_ALPHA);
                }
            }
        }
    }

    /**
     * Fades the time out and resets it to zero afterwards, unless the fade was cancelled, so that
     * a showRecTime interrupting the fade keeps the current time.
     */
    private void hideRecTime(boolean animated) {
        if (recTimeShown || !animated) {
            recTimeShown = false;
            stopRecTimeAnimation();
            if (recTime != null) {
                if (animated) {
                    recTimeAnimation = AnimationFactory.getAlphaAnimation(recTime, HIDE_ALPHA);
                    recTimeAnimation.addListener(new Animator.AnimatorListener() {
                        // Needed because cancelling an Animator calls onAnimationCancel and then
                        // onAnimationEnd as well.
                        boolean canceled;

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!canceled) {
                                setTime(0);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            canceled = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    recTimeAnimation.start();
                } else {
                    // Without animation the reset happens immediately along with the alpha change.
                    recTime.setAlpha(HIDE_ALPHA);
                    setTime(0);
                }
            }
        }
    }

    private void stopRecTimeAnimation() {
        if (recTimeAnimation != null && recTimeAnimation.isRunning()) {
            recTimeAnimation.cancel();
            recTimeAnimation = null;
        }
    }

    private void showRecText(boolean animated) {
        if (!recTextShown || !animated) {
            recTextShown = true;
            stopRecTextAnimation();
            if (recText != null) {
                if (animated) {
                    recTextAnimation = AnimationFactory.getAlphaAnimation(recText, SHOW_ALPHA);
                    recTextAnimation.start();
                } else {
                    recText.setAlpha(SHOW_ALPHA);
                }
            }
        }
    }

    private void hideRecText(boolean animated) {
        if (recTextShown || !animated) {
            recTextShown = false;
            stopRecTextAnimation();
            if (recText != null) {
                if (animated) {
                    recTextAnimation = AnimationFactory.getAlphaAnimation(recText, HIDE_ALPHA);
                    recTextAnimation.start();
                } else {
                    recText.setAlpha(HIDE_ALPHA);
                }
            }
        }
    }

    private void stopRecTextAnimation() {
        if (recTextAnimation != null && recTextAnimation.isRunning()) {
            recTextAnimation.cancel();
            recTextAnimation = null;
        }
    }

    /**
     * Only the alpha of viewRec is animated; onViewRecClick reads recEnabled, so clicks are
     * accepted or blocked as soon as the flag changes, even while the fade is still running.
     */
    private void setRecEnabled(boolean animated) {
        if (!recEnabled || !animated) {
            recEnabled = true;
            stopRecEnabledAnimation();
            if (viewRec != null) {
                if (animated) {
                    recEnabledAnimation = AnimationFactory.getAlphaAnimation(viewRec,
                            ENABLED_ALPHA);
                    recEnabledAnimation.start();
                } else {
                    viewRec.setAlpha(ENABLED_ALPHA);
                }
            }
        }
    }

    private void setRecDisabled(boolean animated) {
        if (recEnabled || !animated) {
            recEnabled = false;
            stopRecEnabledAnimation();
            if (viewRec != null) {
                if (animated) {
                    recEnabledAnimation = AnimationFactory.getAlphaAnimation(viewRec,
                            DISABLED_ALPHA);
                    recEnabledAnimation.start();
                } else {
                    viewRec.setAlpha(DISABLED_ALPHA);
                }
            }
        }
    }

    private void stopRecEnabledAnimation() {
        if (recEnabledAnimation != null && recEnabledAnimation.isRunning()) {
            recEnabledAnimation.cancel();
            recEnabledAnimation = null;
        }
    }

    /**
     * Whether blinking is wanted, separate from whether animationBlink is running; startBlink sets
     * it, stopBlink clears it, and onAttachedToWindow and the restart listener read it.
     */
    private boolean blink = false;

    private void startBlink() {
        if (!blink) {
            blink = true;
            startBlinkAnimation();
        }
    }

    /**
     * Clears only the flag; the running cycle is left to end on its own.
     */
    private void stopBlink() {
        if (blink) {
            blink = false;
        }
    }

    /**
     * Cancels any previous loop first so only one listener chain keeps restarting the dot; each
     * restart calls start() again on the same AnimatorSet from getBlinkAnimation.
     */
    private void startBlinkAnimation() {
        stopBlinkAnimation();
        animationBlink = AnimationFactory.getBlinkAnimation(recDot);
        animationBlink.addListener(new Animator.AnimatorListener() {
            // Without this flag, a cancelled set would restart itself, because cancel() also fires
            // onAnimationEnd.
            boolean cancel;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restart the blink cycle while blinking is still wanted and the dot is on screen
                if (!cancel) {
                    if (blink && recDot.isAttachedToWindow()) {
                        animationBlink.start();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancel = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationBlink.start();
    }

    /**
     * Cancels even a set that is not running and drops the reference, which stops the loop because
     * its listener sees the cancel.
     */
    private void stopBlinkAnimation() {
        if (animationBlink != null) {
            animationBlink.cancel();
            animationBlink = null;
        }
    }

    /**
     * Package-visible field that the restart listener reads to start the same set again.
     */
    AnimatorSet animationBlink;

    /**
     * The generated binding calls this through a debouncing click listener; the click is ignored
     * while disabled.
     */
    @OnClick(R.id.view_rec)
    void onViewRecClick(View view) {
        if (recEnabled) {
            notifyClick();
        }
    }

    /**
     * Does nothing while no listener has been set.
     */
    private void notifyClick() {
        if (listener != null) {
            listener.click();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void setAttrs(Context context, AttributeSet attrs) {

    }

    /**
     * Single callback for accepted clicks on the button.
     */
    public interface Listener {
        void click();
    }
}
