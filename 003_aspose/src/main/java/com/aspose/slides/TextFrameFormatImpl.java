/*
 * Holds the layout settings of a text frame: margins, wrap, anchoring, vertical text, autofit,
 * columns, rotation, and a set of internal flags. Every value starts at an unset sentinel, which
 * is -1 for bytes, NaN for floating values, 0 for column count and false for fitShapeToText. Most
 * setters store the value and call markChanged, which bumps a local counter and notifies an
 * optional ChangedHandler. getVersion folds that counter together with the versions of the owned
 * text style, text effect, link holder and 3D settings. copyFrom overwrites every value from
 * another format, while mergeFrom takes only source values that are not at their sentinel.
 * hasSpecialLayout caches a vertical-or-multicolumn flag, which is reset by the column-count and
 * vertical-type setters and by both copy methods.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Cache;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;

class TextFrameFormatImpl implements IChartTextBlockFormat, ITextFrameFormat, IVersionedComponent, ParentComponent {

    /**
     * Holds the four margins, with NaN meaning unset; setMargins writes into this same instance
     * with copyTo rather than replacing the reference.
     */
    private RectangleD margins = new RectangleD();
    /**
     * Each byte field here uses -1 as its unset value; mergeFrom and isDefault test for that -1.
     */
    private byte wrapText;
    private byte anchoringType;
    private byte centerText;
    private byte textVerticalType;
    private byte autofitType;
    /**
     * Zero means unset, so mergeFrom never copies a source column count of 0.
     */
    private int columnCount;
    private double columnSpacing;
    private byte overflowMode;
    private float rotationAngle;
    private byte verticalAlignment;
    /**
     * Exposed through getFontScale and setFontScale; NaN means unset.
     */
    private float textOffset;
    /**
     * Exposed through getLineSpacingReduction and setLineSpacingReduction; NaN means unset.
     */
    private float baselineOffset;
    private byte wordArtFormat;
    private byte textAlignment;
    private byte tabAlignment;
    private byte lineSpacingMode;
    /**
     * False is the default, and mergeFrom copies only a true source value, so a merge can set this
     * flag but never clear it.
     */
    private boolean fitShapeToText;
    private byte kerningMode;

    /**
     * Result of hasSpecialLayout; an empty Cache means it has not been computed since the last
     * reset.
     */
    private Cache<Boolean> cachedFlags = new Cache<Boolean>();

    private ThreeDFormat threeDFormat;
    private TextFrameFormatTabs tabStops;
    private TextFrameFormatLink linkHolder;
    private TextStyle textStyle;
    private TextEffectData transform;

    private final ParentComponent parent;
    /**
     * Found lazily by getParent_IPresentationComponent and kept once found.
     */
    private IPresentationComponent presentationComponent;
    /**
     * Local change counter bumped by markChanged; getVersion adds the owned parts' counters to it.
     */
    private long version;

    /**
     * Stores the given parts as they are. getVersion and most getters dereference textStyle,
     * transform, linkHolder and threeDFormat, so a caller passing null must replace them before
     * use, as the one-argument constructor does.
     */
    TextFrameFormatImpl(
            ParentComponent parent,
            TextStyle textStyle,
            ThreeDFormat threeDFormat,
            TextEffectData transform,
            TextFrameFormatTabs tabStops,
            TextFrameFormatLink linkHolder) {
        this.parent = parent;
        this.textStyle = textStyle;
        this.transform = transform;
        this.tabStops = tabStops;
        this.linkHolder = linkHolder;

        // Copies the shared unset rectangle into this format's own instance, so later
        // single-margin edits cannot change the static sentinel that every format starts from.
        unsetMargins.copyTo(margins);
        wrapText = -1;
        anchoringType = -1;
        centerText = -1;
        textVerticalType = -1;
        autofitType = -1;
        columnCount = 0;
        columnSpacing = Double.NaN;
        overflowMode = -1;
        rotationAngle = Float.NaN;
        verticalAlignment = -1;
        textOffset = Float.NaN;
        baselineOffset = Float.NaN;
        wordArtFormat = -1;
        textAlignment = -1;
        tabAlignment = -1;
        lineSpacingMode = -1;
        fitShapeToText = false;
        kerningMode = -1;

        this.threeDFormat = threeDFormat;
    }

    /**
     * An unset text frame format whose text style, 3D settings, text effect, tabs and link parts
     * are new and held by this format.
     */
    TextFrameFormatImpl(ParentComponent parent) {
        // The parts are built after chaining because they take this format as owner, and Java does
        // not allow this in the arguments of a this(...) call.
        this(parent, null, null, null, null, null);
        this.textStyle = new TextStyle(this);
        this.threeDFormat = new ThreeDFormat(this);
        this.transform = new TextEffectData(this);
        this.tabStops = new TextFrameFormatTabs(this);
        this.linkHolder = new TextFrameFormatLink(this);
    }

    @Override
    public final boolean getKeepTextFlat() {
        // Delegates to the 3D settings' text-flat flag; the setter below does not call
        // markChanged, so this format's own counter stays unchanged.
        return this.threeDFormat.getTextFlatSettings().isKeepTextFlat();
    }

    @Override
    public final void setKeepTextFlat(boolean value) {
        this.threeDFormat.getTextFlatSettings().setKeepTextFlat(value);
    }

    @Override
    public final TextStyle getTextStyle() {
        return getTextStyleInternal();
    }
    @Override
    public final IThreeDFormat getThreeDFormat() {
        return threeDFormat;
    }

    /**
     * Shared rectangle with every side NaN. Constructors only copy from it, and it is never handed
     * out.
     */
    static final RectangleD unsetMargins = new RectangleD(Double.NaN);

    /**
     * Returns the live rectangle, not a copy.
     */
    public final RectangleD getMargins()
    {
        return margins;

    }

    /**
     * Copies the sides into the existing rectangle, so a reference obtained earlier from
     * getMargins sees the new values; value must not be null.
     */
    public final void setMargins(RectangleD value) {
        value.copyTo(margins);
        markChanged();
    }

    @Override
    public final double getMarginLeft()
    {
        return margins.left;
    }



    @Override
    public final void setMarginLeft(double value) {
        // Edits one side on a copy and routes it through setMargins so the change is counted. For
        // example, with all sides NaN, setMarginLeft(5) leaves left 5 and the other three NaN. The
        // right, top and bottom setters below follow the same pattern.
        RectangleD s = margins.copy();
        s.left = value;
        setMargins(s.copy());
    }

    @Override
    public final double getMarginRight() {
        return margins.right;
    }


    @Override
    public final void setMarginRight(double value) {
        RectangleD s = margins.copy();
        s.right = value;
        setMargins(s.copy());
    }

    @Override
    public final double getMarginTop() {
        return margins.top;
    }

    @Override
    public final void setMarginTop(double value) {
        RectangleD s = margins.copy();
        s.top = value;
        setMargins(s.copy());
    }

    @Override
    public final double getMarginBottom() {
        return margins.bottom;
    }

    @Override
    public final void setMarginBottom(double value) {
        RectangleD s = margins.copy();
        s.bottom = value;
        setMargins(s.copy());
    }

    @Override
    public final byte getWrapText() {
        return wrapText;
    }

    @Override
    public final void setWrapText(byte value) {
        wrapText = value;
        markChanged();
    }

    @Override
    public final byte getAnchoringType() {
        return anchoringType;
    }

    @Override
    public final void setAnchoringType(byte value) {
        anchoringType = value;
        markChanged();
    }

    @Override
    public final byte getTransform() {
        // The transform type lives in the owned TextEffectData rather than in a field of this
        // class.
        return transform.getEffectType();
    }

    @Override
    public final void setTransform(byte value) {
        transform.setEffectType(value);
        markChanged();
    }

    @Override
    public final byte getCenterText() {
        return centerText;
    }

    @Override
    public final void setCenterText(byte value) {
        centerText = value;
        markChanged();
    }

    @Override
    public final byte getTextVerticalType() {
        return textVerticalType;
    }

    @Override
    public final void setTextVerticalType(byte value) {
        textVerticalType = value;
        markChanged();
        // The vertical type feeds hasSpecialLayout, so the cached flag is dropped here; without
        // this reset a stale answer would be returned.
        cachedFlags = new Cache<Boolean>();
    }

    @Override
    public final byte getAutofitType() {
        return autofitType;
    }

    @Override
    public final void setAutofitType(byte value) {
        autofitType = value;
        markChanged();
    }

    @Override
    public final int getColumnCount() {
        return columnCount;
    }

    @Override
    public final void setColumnCount(int value) {
        columnCount = value;
        markChanged();
        // The column count also feeds hasSpecialLayout, so the cache is reset for the same reason
        // as in setTextVerticalType.
        cachedFlags = new Cache<Boolean>();
    }

    @Override
    public final double getColumnSpacing() {
        return columnSpacing;
    }

    @Override
    public final void setColumnSpacing(double value) {
        columnSpacing = value;
        markChanged();
    }

    @Override
    public final float getRotationAngle() {
        return rotationAngle;
    }

    @Override
    public final void setRotationAngle(float value) {
        rotationAngle = value;
        markChanged();
    }

    // Non-implementable interface methods

    @Override
    public ITextFrameFormatEffectiveData getEffective() {
        // Any call throws; this class offers no effective-data view of itself.
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    // Non-public properties

    final TextFrameFormatTabs getTabs() {
        return this.tabStops;
    }

    final TextFrameFormatLink getLinkHolder() {
        return this.linkHolder;
    }

    final TextStyle getTextStyleInternal() {
        return textStyle;
    }

    /**
     * Same effect as setAutofitType: it stores the value and counts the change.
     */
    final void setAutofitTypeInternal(byte autofitType) {
        this.autofitType = autofitType;
        markChanged();
    }

    final byte getOverflowMode() {
        return this.overflowMode;
    }

    final void setOverflowMode(byte overflowMode) {
        this.overflowMode = overflowMode;
        markChanged();
    }

    final byte getVerticalAlignment() {
        return this.verticalAlignment;
    }

    final void setVerticalAlignment(byte verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
        markChanged();
    }

    final TextEffectData getTransformInternal() {
        return this.transform;
    }

    /**
     * The font scale is kept in the textOffset field.
     */
    final float getFontScale() {
        return this.textOffset;
    }

    final void setFontScale(float textOffset) {
        this.textOffset = textOffset;
        markChanged();
    }

    /**
     * The line spacing reduction is kept in the baselineOffset field.
     */
    final float getLineSpacingReduction() {
        return this.baselineOffset;
    }

    final void setLineSpacingReduction(float baselineOffset) {
        this.baselineOffset = baselineOffset;
        markChanged();
    }

    final byte getWordArtFormat() {
        return this.wordArtFormat;
    }

    final void setWordArtFormat(byte wordArtFormat) {
        this.wordArtFormat = wordArtFormat;
        markChanged();
    }

    final byte getTextAlignment() {
        return this.textAlignment;
    }

    final void setTextAlignment(byte textAlignment) {
        this.textAlignment = textAlignment;
        markChanged();
    }

    final byte getTabAlignment() {
        return this.tabAlignment;
    }

    final void setTabAlignment(byte tabAlignment) {
        this.tabAlignment = tabAlignment;
        markChanged();
    }

    final byte getLineSpacingMode() {
        return this.lineSpacingMode;
    }

    final void setLineSpacingMode(byte lineSpacingMode) {
        this.lineSpacingMode = lineSpacingMode;
        markChanged();
    }

    final boolean isFitShapeToText() {
        return this.fitShapeToText;
    }

    final void setFitShapeToText(boolean fitShapeToText) {
        this.fitShapeToText = fitShapeToText;
        markChanged();
    }

    final byte getKerningMode() {
        return this.kerningMode;
    }

    final void setKerningMode(byte kerningMode) {
        this.kerningMode = kerningMode;
        markChanged();
    }

    // Cached: true when the text is vertical or laid out in more than one column
    final boolean hasSpecialLayout() {
        // Seeds the cache with false, then ORs in each condition in turn. For example,
        // textVerticalType 1 and columnCount 1 give false || 1 > 0 = true, then true || 1 > 1 =
        // true. Unset values (-1 and 0) give false at both steps, so -1 and 0 both count as
        // horizontal.
        if (!cachedFlags.hasValue()) {
            cachedFlags = new Cache<Boolean>(false);

            Cache<Boolean> withVertical = cachedFlags.hasValue()
                    ? new Cache<Boolean>(cachedFlags.getValueAs(boolean.class) || this.getTextVerticalType() > 0) : new Cache<Boolean>();
            withVertical.copyTo(cachedFlags);
            Cache<Boolean> withColumns = cachedFlags.hasValue()
                    ? new Cache<Boolean>(cachedFlags.getValueAs(boolean.class) || this.getColumnCount() > 1) : new Cache<Boolean>();
            withColumns.copyTo(cachedFlags);
        }

        // Returns the value left by the OR steps above, or the cached one from an earlier call.
        return cachedFlags.<Boolean>getValue();
    }

    // Copy and merge methods

    final void copyFrom(ITextFrameFormat value) {
        // The source must be a TextFrameFormat or a TextFrameFormatImpl, because the internal
        // values below are read by casting to one of them. The 3D settings and text style are
        // copied into the parts this format already owns, not shared.
        threeDFormat.copyFrom(value.getThreeDFormat());
        textStyle.copyFrom((TextStyle) value.getTextStyle());

        // The margins go into the existing rectangle, so references taken earlier from getMargins
        // stay valid.
        TextFrameFormat.marginsOf(value).copyTo(margins);

        this.wrapText = value.getWrapText();
        this.anchoringType = value.getAnchoringType();
        this.centerText = value.getCenterText();
        this.textVerticalType = value.getTextVerticalType();
        this.autofitType = value.getAutofitType();
        this.rotationAngle = value.getRotationAngle();
        // The effect data is copied into this format's own TextEffectData instead of sharing the
        // source's instance.
        this.transform.copyFrom(ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getTransformInternal() : ((TextFrameFormatImpl) value).getTransformInternal());
        this.columnCount = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getColumnCount() : ((TextFrameFormatImpl) value).getColumnCount();
        this.columnSpacing = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getColumnSpacing() : ((TextFrameFormatImpl) value).getColumnSpacing();
        this.overflowMode = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getOverflowMode() : ((TextFrameFormatImpl) value).getOverflowMode();
        this.textOffset = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getFontScale() : ((TextFrameFormatImpl) value).getFontScale();
        this.baselineOffset = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getLineSpacingReduction() : ((TextFrameFormatImpl) value).getLineSpacingReduction();
        this.wordArtFormat = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getWordArtFormat() : ((TextFrameFormatImpl) value).getWordArtFormat();
        this.verticalAlignment = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getVerticalAlignment() : ((TextFrameFormatImpl) value).getVerticalAlignment();
        this.textAlignment = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getTextAlignment() : ((TextFrameFormatImpl) value).getTextAlignment();
        this.tabAlignment = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getTabAlignment() : ((TextFrameFormatImpl) value).getTabAlignment();
        this.lineSpacingMode = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getLineSpacingMode() : ((TextFrameFormatImpl) value).getLineSpacingMode();
        this.fitShapeToText = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).isFitShapeToText() : ((TextFrameFormatImpl) value).isFitShapeToText();
        this.kerningMode = ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getKerningMode() : ((TextFrameFormatImpl) value).getKerningMode();

        // copyLinkFrom keeps the current link target when the source has none, so unlike the other
        // values here the link is not cleared by a copy.
        this.getLinkHolder().copyLinkFrom(ValueConverter.isInstanceOf(value, TextFrameFormat.class) ? ((TextFrameFormat) value).getLinkHolder() : ((TextFrameFormatImpl) value).getLinkHolder());
        // Vertical type and column count may have changed, so the hasSpecialLayout result is
        // dropped.
        cachedFlags = new Cache<Boolean>();

        // The whole copy counts as a single change.
        markChanged();
    }

    /**
     * Overlays the source onto this format: each value is taken only when the source holds
     * something other than its unset sentinel. For example, a source with wrapText -1 and
     * marginLeft 7 changes the left margin to 7 and keeps this format's wrapText. The 3D settings
     * are copied in full, while the text style is merged. The internal values are read by casting
     * the source to TextFrameFormat, so the source must be of that type.
     */
    final void mergeFrom(ITextFrameFormat value) {
        threeDFormat.copyFrom(value.getThreeDFormat());
        textStyle.mergeFrom((TextStyle) value.getTextStyle());

        // A margin is taken only when the source side differs from NaN, so each side merges
        // independently.
        if (!ValueHelper.doublesEqual(value.getMarginLeft(), Double.NaN))
            this.margins.left = value.getMarginLeft();
        if (!ValueHelper.doublesEqual(value.getMarginRight(), Double.NaN))
            this.margins.right = value.getMarginRight();
        if (!ValueHelper.doublesEqual(value.getMarginTop(), Double.NaN))
            this.margins.top = value.getMarginTop();
        if (!ValueHelper.doublesEqual(value.getMarginBottom(), Double.NaN))
            this.margins.bottom = value.getMarginBottom();
        if (value.getWrapText() != -1)
            this.wrapText = value.getWrapText();
        if (value.getAnchoringType() != -1)
            this.anchoringType = value.getAnchoringType();
        if (value.getCenterText() != -1)
            this.centerText = value.getCenterText();
        if (value.getTextVerticalType() != -1)
            this.textVerticalType = value.getTextVerticalType();
        if (value.getAutofitType() != -1)
            this.autofitType = value.getAutofitType();
        if (!ValueHelper.floatsEqual(value.getRotationAngle(), Float.NaN))
            this.rotationAngle = value.getRotationAngle();
        // The whole effect data is copied, and only when the source effect type is set.
        if (((TextFrameFormat)value).getTransformInternal().getEffectType() != -1)
            this.transform.copyFrom(((TextFrameFormat)value).getTransformInternal());
        // A source column count of 0 counts as unset and is skipped.
        if (((TextFrameFormat)value).getColumnCount() != 0)
            this.columnCount = ((TextFrameFormat)value).getColumnCount();
        if (!ValueHelper.doublesEqual(((TextFrameFormat)value).getColumnSpacing(), Double.NaN))
            this.columnSpacing = ((TextFrameFormat)value).getColumnSpacing();
        if (((TextFrameFormat)value).getOverflowMode() != -1)
            this.overflowMode = ((TextFrameFormat)value).getOverflowMode();
        if (!ValueHelper.floatsEqual(((TextFrameFormat)value).getFontScale(), Float.NaN))
            this.textOffset = ((TextFrameFormat)value).getFontScale();
        if (!ValueHelper.floatsEqual(((TextFrameFormat)value).getLineSpacingReduction(), Float.NaN))
            this.baselineOffset = ((TextFrameFormat)value).getLineSpacingReduction();
        if (((TextFrameFormat)value).getWordArtFormat() != -1)
            this.wordArtFormat = ((TextFrameFormat)value).getWordArtFormat();
        if (((TextFrameFormat)value).getVerticalAlignment() != -1)
            this.verticalAlignment = ((TextFrameFormat)value).getVerticalAlignment();
        if (((TextFrameFormat)value).getTextAlignment() != -1)
            this.textAlignment = ((TextFrameFormat)value).getTextAlignment();
        if (((TextFrameFormat)value).getTabAlignment() != -1)
            this.tabAlignment = ((TextFrameFormat)value).getTabAlignment();
        if (((TextFrameFormat)value).getLineSpacingMode() != -1)
            this.lineSpacingMode = ((TextFrameFormat)value).getLineSpacingMode();
        // Only a true source value is copied, so merging never turns this flag off.
        if (((TextFrameFormat)value).isFitShapeToText())
            this.fitShapeToText = ((TextFrameFormat)value).isFitShapeToText();
        if (((TextFrameFormat)value).getKerningMode() != -1)
            this.kerningMode = ((TextFrameFormat)value).getKerningMode();

        // A null source target leaves this one in place. A non-null target is assigned by
        // reference through setLinkTarget, unlike copyFrom, which copies it.
        if (((TextFrameFormat)value).getLinkHolder().getLinkTarget() != null)
            this.getLinkHolder().setLinkTarget(((TextFrameFormat)value).getLinkHolder().getLinkTarget());
        // Vertical type and column count may have changed, so the cached layout flag is reset
        // before the change is counted.
        cachedFlags = new Cache<Boolean>();

        markChanged();
    }

    /**
     * True only when every listed field still holds its unset sentinel and no link target is
     * present. Column count, spacing, overflow mode, offsets and tab alignment are not checked.
     */
    final boolean isDefault() {
        if (this.anchoringType == -1 &&
                this.centerText == -1 &&
                this.textVerticalType == -1 &&
                FloatChecker.isNaN(this.rotationAngle) &&
                this.verticalAlignment == -1 &&
                this.wordArtFormat == -1 &&
                this.textAlignment == -1 &&
                this.lineSpacingMode == -1 &&
                this.kerningMode == -1 &&
                this.wrapText == -1 &&
                this.autofitType == -1 &&
                FloatUtil.isNaN(this.margins.top) &&
                FloatUtil.isNaN(this.margins.right) &&
                FloatUtil.isNaN(this.margins.bottom) &&
                FloatUtil.isNaN(this.margins.left) &&
                !this.getLinkHolder().hasLinkTarget()) {
            return true;
        } else {
            return false;
        }
    }

    // Versions are summed as unsigned 32-bit values
    @Override
    public final long getVersion() {
        // Each term is masked to its low 32 bits and each partial sum is masked again, so the
        // total wraps modulo 2^32. For example, a local version of 0xFFFFFFFF plus a text style
        // version of 1 gives 0x100000000, which masks to 0 before the remaining terms are added.
        return ((((version & 0xffffffffL) + (textStyle.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (transform.getVersion() & 0xffffffffL) & 0xffffffffL) + (linkHolder.getRevision() & 0xffffffffL) & 0xffffffffL)
                + (threeDFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * Bumps the counter first, then tells the handler, if one is set, on the same thread after
     * each counted change.
     */
    final void markChanged() {
        version++;
        if (changedHandler != null) {
            changedHandler.onChanged();
        }
    }

    /**
     * Told after each change that markChanged counts, and after each change of the frame's
     * paragraphs (ParagraphCollection.markChanged).
     */
    interface ChangedHandler {
        void onChanged();
    }

    /**
     * The listener markChanged tells, or null for none.
     */
    ChangedHandler changedHandler;

    // Component-related methods

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup runs only while nothing is cached. The one-element array is the slot
        // findAncestor fills in; if it stays null, the search runs again on the next call.
        if (presentationComponent == null) {
            IPresentationComponent[] pc = new IPresentationComponent[]{presentationComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parent, pc);
            this.presentationComponent = pc[0];
        }
        return presentationComponent;
    }

    // Object methods

    @Override
    public boolean equals(Object obj) {
        // A null result from the cast ends the comparison with false.
        ITextFrameFormat other = ValueConverter.castTo(obj, ITextFrameFormat.class);

        if (other == null) {
            return false;
        }

        // When the other object is one of the two concrete format types, the internal values are
        // compared as well. The 3D settings and the tab stop array are compared by reference, the
        // tab index by Cache.notEqual, and byte values through floatsEqual after widening. Any
        // other ITextFrameFormat skips straight to the common checks below.
        if (ValueConverter.isInstanceOf(other, TextFrameFormatImpl.class)) {
            if (Cache.notEqual(this.getTabs().getTabIndex(), ((TextFrameFormatImpl) other).getTabs().getTabIndex()) ||
                    this.threeDFormat != ((TextFrameFormatImpl) other).getThreeDFormat() ||
                    this.getTabs().getStops() != ((TextFrameFormatImpl) other).getTabs().getStops() ||
                    (!ValueHelper.floatsEqual(this.getVerticalAlignment(), ((TextFrameFormatImpl) other).getVerticalAlignment())) ||
                    (!ValueHelper.floatsEqual(this.getTextAlignment(), ((TextFrameFormatImpl) other).getTextAlignment())) ||
                    (!ValueHelper.floatsEqual(this.getFontScale(), ((TextFrameFormatImpl) other).getFontScale())) ||
                    (!ValueHelper.floatsEqual(this.getLineSpacingReduction(), ((TextFrameFormatImpl) other).getLineSpacingReduction())) ||
                    (!ValueHelper.floatsEqual(this.getWordArtFormat(), ((TextFrameFormatImpl) other).getWordArtFormat())) ||
                    (!ValueHelper.floatsEqual(this.getTabAlignment(), ((TextFrameFormatImpl) other).getTabAlignment())) ||
                    (!ValueHelper.floatsEqual(this.getLineSpacingMode(), ((TextFrameFormatImpl) other).getLineSpacingMode())) ||
                    (!ValueHelper.objectsEqual(this.isFitShapeToText(), ((TextFrameFormatImpl) other).isFitShapeToText())) ||
                    (!ValueHelper.floatsEqual(this.getKerningMode(), ((TextFrameFormatImpl) other).getKerningMode())) ||
                    (!ValueHelper.objectsEqual(this.getTextStyleInternal(), ((TextFrameFormatImpl) other).getTextStyleInternal())) ||
                    (!ValueHelper.objectsEqual(this.getTransformInternal(), ((TextFrameFormatImpl) other).getTransformInternal()))) {
                return false;
            }
        } else if (ValueConverter.isInstanceOf(other, TextFrameFormat.class)) {
            if (Cache.notEqual(this.getTabs().getTabIndex(), ((TextFrameFormat) other).getTabs().getTabIndex()) ||
                    this.threeDFormat != ((TextFrameFormat) other).getThreeDFormat() ||
                    this.getTabs().getStops() != ((TextFrameFormat) other).getTabs().getStops() ||
                    (!ValueHelper.floatsEqual(this.getVerticalAlignment(), ((TextFrameFormat) other).getVerticalAlignment())) ||
                    (!ValueHelper.floatsEqual(this.getTextAlignment(), ((TextFrameFormat) other).getTextAlignment())) ||
                    (!ValueHelper.floatsEqual(this.getFontScale(), ((TextFrameFormat) other).getFontScale())) ||
                    (!ValueHelper.floatsEqual(this.getLineSpacingReduction(), ((TextFrameFormat) other).getLineSpacingReduction())) ||
                    (!ValueHelper.floatsEqual(this.getWordArtFormat(), ((TextFrameFormat) other).getWordArtFormat())) ||
                    (!ValueHelper.floatsEqual(this.getTabAlignment(), ((TextFrameFormat) other).getTabAlignment())) ||
                    (!ValueHelper.floatsEqual(this.getLineSpacingMode(), ((TextFrameFormat) other).getLineSpacingMode())) ||
                    (!ValueHelper.objectsEqual(this.isFitShapeToText(), ((TextFrameFormat) other).isFitShapeToText())) ||
                    (!ValueHelper.floatsEqual(this.getKerningMode(), ((TextFrameFormat) other).getKerningMode())) ||
                    (!ValueHelper.objectsEqual(this.getTextStyleInternal(), ((TextFrameFormat) other).getTextStyleInternal())) ||
                    (!ValueHelper.objectsEqual(this.getTransformInternal(), ((TextFrameFormat) other).getTransformInternal()))) {
                return false;
            }
        }

        // Every ITextFrameFormat is compared on the four margins, the public byte values, column
        // count, spacing and rotation; all of them must match for true.
        if (ValueHelper.doublesEqual(this.getMarginLeft(), other.getMarginLeft()) &&
                ValueHelper.doublesEqual(this.getMarginTop(), other.getMarginTop()) &&
                ValueHelper.doublesEqual(this.getMarginRight(), other.getMarginRight()) &&
                ValueHelper.doublesEqual(this.getMarginBottom(), other.getMarginBottom()) &&
                ValueHelper.floatsEqual(this.getWrapText(), other.getWrapText()) &&
                ValueHelper.floatsEqual(this.getAnchoringType(), other.getAnchoringType()) &&
                ValueHelper.floatsEqual(this.getCenterText(), other.getCenterText()) &&
                ValueHelper.floatsEqual(this.getTextVerticalType(), other.getTextVerticalType()) &&
                ValueHelper.floatsEqual(this.getAutofitType(), other.getAutofitType()) &&
                ValueHelper.floatsEqual(this.getColumnCount(), other.getColumnCount()) &&
                ValueHelper.doublesEqual(this.getColumnSpacing(), other.getColumnSpacing()) &&
                ValueHelper.floatsEqual(this.getRotationAngle(), other.getRotationAngle())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
