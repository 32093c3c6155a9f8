/*
 * Forwards onNext, onError and onComplete to a target chosen by branch: an an2 in branch 0, an
 * EventSink in branch 1, and an md5 otherwise. In onSubscribe, branch 0 keeps the incoming tv1 in
 * state and registers itself with the target. Other branches place the tv1 into the ResourceSlot
 * or AtomicReference held in state. cancel disposes whatever tv1 state holds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingSubscriber implements md5, hb7 {
    public final int branch;
    public final Object target;
    public Object state;

    public ForwardingSubscriber(an2 target) {
        this.branch = 0;
        this.target = target;
    }

    public ForwardingSubscriber(md5 target, AtomicReference reference, int branch) {
        this.branch = branch;
        this.target = target;
        this.state = reference;
    }

    /**
     * Demand is ignored; items pass through as they arrive.
     */
    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
        final tv1 disposable = (tv1) state;
        disposable.dispose();
    }

    @Override
    public final void onNext(Object value) {
        int branch = this.branch;
        Object target = this.target;
        switch (branch) {
            case 0 -> ((an2) target).onNext(value);
            case 1 -> ((EventSink) target).onNext(value);
            default -> ((md5) target).onNext(value);
        }
    }

    @Override
    public final void onError(Throwable error) {
        int branch = this.branch;
        Object target = this.target;
        switch (branch) {
            case 0 -> ((an2) target).onError(error);
            case 1 -> ((EventSink) target).onError(error);
            default -> ((md5) target).onError(error);
        }
    }

    @Override
    public final void onComplete() {
        int branch = this.branch;
        Object target = this.target;
        switch (branch) {
            case 0 -> ((an2) target).onComplete();
            case 1 -> ((EventSink) target).onComplete();
            default -> ((md5) target).onComplete();
        }
    }

    @Override
    public final void onSubscribe(tv1 disposable) {
        switch (branch) {
            // state is assigned before target.b(this) runs, so any cancel reaching this object
            // from then on finds the disposable.
            case 0 -> { state = disposable; ((an2) target).b(this); }
            case 1 -> ResourceSlots.setInSlot((ResourceSlot) state, disposable);
            default -> ResourceSlots.setInReference((AtomicReference) state, disposable);
        }
    }
}
