/*
 * Holds one paragraph's formatting where every scalar property may be unset, marked by -1 for
 * integer and byte fields and by NaN for float fields, and lets formats be copied, merged,
 * compared and layered onto one another. Setters store a value only when it differs and then raise
 * a private counter; getVersion adds that counter to the versions of the bullet, tabs, default
 * portion format, indentation state and any enclosing cell's format. loadFrom and loadFromState
 * overwrite every field, mergeFrom takes only the source's set values, fillUnsetFrom fills only
 * this format's unset values, and applyTo pushes this format's set values into another format.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.lang.TypeCast;
import com.aspose.slides.internal.comparison.ValueComparer;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SingleHelper;

class ParagraphFormatImpl implements IChartParagraphFormat, IParagraphFormat, ISlideApplicable, IVersionedComponent, ParentComponent {
    /**
     * Raw depth where -1 means unset; getDepth reports it as 0, and setDepth keeps stored values
     * in 0..9, but setDepthRaw and loadFrom can store anything.
     */
    private short depth;
    /**
     * -1 means unset, and mergeFrom, applyTo and fillUnsetFrom test for it.
     */
    private int alignment;
    /**
     * Float properties from here on use NaN as unset, which applyTo and fillUnsetFrom detect with
     * SingleHelper.isNaN.
     */
    private float spaceWithin;
    private float spaceBefore;
    private float spaceAfter;
    /**
     * Byte flags use -1 as unset, the same marker mergeFrom and applyTo skip.
     */
    private byte eastAsianLineBreak;
    private byte rightToLeft;
    private byte latinLineBreak;
    private byte hangingPunctuation;
    private float marginLeft;
    private float marginRight;
    private float indent;
    private float defaultTabSize;
    private int fontAlignment;
    /**
     * Set once getCell has looked up the enclosing cell, so a null result is also remembered and
     * the lookup is not repeated.
     */
    private boolean cellLoaded;
    private Cell cell;
    /**
     * Cleared by setAlignment and filled with false on demand by isFlagSet.
     */
    private Nullable<Boolean> cachedFlag = new Nullable<Boolean>();
    private BulletFormat bullet;
    private PortionFormat defaultPortion;
    private TabCollection tabs;
    private LineBreakState lineBreakState;
    private IndentationState indentationState;
    private ParentComponent parent;
    private IPresentationComponent parentComponent;
    /**
     * Own change counter; getVersion adds the parts' counters to it.
     */
    private long version;

    /**
     * Uses the caller's parts as they are; none is created here, so any passed as null stay null
     * and later calls that use them will fail.
     */
    ParagraphFormatImpl(ParentComponent parent, BulletFormat bulletFormat, PortionFormat defaultPortionFormat, TabCollection tabCollection, LineBreakState lineBreakState, IndentationState indentationState) {
        init(parent, bulletFormat, defaultPortionFormat, tabCollection, lineBreakState, indentationState);
    }

    /**
     * Same as the constructor above, then copies every property from data, so the parts passed in
     * must be non-null for loadFrom to work.
     */
    ParagraphFormatImpl(IParagraphFormat data, ParentComponent parent, BulletFormat bulletFormat, PortionFormat defaultPortionFormat, TabCollection tabCollection, LineBreakState lineBreakState, IndentationState indentationState) {
        init(parent, bulletFormat, defaultPortionFormat, tabCollection, lineBreakState, indentationState);
        loadFrom(data);
    }

    /**
     * An unset paragraph format whose bullet, default portion format, tabs and state parts are new
     * and held by this format.
     */
    ParagraphFormatImpl(ParentComponent parent) {
        init(parent, null, null, null, new LineBreakState(), null);
        // These assignments must come after init, because init stores the null bullet, portion
        // format and tabs passed to it and would otherwise wipe them.
        this.bullet = new BulletFormat(this);
        this.defaultPortion = new PortionFormat(this);
        this.tabs = new TabCollection(this);
        this.indentationState = new IndentationState(this);
    }

    /**
     * Puts every scalar into its unset state, -1 or NaN, before storing the parent and parts.
     */
    private void init(ParentComponent parent, BulletFormat bulletFormat, PortionFormat defaultPortionFormat, TabCollection tabCollection, LineBreakState lineBreakState, IndentationState indentationState) {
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
        this.fontAlignment = -1;

        this.parent = parent;
        this.bullet = bulletFormat;
        this.defaultPortion = defaultPortionFormat;
        // Replaces the empty Nullable set at the field, so a new format reports false from
        // isFlagSet without clearing.
        this.cachedFlag = new Nullable<Boolean>(Boolean.valueOf(false));
        this.tabs = tabCollection;
        this.lineBreakState = lineBreakState;
        this.indentationState = indentationState;
    }


    @Override
    public final IBulletCopy getBulletData() {
        // Wraps the live bullet in a new object on each call.
        return new BulletFormatEffective(bullet);
    }

    @Override
    public final short getDepthIndex() {
        return getDepth();
    }

    @Override
    public final IBulletFormat getBullet() {
        return bullet;
    }

    @Override
    public final short getDepth() {
        // An unset depth of -1 reads as 0, so callers never see the marker.
        return depth < 0 ? 0 : depth;
    }

    @Override
    public final void setDepth(short value) {
        // Clamps into 0..9: for example -3 is stored as 0 and 12 as 9, and the version only
        // changes if the clamped value differs.
        if (value < 0) {
            value = 0;
        } else if (value > 9) {
            value = 9;
        }

        if (depth != value) {
            depth = value;
            bumpVersion();
        }
    }

    @Override
    public final int getAlignment() {
        return alignment;
    }

    @Override
    public final void setAlignment(int value) {
        // Unlike the other setters, a change here also empties cachedFlag, which isFlagSet then
        // refills with false.
        if (alignment != value) {
            alignment = value;
            bumpVersion();
            cachedFlag = new Nullable<Boolean>();
        }
    }

    @Override
    public final float getSpaceWithin() {
        return spaceWithin;
    }

    @Override
    public final void setSpaceWithin(float value) {
        // The float setters compare with !=, and since NaN never equals itself, storing NaN over
        // NaN still counts as a change and bumps the version.
        if (spaceWithin != value) {
            spaceWithin = value;
            bumpVersion();
        }
    }

    @Override
    public final float getSpaceBefore() {
        return spaceBefore;
    }

    @Override
    public final void setSpaceBefore(float value) {
        if (spaceBefore != value) {
            spaceBefore = value;
            bumpVersion();
        }
    }

    @Override
    public final float getSpaceAfter() {
        return spaceAfter;
    }

    @Override
    public final void setSpaceAfter(float value) {
        if (spaceAfter != value) {
            spaceAfter = value;
            bumpVersion();
        }
    }

    @Override
    public final byte getEastAsianLineBreak() {
        return eastAsianLineBreak;
    }

    @Override
    public final void setEastAsianLineBreak(byte value) {
        if (eastAsianLineBreak != value) {
            eastAsianLineBreak = value;
            bumpVersion();
        }
    }

    @Override
    public final byte getRightToLeft() {
        return rightToLeft;
    }

    @Override
    public final void setRightToLeft(byte value) {
        if (rightToLeft != value) {
            rightToLeft = value;
            bumpVersion();
        }
    }

    @Override
    public final byte getLatinLineBreak() {
        return latinLineBreak;
    }

    @Override
    public final void setLatinLineBreak(byte value) {
        if (latinLineBreak != value) {
            latinLineBreak = value;
            bumpVersion();
        }
    }

    @Override
    public final byte getHangingPunctuation() {
        return hangingPunctuation;
    }

    @Override
    public final void setHangingPunctuation(byte value) {
        if (hangingPunctuation != value) {
            hangingPunctuation = value;
            bumpVersion();
        }
    }

    @Override
    public final float getMarginLeft() {
        return marginLeft;
    }

    @Override
    public final void setMarginLeft(float value) {
        if (marginLeft != value) {
            marginLeft = value;
            bumpVersion();
        }
    }

    @Override
    public final float getMarginRight() {
        return marginRight;
    }

    @Override
    public final void setMarginRight(float value) {
        if (marginRight != value) {
            marginRight = value;
            bumpVersion();
        }
    }

    @Override
    public final float getIndent() {
        return indent;
    }

    @Override
    public final void setIndent(float value) {
        if (indent != value) {
            indent = value;
            bumpVersion();
        }
    }

    @Override
    public final float getDefaultTabSize() {
        return defaultTabSize;
    }

    @Override
    public final void setDefaultTabSize(float value) {
        if (defaultTabSize != value) {
            defaultTabSize = value;
            bumpVersion();
        }
    }

    @Override
    public final ITabCollection getTabs() {
        return tabs;
    }

    @Override
    public final int getFontAlignment() {
        return fontAlignment;
    }

    @Override
    public final void setFontAlignment(int value) {
        if (fontAlignment != value) {
            fontAlignment = value;
            bumpVersion();
        }
    }

    @Override
    public final IPortionFormat getDefaultPortionFormat() {
        return defaultPortion;
    }

    @Override
    public IParagraphFormatEffectiveData getEffective() {
        // This class never computes effective values; calling this always throws
        // InvalidOperationException.
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    final LineBreakState getLineBreakState() {
        return lineBreakState;
    }

    final IndentationState getIndentationState() {
        return indentationState;
    }

    final TabCollection getTabCollection() {
        return tabs;
    }

    final PortionFormat getPortionFormat() {
        return defaultPortion;
    }

    final short getDepthRaw() {
        return depth;
    }

    /**
     * Writes past the clamp in setDepth and does not bump the version, so it can store -1 or any
     * other value.
     */
    final void setDepthRaw(short value) {
        depth = value;
    }

    final Cell getCell() {
        // The lookup runs only on the first call; cellLoaded then keeps even a null answer.
        if (!cellLoaded) {
            // The lookup writes its result into the first element of the array.
            Cell[] cells = {cell};
            // Searches upward from parent for a Cell and writes it into cells[0].
            ComponentLookup.findAncestor(Cell.class, parent, cells);
            cell = cells[0];
            cellLoaded = true;
        }

        return cell;
    }

    final boolean isFlagSet() {
        // A no-wrap default portion format makes the answer true regardless of the cached value.
        if (getPortionFormat().isNoWrap()) {
            return true;
        }

        // An empty cache, left by setAlignment, is filled with false, so the result here is false
        // unless the portion is no-wrap.
        if (!cachedFlag.hasValue()) {
            cachedFlag = new Nullable<Boolean>(Boolean.valueOf(false));
        }

        return cachedFlag.getValue().booleanValue();
    }

    /**
     * Full overwrite: every property, unset markers included, is copied from the source, then the
     * version rises once.
     */
    final void loadFrom(IParagraphFormat paragraphFormat) {
        bullet.copyFrom(paragraphFormat.getBullet());
        // The raw depth is read so an unset -1 stays unset; the source must be a ParagraphFormat
        // or a ParagraphFormatImpl, or the cast throws ClassCastException.
        depth = TypeCast.isInstanceOf(paragraphFormat, ParagraphFormat.class) ? ((ParagraphFormat) paragraphFormat).getDepthRaw() :
                ((ParagraphFormatImpl) paragraphFormat).getDepthRaw();
        alignment = paragraphFormat.getAlignment();
        spaceWithin = paragraphFormat.getSpaceWithin();
        spaceBefore = paragraphFormat.getSpaceBefore();
        spaceAfter = paragraphFormat.getSpaceAfter();
        eastAsianLineBreak = paragraphFormat.getEastAsianLineBreak();
        rightToLeft = paragraphFormat.getRightToLeft();
        latinLineBreak = paragraphFormat.getLatinLineBreak();
        hangingPunctuation = paragraphFormat.getHangingPunctuation();
        marginLeft = paragraphFormat.getMarginLeft();
        marginRight = paragraphFormat.getMarginRight();
        indent = paragraphFormat.getIndent();
        defaultTabSize = paragraphFormat.getDefaultTabSize();
        // The tabs and default portion format are cast to their concrete classes, so the source
        // must use TabCollection and PortionFormat.
        tabs.copyFrom((TabCollection) paragraphFormat.getTabs());
        fontAlignment = paragraphFormat.getFontAlignment();
        defaultPortion.copyFrom((PortionFormat) paragraphFormat.getDefaultPortionFormat());
        // The indentation and line-break states are copied the same way, choosing the accessor by
        // the source's concrete class.
        getIndentationState().setChanged(TypeCast.isInstanceOf(paragraphFormat, ParagraphFormat.class) ? ((ParagraphFormat) paragraphFormat).getIndentationState().getChanged() :
                ((ParagraphFormatImpl) paragraphFormat).getIndentationState().getChanged());

        getIndentationState().setElement(TypeCast.isInstanceOf(paragraphFormat, ParagraphFormat.class) ? ((ParagraphFormat) paragraphFormat).getIndentationState().getElement() :
                ((ParagraphFormatImpl) paragraphFormat).getIndentationState().getElement());

        getLineBreakState().setEnabled(TypeCast.isInstanceOf(paragraphFormat, ParagraphFormat.class) ? ((ParagraphFormat) paragraphFormat).getLineBreakState().isEnabled() :
                ((ParagraphFormatImpl) paragraphFormat).getLineBreakState().isEnabled());

        getLineBreakState().setApplied(TypeCast.isInstanceOf(paragraphFormat, ParagraphFormat.class) ? ((ParagraphFormat) paragraphFormat).getLineBreakState().isApplied() :
                ((ParagraphFormatImpl) paragraphFormat).getLineBreakState().isApplied());
        // One bump covers all the fields written directly above, which bypass the setters.
        bumpVersion();
    }

    final void mergeFrom(IParagraphFormat paragraphFormat) {
        // Layers the source over this format: only values the source has set replace ours, and the
        // source is always cast to ParagraphFormat.
        bullet.mergeFrom(paragraphFormat.getBullet());
        defaultPortion.mergeFrom((PortionFormat) paragraphFormat.getDefaultPortionFormat());
        // Depth is taken whenever the source's raw depth is not 0, so an unset -1 from the source
        // does replace ours.
        if (((ParagraphFormat) paragraphFormat).getDepthRaw() != 0) {
            depth = ((ParagraphFormat) paragraphFormat).getDepthRaw();
        }
        if (paragraphFormat.getAlignment() != -1) {
            alignment = paragraphFormat.getAlignment();
        }
        if (paragraphFormat.getFontAlignment() != -1) {
            fontAlignment = paragraphFormat.getFontAlignment();
        }
        // A float is copied only when the source value does not match NaN under floatsEqual.
        if (!ValueComparer.floatsEqual(paragraphFormat.getSpaceWithin(), Float.NaN)) {
            spaceWithin = paragraphFormat.getSpaceWithin();
        }
        if (!ValueComparer.floatsEqual(paragraphFormat.getSpaceBefore(), Float.NaN)) {
            spaceBefore = paragraphFormat.getSpaceBefore();
        }
        if (!ValueComparer.floatsEqual(paragraphFormat.getSpaceAfter(), Float.NaN)) {
            spaceAfter = paragraphFormat.getSpaceAfter();
        }
        if (paragraphFormat.getEastAsianLineBreak() != -1) {
            eastAsianLineBreak = paragraphFormat.getEastAsianLineBreak();
        }
        if (paragraphFormat.getRightToLeft() != -1) {
            rightToLeft = paragraphFormat.getRightToLeft();
        }
        if (paragraphFormat.getLatinLineBreak() != -1) {
            latinLineBreak = paragraphFormat.getLatinLineBreak();
        }
        if (paragraphFormat.getHangingPunctuation() != -1) {
            hangingPunctuation = paragraphFormat.getHangingPunctuation();
        }
        if (!ValueComparer.floatsEqual(paragraphFormat.getMarginLeft(), Float.NaN)) {
            marginLeft = paragraphFormat.getMarginLeft();
        }
        if (!ValueComparer.floatsEqual(paragraphFormat.getMarginRight(), Float.NaN)) {
            marginRight = paragraphFormat.getMarginRight();
        }
        if (!ValueComparer.floatsEqual(paragraphFormat.getIndent(), Float.NaN)) {
            indent = paragraphFormat.getIndent();
        }
        if (!ValueComparer.floatsEqual(paragraphFormat.getDefaultTabSize(), Float.NaN)) {
            defaultTabSize = paragraphFormat.getDefaultTabSize();
        }

        // A non-empty source tab list replaces ours via copyFrom; an empty one leaves ours
        // untouched.
        if (paragraphFormat.getTabs().size() != 0) {
            tabs.copyFrom((TabCollection) paragraphFormat.getTabs());
        }
        // These state flags only ever pass from false to true here, and the element only from null
        // to set; a false or null source value never resets ours.
        if (((ParagraphFormat) paragraphFormat).getIndentationState().getChanged()) {
            getIndentationState().setChanged(((ParagraphFormat) paragraphFormat).getIndentationState().getChanged());
        }
        if (((ParagraphFormat) paragraphFormat).getIndentationState().getElement() != null) {
            getIndentationState().setElement(((ParagraphFormat) paragraphFormat).getIndentationState().getElement());
        }
        if (((ParagraphFormat) paragraphFormat).getLineBreakState().isEnabled()) {
            getLineBreakState().setEnabled(((ParagraphFormat) paragraphFormat).getLineBreakState().isEnabled());
        }
        if (((ParagraphFormat) paragraphFormat).getLineBreakState().isApplied()) {
            getLineBreakState().setApplied(((ParagraphFormat) paragraphFormat).getLineBreakState().isApplied());
        }
        bumpVersion();
    }

    final void loadFromState(ParagraphEffectiveData state) {
        // Overwrites every property from a computed effective state, including the bullet and the
        // default portion format.
        bullet.copyFromSource(state.bullet);

        depth = state.getDepth();
        alignment = state.alignment;
        spaceWithin = state.spaceWithin;
        spaceBefore = state.spaceBefore;
        spaceAfter = state.spaceAfter;
        eastAsianLineBreak = state.eastAsianLineBreak;
        rightToLeft = state.rightToLeft;
        latinLineBreak = state.latinLineBreak;
        hangingPunctuation = state.hangingPunctuation;
        marginLeft = state.marginLeft;
        marginRight = state.marginRight;
        indent = state.indent;
        defaultTabSize = state.defaultTabSize;
        // Tabs are cleared and rebuilt as new Tab objects from the state's positions and
        // alignments, so no tab object is shared with the state.
        tabs.clear();

        for (int j = 0; j < state.tabs.size(); j++) {
            TabEffectiveData state1 = state.tabs.getValues().get_Item(j);
            tabs.add(new Tab(state1.getPosition(), state1.getAlignment()));
        }

        fontAlignment = state.fontAlignment;
        defaultPortion.loadFromState(state.defaultPortionFormat);
        bumpVersion();
    }

    final boolean isSameAs(IParagraphFormat paragraphFormat) {
        // Compares the raw depth, so an unset -1 differs from an explicit 0 here even though
        // equals treats both as 0; the argument must be a ParagraphFormat.
        if (bullet.isEqualTo(paragraphFormat.getBullet()) && depth == ((ParagraphFormat) paragraphFormat).getDepthRaw()
                && alignment == paragraphFormat.getAlignment()
                && ValueComparer.floatsEqual(spaceWithin, paragraphFormat.getSpaceWithin())
                && ValueComparer.floatsEqual(spaceBefore, paragraphFormat.getSpaceBefore())
                && ValueComparer.floatsEqual(spaceAfter, paragraphFormat.getSpaceAfter())
                && eastAsianLineBreak == paragraphFormat.getEastAsianLineBreak() && rightToLeft == paragraphFormat.getRightToLeft()
                && latinLineBreak == paragraphFormat.getLatinLineBreak() && hangingPunctuation == paragraphFormat.getHangingPunctuation()
                && ValueComparer.floatsEqual(marginLeft, paragraphFormat.getMarginLeft())
                && ValueComparer.floatsEqual(marginRight, paragraphFormat.getMarginRight())
                && ValueComparer.floatsEqual(indent, paragraphFormat.getIndent())
                && ValueComparer.floatsEqual(defaultTabSize, paragraphFormat.getDefaultTabSize())
                && tabs.equals(paragraphFormat.getTabs()) && fontAlignment == paragraphFormat.getFontAlignment()
                && defaultPortion.equals(paragraphFormat.getDefaultPortionFormat())) {
            return true;
        }

        return false;
    }

    final boolean isDefault() {
        // True when every scalar is unset and there are no tabs; depth, bullet, default portion
        // format and the state objects are not checked.
        if (alignment == -1 && ValueComparer.floatsEqual(spaceWithin, Float.NaN)
                && ValueComparer.floatsEqual(spaceBefore, Float.NaN)
                && ValueComparer.floatsEqual(spaceAfter, Float.NaN) && eastAsianLineBreak == -1 && rightToLeft == -1
                && latinLineBreak == -1 && hangingPunctuation == -1 && ValueComparer.floatsEqual(marginLeft, Float.NaN)
                && ValueComparer.floatsEqual(marginRight, Float.NaN)
                && ValueComparer.floatsEqual(indent, Float.NaN)
                && ValueComparer.floatsEqual(defaultTabSize, Float.NaN) && tabs.size() == 0
                && fontAlignment == -1) {
            return true;
        }

        return false;
    }

    final void applyTo(IParagraphFormat paragraphFormat) {
        bullet.applyTo(paragraphFormat.getBullet());
        // Pushes only set values into the target through its setters, so the target's own version
        // logic runs; depth goes through setDepthRaw and needs a ParagraphFormat target.
        if (depth != -1) {
            ((ParagraphFormat) paragraphFormat).setDepthRaw(depth);
        }
        if (alignment != -1) {
            paragraphFormat.setAlignment(alignment);
        }
        if (!SingleHelper.isNaN(spaceWithin)) {
            paragraphFormat.setSpaceWithin(spaceWithin);
        }
        if (!SingleHelper.isNaN(spaceBefore)) {
            paragraphFormat.setSpaceBefore(spaceBefore);
        }
        if (!SingleHelper.isNaN(spaceAfter)) {
            paragraphFormat.setSpaceAfter(spaceAfter);
        }
        if (eastAsianLineBreak != -1) {
            paragraphFormat.setEastAsianLineBreak(eastAsianLineBreak);
        }
        if (rightToLeft != -1) {
            paragraphFormat.setRightToLeft(rightToLeft);
        }
        if (latinLineBreak != -1) {
            paragraphFormat.setLatinLineBreak(latinLineBreak);
        }
        if (hangingPunctuation != -1) {
            paragraphFormat.setHangingPunctuation(hangingPunctuation);
        }
        if (!SingleHelper.isNaN(marginLeft)) {
            paragraphFormat.setMarginLeft(marginLeft);
        }
        if (!SingleHelper.isNaN(marginRight)) {
            paragraphFormat.setMarginRight(marginRight);
        }

        if (!SingleHelper.isNaN(indent)) {
            paragraphFormat.setIndent(indent);
        }

        if (!SingleHelper.isNaN(defaultTabSize)) {
            paragraphFormat.setDefaultTabSize(defaultTabSize);
        }

        // Tabs are appended to whatever the target already has, as new Tab objects, rather than
        // replacing them.
        for (int i = 0; i < tabs.size(); i++) {
            paragraphFormat.getTabs().add(new Tab(tabs.get_Item(i).getPosition(), tabs.get_Item(i).getAlignment()));
        }
        if (fontAlignment != -1) {
            paragraphFormat.setFontAlignment(fontAlignment);
        }
        // The default portion format is applied last, with the target's portion cast to
        // PortionFormat.
        defaultPortion.applyTo((PortionFormat) paragraphFormat.getDefaultPortionFormat());
    }

    /**
     * Keeps every value this format has set and takes the rest from format, which must be a
     * ParagraphFormat; unlike the other loaders it does not bump the version.
     */
    final void fillUnsetFrom(IParagraphFormat format) {
        bullet.fillDefaultsFrom(format.getBullet());
        if (depth == -1) {
            depth = ((ParagraphFormat) format).getDepthRaw();
        }
        if (alignment == -1) {
            alignment = format.getAlignment();
        }
        if (SingleHelper.isNaN(spaceWithin)) {
            spaceWithin = format.getSpaceWithin();
        }
        if (SingleHelper.isNaN(spaceBefore)) {
            spaceBefore = format.getSpaceBefore();
        }
        if (SingleHelper.isNaN(spaceAfter)) {
            spaceAfter = format.getSpaceAfter();
        }
        if (eastAsianLineBreak == -1) {
            eastAsianLineBreak = format.getEastAsianLineBreak();
        }
        if (rightToLeft == -1) {
            rightToLeft = format.getRightToLeft();
        }
        if (latinLineBreak == -1) {
            latinLineBreak = format.getLatinLineBreak();
        }
        if (hangingPunctuation == -1) {
            hangingPunctuation = format.getHangingPunctuation();
        }
        if (SingleHelper.isNaN(marginLeft)) {
            marginLeft = format.getMarginLeft();
        }
        if (SingleHelper.isNaN(marginRight)) {
            marginRight = format.getMarginRight();
        }
        if (SingleHelper.isNaN(indent)) {
            indent = format.getIndent();
        }
        if (SingleHelper.isNaN(defaultTabSize)) {
            defaultTabSize = format.getDefaultTabSize();
        }

        // Every source tab is appended, whether or not this format already has tabs; with two of
        // ours and three of the source's, five result.
        for (int i = 0; i < ((ParagraphFormat) format).getTabCount(); i++) {
            tabs.add(new Tab(format.getTabs().get_Item(i).getPosition(), format.getTabs().get_Item(i).getAlignment()));
        }
        if (fontAlignment == -1) {
            fontAlignment = format.getFontAlignment();
        }

        defaultPortion.fillUnsetFrom((PortionFormat) format.getDefaultPortionFormat());
        // The indentation and line-break states are overwritten from the source unconditionally,
        // not only when ours are unset.
        getIndentationState().setChanged(TypeCast.isInstanceOf(format, ParagraphFormat.class) ? ((ParagraphFormat) format).getIndentationState().getChanged() :
                ((ParagraphFormatImpl) format).getIndentationState().getChanged());
        getIndentationState().setElement(TypeCast.isInstanceOf(format, ParagraphFormat.class) ? ((ParagraphFormat) format).getIndentationState().getElement() :
                ((ParagraphFormatImpl) format).getIndentationState().getElement());
        getLineBreakState().setEnabled(TypeCast.isInstanceOf(format, ParagraphFormat.class) ? ((ParagraphFormat) format).getLineBreakState().isEnabled() :
                ((ParagraphFormatImpl) format).getLineBreakState().isEnabled());
        getLineBreakState().setApplied(TypeCast.isInstanceOf(format, ParagraphFormat.class) ? ((ParagraphFormat) format).getLineBreakState().isApplied() :
                ((ParagraphFormatImpl) format).getLineBreakState().isApplied());
    }

    // Sum of this format's and its parts' versions, kept within 32 bits.
    @Override
    public final long getVersion() {
        // Each addition is masked to 32 bits, so the sum wraps: a counter of 0xFFFFFFFF plus a tab
        // version of 2 gives 1; without a cell the cell term is 0.
        return (((((version & 0xFFFFFFFFL) + (tabs.getVersionCounter() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + (defaultPortion.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (bullet.getVersion() & 0xFFFFFFFFL)
                & 0xFFFFFFFFL) + (indentationState.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + ((getCell() != null ? getCell().getCellFormat().getVersion() : 0L) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    private void bumpVersion() {
        // Called once per effective change by the setters and the bulk loaders.
        version++;
    }


    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // Unlike getCell, a null result is not remembered, so the lookup runs again on each call
        // until an ancestor is found.
        if (parentComponent == null) {
            IPresentationComponent[] components = {parentComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parent, components);
            parentComponent = components[0];
        }
        return parentComponent;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not an IParagraphFormat compares unequal.
        IParagraphFormat other = TypeCast.castTo(obj, IParagraphFormat.class);
        if (other == null) {
            return false;
        }

        // The line-break and indentation flags are compared only when the other object is one of
        // these two concrete classes; for other implementations they are skipped.
        if (TypeCast.isInstanceOf(other, ParagraphFormatImpl.class)) {
            if (getLineBreakState().isEnabled() != ((ParagraphFormatImpl) other).getLineBreakState().isEnabled()
                    || getLineBreakState().isApplied() != ((ParagraphFormatImpl) other).getLineBreakState().isApplied()
                    || getIndentationState().getChanged() != ((ParagraphFormatImpl) other).getIndentationState().getChanged()) {
                return false;
            }
        } else if (TypeCast.isInstanceOf(other, ParagraphFormat.class)) {
            if (getLineBreakState().isEnabled() != ((ParagraphFormat) other).getLineBreakState().isEnabled()
                    || getLineBreakState().isApplied() != ((ParagraphFormat) other).getLineBreakState().isApplied()
                    || getIndentationState().getChanged() != ((ParagraphFormat) other).getIndentationState().getChanged()) {
                return false;
            }
        }

        // Compares through the getters, so depth -1 and 0 match; integer and byte values are
        // widened to float for floatsEqual, and tabs are compared by count only, not by position
        // or alignment.
        if (ValueComparer.floatsEqual(getDepth(), other.getDepth())
                && ValueComparer.floatsEqual(getAlignment(), other.getAlignment())
                && ValueComparer.floatsEqual(getSpaceAfter(), other.getSpaceAfter())
                && ValueComparer.floatsEqual(getSpaceBefore(), other.getSpaceBefore())
                && ValueComparer.floatsEqual(getSpaceWithin(), other.getSpaceWithin())
                && ValueComparer.floatsEqual(getEastAsianLineBreak(), other.getEastAsianLineBreak())
                && ValueComparer.floatsEqual(getRightToLeft(), other.getRightToLeft())
                && ValueComparer.floatsEqual(getLatinLineBreak(), other.getLatinLineBreak())
                && ValueComparer.floatsEqual(getHangingPunctuation(), other.getHangingPunctuation())
                && ValueComparer.floatsEqual(getMarginLeft(), other.getMarginLeft())
                && ValueComparer.floatsEqual(getMarginRight(), other.getMarginRight())
                && ValueComparer.floatsEqual(getIndent(), other.getIndent())
                && ValueComparer.floatsEqual(getDefaultTabSize(), other.getDefaultTabSize())
                && ValueComparer.floatsEqual(getFontAlignment(), other.getFontAlignment())
                && ValueComparer.floatsEqual(getTabs().size(), other.getTabs().size())
                && ValueComparer.objectsEqual(getBullet(), other.getBullet())
                && ValueComparer.objectsEqual(getDefaultPortionFormat(), other.getDefaultPortionFormat())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
