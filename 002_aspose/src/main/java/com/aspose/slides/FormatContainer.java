/*
 * Bundles up to five format objects (line, fill, portion, paragraph and text frame) with a boolean
 * flag, for code that needs them passed together. Every constructor except the array one chains to
 * the six-argument constructor, which stores the arguments as given. Parts left out are null and
 * the flag defaults to false. The getters return the stored references.
 */
package com.aspose.slides;

class FormatContainer {
    /**
     * A null or empty array returns early, and processSources stores nothing from the array, so
     * every format stays null and the flag stays false.
     */
    public FormatContainer(IFillParamSource[] sources) {
        processSources(sources);
    }

    public FormatContainer(ILineFormat lineFormat, IFillFormat fillFormat) {
        this(lineFormat, fillFormat, null, null, null);
    }

    public FormatContainer(PortionFormat portionFormat) {
        this(null, null, portionFormat, null, null);
    }

    public FormatContainer(ParagraphFormat paragraphFormat) {
        this(null, null, null, paragraphFormat, null);
    }

    /**
     * The only shorter constructor that passes the flag through; every other chained constructor
     * gives false.
     */
    public FormatContainer(ParagraphFormat paragraphFormat, boolean isFillAndLineOnBullet) {
        this(null, null, null, paragraphFormat, null, isFillAndLineOnBullet);
    }

    public FormatContainer(TextFrameFormat textFrameFormat) {
        this(null, null, null, null, textFrameFormat);
    }

    public FormatContainer(ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat) {
        this(null, null, null, paragraphFormat, textFrameFormat);
    }

    /**
     * Defaults the flag to false.
     */
    public FormatContainer(ILineFormat lineFormat, IFillFormat fillFormat, PortionFormat portionFormat, ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat) {
        this(lineFormat, fillFormat, portionFormat, paragraphFormat, textFrameFormat, false);
    }

    /**
     * No argument is checked, so any of them may be null and the matching getter then returns
     * null.
     */
    public FormatContainer(ILineFormat lineFormat, IFillFormat fillFormat, PortionFormat portionFormat, ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat, boolean isFillAndLineOnBullet) {
        this.lineFormat = lineFormat;
        this.fillFormat = fillFormat;
        this.portionFormat = portionFormat;
        this.paragraphFormat = paragraphFormat;
        this.textFrameFormat = textFrameFormat;
        this.flag = isFillAndLineOnBullet;
    }

    private void processSources(IFillParamSource[] sources) {
        if (sources == null) {
            return;
        } else if (sources.length == 0) {
            return;
        }

        // The sources are visited, but nothing is taken from them.
        IFillParamSource[] sourceArray = sources;
        int count = sources.length;

        for (int i = 0; i < count; ++i) {
            IFillParamSource source = sourceArray[i];
        }

    }

    public ILineFormat getLineFormat() {
        return this.lineFormat;
    }

    public IFillFormat getFillFormat() {
        return this.fillFormat;
    }

    public PortionFormat getPortionFormat() {
        return this.portionFormat;
    }

    public ParagraphFormat getParagraphFormat() {
        return this.paragraphFormat;
    }

    public TextFrameFormat getTextFrameFormat() {
        return this.textFrameFormat;
    }

    /**
     * Set from isFillAndLineOnBullet; it is false unless a constructor passes true.
     */
    private boolean flag;
    private ILineFormat lineFormat;
    private IFillFormat fillFormat;
    private PortionFormat portionFormat;
    private ParagraphFormat paragraphFormat;
    private TextFrameFormat textFrameFormat;
}
