/*
 * Hands downstream a two-slot CompositeDisposable before anything else, then builds a
 * DelayedSubscriber from downstream, delay, scheduler, that composite and source, and starts it.
 */
package unnamed;

public final class TimedObservable extends Observable {

    public final Scheduler scheduler;
    public final long delay;

   public TimedObservable(Source source, long delay, Scheduler scheduler) {
      super(source);
      this.scheduler = scheduler;
      this.delay = delay;
   }

    @Override
    public final void subscribeActual(CompletableObserver downstream) {
        CompositeDisposable conns = new CompositeDisposable(2);
        downstream.onSubscribe(conns);
        DelayedSubscriber subscriber = new DelayedSubscriber(downstream, delay, scheduler, conns, this.source);
        subscriber.start();
    }
}
