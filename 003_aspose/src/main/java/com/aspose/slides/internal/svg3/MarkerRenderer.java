package com.aspose.slides.internal.svg3;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.rendering.RenderContext;
import com.aspose.slides.internal.svgdom.SvgNode;
import com.aspose.slides.internal.svgelements.ShapeElement;

/**
 * Draws a marker of a path's element at a vertex of the path.
 */
public final class MarkerRenderer {
    private MarkerRenderer() {
    }

    /**
     * Draws the marker at the point, turned by the angle of the path there (degrees) when its
     * orient is auto; the element's stroke width scales markers in strokeWidth units.
     */
    public static void renderMarker(RenderContext context, ShapeContext viewport, SvgNode element, ShapeElement marker,
            PointF point, double angle) {
        ShapeRenderer.renderShape(context, viewport, element, marker, point, angle);
    }
}
