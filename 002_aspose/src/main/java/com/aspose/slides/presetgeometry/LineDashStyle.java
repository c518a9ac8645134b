/*
 * Line dash style codes as plain int constants from 0 to 10, registered by name with EnumBase when
 * the class initializes. DashPreset.presetFromName returns these numbers, and DashPreset's
 * no-argument constructor starts at 0, which is Solid here.
 */
package com.aspose.slides.presetgeometry;

public final class LineDashStyle extends com.aspose.slides.ms.convert.EnumBase {
    public static final int Solid = 0;
    public static final int Dot = 1;
    public static final int Dash = 2;
    public static final int LargeDash = 3;
    public static final int DashDot = 4;
    public static final int LargeDashDot = 5;
    public static final int LargeDashDotDot = 6;
    public static final int SystemDash = 7;
    public static final int SystemDot = 8;
    public static final int SystemDashDot = 9;
    public static final int SystemDashDotDot = 10;

    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(LineDashStyle.class, Integer.class) {
            {
                // Names and numbers here must match the fields one for one; because Solid is 0, an
                // int left at its default value reads as Solid.
                this.addConstant("Solid", (long)0);
                this.addConstant("Dot", (long)1);
                this.addConstant("Dash", (long)2);
                this.addConstant("LargeDash", (long)3);
                this.addConstant("DashDot", (long)4);
                this.addConstant("LargeDashDot", (long)5);
                this.addConstant("LargeDashDotDot", (long)6);
                this.addConstant("SystemDash", (long)7);
                this.addConstant("SystemDot", (long)8);
                this.addConstant("SystemDashDot", (long)9);
                this.addConstant("SystemDashDotDot", (long)10);
            }
        });
    }

    private LineDashStyle() {
    }
}
