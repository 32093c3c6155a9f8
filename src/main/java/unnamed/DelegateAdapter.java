/*
 * Implements several unrelated callback and helper roles on one class, and the role is chosen by
 * what `target` holds and how `ready` is used. The roles are: toolbar menu callbacks, a
 * comma-joining int visitor, enter/exit transition states for slide and fade animations, a
 * bottom-sheet insets listener, a wait/notify gate, an in-app update success handler, a quoting
 * character writer, a handler-backed task dispatcher and a text-direction check. Each method casts
 * `target` to the type its role needs, so an instance must only be driven through the methods
 * matching the object it was built with. `ready` is shared by every role but means something
 * different in each one.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

public class DelegateAdapter implements TransitionStateProvider, OnSuccessListener, IntItemVisitor, MenuPresenterCallback, InsetsListener, zzg {
    /**
     * Role-dependent flag: a re-entrancy guard in `onMenuClosed` and `dispatch`, a first-item flag
     * in `appendItem`, an alpha switch in `getHiddenState`, the open state of the wait/notify
     * gate, the start-update switch in `onSuccess`, and the fallback answer in `isLtrPrefix`.
     */
    public boolean ready;
    /**
     * Cast by each role method to its own type, so a mismatched target fails with
     * ClassCastException at the first cast.
     */
    public Object target;

    /**
     * Leaves `target` null and `ready` false, so every role method that dereferences `target`
     * fails until it is assigned.
     */
    public DelegateAdapter() {}

    /**
     * Dismisses the toolbar's overflow popup if it is showing, then forwards the close to the
     * window callback with feature id 108 and the menu.
     */
    @Override
    public void onMenuClosed(MenuModel menu, boolean z) {
        ToolbarMenuHost toolbarMenuHost = (ToolbarMenuHost) target;
        // Any nested call made while this one is running returns immediately, so the close work
        // runs once per outer call.
        if (ready) {
            return;
        }
        ready = true;
        ActionMenuView actionMenuView = toolbarMenuHost.decorToolbar.toolbar.menuView;
        if (actionMenuView != null) {
            androidx.appcompat.widget.ActionMenuPresenter presenter = actionMenuView.u;
            if (presenter != null) {
                presenter.l();
                PopupMenuHelper popupMenuHelper = presenter.t;
                if (popupMenuHelper != null && popupMenuHelper.isShowing()) {
                    popupMenuHelper.popup.dismiss();
                }
            }
        }
        toolbarMenuHost.windowCallback.onPanelClosed(108, menu);
        // Cleared only after the callback returns, so the next independent close is handled again.
        ready = false;
    }

    /**
     * Joins visited ints as "a, b, c": with `ready` true at the start, visiting 3, 5 and 7 appends
     * "3, 5, 7", with no leading separator. If `ready` starts false, the output begins with ", ".
     */
    @Override
    public void appendItem(IntItemSource source, int i) {
        StringBuilder sb = (StringBuilder) target;
        if (ready) {
            ready = false;
        } else {
            sb.append(", ");
        }
        sb.append(i);
    }

    @Override
    public TransitionState getEnterState(View view, AnimationEvent eventType) {
        // These `getClass` calls work as null checks: a null view or event throws
        // NullPointerException here, before any other work.
        view.getClass();
        eventType.getClass();
        ViewComponentModel viewComponentModel = (ViewComponentModel) target;
        LayoutParams layoutParams = viewComponentModel.layout;
        // The event's ordinal goes through the switch map, so cases 1 and 2 are the two events it
        // maps. Any other event reaches `unexpectedCase`.
        switch (SlideStateMappings.$SwitchMap$unnamed$AnimationEvent[eventType.ordinal()]) {
            case 1:
                Float f = viewComponentModel.style.alpha;
                // A missing style alpha counts as fully opaque (1.0). Offsets are converted to
                // pixels, so the view enters at its laid-out resting place.
                float floatValue = f != null ? f.floatValue() : 1.0f;
                Context context = view.getContext();
                context.getClass();
                layoutParams.getClass();
                return new TransitionState(floatValue, EnumUtils.toPixels(context, layoutParams.offsetX), EnumUtils.toPixels(context, layoutParams.offsetY));
            case 2:
                AnimationSpec animationSpec = (AnimationSpec) viewComponentModel.animations.get(eventType);
                int i = animationSpec != null ? animationSpec.motionRole : 0;
                SlideDirection slideDirection = null;
                if (animationSpec != null) {
                    SlideDirection direction = animationSpec.direction;
                    // Reversed direction, defaulting to Left before reversal, so the view enters
                    // from the side opposite to where the same spec's exit slides it.
                    slideDirection = (direction == null ? SlideDirection.Left : direction).opposite();
                }
                return computeSlideState(view, layoutParams, i, slideDirection);
            default:
                BindingErrors.unexpectedCase();
                return null;
        }
    }

    /**
     * Keeps the current translation; alpha becomes 0 when `ready` is true and otherwise stays at
     * the view's current alpha.
     */
    public TransitionState getHiddenState(View view) {
        return new TransitionState(ready ? 0.0f : view.getAlpha(), view.getTranslationX(), view.getTranslationY());
    }

    /**
     * Mirrors `getEnterState` with the cases swapped: case 1 slides out along the spec's own
     * direction, and case 2 uses the hidden state.
     */
    @Override
    public TransitionState getExitState(View view, AnimationEvent eventType) {
        ViewComponentModel viewComponentModel = (ViewComponentModel) target;
        view.getClass();
        eventType.getClass();
        switch (SlideStateMappings.$SwitchMap$unnamed$AnimationEvent[eventType.ordinal()]) {
            case 1:
                AnimationSpec animationSpec = (AnimationSpec) viewComponentModel.animations.get(eventType);
                LayoutParams layoutParams = viewComponentModel.layout;
                int i = animationSpec != null ? animationSpec.motionRole : 0;
                SlideDirection slideDirection = null;
                if (animationSpec != null) {
                    SlideDirection direction = animationSpec.direction;
                    // Not reversed here, unlike the enter path. A spec without a direction slides
                    // Left.
                    slideDirection = direction == null ? SlideDirection.Left : direction;
                }
                return computeSlideState(view, layoutParams, i, slideDirection);
            case 2:
                return getHiddenState(view);
            default:
                BindingErrors.unexpectedCase();
                return null;
        }
    }

    /**
     * Forwards the open to the window callback with feature id 108 and always reports the menu as
     * handled.
     */
    @Override
    public boolean onMenuOpened(MenuModel menu) {
        ((ToolbarMenuHost) target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * Applies the insets to the bottom sheet view's padding and margins as the behavior's flags
     * allow, and returns the same insets object unchanged.
     */
    @Override
    public WindowInsetsModel onApplyInsets(View view, WindowInsetsModel insets, RelativePadding initialPadding) {
        WindowInsetsImpl insetsImpl = insets.impl;
        InsetValues systemInsets = insetsImpl.getInsets(519);
        InsetValues gestureInsets = insetsImpl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
        int top = systemInsets.top;
        int right = systemInsets.right;
        int left = systemInsets.left;
        bottomSheetBehavior.w = top;
        boolean v = CollectionUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomFromInsets = bottomSheetBehavior.o;
        if (paddingBottomFromInsets) {
            // The bottom inset is also stored on the behavior. Example: a bottom inset of 48 and
            // an initial bottom padding of 16 give a padding of 64.
            paddingBottom = (bottomSheetBehavior.v = insets.systemWindowInsetBottom()) + initialPadding.bottom;
        }
        if (bottomSheetBehavior.p) {
            // Start and end swap in RTL. Example: RTL with an initial start of 8, an end of 24 and
            // a left inset of 10 gives a left padding of 34.
            paddingLeft = (v ? initialPadding.end : initialPadding.start) + left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (v ? initialPadding.start : initialPadding.end) + right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Tracks whether any margin changed, so layout params are reassigned only when needed.
        int changed = 0;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left;
            changed = 1;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right;
            changed = 1;
        }
        if (bottomSheetBehavior.u) {
            int topMargin = marginLayoutParams.topMargin;
            int insetTop = systemInsets.top;
            if (topMargin != insetTop) {
                marginLayoutParams.topMargin = insetTop;
                changed = 1;
            }
        }
        if (changed != 0) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is always kept as it is; the top inset only affects the top margin.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean handleGestureInsets = ready;
        if (handleGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // Follow-up call made only when the bottom padding or the gesture inset came from the
        // insets.
        if (paddingBottomFromInsets || handleGestureInsets) {
            bottomSheetBehavior.y();
        }
        return insets;
    }

    // Works out where a sliding view starts or ends, from its anchors, margins and the parent's size.
    public TransitionState computeSlideState(View view, LayoutParams layoutParams, int targetMotionRole, SlideDirection slideDirection) {
        // A motion role of 0 maps to -1 and gives the hidden state. Other roles are mapped through
        // `motionRoleCases`: case 1 fades, case 2 slides.
        int roleCase;
        if (targetMotionRole == 0) {
            roleCase = -1;
        } else {
            roleCase = SlideStateMappings.motionRoleCases[IntEnums.ordinalOf(targetMotionRole)];
        }
        if (roleCase != 1) {
            if (roleCase != 2) {
                return getHiddenState(view);
            }
            // A slide without a direction falls back to the hidden state.
            if (slideDirection != null) {
                Context context = view.getContext();
                ViewParent parent = view.getParent();
                View parentView = parent instanceof View ? (View) parent : null;
                context.getClass();
                layoutParams.getClass();
                LayoutConstraint centerYAnchor = layoutParams.centerYAnchor;
                LayoutConstraint bottomAnchor = layoutParams.bottomAnchor;
                LayoutConstraint topAnchor = layoutParams.topAnchor;
                LayoutConstraint centerXAnchor = layoutParams.centerXAnchor;
                LayoutConstraint endAnchor = layoutParams.endAnchor;
                LayoutConstraint startAnchor = layoutParams.startAnchor;
                float marginStart = EnumUtils.toPixels(context, layoutParams.marginStart);
                float marginEnd = EnumUtils.toPixels(context, layoutParams.marginEnd);
                float marginTop = EnumUtils.toPixels(context, layoutParams.marginTop);
                float marginBottom = EnumUtils.toPixels(context, layoutParams.marginBottom);
                int width = EnumUtils.toPixels(context, layoutParams.width);
                int height = EnumUtils.toPixels(context, layoutParams.height);
                // Remeasures only when the explicit size is not positive and the view has no
                // measured size. The parent is measured at exactly its current size, and the view
                // is made visible for it and then restored.
                if ((width <= 0 || height <= 0) && (view.getMeasuredWidth() == 0 || view.getMeasuredHeight() == 0)) {
                    int visibility = view.getVisibility();
                    view.setVisibility(0);
                    if (parentView != null) {
                        parentView.measure(View.MeasureSpec.makeMeasureSpec(parentView.getMeasuredWidth(), 1 << 30), View.MeasureSpec.makeMeasureSpec(parentView.getMeasuredHeight(), 1 << 30));
                    }
                    view.setVisibility(visibility);
                }
                // An explicit layout size takes priority over the measured one. Without a parent,
                // the view's own size stands in for the parent's.
                float viewWidth = (float) width > 0.0f ? (float) width : view.getMeasuredWidth();
                float viewHeight = (float) height > 0.0f ? (float) height : view.getMeasuredHeight();
                float offsetX = EnumUtils.toPixels(context, layoutParams.offsetX);
                float offsetY = EnumUtils.toPixels(context, layoutParams.offsetY);
                float parentWidth = parentView != null ? parentView.getMeasuredWidth() : viewWidth;
                float parentHeight = parentView != null ? parentView.getMeasuredHeight() : viewHeight;
                // Directions in cases 1 and 2 change only X, and cases 3 and 4 change only Y. The
                // other axis keeps the layout offset, and an unmatched anchor also keeps it.
                switch (SlideStateMappings.$SwitchMap$unnamed$SlideDirection[slideDirection.ordinal()]) {
                    case 1: {
                        int anchorType;
                        // Anchor priority is start, then end, then center. With none, the type is
                        // 0 and the offset is left unchanged.
                        if (startAnchor != null) {
                            anchorType = startAnchor.anchorType;
                        } else if (endAnchor != null) {
                            anchorType = endAnchor.anchorType;
                        } else if (centerXAnchor != null) {
                            anchorType = centerXAnchor.anchorType;
                        } else {
                            anchorType = 0;
                        }
                        int anchorCase = anchorType == 0 ? -1 : SlideStateMappings.anchorCases[IntEnums.ordinalOf(anchorType)];
                        switch (anchorCase) {
                            case 1:
                                // Example: a parent width of 1080 and a start margin of 16 give
                                // offsetX 1064.
                                offsetX = parentWidth - marginStart;
                                break;
                            case 2:
                                offsetX = viewWidth - marginEnd;
                                break;
                            case 3:
                                // Example: a parent of 1080 and a view of 200 give offsetX 640.
                                offsetX = (parentWidth + viewWidth) / 2.0f;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 2: {
                        int anchorType;
                        if (startAnchor != null) {
                            anchorType = startAnchor.anchorType;
                        } else if (endAnchor != null) {
                            anchorType = endAnchor.anchorType;
                        } else if (centerXAnchor != null) {
                            anchorType = centerXAnchor.anchorType;
                        } else {
                            anchorType = 0;
                        }
                        int anchorCase = anchorType == 0 ? -1 : SlideStateMappings.anchorCases[IntEnums.ordinalOf(anchorType)];
                        switch (anchorCase) {
                            case 1:
                                // Example: a view of 200 and a start margin of 16 give offsetX
                                // -216, which moves the view fully off its left edge.
                                offsetX = (-viewWidth) - marginStart;
                                break;
                            case 2:
                                offsetX = (-parentWidth) - marginEnd;
                                break;
                            case 3:
                                offsetX = (-(parentWidth + viewWidth)) / 2.0f;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    default:
                        break;
                }
                switch (SlideStateMappings.$SwitchMap$unnamed$SlideDirection[slideDirection.ordinal()]) {
                    case 3: {
                        int anchorType;
                        // Same anchor priority as the X axis, using top, then bottom, then
                        // center-Y.
                        if (topAnchor != null) {
                            anchorType = topAnchor.anchorType;
                        } else if (bottomAnchor != null) {
                            anchorType = bottomAnchor.anchorType;
                        } else if (centerYAnchor != null) {
                            anchorType = centerYAnchor.anchorType;
                        } else {
                            anchorType = 0;
                        }
                        int anchorCase = anchorType == 0 ? -1 : SlideStateMappings.anchorCases[IntEnums.ordinalOf(anchorType)];
                        switch (anchorCase) {
                            case 4:
                                offsetY = parentHeight - marginTop;
                                break;
                            case 5:
                                offsetY = viewHeight - marginBottom;
                                break;
                            case 6:
                                offsetY = (parentHeight + viewHeight) / 2.0f;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 4: {
                        int anchorType;
                        if (topAnchor != null) {
                            anchorType = topAnchor.anchorType;
                        } else if (bottomAnchor != null) {
                            anchorType = bottomAnchor.anchorType;
                        } else if (centerYAnchor != null) {
                            anchorType = centerYAnchor.anchorType;
                        } else {
                            anchorType = 0;
                        }
                        int anchorCase = anchorType == 0 ? -1 : SlideStateMappings.anchorCases[IntEnums.ordinalOf(anchorType)];
                        switch (anchorCase) {
                            case 4:
                                offsetY = (-viewHeight) - marginTop;
                                break;
                            case 5:
                                offsetY = (-parentHeight) - marginBottom;
                                break;
                            case 6:
                                offsetY = (-(parentHeight + viewHeight)) / 2.0f;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // A slide keeps the view's current alpha and only moves it.
                return new TransitionState(view.getAlpha(), offsetX, offsetY);
            }
            return getHiddenState(view);
        }
        // Fade case: alpha goes to 0 and the current translation is kept.
        return new TransitionState(0.0f, view.getTranslationX(), view.getTranslationY());
    }

    /**
     * Blocks until `ready` is true. The loop re-checks after each wakeup, so spurious wakeups are
     * harmless.
     */
    public synchronized void awaitReady() throws InterruptedException {
        while (!ready) {
            wait();
        }
    }

    /**
     * Keeps waiting through interrupts and restores the thread's interrupt flag afterwards, so
     * callers can still see that an interrupt happened.
     */
    public synchronized void awaitReadyUninterruptibly() {
        boolean z = false;
        while (!ready) {
            try {
                wait();
            } catch (InterruptedException unused) {
                z = true;
            }
        }
        if (z) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Closes the gate, so later `awaitReady` calls block until `tryOpen` succeeds.
     */
    public synchronized void lock() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Sets the flag without synchronizing or notifying, so threads already blocked in `awaitReady`
     * are not woken by this call.
     */
    public void markReady() {
        ready = true;
    }

    /**
     * Handles the result of an update-info request: it may start an update flow, and in every case
     * it reports the holder's status to the listener, if one is set.
     */
    @Override
    public void onSuccess(Object obj) {
        IntentPair intentPair = (IntentPair) obj;
        InAppUpdateController controller = (InAppUpdateController) target;
        int requestCode = controller.requestCode;
        AppCompatActivity appCompatActivity = controller.activity;
        AppUpdateHolder appUpdateHolder = controller.updateStatus;
        appUpdateHolder.getClass();
        startFlow:
        {
            // A flow starts only when `ready` is true and the availability value is 2.
            if (ready && intentPair.updateAvailability == 2) {
                // In mode 1 with a flexible intent present, the flow starts with type 0 and the
                // immediate branch is skipped. Otherwise control falls through to the immediate
                // intent.
                if (controller.updateMode == 1) {
                    PendingIntent pendingIntent = intentPair.flexibleUpdateIntent;
                    if (pendingIntent != null) {
                        try {
                            controller.updateManager.getClass();
                            UpdateFlowStarter.startForResult(intentPair, 0, appCompatActivity, requestCode);
                            break startFlow;
                        } catch (IntentSender.SendIntentException e) {
                            InAppUpdateListener listener = controller.listener;
                            if (listener != null) {
                                // A failed flexible start is reported with error code 100, and the
                                // status report still follows.
                                listener.onInAppUpdateError(100, e);
                            }
                            break startFlow;
                        }
                    }
                }
                // Reached in any mode other than 1, or in mode 1 when the flexible intent is null.
                // It starts type 1 and reports failures with code 101.
                PendingIntent pendingIntent2 = intentPair.immediateUpdateIntent;
                if (pendingIntent2 != null) {
                    try {
                        controller.updateManager.getClass();
                        UpdateFlowStarter.startForResult(intentPair, 1, appCompatActivity, requestCode);
                    } catch (IntentSender.SendIntentException e2) {
                        InAppUpdateListener listener = controller.listener;
                        if (listener != null) {
                            listener.onInAppUpdateError(101, e2);
                        }
                    }
                }
            }
        }
        // Runs after every path, including failed starts and the case where no flow started.
        InAppUpdateListener listener = controller.listener;
        if (listener != null) {
            listener.onInAppUpdateStatus(appUpdateHolder);
        }
    }

    public void clearListener() {}

    /**
     * Delegates to the factory lambda, passing `target` as the Context and the `ready` flag.
     */
    @Override
    public Object zza() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$0((Context) target, ready);
    }

    /**
     * The byte only selects this overload. `ready` stays false.
     */
    public DelegateAdapter(Object obj, byte b) {
        this.target = obj;
    }

    public DelegateAdapter(Object obj, boolean z) {
        this.target = obj;
        ready = z;
    }

    /**
     * The int is ignored; `target` becomes the shared `DefaultTarget.instance`.
     */
    public DelegateAdapter(int i) {
        this.target = DefaultTarget.instance;
    }

    /**
     * Stores the algorithm as `target` and uses the flag as the fallback answer of `isLtrPrefix`.
     */
    public DelegateAdapter(DirectionAlgorithm directionAlgorithm, boolean z) {
        this(directionAlgorithm, (byte) 0);
        ready = z;
    }

    public void resetReady() {
        ready = false;
    }

    public void reset() {
    }

    public void clearReady() {
        ready = false;
    }

    /**
     * Opens the gate once: the first caller sets `ready`, wakes all waiters and gets true, and
     * later callers get false until the gate is closed again.
     */
    public boolean tryOpen() {
        synchronized (this) {
            if (!ready) {
                ready = true;
                notifyAll();
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the decimal text of the value, for example -5 becomes "-5".
     */
    public void writeByte(byte b) {
        ((AudioSink) target).write(String.valueOf((long) b));
    }

    /**
     * Reserves one slot before writing at `size`, then advances `size` by one.
     */
    public void writeChar(char c) {
        AudioSink audioSink = (AudioSink) target;
        audioSink.ensureCapacity(audioSink.size, 1);
        char[] cArr = (char[]) audioSink.buffer;
        int i = audioSink.size;
        audioSink.size = i + 1;
        cArr[i] = c;
    }

    public void writeInt(int i) {
        ((AudioSink) target).write(String.valueOf((long) i));
    }

    public void writeLong(long j) {
        ((AudioSink) target).write(String.valueOf(j));
    }

    public void writeShort(short s) {
        ((AudioSink) target).write(String.valueOf((long) s));
    }

    /**
     * Writes the string wrapped in double quotes and escapes the characters that `escapeMarkers`
     * flags.
     */
    public void writeString(String str) {
        str.getClass();
        AudioSink audioSink = (AudioSink) target;
        // Reserves room for the opening quote, the raw characters and the closing quote. Example:
        // size 10 with a 3-character string puts quotes at 10 and 14 and ends at size 15.
        audioSink.ensureCapacity(audioSink.size, str.length() + 2);
        char[] cArr = (char[]) audioSink.buffer;
        int i = audioSink.size;
        int i2 = i + 1;
        cArr[i] = '\"';
        int length = str.length();
        // The string is copied raw first, then scanned. With nothing flagged, only the closing
        // quote is added.
        str.getChars(0, length, cArr, i2);
        int i3 = length + i2;
        for (int i4 = i2; i4 < i3; i4++) {
            char c = cArr[i4];
            byte[] bArr = StringEscapes.escapeMarkers;
            // Characters beyond the table's length are never escaped.
            if (c < bArr.length && bArr[c] != 0) {
                // From the first character that needs escaping, rewrite the rest of the string escaped.
                int length2 = str.length();
                // Restarts at the flagged character's index in the string and overwrites the raw
                // copy from that buffer position onward.
                for (int i5 = i4 - i2; i5 < length2; i5++) {
                    // Two slots are reserved per character because a backslash pair is the widest
                    // fixed output. Replacement strings reserve their own length.
                    audioSink.ensureCapacity(i4, 2);
                    char charAt = str.charAt(i5);
                    byte[] bArr2 = StringEscapes.escapeMarkers;
                    if (charAt < bArr2.length) {
                        byte marker = bArr2[charAt];
                        if (marker != 0) {
                            // Marker 1 selects a whole replacement string; any other non-zero
                            // marker is written as a backslash followed by the marker itself.
                            if (marker == 1) {
                                String str2 = StringEscapes.escapeStrings[charAt];
                                str2.getClass();
                                audioSink.ensureCapacity(i4, str2.length());
                                char[] cArr2 = (char[]) audioSink.buffer;
                                str2.getChars(0, str2.length(), cArr2, i4);
                                i4 = audioSink.size = str2.length() + i4;
                                continue;
                            }
                            char[] cArr2 = (char[]) audioSink.buffer;
                            cArr2[i4] = '\\';
                            cArr2[i4 + 1] = (char) marker;
                            i4 += 2;
                            audioSink.size = i4;
                            continue;
                        }
                    }
                    ((char[]) audioSink.buffer)[i4] = charAt;
                    i4++;
                }
                // Closing quote after the escaped text, followed by a return so the fast-path
                // quote is not written.
                audioSink.ensureCapacity(i4, 1);
                ((char[]) audioSink.buffer)[i4] = '\"';
                audioSink.size = i4 + 1;
                return;
            }
        }
        cArr[i3] = '\"';
        audioSink.size = i3 + 1;
    }

    /**
     * Runs the task inline unless a run is in progress or `z` forces posting; otherwise it posts
     * message 1 carrying the task to the handler.
     */
    public synchronized void dispatch(QueuedTask task, boolean z) {
        if (!ready && !z) {
            // Because the monitor is reentrant, a dispatch made from inside `task.run` on the same
            // thread sees `ready` true and is posted instead of nested.
            ready = true;
            task.run();
            ready = false;
        } else {
            ((Handler) target).obtainMessage(1, task).sendToTarget();
        }
    }

    public synchronized boolean isOpen() {
        return ready;
    }

    /**
     * Scans the first `i` characters for the first one with a decisive directionality and returns
     * true if it is right-to-left, false if it is left-to-right, and otherwise returns `ready`.
     */
    public boolean isLtrPrefix(CharSequence charSequence, int i) {
        // `i` must be in the range 0 to the length. A null sequence or an out-of-range count goes
        // to `invalidArgument`.
        if (charSequence != null && i >= 0 && charSequence.length() - i >= 0) {
            // With no algorithm set, the fallback flag is returned without scanning.
            if (((DirectionAlgorithm) target) == null) {
                return isReady();
            }
            byte b = 2;
            // `b` stays 2 while the result is undecided, and the loop stops at the first decisive
            // character.
            for (int i2 = 0; i2 < i && b == 2; i2++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(i2));
                DelegateAdapter delegateAdapter = TextDirections.defaultHeuristic;
                if (directionality != 0) {
                    // Standard Character directionality values: right-to-left (1 and 2) and
                    // right-to-left embedding or override (16 and 17) decide true. Left-to-right
                    // (0) and left-to-right embedding or override (14 and 15) fall through to `b =
                    // 1`. All others stay undecided.
                    if (directionality == 1 || directionality == 2) {
                        b = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            b = 0;
                            continue;
                        default:
                            b = 2;
                            continue;
                    }
                }
                b = 1;
            }
            if (b == 0) {
                return true;
            }
            if (b == 1) {
                return false;
            }
            // No decisive character among the first `i`, including `i` of 0, so the fallback flag
            // decides.
            return isReady();
        }
        ArgumentChecks.invalidArgument();
        return false;
    }

    /**
     * Starts with `ready` true, which `appendItem` needs to skip the separator before the first
     * item.
     */
    public DelegateAdapter(Object obj) {
        this.target = obj;
        ready = true;
    }
}
