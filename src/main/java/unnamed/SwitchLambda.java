/*
 * A two-argument Kotlin function whose action is fixed by switchId at construction. Each case
 * casts the receiver and both arguments to the types it expects and always returns
 * EmptyMarker.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

public final class SwitchLambda extends BaseLambda implements Function2 {
    public final int switchId;
    public final Object receiver;

    // The index argument is ignored; this overload always runs case 3.
    public SwitchLambda(ContentBlock block, int switchId) {
        super(2);
        this.switchId = 3;
        this.receiver = block;
    }

    public SwitchLambda(Object receiver, int switchId) {
        super(2);
        this.switchId = switchId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EmptyMarker result = EmptyMarker.INSTANCE;
        switch (switchId) {
            case 0: {
                ChainState state = (ChainState) p1;
                int types = ((Number) p2).intValue();
                // Bit 0 of the flags goes first. The second argument is false only when the low
                // two bits equal 2, so 2 gives (0, false) and 3 gives (1, true).
                boolean canAdvance = state.canAdvance(types & 1, !((types & 3) == 2));
                ContentRenderer delegate = (ContentRenderer) receiver;
                if (canAdvance) {
                    delegate.render(state, 0);
                } else {
                    state.fail();
                }
                return result;
            }
            case 1: {
                int types = ((Number) p1).intValue();
                DropPayload dropPayload = (DropPayload) p2;
                DropHandler self = (DropHandler) receiver;
                self.handleDrop(types, dropPayload);
                return result;
            }
            case 2: {
                String jsonResult = (String) p1;
                Integer ref = (Integer) p2;
                List mData = (List) receiver;
                Runnable myTask = new SwitchRunnable(18, ref, mData);
                try {
                    // Any exception while getting the executor or submitting the task is dropped,
                    // so the task may not run and the caller is not told.
                    com.facebook.s.c().execute(myTask);
                } catch (Exception ignore) {
                    // swallow
                }
                return result;
            }
            case 3: {
                ChainState state = (ChainState) p1;
                ((Number) p2).intValue();
                ContentBlock delegate = (ContentBlock) receiver;
                // The flag passed is always derived from 1, whatever the second argument holds.
                delegate.render(state, ComposeFlags.updateChangedFlags(1));
                return result;
            }
            default: {
                PendingTask lifecycleOwner = (PendingTask) p1;
                TaskResult event = (TaskResult) p2;
                // Throws NullPointerException if the finished task is null. A null result is
                // allowed but not recorded.
                lifecycleOwner.getClass();
                TaskTracker self = (TaskTracker) receiver;
                CopyOnWriteArrayList strongMap = self.results;
                if (event != null) {
                    strongMap.add(event);
                }
                CopyOnWriteArrayList weakSet = self.pending;
                weakSet.remove(lifecycleOwner);
                // onComplete receives every collected result once no task is pending, unless the
                // tracker has been cancelled.
                if (weakSet.isEmpty() && !self.cancelled.get()) {
                    self.onComplete.invoke(strongMap);
                }
                return result;
            }
        }
    }
}
