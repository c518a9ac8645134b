/*
 * Defines int bit flags naming URI parts, and combinations of them, for picking which components
 * to use. Each single part has its own bit, so the flags can be joined with bitwise OR and tested
 * with AND. A static block registers every constant under a display name with EnumBase.
 */
package com.aspose.slides.ms.convert;

@Flags()
public final class UriComponents extends EnumBase {

    // base values

    private UriComponents() { }

    /**
     * The single-part values SCHEME through STRONG_PORT take the low eight bits, one bit each.
     * KEEP_DELIMITER uses bit 30.
     */
    public static final int SCHEME = 0x0000001;
    public static final int USER_INFO = 0x0000002;
    public static final int HOST = 0x0000004;
    public static final int PORT = 0x0000008;
    public static final int PATH = 0x0000010;
    public static final int QUERY = 0x0000020;
    public static final int FRAGMENT = 0x0000040;
    public static final int STRONG_PORT = 0x0000080;
    public static final int KEEP_DELIMITER = 0x40000000;

    // combined values

    public static final int HOST_AND_PORT =
                                    HOST | STRONG_PORT;
    /**
     * The combined values are ORs of the base bits: HOST_AND_PORT is 0x84, STRONG_AUTHORITY is
     * 0x86, and ABSOLUTE_URI is 0x7F.
     */
    public static final int STRONG_AUTHORITY =
                                    HOST_AND_PORT | USER_INFO;
    public static final int ABSOLUTE_URI =
                                    SCHEME | USER_INFO | HOST | PORT | PATH | QUERY | FRAGMENT;
    public static final int PATH_AND_QUERY =
                                    PATH | QUERY;
    public static final int HTTP_REQUEST_URL =
                                    SCHEME | HOST | PORT | PATH_AND_QUERY;
    public static final int SCHEME_AND_SERVER =
                                    SCHEME | HOST | PORT;
    /**
     * 0x80000000 is the int sign bit, so this constant is negative. Its (long) cast below
     * sign-extends to -2147483648.
     */
    public static final int SERIALIZATION_INFO_STRING =
                                    0x80000000;

    static {
        // The anonymous subclass's instance initializer pairs each name with its value as a long.
        EnumBase.register(new FlagsEnumInfo(UriComponents.class, Integer.class) {
            {
                addConstant("Scheme", (long) SCHEME);
                addConstant("UserInfo", (long) USER_INFO);
                addConstant("Host", (long) HOST);
                addConstant("Port", (long) PORT);
                addConstant("Path", (long) PATH);
                addConstant("Query", (long) QUERY);
                addConstant("Fragment", (long) FRAGMENT);
                addConstant("StrongPort", (long) STRONG_PORT);
                addConstant("KeepDelimiter", (long) KEEP_DELIMITER);
                addConstant("HostAndPort", (long) HOST_AND_PORT);
                addConstant("StrongAuthority", (long) STRONG_AUTHORITY);
                addConstant("AbsoluteUri", (long) ABSOLUTE_URI);
                addConstant("PathAndQuery", (long) PATH_AND_QUERY);
                addConstant("HttpRequestUrl", (long) HTTP_REQUEST_URL);
                addConstant("SchemeAndServer", (long) SCHEME_AND_SERVER);
                addConstant("SerializationInfoString", (long) SERIALIZATION_INFO_STRING);
            }
        });
    }
}
