package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.runtime.CastHelper;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svgdom.BoundsProvider;
import com.aspose.slides.internal.svgtypes.PreserveAspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.ms.System.StringExtensions;

/// <summary>
/// Represents <c>svg</c> element.
/// </summary>
public class SvgElement
        extends com.aspose.slides.internal.svgdom.SvgNode
        implements com.aspose.slides.internal.svgdom.BoundsProvider {
    public SvgElement() {
        // The version and namespace attributes are always set on construction, so serialized
        // output declares both the SVG and xlink namespaces.
        tagName = "svg";
        attributes.set("version", "1.1");
        attributes.set("xmlns", "http://www.w3.org/2000/svg");
        attributes.set("xmlns:xlink", "http://www.w3.org/1999/xlink");
    }

    //region Standard attributes

    /// <summary>
    /// Gets or sets the x-axis coordinate of the side of the svg which has the smaller x-axis coordinate value in the current user coordinate system.
    /// </summary>
    public final SvgLength getX() {
        // An omitted coordinate resolves to 0.
        return SvgLength.parse(attributes.getOrDefault("x", "0"), SvgLength.fromNumber(0.0F));
    }

    public final void setX(SvgLength value) {
        attributes.set("x", value.toString());
    }

    /// <summary>
    /// Gets or sets the y-axis coordinate of the side of the svg which has the smaller y-axis coordinate value in the current user coordinate system.
    /// </summary>
    public final SvgLength getY() {
        return SvgLength.parse(attributes.getOrDefault("y", "0"), SvgLength.fromNumber(0.0F));
    }

    public final void setY(SvgLength value) {
        attributes.set("y", value.toString());
    }

    /// <summary>
    /// Gets or sets the width of the svg in the current user coordinate system.
    /// </summary>
    public final SvgLength getWidth() {
        // An omitted width or height means 100% of the context size.
        return SvgLength.parse(attributes.getOrDefault("width", "100%"), SvgLength.fromPercent(100.0f));
    }

    public final void setWidth(SvgLength value) {
        attributes.set("width", value.toString());
    }

    /// <summary>
    /// Gets or sets the height of the svg in the current user coordinate system.
    /// </summary>
    public final SvgLength getHeight() {
        return SvgLength.parse(attributes.getOrDefault("height", "100%"), SvgLength.fromPercent(100.0f));
    }

    public final void setHeight(SvgLength value) {
        attributes.set("height", value.toString());
    }

    /// <summary>
    /// Gets the value of the CSS <c>overflow</c> property.
    /// </summary>
    @Override
    public String getOverflow() {
        // The default overflow depends on position: visible when this element sits directly under
        // the root, and hidden when nested.
        return attributes.getOrDefault("overflow", isRoot() ? "visible" : "hidden");
    }

    @Override
    public void setOverflow(String value) {
        attributes.set("overflow", value);
    }

    /// <summary>
    /// Indicates whether the parent element is the document root.
    /// </summary>
    public final boolean isRoot() {
        // This requires a non-null parent, so a detached element cannot be queried here or through
        // getOverflow.
        return "root".equals(parent.tagName);
    }

    /// <summary>
    /// Indicates whether the overflow is <c>hidden</c> or <c>scroll</c>.
    /// </summary>
    public final boolean isOverflowHidden() {
        String overflowValue = getOverflow();
        // Both names are compared through the same equality overload, so scroll clips the same way
        // hidden does.
        return StringExtensions.equals("hidden", overflowValue, (short) 3) ||
                StringExtensions.equals("scroll", overflowValue, (short) 3);
    }

    /// <summary>
    /// Gets or sets the view box.
    /// </summary>
    public final ViewBox getViewBox() {
        return ViewBox.parse(attributes.get("viewBox"));
    }

    public final void setViewBox(ViewBox value) {
        attributes.set("viewBox", value == null ? null : value.toString());
    }

    /// <summary>
    /// Gets or sets the <see cref="PreserveAspectRatio"/> value.
    /// </summary>
    public final PreserveAspectRatio getPreserveAspectRatio() {
        return PreserveAspectRatio.parse(attributes.get("preserveAspectRatio"));
    }

    public final void setPreserveAspectRatio(PreserveAspectRatio value) {
        attributes.set("preserveAspectRatio", value.toString());
    }

    //endregion

    //region Bounds

    /// <summary>
    /// Return actual bounds of the element.
    /// </summary>
    /// <param name="lengthParser"><see cref="LengthParser"/> object.</param>
    /// <param name="context"><see cref="ShapeContext"/> object.</param>
    /// <returns>Actual bounds.</returns>
    @Override
    public final RectangleF getBounds(LengthParser lengthParser, ShapeContext context) {
        // A percentage size needs a reference box. With an empty context, one is derived from the
        // viewBox size, or failing that from the union of the children's bounds.
        if (context.isEmpty() && (getWidth().isPercentage() || getHeight().isPercentage())) {

            ViewBox viewBox = getViewBox();
            if (viewBox != null) {
                viewBox.toRectangle(lengthParser).getSize().copyTo(context);
            } else if (getWidth().getValue() != 100 || getHeight().getValue() != 100) {
                //alternative way to calculate size.

                RectangleF bounds = new RectangleF();
                for (int i = 0; i < getChildren().getCount(); i++) {
                    BoundsProvider el = CastHelper.tryCast(getChildren().get(i), BoundsProvider.class);
                    if (el != null) {
                        RectangleF shapeBounds = el.getBounds(lengthParser, context.copy()).copy();
                        if (!shapeBounds.isEmpty()) {
                            // Empty child bounds are skipped so they do not pull the union towards
                            // the origin.
                            RectangleF.union(bounds.copy(), shapeBounds.copy()).copyTo(bounds);
                        }
                    }
                }

                bounds.getSize().copyTo(context);
            }
        }

        // Reached when the viewBox and child union both supply nothing. The element is then sized
        // against a default 500 by 500 box in user units.
        if (context.isEmpty()) {
            context = new ShapeContext(
                    lengthParser.toPoints(500.0F),
                    lengthParser.toPoints(500.0F));
        }

        // A root-level svg is always placed at the origin, whatever its x and y attributes say.
        float x = isRoot() ? 0 : lengthParser.resolve(getX(), "x", this, context.copy());
        float y = isRoot() ? 0 : lengthParser.resolve(getY(), "y", this, context.copy());
        float width = lengthParser.resolve(getWidth(), "width", this, context.copy());
        float height = lengthParser.resolve(getHeight(), "height", this, context.copy());
        return new RectangleF(x, y, width, height);
    }

    //endregion
}
