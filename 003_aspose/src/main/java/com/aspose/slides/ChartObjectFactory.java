/*
 * Picks the 3D mesh builder for a chart shape from a viewer3D code: each of four groups of codes
 * maps to one builder class, and every builder gets the same path, gap width, gap depth, code,
 * clip region and direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.Nullable;

class ChartObjectFactory {
    public static BevelMeshBuilder createChartObject(PathData path, float gapWidth, float gapDepth, Nullable<Vector2> direction, int viewer3D, ClipRegion clipRegion) {
        switch (viewer3D) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 25:
            case 33:
            case 36:
            case 37:
            case 62:
                return new PresetShapeGeometry(path, gapWidth, gapDepth, viewer3D, clipRegion, direction);

            case 7:
            case 8:
            case 9:
            case 10:
            case 38:
            case 39:
            case 40:
                return new RotatedShapeLayout(path, gapWidth, gapDepth, viewer3D, clipRegion, direction);

            case 11:
            case 12:
            case 13:
            case 14:
            case 41:
            case 42:
            case 43:
                return new DataLabelLayout4(path, gapWidth, gapDepth, viewer3D, clipRegion, direction);

            case 15:
            case 16:
            case 17:
            case 18:
            case 44:
            case 45:
            case 46:
                return new LabelLayout2(path, gapWidth, gapDepth, viewer3D, clipRegion, direction);

            // Any other code yields null, which callers must handle.
            default:
                return null;
        }
    }
}
