/*
 * Defines four byte constants for connector styles (standard, lines, line and curve), valued 0 to
 * 3. Their names are registered with EnumBase when the class loads, so each value maps back to a
 * name.
 */
package com.aspose.slides;

final class ConnectorStyle extends com.aspose.slides.ms.convert.EnumBase
{
    public static final byte STANDARD = (byte)0L;
    public static final byte LINES = (byte)1L;
    public static final byte LINE = (byte)2L;
    public static final byte CURVE = (byte)3L;
    
    private ConnectorStyle() {
    }
    
    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ConnectorStyle.class, java.lang.Byte.class) {
            {
                this.addConstant("Standard", 0L);
                this.addConstant("Lines", 1L);
                this.addConstant("Line", 2L);
                this.addConstant("Curve", 3L);
            }
        });
    }
}
