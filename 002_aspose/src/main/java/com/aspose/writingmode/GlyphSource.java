/*
 * Declares what a glyph source provides: plain and hinted outline bounds, each optionally under a
 * transform, overall bounds, origin, matrix and offset transforms, visibility and font state, and
 * hit tests against a point or rectangle.
 */
package com.aspose.writingmode;

import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.svgrender.state.BitState;

public interface GlyphSource {
    Bounds getOutline();

    Bounds getOutlineFor(AffineMatrix affineMatrix);

    Bounds getHintedOutline();

    Bounds getHintedOutlineFor(AffineMatrix affineMatrix);

    AffineMatrix getOrigin();

    void setOrigin(AffineMatrix affineMatrix);

    AffineMatrix getMatrix();

    AffineMatrix getOffset();

    Bounds getBounds();

    Bounds getBoundsFor(AffineMatrix affineMatrix);

    boolean isVisible();

    void setVisible(boolean z);

    BitState getFont();

    void setFont(BitState bitState);

    boolean containsPoint(Point2 point2);

    boolean intersects(Bounds bounds);
}
