package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.svg.PathSegment;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.PathDataParser;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/// <summary>
/// Represents <c>rect</c> element.
/// </summary>
public class RectangleElement
        extends com.aspose.slides.internal.svgdom.SvgNode
        implements com.aspose.slides.internal.svgdom.BoundsProvider,
        com.aspose.slides.internal.svggeometry.PathProvider {
    /**
     * Registers 0 as the default for x and y, while width and height get no default entry here.
     */
    public RectangleElement() {
        tagName = "rect";
        defaults.addItem("x", "0");
        defaults.addItem("y", "0");
    }

    //region Standard attributes

    /// <summary>
    /// Gets or sets the x-axis coordinate of the side of the rectangle which has the smaller x-axis coordinate value in the current user coordinate system.
    /// </summary>
    public final SvgLength getX() {
        // When x is absent or does not parse, the length falls back to 0.
        return SvgLength.parse(attributes.get("x"), SvgLength.fromNumber(0.0F));
    }

    public final void setX(SvgLength value) {
        attributes.set("x", value.toString());
    }

    /// <summary>
    /// Gets or sets the y-axis coordinate of the side of the rectangle which has the smaller y-axis coordinate value in the current user coordinate system.
    /// </summary>
    public final SvgLength getY() {
        return SvgLength.parse(attributes.get("y"), SvgLength.fromNumber(0.0F));
    }

    public final void setY(SvgLength value) {
        attributes.set("y", value.toString());
    }

    /// <summary>
    /// Gets the x-axis corner radius of the rectangle; falls back to <c>ry</c> when <c>rx</c> is not set.
    /// </summary>
    public final SvgLength getRx() {
        // When rx is absent, the value of ry is used; when both are absent, the result is 0.
        return SvgLength.parse(attributes.getFirst(new String[]{"rx", "ry"}), SvgLength.fromNumber(0.0F));
    }

    /// <summary>
    /// Gets the y-axis corner radius of the rectangle; falls back to <c>rx</c> when <c>ry</c> is not set.
    /// </summary>
    public final SvgLength getRy() {
        // This mirrors getRx, so one radius attribute alone rounds both axes equally.
        return SvgLength.parse(attributes.getFirst(new String[]{"ry", "rx"}), SvgLength.fromNumber(0.0F));
    }

    /// <summary>
    /// Gets or sets the width of the rectangle in the current user coordinate system.
    /// </summary>
    public final SvgLength getWidth() {
        return SvgLength.parse(attributes.get("width"), SvgLength.fromNumber(0.0F));
    }

    public final void setWidth(SvgLength value) {
        attributes.set("width", value.toString());
    }

    /// <summary>
    /// Gets or sets the height of the rectangle in the current user coordinate system.
    /// </summary>
    public final SvgLength getHeight() {
        return SvgLength.parse(attributes.get("height"), SvgLength.fromNumber(0.0F));
    }

    public final void setHeight(SvgLength value) {
        attributes.set("height", value.toString());
    }

    //endregion


    //region Bounds

    /// <summary>
    /// Returns actual bounds of the shape.
    /// </summary>
    /// <param name="lengthParser"><see cref="LengthParser"/> object.</param>
    /// <param name="context"><see cref="ShapeContext"/> object.</param>
    /// <returns>Actual bounds.</returns>
    @Override
    public final RectangleF getBounds(LengthParser lengthParser, ShapeContext context) {
        // Each resolve call gets its own copy of the context, so a change made during one
        // resolution cannot leak into the next.
        float x = (float) lengthParser.resolve(getX(), "x", this, context.copy());
        float y = (float) lengthParser.resolve(getY(), "y", this, context.copy());
        float width = (float) lengthParser.resolve(getWidth(), "width", this, context.copy());
        float height = (float) lengthParser.resolve(getHeight(), "height", this, context.copy());
        return new RectangleF(x, y, width, height);
    }

    //endregion

    //region Paths

    /// <summary>
    /// Builds paths for the shape.
    /// </summary>
    /// <param name="lengthParser"><see cref="LengthParser"/> object.</param>
    /// <param name="context"><see cref="ShapeContext"/> object.</param>
    /// <returns>Sequence of the paths.</returns>
    @Override
    public final List<PathSegment> buildPaths(LengthParser lengthParser, ShapeContext context) {
        // Bounds are still in user units here; every coordinate below is multiplied by the same
        // scale factor before the path text is built.
        RectangleF bounds = getBounds(lengthParser, context.copy()).copy();

        float x = (float) (bounds.getX() * LengthParser.getScaleFactor());
        float y = (float) (bounds.getY() * LengthParser.getScaleFactor());
        float width = (float) (bounds.getWidth() * LengthParser.getScaleFactor());
        float height = (float) (bounds.getHeight() * LengthParser.getScaleFactor());

        // A rectangle with zero or negative width or height produces no path at all, rather than a
        // degenerate outline.
        if (width <= 0 || height <= 0) {
            return new List<PathSegment>();
        }

        String pathData;

        // The radius check uses the raw attribute values, before resolution and scaling. A radius
        // under 0.001 on either axis takes the square-cornered path, even when the other radius is
        // large.
        if (IndexMath.abs(getRx().getValue()) < 0.001f ||
                IndexMath.abs(getRy().getValue()) < 0.001f) {
            // Relative path: h {2} then h -{2} return to the start x, so the width is written
            // twice and must stay positive. The earlier guard ensures that.
            pathData = StringExtensions.format("M {0} {1} h {2} v {3} h -{2} z", NumberFormatter.format(x), NumberFormatter.format(y), NumberFormatter.format(width), NumberFormatter.format(height));
        } else {
            // Radii are resolved with the rx and ry attribute names and scaled like the bounds, so
            // the clamp below compares values in the same units.
            float rx = (float) lengthParser.resolve(getRx(), "rx", this, context.copy()) * LengthParser.getScaleFactor();
            float ry = (float) lengthParser.resolve(getRy(), "ry", this, context.copy()) * LengthParser.getScaleFactor();

            // Corner radii may not exceed half of the rectangle size.
            if (rx > (width / 2)) {
                rx = (float) (width / 2);
            }

            if (ry > (height / 2)) {
                ry = (float) (height / 2);
            }

            // The outline runs clockwise from the top edge, just right of the top-left corner.
            // Each arc has sweep flag 1 and ends where the next straight edge starts. For example,
            // x=0, y=0, w=10, h=6, rx=2, ry=1 gives M 2 0, H 8, an arc to 10 1, V 5, and so on.
            StringAccumulator sb = new StringAccumulator();
            sb.appendFormat("M {0} {1}", x + rx, y);
            sb.appendFormat("H {0}", x + width - rx);
            sb.appendFormat("A {0} {1} 0 0 1 {2} {3}", rx, ry, x + width, y + ry);
            sb.appendFormat("V {0}", y + height - ry);
            sb.appendFormat("A {0} {1} 0 0 1 {2} {3}", rx, ry, x + width - rx, y + height);
            sb.appendFormat("H {0}", x + rx);
            sb.appendFormat("A {0} {1} 0 0 1 {2} {3}", rx, ry, x, y + height - ry);
            sb.appendFormat("V {0}", y + ry);
            sb.appendFormat("A {0} {1} 0 0 1 {2} {3}", rx, ry, x + rx, y);
            sb.appendFormat("Z");
            // Commas are replaced with dots so that a locale writing decimal commas does not break
            // the path syntax. This relies on no comma being used as a separator in the formats
            // above.
            sb.replace(',', '.');

            pathData = sb.toString();
        }

        // Both branches go through the same parser, so square and rounded rectangles yield the
        // same segment types.
        return PathDataParser.parse(pathData, lengthParser);
    }

    //endregion
}
