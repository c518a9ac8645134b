/*
 * Describes a line's stroke (width, compound style, dash style, cap, join, arrowheads and fill)
 * and turns it into drawing objects. toLineFormatScaled builds a geometry3 Pen and toStrokeScaled
 * an imaging3 StrokeStyle; other static helpers build arrowhead shapes or scaled arrowhead paths.
 * Most byte fields use -1 for unset, and their getters substitute defaults, so the builders always
 * see concrete values. The constructors fill the fields from a fill option, from an ILineFormat,
 * LineFormatEffective or LineStyleRef, or from effective line data. The dpi they set scales the
 * width by dpi / 72 when drawing.
 */
package com.aspose.slides;

class ShadowFormat implements IGenericCloneable, Cloneable {

    /**
     * Arrowhead outlines are drawn in a 10-unit box with the tip at the origin and the body along
     * negative y, then scaled by createArrowheadGeometry; this one is a closed triangle whose base
     * runs from x = -5 to 5 at y = -10.
     */
    private static final com.aspose.slides.internal.imaging3.PointF[] triangleArrowPoints = new com.aspose.slides.internal.imaging3.PointF[]{
            new com.aspose.slides.internal.imaging3.PointF(0.0f, 0.0f), new com.aspose.slides.internal.imaging3.PointF(-5.0f, -10.0f), new com.aspose.slides.internal.imaging3.PointF(5.0f, -10.0f), new com.aspose.slides.internal.imaging3.PointF(0.0f, 0.0f)};

    /**
     * Notched arrow: tip at the origin, barbs at (±5, -10) and a notch at (0, -6), closed back to
     * its start.
     */
    private static final com.aspose.slides.internal.imaging3.PointF[] arrowPoints = new com.aspose.slides.internal.imaging3.PointF[]{
            new com.aspose.slides.internal.imaging3.PointF(0.0f, -6.0f), new com.aspose.slides.internal.imaging3.PointF(5.0f, -10.0f), new com.aspose.slides.internal.imaging3.PointF(0.0f, 0.0f), new com.aspose.slides.internal.imaging3.PointF(-5.0f, -10.0f), new com.aspose.slides.internal.imaging3.PointF(0.0f, -6.0f)};

    /**
     * Diamond centred on the origin, reaching 5 units in each direction.
     */
    private static final com.aspose.slides.internal.imaging3.PointF[] diamondArrowPoints = new com.aspose.slides.internal.imaging3.PointF[]{
            new com.aspose.slides.internal.imaging3.PointF(-5.0f, 0.0f), new com.aspose.slides.internal.imaging3.PointF(0.0f, -5.0f), new com.aspose.slides.internal.imaging3.PointF(5.0f, 0.0f), new com.aspose.slides.internal.imaging3.PointF(0.0f, 5.0f), new com.aspose.slides.internal.imaging3.PointF(-5.0f, 0.0f)};

    /**
     * Multipliers for the open arrowhead (style 5), indexed by the width or length code 0 to 2;
     * any other index throws ArrayIndexOutOfBoundsException.
     */
    private static final float[] arrowWidthFactors = new float[]{1.25F, 1.75F, 2.5F};

    private static final float[] arrowLengthFactors = new float[]{2.0F, 3.0F, 4.5F};

    /**
     * Compound-line stop positions as fractions of the line width, from 0 to 1; style 4 uses these
     * six stops and style 1 uses offsetsFourC.
     */
    static final float[] offsetsSix = new float[]{0.0F, 0.16666667F, 0.33333334F, 0.6666667F, 0.8333333F, 1.0F};

    /**
     * offsetsFourA and offsetsFourB are mirror images (0, 0.6, 0.8, 1 against 0, 0.2, 0.4, 1);
     * styles 2 and 3 each pick one, and useSolidFill swaps the choice.
     */
    static final float[] offsetsFourA = new float[]{0.0F, 0.6F, 0.8F, 1.0F};

    static final float[] offsetsFourB = new float[]{0.0F, 0.2F, 0.4F, 1.0F};

    static final float[] offsetsFourC = new float[]{0.0F, 0.33333334F, 0.6666667F, 1.0F};

    /**
     * A negative value means unset, and getWidth then reports 1.0.
     */
    private double width;

    private byte style;

