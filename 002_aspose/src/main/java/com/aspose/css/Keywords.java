/*
 * Maps each CSS property of a declaration to a getter and setter pair that exchanges the value as
 * CSS text. The interface holds no state and needs no call order. Parsing, validation and keeping
 * shorthands in step with their longhands all rest with the implementing class.
 */
package com.aspose.css;

/**
 * Named accessors for the CSS properties of a style declaration, one getter and setter per
 * property. Implementers must supply every getter and setter listed.
 */
public interface Keywords {
	/**
	 * Each getter sits beside the setter of the same property.
	 */
	String getAzimuth();
	/**
	 * Values go in as raw CSS text and no checked exception is declared, so an implementer decides
	 * whether text it cannot parse is stored, dropped or rejected with an unchecked exception.
	 */
	void setAzimuth(String value);
	
	/**
	 * In CSS, background is a shorthand for the attachment, color, image, position and repeat
	 * properties declared next; nothing in this interface ties these pairs together.
	 */
	String getBackground();
	void setBackground(String value);
	
	String getBackgroundAttachment();
	void setBackgroundAttachment(String value);
	
	String getBackgroundColor();
	void setBackgroundColor(String value);
	
	String getBackgroundImage();
	void setBackgroundImage(String value);
	
	String getBackgroundPosition();
	void setBackgroundPosition(String value);
	
	String getBackgroundRepeat();
	void setBackgroundRepeat(String value);
	
	/**
	 * border, border-color, border-style and border-width are shorthands: border sets everything
	 * on all four sides, and each of the other three sets one aspect on every side.
	 */
	String getBorder();
	void setBorder(String value);
	
	String getBorderCollapse();
	void setBorderCollapse(String value);
	
	String getBorderColor();
	void setBorderColor(String value);
	
	String getBorderSpacing();
	void setBorderSpacing(String value);
	
	String getBorderStyle();
	void setBorderStyle(String value);
	
	/**
	 * Members mostly follow the alphabetical order of property names. Per-side groups instead run
	 * top, right, bottom, left, the clockwise order CSS uses when a shorthand lists four sides.
	 */
	String getBorderTop();
	void setBorderTop(String value);
	
	String getBorderRight();
	void setBorderRight(String value);
	
	String getBorderBottom();
	void setBorderBottom(String value);
	
	String getBorderLeft();
	void setBorderLeft(String value);
	
	/**
	 * Each per-side colour, style and width pair names one longhand, such as border-top-color,
	 * which the side and box shorthands above expand into.
	 */
	String getBorderTopColor();
	void setBorderTopColor(String value);
	
	String getBorderRightColor();
	void setBorderRightColor(String value);
	
	String getBorderBottomColor();
	void setBorderBottomColor(String value);
	
	String getBorderLeftColor();
	void setBorderLeftColor(String value);
	
	String getBorderTopStyle();
	void setBorderTopStyle(String value);
	
	String getBorderRightStyle();
	void setBorderRightStyle(String value);
	
	String getBorderBottomStyle();
	void setBorderBottomStyle(String value);
	
	String getBorderLeftStyle();
	void setBorderLeftStyle(String value);
	
	String getBorderTopWidth();
	void setBorderTopWidth(String value);
	
	String getBorderRightWidth();
	void setBorderRightWidth(String value);
	
	String getBorderBottomWidth();
	void setBorderBottomWidth(String value);
	
	String getBorderLeftWidth();
	void setBorderLeftWidth(String value);
	
	String getBorderWidth();
	void setBorderWidth(String value);
	
	String getBottom();
	void setBottom(String value);
	
	String getCaptionSide();
	void setCaptionSide(String value);
	
	String getClear();
	void setClear(String value);
	
	String getClip();
	void setClip(String value);
	
	String getColor();
	void setColor(String value);
	
	/**
	 * In CSS, content works with counter-increment and counter-reset: counters are reset and
	 * stepped on elements and shown through counter() inside generated content.
	 */
	String getContent();
	void setContent(String value);
	
	String getCounterIncrement();
	void setCounterIncrement(String value);
	
	String getCounterReset();
	void setCounterReset(String value);
	
	/**
	 * cue, elevation, pause, pitch, play-during, richness, speak, speech-rate, stress,
	 * voice-family and volume, with azimuth above, are CSS 2 aural properties for speech output,
	 * not visual layout.
	 */
	String getCue();
	void setCue(String value);
	
	String getCueAfter();
	void setCueAfter(String value);
	
	String getCueBefore();
	void setCueBefore(String value);
	
	String getCursor();
	void setCursor(String value);
	
	String getDirection();
	void setDirection(String value);
	
	String getDisplay();
	void setDisplay(String value);
	
	String getElevation();
	void setElevation(String value);
	
	String getEmptyCells();
	void setEmptyCells(String value);
	
	/**
	 * This pair stands for the CSS float property, with text such as left, right or none; like
	 * every value here it is a String, not a number.
	 */
	String getFloat();
	void setFloat(String value);
	
	/**
	 * font is a shorthand over the style, variant, weight, size and family pairs that follow, plus
	 * line-height when written as size/line-height, as in "bold 12px/1.5 serif".
	 */
	String getFont();
	void setFont(String value);
	
	String getFontFamily();
	void setFontFamily(String value);
	
