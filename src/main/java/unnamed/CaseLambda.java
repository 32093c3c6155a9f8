/*
 * Runs one of many small, unrelated deferred actions behind a single ProviderFunction. The
 * constructor stores an integer selector and two untyped operands. invoke switches on the
 * selector, casts subject and payload to the types that branch needs, and then does one of two
 * things: it returns a value (a log string, a file, a parsed result, a delegated lookup), or it
 * mutates an operand and returns UnitValue.INSTANCE. Branches share no state beyond the three
 * final fields. Any throwable leaves invoke unchanged through rethrow.
 */
package unnamed;

import ads_mobile_sdk.hh3;

import android.app.Application;
import android.graphics.PointF;
import android.location.Location;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.AdvertisingDataManager$AdvertisingData;
import io.bidmachine.DeviceInfo;
import io.bidmachine.TargetingParams;
import io.bidmachine.protobuf.sdk.Device;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.TimeoutCancellationException;

public final class CaseLambda extends Lambda implements ProviderFunction {

    /**
     * Selects the branch of invoke. Values 0 to 23 have their own case, and every other value,
     * negatives included, falls to the default geo branch.
     */
    public final int kind;
    /**
     * First operand, whose expected type depends on kind. A mismatched type surfaces as
     * ClassCastException from invoke.
     */
    public final Object subject;
    /**
     * Second operand, cast per branch like subject. In some branches it is the builder being
     * filled, and in others a value that is only read.
     */
    public final Object payload;