    /**
     * -1 means unset and lets isVisible fall back to the fill type; 0 and 1 are explicit values.
     */
    private short visible;

    FillFormatCore fillData;

    /**
     * Scale for toLineFormat, toStroke and the arrowhead geometry, where drawn width is width ×
     * dpi / 72. At this 576 default a 1-point line becomes 8 units wide; the other two
     * constructors set 72, which keeps the width as is.
     */
    float dpi = 576.0F;

    /**
     * Swaps offsetsFourA and offsetsFourB for compound styles 2 and 3.
     */
    boolean useSolidFill = false;

    private byte dashStyle;

    private byte beginArrowheadStyle;

    private byte endArrowheadStyle;

    private byte beginArrowheadLength;

    private byte endArrowheadLength;

    private byte beginArrowheadWidth;

    private byte endArrowheadWidth;

    /**
     * Read only for dash style 11, and only when it is not empty.
     */
    private float[] customDashPattern;

    private byte joinStyle;

    private byte capStyle;

    /**
     * Maps a join-style byte to the line-join code handed to the Pen and the StrokeStyle; its
     * entries come from the static block at the end of the class.
     */
    static final com.aspose.slides.internal.openxml.BidirectionalMap<Byte, Integer> styleIdMap = new com.aspose.slides.internal.openxml.BidirectionalMap<>();

    /**
     * Sets explicit defaults for every property except arrowhead length and width, which stay -1
     * so their getters report 1. The width comes from lineWidth unchanged, and dpi keeps 576.
     */
    public ShadowFormat(com.aspose.slides.internal.imaging3.CaseOption option, float lineWidth) {
        this.endArrowheadLength = this.beginArrowheadLength = -1;
        this.endArrowheadWidth = this.beginArrowheadWidth = -1;
        this.width = (double) lineWidth;
        this.fillData = new FillFormatCore(option.copy());
        this.style = 0;
        this.visible = 1;
        this.dashStyle = 0;
        this.beginArrowheadStyle = this.endArrowheadStyle = 0;
        this.capStyle = 2;
        this.joinStyle = 0;
    }

