/*
 * Shows Compose content in a preview activity, reusing a ComposeView already at the top of the
 * content frame or creating a new one. Before a new view is attached, the activity is registered
 * on the decor view as lifecycle owner, view model store owner and saved state registry owner,
 * each only if no owner is already found. The new view is then set as the activity's content with
 * wrap-content size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.tooling.PreviewActivity;

import com.tiktok.R;

public abstract class PreviewContentSetter {

    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public static void setContent(PreviewActivity activity, ContentLambda content) {
        View firstChild = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);
        // Only the first child of the content frame is checked; a ComposeView elsewhere is not
        // reused.
        ComposeView preExisting = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;

        if (preExisting != null) {
            // A reused view only gets its parent context cleared and new content; the owner tags
            // are not touched on this path.
            preExisting.setParentCompositionContext(null);
            preExisting.setContent(content);
        } else {
            ComposeView root = new ComposeView(activity);
            root.setParentCompositionContext(null);
            root.setContent(content);

            // We need to attach the activity as the lifecycle owner to the decor view so it can find it.
            // Same for the view model store and saved state registry owners.
            View decorView = activity.getWindow().getDecorView();
            if (LifecycleViews.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, activity);
            }

            // Walk up the view tree looking for an existing view model store owner.
            ModelStoreOwner storeOwner = null;
            // Searches the decor view and then each parent that is a View, stopping at the first
            // tag holding a ModelStoreOwner or when a parent is not a View.
            View view = decorView;
            while (view != null) {
                Object tag = view.getTag(com.appharbr.sdk.R.id.view_tree_view_model_store_owner);
                ModelStoreOwner candidate = tag instanceof ModelStoreOwner ? (ModelStoreOwner) tag : null;
                if (candidate != null) {
                    storeOwner = candidate;
                    break;
                }
                ViewParent parent = ViewParents.getParent(view);
                view = parent instanceof View ? (View) parent : null;
            }
            // The activity is tagged only when no owner was found up the chain, so an existing
            // owner is kept.
            if (storeOwner == null) {
                decorView.setTag(com.appharbr.sdk.R.id.view_tree_view_model_store_owner, activity);
            }
            if (SavedStateViews.findSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(com.appharbr.sdk.R.id.view_tree_saved_state_registry_owner, activity);
            }
            // Runs after all owner tags are set, so the view can find them once attached.
            activity.setContentView(root, WRAP_CONTENT_PARAMS);
        }
    }
}
