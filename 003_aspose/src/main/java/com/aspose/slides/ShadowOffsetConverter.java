/*
 * Converts between a pair of 32-bit EMU properties and the polar ShadowOffset: toPolar turns the
 * two values into points, defaulting each to 2 when absent, and derives radius and angle, while
 * writePoint reverses the trigonometry and writes only components that differ from that default.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.ms.System.IndexMath;

class ShadowOffsetConverter
{
    static ShadowOffset toPolar(PatternRef dist, PatternRef dir)
    {
        ShadowOffset pt = new ShadowOffset();
        long distanceEmu = dist != null ? dist.getValue() : (2 * 12700);
        long directionEmu = dir != null ? dir.getValue() : (2 * 12700);
        long distanceUnsigned = distanceEmu & 0xFFFFFFFFL;
        long directionUnsigned = directionEmu & 0xFFFFFFFFL;
        // The mask and the int cast read the low 32 bits as signed, so -25400 gives -2.0 points.
        double distance = dist != null ? (int) distanceUnsigned / 12700.0 : 2.0;
        double direction = dir != null ? (int) directionUnsigned / 12700.0 : 2.0;
        pt.radius = IndexMath.sqrt(distance * distance + direction * direction);
        // acos of x over radius yields 0 to 180 degrees; (2, 2) gives radius about 2.83 and angle
        // 45.
        pt.angle = (float)(IndexMath.acos(distance / pt.radius) * 180.0 / Math.PI);
        // acos cannot see the lower half-plane, so a negative y mirrors the angle: (2, -2) becomes
        // 315.
        if (direction < 0) pt.angle = 360.0f - pt.angle;
        // Both components 0 give radius 0 and a 0/0 acos input; an angle this check flags becomes
        // 0.
        if (com.aspose.slides.ms.System.FloatChecker.isInvalid(pt.angle)) pt.angle = 0.0f;
        return pt;
    }
    static void writePoint(ShadowOffset pt, ShapeTextProperties shapeProps)
    {
        PropertyBag props = shapeProps.getPropertyBag();
        double dx = pt.radius * IndexMath.cos(pt.angle * Math.PI / 180.0);
        double dy = pt.radius * IndexMath.sin(pt.angle * Math.PI / 180.0);
        // Adding half with the value's sign before truncating rounds half away from zero; dx of
        // 1.00001 gives 12700.627, stored as 12700.
        long dist = (long)(dx * 12700 + 0.5 * IndexMath.signum(dx));
        long dir = (long)(dy * 12700 + 0.5 * IndexMath.signum(dy));
        // Compared as unsigned 32 bits against 25400, the 2-point default toPolar assumes, so a
        // default component is left unwritten.
        if ((dist & 0xFFFFFFFFL) != 2 * 12700) props.setProperty(new PatternRef(0x205, dist));
        if ((dir & 0xFFFFFFFFL) != 2 * 12700) props.setProperty(new PatternRef(0x206, dir));
    }
}
