/*
 * Lifecycle host that also hands out a BackDispatcher for back presses.
 */
package unnamed;

public interface BackPressHost extends LifecycleHost {
    BackDispatcher getOnBackPressedDispatcher();
}
