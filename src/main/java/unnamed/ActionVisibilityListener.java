/*
 * Bridges an ActionProvider visibility callback to a menu model. When visibility changes and a
 * presenter holder has been attached, the owning menu is marked as structurally changed and told
 * to notify its observers.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;

public final class ActionVisibilityListener implements ActionProvider.VisibilityListener {
    public final Context context;
    /**
     * The constructor does not set this field, and while it is null, visibility changes are
     * ignored.
     */
    public MultiTypeDelegate presenterHolder;
    public final ActionProvider actionProvider;

    public ActionVisibilityListener(final MenuItemWrapper wrapper, final Context context, final ActionProvider actionProvider) {
        this.context = context;
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(final boolean isVisible) {
        final MultiTypeDelegate presenterHolder = this.presenterHolder;
        if (presenterHolder != null) {
            // The holder's target must be a MenuItemEntry, or this cast throws ClassCastException.
            final MenuModel menu = ((MenuItemEntry)presenterHolder.target).menu;
            menu.structureChanged = true;
            menu.notifyChanged(true);
        }
    }
}
