package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Base of the text warps that fit text between pairs of paths: the preset's paths are taken two
 * at a time, the first as the top and the second as the bottom edge of a band. Lines are dealt
 * out over the bands in order, and each band's lines are warped together into the space between
 * its two paths.
 */
public abstract class ShapeGeometry extends TextWarpShape {
    @Override
    LineSegment2[] buildShapes(List<LineGroup> lines) {
        WarpPath[] paths = getPaths();
        int bandCount = paths.length / 2;
        List<LineSegment2> result = new List<LineSegment2>();
        if (bandCount == 0 || lines.size() == 0) {
            return result.toArray(new LineSegment2[0]);
        }
        int[] linesPerBand = distribute(lines.size(), bandCount);
        int lineIndex = 0;
        for (int band = 0; band < bandCount; band++) {
            if (linesPerBand[band] == 0) {
                continue;
            }
            LineGroup bandLines = LineGroup.merge(lines.getRange(lineIndex, linesPerBand[band]));
            lineIndex += linesPerBand[band];
            LineSegment2[] segments = buildSegments(bandLines.getSegments(), bandLines.getPath(),
                    paths[2 * band], paths[2 * band + 1]);
            result.addRange(ArrayBase.asGenericList(segments));
        }
        return result.toArray(new LineSegment2[0]);
    }
}
