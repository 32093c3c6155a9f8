/*
 * Carries one boolean and an int kind and hands the boolean on: get picks one of two BidMachine
 * calls by kind, invoke picks a listener callback by kind, and accept ignores kind and always
 * calls the same target.
 */
package unnamed;

import com.maticoo.sdk.video.exo.A0;

import io.bidmachine.BidMachine;

public final class BooleanDispatcher implements Getter, Invoker, Consumer2, Notifier, yads.d03, com.maticoo.sdk.video.exo.util.q {
    public final int kind;
    public final boolean enabled;

    public BooleanDispatcher(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object obj) {
        final boolean z = this.enabled;
        com.maticoo.sdk.video.exo.x.a(z, (A0) obj);
    }

    @Override
    public final Object get() {
        // Kind 0 uses BidMachine.j and every other kind uses BidMachine.e.
        switch (this.kind) {
            case 0:
                return BidMachine.j(this.enabled);
            default:
                return BidMachine.e(this.enabled);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 2 to 6 cast obj to the listener type each one expects, so an obj of the wrong type
        // throws ClassCastException; any other kind passes obj to yads.ow1.a.
        switch (this.kind) {
            case 2:
                ((PlaybackListener) obj).onShuffleModeEnabledChanged(this.enabled);
                return;
            case 3:
                ((ExtendedPlaybackListener) obj).onShuffleModeEnabledChanged(this.enabled);
                return;
            case 4:
                ((PlaybackListener) obj).onSkipSilenceEnabledChanged(this.enabled);
                return;
            case 5:
                ((SkipSilenceListener) obj).onSkipSilenceEnabledChanged(this.enabled);
                return;
            case 6:
                ((ExtendedPlaybackListener) obj).onSkipSilenceEnabledChanged(this.enabled);
                return;
            default:
                final boolean z = this.enabled;
                yads.ow1.a(z, (yads.d24) obj);
                return;
        }
    }
}
