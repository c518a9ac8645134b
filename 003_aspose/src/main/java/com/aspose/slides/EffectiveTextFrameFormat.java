/*
 * Works out the text frame formatting that actually applies to a frame by laying a
 * TextFrameFormat's own settings over values inherited from a source. forFormat picks that source
 * from the format's parent: the base placeholder's frame, the chart's text format, or the shared
 * DEFAULT. Every field starts at a sentinel (NaN, -1, or 0 for columnCount) that means unset. The
 * two-argument copyFrom copies all fields from the source and then overwrites each one the format
 * sets, with table cell anchoring applied last. createFrom builds an instance from a source alone,
 * and isEqualTo compares two results field by field.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class EffectiveTextFrameFormat extends ShapeEffectiveData<TextFrameFormat, EffectiveTextFrameFormat> implements ITextFrameFormatEffectiveData
{
    @Override
    public final ITextStyleEffectiveData getTextStyle() {
        // DEFAULT is built with a null format, so it has no local data to read a text style from
        // and answers null; every other instance asks its own format's text style for its
        // effective values.
        return !isDefault ? getLocalData().getTextStyleInternal().getEffective() : null;
    }
    
    @Override
    public final double getMarginLeft() {
        return marginLeft;
    }
    
    @Override
    public final double getMarginRight() {
        return marginRight;
    }
    
    @Override
    public final double getMarginTop() {
        return marginTop;
    }
    
    @Override
    public final double getMarginBottom() {
        return marginBottom;
    }
    
    @Override
    public final boolean getWrapText() {
        // The byte is 1 for true, 0 for false and -1 when no layer set it, so an unset value reads
        // as false here, as with centerText below.
        return this.wrapText == 1;
    }
    
    @Override
    public final byte getAnchoringType() {
        return anchoringType;
    }
    
    @Override
    public final boolean getCenterText() {
        return this.centerText == 1;
    }
    
    @Override
    public final byte getTextVerticalType() {
        return textVerticalType;
    }
    
    @Override
    public final byte getAutofitType() {
        return autofitType;
    }
    
    @Override
    public final int getColumnCount() {
        return columnCount;
    }
    
    @Override
    public final float getColumnSpacing() {
        // The value is kept as a double and narrowed to float for the interface, so it can lose
        // precision.
        return (float)columnSpacing;
    }

    final TextEffectState hasThemeChanged() {
        // Hands out the field itself, the same object that getBulletOptions returns, so changes a
        // caller makes to it reach this effective data.
        return this.tabStops;
    }
    
    /**
     * What decides whether the frame's paragraphs show their bullets: the frame's text warp.
     */
    final TextEffectState getBulletOptions() {
        return this.tabStops;
    }

    final float hasFontSchemeChanged() {
        // Holds the same value as getFontScale: copyFrom fills the field named spacingBefore from
        // the format's font scale, and DEFAULT holds 1.0.
        return this.spacingBefore;
    }
    
    final float getSpacingAfter() {
        // Holds the format's line spacing reduction: 0.0 in DEFAULT, NaN when no layer set it.
        return this.spacingAfter;
    }

    /**
     * True when autofit reduces no line spacing: the line spacing reduction is unset or 0.
     */
    final boolean hasDefaultLineSpacing() {
        return Float.isNaN(this.spacingAfter) || this.spacingAfter == 0.0F;
    }
    
    /**
     * The vertical overflow of the text (0 overflow, 1 ellipsis, 2 clip lines that do not fit).
     */
    final byte getOverflowMode() {
        return this.overflowType;
    }

    final byte getVerticalAlignment() {
        return this.verticalAlignment;
    }
    
    final boolean isAutoSize() {
        // copyFrom fills autoSize from the format's tab alignment, so this is true only when that
        // value is 1.
        return this.autoSize == 1;
    }
    
    final boolean isVerticalWrap() {
        // copyFrom fills verticalWrap from the format's kerning mode, so this is true only when
        // that value is 1.
        return this.verticalWrap == 1;
    }

    /**
     * Finds the data this format inherits from, based on its parent (a text frame or a chart
     * element's text format). This may return null when the frame's holder is not a recognised
     * kind. A null parent and other unsupported parents throw instead.
     */
    static EffectiveTextFrameFormat forFormat(TextFrameFormat format) {
        IPresentationComponent parentComponent = format.getParent_IPresentationComponent();
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(parentComponent, TextFrame.class)) {
            TextFrame textFrame = (TextFrame)parentComponent;
            EffectiveTextFrameFormat dataSource = null;

            // A frame inside a geometry shape inherits from the placeholder that shape is based
            // on. With no base placeholder, or a base that is neither an AutoShape nor a
            // SmartArtShape, the source is DEFAULT.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(textFrame.getParent_Immediate(), GeometryShape.class)) {
                GeometryShape basePlaceholder = com.aspose.slides.internal.conversion.ValueConverter.castTo(((GeometryShape)textFrame.getParent_Immediate()).getBasePlaceholder(), GeometryShape.class);
                if (basePlaceholder != null)
                {
                    TextFrame baseTextFrame = null;
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(basePlaceholder, AutoShape.class)) {
                        baseTextFrame = ((AutoShape)basePlaceholder).getTextFrameInternal();
                    }
                    else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(basePlaceholder, SmartArtShape.class)) {
                        baseTextFrame = ((SmartArtShape)basePlaceholder).getTextFrameInternal();
                    }

                    // The base frame's own effective data becomes the source, so whatever that
                    // frame resolved passes on to this one.
                    dataSource = baseTextFrame != null ? baseTextFrame.textFrameFormat.getEffectiveData() : DEFAULT;
                }
                else
                {
                    dataSource = DEFAULT;
                }
            }
            else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(textFrame.getParent_Immediate(), Cell.class)) {
                // Frames in table cells start from DEFAULT, and copyFrom then lays the cell's own
                // anchoring over the frame's values.
                dataSource = DEFAULT;
            }
            else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(textFrame.getParent_Immediate(), IOverridableText.class)) {
                // Any other holder whose text can be overridden supplies the effective data of its
                // text format's block format.
                dataSource = ((TextFrameFormat)((IOverridableText)textFrame.getParent_Immediate()).getTextFormat().getTextBlockFormat()).getEffectiveData();
            }

            // Stays null when the frame's holder matched none of the three kinds checked above.
            return dataSource;
        }

        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(parentComponent, IFormattedTextContainer.class)) {
            // The container's chart is cast to Chart, so a container whose chart is another class
            // fails here.
            Chart parentChart = (Chart)((IFormattedTextContainer)parentComponent).getChart();
            // Chart text inherits as its portions do: an element's text format (title, axis,
            // legend, label) from the chart's text format, and the chart's from the defaults.
            return parentComponent == parentChart ? DEFAULT
                    : ((TextFrameFormat)parentChart.getTextFormat().getTextBlockFormat()).getEffectiveData();
        }

        // Reached only when the parent is neither a text frame nor a formatted text container.
        if (parentComponent == null) {
            throw new com.aspose.slides.exceptions.Exception("textFrameFormatParent must not be null");
        }
        else {
            throw new NotImplementedException();
        }
    }

    private static EffectiveTextFrameFormat createDefault(){
        // A null format leaves DEFAULT without local data, and getTextStyle guards against that
        // with isDefault.
        EffectiveTextFrameFormat defaultValue = new EffectiveTextFrameFormat((TextFrameFormat)null);
        defaultValue.isDefault = true;
        defaultValue.marginLeft = 7.2;
        defaultValue.marginRight = 7.2;
        defaultValue.marginTop = 3.6;
        defaultValue.marginBottom = 3.6;
        defaultValue.wrapText = 1;
        defaultValue.anchoringType = 0;
        defaultValue.centerText = 0;
        defaultValue.textVerticalType = 0;
        defaultValue.autofitType = 0;
        defaultValue.columnCount = 1;
        defaultValue.columnSpacing = 0.0;
        defaultValue.overflowType = 0;
        defaultValue.rotationAngle = 0.0F;
        defaultValue.alignment = 0;
        // DEFAULT sets a field of its own TextEffectState in place instead of replacing the
        // object.
        defaultValue.tabStops.effectType = 0;
        // A font scale of 1.0 leaves text unscaled, and a line spacing reduction of 0 changes no
        // spacing.
        defaultValue.spacingBefore = 1.0F;
        defaultValue.spacingAfter = 0.0F;
        defaultValue.horizontalAlignment = 0;
        defaultValue.verticalAlignment = 0;
        defaultValue.autoSize = 0;
        defaultValue.baseline = 0;
        defaultValue.rightToLeft = 0;
        defaultValue.verticalWrap = 0;

        return defaultValue;
    }

    EffectiveTextFrameFormat(TextFrameFormat format)
    {
        super(format);
    }

    /**
     * These sentinels mark values no layer has set. The two-argument copyFrom checks the format
     * against the same sentinels (NaN, -1, 0) to decide which values to override.
     */
    private double marginLeft = Double.NaN;
    private double marginRight = Double.NaN;
    private double marginTop = Double.NaN;
    private double marginBottom = Double.NaN;
    private byte wrapText = -1;
    private byte anchoringType = -1;
    private byte centerText = -1;
    private byte textVerticalType = -1;
    private byte autofitType = -1;
    private int columnCount = 0;
    private double columnSpacing = Double.NaN;
    private byte overflowType = -1;
    private float rotationAngle = Float.NaN;
    private byte alignment = -1;
    /**
     * Each instance owns its own TextEffectState, and copyFrom copies fields into it instead of
     * sharing the source's object.
     */
    private TextEffectState tabStops = new TextEffectState();
    private float spacingBefore = Float.NaN;
    private float spacingAfter = Float.NaN;
    private byte horizontalAlignment = -1;
    private byte verticalAlignment = -1;
    private byte autoSize = -1;
    private byte baseline = -1;
    private byte rightToLeft = -1;
    private byte verticalWrap = -1;
    private boolean isDefault = false;

    /**
     * Built once when the class is initialized and shared by every frame that falls back to
     * defaults, so any change made to it would reach all of them.
     */
    static final EffectiveTextFrameFormat DEFAULT = createDefault();
    
    final void copyFrom(BackgroundDataSource source)
    {
        // The cast throws a ClassCastException if the source is some other kind of data source.
        EffectiveTextFrameFormat s = (EffectiveTextFrameFormat) source;

        marginLeft = s.marginLeft;
        marginRight = s.marginRight;
        marginTop = s.marginTop;
        marginBottom = s.marginBottom;
        wrapText = s.wrapText;
        anchoringType = s.anchoringType;
        centerText = s.centerText;
        textVerticalType = s.textVerticalType;
        autofitType = s.autofitType;
        columnCount = s.columnCount;
        columnSpacing = s.columnSpacing;
        overflowType = s.overflowType;
        rotationAngle = s.rotationAngle;
        alignment = s.alignment;

        // copyFields keeps this instance's TextEffectState separate from the source's, so later
        // changes to one do not reach the other.
        tabStops.copyFields(s.tabStops);
        spacingBefore = s.spacingBefore;
        spacingAfter = s.spacingAfter;
        horizontalAlignment = s.horizontalAlignment;
        verticalAlignment = s.verticalAlignment;
        autoSize = s.autoSize;
        baseline = s.baseline;
        rightToLeft = s.rightToLeft;
        verticalWrap = s.verticalWrap;
    }
    
    // Starts from the source's values and overrides each one the format (or its table cell) sets.
    @Override
    void copyFrom(BackgroundDataSource source, TextFrameFormat format)
    {
        // Copying first means that every value the format leaves unset keeps the inherited one.
        copyFrom(source);

        TextFrame textFrame = com.aspose.slides.internal.conversion.ValueConverter.castTo(format.getParent_Immediate(), TextFrame.class);
        // cell is non-null only when the format's frame sits directly in a table cell.
        Cell cell = textFrame != null ? com.aspose.slides.internal.conversion.ValueConverter.castTo(textFrame.getParent_Immediate(), Cell.class) : null;


        // The checks go through ObjectEquality instead of comparing with NaN, because in Java NaN
        // == NaN is false.
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getMarginLeft(), Double.NaN))
        marginLeft = format.getMarginLeft();
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getMarginRight(), Double.NaN))
        marginRight = format.getMarginRight();
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getMarginTop(), Double.NaN))
        marginTop = format.getMarginTop();
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getMarginBottom(), Double.NaN))
        marginBottom = format.getMarginBottom();
        if (format.getWrapText() != -1)
        wrapText = format.getWrapText();
        if (format.getAnchoringType() != -1)
        anchoringType = format.getAnchoringType();
        // The cell's anchoring is applied after the frame's, so a set cell value wins: frame
        // anchoring 0 with cell anchoring 1 gives 1.
        if (cell != null && cell.getTextAnchorType() != -1)
        anchoringType = cell.getTextAnchorType();

        if (format.getCenterText() != -1)
        centerText = format.getCenterText();
        if (cell != null)
        {
            // For a cell frame, the cell's anchor center, mapped to 1 or 0, replaces whatever
            // center text value the frame set.
            int anchorCenter = cell.getAnchorCenter() ? 1 : 0;
            if (anchorCenter != -1)
            centerText = (byte)anchorCenter;
        }


        if (format.getTextVerticalType() != -1)
        textVerticalType = format.getTextVerticalType();
        if (format.getAutofitType() != -1)
        autofitType = format.getAutofitType();
        // columnCount uses 0 as its unset sentinel rather than -1, and DEFAULT gives 1.
        if (format.getColumnCount() != 0)
        columnCount = format.getColumnCount();
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getColumnSpacing(), Double.NaN))
        columnSpacing = format.getColumnSpacing();
        if (format.getOverflowMode() != -1)
        overflowType = format.getOverflowMode();
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getRotationAngle(), Float.NaN))
        rotationAngle = format.getRotationAngle();
        // The format's vertical alignment is stored in alignment; the field verticalAlignment is
        // filled from the format's text alignment further down.
        if (format.getVerticalAlignment() != -1)
        alignment = format.getVerticalAlignment();

        // The format's transform reaches the inherited TextEffectState through applyFrom, not
        // through a sentinel check on this line.
        tabStops.applyFrom(format.getTransformInternal());
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getFontScale(), Float.NaN))
        spacingBefore = format.getFontScale();
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(format.getLineSpacingReduction(), Float.NaN))
        spacingAfter = format.getLineSpacingReduction();
        if (format.getWordArtFormat() != -1)
        horizontalAlignment = format.getWordArtFormat();
        if (format.getTextAlignment() != -1)
        verticalAlignment = format.getTextAlignment();
        if (format.getTabAlignment() != -1)
        autoSize = format.getTabAlignment();
        if (format.getLineSpacingMode() != -1)
        baseline = format.getLineSpacingMode();
        // This is set on every call, with no unset check: when the shape fits to text the value is
        // 0, otherwise it is 1.
        rightToLeft = format.isFitShapeToText() ? (byte)0 : (byte)1;
        if (format.getKerningMode() != -1)
        verticalWrap = format.getKerningMode();
    }
    
    @Override
    boolean isEqualTo(EffectiveTextFrameFormat other)
    {
        if (other == null)
        return false;

        // The same reference matches at once, before any field is compared.
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, other))
        return true;

        // Scalars are compared with ==, and tabStops is compared through its own isEqual.
        return marginLeft == other.marginLeft
                && marginRight == other.marginRight
                && marginTop == other.marginTop
                && marginBottom == other.marginBottom
                && wrapText == other.wrapText
                && anchoringType == other.anchoringType
                && centerText == other.centerText
                && textVerticalType == other.textVerticalType
                && autofitType == other.autofitType
                && columnCount == other.columnCount
                && columnSpacing == other.columnSpacing
                && overflowType == other.overflowType
                && rotationAngle == other.rotationAngle
                && alignment == other.alignment

                && tabStops.isEqual(other.tabStops)
                && spacingBefore == other.spacingBefore
                && spacingAfter == other.spacingAfter
                && horizontalAlignment == other.horizontalAlignment
                && verticalAlignment == other.verticalAlignment
                && autoSize == other.autoSize
                && baseline == other.baseline
                && rightToLeft == other.rightToLeft
                && verticalWrap == other.verticalWrap;
    }

    static EffectiveTextFrameFormat createFrom(TextFrameFormat format, EffectiveTextFrameFormat source)
    {
        // With a null source, the new instance keeps every sentinel value it started with.
        EffectiveTextFrameFormat dataSource = new EffectiveTextFrameFormat(format);
        if (source != null)
            dataSource.copyFrom(source);

        return dataSource;
    }

    /**
     * The autofit font scale (1 for 100 percent) that a normal autofit applies to the text; the
     * line spacing reduction that goes with it is getSpacingAfter.
     */
    final float getFontScale() {
        return this.spacingBefore;
    }
}
