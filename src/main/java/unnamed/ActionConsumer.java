/*
 * Holds a session, a flag and an integer selector set at construction; invoke reads the selector
 * and casts its argument to SessionListener, so any other argument type throws ClassCastException.
 */
package unnamed;

public final class ActionConsumer implements Consumer2 {
    public final int switching_field;
    public final AnalyticsSession target;
    public final boolean flag;

    public ActionConsumer(AnalyticsSession analyticsSession, boolean z, int i) {
        this.switching_field = i;
        this.target = analyticsSession;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        int selector = this.switching_field;
        SessionListener listener = (SessionListener) obj;
    }
}
