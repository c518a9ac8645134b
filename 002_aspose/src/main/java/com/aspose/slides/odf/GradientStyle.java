/*
 * Declares the gradient style codes linear, axial, radial, ellipsoid, square and rectangular as
 * ints 1 to 6, with 0 for not defined, and registers them by name with EnumBase when the class is
 * initialised.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class GradientStyle extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int GS_LINEAR = 1;
    public static final int GS_AXIAL = 2;
    public static final int GS_RADIAL = 3;
    public static final int GS_ELLIPSOID = 4;
    public static final int GS_SQUARE = 5;
    public static final int GS_RECTANGULAR = 6;

    private GradientStyle()
    {
    }

    static
    {
        register(new PlainEnumInfo(GradientStyle.class, Integer.class)
        {
            {
                // Each registered value must equal its GS field; the registered names carry a gs
                // prefix rather than the field names.
                addConstant("NotDefined", 0L);
                addConstant("gsLinear", 1L);
                addConstant("gsAxial", 2L);
                addConstant("gsRadial", 3L);
                addConstant("gsEllipsoid", 4L);
                addConstant("gsSquare", 5L);
                addConstant("gsRectangular", 6L);
            }
        });
    }
}
