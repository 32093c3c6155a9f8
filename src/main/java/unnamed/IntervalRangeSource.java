/*
 * Emits values from start to end on a periodic timer, with one task per subscriber.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class IntervalRangeSource extends Source {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;
    public final long start;
    public final long end;

    public IntervalRangeSource(long start, long end, long initialDelay, long period, TimeUnit unit, TaskScheduler scheduler) {
        super();
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        IntervalRangeTask task = new IntervalRangeTask(observer, this.start, this.end);
        // The observer gets the task before anything is scheduled, so it can dispose before the
        // first tick.
        observer.onSubscribe(task);

        TaskScheduler scheduler = this.scheduler;
        // An InlineScheduler gets a fresh InlineWorker per subscription, while other schedulers
        // use direct periodic scheduling. Either way, the resulting handle is stored in the task
        // once through setOnce.
        if (scheduler instanceof InlineScheduler) {
            SchedulerWorker worker = new InlineWorker();
            DisposableSlots.setOnce(task, worker);
            worker.schedulePeriodically(task, this.initialDelay, this.period, this.unit);
        } else {
            DisposableSlots.setOnce(task, scheduler.schedulePeriodicallyDirect(task, this.initialDelay, this.period, this.unit));
        }
    }
}
