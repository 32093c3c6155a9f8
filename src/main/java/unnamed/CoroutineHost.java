/*
 * Building the host stores the default dispatcher, passes a combined coroutine context to
 * ResultDispatcher.scope, creates a kind-0 RtspSessionHandler and creates an IndexedTask bound to
 * this host with index 6.
 */
package unnamed;

public final class CoroutineHost
    implements CoroutineOwner
{

    public CoroutineHost(final HostContext ctx, final PlayerInitializer initializePlayer)
    {
        this.dispatcher = HostDefaults.dispatcher;
        ResultDispatcher.scope(RootJob.job.plus(MainContext.element).plus(DispatcherKey.element).plus(new ContextElement(null)));
        this.session = new RtspSessionHandler((byte)0, 0);
        new IndexedTask(this, 6);
    }

    public final HostDispatcher dispatcher;
    public final RtspSessionHandler session;


}
