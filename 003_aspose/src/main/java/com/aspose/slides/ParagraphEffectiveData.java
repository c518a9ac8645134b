/*
 * Holds a paragraph's effective (fully resolved) formatting. Each property starts at an "unset"
 * sentinel (-1 or NaN) and is then filled in two steps: it is copied from an inherited
 * ParagraphEffectiveData, and then the values set locally on a ParagraphFormat are laid over it by
 * loadFrom. update runs the whole chain. It copies the bullet and fields from the source, merges
 * the default portion format, applies theme or table-style fonts chosen by resolveThemeFont, and
 * finally overlays the local format. The shared static instances act as fallbacks, and
 * applyToSlide and refreshSlide pass slide binding on to the bullet, the tabs and the default
 * portion format.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * The byte flag fields are tri-state: -1 means unset, 0 false and 1 true. Their boolean getters
 * return true only for 1, so an unset flag reads as false.
 */
final class ParagraphEffectiveData extends ShapeEffectiveData implements IParagraphFormatEffectiveData, ISlideApplicable, IParagraphEffectiveData {
    BulletFormatEffective bullet;

    /**
     * A value of -1 means unset. loadFrom only overwrites it when the local format's raw depth is
     * not -1.
     */
    short depth;

    int alignment;

    float spaceWithin;

    float spaceBefore;

    float spaceAfter;

    byte eastAsianLineBreak;

    byte rightToLeft;

    byte latinLineBreak;

    byte hangingPunctuation;

    float marginLeft;

    float marginRight;

    float indent;

    float defaultTabSize;

    /**
     * Tabs are keyed by their position, so getTabs returns them in ascending position order.
     */
    SortedList<Double, TabEffectiveData> tabs;

    int fontAlignment;

    /**
     * Every constructor assigns this field, either a fresh instance owned by this object or one
     * built from the copied or supplied format.
     */
    final EffectivePortionFormat defaultPortionFormat;

    /**
     * A fully defaulted instance with 100% spacing, zero margins and a 72-point tab size.
     * resolveEffective returns it when a format has no parent.
     */
    static final ParagraphEffectiveData empty = createWithDefaults(EffectivePortionFormat.createDefault());
    /**
     * Holds only the initDefaults sentinels, because the constructor runs initDefaults and nothing
     * overrides the values afterwards. getEmpty returns this instance, not the defaulted one
     * above.
     */
    private static final ParagraphEffectiveData blank = new ParagraphEffectiveData((ParagraphFormat) null, null);

    @Override
    public final IBulletCopy getBulletData() {
        return bullet;
    }

    @Override
    public final short getDepthIndex() {
        return depth;
    }

    @Override
    public final IBulletFormatEffectiveData getBullet() {
        return bullet;
    }

    @Override
    public final short getDepth() {
        return depth;
    }

    @Override
    public final int getAlignment() {
        return alignment;
    }

    /**
     * Returns the stored spaceWithin value as is, without the autofit reduction that
     * getSpaceWithin applies.
     */
    public final float hasFontSchemeChanged() {
        return spaceWithin;
    }

    /**
     * Single line spacing, in percent of normal.
     */
    @Override
    public final float getSpaceWithin() {
        // Without a local format there is no paragraph to look up, so the stored value is returned
        // unchanged.
        if (getLocalData() == null)
            return spaceWithin;

        Paragraph paragraph = Operators.asType(((ParagraphFormat) getLocalData()).getParent_ISlideComponent(), Paragraph.class);
        // The test !(spaceWithin >= 0) is also true for NaN, so unset and negative values skip the
        // autofit reduction.
        if (paragraph == null || !(spaceWithin >= 0))
            return spaceWithin;

        // This chain assumes the paragraph belongs to a collection that has a parent text frame.
        EffectiveTextFrameFormat autofit = paragraph.getParentCollection().getParentTextFrame().textFrameFormat.getEffectiveData();
        if (autofit.getAutofitType() != 1)
            return spaceWithin;

        // autofit type 1 reduces the line spacing
        float fontScale = autofit.getSpacingAfter();
        // The spacing value is subtracted as a percentage and clamped at zero. Example: stored 100
        // with a value of 0.2 gives 100 - 20 = 80; stored 50 with 0.9 gives -40, which clamps to
        // 0.
        return MathUtils.clamp(spaceWithin - fontScale * 100, 0, Float.POSITIVE_INFINITY);
    }

