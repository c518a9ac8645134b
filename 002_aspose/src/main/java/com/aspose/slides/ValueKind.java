/*
 * Defines eight byte constants for value kinds (boolean, short, int, long, double, string,
 * date-time and base64 binary), valued 0 to 7. Their names are registered with EnumBase when the
 * class loads, so a kind byte can be mapped back to its name.
 */
package com.aspose.slides;

final class ValueKind extends com.aspose.slides.ms.convert.EnumBase
{
    public static final byte BOOLEAN = (byte)0L;
    public static final byte SHORT = (byte)1L;
    public static final byte INT = (byte)2L;
    public static final byte LONG = (byte)3L;
    public static final byte DOUBLE = (byte)4L;
    public static final byte STRING = (byte)5L;
    public static final byte DATE_TIME = (byte)6L;
    public static final byte BASE64_BINARY = (byte)7L;
    
    private ValueKind() {
    }
    
    static {
        // The names are registered in the same order as the constants, so byte 4 maps to "Double".
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ValueKind.class, java.lang.Byte.class) {
            {
                this.addConstant("Boolean", 0L);
                this.addConstant("Short", 1L);
                this.addConstant("Int", 2L);
                this.addConstant("Long", 3L);
                this.addConstant("Double", 4L);
                this.addConstant("String", 5L);
                this.addConstant("DateTime", 6L);
                this.addConstant("Base64Binary", 7L);
            }
        });
    }
}