    public CaseLambda(final int kind, final Object subject, final Object payload) {
        super(0);
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    // Builds a log line from the host action's value followed by the collected
                    // item as rendered by EnumUtils.describe.
                    return ((CollectionHost)this.subject).action.getActionValue() + ". Collected cache params: " + EnumUtils.describe((CollectedItem)this.payload);
                case 1:
                    // Delegates to InputEventHandler and returns its result unchanged.
                    return InputEventHandler.handleKeyEvent((InputEventHandler)this.subject, (KeyEvent)this.payload);
                case 2:
                    return InputEventHandler.handleMotionEvent((InputEventHandler)this.subject, (MotionEvent)this.payload);
                case 3: {
                    // The builder gets an ifv only when the value read from m_2.b is non-null and
                    // TextChecks.isBlank returns false. Otherwise the builder is left as it was.
                    final String ifv = (String)((io.bidmachine.o)this.subject).m_2.b;
                    if (ifv != null) {
                        final Device.Builder builder = (Device.Builder)this.payload;
                        if (!TextChecks.isBlank(ifv)) {
                            builder.setIfv(ifv);
                        }
                        new ArrayList<>();
                    }
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    final Context.Device.Builder builder = (Context.Device.Builder)this.subject;
                    // The advertising id is fetched from the context on each call. The
                    // limit-ad-tracking flag comes from the cached
                    // AdvertisingIdProvider.advertisingData and is false when that is null.
                    builder.setIfa(AdvertisingIdProvider.getAdvertisingId((android.content.Context)this.payload));
                    final AdvertisingDataManager$AdvertisingData d = AdvertisingIdProvider.advertisingData;
                    builder.setLmt(d != null && d.isLimitAdTrackingEnabled());
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    final Context.Device.Builder builder = (Context.Device.Builder)this.payload;
                    final DeviceInfo deviceInfo = (DeviceInfo)this.subject;
                    // Mobile code and carrier are each copied only if non-null and not blank per
                    // TextChecks, so an absent value leaves the builder's existing field
                    // untouched.
                    final String phoneMCCMNC = deviceInfo.getPhoneMCCMNC();
                    if (phoneMCCMNC != null) {
                        if (!TextChecks.isBlank(phoneMCCMNC)) {
                            builder.setMccmnc(phoneMCCMNC);
                        }
                        new ArrayList<>();
                    }
                    final String phoneCarrier = deviceInfo.getPhoneCarrier();
                    if (phoneCarrier != null) {
                        if (!TextChecks.isBlank(phoneCarrier)) {
                            builder.setCarrier(phoneCarrier);
                        }
                        new ArrayList<>();
                    }
                    return UnitValue.INSTANCE;
                }
                case 6:
                    // Example: error message "timeout" and payload "clip.mp4" give "Download
                    // failed (timeout): clip.mp4".
                    return "Download failed (" + ((DownloadFailure)this.subject).error.getMessage() + "): " + (String)this.payload;
                case 7:
                    ((ValueRef)this.subject).value = ((ConfigurationSource)this.payload).createConfiguration();
                    return UnitValue.INSTANCE;
                case 8:
                    ((NodeVisitor)this.subject).visit((ChainNode)this.payload);
                    return UnitValue.INSTANCE;
                case 9: {
                    final AdFrameHolder chain = ((TreeNode)this.subject).nodeChain;
                    final ValueRef configRef = (ValueRef)this.payload;
                    // When bit 0x8 is clear in the tail node's aggregateKindSet, no node is
                    // visited at all.
                    if ((((ChainNode)chain.tail).aggregateKindSet & 0x8) != 0x0) {
                        // Walks the chain from head through child links, starting a depth-first
                        // search at each node whose own kindSet has bit 0x8.
                        for (ChainNode node = (HeadNode)chain.head; node != null; node = node.child) {
                            if ((node.kindSet & 0x8) != 0x0) {
                                ChainNode current = node;
                                // The stack is allocated only when a delegating node has two or
                                // more matching delegates, so the single-delegate path allocates
                                // nothing.
                                NodeVector stack = null;
                                while (current != null) {
                                    if (current instanceof ConfigNode) {
                                        final ConfigNode configNode = (ConfigNode)current;
                                        // mergeDescendants is set before applyConfig runs, so
                                        // applyConfig already sees the flag.
                                        if (configNode.shouldMergeDescendants()) {
                                            ((PropertyConfig)configRef.value).mergeDescendants = true;
                                        }
                                        configNode.applyConfig((PropertyConfig)configRef.value);
                                    }
                                    else if ((current.kindSet & 0x8) != 0x0 && current instanceof DelegatingChainNode) {
                                        // Counts delegates with bit 0x8. Example: with delegates A
                                        // (bit set), B (clear) and C (set), A first becomes
                                        // current. On C, both A and C are pushed and current is
                                        // cleared, leaving matches at 2.
                                        int matches = 0;
                                        for (ChainNode delegate = ((DelegatingChainNode)current).delegate; delegate != null; delegate = delegate.sibling) {
                                            if ((delegate.kindSet & 0x8) != 0x0) {
                                                if (++matches == 1) {
                                                    current = delegate;
                                                }
                                                else {
                                                    if (stack == null) {
                                                        stack = new NodeVector(new ChainNode[16]);
                                                    }
                                                    if (current != null) {
                                                        stack.add(current);
                                                        current = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        // Exactly one match descends straight into that delegate
                                        // without touching the stack.
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    // Reached for plain nodes, ConfigNodes and delegating nodes
                                    // with zero or several matches. The next node comes from the
                                    // stack, and the walk ends once current is null.
                                    current = NodeVectors.pop(stack);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    final PassDelegate delegate = (PassDelegate)this.subject;
                    final NodeLayoutState layoutState = delegate.layoutState;
                    // Restarts place-order numbering for this node's children before placement.
                    layoutState.nextChildPlaceOrder = 0;
                    final NodeVector firstChildren = layoutState.node.getChildrenVector();
                    final Object[] firstItems = firstChildren.items;
                    final int firstSize = firstChildren.size;
                    // First pass: saves each child's place order and resets it to
                    // Integer.MAX_VALUE. Children whose usage is InLayoutBlock are reset to
                    // NotUsed.
                    for (int index = 0; index < firstSize; ++index) {
                        final PassDelegate child = ((TreeNode)firstItems[index]).layoutDelegate.measureDelegate;
                        // getClass() throws NullPointerException for a null delegate before any of
                        // its fields are touched.
                        child.getClass();
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        if (child.usage == UsageKind.InLayoutBlock) {
                            child.usage = UsageKind.NotUsed;
                        }
                    }
                    final TreeNode node = layoutState.node;
                    final NodeVector secondChildren = node.getChildrenVector();
                    final Object[] secondItems = secondChildren.items;
                    final int secondSize = secondChildren.size;
                    // Second pass resets alignmentLines.used to false on every child before
                    // placement.
                    for (int index = 0; index < secondSize; ++index) {
                        final PassDelegate child = ((TreeNode)secondItems[index]).layoutDelegate.measureDelegate;
                        child.getClass();
                        child.alignmentLines.used = false;
                    }
                    // With a lookahead present, children's lookahead states take the parent's
                    // placingForAlignment value while the payload coordinator places children.
                    // They are reset to false afterwards.
                    final LookaheadState lookahead = delegate.getCoordinator().lookahead;
                    if (lookahead != null) {
                        final boolean placingForAlignment = lookahead.placingForAlignment;
                        final Collection children = node.getChildren();
                        final int size = children.size();
                        for (int index = 0; index < size; ++index) {
                            final LookaheadState childLookahead = ((InnerCoordinator)((TreeNode)((NodeList)children).get(index)).nodeChain.innerCoordinator).getLookahead();
                            if (childLookahead != null) {
                                childLookahead.placingForAlignment = placingForAlignment;
                            }
                        }
                    }
                    ((Coordinator)this.payload).getMeasureResult().placeChildren();
                    // Lookahead is read again instead of reusing the earlier value, so the reset
                    // follows the coordinator's state after placement.
                    if (delegate.getCoordinator().lookahead != null) {
                        final Collection children = node.getChildren();
                        final int size = children.size();
                        for (int index = 0; index < size; ++index) {
                            final LookaheadState childLookahead = ((InnerCoordinator)((TreeNode)((NodeList)children).get(index)).nodeChain.innerCoordinator).getLookahead();
                            if (childLookahead != null) {
                                childLookahead.placingForAlignment = false;
                            }
                        }
                    }
                    final NodeVector thirdChildren = node.getChildrenVector();
                    final Object[] thirdItems = thirdChildren.items;
                    final int thirdSize = thirdChildren.size;
                    // Third pass: a child whose placeOrder is still Integer.MAX_VALUE got none
                    // during placement. If its previous order differed (say 2), its subtree is
                    // marked not placed. A child that was unplaced in both passes (MAX_VALUE
                    // twice) is skipped.
                    for (int index = 0; index < thirdSize; ++index) {
                        final PassDelegate child = ((TreeNode)thirdItems[index]).layoutDelegate.measureDelegate;
                        child.getClass();
                        final int previousPlaceOrder = child.previousPlaceOrder;
                        final int placeOrder = child.placeOrder;
                        if (previousPlaceOrder != placeOrder && placeOrder == Integer.MAX_VALUE) {
                            child.markSubtreeNotPlaced(true);
                        }
                    }
                    final NodeVector fourthChildren = node.getChildrenVector();
                    final Object[] fourthItems = fourthChildren.items;
                    final int fourthSize = fourthChildren.size;
                    // Fourth pass saves this pass's used flag into previouslyUsed on every child.
                    for (int index = 0; index < fourthSize; ++index) {
                        final PassDelegate child = ((TreeNode)fourthItems[index]).layoutDelegate.measureDelegate;
                        child.getClass();
                        final AlignmentLinesState lines = child.alignmentLines;
                        lines.previouslyUsed = lines.used;
                    }
                    return UnitValue.INSTANCE;
                }
                case 11:
                    // Example: file clip.mp4 and holder H give "Hold media file clip.mp4, holder:
                    // H", with the holder rendered through string concatenation.
                    return "Hold media file " + ((File)this.subject).getName() + ", holder: " + this.payload;
                case 12: {
                    // Example: a normalized point (0.5, 0.25) yields "SimulateClick:
                    // distribution=<distribution>, normalized=(0.5, " before StringBuilders.finish
                    // receives y and the closing parenthesis.
                    final StringBuilder sb = new StringBuilder("SimulateClick: distribution=");
                    sb.append((ClickDistribution)this.subject);
                    sb.append(", normalized=(");
                    final PointF pointF = (PointF)this.payload;
                    sb.append(pointF.x);
                    sb.append(", ");
                    return StringBuilders.finish(sb, pointF.y, ')');
                }
                case 13: {
                    final ConsoleMessage consoleMessage = (ConsoleMessage)this.payload;
                    final String sourceId = (String)this.subject;
                    final String suffix = (sourceId == null || sourceId.length() == 0) ? "" : (" at " + sourceId);
                    return consoleMessage.message() + suffix + ":" + consoleMessage.lineNumber();
                }
                case 14: {
                    final android.content.Context context = (android.content.Context)this.subject;
                    final StringBuilder sb2 = new StringBuilder();
                    // The file name is the spec name plus ".preferences_pb", so "settings" becomes
                    // "settings.preferences_pb", resolved against the context by
                    // DataStoreFiles.fileFor. getClass() rejects a null name first.
                    final String name = ((DataStoreSpec)this.payload).name;
                    name.getClass();
                    sb2.append(name);
                    sb2.append(".");
                    sb2.append("preferences_pb");
                    return DataStoreFiles.fileFor(context, sb2.toString());
                }
                case 15:
                    // True when the request's ad format number, as a decimal string, is contained
                    // in the list qr0.a returns. That call receives the list ["2", "8"] and the
                    // key "gad:scar_gks:enabled_list".
                    return ((List)((ads_mobile_sdk.qr0)this.subject).a(CollectionUtils.listOf(new String[] { "2", "8" }), "gad:scar_gks:enabled_list", ads_mobile_sdk.fo.a$15)).contains(String.valueOf(ProtoEnums.getNumber(((SignalRequest)this.payload).adFormat)));
                case 16:
                    return ((ads_mobile_sdk.nm2)this.subject).getClickSignals((String)this.payload);
                case 17: {
                    final ads_mobile_sdk.fw0 cui_NAME_ADREQUEST_PARSERESPONSE = ads_mobile_sdk.fw0.CUI_NAME_ADREQUEST_PARSERESPONSE;
                    final EmptyValue emptyValue = EmptyValue.INSTANCE;
                    final JsonObjectNode response = (JsonObjectNode)this.subject;
                    final ParseContext ctx = (ParseContext)this.payload;
                    // The span opened here is ended on both paths: success calls close after
                    // parsing, and failure goes through Closeables.closeFinally with the thrown
                    // error.
                    final ads_mobile_sdk.rg3 span = hh3.a(cui_NAME_ADREQUEST_PARSERESPONSE, emptyValue, true);
                    ads_mobile_sdk.j13 result;
                    try {
                        final JsonArrayNode responses = response.getArray("responses");
                        JsonObjectNode firstResponse;
                        // An empty responses array leaves firstResponse null. That yields no ad
                        // configs and a common config parsed from null.
                        if (!responses.elements.isEmpty()) {
                            firstResponse = responses.get(0).asObject();
                        }
                        else {
                            firstResponse = null;
                        }
                        JsonArrayNode adConfigNodes;
                        if (firstResponse != null) {
                            adConfigNodes = firstResponse.getArray("ad_configs");
                        }
                        else {
                            adConfigNodes = null;
                        }
                        final ArrayList adConfigs = new ArrayList<>();
                        if (adConfigNodes != null) {
                            final ArrayList elements = adConfigNodes.elements;
                            final int size = elements.size();
                            int index = 0;
                            int position = 0;
                            while (position < size) {
                                final Object element = elements.get(position);
                                position++;
                                // index counts every element, not only parsed ones, so an element
                                // whose parse returns null still uses up its position. With three
                                // elements where the second fails, the kept configs were parsed
                                // with indices 0 and 2.
                                final int nextIndex = index + 1;
                                // index can be negative only after int wraparound, which is
                                // reported through CollectionUtils.throwIndexOverflow. The throw
                                // null keeps the branch from falling through.
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                final JsonNode configNode = (JsonNode)element;
                                configNode.getClass();
                                final List defaultConfigs = ads_mobile_sdk.a2.D0;
                                final ads_mobile_sdk.a2 adConfig = AdConfigParser.parse(configNode.asObject(), index, ctx);
                                if (adConfig != null) {
                                    adConfigs.add(adConfig);
                                }
                                index = nextIndex;
                            }
                        }
                        final ads_mobile_sdk.xv common = CommonConfigParser.parse(firstResponse != null ? firstResponse.getObject("common") : null);
                        // Actions come from the top-level response, not from the first entry of
                        // responses. When get returns null, the actions list stays empty.
                        final JsonNode actionsNode = response.get("actions");
                        JsonArrayNode actionNodes;
                        if (actionsNode != null) {
                            actionNodes = actionsNode.asArray();
                        }
                        else {
                            actionNodes = null;
                        }
                        final ArrayList actions = new ArrayList<>();
                        if (actionNodes != null) {
                            final ArrayList elements = actionNodes.elements;
                            final int size = elements.size();
                            int actionIndex = 0;
                            int position = 0;
                            while (position < size) {
                                final Object element = elements.get(position);
                                position++;
                                final int nextIndex = actionIndex + 1;
                                if (actionIndex < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                final JsonNode actionNode = (JsonNode)element;
                                actionNode.getClass();
                                final ads_mobile_sdk.h13 action = ActionParser.parse(actionNode.asObject());
                                if (action != null) {
                                    actions.add(action);
                                }
                                actionIndex = nextIndex;
                            }
                        }
                        result = new ads_mobile_sdk.j13(adConfigs, common, actions);
                    }
                    catch (Throwable e) {
                        try {
                            // Both span calls see the error, but span.a is skipped for
                            // PassthroughException, which is rethrown unchanged.
                            span.b(e);
                            if (e instanceof PassthroughException) {
                                throw e;
                            }
                            span.a(e);
                            // TimeoutCancellationException is tested before CancellationException
                            // because it is a subclass. Reversing the checks would wrap timeouts
                            // in ou0 instead of uw0.
                            if (e instanceof TimeoutCancellationException) {
                                throw new ads_mobile_sdk.uw0((TimeoutCancellationException)e);
                            }
                            if (e instanceof CancellationException) {
                                throw new ads_mobile_sdk.ou0((CancellationException)e);
                            }
                            // mv0 errors propagate unchanged; any other throwable is wrapped in
                            // tu0.
                            if (e instanceof ads_mobile_sdk.mv0) {
                                throw e;
                            }
                            throw new ads_mobile_sdk.tu0(e);
                        }
                        catch (Throwable failure) {
                            try {
                                throw failure;
                            }
                            finally {
                                Closeables.closeFinally(span, failure);
                            }
                        }
                    }
                    span.close();
                    return result;
                }
                case 18: {
                    final ads_mobile_sdk.gj1 manager = (ads_mobile_sdk.gj1)this.subject;
                    final ReleaseListener listener = (ReleaseListener)this.payload;
                    // Calls a() on every q6 stored in manager.e. It then schedules
                    // DelayedReleaseTask, built from the manager, the listener and a new Timer, to
                    // run once after 1000 ms on that timer.
                    for (ads_mobile_sdk.q6 tracker : (Collection<ads_mobile_sdk.q6>)manager.e.values()) {
                        tracker.a();
                    }
                    final Timer timer = new Timer();
                    timer.schedule(new DelayedReleaseTask(manager, listener, timer), 1000L);
                    return UnitValue.INSTANCE;
                }
                case 19:
                    ((ads_mobile_sdk.q6)this.subject).a((View)this.payload);
                    return UnitValue.INSTANCE;
                case 20: {
                    final ads_mobile_sdk.ob1 environment = SdkEnvironment.current;
                    final Application application = (Application)this.payload;
                    // application fills the first two constructor arguments. The subject context
                    // is passed only inside a WeakReference.
                    return new ads_mobile_sdk.sb0(application, application, new WeakReference<>((android.content.Context)this.subject));
                }
                case 21:
                    ((EventCallback)this.subject).invoke((EventPayload)this.payload);
                    return UnitValue.INSTANCE;
                case 22: {
                    final ServiceHolder holder = (ServiceHolder)this.subject;
                    final ActionSink sink = (ActionSink)this.payload;
                    // Arguments are evaluated left to right, so Objects.requireNonNull throws
                    // NullPointerException for a null holder.config before the lazy dependency is
                    // resolved by getValue.
                    return new CompositeService(holder.owner, Objects.requireNonNull(holder.config), (ServiceDependency)holder.lazyDependency.getValue(), sink);
                }
                case 23: {
                    // A null location leaves the builder untouched. Otherwise latitude and
                    // longitude are narrowed to float and accuracy is truncated to int, so 12.9
                    // becomes 12.
                    final Location location = (Location)((LocationSupplier)this.subject).invoke();
                    if (location != null) {
                        final Context.Geo.Builder geoBuilder = (Context.Geo.Builder)this.payload;
                        geoBuilder.setLat((float)location.getLatitude());
                        geoBuilder.setLon((float)location.getLongitude());
                        geoBuilder.setAccur((int)location.getAccuracy());
                        geoBuilder.setLastfix(location.getTime());
                    }
                    return UnitValue.INSTANCE;
                }
                // Handles every kind not matched above. City and zip are set only when non-null.
                // Coordinates come from the targeting data's device location, without accuracy or
                // fix time, unlike case 23.
                default: {
                    final Context.Geo.Builder geoBuilder2 = (Context.Geo.Builder)this.payload;
                    final TargetingParams.Data data = (TargetingParams.Data)this.subject;
                    final String city = data.getCity();
                    if (city != null) {
                        geoBuilder2.getClass();
                        geoBuilder2.setCity(city);
                    }
                    final String zip = data.getZip();
                    if (zip != null) {
                        geoBuilder2.getClass();
                        geoBuilder2.setZip(zip);
                    }
                    final Location deviceLocation = data.getDeviceLocation();
                    if (deviceLocation != null) {
                        geoBuilder2.setLat((float)deviceLocation.getLatitude());
                        geoBuilder2.setLon((float)deviceLocation.getLongitude());
                    }
                    return UnitValue.INSTANCE;
                }
            }
        }
        catch (Throwable undeclared) {
            // Every throwable, including ClassCastException from a mismatched operand, leaves
            // unwrapped. rethrow never returns, so this throw only satisfies Java's rule that the
            // method end in a return or throw.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