    @Override
    public final float getSpaceBefore() {
        return spaceBefore;
    }

    @Override
    public final float getSpaceAfter() {
        return spaceAfter;
    }

    @Override
    public final boolean getEastAsianLineBreak() {
        return eastAsianLineBreak == 1;
    }

    @Override
    public final boolean getRightToLeft() {
        return rightToLeft == 1;
    }

    @Override
    public final boolean getLatinLineBreak() {
        return latinLineBreak == 1;
    }

    @Override
    public final boolean getHangingPunctuation() {
        return hangingPunctuation == 1;
    }

    @Override
    public final float getMarginLeft() {
        return marginLeft;
    }

    @Override
    public final float getMarginRight() {
        return marginRight;
    }

    @Override
    public final float getIndent() {
        return indent;
    }

    @Override
    public final float getDefaultTabSize() {
        return defaultTabSize;
    }

    @Override
    public final ITabEffectiveData[] getTabs() {
        // Builds a new array on each call, filling it with the tab values in key (position) order.
        ITabEffectiveData[] res = new ITabEffectiveData[tabs.size()];
        for (int i = 0; i < tabs.size(); i++)
            res[i] = tabs.getValues().get_Item(i);

        return res;
    }

    @Override
    public final int getFontAlignment() {
        return fontAlignment;
    }

    @Override
    public final IPortionFormatEffectiveData getDefaultPortionFormat() {
        return defaultPortionFormat;
    }

    /**
     * The bullet is created before initDefaults, which does not touch it. A null default portion
     * format is replaced by a new one bound to this object.
     */
    ParagraphEffectiveData(ParagraphFormat pformat, EffectivePortionFormat defaultPortionFormat) {
        super(pformat);
        bullet = new BulletFormatEffective(this);
        initDefaults();
        if (defaultPortionFormat == null) {
            defaultPortionFormat = new EffectivePortionFormat(this);
        }

        this.defaultPortionFormat = defaultPortionFormat;
    }

    /**
     * The int parameter only distinguishes this overload from the others. initDefaults must run
     * before copyFrom, because it creates the tabs list that copyFrom clears and fills. With a
     * null copyFrom the object keeps its sentinels and gets a fresh bullet and portion format.
     */
    ParagraphEffectiveData(ParagraphFormat activeObject, ParagraphEffectiveData copyFrom, int __dummy_through_reflection__) {
        super(activeObject);
        initDefaults();
        if (copyFrom != null) {
            bullet = new BulletFormatEffective(this, copyFrom.bullet);
            copyFrom(copyFrom);
            defaultPortionFormat = new EffectivePortionFormat(this, copyFrom.defaultPortionFormat);
        } else {
            defaultPortionFormat = new EffectivePortionFormat(this);
            bullet = new BulletFormatEffective(this);
        }
    }

    /**
     * Starts from the sentinels and overlays only the values set on activeObjectSource. Its
     * default portion format is built from the source's internal one.
     */
    ParagraphEffectiveData(IEffectiveContext activeObject, ParagraphFormat activeObjectSource) {
        super(activeObject);
        bullet = new BulletFormatEffective(this);
        initDefaults();
        defaultPortionFormat = new EffectivePortionFormat(this, activeObjectSource.getDefaultPortionFormatInternal());
        loadFrom(activeObjectSource);
    }

    /**
     * copyFrom is dereferenced at once, so it must not be null here.
     */
    ParagraphEffectiveData(IEffectiveContext activeObject, ParagraphEffectiveData copyFrom, int __dummy_through_reflection__) {
        super(activeObject);
        initDefaults();
        bullet = new BulletFormatEffective(this, copyFrom.bullet);
        copyFrom(copyFrom);
        defaultPortionFormat = new EffectivePortionFormat(this, copyFrom.defaultPortionFormat);
    }

    /**
     * Inherits everything from copyFrom and then overlays the local values of activeObjectSource.
     * The portion format combines both sources.
     */
    ParagraphEffectiveData(IEffectiveContext activeObject, ParagraphEffectiveData copyFrom, ParagraphFormat activeObjectSource) {
        super(activeObject);
        initDefaults();
        bullet = new BulletFormatEffective(this, copyFrom.bullet);
        copyFrom(copyFrom);
        defaultPortionFormat = new EffectivePortionFormat(this, copyFrom.defaultPortionFormat, activeObjectSource.getDefaultPortionFormatInternal());
        loadFrom(activeObjectSource);
    }

