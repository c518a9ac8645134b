/*
 * Integer constants name operating-system kinds, and the static block registers display names for
 * them with the EnumBase machinery. The private constructor keeps the type from being
 * instantiated, so only its constants are used. Only the values 0 to 6 are registered.
 */
package com.aspose.slides.ms.convert;

public final class OperatingSystemId extends EnumBase {
    public static final int WIN32S = 0;
    public static final int WIN32_WINDOWS = 1;
    public static final int WIN32_NT = 2;
    public static final int WINCE = 3;
    public static final int UNIX = 4;
    public static final int XBOX = 5;
    public static final int MACOSX = 6;
    // values 7 and 8 have no registered name
    public static final int UNREGISTERED_7 = 7;
    public static final int UNREGISTERED_8 = 8;

    static {
        register(new PlainEnumInfo(OperatingSystemId.class, Integer.class) {{
            addConstant("Win32S", WIN32S);
            addConstant("Win32Windows", WIN32_WINDOWS);
            addConstant("Win32NT", WIN32_NT);
            addConstant("WinCE", WINCE);
            addConstant("Unix", UNIX);
            addConstant("Xbox", XBOX);
            addConstant("MacOSX", MACOSX);
        }});
    }

    private OperatingSystemId() {
    }
}
