/*
 * Same 10 by 10 two-path geometry as the bevel preset without the (5,0)-(5,10) pair: the first
 * path holds (0,0)-(10,10) and (0,10)-(10,0).
 */
package com.aspose.slides;

class PresetGeometryPlain {
    public static PresetGeometry create() {
        return new PresetGeometry(new AdjustValue[0], new GuideFormula[0], (Guide[])null, (AdjustHandle[])null, new GeometryPathCommands[]{new GeometryPathCommands(new byte[]{1, 2, 1, 2}, new long[]{0L, 0L, 10L, 10L, 0L, 10L, 10L, 0L}, 10L, 10L, (byte)0, true, false), new GeometryPathCommands(new byte[]{1, 2, 2, 2, 0}, new long[]{0L, 0L, 0L, 10L, 10L, 10L, 10L, 0L}, 10L, 10L, (byte)1, false, true)}, (GeometryPoint)null, (GeometryPoint)null);
    }
}
