/*
 * Holds a deferred two-operand call: the constructor stores a selector and two operands, and
 * invoke switches on the selector to run one branch with the operands cast to that branch's types.
 * Most branches forward both operands to a static method and return its result. A few run inline:
 * searching a slot store for an anchor, building a map of alternative JSON names, walking the
 * occupied entries of a hash table, running a regex find, and logging an auth-error event. If the
 * operands don't match the types the selector expects, the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragment;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.ironsource.isb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlinx.serialization.json.internal.JsonException;

import p.haeg.w.fj$a;
import p.haeg.w.ij$a;

import player.TracksPlayerFragment;

public final class DispatchTask implements ProviderFunction {
    /**
     * First operand; its type depends on selector, and branch 12 doesn't use it.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Picks the branch of invoke; 0 to 28 each have their own case, and any other value, negative
     * or above 28, runs the default branch.
     */
    public final int selector;

    public DispatchTask(int selector, Object firstArg, Object secondArg) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // unnamed.ProviderFunction
    public final Object invoke() {
        // Stays null unless branch 0 finds the operand in the slot store.
        Position position = null;
        // Returned by branches that act only through side effects.
        EmptyMarker emptyMarker = EmptyMarker.EMPTY_MARKER;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.selector) {
            case 0: {
                // Branch 0 looks for the second operand in the chain's slot store, matching by
                // identity either a group key, a slot value, or the key held in a KeyValue. It
                // returns EMPTY_VALUE when data isn't being collected or when nothing matches.
                ChainState chainState = ((StateHolder) first).chainState;
                SlotStore slotStore = chainState.slotStore;
                boolean collecting = chainState.collectingData;
                Object result = EmptyValue.EMPTY_VALUE;
                if (collecting) {
                    SlotStoreReader reader = slotStore.openReader();
                    int group = 0;
                    try {
                        int nextGroup;
                        search:
                        for (; group < slotStore.groupsSize; group = nextGroup) {
                            groupKeyCheck:
                            {
                                // A matching group key takes precedence over the group's own
                                // slots: the position gets a null slot, and the unlabeled break
                                // ends the group loop.
                                if (reader.hasGroupKey(group)) {
                                    Object groupKey = reader.groupKey(group);
                                    if (groupKey != second) {
                                        Object key = groupKey instanceof KeyValue ? ((KeyValue) groupKey).key : null;
                                        if (key != second) {
                                            break groupKeyCheck;
                                        }
                                    }
                                    position = new Position(group, (Integer) null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            // Each group takes five ints in groups, and the fifth is read as where
                            // its slots start. For group 2 the end comes from groups[19], which
                            // belongs to group 3, and the last group ends at slotsSize.
                            int slotStart = GroupIndex.slotStart(group, groups);
                            nextGroup = group + 1;
                            // the slots of a group end where the slots of the next group begin
                            int slotCount = (nextGroup < reader.groupsSize ? groups[(nextGroup * 5) + 4] : reader.slotsSize) - slotStart;
                            int slot = 0;
                            while (slot < slotCount) {
                                Object value = reader.slotAt(group, slot);
                                if (value != second) {
                                    Object key = value instanceof KeyValue ? ((KeyValue) value).key : null;
                                    if (key != second) {
                                        slot++;
                                        continue;
                                    }
                                }
                                // The first matching slot ends both loops; the finally block
                                // closes the reader whether or not a match was found.
                                position = new Position(group, slot);
                                break search;
                            }
                        }
                    } finally {
                        reader.close();
                    }
                    if (position != null) {
                        int foundGroup = position.group;
                        Integer foundSlot = position.slot;
                        // A fresh reader is needed because the search reader is already closed.
                        // The slots read from the found position are then appended after the
                        // current path.
                        if (chainState.collectingData) {
                            SlotStoreReader slotReader = slotStore.openReader();
                            try {
                                result = AnchorUtils.readSlots(slotReader, foundGroup, foundSlot);
                            } finally {
                                slotReader.close();
                            }
                        }
                        result = CollectionOps.concat((Iterable) chainState.currentPath(), (Collection) result);
                    }
                }
                return result;
            }
            case 1:
                return ResourceResolver.resolveResource((ResourceResolver) first, (String) second);
            case 2:
                return FavoritesFragment.createRadiosActionsHandler((RadiosFragment.RadiosActionsListener) first, (FavoritesFragment) second);
            case 3:
                return FavoritesPageFragment.onTrackItemSelected((FavoritesPageFragment) first, (TrackItem) second);
            case 4: {
                // Branch 4 maps each name from an element's AlternativeNames annotation to that
                // element's index, keeping declaration order. The elements' own names aren't
                // added.
                ElementDescriptor descriptor = (ElementDescriptor) first;
                JsonFormat json = (JsonFormat) second;
                Map map = new LinkedHashMap<>();
                JsonFormatConfig configuration = json.configuration;
                JsonNamingSupport.checkNamingStrategy(json, descriptor);
                int elementsCount = descriptor.getElementsCount();
                for (int index = 0; index < elementsCount; index++) {
                    Iterable elementAnnotations = (Iterable) descriptor.getElementAnnotations(index);
                    ArrayList list = new ArrayList<>();
                    for (Object annotation : elementAnnotations) {
                        if (annotation instanceof AlternativeNames) {
                            list.add(annotation);
                        }
                    }
                    // Names are used only when an element carries exactly one AlternativeNames
                    // annotation; an element with none or with several is skipped.
                    AlternativeNames alternativeNames = (AlternativeNames) (list.size() == 1 ? list.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String kind;
                                if (ObjectChecks.areEqual(descriptor.getKind(), EnumSerialKind.INSTANCE)) {
                                    kind = "enum value";
                                } else {
                                    kind = "property";
                                }
                                // A name that is already mapped throws, even one repeated within
                                // the same element. For example, if element 0 lists a and b and
                                // element 1 lists b, the message cites element 1's name first and
                                // then element 0's.
                                if (map.containsKey(name)) {
                                    throw new JsonException("The suggested name '" + name + "' for " + kind + " "
                                            + descriptor.getElementName(index) + " is already one of the names for " + kind + " "
                                            + descriptor.getElementName(((Number) MapUtils.getValue(name, map)).intValue()) + " in " + descriptor);
                                }
                                map.put(name, index);
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared EmptyMap.INSTANCE is returned
                // instead of the new map.
                return map.isEmpty() ? EmptyMap.INSTANCE : map;
            }
            case 5:
                return MyRecordFragment.onRecordTracksLoaded((BaseTrackPlaylistUnit) first, (List) second);
            case 6:
                return MyRecordFragment.onUserLoaded((MyRecordFragment) first, (User) second);
            case 7:
                return NamedEntry.forName((String) first, (NamedEntry) second);
            case 8: {
                // Branch 8 passes each value whose metadata byte marks it occupied to the
                // consumer, in slot order, and then returns the empty marker.
                GroupTable entries = (GroupTable) first;
                ValueConsumer entryConsumer = (ValueConsumer) second;
                Object[] values = entries.values;
                long[] metadata = entries.metadata;
                // Fewer than two metadata words means there is nothing to visit.
                int lastIndex = metadata.length - 2;
                if (lastIndex < 0) {
                    return emptyMarker;
                }
                int index = 0;
                while (true) {
                    long word = metadata[index];
                    // each byte of a metadata word below 0x80 marks an occupied slot
                    if (((~(word << 7)) & word & -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for each word before lastIndex and 7 for the word at
                        // lastIndex, because ~(index - lastIndex) is negative only when the two
                        // are equal. For example, with three metadata words lastIndex is 1, so
                        // word 0 yields 8 slots and word 1 yields 7.
                        int count = 8 - ((~(index - lastIndex)) >>> 31);
                        for (int slot = 0; slot < count; slot++) {
                            if ((255 & word) < 128) {
                                // Slot s of word i maps to values[i * 8 + s], and shifting the
                                // word right by 8 brings the next slot's byte into the low bits.
                                entryConsumer.accept(values[(index << 3) + slot]);
                            }
                            word >>= 8;
                        }
                        // Only the last word has a count below 8, so finishing it ends the walk.
                        if (count != 8) {
                            return emptyMarker;
                        }
                    }
                    if (index == lastIndex) {
                        return emptyMarker;
                    }
                    index++;
                }
            }
            case 9:
                return RecordsPageFragment.onTrackItemSelected((RecordsPageFragment) first, (TrackItem) second);
            case 10: {
                // Branch 10 searches the whole input from index 0 with the wrapped pattern and
                // returns whatever MatchUtils.findMatch builds from the matcher.
                RegexWrapper regex = (RegexWrapper) first;
                CharSequence input = (CharSequence) second;
                Matcher matcher = regex.pattern.matcher(input);
                return MatchUtils.findMatch(matcher, 0, input);
            }
            case 11:
                return TracksPlayerFragment.deleteRecordFromSheet((BaseTrackPlaylistUnit) first, (TracksPlayerFragment) second);
            case 12: {
                // Branch 12 logs an auth error with sdk_type vkid and the session id taken from
                // the second operand.
                StatParams params = (StatParams) second;
                EventTracker tracker = AnalyticsHolder.tracker;
                tracker.trackEvent("sdk_auth_error", new EventParam[]{
                        new EventParam("error", "sdk_auth_error"),
                        new EventParam("sdk_type", "vkid"),
                        new EventParam("unique_session_id", params.sessionId),
                        new EventParam("from_custom_auth", "true")});
                return emptyMarker;
            }
            case 13:
                // From branch 13 onward, each case casts both operands to a static method's
                // parameter types, calls it and returns its result.
                return p.haeg.w.av.x((p.haeg.w.av) first, second);
            case 14:
                return com.chartboost.sdk.impl.c1.a((com.chartboost.sdk.impl.v7) first, (com.chartboost.sdk.impl.c1) second);
            case 15:
                return com.startapp.sdk.internal.d7.a((com.startapp.sdk.internal.mb) first, (com.startapp.sdk.internal.d7) second);
            case 16:
                return com.yandex.mobile.ads.mediation.ironsource.e.a((com.yandex.mobile.ads.mediation.ironsource.e) first, (isb) second);
            case 17:
                return com.chartboost.sdk.impl.fg.a((RewardedCallback) first, (Rewarded) second);
            case 18:
                return fj$a.d((fj$a) first, (MaxAd) second);
            case 19:
                return yads.gr5.a((yads.gr5) first, (yads.pq5) second);
            case 20:
                return yads.gr5.a((yads.gr5) first, (yads.aq5) second);
            case 21:
                return yads.hf3.a((yads.es5) first, (Context) second);
            case 22:
                return yads.hq0.a((View.OnClickListener) first, (View) second);
            case 23:
                return yads.hr5.a((yads.hr5) first, (yads.fr5) second);
            case 24:
                return yads.hr5.a((yads.hr5) first, (AdRequestError) second);
            case 25:
                return com.chartboost.sdk.impl.i.a((com.chartboost.sdk.impl.i) first, (com.chartboost.sdk.impl.c0) second);
            case 26:
                return yads.ih2.a((AdRequestHandler) first, (yads.yh2) second);
            case 27:
                return ij$a.e((ij$a) first, (MaxAd) second);
            case 28:
                return yads.iq5.a((yads.iq5) first, (yads.aq5) second);
            default:
                return yads.iq5.a((yads.iq5) first, (yads.pq5) second);
        }
    }
}
