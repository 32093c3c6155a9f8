/*
 * Combines two flows into one through a transform. Mode 0 runs a ZipFlowBlock in a scoped
 * coroutine, and other modes run a CombineFlowBlock undispatched in the caller's context. Either
 * way, collect returns the suspension marker while work is pending and EmptyMarker.INSTANCE once
 * it has finished.
 */
package unnamed;

public final class CombinedFlow implements DataFlow {

    public final DataFlow first, second;
    public final FlowTransform transform;
    public final int mode;

    @Override
    public final Object collect(DataCollector flowCollector, Continuation2 continuation) {
        switch (mode) {
            case 0 -> {
                final Object result = Coroutines.runScoped(
                        new ZipFlowBlock(first, second, flowCollector, (SuspendTransform) transform, null),
                        continuation);
                return (result == CoroutineState.COROUTINE_SUSPENDED) ? result : EmptyMarker.INSTANCE;
            }
            default -> {
                final DataFlow[] flows = new DataFlow[]{this.first, second};
                // The transform is wrapped in a TransformAdapter for CombineFlowBlock. Mode 0
                // instead casts it to SuspendTransform, so a transform of another type fails there
                // with ClassCastException.
                final TransformAdapter adapter = new TransformAdapter(this.transform, null, 1);
                final CombineFlowBlock block = new CombineFlowBlock(flows, adapter, flowCollector, null);
                // The coroutine takes the caller's continuation and context and is passed to
                // startUndispatched as both receiver and completion.
                final CollectorCoroutine coroutine = new CollectorCoroutine(continuation, continuation.getContext());
                Object result = CoroutineStarter.startUndispatched(coroutine, coroutine, block);
                if (result != CoroutineState.COROUTINE_SUSPENDED) {
                    result = EmptyMarker.INSTANCE;
                }
                return (result == CoroutineState.COROUTINE_SUSPENDED) ? result : EmptyMarker.INSTANCE;
            }
        }
    }


    public CombinedFlow(final DataFlow first, DataFlow second, final FlowTransform transform, int mode) {
        super();
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.transform = transform;
    }
}
