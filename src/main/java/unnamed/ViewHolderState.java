/*
 * Mutable holder pairing a view with its owner and callback; all fields start null.
 */
package unnamed;

import android.view.View;

public final class ViewHolderState
{
    public yads.ViewOwner owner;
    public View view;
    public ViewCallback listener;
}
