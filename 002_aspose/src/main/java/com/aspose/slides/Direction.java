/*
 * Defines five integer constants: a default, plus East, North, West and South valued 1 to 4 in
 * counterclockwise order. Their names are registered with EnumBase when the class loads.
 */
package com.aspose.slides;

final class Direction extends com.aspose.slides.ms.convert.EnumBase
{
    public static final int DEFAULT = 0;
    public static final int EAST = 1;
    public static final int NORTH = 2;
    public static final int WEST = 3;
    public static final int SOUTH = 4;
    
    private Direction() {
    }
    
    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(Direction.class, java.lang.Integer.class) {
            {
                this.addConstant("Default", 0L);
                this.addConstant("East", 1L);
                this.addConstant("North", 2L);
                this.addConstant("West", 3L);
                this.addConstant("South", 4L);
            }
        });
    }
}
