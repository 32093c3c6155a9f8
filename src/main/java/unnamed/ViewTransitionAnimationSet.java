/*
 * AnimationSet wrapper that keeps a child view in its container's transition until the wrapped
 * animation has ended. The constructor posts the wrapper to the container. While frames are being
 * drawn, run keeps reposting itself. Once getTransformation sees the animation end, it schedules
 * run, which calls endViewTransition and marks the transition ended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
   public final ViewGroup container;
   public final View target;
   public boolean finished;
   public boolean viewTransitionEnded;
   /**
    * Set by every getTransformation call and cleared by run; if no frame was drawn between two
    * runs, run ends the transition early.
    */
   public boolean repeatRequested = true;

   public ViewTransitionAnimationSet(Animation animation, ViewGroup container, View target) {
      // false means the added animation keeps its own interpolator.
      super(false);
      this.container = container;
      this.target = target;
      this.addAnimation(animation);
      container.post(this);
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation t) {
      this.repeatRequested = true;
      if (this.finished) {
         // After the end, returns true until endViewTransition has run, then false so drawing
         // stops.
         return this.viewTransitionEnded ^ true;
      } else {
         // A false result from super marks the end; finished is set and run is scheduled through
         // ViewRunnables.
         if (!super.getTransformation(currentTime, t)) {
            this.finished = true;
            ViewRunnables.schedule(this.container, this);
         }

         return true;
      }
   }

   @Override
   public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
      this.repeatRequested = true;
      if (this.finished) {
         return this.viewTransitionEnded ^ true;
      } else {
         if (!super.getTransformation(currentTime, outTransformation, scale)) {
            this.finished = true;
            ViewRunnables.schedule(this.container, this);
         }

         return true;
      }
   }

   @Override
   public final void run() {
      // Reposts only while frames keep arriving and the animation has not ended.
      if (!this.finished && this.repeatRequested) {
         this.repeatRequested = false;
         this.container.post(this);
      } else {
         this.container.endViewTransition(this.target);
         this.viewTransitionEnded = true;
      }
   }
}