    public ShadowFormat(FillContext fillContext, ILineParamSource line) {
        // Everything starts unset, so only values the source defines are kept and the getters
        // supply defaults for the rest.
        width = -1;
        style = -1;
        capStyle = -1;
        joinStyle = -1;
        visible = -1;
        endArrowheadStyle = beginArrowheadStyle = -1;
        endArrowheadLength = beginArrowheadLength = -1;
        endArrowheadWidth = beginArrowheadWidth = -1;
        dashStyle = -1;
        dpi = 72.0F;

        // Only one branch runs, tested in this order; for an ILineFormat, each property is copied
        // only when it is not -1.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(line, ILineFormat.class)) {
            ILineFormat lineFormat = (ILineFormat) line;

            if (lineFormat.getStyle() != -1)
                style = lineFormat.getStyle();

            if (lineFormat.getBeginArrowheadStyle() != -1)
                beginArrowheadStyle = lineFormat.getBeginArrowheadStyle();

            if (lineFormat.getEndArrowheadStyle() != -1)
                endArrowheadStyle = lineFormat.getEndArrowheadStyle();

            // length & width
            if (lineFormat.getBeginArrowheadLength() != -1)
                beginArrowheadLength = lineFormat.getBeginArrowheadLength();
            if (lineFormat.getEndArrowheadLength() != -1)
                endArrowheadLength = lineFormat.getEndArrowheadLength();

            if (lineFormat.getBeginArrowheadWidth() != -1)
                beginArrowheadWidth = lineFormat.getBeginArrowheadWidth();
            if (lineFormat.getEndArrowheadWidth() != -1)
                endArrowheadWidth = lineFormat.getEndArrowheadWidth();

            if (lineFormat.getCapStyle() != -1)
                capStyle = lineFormat.getCapStyle();

            if (lineFormat.getJoinStyle() != -1)
                joinStyle = lineFormat.getJoinStyle();

            // A custom pattern is copied only together with dash style Custom.
            if (lineFormat.getDashStyle() != LineDashStyle.NotDefined) {
                dashStyle = lineFormat.getDashStyle();
                if (lineFormat.getDashStyle() == LineDashStyle.Custom)
                    customDashPattern = lineFormat.getCustomDashPattern();
            }

            fillData = FillFormatCore.createFromLine(fillContext, (LineFillFormat) lineFormat.getFillFormat());

            // A NaN width leaves width at -1, so getWidth reports 1.0.
            if (!com.aspose.slides.ms.System.FloatUtil.isNaN(lineFormat.getWidth()))
                width = lineFormat.getWidth();
        } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(line, LineFormatEffective.class)) {
            // For effective or style-reference sources the fill is a fresh FillFormatCore built
            // from the context, because copyFrom copies stroke properties only.
            fillData = new FillFormatCore(fillContext);
            this.copyFrom((LineFormatEffective) line);
        } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(line, LineStyleRef.class)) {
            fillData = new FillFormatCore(fillContext);
            // copyFrom returns at once on a null lineFormat, leaving every stroke property unset.
            this.copyFrom(((LineStyleRef) line).lineFormat);
        }
    }

    public ShadowFormat(FillContext fillContext, ILineFormatEffectiveData lineData, int dpi) {
        visible = -1;
        // Callers pass 0 here; strokes are scaled at 72 dpi, so the width is used as is.
        this.dpi = 72.0F;
        // Values are copied verbatim, -1 included, and the getters map any -1 to its default;
        // visible stays -1, so visibility follows the fill type.
        style = lineData.getStyle();
        beginArrowheadStyle = lineData.getBeginArrowheadStyle();
        endArrowheadStyle = lineData.getEndArrowheadStyle();
        beginArrowheadLength = lineData.getBeginArrowheadLength();
        endArrowheadLength = lineData.getEndArrowheadLength();
        beginArrowheadWidth = lineData.getBeginArrowheadWidth();
        endArrowheadWidth = lineData.getEndArrowheadWidth();
        capStyle = lineData.getCapStyle();
        joinStyle = lineData.getJoinStyle();

        dashStyle = lineData.getDashStyle();
        if (lineData.getDashStyle() == LineDashStyle.Custom)
            customDashPattern = lineData.getCustomDashPattern();

        fillData = FillFormatCore.createFromStyle(fillContext, (FillFormatAdapter) lineData.getFillFormat());
        width = lineData.getWidth();
    }

    /**
     * Copies every stroke property verbatim, including a custom dash pattern for dash style
     * Custom; the fill is left as it is.
     */
    private void copyFrom(LineFormatEffective lfe) {
        if (lfe == null)
            return;

        width = lfe.getWidth();

        style = lfe.getStyle();

        beginArrowheadStyle = lfe.getBeginArrowheadStyle();

        endArrowheadStyle = lfe.getEndArrowheadStyle();

        beginArrowheadLength = lfe.getBeginArrowheadLength();
        endArrowheadLength = lfe.getEndArrowheadLength();

        beginArrowheadWidth = lfe.getBeginArrowheadWidth();
        endArrowheadWidth = lfe.getEndArrowheadWidth();

        capStyle = lfe.getCapStyle();

        joinStyle = lfe.getJoinStyle();

        dashStyle = lfe.getDashStyle();
        if (lfe.getDashStyle() == LineDashStyle.Custom)
            customDashPattern = lfe.getCustomDashPattern();

        if (lfe.getFillFormat() == null)
            return;
    }

    /**
     * Only a negative width is replaced; zero is returned as is.
     */
    public final double getWidth() {
        if (width < 0)
            return 1.0;
        return width;
    }

    public final void setWidth(double value) {
        width = value;
    }

    public final byte getStyle() {
        if (style == -1)
            return 0;
        return style;
    }

    public final void setStyle(byte value) {
        style = value;
    }

    public final byte getDashStyle() {
        if (dashStyle == -1)
            return 0;
        return dashStyle;
    }

    public final void setDashStyle(byte value) {
        dashStyle = value;
    }

    /**
     * An unset cap falls back to 2, the same value the first constructor stores.
     */
    public final byte getCapStyle() {
        if (capStyle != -1)
            return capStyle;
        return 2;
    }

    public final void setCapStyle(byte value) {
        capStyle = value;
    }

    public final byte getJoinStyle() {
        if (joinStyle == -1)
            return 0;
        return joinStyle;
    }

    /**
     * With visibility unset, the line counts as visible when its fill type is not 0.
     */
    public final boolean isVisible() {
        if (visible < 0)
            return this.fillData.getFillType() != 0;
        return visible != 0;
    }

    public final void setVisible(boolean value) {
        visible = (short) (value ? 1 : 0);
    }

    public final com.aspose.slides.internal.imaging3.CaseOption getFillFormat() {
        return fillData.getFillColor();
    }

    public final void setFillFormat(com.aspose.slides.internal.imaging3.CaseOption value) {
        // Only the option's fill context is kept: fillData is replaced by a fresh FillFormatCore
        // built from it.
        this.fillData = new FillFormatCore(value.copy());
    }

    /**
     * Returns the live fillData, not a copy, so changes made through it affect this format;
     * getFillDataRef returns the same object.
     */
    public final FillFormatCore getFillData() {
        return fillData;
    }

    public final byte getBeginArrowheadStyle() {
        if (beginArrowheadStyle == -1)
            return 0;
        return beginArrowheadStyle;
    }

    public final void setBeginArrowheadStyle(byte value) {
        beginArrowheadStyle = value;
    }

    public final byte getEndArrowheadStyle() {
        if (endArrowheadStyle == -1)
            return 0;
        return endArrowheadStyle;
    }

    public final void setEndArrowheadStyle(byte value) {
        endArrowheadStyle = value;
    }

    /**
     * An unset length or width reports code 1, which createArrowheadGeometry turns into a scale of
     * 1 + (1 << 1) = 3.
     */
    public final byte getBeginArrowheadLength() {
        if (beginArrowheadLength != -1)
            return beginArrowheadLength;
        return 1; // Default value
    }

    public final byte getEndArrowheadLength() {
        if (endArrowheadLength != -1)
            return endArrowheadLength;
        return 1; // Default value
    }

    public final byte getBeginArrowheadWidth() {
        if (beginArrowheadWidth != -1)
            return beginArrowheadWidth;
        return 1; // Default value
    }

    public final byte getEndArrowheadWidth() {
        if (endArrowheadWidth != -1)
            return endArrowheadWidth;
        return 1; // Default value
    }

    final com.aspose.slides.internal.geometry3.Pen toLineFormat() {
        return toLineFormatScaled(dpi);
    }

    /**
     * Builds a brush from the fill, then a pen whose width is width × dpi / 72; for example, width
     * 2 at dpi 576 gives 16. Join, compound, dash and cap settings then come from the getters, so
     * unset fields take their defaults.
     */
    final com.aspose.slides.internal.geometry3.Pen toLineFormatScaled(float dpi) {
        com.aspose.slides.internal.geometry3.Brush geomSource = ShapeRenderer2.renderDefault(fillData);

        com.aspose.slides.internal.geometry3.Pen geomPath = new com.aspose.slides.internal.geometry3.Pen(geomSource, ((float) getWidth() * dpi) / 72.0F);

        // cap style
        geomPath.setDashCap(getCapStyle() == 0 ? 2 : 0);

        // join style
        int joinstyle = styleIdMap.get(getJoinStyle()).intValue();
        // Through styleIdMap, join byte 0 maps to code 2, 1 to 1 and 2 to 0.
        geomPath.setLineJoin(joinstyle);

        // Dash style 5 is set first and stays for the explicit dash arrays below. Only the default
        // branch replaces it, and case 11 without a pattern keeps 5 with no array.
        geomPath.setDashStyle(5);

        // Style
        switch (getStyle()) {
            // Style 0 and unknown styles leave the pen without a compound array.
            case 1:
                geomPath.setCompoundArray(offsetsFourC);
                break;

            case 2:
                geomPath.setCompoundArray(useSolidFill ? offsetsFourB : offsetsFourA);
                break;

            case 3:
                geomPath.setCompoundArray(useSolidFill ? offsetsFourA : offsetsFourB);
                break;

            case 4:
                geomPath.setCompoundArray(offsetsSix);
                break;

            default:
                break;
        }

        // Dash style
        switch (getDashStyle()) {
            // Dash arrays alternate dash and gap lengths; for example, case 4 is dash 4, gap 3,
            // dot 1, gap 3.
            case 1:
                geomPath.setDashArray(new float[]{1.0F, 3.0F});
                break;

            case 2:
                geomPath.setDashArray(new float[]{4.0F, 3.0F});
                break;

            case 3:
                geomPath.setDashArray(new float[]{8.0F, 3.0F});
                break;

            case 4:
                geomPath.setDashArray(new float[]{4.0F, 3.0F, 1.0F, 3.0F});
                break;

            case 5:
                geomPath.setDashArray(new float[]{8.0F, 3.0F, 1.0F, 3.0F});
                break;

            case 6:
                geomPath.setDashArray(new float[]{8.0F, 3.0F, 1.0F, 3.0F, 1.0F, 3.0F});
                break;

            case 11:
                if (customDashPattern != null && customDashPattern.length > 0)
                    geomPath.setDashArray(customDashPattern);
                break;

            default:
                // Solid (0) and codes 7 to 10 reach here; getDashPatternKind maps, for example, 8
                // to 2 and 0 to 0.
                geomPath.setDashStyle(this.getDashPatternKind());
                break;
        }

        // The arrowhead shapes are built here only to test whether each end has one. Such an end
        // gets cap code 255, but the shapes themselves are not set on the pen.
        com.aspose.slides.internal.drawing2d.ArrowShape beginShape = getBeginArrowheadShape();
        com.aspose.slides.internal.drawing2d.ArrowShape endShape = getEndArrowheadShape();

        // Without an arrowhead, the cap follows the cap style: 0 gives code 2, and anything else
        // gives 16.
        if (beginShape != null)
            geomPath.setStartCap(255);
        else
            geomPath.setStartCap(getCapStyle() == 0 ? 2 : 16);

        if (endShape != null)
            geomPath.setEndCap(255);
        else
            geomPath.setEndCap(getCapStyle() == 0 ? 2 : 16);

        return geomPath;
    }

    final com.aspose.slides.internal.drawing2d.PathData getBeginArrowheadGeometry() {
        // The scale matches the pen width, width × dpi / 72, so a 1-point line at dpi 72 keeps the
        // arrowhead at its base size.
        float scale = ((float) getWidth() * dpi) / 72.0F;
        return createArrowheadScaled(getBeginArrowheadStyle(), getBeginArrowheadLength(), getBeginArrowheadWidth(), scale);
    }

    final com.aspose.slides.internal.drawing2d.PathData getEndArrowheadGeometry() {
        float scale = ((float) getWidth() * dpi) / 72.0F;
        return createArrowheadScaled(getEndArrowheadStyle(), getEndArrowheadLength(), getEndArrowheadWidth(), scale);
    }

    final com.aspose.slides.internal.imaging3.StrokeStyle toStroke() {
        return toStrokeScaled(dpi);
    }

    /**
     * Mirrors toLineFormatScaled with imaging3 types, with three differences. A custom dash
     * pattern also sets dash cap 5. The default dash branch sets the dash cap rather than the dash
     * style. An end without an arrowhead always gets cap 16, and an end with one also gets the
     * shape attached.
     */
    final com.aspose.slides.internal.imaging3.StrokeStyle toStrokeScaled(float dpi) {
        com.aspose.slides.internal.imaging3.Brush geomSource = ShapeRenderer2.createGeometry(fillData);

        com.aspose.slides.internal.imaging3.StrokeStyle stroke = new com.aspose.slides.internal.imaging3.StrokeStyle(geomSource, ((float) getWidth() * dpi) / 72.0F);

        // cap style
        stroke.setDashCap(getCapStyle() == 0 ? 2 : 0);

        // join style
        stroke.setLineJoin(styleIdMap.get(getJoinStyle()).intValue());

        // Style
        switch (getStyle()) {
            case 1:
                stroke.setCompoundArray(offsetsFourC);
                break;

            case 2:
                stroke.setCompoundArray(useSolidFill ? offsetsFourB : offsetsFourA);
                break;

            case 3:
                stroke.setCompoundArray(useSolidFill ? offsetsFourA : offsetsFourB);
                break;

            case 4:
                stroke.setCompoundArray(offsetsSix);
                break;

            default:
                break;
        }

        // Dash style
        switch (getDashStyle()) {
            case 1:
                stroke.setDashPattern(new float[]{1.0F, 3.0F});
                break;

            case 2:
                stroke.setDashPattern(new float[]{4.0F, 3.0F});
                break;

            case 3:
                stroke.setDashPattern(new float[]{8.0F, 3.0F});
                break;

            case 4:
                stroke.setDashPattern(new float[]{4.0F, 3.0F, 1.0F, 3.0F});
                break;

            case 5:
                stroke.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F});
                break;

            case 6:
                stroke.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F, 1.0F, 3.0F});
                break;

            case 11:
                if (customDashPattern != null && customDashPattern.length > 0) {
                    stroke.setDashPattern(customDashPattern);
                    stroke.setDashCap(5);
                }
                break;

            default:
                stroke.setDashCap(this.getDashPatternKind());
                break;
        }

        com.aspose.slides.internal.drawing2d.ArrowShape beginShape = getBeginArrowheadShape();
        com.aspose.slides.internal.drawing2d.ArrowShape endShape = getEndArrowheadShape();

        if (beginShape != null) {
            stroke.setStartCap(255);
            stroke.setCustomStartCap(beginShape);
        } else
            stroke.setStartCap(16);

        if (endShape != null) {
            stroke.setEndCap(255);
            stroke.setCustomEndCap(endShape);
        } else
            stroke.setEndCap(16);

        return stroke;
    }

    final FillFormatCore getFillDataRef() {
        return fillData;
    }

    /**
     * Returns null for style 0 or an unknown style. The open style 5 is passed as a stroked
     * outline with tip indices 2 and 2, and the other styles as a filled path. The shape also
     * receives size, the contact inset computed by createArrowheadGeometry.
     */
    static com.aspose.slides.internal.drawing2d.ArrowShape createArrowhead(byte style, byte length, byte width) {
        float size = 0.0F;
        // A one-element array carries size back out of createArrowheadGeometry.
        float[] sizeOut = {size};
        com.aspose.slides.internal.drawing2d.PathData p0 = createArrowheadGeometry(style, length, width, sizeOut);
        size = sizeOut[0];
        if (p0 == null)
            return null;

        com.aspose.slides.internal.drawing2d.ArrowShape ars = null;
        if (style == 5) {
            ars = new com.aspose.slides.internal.drawing2d.ArrowShape(null, p0, 2, size);
            ars.setTipIndices(2, 2);
        } else
            ars = new com.aspose.slides.internal.drawing2d.ArrowShape(p0, null, 3, size);

        return ars;
    }

    /**
     * Builds the same geometry as createArrowhead and scales it uniformly by scale; the open style
     * also gets a white stroke as wide as scale, with cap 2 at both ends. The computed size is not
     * used here.
     */
    static com.aspose.slides.internal.drawing2d.PathData createArrowheadScaled(byte style, byte length, byte width,
                                                                              float scale) {
        float size = 0.0F;
        float[] sizeOut = {size};
        com.aspose.slides.internal.drawing2d.PathData path = createArrowheadGeometry(style, length, width, sizeOut);
        size = sizeOut[0];
        if (path == null)
            return null;

        // And scaling if any.
        com.aspose.slides.internal.drawing2d.Matrix mtx = new com.aspose.slides.internal.drawing2d.Matrix();
        mtx.scale(scale, scale);
        path.transform(mtx);

        if (style == 5) {
            // Set the internal stroke for line rendering
            com.aspose.slides.internal.imaging3.StrokeStyle str = new com.aspose.slides.internal.imaging3.StrokeStyle(com.aspose.slides.internal.imaging3.CaseOption.getWhite(), scale);
            str.setStartCap(2);
            str.setEndCap(2);
            path.setStroke(str);
        }

        return path;
    }

    /**
     * Returns null and leaves size at 0 for style 0 or an unknown style. Otherwise it draws the
     * shape in its 10-unit box, records size, then scales the box to the requested width and
     * length.
     */
    static com.aspose.slides.internal.drawing2d.PathData createArrowheadGeometry(byte style, byte length, byte width, float[] size) {
        size[0] = 0;
        if (style == 0)
            return null;

        float depth;
        com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData(1);
        // Length and width codes 0, 1 and 2 become extents 2, 3 and 5.
        float hd = 1.0F + (1 << length);
        float wd = 1.0F + (1 << width);
        switch (style) {
            case 1: // Triangle
                path.addPolygon(triangleArrowPoints);
                path.closeFigure();
                // depth is the fraction of the arrowhead's length that becomes size, the contact
                // point; the triangle uses 0.9 of it.
                depth = 0.9F;
                break;

            case 2: // Arrow
                path.addPolygon(arrowPoints);
                path.closeFigure();
                depth = 0.55F;
                break;

            case 3: // Diamond
                path.addPolygon(diamondArrowPoints);
                path.closeFigure();
                depth = 0.3F;
                break;

            case 4: // Oval
                // The oval reuses the 10x10 box; it is added as an ellipse.
                path.addEllipse(-5.0F, -5.0F, 10.0F, 10.0F);
                path.closeFigure();
                depth = 0.3F;
                break;

            case 5: // Open structure
                float lf = arrowLengthFactors[length]; // Multiplier for the length
                float wf = arrowWidthFactors[width]; // Multiplier for the width

                // c = sqrt(wf² + lf²) / (2 × wf); with both codes 1 this is sqrt(12.0625) / 3.5 ≈
                // 0.99.
                float c = (float) (com.aspose.slides.ms.convert.MathHelper.sqrt((double) (wf * wf + lf * lf)) / 2.0 / wf); // Height of the triangle
                // The later scale by wd/10 and hd/10 cancels the 10/wd and 10/hd factors here. The
                // open arrow therefore ends with its tip at (0, -c) and its barbs at (±wf, -c -
                // lf); with both codes 1 the barbs land near (±1.75, -3.99).
                path.addLine(-10 * wf / wd, 10 * (-c - lf) / hd, 0, 10 * -c / hd);
                path.addLine(0, 10 * -c / hd, 10 * wf / wd, 10 * (-c - lf) / hd);

                // Since size is later set to depth × hd, the open arrow's size equals c.
                depth = c / hd;
                break;

            default:
                // Unknown/unsupported style
                return null;
        }

        // Store the point of object contact
        size[0] = depth * hd;

        // Fit arrow to its length and width
        com.aspose.slides.internal.drawing2d.Matrix mtx = new com.aspose.slides.internal.drawing2d.Matrix();
        // With width and length code 1 the factor is 0.3 on both axes. The triangle's base then
        // spans -1.5 to 1.5, its depth is 3, and size is 0.9 × 3 = 2.7.
        mtx.scale(wd / 10, hd / 10);
        path.transform(mtx);
        return path;
    }

    /**
     * Built from the defaulting getters, so an unset style gives no shape, and an unset length or
     * width uses code 1.
     */
    final com.aspose.slides.internal.drawing2d.ArrowShape getBeginArrowheadShape() {
        return createArrowhead(getBeginArrowheadStyle(), getBeginArrowheadLength(), getBeginArrowheadWidth());
    }

    final com.aspose.slides.internal.drawing2d.ArrowShape getEndArrowheadShape() {
        return createArrowhead(getEndArrowheadStyle(), getEndArrowheadLength(), getEndArrowheadWidth());
    }

    // Maps the dash style to the dash cap kind used for solid lines
    final int getDashPatternKind() {
        // Dash codes share kinds; for example, 3 and 7 both give 1, while 0, 11 and unknown codes
        // give 0.
        switch (getDashStyle()) {
            case 1:
            case 8:
                return 2;

            case 2:
            case 3:
            case 7:
                return 1;

            case 4:
            case 5:
            case 9:
                return 3;

            case 6:
            case 10:
                return 4;

            default:
                return 0;
        }
    }

    /**
     * cloneInternal already gives the copy its own fillData. Arrays such as customDashPattern stay
     * shared with the original because super.clone() is shallow.
     */
    public final ShadowFormat deepCopy() {
        ShadowFormat copy = (ShadowFormat) cloneInternal();
        copy.fillData = fillData.copy();
        return copy;
    }

    protected Object cloneInternal() {
        try {
            ShadowFormat copy = (ShadowFormat) super.clone();
            if (fillData != null)
                copy.fillData = fillData.copy();

            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone() does not throw here; the checked
            // exception is only wrapped to satisfy the compiler.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Produces the same deep copy as deepCopy.
     */
    @Override
    public Object cloneT() {
        return deepCopy();
    }

    static {
        // Runs after styleIdMap's own initializer, because static initializers run in textual
        // order; join bytes outside 0 to 2 have no entry.
        styleIdMap.add((byte) 1, 1);
        styleIdMap.add((byte) 2, 0);
        styleIdMap.add((byte) 0, 2);
    }
}
