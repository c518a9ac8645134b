package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Describes a text run to be drawn: its text, baseline position, layout box and a snapshot of its style.
 *
 * <p>Style values are copied from a {@link TextRunStyle} at creation time.</p>
 */
final class FontDescriptor {

    /**
     * Copied from the source style's fill context.
     */
    private final CaseOption regularStyles = new CaseOption();

    /**
     * Copied from the source style's context.
     */
    private final CaseOption boldStyles = new CaseOption();

    /**
     * Copied from the source style's render context.
     */
    private final CaseOption italicStyles = new CaseOption();

    /**
     * Accumulated text of this run.
     */
    private final StringAccumulator text;

    /**
     * Layout box of this run.
     */
    private RectangleF layoutState = new RectangleF();

    /** Font family name captured from the source style. */
    private final String familyName;

    /** Bold flag captured from the source style. */
    private final boolean bold;

    /** Captured from the source style's italic flag. */
    private final boolean kerning;

    /** Captured from the source style's shadow flag. */
    private final boolean underline;

    /** Captured from the source style's flagged state. */
    private final boolean strikethrough;

    /** Captured from the source style's reflection effect flag. */
    private final boolean caps;

    /** Captured from the source style's glow effect flag. */
    private final boolean smallCaps;

    /** Captured from the source style's inner shadow effect flag. */
    private final boolean subscript;

    /** Captured from the source style's underline flag. */
    private final boolean superscript;

    /** Indicates whether the source style has a valid line format with an index set. */
    private final boolean hasSource;

    /** Font size in pixels captured from the source style. */
    private final float size;

    /**
     * Source style.
     */
    private final TextRunStyle source;

    /**
     * Baseline origin position of this run.
     */
    private PointF position = new PointF();

    /**
     * Font face name.
     */
    private String name;

    /**
     * Creates a font descriptor snapshot from the given inputs.
     *
     * <p>Important: this constructor copies all style-related values from {@code style} at creation time.
     * Later changes to {@code style} will not affect the returned descriptor.</p>
     *
     * @param str initial text of this run
     * @param layout layout box
     * @param style style used for this run
     * @param name font face name
     */
    public FontDescriptor(String str, RectangleF layout, TextRunStyle style, String name) {
        text = new StringAccumulator(str);
        // The layout is copied into this descriptor's own rectangle, so appendText widening it
        // never alters the caller's rectangle.
        layout.copyTo(this.layoutState);

        this.name = name;
        source = style;

        // The baseline starts from the bounds' location. See computeBaseline for the arithmetic.
        computeBaseline(layout.copy(), style).copyTo(position);

        // The three contexts are copied, so later changes to the style do not reach these
        // snapshots.
        style.getFillContext().copyTo(regularStyles);
        style.getContext().copyTo(boldStyles);
        style.renderContext.copyTo(italicStyles);

        familyName = style.getFontName();
        bold = style.isBold();
        // Each flag below keeps the field name it has, even where the style getter it reads
        // differs.
        kerning = style.isItalic();
        underline = style.hasShadow();
        strikethrough = style.isFlagged();
        caps = style.hasReflectionEffect();
        smallCaps = style.hasGlowEffect();
        subscript = style.hasInnerShadowEffect();
        superscript = style.isUnderline();
        // A line format counts only if it is non-null and valid, and its index is not -1. An index
        // of -1 is treated as unset.
        hasSource = style.getLineFormat() != null && style.getLineFormat().isVisible() && style.getLineFormat().getFillData().getFillType() != -1;
        size = style.getPixelSize();
    }