    /**
     * Sets every scalar to its unset sentinel and replaces the tabs with a new empty list.
     * loadFrom relies on these sentinels to tell which values a format actually set.
     */
    final void initDefaults() {
        this.depth = -1;
        this.alignment = -1;
        this.spaceWithin = Float.NaN;
        this.spaceBefore = Float.NaN;
        this.spaceAfter = Float.NaN;
        this.eastAsianLineBreak = -1;
        this.rightToLeft = -1;
        this.latinLineBreak = -1;
        this.hangingPunctuation = -1;
        this.marginLeft = Float.NaN;
        this.marginRight = Float.NaN;
        this.indent = Float.NaN;
        this.defaultTabSize = Float.NaN;
        this.tabs = new SortedList<Double, TabEffectiveData>();
        this.fontAlignment = -1;
    }

    /**
     * Picks the effective data by the kind of parent. For a paragraph it takes the text frame text
     * style's effective level at the paragraph's depth, using level 0 when the depth is zero or
     * less: depth 2 gives level 2, and depth -1 gives level 0. Fields defer to their owning
     * paragraph, and formatted text containers defer to their own paragraph format. Any other
     * parent throws NotImplementedException.
     */
    static ParagraphEffectiveData resolveEffective(ParagraphFormat obj) {
        IPresentationComponent parent = obj.getParent_IPresentationComponent();
        if (parent == null) {
            return empty;
        }

        if (Operators.isType(parent, Paragraph.class)) {
            Paragraph paragraph = (Paragraph) parent;
            return (ParagraphEffectiveData) (paragraph.getParentCollection().getParentTextFrame().getTextFrameFormat().getTextStyle()).getEffective().getLevel(paragraph.getParagraphFormat().getDepth() > 0 ? paragraph.getParagraphFormat().getDepth() : 0);
        } else if (Operators.isType(parent, Field.class)) {
            Field field = (Field) parent;
            return field.getPortion().getParentParagraph().getParagraphFormat().getEffectiveData();
        } else if (Operators.isType(parent, IFormattedTextContainer.class)) {
            IFormattedTextContainer ftc = (IFormattedTextContainer) parent;
            return ((ParagraphFormat) ftc.getTextFormat().getParagraphFormat()).getEffectiveData();
        } else {
            throw new NotImplementedException();
        }
    }

    /**
     * The constructor is called with a null format, so every field starts as a sentinel and is
     * then replaced with a concrete default. The bullet made in the constructor is discarded in
     * favour of BulletFormatEffective.createDefault().
     */
    private static ParagraphEffectiveData createWithDefaults(EffectivePortionFormat defaultPortionFormat) {
        ParagraphEffectiveData res = new ParagraphEffectiveData(null, defaultPortionFormat);

        res.bullet = BulletFormatEffective.createDefault();
        res.depth = 0;
        res.alignment = 0;
        res.spaceWithin = 100; // 100%
        res.spaceBefore = 0;
        res.spaceAfter = 0;
        res.eastAsianLineBreak = 0; // false
        res.rightToLeft = 0; // false
        res.latinLineBreak = 0; // false
        res.hangingPunctuation = 0; // false
        res.marginLeft = 0;
        res.marginRight = 0;
        res.indent = 0;
        res.defaultTabSize = 72;
        res.fontAlignment = 0;
        return res;
    }

    static ParagraphEffectiveData getEmpty() {
        return blank;
    }
    
    /**
     * Differs from createFallback only in the default portion format passed in.
     */
    static ParagraphEffectiveData createDefault() {
        return ParagraphEffectiveData.createWithDefaults(EffectivePortionFormat.createSmall());
    }

    static ParagraphEffectiveData createFallback() {
        return ParagraphEffectiveData.createWithDefaults(EffectivePortionFormat.createWithMinorFont());
    }

