package com.aspose.opentype;
import com.aspose.slides.internal.fonts.FeatureList.Feature;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Glyph run
 */
public class GlyphRun {
    /**
     * Entries list
     */
    private List<GlyphEntry> glyphs = new List<GlyphEntry>();

    /**
     * Target text
     */
    private String text;

    /**
     * Reversed direction
     */
    private boolean reversed;
    private TrueTypeFont font;
    private boolean skipping;
    private int componentIndex;
    private int position;
    private Feature state;

    /**
     * Creates run from string
     *
     * @param text Text
     */
    GlyphRun(String text, TrueTypeFont font) {
        this.text = text;
        // One entry per UTF-16 char, so a supplementary character becomes two entries, each looked
        // up by its own surrogate.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            glyphs.addItem(new GlyphEntry(font.getStyleLock().getGlyph(c)));
        }

        init(font);
    }

    /**
     * Pairs each char with the code at the same index, so getCodes() must hold at least as many
     * items as the text has chars.
     */
    GlyphRun(TextAnalyzer.AnalysisResult text, TrueTypeFont font) {
        this.text = text.getText();
        for (int i = 0; i < text.getText().length(); i++) {
            glyphs.addItem(new GlyphEntry(font.getStyleLock().getGlyph(text.getText().charAt(i)), TypeConverter.toLong(text.getCodes().get_Item(i), 10)));
        }

        init(font);
    }

    /**
     * Shared by both constructors and run after the glyphs are filled: forward direction, no
     * skipping, component index and position 0. state stays null until setState.
     */
    private void init(TrueTypeFont font) {
        this.font = font;

        // Default mode is forward
        setReversed(false);

        setSkipping(false);
        setComponentIndex(0);
        setPosition(0);
    }

    /**
     * Gets list of glyphs in current run
     */
    public List<GlyphEntry> getGlyphs() {
        // Returns the live list; matchers replace and remove entries through it, so size() and
        // indices change during substitution.
        return glyphs;
    }

    /**
     * Gets glyph by index
     *
     * @param index Index
     */
    public GlyphEntry getGlyph(int index) {
        return glyphs.get_Item(index);
    }

    /**
     * Gets number of glyphs
     */
    public int size() {
        return glyphs.size();
    }

    /**
     * Swaps glyphs
     */
    public void swap(int a, int b) {
        GlyphEntry temp = glyphs.get_Item(a);
        glyphs.set_Item(a, glyphs.get_Item(b));
        glyphs.set_Item(b, temp);
    }

    /**
     * Gets target text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets a value indicating whether glyphs in reversed order
     */
    public boolean isReversed() {
        return this.reversed;
    }

    /**
     * Sets a value indicating whether glyphs in reversed order
     */
    public void setReversed(boolean value) {
        this.reversed = value;
    }

    /**
     * Gets the last state of skipped flag
     */
    public boolean isSkipping() {
        return this.skipping;
    }

    public void setSkipping(boolean value) {
        this.skipping = value;
    }

    /**
     * Component of currently processed glyph
     */
    public int getComponentIndex() {
        return this.componentIndex;
    }

    public void setComponentIndex(int index) {
        this.componentIndex = index;
    }

    /**
     * Position of currently processed glyph
     */
    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TrueTypeFont getFont() {
        return this.font;
    }

    public Feature getState() {
        return this.state;
    }

    public void setState(Feature value) {
        this.state = value;
    }
}
