/*
 * Keeps a view's background tint in step with its background resource and with any tint set
 * through the support setters. Three tint states are held: one from the resource id's cached tint
 * list, one from the support setters, and a scratch one refilled from the view's own background
 * tint. Every setter and reset ends in applyBackgroundTint, which picks one state and tints the
 * current background drawable using the view's drawable state. loadFromAttributes reads the
 * initial resource, tint list and tint mode from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R$styleable;

public final class ViewBackgroundHelper {
    /**
     * Holds the tint list cached for backgroundResId. It is null when that resource has no tint
     * list or has been reset.
     */
    public TintState backgroundTint;
    /**
     * -1 means no background resource is known. Both reset and the constructor default use it.
     */
    public int backgroundResId = -1;
    public final DrawableManager drawableManager;
    /**
     * Set only by the support setters. Once created, it is never cleared by this class.
     */
    public TintState supportBackgroundTint;
    /**
     * Created on first need and cleared at the start of each apply, so it never carries values
     * across calls.
     */
    public TintState tempBackgroundTint;
    public final View view;

    public ViewBackgroundHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.get();
    }

    /**
     * The view's own tint is consulted only when a resource tint exists; if the view reports a
     * list or mode, that tint wins. Otherwise the support tint is used, then the resource tint.
     * With no background drawable, nothing happens.
     */
    public final void applyBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.backgroundTint != null) {
                TintState tintInfo2 = this.tempBackgroundTint;
                if (tintInfo2 == null) {
                    tintInfo2 = new TintState(0);
                    this.tempBackgroundTint = tintInfo2;
                }
                // Cleared first so a list or mode read on an earlier call cannot leak into this
                // one.
                tintInfo2.tintList = null;
                tintInfo2.hasTintList = false;
                tintInfo2.tintMode = null;
                tintInfo2.hasTintMode = false;
                ColorStateList backgroundTintList = BackgroundTint.getBackgroundTintList(view);
                if (backgroundTintList != null) {
                    tintInfo2.hasTintList = true;
                    tintInfo2.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = BackgroundTint.getBackgroundTintMode(view);
                if (backgroundTintMode != null) {
                    tintInfo2.hasTintMode = true;
                    tintInfo2.tintMode = backgroundTintMode;
                }
                // If the view reports neither a list nor a mode, control falls through to the
                // support and resource tints below.
                if (tintInfo2.hasTintList || tintInfo2.hasTintMode) {
                    TintApplier.tintDrawable(background, tintInfo2, view.getDrawableState());
                    return;
                }
            }
            TintState tintInfo3 = this.supportBackgroundTint;
            if (tintInfo3 != null) {
                TintApplier.tintDrawable(background, tintInfo3, view.getDrawableState());
            } else if (this.backgroundTint != null) {
                TintApplier.tintDrawable(background, this.backgroundTint, view.getDrawableState());
            }
        }
    }

    /**
     * Returns null until a support state exists. It also returns null if only the mode was set,
     * because the list was never filled.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        TintState tintInfo = this.supportBackgroundTint;
        if (tintInfo != null) {
            return (ColorStateList) tintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintState tintInfo = this.supportBackgroundTint;
        if (tintInfo != null) {
            return (PorterDuff.Mode) tintInfo.tintMode;
        }
        return null;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        View view = this.view;
        // Styleable index 0 is read as the background resource, 1 as the tint list and 2 as the
        // tint mode.
        ComponentHolder tintManager = ComponentHolder.obtain(view.getContext(), attributeSet, R$styleable.A, i);
        TypedArray typedArray = (TypedArray) tintManager.secondary;
        View view2 = this.view;
        int[] iArr = R$styleable.A;
        ViewAttributes.recordStyleable(view2, view2.getContext(), iArr, attributeSet, (TypedArray) tintManager.secondary, i);
        try {
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                DrawableManager drawableManager = this.drawableManager;
                Context context = view.getContext();
                int i2 = this.backgroundResId;
                ColorStateList tintList;
                // Cache reads are synchronized on the manager here and in setBackgroundResId.
                synchronized (drawableManager) {
                    tintList = drawableManager.cache.getTintList(i2, context);
                }
                if (tintList != null) {
                    // A missing cached tint leaves any earlier resource tint in place here.
                    // setBackgroundResId clears it instead.
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                BackgroundTint.setBackgroundTintList(view, tintManager.resolveColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // The attribute's int becomes a PorterDuff mode, with null as the fallback.
                BackgroundTint.setBackgroundTintMode(view, PorterModes.toTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally so the attributes are released even when a lookup throws.
            tintManager.recycleAttributes();
        }
    }

    /**
     * Drops the resource id and its tint. Any support tint is kept and still applies afterwards.
     */
    public final void resetBackgroundTint() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    /**
     * A resource with no cached tint list clears the resource tint. The drawable manager null
     * check lets a null list through to that path.
     */
    public final void setBackgroundResId(int i) {
        this.backgroundResId = i;
        DrawableManager drawableManager = this.drawableManager;
        ColorStateList tintList;
        if (drawableManager != null) {
            Context context = this.view.getContext();
            synchronized (drawableManager) {
                tintList = drawableManager.cache.getTintList(i, context);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applyBackgroundTint();
    }

    /**
     * A non-null list replaces only the list in an existing state and leaves its other fields
     * unchanged. Null discards the whole state.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            TintState tintInfo = this.backgroundTint;
            if (tintInfo == null) {
                tintInfo = new TintState(0);
                this.backgroundTint = tintInfo;
            }
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.backgroundTint = null;
        }
        applyBackgroundTint();
    }

    /**
     * Leaves an earlier support mode in place, so a list and a mode can be combined. A null list
     * is still marked as set.
     */
    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        TintState tintInfo = this.supportBackgroundTint;
        if (tintInfo == null) {
            tintInfo = new TintState(0);
            this.supportBackgroundTint = tintInfo;
        }
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applyBackgroundTint();
    }

    /**
     * Leaves an earlier support list in place. A null mode is still marked as set, so it counts in
     * applyBackgroundTint's choice.
     */
    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        TintState tintInfo = this.supportBackgroundTint;
        if (tintInfo == null) {
            tintInfo = new TintState(0);
            this.supportBackgroundTint = tintInfo;
        }
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }
}
