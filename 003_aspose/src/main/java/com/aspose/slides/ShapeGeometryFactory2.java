/*
 * Builds a fixed preset shape geometry from constant data: no adjust values, an ordered list of
 * named guide formulas, one path and two points. Each call constructs a new ShapeGeometry2, so
 * callers never share an instance.
 */
package com.aspose.slides;

class ShapeGeometryFactory2
{
    /**
     * Takes no input, so every result is identical. Any change to the shape has to be made by
     * editing the constant tables below.
     */
    public static ShapeGeometry2 create()
    {
        // Each formula is given a name, a byte code, three operands and a flag. Only the last
        // three formulas, wd2, hd4 and cd2, carry the flag true. The two null arguments follow the
        // formulas. The single path pairs eight command bytes with eighteen long operands,
        // followed by 0, 0, a byte 1 and two true flags. The last two arguments are the geometry
        // points. The formula names are referenced nowhere else in this method, so their order in
        // the array is kept exactly as written.
        return new ShapeGeometry2(new AdjustValue[] {},
        
        new GeometryFormula[] { new GeometryFormula("d", (byte) 0, -27273042329604l, 1l, 20l,
                false), new GeometryFormula("rw2", (byte) 1, -27273042329643l, (byte) 0, -27273042329612l, false),
                new GeometryFormula("rh2", (byte) 1, -27273042329644l, (byte) 0, -27273042329612l, false),
                new GeometryFormula("t1", (byte) 7, -27273042329643l, 480000l, (byte) 0, false),
                new GeometryFormula("t2", (byte) 13, -27273042329644l, 480000l, (byte) 0, false),
                new GeometryFormula("da", (byte) 5, -27273042329615l, -27273042329616l, (byte) 0, false),
                new GeometryFormula("2da", (byte) 0, -27273042329617l, 2l, 1l, false), new GeometryFormula("stAng1", (byte) 1, -27273042329645l, (byte) 0, -27273042329617l, false),
                new GeometryFormula("swAng1", (byte) 1, -27273042329645l, -27273042329618l, (byte) 0, false),
                new GeometryFormula("swAng3", (byte) 1, -27273042329645l, (byte) 0, -27273042329618l, false),
                new GeometryFormula("rw3", (byte) 0, -27273042329643l, 1l,
                        4l, false),
                new GeometryFormula("rh3", (byte) 0, -27273042329644l, 1l,
                        4l, false),
                new GeometryFormula("ct1", (byte) 7, -27273042329644l, -27273042329619l, (byte) 0, false),
                new GeometryFormula("st1", (byte) 13, -27273042329643l, -27273042329619l, (byte) 0, false),
                new GeometryFormula("m1", (byte) 10, -27273042329624l, -27273042329625l, (byte) 0, false),
                new GeometryFormula("n1", (byte) 0, -27273042329643l,
                        -27273042329644l, -27273042329626l, false),
                new GeometryFormula("dx1", (byte) 7, -27273042329627l, -27273042329619l, (byte) 0, false),
                new GeometryFormula("dy1", (byte) 13, -27273042329627l, -27273042329619l, (byte) 0, false),
                new GeometryFormula("x1", (byte) 1, -27273042329606l, -27273042329628l, (byte) 0, false),
                new GeometryFormula("y1", (byte) 1, -27273042329644l, -27273042329629l, (byte) 0, false),
                new GeometryFormula("ct3", (byte) 7, -27273042329623l, -27273042329617l, (byte) 0, false),
                new GeometryFormula("st3", (byte) 13, -27273042329622l, -27273042329617l, (byte) 0, false),
                new GeometryFormula("m3", (byte) 10, -27273042329632l, -27273042329633l, (byte) 0, false),
                new GeometryFormula("n3", (byte) 0, -27273042329622l, -27273042329623l, -27273042329634l, false),
                new GeometryFormula("dx3", (byte) 7, -27273042329635l, -27273042329617l, (byte) 0, false),
                new GeometryFormula("dy3", (byte) 13, -27273042329635l, -27273042329617l, (byte) 0, false),
                new GeometryFormula("x3", (byte) 1, -27273042329606l,
                        -27273042329636l, (byte) 0, false),
                new GeometryFormula("vc3", (byte) 1, -27273042329611l, (byte) 0, -27273042329623l, false),
                new GeometryFormula("y2", (byte) 1, -27273042329639l, -27273042329637l, (byte) 0, false),
                new GeometryFormula("x2", (byte) 1, -27273042329643l, (byte) 0, -27273042329613l, false),
                new GeometryFormula("cd", (byte) 0, -27273042329645l, 2l, 1l, false),
                new GeometryFormula("wd2", (byte) 0, -27273042329602l, 1l, 2l, true),
                new GeometryFormula("hd4", (byte) 0, -27273042329603l, 1l, 4l, true),
                new GeometryFormula("cd2", (byte) 0, -27273042329601l, 1l, 2l, true) },
        
        null, null,
        
        new PathData[] { new PathData(new byte[] { (byte) 1, (byte) 3, (byte) 2, (byte) 3, (byte) 0, (byte) 1, (byte) 3,
                (byte) 0 },
                new long[] { -27273042329630l, -27273042329631l, -27273042329643l, -27273042329644l, -27273042329619l,
                        -27273042329620l, -27273042329638l, -27273042329640l, -27273042329622l, -27273042329623l,
                        -27273042329617l, -27273042329621l, -27273042329641l, -27273042329644l, -27273042329613l,
                        -27273042329614l, -27273042329645l, -21600000l },
                0, 0, (byte) 1, true, true) },
        
        new GeometryPoint(-27273042329608l, -27273042329609l), new GeometryPoint(-27273042329610l, -27273042329611l));
    }
}
