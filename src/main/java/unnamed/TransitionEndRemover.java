/*
 * Listener that, when a transition ends, removes it from the list kept for the scene's container
 * in the running-transitions map. It then unregisters itself, so it acts only once.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionEndRemover extends TransitionListener {
   public final SceneHolder sceneRoot;
   public final TransitionsMap runningTransitions;

   public TransitionEndRemover(SceneHolder sceneRoot, TransitionsMap runningTransitions) {
      this.sceneRoot = sceneRoot;
      this.runningTransitions = runningTransitions;
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      ViewGroup container = this.sceneRoot.container;
      // The map value must be an ArrayList; a missing entry gives null, and remove then throws
      // NullPointerException.
      Object transitions = this.runningTransitions.get(container);
      ((ArrayList)transitions).remove(transition);
      transition.removeListener(this);
   }
}