    /**
     * Checks whether this descriptor represents the same <em>style state</em> as {@code descriptor}.
     *
     * <p>This compares the captured style snapshot only (familyName/bold/underline/etc.) and does not compare text
     * content or position.</p>
     *
     * @param descriptor other descriptor to compare
     * @return {@code true} if the style snapshots match; otherwise {@code false}
     */
    public final boolean isSameStyle(FontDescriptor descriptor) {
        // Only the captured snapshot is compared. Subscript, hasSource, name, text and position
        // are not part of the match.
        boolean fontBrush = CaseOption.areEqual(regularStyles, descriptor.regularStyles);
        boolean backBrush = CaseOption.areEqual(boldStyles, descriptor.boldStyles);
        boolean textBrush = CaseOption.areEqual(italicStyles, descriptor.italicStyles);
        boolean familyName = StringExtensions.areEqual(this.familyName, descriptor.familyName);
        boolean bold = this.bold == descriptor.bold;
        boolean kerning = this.kerning == descriptor.kerning;
        boolean underline = this.underline == descriptor.underline;
        boolean strikethrough = this.strikethrough == descriptor.strikethrough;
        boolean caps = this.caps == descriptor.caps;
        boolean smallCaps = this.smallCaps == descriptor.smallCaps;
        boolean superscript = this.superscript == descriptor.superscript;
        // Sizes must be exactly equal as floats. A difference of 0.01 px makes the styles differ.
        boolean size = this.size == descriptor.size;
        // Only the layout state is compared. Width, which grows in appendText, does not affect the
        // match.
        boolean state = this.layoutState.getY() == descriptor.layoutState.getY();

        return fontBrush && backBrush && textBrush &&
               familyName && bold && kerning && underline &&
               strikethrough && caps && smallCaps && superscript && size && state;
    }

    /**
     * Returns the layout box of this run.
     *
     * @return layout state
     */
    public final RectangleF getLayoutState() {
        // This returns the descriptor's own rectangle, so changes made through it change this run.
        return layoutState;
    }

    /**
     * Returns the source {@link TextRunStyle} captured at construction time.
     *
     * @return source style
     */
    public final TextRunStyle getSource() {
        return source;
    }

    /**
     * Returns the baseline position of this run.
     *
     * @return baseline position
     */
    public final PointF getPosition() {
        // This returns the live point, which advancePosition also moves.
        return position;
    }

    public final CaseOption getRegularStyles() { return regularStyles; }
    public final CaseOption getBoldStyles() { return boldStyles; }
    public final CaseOption getItalicStyles() { return italicStyles; }
    public final String getFamilyName() { return familyName; }
    public final boolean isBold() { return bold; }
    public final boolean isUnderline() { return underline; }
    public final boolean isStrikethrough() { return strikethrough; }
    public final boolean isCaps() { return caps; }
    public final boolean isSmallCaps() { return smallCaps; }
    public final boolean isSuperscript() { return superscript; }
    public final boolean hasSource() { return hasSource; }
    public final float getSize() { return size; }
    public final boolean isKerning() { return kerning; }

    public final String getName() {
        return name;
    }

    public final String getTextString() {
        return text.toString();
    }

    /**
     * Only X moves. The baseline Y stays fixed for the whole run.
     */
    public final void advancePosition(float dx) {
        position.setX(position.getX() + dx);
    }

    /**
     * Text and width grow together. A 50-wide run given 12 more becomes 62 wide, and its height is
     * unchanged.
     */
    public final void appendText(String t, float addWidth) {
        text.append(t);
        layoutState.setWidth(layoutState.getWidth() + addWidth);
    }

    /**
     * Computes the baseline position for a run based on the given layout bounds and style.
     *
     * @param layout layout bounds
     * @param style style containing line height/baseline settings
     * @return baseline point
     */
    private PointF computeBaseline(RectangleF layout, TextRunStyle style) {
        PointF baseline = new PointF(layout.getX(),
                                            layout.getY());

        // The baseline is a percentage of the line height. For a box at (200, 40), baseline 30 and
        // line height 20, Y becomes 40 - 0.3*20 = 34, and X is 200.
        baseline.setY(baseline.getY() - (style.getBaseline()/100f) * style.getLineHeight());
        return baseline;
    }
}
