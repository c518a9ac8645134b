/*
 * Declares four int codes, 0 to 3, and registers each with the enum base under a display name; the
 * private constructor keeps the class from being instantiated.
 */
package com.aspose.slides.presetgeometry;

final class BorderPhysicsKind extends com.aspose.slides.ms.convert.EnumBase {
    public final static int BORDER_A_GEOM_B_PHYS = 0;
    public final static int BORDER_B_GEOM_A_PHYS = 1;
    public final static int BORDER_AB_GEOM = 2;
    public final static int BOTH_BORDER_PHYSICS = 3;


    private BorderPhysicsKind() {
    }

    static {
        register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(BorderPhysicsKind.class, Integer.class) {
            {
                addConstant("BorderAGeomBPhys", 0L);
                addConstant("BorderBGeomAPhys", 1L);
                addConstant("BorderABGeom", 2L);
                addConstant("BothBorderPhysics", 3L);
            }
        });
    }
}
