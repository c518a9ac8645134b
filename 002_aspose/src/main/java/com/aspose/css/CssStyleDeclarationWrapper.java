/*
 * Turns each named CSS property accessor into one string-keyed call on a single wrapped
 * CssValueList2, so every named read and write reaches that one list and nothing is cached here.
 * Getters pass the hyphenated property name to getMatch. Setters pass the same name and the new
 * value to insertItem with a null priority. The generic members near the end forward their
 * arguments unchanged, so setColor and insertItem("color", ...) address the same key, and
 * getColor() and getMatch("color") read it. The only call order needed is construction with a list
 * before any accessor is used.
 */
package com.aspose.css;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/*
 * Exposes the CSS properties of a wrapped declaration through named accessors.
 */
public class CssStyleDeclarationWrapper implements CssStyleDeclaration {
    /**
     * The only state. It is never null-checked, so constructing with null makes each accessor
     * throw NullPointerException on first use. It is not final, but nothing in this class
     * reassigns it after the constructor.
     */
    private CssValueList2 wrapped;

    /**
     * Keeps the given list by reference rather than copying it, so the wrapper and any other
     * holder of the same list see each other's edits.
     */
    public CssStyleDeclarationWrapper(CssValueList2 wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Returns the same list the setters write to, so changes made through the result show up in
     * later getter calls on this wrapper.
     */
    public CssValueList2 getWrapped() {
        return wrapped;
    }

    /**
     * Names map to keys throughout this class by dropping "get" or "set", splitting at capitals
     * and joining the parts with hyphens in lower case; for example, getBorderTopColor reads
     * "border-top-color".
     */
    @Override
    public String getAzimuth() {
        return wrapped.getMatch("azimuth");
    }

    /**
     * The named setters pass null as the priority; a caller that needs a priority must call
     * insertItem directly.
     */
    @Override
    public void setAzimuth(String value) {
        wrapped.insertItem("azimuth", value, null);
    }

    /**
     * Reads only the shorthand key "background"; it does not combine the separate background-*
     * keys read by the getters below.
     */
    @Override
    public String getBackground() {
        return wrapped.getMatch("background");
    }

    /**
     * Stores the whole shorthand string under "background" alone; the wrapper does not split it
     * into background-color or the other longhand keys.
     */
    @Override
    public void setBackground(String value) {
        wrapped.insertItem("background", value, null);
    }

    /**
     * Returns whatever getMatch gives for "background-attachment", including its result for a name
     * that was never set.
     */
    @Override
    public String getBackgroundAttachment() {
        return wrapped.getMatch("background-attachment");
    }

    /**
     * Writes under "background-attachment"; the value string is forwarded without any parsing or
     * checking here.
     */
    @Override
    public void setBackgroundAttachment(String value) {
        wrapped.insertItem("background-attachment", value, null);
    }

    /**
     * After setBackgroundColor("red"), this asks getMatch for "background-color", the same key
     * that setter used.
     */
    @Override
    public String getBackgroundColor() {
        return wrapped.getMatch("background-color");
    }

    /**
     * This key must stay identical to the one in getBackgroundColor, or reads and writes would
     * address different entries.
     */
    @Override
    public void setBackgroundColor(String value) {
        wrapped.insertItem("background-color", value, null);
    }

    @Override
    public String getBackgroundImage() {
        return wrapped.getMatch("background-image");
    }

    @Override
    public void setBackgroundImage(String value) {
        wrapped.insertItem("background-image", value, null);
    }

    /**
     * Reads "background-position" as one string; any two-part position value comes back unsplit.
     */
    @Override
    public String getBackgroundPosition() {
        return wrapped.getMatch("background-position");
    }

    @Override
    public void setBackgroundPosition(String value) {
        wrapped.insertItem("background-position", value, null);
    }

    /**
     * Reads "background-repeat"; its key shares only a prefix with the other background keys.
     */
    @Override
    public String getBackgroundRepeat() {
        return wrapped.getMatch("background-repeat");
    }

    @Override
    public void setBackgroundRepeat(String value) {
        wrapped.insertItem("background-repeat", value, null);
    }

    /**
     * Reads the shorthand key "border", which is separate from border-top, border-color and the
     * other border keys read below.
     */
    @Override
    public String getBorder() {
        return wrapped.getMatch("border");
    }

    /**
     * Writes only "border". For example, setBorder("1px solid") does not change the string stored
     * under "border-top-width" through this wrapper.
     */
    @Override
    public void setBorder(String value) {
        wrapped.insertItem("border", value, null);
    }

    /**
     * A table property read under "border-collapse"; it is unrelated to the box-side border keys
     * despite the shared prefix.
     */
    @Override
    public String getBorderCollapse() {
        return wrapped.getMatch("border-collapse");
    }

    @Override
    public void setBorderCollapse(String value) {
        wrapped.insertItem("border-collapse", value, null);
    }

    /**
     * Reads the four-side shorthand "border-color"; the per-side colour getters below read their
     * own keys, not this one.
     */
    @Override
    public String getBorderColor() {
        return wrapped.getMatch("border-color");
    }

    @Override
    public void setBorderColor(String value) {
        wrapped.insertItem("border-color", value, null);
    }

    /**
     * Reads "border-spacing", another table key that shares the border prefix.
     */
    @Override
    public String getBorderSpacing() {
        return wrapped.getMatch("border-spacing");
    }

    @Override
    public void setBorderSpacing(String value) {
        wrapped.insertItem("border-spacing", value, null);
    }

    /**
     * Reads the four-side shorthand "border-style"; each side has its own style key further down.
     */
    @Override
    public String getBorderStyle() {
        return wrapped.getMatch("border-style");
    }

    @Override
    public void setBorderStyle(String value) {
        wrapped.insertItem("border-style", value, null);
    }

    /**
     * Reads the side shorthand "border-top"; the colour, style and width keys for this side have
     * three hyphenated parts each.
     */
    @Override
    public String getBorderTop() {
        return wrapped.getMatch("border-top");
    }

    @Override
    public void setBorderTop(String value) {
        wrapped.insertItem("border-top", value, null);
    }

    /**
     * Reads "border-right" only; border-right-color and the other right-side keys are separate
     * entries.
     */
    @Override
    public String getBorderRight() {
        return wrapped.getMatch("border-right");
    }

    @Override
    public void setBorderRight(String value) {
        wrapped.insertItem("border-right", value, null);
    }

    /**
     * Reads "border-bottom"; this is a different key from the plain offset "bottom".
     */
    @Override
    public String getBorderBottom() {
        return wrapped.getMatch("border-bottom");
    }

    @Override
    public void setBorderBottom(String value) {
        wrapped.insertItem("border-bottom", value, null);
    }

    /**
     * Reads "border-left"; like the other side shorthands, the wrapper does not derive it from the
     * per-side parts.
     */
    @Override
    public String getBorderLeft() {
        return wrapped.getMatch("border-left");
    }

    @Override
    public void setBorderLeft(String value) {
        wrapped.insertItem("border-left", value, null);
    }

    /**
     * Three-part mapping example: Border, Top and Color become "border-top-color".
     */
    @Override
    public String getBorderTopColor() {
        return wrapped.getMatch("border-top-color");
    }

    @Override
    public void setBorderTopColor(String value) {
        wrapped.insertItem("border-top-color", value, null);
    }

    @Override
    public String getBorderRightColor() {
        return wrapped.getMatch("border-right-color");
    }

    @Override
    public void setBorderRightColor(String value) {
        wrapped.insertItem("border-right-color", value, null);
    }

    /**
     * Reads "border-bottom-color"; only this exact string reaches the same entry that
     * setBorderBottomColor writes.
     */
    @Override
    public String getBorderBottomColor() {
        return wrapped.getMatch("border-bottom-color");
    }

    @Override
    public void setBorderBottomColor(String value) {
        wrapped.insertItem("border-bottom-color", value, null);
    }

    @Override
    public String getBorderLeftColor() {
        return wrapped.getMatch("border-left-color");
    }

    @Override
    public void setBorderLeftColor(String value) {
        wrapped.insertItem("border-left-color", value, null);
    }

    /**
     * Reads "border-top-style", independent of the four-side "border-style" key.
     */
    @Override
    public String getBorderTopStyle() {
        return wrapped.getMatch("border-top-style");
    }

    @Override
    public void setBorderTopStyle(String value) {
        wrapped.insertItem("border-top-style", value, null);
    }

    @Override
    public String getBorderRightStyle() {
        return wrapped.getMatch("border-right-style");
    }

    @Override
    public void setBorderRightStyle(String value) {
        wrapped.insertItem("border-right-style", value, null);
    }

    @Override
    public String getBorderBottomStyle() {
        return wrapped.getMatch("border-bottom-style");
    }

    @Override
    public void setBorderBottomStyle(String value) {
        wrapped.insertItem("border-bottom-style", value, null);
    }

    @Override
    public String getBorderLeftStyle() {
        return wrapped.getMatch("border-left-style");
    }

    @Override
    public void setBorderLeftStyle(String value) {
        wrapped.insertItem("border-left-style", value, null);
    }

    /**
     * Reads "border-top-width" as a string such as "2px"; no length parsing happens here.
     */
    @Override
    public String getBorderTopWidth() {
        return wrapped.getMatch("border-top-width");
    }

    @Override
    public void setBorderTopWidth(String value) {
        wrapped.insertItem("border-top-width", value, null);
    }

    @Override
    public String getBorderRightWidth() {
        return wrapped.getMatch("border-right-width");
    }

    @Override
    public void setBorderRightWidth(String value) {
        wrapped.insertItem("border-right-width", value, null);
    }

    @Override
    public String getBorderBottomWidth() {
        return wrapped.getMatch("border-bottom-width");
    }

    @Override
    public void setBorderBottomWidth(String value) {
        wrapped.insertItem("border-bottom-width", value, null);
    }

    @Override
    public String getBorderLeftWidth() {
        return wrapped.getMatch("border-left-width");
    }

    @Override
    public void setBorderLeftWidth(String value) {
        wrapped.insertItem("border-left-width", value, null);
    }

    /**
     * Reads the four-side shorthand "border-width"; the side-width getters above do not consult
     * it.
     */
    @Override
    public String getBorderWidth() {
        return wrapped.getMatch("border-width");
    }

    @Override
    public void setBorderWidth(String value) {
        wrapped.insertItem("border-width", value, null);
    }

    /**
     * Reads the positioning offset "bottom", which is distinct from every border-bottom key.
     */
    @Override
    public String getBottom() {
        return wrapped.getMatch("bottom");
    }

    @Override
    public void setBottom(String value) {
        wrapped.insertItem("bottom", value, null);
    }

    /**
     * Reads "caption-side"; the two-word method name gives a single hyphen.
     */
    @Override
    public String getCaptionSide() {
        return wrapped.getMatch("caption-side");
    }

    @Override
    public void setCaptionSide(String value) {
        wrapped.insertItem("caption-side", value, null);
    }

    /**
     * Reads "clear" as given; allowed values are not checked here.
     */
    @Override
    public String getClear() {
        return wrapped.getMatch("clear");
    }

    @Override
    public void setClear(String value) {
        wrapped.insertItem("clear", value, null);
    }

    /**
     * Reads "clip" as one string, so any rectangle value stays unparsed.
     */
    @Override
    public String getClip() {
        return wrapped.getMatch("clip");
    }

    @Override
    public void setClip(String value) {
        wrapped.insertItem("clip", value, null);
    }

    /**
     * Reads the foreground key "color", which is a different key from background-color.
     */
    @Override
    public String getColor() {
        return wrapped.getMatch("color");
    }

    @Override
    public void setColor(String value) {
        wrapped.insertItem("color", value, null);
    }

    /**
     * Reads "content" exactly as stored; any quotes in the value string are not stripped here.
     */
    @Override
    public String getContent() {
        return wrapped.getMatch("content");
    }

    @Override
    public void setContent(String value) {
        wrapped.insertItem("content", value, null);
    }

    /**
     * Reads "counter-increment"; counter-reset is a separate key.
     */
    @Override
    public String getCounterIncrement() {
        return wrapped.getMatch("counter-increment");
    }

    @Override
    public void setCounterIncrement(String value) {
        wrapped.insertItem("counter-increment", value, null);
    }

    @Override
    public String getCounterReset() {
        return wrapped.getMatch("counter-reset");
    }

    @Override
    public void setCounterReset(String value) {
        wrapped.insertItem("counter-reset", value, null);
    }

    /**
     * Reads the shorthand "cue"; cue-before and cue-after have their own keys below.
     */
    @Override
    public String getCue() {
        return wrapped.getMatch("cue");
    }

    @Override
    public void setCue(String value) {
        wrapped.insertItem("cue", value, null);
    }

    @Override
    public String getCueAfter() {
        return wrapped.getMatch("cue-after");
    }

    @Override
    public void setCueAfter(String value) {
        wrapped.insertItem("cue-after", value, null);
    }

    @Override
    public String getCueBefore() {
        return wrapped.getMatch("cue-before");
    }

    @Override
    public void setCueBefore(String value) {
        wrapped.insertItem("cue-before", value, null);
    }

    @Override
    public String getCursor() {
        return wrapped.getMatch("cursor");
    }

    @Override
    public void setCursor(String value) {
        wrapped.insertItem("cursor", value, null);
    }

    /**
     * Reads "direction"; unicode-bidi, read further down, is a separate key.
     */
    @Override
    public String getDirection() {
        return wrapped.getMatch("direction");
    }

    @Override
    public void setDirection(String value) {
        wrapped.insertItem("direction", value, null);
    }

    /**
     * Reads "display" and returns the raw string.
     */
    @Override
    public String getDisplay() {
        return wrapped.getMatch("display");
    }

    @Override
    public void setDisplay(String value) {
        wrapped.insertItem("display", value, null);
    }

    @Override
    public String getElevation() {
        return wrapped.getMatch("elevation");
    }

    @Override
    public void setElevation(String value) {
        wrapped.insertItem("elevation", value, null);
    }

    /**
     * Reads "empty-cells"; Empty and Cells join with one hyphen.
     */
    @Override
    public String getEmptyCells() {
        return wrapped.getMatch("empty-cells");
    }

    @Override
    public void setEmptyCells(String value) {
        wrapped.insertItem("empty-cells", value, null);
    }

    /**
     * Reads the "float" property and returns a string, not a Java float.
     */
    @Override
    public String getFloat() {
        return wrapped.getMatch("float");
    }

    @Override
    public void setFloat(String value) {
        wrapped.insertItem("float", value, null);
    }

    /**
     * Reads the shorthand "font"; font-family, font-size and the other font keys are read
     * separately.
     */
    @Override
    public String getFont() {
        return wrapped.getMatch("font");
    }

    @Override
    public void setFont(String value) {
        wrapped.insertItem("font", value, null);
    }

    /**
     * Reads "font-family" as one string, so a comma-separated family list comes back unsplit.
     */
    @Override
    public String getFontFamily() {
        return wrapped.getMatch("font-family");
    }

    @Override
    public void setFontFamily(String value) {
        wrapped.insertItem("font-family", value, null);
    }

    /**
     * Reads "font-size"; this key differs from the three-part "font-size-adjust" read next.
     */
    @Override
    public String getFontSize() {
        return wrapped.getMatch("font-size");
    }

    @Override
    public void setFontSize(String value) {
        wrapped.insertItem("font-size", value, null);
    }

    /**
     * Three capitals map to "font-size-adjust", which is a separate entry from font-size.
     */
    @Override
    public String getFontSizeAdjust() {
        return wrapped.getMatch("font-size-adjust");
    }

    @Override
    public void setFontSizeAdjust(String value) {
        wrapped.insertItem("font-size-adjust", value, null);
    }

    @Override
    public String getFontStretch() {
        return wrapped.getMatch("font-stretch");
    }

    @Override
    public void setFontStretch(String value) {
        wrapped.insertItem("font-stretch", value, null);
    }

    @Override
    public String getFontStyle() {
        return wrapped.getMatch("font-style");
    }

    @Override
    public void setFontStyle(String value) {
        wrapped.insertItem("font-style", value, null);
    }

    @Override
    public String getFontVariant() {
        return wrapped.getMatch("font-variant");
    }

    @Override
    public void setFontVariant(String value) {
        wrapped.insertItem("font-variant", value, null);
    }

    /**
     * Reads "font-weight" as a string, so a numeric weight such as "700" is not converted here.
     */
    @Override
    public String getFontWeight() {
        return wrapped.getMatch("font-weight");
    }

    @Override
    public void setFontWeight(String value) {
        wrapped.insertItem("font-weight", value, null);
    }

    /**
     * Reads "height" only; max-height and min-height use their own keys.
     */
    @Override
    public String getHeight() {
        return wrapped.getMatch("height");
    }

    @Override
    public void setHeight(String value) {
        wrapped.insertItem("height", value, null);
    }

    @Override
    public String getLeft() {
        return wrapped.getMatch("left");
    }

    @Override
    public void setLeft(String value) {
        wrapped.insertItem("left", value, null);
    }

    @Override
    public String getLetterSpacing() {
        return wrapped.getMatch("letter-spacing");
    }

    @Override
    public void setLetterSpacing(String value) {
        wrapped.insertItem("letter-spacing", value, null);
    }

    /**
     * Reads "line-height"; a unitless value comes back as the same string that was set.
     */
    @Override
    public String getLineHeight() {
        return wrapped.getMatch("line-height");
    }

    @Override
    public void setLineHeight(String value) {
        wrapped.insertItem("line-height", value, null);
    }

    /**
     * Reads the shorthand "list-style", independent of the three list-style-* keys below.
     */
    @Override
    public String getListStyle() {
        return wrapped.getMatch("list-style");
    }

    @Override
    public void setListStyle(String value) {
        wrapped.insertItem("list-style", value, null);
    }

    @Override
    public String getListStyleImage() {
        return wrapped.getMatch("list-style-image");
    }

    @Override
    public void setListStyleImage(String value) {
        wrapped.insertItem("list-style-image", value, null);
    }

    @Override
    public String getListStylePosition() {
        return wrapped.getMatch("list-style-position");
    }

    @Override
    public void setListStylePosition(String value) {
        wrapped.insertItem("list-style-position", value, null);
    }

    @Override
    public String getListStyleType() {
        return wrapped.getMatch("list-style-type");
    }

    @Override
    public void setListStyleType(String value) {
        wrapped.insertItem("list-style-type", value, null);
    }

    /**
     * Reads the shorthand "margin"; the four margin-side getters below do not read it.
     */
    @Override
    public String getMargin() {
        return wrapped.getMatch("margin");
    }

    @Override
    public void setMargin(String value) {
        wrapped.insertItem("margin", value, null);
    }

    /**
     * Reads "margin-top", which is distinct from the offset "top" and from "padding-top".
     */
    @Override
    public String getMarginTop() {
        return wrapped.getMatch("margin-top");
    }

    @Override
    public void setMarginTop(String value) {
        wrapped.insertItem("margin-top", value, null);
    }

    @Override
    public String getMarginRight() {
        return wrapped.getMatch("margin-right");
    }

    @Override
    public void setMarginRight(String value) {
        wrapped.insertItem("margin-right", value, null);
    }

    @Override
    public String getMarginBottom() {
        return wrapped.getMatch("margin-bottom");
    }

    @Override
    public void setMarginBottom(String value) {
        wrapped.insertItem("margin-bottom", value, null);
    }

    @Override
    public String getMarginLeft() {
        return wrapped.getMatch("margin-left");
    }

    @Override
    public void setMarginLeft(String value) {
        wrapped.insertItem("margin-left", value, null);
    }

    /**
     * Reads "marker-offset"; Marker and Offset join with one hyphen.
     */
    @Override
    public String getMarkerOffset() {
        return wrapped.getMatch("marker-offset");
    }

    @Override
    public void setMarkerOffset(String value) {
        wrapped.insertItem("marker-offset", value, null);
    }

    @Override
    public String getMarks() {
        return wrapped.getMatch("marks");
    }

    @Override
    public void setMarks(String value) {
        wrapped.insertItem("marks", value, null);
    }

    /**
     * Reads "max-height", a separate key from "height" and "min-height".
     */
    @Override
    public String getMaxHeight() {
        return wrapped.getMatch("max-height");
    }

    @Override
    public void setMaxHeight(String value) {
        wrapped.insertItem("max-height", value, null);
    }

    @Override
    public String getMaxWidth() {
        return wrapped.getMatch("max-width");
    }

    @Override
    public void setMaxWidth(String value) {
        wrapped.insertItem("max-width", value, null);
    }

    /**
     * Reads "min-height"; the Min prefix becomes "min-".
     */
    @Override
    public String getMinHeight() {
        return wrapped.getMatch("min-height");
    }

    @Override
    public void setMinHeight(String value) {
        wrapped.insertItem("min-height", value, null);
    }

    @Override
    public String getMinWidth() {
        return wrapped.getMatch("min-width");
    }

    @Override
    public void setMinWidth(String value) {
        wrapped.insertItem("min-width", value, null);
    }

    /**
     * Returns a string even though orphans takes an integer; no number parsing happens here.
     */
    @Override
    public String getOrphans() {
        return wrapped.getMatch("orphans");
    }

    @Override
    public void setOrphans(String value) {
        wrapped.insertItem("orphans", value, null);
    }

    /**
     * Reads the shorthand "outline"; the outline colour, style and width keys are read separately.
     */
    @Override
    public String getOutline() {
        return wrapped.getMatch("outline");
    }

    @Override
    public void setOutline(String value) {
        wrapped.insertItem("outline", value, null);
    }

    @Override
    public String getOutlineColor() {
        return wrapped.getMatch("outline-color");
    }

    @Override
    public void setOutlineColor(String value) {
        wrapped.insertItem("outline-color", value, null);
    }

    @Override
    public String getOutlineStyle() {
        return wrapped.getMatch("outline-style");
    }

    @Override
    public void setOutlineStyle(String value) {
        wrapped.insertItem("outline-style", value, null);
    }

    @Override
    public String getOutlineWidth() {
        return wrapped.getMatch("outline-width");
    }

    @Override
    public void setOutlineWidth(String value) {
        wrapped.insertItem("outline-width", value, null);
    }

    /**
     * Reads "overflow" as one key.
     */
    @Override
    public String getOverflow() {
        return wrapped.getMatch("overflow");
    }

    @Override
    public void setOverflow(String value) {
        wrapped.insertItem("overflow", value, null);
    }

    /**
     * Reads the shorthand "padding"; the four padding-side getters below read their own keys.
     */
    @Override
    public String getPadding() {
        return wrapped.getMatch("padding");
    }

    @Override
    public void setPadding(String value) {
        wrapped.insertItem("padding", value, null);
    }

    @Override
    public String getPaddingTop() {
        return wrapped.getMatch("padding-top");
    }

    @Override
    public void setPaddingTop(String value) {
        wrapped.insertItem("padding-top", value, null);
    }

    @Override
    public String getPaddingRight() {
        return wrapped.getMatch("padding-right");
    }

    @Override
    public void setPaddingRight(String value) {
        wrapped.insertItem("padding-right", value, null);
    }

    @Override
    public String getPaddingBottom() {
        return wrapped.getMatch("padding-bottom");
    }

    @Override
    public void setPaddingBottom(String value) {
        wrapped.insertItem("padding-bottom", value, null);
    }

    @Override
    public String getPaddingLeft() {
        return wrapped.getMatch("padding-left");
    }

    @Override
    public void setPaddingLeft(String value) {
        wrapped.insertItem("padding-left", value, null);
    }

    /**
     * Reads the key "page", which is unrelated to the three page-break keys that follow.
     */
    @Override
    public String getPage() {
        return wrapped.getMatch("page");
    }

    @Override
    public void setPage(String value) {
        wrapped.insertItem("page", value, null);
    }

    /**
     * Reads "page-break-after"; the three words give two hyphens.
     */
    @Override
    public String getPageBreakAfter() {
        return wrapped.getMatch("page-break-after");
    }

    @Override
    public void setPageBreakAfter(String value) {
        wrapped.insertItem("page-break-after", value, null);
    }

    @Override
    public String getPageBreakBefore() {
        return wrapped.getMatch("page-break-before");
    }

    @Override
    public void setPageBreakBefore(String value) {
        wrapped.insertItem("page-break-before", value, null);
    }

    @Override
    public String getPageBreakInside() {
        return wrapped.getMatch("page-break-inside");
    }

    @Override
    public void setPageBreakInside(String value) {
        wrapped.insertItem("page-break-inside", value, null);
    }

    /**
     * Reads the shorthand "pause"; pause-after and pause-before are separate keys.
     */
    @Override
    public String getPause() {
        return wrapped.getMatch("pause");
    }

    @Override
    public void setPause(String value) {
        wrapped.insertItem("pause", value, null);
    }

    @Override
    public String getPauseAfter() {
        return wrapped.getMatch("pause-after");
    }

    @Override
    public void setPauseAfter(String value) {
        wrapped.insertItem("pause-after", value, null);
    }

    @Override
    public String getPauseBefore() {
        return wrapped.getMatch("pause-before");
    }

    @Override
    public void setPauseBefore(String value) {
        wrapped.insertItem("pause-before", value, null);
    }

    /**
     * Reads "pitch", a separate key from "pitch-range".
     */
    @Override
    public String getPitch() {
        return wrapped.getMatch("pitch");
    }

    @Override
    public void setPitch(String value) {
        wrapped.insertItem("pitch", value, null);
    }

    @Override
    public String getPitchRange() {
        return wrapped.getMatch("pitch-range");
    }

    @Override
    public void setPitchRange(String value) {
        wrapped.insertItem("pitch-range", value, null);
    }

    /**
     * Reads "play-during" as one string.
     */
    @Override
    public String getPlayDuring() {
        return wrapped.getMatch("play-during");
    }

    @Override
    public void setPlayDuring(String value) {
        wrapped.insertItem("play-during", value, null);
    }

    /**
     * Reads "position"; it is unrelated to background-position despite the shared word.
     */
    @Override
    public String getPosition() {
        return wrapped.getMatch("position");
    }

    @Override
    public void setPosition(String value) {
        wrapped.insertItem("position", value, null);
    }

    /**
     * Reads "quotes" as stored, so quote pairs inside the value are not split here.
     */
    @Override
    public String getQuotes() {
        return wrapped.getMatch("quotes");
    }

    @Override
    public void setQuotes(String value) {
        wrapped.insertItem("quotes", value, null);
    }

    @Override
    public String getRichness() {
        return wrapped.getMatch("richness");
    }

    @Override
    public void setRichness(String value) {
        wrapped.insertItem("richness", value, null);
    }

    /**
     * Reads the offset "right", which is distinct from border-right, margin-right and
     * padding-right.
     */
    @Override
    public String getRight() {
        return wrapped.getMatch("right");
    }

    @Override
    public void setRight(String value) {
        wrapped.insertItem("right", value, null);
    }

    /**
     * Reads "size" as a plain key.
     */
    @Override
    public String getSize() {
        return wrapped.getMatch("size");
    }

    @Override
    public void setSize(String value) {
        wrapped.insertItem("size", value, null);
    }

    /**
     * Reads "speak"; the three speak-* keys below are separate entries.
     */
    @Override
    public String getSpeak() {
        return wrapped.getMatch("speak");
    }

    @Override
    public void setSpeak(String value) {
        wrapped.insertItem("speak", value, null);
    }

    @Override
    public String getSpeakHeader() {
        return wrapped.getMatch("speak-header");
    }

    @Override
    public void setSpeakHeader(String value) {
        wrapped.insertItem("speak-header", value, null);
    }

    @Override
    public String getSpeakNumeral() {
        return wrapped.getMatch("speak-numeral");
    }

    @Override
    public void setSpeakNumeral(String value) {
        wrapped.insertItem("speak-numeral", value, null);
    }

    @Override
    public String getSpeakPunctuation() {
        return wrapped.getMatch("speak-punctuation");
    }

    @Override
    public void setSpeakPunctuation(String value) {
        wrapped.insertItem("speak-punctuation", value, null);
    }

    /**
     * The key is "speech-rate", not a speak-* form like the three keys above it.
     */
    @Override
    public String getSpeechRate() {
        return wrapped.getMatch("speech-rate");
    }

    @Override
    public void setSpeechRate(String value) {
        wrapped.insertItem("speech-rate", value, null);
    }

    @Override
    public String getStress() {
        return wrapped.getMatch("stress");
    }

    @Override
    public void setStress(String value) {
        wrapped.insertItem("stress", value, null);
    }

    /**
     * Reads "table-layout" as one key.
     */
    @Override
    public String getTableLayout() {
        return wrapped.getMatch("table-layout");
    }

    @Override
    public void setTableLayout(String value) {
        wrapped.insertItem("table-layout", value, null);
    }

    /**
     * Reads "text-align"; the other text-* keys that follow are separate.
     */
    @Override
    public String getTextAlign() {
        return wrapped.getMatch("text-align");
    }

    @Override
    public void setTextAlign(String value) {
        wrapped.insertItem("text-align", value, null);
    }

    @Override
    public String getTextDecoration() {
        return wrapped.getMatch("text-decoration");
    }

    @Override
    public void setTextDecoration(String value) {
        wrapped.insertItem("text-decoration", value, null);
    }

    /**
     * Reads "text-indent" as a string, so lengths and percentages are not parsed here.
     */
    @Override
    public String getTextIndent() {
        return wrapped.getMatch("text-indent");
    }

    @Override
    public void setTextIndent(String value) {
        wrapped.insertItem("text-indent", value, null);
    }

    @Override
    public String getTextShadow() {
        return wrapped.getMatch("text-shadow");
    }

    @Override
    public void setTextShadow(String value) {
        wrapped.insertItem("text-shadow", value, null);
    }

    @Override
    public String getTextTransform() {
        return wrapped.getMatch("text-transform");
    }

    @Override
    public void setTextTransform(String value) {
        wrapped.insertItem("text-transform", value, null);
    }

    /**
     * Reads the offset "top", which is separate from border-top, margin-top and padding-top.
     */
    @Override
    public String getTop() {
        return wrapped.getMatch("top");
    }

    @Override
    public void setTop(String value) {
        wrapped.insertItem("top", value, null);
    }

    /**
     * Reads "unicode-bidi"; Unicode and Bidi join with one hyphen.
     */
    @Override
    public String getUnicodeBidi() {
        return wrapped.getMatch("unicode-bidi");
    }

    @Override
    public void setUnicodeBidi(String value) {
        wrapped.insertItem("unicode-bidi", value, null);
    }

    /**
     * Reads "vertical-align" as a raw string.
     */
    @Override
    public String getVerticalAlign() {
        return wrapped.getMatch("vertical-align");
    }

    @Override
    public void setVerticalAlign(String value) {
        wrapped.insertItem("vertical-align", value, null);
    }

    @Override
    public String getVisibility() {
        return wrapped.getMatch("visibility");
    }

    @Override
    public void setVisibility(String value) {
        wrapped.insertItem("visibility", value, null);
    }

    /**
     * Reads "voice-family" as one string, so a list of voices comes back unsplit.
     */
    @Override
    public String getVoiceFamily() {
        return wrapped.getMatch("voice-family");
    }

    @Override
    public void setVoiceFamily(String value) {
        wrapped.insertItem("voice-family", value, null);
    }

    @Override
    public String getVolume() {
        return wrapped.getMatch("volume");
    }

    @Override
    public void setVolume(String value) {
        wrapped.insertItem("volume", value, null);
    }

    @Override
    public String getWhiteSpace() {
        return wrapped.getMatch("white-space");
    }

    @Override
    public void setWhiteSpace(String value) {
        wrapped.insertItem("white-space", value, null);
    }

    /**
     * Like orphans, this returns the count as an unparsed string.
     */
    @Override
    public String getWidows() {
        return wrapped.getMatch("widows");
    }

    @Override
    public void setWidows(String value) {
        wrapped.insertItem("widows", value, null);
    }

    /**
     * Reads "width" only; border-width, outline-width and the side widths use other keys.
     */
    @Override
    public String getWidth() {
        return wrapped.getMatch("width");
    }

    @Override
    public void setWidth(String value) {
        wrapped.insertItem("width", value, null);
    }

    @Override
    public String getWordSpacing() {
        return wrapped.getMatch("word-spacing");
    }

    @Override
    public void setWordSpacing(String value) {
        wrapped.insertItem("word-spacing", value, null);
    }

    @Override
    public String getZIndex() {
        return wrapped.getMatch("z-index");
    }

    /**
     * The value is a string such as "5" or "auto"; no integer check happens before insertItem.
     */
    @Override
    public void setZIndex(String value) {
        wrapped.insertItem("z-index", value, null);
    }

    /**
     * Hands out the wrapped list's own enumerator, so iteration order and content are those of the
     * wrapped list.
     */
    @Override
    public IGenericEnumerator<String> iterator() {
        return wrapped.iterator();
    }

    /**
     * Forwards unchanged; none of the named accessors above use the prefix themselves.
     */
    @Override
    public String getPrefix() {
        return wrapped.getPrefix();
    }

    /**
     * Sets the prefix on the wrapped list, so other holders of that list see it too.
     */
    @Override
    public void setPrefix(String value) {
        wrapped.setPrefix(value);
    }

    /**
     * The generic form of each named getter; for example, getColor() equals getMatch("color").
     */
    @Override
    public String getMatch(String value) {
        return wrapped.getMatch(value);
    }

    /**
     * Forwards the lookup unchanged and returns the wrapped list's Token.
     */
    @Override
    public Token getFunction(String value) {
        return wrapped.getFunction(value);
    }

    @Override
    public String getUnitName(String value) {
        return wrapped.getUnitName(value);
    }

    @Override
    public String getAlias(String value) {
        return wrapped.getAlias(value);
    }

    /**
     * The only route in this class that passes a caller-chosen priority; the named setters fix it
     * to null.
     */
    @Override
    public void insertItem(String name, String value, String priority) {
        wrapped.insertItem(name, value, priority);
    }

    /**
     * The count comes from the wrapped list, so it follows whatever entries the setters have added
     * there.
     */
    @Override
    public int size() {
        return wrapped.size();
    }

    private void checkIndex(int index) {}

    /**
     * The index is forwarded without any bounds check here, so out-of-range behaviour is whatever
     * the wrapped list does.
     */
    @Override
    public String getItem(int index) {
        return wrapped.getItem(index);
    }

    /**
     * Returns the wrapped list's first-term node directly.
     */
    @Override
    public Node2 getFirstTerm() {
        return wrapped.getFirstTerm();
    }

    private void checkSheet(Node2 node) {}
}
