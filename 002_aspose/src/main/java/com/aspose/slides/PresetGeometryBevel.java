/*
 * Returns a new fixed geometry on a 10 by 10 grid with no adjust values, formulas, guides, handles
 * or points. Its first path holds three point pairs: (0,0)-(10,10), (0,10)-(10,0) and
 * (5,0)-(5,10). Its second path visits (0,0), (0,10), (10,10) and (10,0), then ends with command
 * 0.
 */
package com.aspose.slides;

class PresetGeometryBevel {
    public static PresetGeometry create() {
        return new PresetGeometry(new AdjustValue[0], new GuideFormula[0],
                (Guide[])null, (AdjustHandle[])null,
                new GeometryPathCommands[]{
                        new GeometryPathCommands(
                                (new byte[]{(byte) 1, (byte) 2, (byte) 1, (byte) 2, (byte) 1, (byte) 2}),
                                (new long[]{(long) 0, (long) 0, (long) 10, (long) 10, (long) 0, (long) 10, (long) 10, (long) 0, (long) 5, (long) 0, (long) 5, (long) 10}),
                                (long) 10, (long) 10, (byte) 0, true, false),
                        new GeometryPathCommands(
                                (new byte[]{(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0}),
                                (new long[]{(long) 0, (long) 0, (long) 0, (long) 10, (long) 10, (long) 10, (long) 10, (long) 0}),
                                (long) 10, (long) 10, (byte) 1, false, true)},
                (GeometryPoint)null, (GeometryPoint)null);
    }
}
