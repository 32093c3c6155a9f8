/*
 * Bundles an index, two captured objects and a type code into one callback that serves several
 * listener interfaces. a_5 and invoke switch on type, cast the captured objects and the incoming
 * argument, and forward them with the index to a fixed target. execute ignores type and schedules
 * a continuation at the next index. The two constructors take the same values in different orders,
 * so callers must match their argument order to the constructor they use.
 */
package unnamed;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.B0;

public final class SwitchDispatcher implements com.maticoo.sdk.video.exo.util.q, Consumer2, Notifier, Invoker, FocusListener, yads.d03 {
    /**
     * Selects the branch in a_5 and invoke; execute does not read it.
     */
    public final int type;
    public final int index;
    public final Object first;
    public final Object second;

    public SwitchDispatcher(int index, Object first, Object second, int type) {
        this.type = type;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 0 passes index first to A.a; any other type passes it third to e.a, with the captured
     * objects cast to that call's types.
     */
    @Override
    public void a_5(Object event) {
        int i = type;
        int mTimelineChangeReason = index;
        Object mSeekProcessed = second;
        Object mSeekParameters = first;
        switch (i) {
            case 0:
                A.a(mTimelineChangeReason,
                        (B0) mSeekParameters,
                        (B0) mSeekProcessed,
                        (A0) event);
                break;
            default:
                com.maticoo.sdk.video.exo.analytics.e.a((com.maticoo.sdk.video.exo.analytics.a) mSeekParameters,
                        (com.maticoo.sdk.video.exo.h0) mSeekProcessed,
                        mTimelineChangeReason,
                        (com.maticoo.sdk.video.exo.analytics.c) event);
        }

    }

    /**
     * Treats first as an SqlHolder and second as a DeliveryContext, and asks the holder's
     * scheduler to run the continuation at index + 1 with false; the result is always null.
     */
    @Override
    public Object execute() {
        SqlHolder transactionOperator = (SqlHolder) this.first;
        DeliveryContext continuation = (DeliveryContext) this.second;
        ((GradientSpec) transactionOperator.scheduler).schedule(continuation, this.index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object p0) {
        int i = type;
        Object listener = second;
        Object newPosition = first;
        int i3 = index;
        switch (i) {
            // Type 1 only casts the argument and makes no call.
            case 1:
                PlaybackAnalytics analytics = (PlaybackAnalytics) p0;
                break;
            // Types 2 and 3 each notify their listener twice, first with the reason alone and then
            // with the old position, the new position and the reason.
            case 2: {
                PlayerPosition oldPosition = (PlayerPosition) newPosition;
                PlayerPosition playerInfo = (PlayerPosition) listener;
                ExtendedPlaybackListener playerEventListener = (ExtendedPlaybackListener) p0;
                playerEventListener.onPositionDiscontinuity(i3);
                playerEventListener.onPositionDiscontinuity(oldPosition, playerInfo, i3);
                break;
            }

            case 3: {
                StreamPosition oldPosition = (StreamPosition) newPosition;
                StreamPosition newPosition2 = (StreamPosition) listener;
                SkipSilenceListener switchListener = (SkipSilenceListener) p0;
                switchListener.onPositionDiscontinuity(i3);
                switchListener.onPositionDiscontinuity(oldPosition, newPosition2, i3);
                break;
            }

            // Type 4 makes a single call that carries both positions and the reason.
            case 4: {
                TrackPosition positionListener = (TrackPosition) newPosition;
                TrackPosition timerListener = (TrackPosition) listener;
                ((PlaybackListener) p0).onPositionChanged(positionListener, timerListener, i3);
                break;
            }

            case 7: {
                yads.ge target = (yads.ge) newPosition;
                yads.e73 message = (yads.e73) listener;
                yads.nh0.a(target, message, i3, (yads.ie) p0);
                break;
            }

            // Every type other than 1, 2, 3, 4 and 7 lands here, so for those types the captured
            // objects must be e24 instances.
            default: {
                yads.e24 playerDataListener = (yads.e24) newPosition;
                yads.e24 switchDataListener = (yads.e24) listener;
                yads.rw1.a(i3, playerDataListener, switchDataListener, (yads.d24) p0);
            }
        }
    }


    /**
     * Sets the same fields as the other constructor, but takes the objects before the index; the
     * type stays last in both.
     */
    public SwitchDispatcher(Object settings, Object updates, int notifier, int n) {
        type = n;
        first = settings;
        second = updates;
        index = notifier;
    }
}