    /**
     * Copies the scalar fields and deep-copies the tabs. It does not copy bullet or
     * defaultPortionFormat, so callers handle those separately. Each tab copy is re-keyed by its
     * own position.
     */
    final void copyFrom(ParagraphEffectiveData other) {
        this.depth = other.depth;
        this.alignment = other.alignment;
        this.spaceWithin = other.spaceWithin;
        this.spaceBefore = other.spaceBefore;
        this.spaceAfter = other.spaceAfter;
        this.eastAsianLineBreak = other.eastAsianLineBreak;
        this.rightToLeft = other.rightToLeft;
        this.latinLineBreak = other.latinLineBreak;
        this.hangingPunctuation = other.hangingPunctuation;
        this.marginLeft = other.marginLeft;
        this.marginRight = other.marginRight;
        this.indent = other.indent;
        this.defaultTabSize = other.defaultTabSize;
        // The list is cleared first so that existing tabs are replaced rather than merged with the
        // copied ones.
        this.tabs.clear();
        Iterator iterator = other.tabs.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                TabEffectiveData newTab = new TabEffectiveData();
                newTab.copyFrom((BackgroundDataSource) pair.getValue());
                this.tabs.addItem(Double.valueOf(newTab.getPosition()), newTab);
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable; this runs even when a
            // tab copy throws.
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        this.fontAlignment = other.fontAlignment;
    }

    /**
     * Returns true in two cases. The first is when the paragraph's shape is a GeometryShape with a
     * shape style whose font collection index is 1 (minor) or 2 (major), and the text frame's
     * style has no paragraph format at this level. The second is when the format's cell has a
     * table style with a text style. The level lookup uses depth + 1, so depth 0 reads slot 1.
     */
    static boolean usesThemeFont(ParagraphFormat format) {
        Paragraph paragraph = Operators.asType(format.getParent_IPresentationComponent(), Paragraph.class);
        GeometryShape geometryShape = (paragraph == null) ? null : Operators.asType(paragraph.getParentCollection().getParentTextFrame().getParent_Immediate(), GeometryShape.class);
        TextFrame textBoxTextStyle = (paragraph == null) ? null : paragraph.getParentCollection().getParentTextFrame();
        IParagraphFormat textBoxParaFormat = (textBoxTextStyle == null) ? null : textBoxTextStyle.getTextFrameFormat().getTextStyle().getParagraphFormats()[paragraph.getParagraphFormat().getDepth() + 1];

        /*Check if autoshape/group autoshape has SchemeVal fontRef and no specific level in TextFrameFormat.TextStyle. In this case we should use font from theme formatScheme.fontScheme*/
        if (geometryShape != null && geometryShape.getShapeStyle() != null && textBoxParaFormat == null) {
            IShapeStyle shapeStyle = geometryShape.getShapeStyle();
            IThemeEffectiveData theme = format.getSlide().createThemeEffective();
            IFontsEffectiveData fontScheme = null;
            // Index 0 or any other value leaves fontScheme null, so this branch does not return
            // true.
            switch (shapeStyle.getFontCollectionIndex()) {
                case 1:
                    fontScheme = theme.getFontScheme().getMinor();
                    break;
                case 2:
                    fontScheme = theme.getFontScheme().getMajor();
                    break;
                case 0:
                default:
                    break;
            }
            if (fontScheme != null) {
                return true;
            }
        }
        // This table-style check runs even when the shape-style test above did not apply.
        if (format.getCell() != null) {
            Cell cell = format.getCell();
            if (cell != null && cell.getTableStyleData() != null && cell.getTableStyleData().getTextStyle() != null)
                return true;
        }

        return false;
    }

