/*
 * Serves two unrelated callback roles, with both Object fields cast to whatever the invoked method
 * expects. As a CompletionCallback the fields are an event list and a tracking target, and a
 * failure is reported as an Error tracking event. As an OnCompleteListener they are a task
 * registry and a TaskCompletionSource, which is dropped from the registry's pending set once its
 * task completes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.bidmachine.TrackEventType;

import java.util.List;

public final class TrackingCallback2 implements CompletionCallback, OnCompleteListener {
   public final Object listHolder;
   public final Object trackingEvent;

   public TrackingCallback2(Object listHolder, Object trackingEvent) {
      this.listHolder = listHolder;
      this.trackingEvent = trackingEvent;
   }

   @Override
   public final void onFailure(Object result) {
      TrackingError error = (TrackingError)result;
      TrackingError reported = error;
      // A null failure is replaced by a generic error, so the reporter always gets an error
      // object.
      if(error == null) {
         reported = TrackingError.create("Failed to track URL");
      }

      io.bidmachine.n.e((List)this.listHolder, (TrackingTarget)this.trackingEvent, TrackEventType.Error.getActionValue(), reported);
   }

   @Override
   public final void onComplete(Task task) {
      TaskRegistry registry = (TaskRegistry)this.listHolder;
      TaskCompletionSource source = (TaskCompletionSource)this.trackingEvent;
      // Removal happens under the registry's lock, so it cannot interleave with other code that
      // synchronises on the same lock.
      synchronized(registry.lock) {
         registry.pendingSources.remove(source);
      }
   }

   @Override
   public final void onSuccess(Object result) {
      String value = (String)result;
   }
}