	String getFontSize();
	void setFontSize(String value);
	
	String getFontSizeAdjust();
	void setFontSizeAdjust(String value);
	
	String getFontStretch();
	void setFontStretch(String value);
	
	String getFontStyle();
	void setFontStyle(String value);
	
	String getFontVariant();
	void setFontVariant(String value);
	
	String getFontWeight();
	void setFontWeight(String value);
	
	String getHeight();
	void setHeight(String value);
	
	String getLeft();
	void setLeft(String value);
	
	String getLetterSpacing();
	void setLetterSpacing(String value);
	
	String getLineHeight();
	void setLineHeight(String value);
	
	/**
	 * list-style is a shorthand for list-style-image, list-style-position and list-style-type.
	 */
	String getListStyle();
	void setListStyle(String value);
	
	String getListStyleImage();
	void setListStyleImage(String value);
	
	String getListStylePosition();
	void setListStylePosition(String value);
	
	String getListStyleType();
	void setListStyleType(String value);
	
	/**
	 * margin takes one to four values applied top, right, bottom, left; "1px 2px" gives 1px to top
	 * and bottom and 2px to right and left.
	 */
	String getMargin();
	void setMargin(String value);
	
	String getMarginTop();
	void setMarginTop(String value);
	
	String getMarginRight();
	void setMarginRight(String value);
	
	String getMarginBottom();
	void setMarginBottom(String value);
	
	String getMarginLeft();
	void setMarginLeft(String value);
	
	String getMarkerOffset();
	void setMarkerOffset(String value);
	
	String getMarks();
	void setMarks(String value);
	
	String getMaxHeight();
	void setMaxHeight(String value);
	
	String getMaxWidth();
	void setMaxWidth(String value);
	
	String getMinHeight();
	void setMinHeight(String value);
	
	String getMinWidth();
	void setMinWidth(String value);
	
	/**
	 * orphans, widows and the page-break pairs control breaking in paged media; orphans and widows
	 * take line counts passed as text, such as "2".
	 */
	String getOrphans();
	void setOrphans(String value);

    String getOutline();
    void setOutline(String value);

	String getOutlineColor();
	void setOutlineColor(String value);
	
	String getOutlineStyle();
	void setOutlineStyle(String value);
	
	String getOutlineWidth();
	void setOutlineWidth(String value);
	
	String getOverflow();
	void setOverflow(String value);
	
	/**
	 * padding accepts the same one-to-four value text as margin and expands to the four padding
	 * sides declared next.
	 */
	String getPadding();
	void setPadding(String value);
	
	String getPaddingTop();
	void setPaddingTop(String value);
	
	String getPaddingRight();
	void setPaddingRight(String value);
	
	String getPaddingBottom();
	void setPaddingBottom(String value);
	
	String getPaddingLeft();
	void setPaddingLeft(String value);
	
	String getPage();
	void setPage(String value);
	
	String getPageBreakAfter();
	void setPageBreakAfter(String value);
	
	String getPageBreakBefore();
	void setPageBreakBefore(String value);
	
	String getPageBreakInside();
	void setPageBreakInside(String value);
	
	String getPause();
	void setPause(String value);
	
	String getPauseAfter();
	void setPauseAfter(String value);
	
	String getPauseBefore();
	void setPauseBefore(String value);
	
	String getPitch();
	void setPitch(String value);
	
	String getPitchRange();
	void setPitchRange(String value);
	
	String getPlayDuring();
	void setPlayDuring(String value);
	
	String getPosition();
	void setPosition(String value);
	
	String getQuotes();
	void setQuotes(String value);
	
	String getRichness();
	void setRichness(String value);
	
	String getRight();
	void setRight(String value);
	
	String getSize();
	void setSize(String value);
	
	String getSpeak();
	void setSpeak(String value);
	
	String getSpeakHeader();
	void setSpeakHeader(String value);
	
	String getSpeakNumeral();
	void setSpeakNumeral(String value);
	
	String getSpeakPunctuation();
	void setSpeakPunctuation(String value);
	
	String getSpeechRate();
	void setSpeechRate(String value);
	
	String getStress();
	void setStress(String value);
	
	String getTableLayout();
	void setTableLayout(String value);
	
	String getTextAlign();
	void setTextAlign(String value);
	
	String getTextDecoration();
	void setTextDecoration(String value);
	
	String getTextIndent();
	void setTextIndent(String value);
	
	String getTextShadow();
	void setTextShadow(String value);
	
	String getTextTransform();
	void setTextTransform(String value);
	
	String getTop();
	void setTop(String value);
	
	String getUnicodeBidi();
	void setUnicodeBidi(String value);
	
	String getVerticalAlign();
	void setVerticalAlign(String value);
	
	String getVisibility();
	void setVisibility(String value);
	
	String getVoiceFamily();
	void setVoiceFamily(String value);
	
	String getVolume();
	void setVolume(String value);
	
	String getWhiteSpace();
	void setWhiteSpace(String value);
	
	String getWidows();
	void setWidows(String value);
	
	String getWidth();
	void setWidth(String value);
	
	String getWordSpacing();
	void setWordSpacing(String value);
	
	/**
	 * z-index takes an integer or auto, still passed as text, so a caller passes "3" rather than
	 * the number 3.
	 */
	String getZIndex();
	void setZIndex(String value);
}
