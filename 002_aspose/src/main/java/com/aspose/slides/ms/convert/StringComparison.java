/*
 * Short constants 0 to 5 select a string comparison mode: current culture, invariant culture or
 * ordinal, each either case-sensitive or ignoring case. The static block registers each constant
 * under its display name with the EnumBase machinery.
 */
package com.aspose.slides.ms.convert;

public final class StringComparison extends EnumBase {
    public static final short CURRENT_CULTURE = 0;
    public static final short CURRENT_CULTURE_IGNORE_CASE = 1;
    public static final short INVARIANT_CULTURE = 2;
    public static final short INVARIANT_CULTURE_IGNORE_CASE = 3;
    public static final short ORDINAL = 4;
    public static final short ORDINAL_IGNORE_CASE = 5;

    static {
        register(new PlainEnumInfo(StringComparison.class, Short.class) {{
            addConstant("CurrentCulture", CURRENT_CULTURE);
            addConstant("CurrentCultureIgnoreCase", CURRENT_CULTURE_IGNORE_CASE);
            addConstant("InvariantCulture", INVARIANT_CULTURE);
            addConstant("InvariantCultureIgnoreCase", INVARIANT_CULTURE_IGNORE_CASE);
            addConstant("Ordinal", ORDINAL);
            addConstant("OrdinalIgnoreCase", ORDINAL_IGNORE_CASE);
        }});
    }
}