    /**
     * Reports its two results through one-element arrays. A table style text style on the cell
     * overrides the shape style's font collection index. Example: a shape with index 2 (major)
     * inside a cell whose table text style has index 1 gives the minor scheme.
     */
    private void resolveThemeFont(IFontsEffectiveData[] fontScheme, TableStyleTextStyle[] textStyle) {
        Paragraph paragraph = Operators.asType(((ParagraphFormat) getLocalData()).getParent_IPresentationComponent(), Paragraph.class);
        GeometryShape geometryShape = (paragraph == null) ? null : Operators.asType(paragraph.getParentCollection().getParentTextFrame().getParent_Immediate(), GeometryShape.class);
        TextFrame textBoxTextStyle = (paragraph == null) ? null : paragraph.getParentCollection().getParentTextFrame();
        IParagraphFormat textBoxParaFormat = (textBoxTextStyle == null) ? null : textBoxTextStyle.getTextFrameFormat().getTextStyle().getParagraphFormats()[paragraph.getParagraphFormat().getDepth() + 1];

        /*Check if autoshape/group autoshape has SchemeVal fontRef and no specific level in TextFrameFormat.TextStyle. In this case we should use font from theme formatScheme.fontScheme*/
        byte themeFontType = 0;
        if (geometryShape != null && geometryShape.getShapeStyle() != null && textBoxParaFormat == null) {
            IShapeStyle shapeStyle = geometryShape.getShapeStyle();
            themeFontType = shapeStyle.getFontCollectionIndex();
        }

        Cell cell = ((ParagraphFormat) getLocalData()).getCell();
        // The output is reset so that the caller sees null when no table text style applies.
        textStyle[0] = null;
        if (cell != null && cell.getTableStyleData() != null) {
            textStyle[0] = cell.getTableStyleData().getTextStyle();
            // default parts of a cell use the font of the table style
            if (textStyle[0] != null) {
                themeFontType = textStyle[0].getFontCollectionIndex();
            }
        }

        // Reset for the same reason, so a type of 0 or an unknown type leaves the caller with no
        // font scheme.
        fontScheme[0] = null;

        // The theme is only built when a font collection is actually selected.
        if (themeFontType != 0) {
            IThemeEffectiveData theme = ((ParagraphFormat) getLocalData()).getSlide().createThemeEffective();
            switch (themeFontType) {
                case 1:
                    fontScheme[0] = theme.getFontScheme().getMinor();
                    break;
                case 2:
                    fontScheme[0] = theme.getFontScheme().getMajor();
                    break;
                case 0:
                default:
                    break;
            }
        }
    }

    /**
     * The order sets the precedence. First the inherited source is copied, then theme or table
     * fonts are applied, and then the local portion format and local paragraph values are laid
     * over them. As a result, local settings win over the theme, and theme fonts win over
     * inherited ones. The bullet's picture fill is loaded last, from the local bullet.
     */
    void update(BackgroundDataSource source, ParagraphFormat parent) {
        ParagraphEffectiveData data = (ParagraphEffectiveData) source;
        this.bullet.copyFrom(data.bullet);
        this.copyFrom(data);
        this.defaultPortionFormat.mergeFrom(data.defaultPortionFormat);

        IFontsEffectiveData fontScheme = null;
        TableStyleTextStyle textStyle = null;
        // These one-element arrays serve as output parameters for resolveThemeFont.
        IFontsEffectiveData[] outFontScheme = new IFontsEffectiveData[1];
        TableStyleTextStyle[] outTextStyle = new TableStyleTextStyle[1];
        outFontScheme[0] = fontScheme;
        outTextStyle[0] = textStyle;
        resolveThemeFont(outFontScheme, outTextStyle);
        fontScheme = outFontScheme[0];
        textStyle = outTextStyle[0];
        // Either argument may be null when resolveThemeFont found no theme scheme or table text
        // style.
        this.defaultPortionFormat.applyFonts(fontScheme, textStyle);
        this.defaultPortionFormat.applyFormat(parent.getDefaultPortionFormatInternal());

        this.loadFrom(parent);
        this.bullet.loadPictureFill(parent.getBulletInternal());
    }

    /**
     * Overlays only the values the local format actually set, skipping -1 and NaN, so inherited
     * values survive wherever the local format is silent. The bullet is loaded first from the
     * local bullet.
     */
    final void loadFrom(ParagraphFormat parent) {
        bullet.loadFrom(parent.getBulletInternal());

        if (parent.getDepthRaw() != -1)
            this.depth = parent.getDepthRaw();
        if (parent.getAlignment() != -1)
            this.alignment = parent.getAlignment();
        // NaN is tested with ObjectEquality.areEqual because a plain == comparison with NaN is
        // always false.
        if (!ObjectEquality.areEqual(parent.getSpaceWithin(), Float.NaN))
            this.spaceWithin = parent.getSpaceWithin();
        if (!ObjectEquality.areEqual(parent.getSpaceBefore(), Float.NaN))
            this.spaceBefore = parent.getSpaceBefore();
        if (!ObjectEquality.areEqual(parent.getSpaceAfter(), Float.NaN))
            this.spaceAfter = parent.getSpaceAfter();

        if (parent.getEastAsianLineBreak() != -1)
            this.eastAsianLineBreak = parent.getEastAsianLineBreak();
        if (parent.getRightToLeft() != -1)
            this.rightToLeft = parent.getRightToLeft();
        if (parent.getLatinLineBreak() != -1)
            this.latinLineBreak = parent.getLatinLineBreak();
        if (parent.getHangingPunctuation() != -1)
            this.hangingPunctuation = parent.getHangingPunctuation();

        if (!ObjectEquality.areEqual(parent.getMarginLeft(), Float.NaN))
            this.marginLeft = parent.getMarginLeft();
        if (!ObjectEquality.areEqual(parent.getMarginRight(), Float.NaN))
            this.marginRight = parent.getMarginRight();
        if (!ObjectEquality.areEqual(parent.getIndent(), Float.NaN))
            this.indent = parent.getIndent();
        if (!ObjectEquality.areEqual(parent.getDefaultTabSize(), Float.NaN))
            this.defaultTabSize = parent.getDefaultTabSize();

        // The tabs are replaced as a whole only when the local format defines at least one.
        // Otherwise the inherited tabs are kept. New tabs are built from the local Tab objects and
        // keyed by position.
        if (parent.getTabCount() > 0) {
            this.tabs.clear();
            for (int i = 0; i < parent.getTabCount(); i++) {
                TabEffectiveData td = new TabEffectiveData((Tab) parent.getTabs().get_Item(i));
                this.tabs.addItem(Double.valueOf(td.getPosition()), td);
            }
        }

        if (parent.getFontAlignment() != -1)
            this.fontAlignment = parent.getFontAlignment();
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext context) {
        bullet.applyToSlide(slide, context);
        Iterator iterator = this.tabs.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                ((TabEffectiveData) iterator.next()).applyToSlide(slide, context);
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        defaultPortionFormat.bindSlide(slide, context);
    }

