/*
 * Holds one set of optional formatting objects (line, fill, effect, portion, paragraph and text
 * frame) together with an inherited flag, all fixed at construction and exposed through getters.
 * The shorter constructors fill one slot, or the line and fill pair, leave every other slot null,
 * and chain to the full constructor. That constructor sets inherited to false unless the
 * seven-argument form is used.
 */
package com.aspose.slides;

final class ShapeFormats {
    public ShapeFormats(ILineFormat lineFormat, IFillFormat fillFormat)
    {
        this(lineFormat, fillFormat, null, null, null, null);
    }

    public ShapeFormats(PortionFormat portionFormat)
    {
        this(null, null, null, portionFormat, null, null);
    }

    public ShapeFormats(ParagraphFormat paragraphFormat)
    {
        this(null, null, null, null, paragraphFormat, null);
    }

    public ShapeFormats(TextFrameFormat textFrameFormat)
    {
        this(null, null, null, null, null, textFrameFormat);
    }

    public ShapeFormats(ILineFormat lineFormat, IFillFormat fillFormat, IEffectFormat effectFormat, PortionFormat portionFormat, ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat) {
        this(lineFormat, fillFormat, effectFormat, portionFormat, paragraphFormat, textFrameFormat, false);
    }

    /**
     * The only constructor that assigns fields; every other overload reaches it, and any argument
     * may be null.
     */
    public ShapeFormats(ILineFormat lineFormat, IFillFormat fillFormat, IEffectFormat effectFormat, PortionFormat portionFormat, ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat, boolean inherited) {
        this.lineFormat = lineFormat;
        this.fillFormat = fillFormat;
        this.effectFormat = effectFormat;
        this.portionFormat = portionFormat;
        this.paragraphFormat = paragraphFormat;
        this.textFrameFormat = textFrameFormat;
        this.inherited = inherited;
    }
    /**
     * Getters return the stored reference as given, which is null for any slot a convenience
     * constructor left empty.
     */
    public final ILineFormat getLineFormat() {
        return this.lineFormat;
    }

    public final IFillFormat getFillFormat() {
        return this.fillFormat;
    }

    public final IEffectFormat getEffectFormat() {
        return this.effectFormat;
    }

    public final PortionFormat getPortionFormat() {
        return this.portionFormat;
    }

    public final ParagraphFormat getParagraphFormat() {
        return this.paragraphFormat;
    }

    public final TextFrameFormat getTextFrameFormat() {
        return this.textFrameFormat;
    }

    /**
     * False for every overload except the seven-argument constructor called with true.
     */
    private boolean inherited;
    private ILineFormat lineFormat;
    private IFillFormat fillFormat;
    private IEffectFormat effectFormat;
    private PortionFormat portionFormat;
    private ParagraphFormat paragraphFormat;
    private TextFrameFormat textFrameFormat;
}
