/*
 * Holds a paragraph's formatting as mutable properties. Four of them are object-typed (shape,
 * bullet, tab stops and font style), and their setters store copies; the rest are plain values.
 * The default constructor sets margins, levels, bullet style and numbering start. copy and cloneT
 * both build a new instance through the copy constructor. Only two setters check ranges: text
 * level must be between 1 and 16, and indent must not be negative.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public final class ParagraphFormat implements IGenericCloneable {
    /**
     * The field is named spacing but is read and written only through getShape and setShape.
     */
    private TextWarpShape spacing;

    public TextWarpShape getShape() { return spacing; }

    /**
     * Passing the object already held returns early. Otherwise a deep copy is stored, and null
     * clears the field.
     */
    public void setShape(TextWarpShape value) {
        if (this.spacing == value)
            return;

        this.spacing = null != value ? value.deepCopy() : null;
    }

    private FormatBase bullet;

    public FormatBase getBullet() { return bullet; }

    /**
     * Stores value.copy() rather than the argument; null clears the bullet. setTabStops and
     * setFontStyle follow the same rule.
     */
    public void setBullet(FormatBase value) {
        if (this.bullet == value)
            return;

        this.bullet = null != value ? value.copy() : null;
    }

    private GeometryProperties tabStops;

    public GeometryProperties getTabStops() {
        return tabStops;
    }

    public void setTabStops(GeometryProperties value) {
        if (value == this.tabStops)
            return;

        this.tabStops = null != value ? value.copy() : null;
    }

    private FontStyleSet fontStyle;

    public FontStyleSet getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyleSet value) {
        if (value == this.fontStyle)
            return;

        this.fontStyle = null != value ? value.copy() : null;
    }

    private int alignment;

    /**
     * Set by setDefaultTabSize and by the copy constructor; the class has no getter for it.
     */
    private float defaultTabSize;

    /**
     * The distance between default tab stops, in points.
     */
    public void setDefaultTabSize(float value) {
        this.defaultTabSize = value;
    }

    private int fontAlignment;

    /**
     * The vertical alignment of the runs of a line against each other (font alignment code).
     */
    public void setFontAlignment(int value) {
        this.fontAlignment = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        this.alignment = value;
    }

    private boolean rightToLeft;

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean value) {
        this.rightToLeft = value;
    }

    private double marginLeft;

    public double getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(double value) {
        this.marginLeft = value;
    }

    private double marginTop;

    public double getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(double value) {
        this.marginTop = value;
    }

    private double marginRight;

    public double getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(double value) {
        this.marginRight = value;
    }

    private double marginBottom;

    public double getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(double value) {
        this.marginBottom = value;
    }

    private boolean autoFit;

    public boolean isAutoFit() {
        return autoFit;
    }

    public void setAutoFit(boolean value) {
        this.autoFit = value;
    }

    private boolean hyphenate;

    public boolean isHyphenate() {
        return hyphenate;
    }

    public void setHyphenate(boolean value) {
        this.hyphenate = value;
    }

    private int indentLevel;

    public int getIndentLevel() { return this.indentLevel; }

    public void setIndentLevel(int value) {
        this.indentLevel = value;
    }

    private int textLevel;
    public int getTextLevel() { return this.textLevel; }

    /**
     * Accepts 1 to 16 inclusive. A value of 0 or 17 throws ArgumentOutOfRangeException and leaves
     * the old value in place.
     */
    public void setTextLevel(int value) {

        if (value < 1 || 16 < value)
            throw new ArgumentOutOfRangeException("value");

        this.textLevel = value;
    }

    private double spaceBefore;
    public double getSpaceBefore() { return this.spaceBefore; }

    public void setSpaceBefore(double value) {
        this.spaceBefore = value;
    }

    private boolean underline;

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean value) {
        this.underline = value;
    }

    private double indent;

    public double getIndent() {
        return indent;
    }

    /**
     * Zero is allowed, but any negative value throws and leaves the current indent unchanged.
     */
    public void setIndent(double value) {
        if (value < 0.0)
            throw new ArgumentOutOfRangeException("value");

        this.indent = value;
    }

    private boolean bold;

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean value) {
        this.bold = value;
    }

    private boolean italic;

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean value) {
        this.italic = value;
    }

    private int bulletStyle;

    public int getBulletStyle() {
        return bulletStyle;
    }

    public void setBulletStyle(int value) {
        this.bulletStyle = value;
    }

    private int numberingStart;

    public int getNumberingStart() {
        return numberingStart;
    }

    public void setNumberingStart(int value) {
        this.numberingStart = value;
    }

    private int level;
    public int getLevel() { return this.level; }

    public void setLevel(int value) {
        this.level = value;
    }

    public ParagraphFormat() {
        this.alignment = 0;
        // The left and right margins default to twice the top and bottom margins.
        this.marginLeft = 91440.0;
        this.marginTop = 45720.0;
        this.marginRight = 91440.0;
        this.marginBottom = 45720.0;
        // Both levels start at 1. That lies inside setTextLevel's range, even though this direct
        // assignment skips the check.
        this.indentLevel = this.textLevel = 1;
        this.bulletStyle =0;
        this.numberingStart = 2;
        this.level = 1;
    }

    // takes over every property; reference-typed ones are copied as their setters copy them
    public ParagraphFormat(ParagraphFormat source) {
        // this() runs first, so any field that is not copied below keeps its default rather than
        // the source's value.
        this();
        // These go through the setters, so the object-typed parts are copied. When the source
        // field is null, null == null takes the early return and the field stays null.
        setShape(source.spacing);
        setBullet(source.bullet);
        setTabStops(source.tabStops);
        setFontStyle(source.fontStyle);
        // Plain fields are assigned directly and skip the setTextLevel and setIndent checks. Those
        // source fields can only hold values that came from the defaults, a setter or an earlier
        // copy.
        this.alignment = source.alignment;
        this.defaultTabSize = source.defaultTabSize;
        this.fontAlignment = source.fontAlignment;
        this.rightToLeft = source.rightToLeft;
        this.marginLeft = source.marginLeft;
        this.marginTop = source.marginTop;
        this.marginRight = source.marginRight;
        this.marginBottom = source.marginBottom;
        this.autoFit = source.autoFit;
        this.hyphenate = source.hyphenate;
        this.indentLevel = source.indentLevel;
        this.textLevel = source.textLevel;
        this.spaceBefore = source.spaceBefore;
        this.underline = source.underline;
        this.indent = source.indent;
        this.bold = source.bold;
        this.italic = source.italic;
        this.bulletStyle = source.bulletStyle;
        this.numberingStart = source.numberingStart;
        this.level = source.level;
    }

    /**
     * Returns a new ParagraphFormat whose object-typed parts are copies made by the setters.
     */
    public ParagraphFormat copy() {
        return new ParagraphFormat(this);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

}
