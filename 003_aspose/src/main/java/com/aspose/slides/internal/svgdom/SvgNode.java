package com.aspose.slides.internal.svgdom;

/**
 * An element of the SVG object model: a tree element whose type stands for its tag, with the
 * properties every SVG element has.
 */
public class SvgNode extends XmlElement {
    public SvgNode() {
        super();
    }

    /**
     * The CSS overflow property; visible when the element does not set it.
     */
    public String getOverflow() {
        return attributes.getOrDefault("overflow", "visible");
    }

    public void setOverflow(String value) {
        attributes.set("overflow", value);
    }

    /**
     * The base URL that relative references of this element resolve against: the xml:base of the
     * nearest element up the tree that sets one, or an empty text when none does.
     */
    public final String getBaseUrl() {
        for (XmlElement node = this; node != null; node = node.parent) {
            String base = node.attributes.getValue("xml:base");
            if (base != null) {
                return base;
            }
        }
        return "";
    }

    /**
     * The class attribute: the element's style class names, or an empty text.
     */
    public final String getClassName() {
        return attributes.getOrDefault("class", "");
    }

    /**
     * The selector path of the element within its style sheet; elements of a parsed tree have
     * none, so their style rules match by class alone.
     */
    public final String getSelectorPath() {
        return attributes.getOrDefault("selector-path", "");
    }

    /**
     * The fill paint: black when the element sets no fill.
     */
    public final String getFill() {
        return attributes.getOrDefault("fill", "black");
    }

    public final void setFill(String value) {
        attributes.set("fill", value);
    }

    /**
     * Whether the element is filled: a fill of none paints nothing.
     */
    public final boolean isFillSet() {
        return !"none".equals(com.aspose.slides.ms.System.StringExtensions.trim(getFill()));
    }

    /**
     * The fill opacity times the element opacity, each clamped to 0..1.
     */
    public final float getFillOpacity() {
        return clampedNumber("fill-opacity") * getElementOpacity();
    }

    /**
     * The stroke paint, or null when the element sets none.
     */
    public final String getStroke() {
        return attributes.getValue("stroke");
    }

    public final void setStroke(String value) {
        attributes.set("stroke", value);
    }

    /**
     * The stroke opacity times the element opacity, each clamped to 0..1.
     */
    public final float getOpacity() {
        return clampedNumber("stroke-opacity") * getElementOpacity();
    }

    private float getElementOpacity() {
        return clampedNumber("opacity");
    }

    private float clampedNumber(String name) {
        float value = com.aspose.slides.internal.values.ValueParser.parseFloatOrDefault(attributes.getOrDefault(name, "1"), 1f);
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }

    /**
     * The stroke width; 1 when the element sets none.
     */
    public final com.aspose.slides.internal.svgtypes.SvgLength getStrokeWidth() {
        return com.aspose.slides.internal.svgtypes.SvgLength.parse(attributes.get("stroke-width"), com.aspose.slides.internal.svgtypes.SvgLength.fromNumber(1f));
    }

    /**
     * The length that marker units of strokeWidth scale by: the stroke width.
     */
    public final com.aspose.slides.internal.svgtypes.SvgLength getBaseLength() {
        return getStrokeWidth();
    }

    /**
     * The dash lengths of stroke-dasharray; empty when none or "none".
     */
    public final com.aspose.slides.internal.values.DashArray getDashArray() {
        return com.aspose.slides.internal.values.DashArray.parse(attributes.getValue("stroke-dasharray"));
    }

    public final com.aspose.slides.internal.svgtypes.SvgLength getDashOffset() {
        return com.aspose.slides.internal.svgtypes.SvgLength.parse(attributes.get("stroke-dashoffset"), com.aspose.slides.internal.svgtypes.SvgLength.fromNumber(0f));
    }

    /**
     * The stroke-linecap: 0 butt (the default), 1 round, 2 square.
     */
    public final int getLineCap() {
        String cap = attributes.getOrDefault("stroke-linecap", "butt").trim();
        return "round".equals(cap) ? 1 : ("square".equals(cap) ? 2 : 0);
    }

    /**
     * The marker-start reference; none when the element sets none.
     */
    public final String getMarkerStart() {
        return attributes.getOrDefault("marker-start", "none");
    }

    public final String getMarkerMid() {
        return attributes.getOrDefault("marker-mid", "none");
    }

    public final String getMarkerEnd() {
        return attributes.getOrDefault("marker-end", "none");
    }
}
