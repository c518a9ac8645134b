/*
 * Stores a flat record of text and layout values (titles, flags, limits, margins, font and color
 * names, spacing) alongside five references to ODF-package objects, all kept in private fields
 * behind plain accessors. Every setter assigns its argument directly with no range check, null
 * check or notification, and no field is derived from another. Keeping margins, limits and spacing
 * consistent is therefore up to callers. Defaults come from the field initializers, so a fresh
 * instance already carries them before any setter runs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AutoFilter;
import com.aspose.slides.internal.odf.ExtensionList2;
import com.aspose.slides.internal.odf.Table;
import com.aspose.slides.internal.odf.SortState;
import com.aspose.slides.internal.odf.TableColumns;
import com.aspose.slides.internal.odf.TableStyleInfo;

/**
 * Inherits from SerializationContextBase but adds no behavior beyond field storage.
 */
class TextFormatSettings extends SerializationContextBase {
    private long timestamp;
    private String title;
    private String subtitle;
    private String description;
    /**
     * Starts at the ODF Table default type rather than 0, so an unset instance reports that
     * default.
     */
    private int layoutType = Table.DEFAULT_TABLE_TYPE;
    /**
     * Revision starts at 1, not 0, while timestamp and offsetX start at 0.
     */
    private long revision = 1;
    /**
     * Of the four flags, only autoSize starts true; visible, enabled and wrapText start false.
     */
    private boolean visible = false;
    private boolean enabled = false;
    private long offsetX = 0;
    private boolean autoSize = true;
    private boolean wrapText = false;
    // limits and margins default to the maximum unsigned 32-bit value
    private long widthLimit = 4294967295L;
    private long heightLimit = 4294967295L;
    private long leftMargin = 4294967295L;
    private long rightMargin = 4294967295L;
    private long topMargin = 4294967295L;

    private long bottomMargin = 4294967295L;
    /**
     * Font and color names are null until set; their getters return null rather than an empty
     * string for an unset name.
     */
    private String fontName;
    private String fontStyle;

    private String colorName;
    /**
     * Uses the same unsigned 32-bit maximum default as the limits and margins above.
     */
    private long lineSpacing = 4294967295L;

    /**
     * The five object references below are null until their setters run and are stored as given,
     * without copying.
     */
    private AutoFilter fillFormat;

    private SortState lineFormat;

    private TableColumns shadowFormat;

    private TableStyleInfo effectFormat;
    private ExtensionList2 textFormat;

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String value) {
        subtitle = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    public final int getLayoutType() {
        return layoutType;
    }

    public final void setLayoutType(int value) {
        layoutType = value;
    }

    public final long getRevision() {
        return revision;
    }

    /**
     * Plain overwrite; revision is not incremented automatically when other fields change.
     */
    public final void setRevision(long value) {
        revision = value;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final long getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(long value) {
        offsetX = value;
    }

    public final boolean getAutoSize() {
        return autoSize;
    }

    public final void setAutoSize(boolean value) {
        autoSize = value;
    }

    public final boolean getWrapText() {
        return wrapText;
    }

    public final void setWrapText(boolean value) {
        wrapText = value;
    }

    public final long getWidthLimit() {
        return widthLimit;
    }

    /**
     * Any long is accepted, including negatives and values above the unsigned 32-bit maximum
     * default; nothing clamps it.
     */
    public final void setWidthLimit(long value) {
        widthLimit = value;
    }

    public final long getHeightLimit() {
        return heightLimit;
    }

    public final void setHeightLimit(long value) {
        heightLimit = value;
    }

    public final long getLeftMargin() {
        return leftMargin;
    }

    public final void setLeftMargin(long value) {
        leftMargin = value;
    }

    public final long getRightMargin() {
        return rightMargin;
    }

    public final void setRightMargin(long value) {
        rightMargin = value;
    }

    public final long getTopMargin() {
        return topMargin;
    }

    public final void setTopMargin(long value) {
        topMargin = value;
    }

    public final long getBottomMargin() {
        return bottomMargin;
    }

    public final void setBottomMargin(long value) {
        bottomMargin = value;
    }

    public final String getFontName() {
        return fontName;
    }

    public final void setFontName(String value) {
        fontName = value;
    }

    public final String getFontStyle() {
        return fontStyle;
    }

    public final void setFontStyle(String value) {
        fontStyle = value;
    }

    public final String getColorName() {
        return colorName;
    }

    public final void setColorName(String value) {
        colorName = value;
    }

    public final long getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Stores the value as is; to restore the default, pass 4294967295L explicitly.
     */
    public final void setLineSpacing(long value) {
        lineSpacing = value;
    }

    public final AutoFilter getFillFormat() {
        return fillFormat;
    }

    public final void setFillFormat(AutoFilter value) {
        fillFormat = value;
    }

    public final SortState getLineFormat() {
        return lineFormat;
    }

    public final void setLineFormat(SortState value) {
        lineFormat = value;
    }

    public final void setShadowFormat(TableColumns value) {
        shadowFormat = value;
    }

    public final TableStyleInfo getEffectFormat() {
        return effectFormat;
    }

    public final void setEffectFormat(TableStyleInfo value) {
        effectFormat = value;
    }

    public final ExtensionList2 getTextFormat() {
        return textFormat;
    }

    /**
     * Replaces the reference outright; passing null clears it.
     */
    public final void setTextFormat(ExtensionList2 value) {
        textFormat = value;
    }

}
