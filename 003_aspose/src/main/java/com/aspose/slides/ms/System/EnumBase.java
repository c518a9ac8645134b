/*
 * Provides static enum services over numeric enum values, keyed by each enum's Java class: name
 * lookup, parsing, validation and formatting. Each enum class supplies an EnumInfo that holds its
 * name-to-value constants in the order they were added, and registers it in one shared registry.
 * Every static lookup first resolves that EnumInfo through getEnumInfo, which loads the class by
 * name when it is not yet registered. Reverse lookup by value sorts the constants lazily into
 * parallel arrays and binary-searches them. Flags formatting breaks a value into the bits of
 * defined constants. Values travel as long throughout, whatever the underlying class.
 */
package com.aspose.slides.ms.System;
import com.aspose.slides.ms.convert.UInt64;
import com.aspose.slides.ms.lang.Struct;

import com.aspose.slides.Collections.Comparer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.conversion.ValueConverter;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class EnumBase extends Struct<EnumBase> {

    /**
     * Separator that parse splits on, so a combined string such as "A, B" yields one token per
     * name.
     */
    public static final char[] EnumSeparatorCharArray = {
        ','
    };

    /**
     * Plain HashMap with no synchronization of its own, so each access below happens inside
     * synchronized (registry).
     */
    protected static class EnumRegistry extends HashMap<Class<?>, EnumInfo> {
    }

    @SuppressWarnings("SynchronizationOnLocalVariableOrMethodParameter")
    private static final EnumRegistry registry = new EnumRegistry();

    /**
     * Keys the entry by the class the info reports. A second registration for the same class
     * replaces the first.
     */
    public static void register(EnumInfo info) {
        synchronized (registry) {
            registry.put(info.getEnumClass(), info);
        }
    }

    @SuppressWarnings("SynchronizationOnLocalVariableOrMethodParameter")
    private static EnumInfo getEnumInfo(Class<?> enumType) {
        EnumInfo res;
        synchronized (registry) {
            if (!registry.containsKey(enumType)) {
                // loading the class lets its static initializer register it
                try {
                    // Any loading failure is swallowed; the re-check below turns it into the
                    // IllegalStateException.
                    Class.forName(enumType.getName());
                } catch (Exception ignored) {
                }

                if (!registry.containsKey(enumType)) {
                    throw new IllegalStateException();
                }
            }
            res = registry.get(enumType);
        }

        return res;
    }

    /**
     * Returns the info's own map rather than a copy, so the key and value views handed out below
     * reflect later addConstant calls.
     */
    private static EnumInfo.ConstantMap getConstants(Class<?> enumType) {
        return getEnumInfo(enumType).constants;
    }

    /**
     * Yields null when no constant has this value, because EnumInfo.getName returns null on a
     * miss.
     */
    public static String getName(Class<?> enumType, long value) {
        return getEnumInfo(enumType).getName(value);
    }

    /** The name of the value in the enum class of the type object. */
    public static String getName(com.aspose.slides.ms.convert.ParameterType enumType, long value) {
        return getName(enumType.getJavaClass(), value);
    }

    /**
     * The boxed value is first reduced to a long using the type code of its runtime type, so any
     * numeric box works; null is rejected with ArgumentNullException.
     */
    public static String getName(RuntimeType enumType, Object value) {
        if (value == null) {
            throw new ArgumentNullException();
        }

        long longVal = ValueConverter.toInt64(value, RuntimeType.getTypeCode(com.aspose.slides.ms.convert.TypeUtil.getType(value)));
        return getName(enumType.getJavaClass(), longVal);
    }

    /**
     * Matches names case-sensitively and throws ArgumentException when no constant has the name.
     */
    public static long getValue(Class<?> enumType, String name) {
        return getEnumInfo(enumType).getValue(name, false);
    }

    /**
     * Subclasses that carry a value override this; format reads it for captioned enums, and the
     * base version throws.
     */
    public long get_Value() {
        throw new InvalidOperationException("should be overrided");
    }

    public String get_Caption() {
        throw new InvalidOperationException("should be overrided");
    }

    /**
     * A live key-set view in insertion order, not a snapshot.
     */
    public static Collection<String> getNames(Class<?> enumType) {
        return getConstants(enumType).keySet();
    }

    public static String[] getNames(RuntimeType enumType) {
        return getConstants(enumType.getJavaClass()).keySet().toArray(new String[0]);
    }

    /**
     * Boxes every value as Long, in insertion order, with repeated values kept.
     */
    public static ArrayBase getValues(RuntimeType enumType) {
        Collection<Long> res = getConstants(enumType.getJavaClass()).values();
        return ArrayBase.wrap(res.toArray(new Long[res.size()]));
    }

    @Deprecated
    public static boolean isDefined(Class<?> enumType, long value) {
        // The long autoboxes to Long for the map's value scan, which is linear in the number of
        // constants.
        return getConstants(enumType).containsValue(value);
    }

    public static boolean isDefined(RuntimeType enumType, long value) {
        return isDefined(enumType.getJavaClass(), value);
    }

    /**
     * Exact, case-sensitive name match only.
     */
    public static boolean isDefined(RuntimeType enumType, String value) {
        return getConstants(enumType.getJavaClass()).containsKey(value);
    }

    /**
     * Dispatches on runtime class: a String is looked up by name, and Long, Integer, Short and
     * Byte are widened to long and looked up by value. Any other object, null included, returns
     * false.
     */
    public static boolean isDefined(RuntimeType enumType, Object value) {
        if (value instanceof String) {
            return isDefined(enumType, (String) value);
        }
        else if (value instanceof Long) {
            return isDefined(enumType, (long) ((Long) value));
        }
        else if (value instanceof Integer) {
            return isDefined(enumType, (long) ((Integer) value));
        }
        else if (value instanceof Short) {
            return isDefined(enumType, (long) ((Short) value));
        }
        else if (value instanceof Byte) {
            return isDefined(enumType, (long) ((Byte) value));
        }
        return false;
    }

    public static String format(Class<?> enumType, long value, String format) {
        throw new NotImplementedException();
    }

    /**
     * Checks the arguments, reduces value to a long, then renders it according to the single
     * format letter.
     */
    public static String format(RuntimeType enumType, Object value, String format) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }

        if (enumType.isEnum() == false) {
            throw new ArgumentException("Type provided must be an Enum.", "enumType");
        }

        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (format == null) {
            throw new ArgumentNullException("format");
        }

        // The value's runtime type decides which of the two checks below applies.
        RuntimeType objectType = ValueConverter.getTypeInfo(value.getClass());
        RuntimeType ut = EnumBase.getUnderlyingType(enumType);

        long longValue = 0;

        // An enum value must be exactly the target enum type. If none of the three inner branches
        // matches its type, longValue stays 0.
        if (objectType.isEnum()) {
            /* value is an enum */
            if (objectType != enumType) {
                throw new ArgumentException(StringExtensions.format("Object must be the same type as the enum. The type passed in was '{0}'; the enum type was '{1}'.", objectType.toString(), enumType.toString()));
            }
            if (objectType.getBaseType().isSameType(ValueConverter.getTypeInfo(CaptionedEnum.class))) {
                // value is a captioned enum
                longValue = ((EnumBase) value).get_Value();
            }
            else if (objectType.isSameType(ValueConverter.getTypeInfo(Long.class)) || objectType.isSameType(ValueConverter.getTypeInfo(Long.TYPE))) {
                longValue = (Long) value;
            }
            else if (objectType.isSameType(ValueConverter.getTypeInfo(String.class))) {
                longValue = getValue(enumType.getJavaClass(), (String) value);
            }
        }
        else {
            /* the value is an Object */
            if (objectType != ut) {
                throw new ArgumentException(StringExtensions.format("Enum underlying type and the object must be same type or object. Type passed in was '{0}'; the enum underlying type was '{1}'.", objectType.toString(), ut.toString()));
            }
            // A plain value must have exactly the enum's underlying type. For example, an Integer
            // passed for a long-backed enum is rejected above.
            longValue = ConvertHelper.toInt64(value);
        }

        // The length is tested before charAt, so an empty format string raises FormatException
        // rather than an index error.
        if (format.length() != 1) {
            /* all acceptable format string are of length 1 */
            throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
        }

        char formatCh = format.charAt(0);

        // G gives the name, or the flag list for flags enums; D gives decimal; X gives hex; F
        // always decomposes into flags, even for a plain enum. Example with A=1, B=2 and value 3:
        // 'F' gives "A, B" and 'D' gives "3".
        switch (formatCh) {
            case 'G':
            case 'g':
                return formatValue(enumType.getJavaClass(), longValue);
            case 'D':
            case 'd':
                return com.aspose.slides.ms.convert.Int64Converter.toString(longValue);
            case 'X':
            case 'x':
                return formatHexByType(longValue);
            case 'F':
            case 'f':
                return formatFlagsValue(enumType.getJavaClass(), longValue);
        }

        // Reached for any single character other than the eight letters handled above.
        throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
    }

    private static String formatValue(Class<?> enumType, long longValue) {
        return getEnumInfo(enumType).internalFormat(longValue);
    }

    /**
     * Delegates to internalFlagsFormat whatever the enum's EnumInfo kind, which is why 'F'
     * decomposes even plain enums.
     */
    private static String formatFlagsValue(Class<?> enumType, Long value) {
        return getEnumInfo(enumType).internalFlagsFormat(value);
    }

    /**
     * Picks the converter and hex width (X2, X4, X8 or X16) from the type code of the boxed
     * value's runtime type; any type code without a case throws InvalidOperationException.
     */
    private static String formatHexByType(Object value) {
        switch (RuntimeType.getTypeCode(ValueConverter.getTypeInfo(value.getClass()))) {
            case 5: {
                return com.aspose.slides.ms.convert.SByteConverter.format((Byte) value, "X2", null);
            }
            case 6: {
                return com.aspose.slides.ms.convert.ByteConverter.format((Byte) value, "X2", null);
            }
            case 7: {
                return com.aspose.slides.ms.convert.ShortConverter.format((Short) value, "X4", null);
            }
            case 8: {
                return UInt16.format((Integer) value, "X4", null);
            }
            case 9: {
                return com.aspose.slides.ms.convert.Int32Converter.format((Integer) value, "X8", null);
            }
            case 10: {
                return com.aspose.slides.ms.convert.UInt32Converter.format((Long) value, "X8", null);
            }
            case 11: {
                return com.aspose.slides.ms.convert.Int64Converter.format((Long) value, "X16", null);
            }
            case 12: {
                return com.aspose.slides.ms.convert.UInt64Converter.format((Long) value, "X16", null);
            }
            default: {
                throw new InvalidOperationException("Unknown enum type.");
            }
        }
    }

    /**
     * Same output as format with 'G'.
     */
    public static String toString(Class<?> enumType, long value) {
        return formatValue(enumType, value);
    }

    public static long parse(Class<?> enumType, String value) {
        return parse(enumType, value, false);
    }

    /**
     * Accepts either one integer literal or a comma-separated list of names whose values are OR-ed
     * together. Example with Read=1 and Write=2: "Read, Write" gives 1|2 = 3.
     */
    public static long parse(Class<?> enumType, String value, Boolean ignoreCase) {
        String[] enumValues = StringExtensions.split(value, EnumSeparatorCharArray);
        if (enumValues.length == 1) {
            long[] il = new long[] { 0 };
            // Only a single token is tried as a number, and it is returned without checking that
            // it is defined. For example, "123" returns 123, while "5000000000" throws
            // OverflowException because it lies outside int range.
            if (com.aspose.slides.ms.convert.Int64Converter.tryParse(value, 7, null, il)) {
                if (il[0] <= Integer.MAX_VALUE && il[0] >= Integer.MIN_VALUE) {
                    return il[0];
                }
                throw new OverflowException();
            }
        }

        EnumInfo eInfo = getEnumInfo(enumType);
        long result = 0L;
        for (String ev : enumValues) {
            // Trimming lets "A, B" match B despite the space after the comma. An unknown name
            // makes getValue throw ArgumentException, which aborts the whole parse.
            ev = ev.trim();

            result |= eInfo.getValue(ev, ignoreCase);
        }

        return result;
    }

    public static long parse(RuntimeType enumType, String value) {
        return parse(enumType.getJavaClass(), value);
    }

    public static long parse(RuntimeType enumType, String value, Boolean ignoreCase) {
        return parse(enumType.getJavaClass(), value, ignoreCase);
    }

    /**
     * Returns the class given when the EnumInfo was constructed.
     */
    public static Class<? extends Number> getUnderlyingType(Class<?> enumType) {
        return getEnumInfo(enumType).getUnderlineClass();
    }

    public static RuntimeType getUnderlyingType(RuntimeType enumType) {
        return ValueConverter.getTypeInfo(getUnderlyingType(enumType.getJavaClass()));
    }

    public static Object toObject(RuntimeType enumType, Object value) {
        throw new NotImplementedException();
    }

    /**
     * Per-enum metadata: an ordered name-to-value map filled by addConstant, plus a value-sorted
     * cache in names and values built on demand for reverse lookup.
     */
    public static abstract class EnumInfo {
        protected static class ConstantMap extends LinkedHashMap<String, Long> {
        }

        @SuppressWarnings("unused")
        private final Class<?> enumClass;
        private final Class<? extends Number> underlyingClass;
        /**
         * Insertion-ordered, so getNames, getValues and getValue's scan follow the order of
         * addConstant calls.
         */
        protected final ConstantMap constants;

        protected EnumInfo(Class<? extends EnumBase> enumClass, Class<? extends Number> underlyingClass) {
            this.enumClass = enumClass;
            this.underlyingClass = underlyingClass;
            this.constants = new ConstantMap();
        }

        /**
         * A repeated name overwrites its value but keeps its first position. Clearing names is
         * enough to invalidate the cache, since sortConstants rebuilds when either array is null.
         */
        protected final void addConstant(String name, long value) {
            constants.put(name, value);
            names = null;
        }

        public final Class<?> getEnumClass() {
            return enumClass;
        }

        public final Class<? extends Number> getUnderlineClass() {
            return underlyingClass;
        }

        /**
         * Parallel arrays sorted ascending by value; both stay null until the first reverse
         * lookup.
         */
        String[] names;
        long[] values;

        /**
         * Builds the sorted cache if needed, then binary-searches the values; a negative index
         * means no constant has the value.
         */
        protected String getName(long value) {
            sortConstants();
            int idx = binarySearch(values, value);
            return (idx >= 0) ? names[idx] : null;
        }

        /**
         * Copies the map entries into fresh arrays and insertion-sorts them by value, moving each
         * name with its value.
         */
        private void sortConstants() {
            if (names != null && values != null) {
                return;
            }

            long[] values1 = new long[constants.size()];
            String[] names1 = new String[constants.size()];
            int i = 0;
            for (Map.Entry<String, Long> e : constants.entrySet()) {
                values1[i] = e.getValue();
                names1[i] = e.getKey();
                i++;
            }

            Comparator comparer = Comparer.Default;
            // Shifts larger entries right until the slot for the current entry is found; for
            // example, values [4, 1, 2] become [1, 2, 4]. The break at j0 == 0 stops before index
            // -1 is compared, and done skips the write-back when the entry is already in place.
            for (int i0 = 1; i0 < values1.length; i0++) {
                int j0 = i0;
                String temp = names1[i0];
                long temv = values1[i0];
                boolean done = false;
                while (comparer.compare(values1[j0 - 1], temv) > 0) {
                    names1[j0] = names1[j0 - 1];
                    values1[j0] = values1[j0 - 1];
                    j0--;
                    done = true;
                    if (j0 == 0) break;
                }
                if (done) {
                    names1[j0] = temp;
                    values1[j0] = temv;
                }
            }
            // The fields are assigned only after sorting finishes, so readers never see a partly
            // sorted pair.
            names = names1;
            values = values1;
        }

        /**
         * Searches an element-by-element copy of the array through ArrayBase.
         */
        private static int binarySearch(long[] a, long toFind) {
            long[] clone = new long[a.length];
            for (int i0 = 0; i0 < a.length; i0++) {
                clone[i0] = a[i0];
            }
            return ArrayBase.binarySearch(ArrayBase.wrap(clone), toFind);
        }

        /**
         * A non-flags enum gives its name, or the decimal string when the value is undefined; for
         * example, 7 gives "7". A flags enum delegates to flag decomposition.
         */
        protected String internalFormat(long longValue) {
            if (!(this instanceof FlagsEnumInfo)) {
                String res = getName(longValue);

                if (res == null) {
                    return Long.toString(longValue);
                }
                return res;
            } else {
                return internalFlagsFormat(longValue);
            }
        }

        /**
         * Tries an exact name first, and an unnamed zero gives "0". Otherwise it scans constants
         * in ascending value order, takes each nonzero one whose bits are all still set, and
         * clears those bits. With A=1, B=2, C=4: 5 gives "A, C", and 9 gives "9" because bit 8 is
         * left over.
         */
        protected String internalFlagsFormat(long longValue) {
            String res = getName(longValue);
            if (res != null) {
                return res;
            } else if (longValue == 0) {
                return Long.toString(longValue);
            }

            long tempLongVal = longValue;
            // A LinkedHashSet keeps the ascending order of the matched names for the join below.
            HashSet<String> parts = new LinkedHashSet<String>();
            sortConstants();

            for (int i = 0; i < values.length; i++) {
                long v = values[i];
                String n = names[i];

                if (v != 0 && ((longValue & v) == v)) {
                    parts.add(n);
                    longValue ^= v;
                }
            }

            // Leftover bits mean the value cannot be fully named, so the original value, saved
            // before the loop changed longValue, is printed in decimal.
            if (longValue != 0) {
                return Long.toString(tempLongVal);
            }

            StringBuilder result = new StringBuilder();
            Iterator<String> iter = parts.iterator();
            while (iter.hasNext()) {
                result.append(iter.next());
                if (!iter.hasNext()) {
                    break;
                }
                result.append(", ");
            }
            return result.toString();
        }

        /**
         * Linear scan in insertion order where the first match wins, so with ignCase set and both
         * "a" and "A" defined, the earlier one is returned.
         */
        public final long getValue(String name, boolean ignCase) {
            for (Map.Entry<String, Long> e : constants.entrySet()) {
                if (StringExtensions.compare(e.getKey(), name, ignCase) == 0) {
                    return e.getValue();
                }
            }

            throw new ArgumentException("Requested value '{0}' was not found.", name);
        }
    }

    /**
     * Marker kind: internalFormat gives a single name or a number.
     */
    public static abstract class PlainEnumInfo extends EnumInfo {
        protected PlainEnumInfo(Class<? extends EnumBase> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }
    }

    /**
     * Marker kind: internalFormat switches to flag decomposition.
     */
    public static abstract class FlagsEnumInfo extends EnumInfo {
        protected FlagsEnumInfo(Class<? extends EnumBase> enumClass, Class<? extends Number> underlyingClass) {
            super(enumClass, underlyingClass);
        }
    }

    // Enum base that carries a numeric value and a caption.
    public static abstract class CaptionedEnum extends EnumBase {
        @SuppressWarnings("hiding")
        private long value;
        @SuppressWarnings("hiding")
        private String caption;

        /**
         * Truncates the long value to int; objects that are equal share a value, so their hashes
         * agree.
         */
        @Override
        public int hashCode() {
            return (int) value;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality needs both the same value and an equal caption; any non-CaptionedEnum
            // object compares unequal.
            if (obj instanceof CaptionedEnum) {
                CaptionedEnum other = (CaptionedEnum) obj;
                return other.value == this.value && StringExtensions.equals(other.caption, this.caption);
            }

            return false;
        }
    }

    /**
     * CloneTo copies nothing and Clone returns this, so Struct's copy operations share one
     * instance.
     */
    @Override
    public void CloneTo(EnumBase that) {
    }

    @Override
    public EnumBase Clone() {
        return this;
    }
}