    @Override
    void refreshSlide(IBaseSlide slide) {
        bullet.refreshSlide(slide);
        defaultPortionFormat.applyTheme(slide);
    }

    /**
     * Returns false for null and true for the same reference. Otherwise it compares the tabs key
     * by key in both directions and then compares the bullet, every scalar field and the default
     * portion format.
     */
    boolean isEqualTo(ParagraphEffectiveData other) {
        if (other == null)
            return false;
        if (ObjectEquality.referenceEquals(this, other))
            return true;

        // Checking the size first rejects lists of different lengths before any per-key lookups.
        if (this.tabs.size() != other.tabs.size())
            return false;

        Iterator iterator = this.tabs.getKeys().iterator();
        try {
            while (true) {
                if (!iterator.hasNext()) break;

                double key = Operators.unbox(iterator.next(), double.class).doubleValue();
                if (!other.tabs.containsKey(key))
                    return false;

                if (!tabs.get_Item(key).isEqualTo(other.tabs.get_Item(key)))
                    return false;
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The reverse pass checks that every key of other also exists in this object with an equal
        // tab.
        iterator = other.tabs.getKeys().iterator();
        try {
            while (true) {
                if (!iterator.hasNext()) break;

                double key = Operators.unbox(iterator.next(), double.class).doubleValue();
                if (!this.tabs.containsKey(key))
                    return false;

                if (!other.tabs.get_Item(key).isEqualTo(this.tabs.get_Item(key)))
                    return false;
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return bullet.isEqualTo(other.bullet) &&
                this.depth == other.depth &&
                this.alignment == other.alignment &&
                this.spaceWithin == other.spaceWithin &&
                this.spaceBefore == other.spaceBefore &&
                this.spaceAfter == other.spaceAfter &&
                this.eastAsianLineBreak == other.eastAsianLineBreak &&
                this.rightToLeft == other.rightToLeft &&
                this.latinLineBreak == other.latinLineBreak &&
                this.hangingPunctuation == other.hangingPunctuation &&
                this.marginLeft == other.marginLeft &&
                this.marginRight == other.marginRight &&
                this.indent == other.indent &&
                this.defaultTabSize == other.defaultTabSize &&
                this.fontAlignment == other.fontAlignment &&
                this.defaultPortionFormat.isEqualTo(other.defaultPortionFormat);
    }

    /**
     * Uses the copy constructor, so a null parent yields sentinel values with a fresh bullet and
     * portion format.
     */
    static ParagraphEffectiveData copyOf(ParagraphFormat activeObject, ParagraphEffectiveData parent) {
        return new ParagraphEffectiveData(activeObject, parent, 0);
    }

    @Override
    boolean isEqualTo(EffectStyleBase other) {
        return isEqualTo((ParagraphEffectiveData) other);
    }

    @Override
    void copyFrom(BackgroundDataSource source, Object parent) {
        this.update(source, (ParagraphFormat) parent);
    }
}
