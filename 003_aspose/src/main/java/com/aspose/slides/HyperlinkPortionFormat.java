/*
 * Adds a bookmark id, click and mouse-over hyperlinks and smart-tag state on top of
 * BasePortionFormatImpl. An instance is built from an existing PortionFormat and takes that
 * format's component formats and font holder, plus a new HyperlinkManager made from it. copyFrom,
 * readFromBase and reset go through the setters, so hyperlink owners are reassigned and the
 * version is bumped. applyFrom instead assigns fields directly, and only for non-null values.
 * Smart-tag-clean is stored in bit 19 of the base flag bits, while the separate smart-tag flag is
 * a plain field.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.StringExtensions;

final class HyperlinkPortionFormat extends BasePortionFormatImpl {
    private String bookmarkId;
    private Hyperlink hyperlinkClick;
    private Hyperlink hyperlinkMouseOver;
    private boolean smartTagFlag;
    /**
     * Fixed at construction; its owner is handed to every hyperlink passed to the two hyperlink
     * setters.
     */
    private final HyperlinkManager hyperlinkManager;
    private final PortionFontHolder fontHolder;

    HyperlinkPortionFormat(PortionFormat source) {
        super(source.getParent_Immediate(), source.getLineFormatImpl(), source.getFillFormatImpl(),
                source.getUnderlineLineFormatImpl(), source.getUnderlineFillFormatImpl(),
                source.getEffectFormatImpl(), source.getHighlightColorImpl(), source.getIndentationImpl());
        // The source's font holder is reused, and getFontHolder returns that same object.
        this.fontHolder = source.getFontHolder();
        // bookmarkIdKey's default is null, so a new format starts with no bookmark.
        this.bookmarkId = PortionFormatKeys.bookmarkIdKey.defaultValue;
        this.smartTagFlag = false;
        this.hyperlinkManager = new HyperlinkManager(source);
    }

    public final String getBookmarkId() {
        return this.bookmarkId;
    }

    public final void setBookmarkId(String value) {
        this.bookmarkId = value;
        this.incrementVersion();
    }

    public final IHyperlink getHyperlinkClick() {
        return hyperlinkClick;
    }

    /**
     * value must be a Hyperlink or null, because any other IHyperlink makes the cast throw
     * ClassCastException. The link is given the manager's owner, and the version rises even when
     * the same link is set again.
     */
    public final void setHyperlinkClick(IHyperlink value) {
        this.hyperlinkClick = (Hyperlink) value;
        if (value != null) {
            this.hyperlinkClick.setOwner(this.hyperlinkManager.getOwner());
        }
        this.incrementVersion();
    }

    public final IHyperlink getHyperlinkMouseOver() {
        return hyperlinkMouseOver;
    }

    public final void setHyperlinkMouseOver(IHyperlink value) {
        this.hyperlinkMouseOver = (Hyperlink) value;
        if (value != null) {
            this.hyperlinkMouseOver.setOwner(this.hyperlinkManager.getOwner());
        }
        this.incrementVersion();
    }

    public final IHyperlinkManager getHyperlinkManager() {
        return hyperlinkManager;
    }
    /**
     * isDefault expects the flag bits to be exactly 0x80000, which is this bit alone, so a
     * smart-tag-clean value of true belongs to the default state.
     */
    public final boolean getSmartTagClean() {
        return this.readBit(19);
    }

    /**
     * The version is bumped only when the bit actually changes.
     */
    public final void setSmartTagClean(boolean value) {
        if (this.readBit(19) != value) {
            this.writeBit(19, value);
            this.incrementVersion();
        }
    }

    final PortionFontHolder getFontHolder() {
        return this.fontHolder;
    }

    @Override
    void copyFrom(EffectivePortionFormat source) {
        super.copyFrom(source);
        // The setters are used so that hyperlink owners point to this format's manager and each
        // change bumps the version.
        this.setBookmarkId(source.getBookmarkId());
        this.setHyperlinkClick(source.getHyperlinkClick());
        this.setHyperlinkMouseOver(source.getHyperlinkMouseOver());
    }

    @Override
    void reset() {
        super.reset();
        // Clearing through the setters bumps the version three times; this method does not touch
        // the smart-tag bit itself.
        this.setHyperlinkClick(null);
        this.setHyperlinkMouseOver(null);
        this.setBookmarkId(null);
    }

    @Override
    void readFromBase(BasePortionFormat source) {
        super.readFromBase(source);
        // Only a PortionFormat source supplies hyperlinks and a bookmark. Its values replace this
        // format's values, nulls included.
        if (ValueConverter.isInstanceOf(source, PortionFormat.class)) {
            PortionFormat pfmt =  ValueConverter.castTo(source, PortionFormat.class);
            setHyperlinkClick(pfmt.getHyperlinkClick());
            setHyperlinkMouseOver(pfmt.getHyperlinkMouseOver());
            setBookmarkId(pfmt.getBookmarkId());
        }
    }
    @Override
    void applyFrom(BasePortionFormat source) {
        super.applyFrom(source);

        // source must implement IPortionFormat, or this cast throws.
        IPortionFormat psource = (IPortionFormat) source;

        // These are direct field writes. A null in the source keeps the current value, the
        // hyperlink owner is not changed, and these three fields cause no version bump.
        // Smart-tag-clean is always taken from the source.
        if (psource.getBookmarkId() != null) {
            this.bookmarkId = psource.getBookmarkId();
        }

        if (psource.getHyperlinkClick() != null) {
            this.hyperlinkClick = (Hyperlink) psource.getHyperlinkClick();
        }

        if (psource.getHyperlinkMouseOver() != null) {
            this.hyperlinkMouseOver = (Hyperlink) psource.getHyperlinkMouseOver();
        }

        this.setSmartTagClean(psource.getSmartTagClean());
    }

    @Override
    void writeTo(PortionFormat destination) {
        super.writeTo(destination);
        // Null hyperlinks and a null bookmark are not pushed, so the destination keeps its own
        // values there. Smart-tag-clean is always written.
        if (this.getHyperlinkClick() != null) {
            destination.setHyperlinkClick(this.getHyperlinkClick());
        }

        if (this.getHyperlinkMouseOver() != null) {
            destination.setHyperlinkMouseOver(this.getHyperlinkMouseOver());
        }

        if (this.getBookmarkId() != null) {
            destination.setBookmarkId(this.getBookmarkId());
        }

        destination.setSmartTagClean(this.getSmartTagClean());
    }

    @Override
    void applyDefaults(PortionFormat source) {
        super.applyDefaults(source);
        // Only slots that are still null here are filled from source, so values set explicitly
        // win. Smart-tag-clean is copied unconditionally and overrides this format's bit.
        this.setSmartTagClean(source.getSmartTagClean());

        if (this.getHyperlinkClick() == null) {
            this.setHyperlinkClick(source.getHyperlinkClick());
        }

        if (this.getHyperlinkMouseOver() == null) {
            this.setHyperlinkMouseOver(source.getHyperlinkMouseOver());
        }

        if (this.getBookmarkId() == null) {
            this.setBookmarkId(source.getBookmarkId());
        }

        if (this.getLatinFont() == null) {
            this.setLatinFont(source.getLatinFont());
        }

        if (this.getEastAsianFont() == null) {
            this.setEastAsianFont(source.getEastAsianFont());
        }

        if (this.getComplexScriptFont() == null) {
            this.setComplexScriptFont(source.getComplexScriptFont());
        }
    }

    /**
     * A standalone boolean, separate from the smart-tag-clean bit. Neither equals nor isDefault
     * reads it.
     */
    final boolean getSmartTagFlag() {
        return this.smartTagFlag;
    }

    final void setSmartTagFlag(boolean value) {
        this.smartTagFlag = value;
        this.incrementVersion();
    }

    @Override
    public boolean equals(Object obj) {
        // Base properties are compared only when the argument is a base portion format. An
        // unrelated object compares unequal.
        if (!ValueConverter.isInstanceOf(obj, IBasePortionFormat.class))
            return false;
        if (ValueConverter.isInstanceOf(obj, IBasePortionFormat.class)) {
            if (!isSameFormat(this, (IBasePortionFormat) obj))
                return false;
        }

        if (ValueConverter.isInstanceOf(obj, IPortionFormat.class)) {
            IPortionFormat portionFormat = (IPortionFormat) obj;
            if (portionFormat == null)
                return false;

            // Bookmark ids are compared with StringExtensions.areEqual and hyperlinks with
            // ValueHelper.objectsEqual, so two null links match.
            if (!StringExtensions.areEqual(this.getBookmarkId(), portionFormat.getBookmarkId()) 
                	|| !(ValueHelper.objectsEqual(this.getHyperlinkClick(), portionFormat.getHyperlinkClick()))
                	|| !(ValueHelper.objectsEqual(this.getHyperlinkMouseOver(), portionFormat.getHyperlinkMouseOver()))
                )
                return false;
        }

        return true;
    }

    @Override
    public boolean isDefault() {
        // Default means only bit 19 is set in the flag bits and all 32 low bits of the indentation
        // value are set. It also requires every sub-format checked here to be undefined or empty,
        // height, escapement, kerning and spacing to be NaN, and every font, language id, bookmark
        // and hyperlink to be null.
        return this.getFlagBits() == 0x80000 && (this.indentation.getValue() & 0xFFFFFFFFL) == 0xFFFFFFFFL &&
               this.getLineFormat().isFormatNotDefined() && ((FillFormat) this.getFillFormat()).isNotDefined() &&
               ValueHelper.objectsEqual(this.getEffectFormat(), EffectFormat.EMPTY) &&
               ((ColorFormat) this.getHighlightColor()).isUndefined() &&
               this.getUnderlineLineFormat().isFormatNotDefined() && ((FillFormat) this.getUnderlineFillFormat()).isNotDefined() &&
               ValueHelper.floatsEqual(this.getFontHeight(), Float.NaN) && ValueHelper.objectsEqual(this.getLatinFont(), null) &&
               ValueHelper.objectsEqual(this.getEastAsianFont(), null) &&
               ValueHelper.objectsEqual(this.getComplexScriptFont(), null) &&
               ValueHelper.objectsEqual(this.getSymbolFont(), null) &&
               ValueHelper.floatsEqual(this.getEscapement(), Float.NaN) &&
               ValueHelper.floatsEqual(this.getKerningMinimalSize(), Float.NaN) && this.getLanguageId() == null &&
               this.getAlternativeLanguageId() == null && ValueHelper.floatsEqual(this.getSpacing(), Float.NaN) &&
               this.getBookmarkId() == null && ValueHelper.objectsEqual(this.getHyperlinkClick(), null) &&
               ValueHelper.objectsEqual(this.getHyperlinkMouseOver(), null);
    }

    @Override
    public int hashCode() {
        // Only the base hash is used, so formats that differ only in bookmark or hyperlinks share
        // a hash, which equals allows.
        return super.hashCode();
    }
}
