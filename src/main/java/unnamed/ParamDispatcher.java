/*
 * A one-argument function whose behaviour is chosen by the kind value fixed at construction, so
 * one class serves many unrelated callbacks. Some kinds rebuild values from saved lists of fields:
 * a text style, a boolean value, or an index with a flag. Others look up a serializer for a class,
 * hand a holder to static DAO or presenter methods, or do small null, type and cursor checks.
 * Every kind outside 0 to 28 reaches the default branch, which collects a cursor's first column
 * into an int list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.res.Resources;

import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter;
import com.evroren.recradio.data.model.station.StationHistoryResponse;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationListenedDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationOrdersDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.StationTagDao_Impl;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao_Impl;

import java.util.List;

public final class ParamDispatcher implements Function1 {
    public final int kind;

    public ParamDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object string) {
        // kind is never range-checked. Any value other than 0 to 28 lands in default, which casts
        // its argument to RowCursor.
        switch (this.kind) {
            case 0: {
                // Restores a style from its saved list form; a saved FALSE means "unspecified"
                string.getClass();
                List list = (List) string;
                Object item = list.get(0);
                Assertions.isEqual(item, Boolean.FALSE);
                ColorValue colorValue;
                // A saved Integer becomes a colour by moving it into the upper 32 bits of the
                // long. For example, 0x12 gives 0x0000001200000000, and -1 sign-extends to
                // 0xFFFFFFFF00000000.
                if (item != null) {
                    colorValue = Assertions.isEqual(item, Boolean.FALSE)
                            ? new ColorValue(ColorValue.unspecified)
                            : new ColorValue(((long) ((Integer) item).intValue()) << 32);
                } else {
                    colorValue = null;
                }
                // colorValue is null only when entry 0 was null, so this line makes entry 0
                // required.
                colorValue.getClass();
                long j = colorValue.value;
                item = list.get(1);
                Function1 textUnitConverter = Converters.textUnitHolder.converter;
                Assertions.isEqual(item, Boolean.FALSE);
                // Entry 1 goes through the shared text-unit converter. A null entry leaves
                // textUnit null and throws on the next line.
                TextUnitValue textUnit = item != null ? (TextUnitValue) textUnitConverter.invoke(item) : null;
                textUnit.getClass();
                long j3 = textUnit.value;
                item = list.get(2);
                // For optional entries like this one, both a saved FALSE and null become null.
                // Only other values go through the matching converter.
                ParagraphStyle paragraphStyle = Assertions.isEqual(item, Boolean.FALSE) || item == null ? null
                        : (ParagraphStyle) ((Function1) Converters.paragraphStyleHolder.converter).invoke(item);
                item = list.get(3);
                // Entries 3, 4 and 6 are stored as-is and only cast. Entry 5 is not read, and the
                // constructor gets null in its slot.
                TextAlign textAlign = item != null ? (TextAlign) item : null;
                item = list.get(4);
                TextDirection textDirection = item != null ? (TextDirection) item : null;
                item = list.get(6);
                String text = item != null ? (String) item : null;
                item = list.get(7);
                Assertions.isEqual(item, Boolean.FALSE);
                // Entry 7 is required in the same way as entry 1. A null entry throws at
                // getClass() below.
                TextUnitValue letterSpacing = item != null ? (TextUnitValue) textUnitConverter.invoke(item) : null;
                letterSpacing.getClass();
                long j4 = letterSpacing.value;
                item = list.get(8);
                SpanStyle spanStyle = Assertions.isEqual(item, Boolean.FALSE) || item == null ? null
                        : (SpanStyle) ((Function1) Converters.spanStyleHolder.converter).invoke(item);
                item = list.get(9);
                TextDecoration textDecoration = Assertions.isEqual(item, Boolean.FALSE) || item == null ? null
                        : (TextDecoration) ((Function1) Converters.textDecorationHolder.converter).invoke(item);
                item = list.get(10);
                LineHeightStyle lineHeightStyle = Assertions.isEqual(item, Boolean.FALSE) || item == null ? null
                        : (LineHeightStyle) ((Function1) Converters.lineHeightStyleHolder.converter).invoke(item);
                item = list.get(11);
                Assertions.isEqual(item, Boolean.FALSE);
                ColorValue colorValue2;
                if (item != null) {
                    // Entry 11 uses the same Integer-to-upper-bits rule as entry 0. It is also
                    // required to be non-null.
                    colorValue2 = Assertions.isEqual(item, Boolean.FALSE)
                            ? new ColorValue(ColorValue.unspecified)
                            : new ColorValue(((long) ((Integer) item).intValue()) << 32);
                } else {
                    colorValue2 = null;
                }
                colorValue2.getClass();
                long j5 = colorValue2.value;
                item = list.get(12);
                FontStyleValue fontStyleValue = Assertions.isEqual(item, Boolean.FALSE) || item == null ? null
                        : (FontStyleValue) ((Function1) Converters.fontStyleHolder.converter).invoke(item);
                item = list.get(13);
                DrawStyle drawStyle = Assertions.isEqual(item, Boolean.FALSE) || item == null ? null
                        : (DrawStyle) ((Function1) Converters.drawStyleHolder.converter).invoke(item);
                return new TextStyle(j, j3, paragraphStyle, textAlign, textDirection, null, text, j4, spanStyle, textDecoration, lineHeightStyle, j5, fontStyleValue, drawStyle, 49184);
            }
            case 1: {
                // Rebuilds a boolean value from a two-entry list. Entry 1 must be a non-null
                // Scope, but only its presence is checked, and only the flag reaches the result.
                string.getClass();
                List list = (List) string;
                Object item = list.get(0);
                Boolean flag = item != null ? (Boolean) item : null;
                flag.getClass();
                boolean booleanValue = flag;
                item = list.get(1);
                Scope owner = item != null ? (Scope) item : null;
                owner.getClass();
                return new BoolValue(booleanValue);
            }
            case 2:
                string.getClass();
                // A null argument throws NullPointerException here. Otherwise the Integer's value
                // is wrapped directly.
                return new IntValue(((Integer) string).intValue());
            case 3: {
                string.getClass();
                List list = (List) string;
                // Needs a two-entry list with a non-null IndexHolder and a non-null Boolean. If
                // either is missing, NullPointerException is thrown.
                Object item = list.get(0);
                IndexHolder indexHolder = item != null ? (IndexHolder) item : null;
                indexHolder.getClass();
                int index = indexHolder.index;
                item = list.get(1);
                Boolean flag = item != null ? (Boolean) item : null;
                flag.getClass();
                boolean booleanValue = flag;
                return new IndexWithFlag(index, booleanValue);
            }
            case 4:
                string.getClass();
                // Kinds 4 and 5 return a fresh iterator over the argument, differing only in the
                // type it is cast to.
                return ((IterableWrapper) string).iterator();
            case 5:
                string.getClass();
                return ((Iterable) string).iterator();
            case 6:
                // Identity: the argument, null included, is returned unchanged.
                return string;
            case 7:
                // Class.isInstance returns false for null, so this kind never throws.
                return io.bidmachine.analytics.internal.h.a.class.isInstance(string);
            case 8:
                // No getClass() check here, so null is accepted and gives true.
                return string == null;
            case 9: {
                string.getClass();
                KClass kClass = (KClass) string;
                // Lookup order is: compiled serializer, then built-in serializer, then an
                // InterfaceSerializer only for interface types. Any other class with neither
                // yields null.
                KSerializer kSerializer = Serializers.compiledSerializerImpl(kClass);
                if (kSerializer == null) {
                    kSerializer = BuiltinSerializers.builtinSerializerOrNull(kClass);
                }
                if (kSerializer != null) {
                    return kSerializer;
                }
                return Serializers.isInterface(kClass)
                        ? new InterfaceSerializer(kClass)
                        : null;
            }
            case 10: {
                string.getClass();
                KClass kClass2 = (KClass) string;
                KSerializer kSerializer2 = Serializers.compiledSerializerImpl(kClass2);
                if (kSerializer2 == null) {
                    kSerializer2 = BuiltinSerializers.builtinSerializerOrNull(kClass2);
                }
                if (kSerializer2 == null) {
                    kSerializer2 = Serializers.isInterface(kClass2) ? new InterfaceSerializer(kClass2) : null;
                }
                // Same three-step lookup as kind 9, but a found serializer is wrapped by
                // Nullables.nullable. Failure still yields null.
                return kSerializer2 != null ? Nullables.nullable(kSerializer2) : null;
            }
            case 11: {
                string.getClass();
                ComponentEntry entry = (ComponentEntry) string;
                ComponentName componentName = entry.componentName;
                int id = entry.id;
                // Copies the component name and id from the entry into a new identity value.
                return new ComponentIdentity(componentName, id);
            }
            case 12:
                // Kinds 12 to 27, apart from 15, 17 and 24, cast the argument to JsonValueHolder
                // and pass it to a static DAO method. They skip the getClass() check, so null
                // reaches the callee.
                return SkuDataDao_Impl.withConnection((JsonValueHolder) string);
            case 13:
                return SkuDataDao_Impl.applyToConnection((JsonValueHolder) string);
            case 14:
                return SkuDataDao_Impl.useConnection((JsonValueHolder) string);
            case 15:
                EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
                // Ignores its argument and always returns the shared EmptyMarker instance.
                return emptyMarker;
            case 16:
                return StationDao_Impl.useConnection((JsonValueHolder) string);
            case 17:
                // Hands the history response to the presenter's mapper and returns its result.
                return StationHistoryPageFragmentPresenter.mapHistoryResponse((StationHistoryResponse) string);
            case 18:
                return StationListenedDao_Impl.onConnection((JsonValueHolder) string);
            case 19:
                return StationOrdersDao_Impl.withConnection((JsonValueHolder) string);
            case 20:
                return StationOrdersDao_Impl.useConnection((JsonValueHolder) string);
            case 21:
                return StationTagDao_Impl.onConnection((JsonValueHolder) string);
            case 22:
                return StationTagDao_Impl.useConnection((JsonValueHolder) string);
            case 23:
                return StationTagDao_Impl.withConnection((JsonValueHolder) string);
            case 24:
                // Only the bits under mask 0x30 count. uiMode 0x21 masks to 0x20 and gives true,
                // while 0x11 masks to 0x10 and gives false.
                string.getClass();
                // true when the night UI mode is active
                return Boolean.valueOf((((Resources) string).getConfiguration().uiMode & 0x00000030) == 0x00000020);
            case 25:
                return TicketDao_Impl.applyToConnection((JsonValueHolder) string);
            case 26:
                return TicketDao_Impl.useConnection((JsonValueHolder) string);
            case 27:
                return TicketDao_Impl.onConnection((JsonValueHolder) string);
            case 28:
                string.getClass();
                // Reports the cursor's hasNext result. The default branch uses the same call to
                // drive its loop.
                return Boolean.valueOf(((RowCursor) string).hasNext());
            default: {
                string.getClass();
                IntList intList = new IntList();
                RowCursor rowCursor = (RowCursor) string;
                while (rowCursor.hasNext()) {
                    // Column 0 is read as a long and narrowed to int, so only the low 32 bits
                    // survive. For example, 4294967297 becomes 1.
                    intList.add((int) rowCursor.getLong(0));
                }
                // A cursor with no rows still yields a wrapped, empty list.
                return IntLists.wrap(intList);
            }
        }
    }
}
