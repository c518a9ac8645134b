/*
 * Supplies enum services (naming, parsing, formatting, definedness and underlying types) from a
 * static registry that maps each enum class to an EnumInfo descriptor. A descriptor holds a map
 * from value to name, sorted by value. PlainEnumInfo names an unknown value by its decimal digits,
 * and FlagsEnumInfo spells a value out as the names of the flags it contains. A lookup for an
 * unregistered class first forces that class to initialize, so a registration made while it loads
 * can take effect, and otherwise fails with IllegalStateException. FlagEnum wraps a value and
 * caption as an object whose bit operations build new instances through the registry and
 * reflection.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.internal.conversion.ValueType;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;

import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class EnumBase extends ValueType<EnumBase> {
    /**
     * Shared by every enum class; register replaces any earlier descriptor for the same class.
     */
    private static transient volatile EnumRegistry registry = new EnumRegistry();
    /**
     * Separator for lists of names in parse.
     */
    public final static char[] EnumSeparatorCharArray = new char[] { ',' };

    /**
     * The descriptor is keyed by its own getEnumClass, so it is found only under that exact Class
     * object.
     */
    public static void register(EnumInfo info) {
        registry.put(info.getEnumClass(), info);
    }

    /**
     * Class.forName initializes the class and runs its static initializers. Any failure there is
     * swallowed, and only the second registry check decides. An enum class that never registers
     * makes every lookup throw IllegalStateException with no message.
     */
    private static EnumInfo getInfo(Class<?> enClass) {
        if (!registry.containsKey(enClass)) {
            try {
                Class.forName(enClass.getName());
            } catch (Exception e) {
            }
            if (!registry.containsKey(enClass)) {
                throw new IllegalStateException();
            }
        }
        return registry.get(enClass);
    }

    private static EnumInfo.ConstantMap getConstants(Class<?> enClass) {
        return getInfo(enClass).constants;
    }

    public static String getName(Class<?> enClass, long value) {
        return getInfo(enClass).getName(value);
    }

    /**
     * Null is rejected first. The value of any boxed integral type is widened to long, using the
     * type code of its runtime type, before naming.
     */
    public static String getName(ParameterType enClass, Object value) {
        if (value == null)
            throw new ArgumentNullException();
        long longVal = TypeConverter.castToLong(value, ParameterType.getTypeCode(TypeUtil.getType(value)));
        // Enums that register with the other runtime enum base are named from that registry.
        if (com.aspose.slides.ms.System.EnumBase.class.isAssignableFrom(enClass.getJavaClass()))
            return com.aspose.slides.ms.System.EnumBase.getName(enClass.getJavaClass(), longVal);
        return getInfo(enClass.getJavaClass()).getName(longVal);
    }

    public static long getValue(Class<?> enClass, String name) {
        return getInfo(enClass).getValue(name, false);
    }

    /**
     * Base instances have no value. FlagEnum overrides both accessors, and any other subclass must
     * do the same before these are called.
     */
    public long get_Value() {
        throw new ImageOutputException("should be overrided");
    }

    public String get_Caption() {
        throw new ImageOutputException("should be overrided");
    }

    /**
     * Names come back in ascending signed order of their values, since the constants are a TreeMap
     * keyed by Long; the collection is the map's view.
     */
    public static Collection<String> getNames(Class<?> enClass) {
        return getConstants(enClass).values();
    }

    public static String[] getNames(ParameterType enClass) {
        return getConstants(enClass.getJavaClass()).values().toArray(new String[0]);
    }

    /**
     * Values are boxed Longs in ascending order, whatever the underlying type of the enum.
     */
    public static ArrayBase getValues(ParameterType enClass) {
        Set<Long> keys = getConstants(enClass.getJavaClass()).keySet();
        return ArrayBase.wrap(keys.toArray(new Long[keys.size()]));
    }

    @Deprecated
    public static boolean isDefined(Class<?> enClass, long value) {
        // True only for a value added through addConstant; a combination of flags with no constant
        // of its own is not defined.
        return getConstants(enClass).containsKey((Long) value);
    }

    public static boolean isDefined(ParameterType enClass, long value) {
        return isDefined(enClass.getJavaClass(), value);
    }

    public static boolean isDefined(ParameterType enClass, String value) {
        // Matches a whole name through containsValue, so a comma list such as "A, B" is not
        // defined even when both names are.
        return getConstants(enClass.getJavaClass()).containsValue(value);
    }

    /**
     * Dispatches on the boxed class. Long, Integer, Short and Byte are widened to long; any other
     * object, including Character or an enum instance, gives false.
     */
    public static boolean isDefined(ParameterType enClass, Object value) {
        if (value instanceof String) {
            return isDefined(enClass, (String) value);
        }
        if (value instanceof Long) {
            return isDefined(enClass, (long) value);
        }
        if (value instanceof Integer) {
            return isDefined(enClass, ((Integer) value).longValue());
        }
        if (value instanceof Short) {
            return isDefined(enClass, ((Short) value).longValue());
        }
        if (value instanceof Byte) {
            return isDefined(enClass, ((Byte) value).longValue());
        }
        return false;
    }

    public static String format(Class<?> enClass, long value, String format) {
        throw new UnsupportedOperation();
    }

    /**
     * Checks arguments in a fixed order: null type, non-enum type, null value, then null format,
     * each with its own exception. The value must be an instance of the enum type itself or of
     * exactly its underlying type. The single format letter then picks hex digits, the name, or
     * decimal digits.
     */
    public static String format(ParameterType enClass, Object value, String format) {
        if (enClass == null) {
            throw new ArgumentNullException("enumType");
        }
        if (!enClass.isEnum()) {
            throw new ArgumentException("Type provided must be an Enum.", "enumType");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        ParameterType type = TypeConverter.typeOf(value.getClass());
        ParameterType type2 = getUnderlyingType(enClass);
        long uvalue = 0l;
        if (type.isEnum()) {
            if (type != enClass) {
                throw new ArgumentException(
                        StringHelper.format("Object must be the same type as the enum. The type passed in was '{0}'; the enum type was '{1}'.", type.toString(), enClass.toString()));
            }
            // A FlagEnum supplies its number through get_Value; a value of the enum type that
            // matches no branch leaves uvalue at 0.
            if (type.getBaseType().equalsType(TypeConverter.typeOf(FlagEnum.class))) {
                uvalue = ((EnumBase) value).get_Value();
            } else if (type.equalsType(TypeConverter.typeOf(Long.class)) || type.equalsType(TypeConverter.typeOf(long.class))) {
                uvalue = ((Long) value).longValue();
            } else if (type.equalsType(TypeConverter.typeOf(String.class))) {
                uvalue = getValue(enClass.getJavaClass(), (String) value);
            }
        } else if (type == type2) {
            // we have a primitive
            uvalue = ValueConverter.toInt64Default(value);
        } else {
            // Raised for an object that is neither of the enum type nor of its underlying type,
            // such as an Integer for a long-based enum.
            throw new ArgumentException(
                    StringHelper.format("Enum underlying type and the object must be same type or object. Type passed in was '{0}'; the enum underlying type was '{1}'.", type.toString(), type2.toString()));
        }
        // Longer strings such as "G2" are rejected here; a single letter outside the switch
        // reaches the same exception at the end.
        if (format.length() != 1) {
            throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
        }
        switch (format.charAt(0)) {
            case 'X':
            case 'x':
                // uvalue is boxed as a Long here, so formatHex picks its case from Long's type
                // code.
                return formatHex(uvalue);
            case 'G':
            case 'g':
            case 'F':
            case 'f':
                return getName(enClass.getJavaClass(), uvalue);
            case 'D':
            case 'd':
                return Int64Converter.toString(uvalue);
        }
        throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
    }

    /**
     * Chooses the hex width by the type code of the value's class, padding to 2, 4, 8 or 16
     * digits; a class whose code matches no case throws ImageOutputException.
     */
    private static String formatHex(Object value) {
        switch (ParameterType.getTypeCode(TypeConverter.typeOf(value.getClass()))) {
            case 5:
                return ByteUtils.formatWithPatternAndCulture(((Byte) value).byteValue(), "X2", null);
            case 6:
                return ByteConverter.format(((Byte) value).byteValue(), "X2", null);
            case 7:
                return ShortConverter.format(((Short) value).shortValue(), "X4", null);
            case 8:
                return UInt16Converter.format((int) value, "X4", null);
            case 9:
                return Int32Converter.format((int) value, "X8", null);
            case 10:
                return UInt32Converter.format((long) value, "X8", null);
            case 11:
                return Int64Converter.format((long) value, "X16", null);
            case 12:
                return UInt64Converter.format((long) value, "X16", null);
        }
        throw new ImageOutputException("Unknown enum type.");
    }

    public static long parse(Class<?> enClass, String value) {
        return parse(enClass, value, false);
    }

    /**
     * A single token that reads as an integer is returned as that number without checking the
     * enum's constants, so "42" gives 42 even when no constant has that value. The number must fit
     * in a 32-bit int, or OverflowException is thrown, for example for "3000000000". Any other
     * text, including several comma-separated numbers, is looked up name by name.
     */
    public static long parse(Class<?> enClass, String value, Boolean ignoreCase) {
        String[] names = StringHelper.split(value, EnumSeparatorCharArray);
        if (names.length == 1) {
            long lvalue[] = {0l};
            if (Int64Converter.tryParse(value, 7, null, lvalue)) {
                if (lvalue[0] > Integer.MAX_VALUE || lvalue[0] < Integer.MIN_VALUE) {
                    throw new OverflowException();
                }
                return lvalue[0];
            }
        }

        EnumInfo info = getInfo(enClass);
        long result = 0;
        // Each name is trimmed and its value is ORed in, so "A, A" with A=1 gives 1. An
        // unknown name throws ArgumentException from getValue.
        for (String v : names) {
            result |= info.getValue(v.trim(), ignoreCase);
        }
        return result;
    }

    public static long parse(ParameterType enClass, String value) {
        return parse(enClass.getJavaClass(), value);
    }

    public static long parse(ParameterType enClass, String value, Boolean ignoreCase) {
        return parse(enClass.getJavaClass(), value, ignoreCase);
    }

    /**
     * Returns the Number class given when the descriptor was built.
     */
    public static Class<? extends Number> getUnderlyingType(Class<?> enClass) {
        return getInfo(enClass).getUnderlineClass();
    }

    public static ParameterType getUnderlyingType(ParameterType enClass) {
        return TypeConverter.typeOf(getUnderlyingType(enClass.getJavaClass()));
    }

    public static Object toObject(ParameterType enClass, Object value) {
        throw new UnsupportedOperation();
    }

    /**
     * Descriptor for one enum class. Subclasses fill constants through addConstant and decide how
     * a value becomes a name.
     */
    public static abstract class EnumInfo {
        /**
         * Sorted by value as a signed long, which fixes the order of names, of values and of flag
         * decomposition.
         */
        protected static class ConstantMap extends TreeMap<Long, String> {
        }

        private final Class<?> enClass;
        private final Class<? extends Number> underlineClass;
        protected final ConstantMap constants;

        protected EnumInfo(Class<?> enClass, Class<? extends Number> underlineClass) {
            this.enClass = enClass;
            this.underlineClass = underlineClass;
            this.constants = new ConstantMap();
        }

        protected final void addConstant(String name, long value) {
            // Keyed by value, so a second name for the same value replaces the first; the same
            // name under two values keeps both entries.
            constants.put((Long) value, name);
        }

        public final Class<?> getEnumClass() {
            return enClass;
        }

        public final Class<? extends Number> getUnderlineClass() {
            return underlineClass;
        }

        protected abstract String getName(long value);

        /**
         * Scans in ascending value order and returns the first name that compares equal, ignoring
         * case when asked; if a name occurs twice, the smaller value wins. An unmatched name
         * throws ArgumentException.
         */
        public final long getValue(String name, boolean ignoreCase) {
            for (Map.Entry<Long, String> c : constants.entrySet()) {
                if (StringHelper.compare(c.getValue(), name, ignoreCase) == 0) {
                    return c.getKey();
                }
            }
            throw new ArgumentException("Requested value '{0}' was not found.", name);
        }
    }

    public static abstract class PlainEnumInfo extends EnumInfo {
        protected PlainEnumInfo(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }

        @Override
        protected String getName(long value) {
            // An unknown value comes back as its decimal digits, so 7 becomes "7" rather than
            // failing.
            return constants.containsKey((Long) value) ? constants.get((Long) value) : Long.toString(value);
        }

    }

    /**
     * The descriptor of a plain enum under the other names its classes use; all behaviour is
     * {@link PlainEnumInfo}'s.
     */
    public static abstract class Definition extends PlainEnumInfo {
        protected Definition(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }

    /**
     * Adds nothing to PlainEnumInfo, like Registry and StaticConstantsInitializer below.
     */
    public static abstract class ConstantTable extends PlainEnumInfo {
        protected ConstantTable(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }

    public static abstract class Registry extends PlainEnumInfo {
        protected Registry(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }

    public static abstract class StaticConstantsInitializer extends PlainEnumInfo {
        protected StaticConstantsInitializer(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }
    }

    /**
     * Descriptor for flag enums, whose values combine bits.
     */
    public static abstract class FlagsEnumInfo extends EnumInfo {
        protected FlagsEnumInfo(Class<?> enClass, Class<? extends Number> underlineClass) {
            super(enClass, underlineClass);
        }

        @Override
        protected String getName(long value) {
            // Zero can't be built from nonzero flags, so it is named only by a constant of its
            // own, or else "0".
            if (value == 0l) {
                return constants.containsKey((Long) value) ? constants.get((Long) value) : Long.toString(value);
            }
            // An exact match, including a named combination, wins over decomposition.
            if (constants.containsKey((Long) value)) {
                return constants.get((Long) value);
            }
            // Walks the constants in ascending order, taking each nonzero constant whose bits are
            // all still set and clearing those bits, so each bit is named once. With A=1, B=2,
            // C=4, the value 7 gives "A, B, C"; 9 takes A, leaves 8, and ends as "A, 8". Because
            // smaller values go first, with A=1 and AB=3 the value 7 takes A, then 6 no longer
            // contains AB, giving "A, 6".
            Set<String> set = new LinkedHashSet<String>();
            for (Map.Entry<Long, String> c : constants.entrySet()) {
                Long constantValue = c.getKey();
                String constantName = c.getValue();
                if (constantValue != 0l && ((value & constantValue) == constantValue)) {
                    set.add(constantName);
                    value ^= constantValue;
                }
            }
            // Leftover bits with no constant are kept as a single decimal number at the end.
            if (value != 0) {
                set.add(Long.toString(value));
            }

            StringBuilder sb = new StringBuilder();
            // Joins the parts with ", " and adds no trailing separator.
            for (Iterator<String> i = set.iterator(); i.hasNext();) {
                String s = i.next();
                sb.append(s);
                if (i.hasNext()) {
                    sb.append(", ");
                } else {
                    break;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Class-to-descriptor map; Class objects compare by identity, so each loaded copy of a class
     * has its own entry.
     */
    protected static class EnumRegistry extends HashMap<Class<?>, EnumInfo> {
    }

    /**
     * An enum value held as an object: its number and its caption, both fixed at construction.
     */
    public static abstract class FlagEnum extends EnumBase {
        private long value;
        private String caption;

        protected FlagEnum(long value, String caption) {
            this.value = value;
            this.caption = caption;
        }

        @Override
        public final long get_Value() {
            return value;
        }

        @Override
        public final String get_Caption() {
            return caption;
        }

        /**
         * Names the value through the registry, so enClass must be registered, then calls a public
         * (long, String) constructor by reflection. getConstructor finds only public constructors,
         * so a subclass without one, or any failure while constructing, ends in
         * ImageOutputException.
         */
        public static <T extends FlagEnum> T fromValue(Class<T> enClass, long value) {
            String name = getName(enClass, value);
            try {
                return enClass.getConstructor(long.class, String.class).newInstance(value, name);
            } catch (Exception e) {
                throw new ImageOutputException();
            }
        }

        /**
         * Combines the raw numbers and builds a new instance of this object's runtime class with a
         * newly derived caption; neither operand changes. For example, A=1 or B=2 gives value 3,
         * named "A, B" by a flags descriptor.
         */
        public <T extends FlagEnum> T or(T m) {
            return fromValue((Class<T>) getClass(), get_Value() | m.get_Value());
        }

        public <T extends FlagEnum> T xor(T m) {
            return fromValue((Class<T>) getClass(), get_Value() ^ m.get_Value());
        }

        public <T extends FlagEnum> T and(T m) {
            return fromValue((Class<T>) getClass(), get_Value() & m.get_Value());
        }

        @Override
        public int hashCode() {
            // The low 32 bits of the value; equal objects share it, since equal values cast alike.
            return (int) value;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares value and caption but not class, so two FlagEnum subclasses with the same
            // number and caption are equal.
            if (obj instanceof FlagEnum) {
                FlagEnum o = (FlagEnum) obj;
                return o.value == value && StringHelper.areEqual(o.caption, caption);
            }
            return false;
        }
    }

    @Override
    public void CloneTo(EnumBase other) {
    }

    /**
     * Returns the same instance rather than a copy; FlagEnum never changes its fields after
     * construction, so a shared instance stands in for a copy.
     */
    @Override
    public EnumBase Clone() {
        return this;
    }
}
