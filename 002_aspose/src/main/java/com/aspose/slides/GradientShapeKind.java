/*
 * Byte codes 0 to 3 for the linear, rectangle, radial and path gradient shapes, registered with
 * EnumBase under display names. The gradient reader and writer use -1 for an unknown shape, which
 * has no constant here.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class GradientShapeKind extends EnumBase
{
    static
    {
        EnumBase.register(new PlainEnumInfo(GradientShapeKind.class, Byte.class) {{
            addConstant("Linear",(long)GradientShapeKind.LINEAR);
            addConstant("Rectangle",(long)GradientShapeKind.RECTANGLE);
            addConstant("Radial",(long)GradientShapeKind.RADIAL);
            addConstant("Path",(long)GradientShapeKind.PATH);
        }
        });
    }

    public static final byte LINEAR = 0;
    public static final byte RECTANGLE = 1;
    public static final byte RADIAL = 2;
    public static final byte PATH = 3;

    private GradientShapeKind()
    {
    }
}
