/*
 * Copies ODF paragraph-properties and graphic-style values onto paragraph and text frame formats.
 * Each method checks its arguments, turns enumerated codes into target settings through switches,
 * and parses lengths with CssValues. A NaN parse result, or an empty padding string, leaves that
 * target value as it was. The text frame and graphic methods throw ArgumentOutOfRangeException on
 * an unknown vertical-align code; applyAlignment does the same for text-align codes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.ms.System.FloatUtil;

/**
 * Applies ODF paragraph and graphic properties to paragraph and text frame formats.
 */
class ShapePropertiesApplier {

    /**
     * Steps run in a fixed order: vertical align, punctuation wrap, text align, then spacing.
     * Because applyAlignment runs after the vertical-align switch, any non-zero text-align code
     * replaces the alignment set there. For example, vertical align 2 with text align 6 ends with
     * alignment 3.
     */
    public static void applyParagraphProperties(final ParagraphFormat paragraphFormat,
                                                final ParagraphProperties paragraphProperties, final SlideStyleCache cache) {

        if (paragraphFormat == null) {
            throw new ArgumentNullException("paragraphFormat");
        }

        if (paragraphProperties == null) {
            throw new ArgumentNullException("paragraphProperties");
        }

        // Only code 2 changes alignment here; every other code keeps the current value.
        switch (paragraphProperties.getVerticalAlign()) {
            case 2:
                paragraphFormat.setAlignment(1);
                break;
            default:
                break;
        }

        switch (paragraphProperties.getPunctuationWrap()) {
            case 2:
                paragraphFormat.setHangingPunctuation((byte) 1);
                break;
            default:
                break;
        }

        applyAlignment(paragraphFormat, paragraphProperties);

        // Margins
        double paragraphMarginLeft = com.aspose.slides.CssValues.parseNumber(paragraphProperties.getMarginLeft());
        if (!FloatUtil.isNaN(paragraphMarginLeft)) {
            paragraphFormat.setMarginLeft((float) paragraphMarginLeft);
        }

        double paragraphMarginRight = com.aspose.slides.CssValues.parseNumber(paragraphProperties.getMarginRight());
        if (!FloatUtil.isNaN(paragraphMarginRight)) {
            paragraphFormat.setMarginRight((float) paragraphMarginRight);
        }

        // Top, bottom and line height go through parsePosition, while left, right and indent use
        // parseNumber.
        double paragraphMarginTop = com.aspose.slides.CssValues.parsePosition(paragraphProperties.getMarginTop());
        if (!FloatUtil.isNaN(paragraphMarginTop)) {
            paragraphFormat.setSpaceBefore((float) paragraphMarginTop);
        }

        double paragraphMarginBottom = com.aspose.slides.CssValues.parsePosition(paragraphProperties.getMarginBottom());
        if (!FloatUtil.isNaN(paragraphMarginBottom)) {
            paragraphFormat.setSpaceAfter((float) paragraphMarginBottom);
        }

        double textIndent = com.aspose.slides.CssValues.parseNumber(paragraphProperties.getTextIndent());
        if (!FloatUtil.isNaN(textIndent)) {
            paragraphFormat.setIndent((float) textIndent);
        }

        double lineHeight = com.aspose.slides.CssValues.parsePosition(paragraphProperties.getLineHeight());
        if (!FloatUtil.isNaN(lineHeight)) {
            paragraphFormat.setSpaceWithin((float) lineHeight);
        }
    }

    /**
     * Padding values become the frame's inner margins before the vertical-align switch runs. So an
     * unknown vertical-align code throws after the margins have already been written.
     */
    public static void applyTextFrameProperties(final ITextFrameFormat textFrameFormat,
                                                final com.aspose.slides.internal.odf.ParagraphProperties paragraphProperties,
                                                final SlideStyleCache cache) {
        if (textFrameFormat == null) {
            throw new ArgumentNullException("textFrameFormat");
        }

        if (paragraphProperties == null) {
            throw new ArgumentNullException("paragraphProperties");
        }

        // Margins
        double paragraphMarginBottom = com.aspose.slides.CssValues.parseNumber(paragraphProperties.getPaddingBottom());
        if (!FloatUtil.isNaN(paragraphMarginBottom)) {
            textFrameFormat.setMarginBottom((float) paragraphMarginBottom);
        }

        double paragraphMarginTop = com.aspose.slides.CssValues.parseNumber(paragraphProperties.getPaddingTop());
        if (!FloatUtil.isNaN(paragraphMarginTop)) {
            textFrameFormat.setMarginTop((float) paragraphMarginTop);
        }

        double paragraphMarginLeft = com.aspose.slides.CssValues.parseNumber(paragraphProperties.getPaddingLeft());
        if (!FloatUtil.isNaN(paragraphMarginLeft)) {
            textFrameFormat.setMarginLeft((float) paragraphMarginLeft);
        }

        double paragraphMarginRight = com.aspose.slides.CssValues.parseNumber(paragraphProperties.getPaddingRight());
        if (!FloatUtil.isNaN(paragraphMarginRight)) {
            textFrameFormat.setMarginRight((float) paragraphMarginRight);
        }

        switch (paragraphProperties.getVerticalAlign()) {
            case 0:
                // Code 0 only fills in anchoring when it is still -1, so an anchoring set earlier
                // survives. Codes 1 to 3 overwrite it, and codes 4 and 5 both reset it to -1.
                if (textFrameFormat.getAnchoringType() == -1) {
                    textFrameFormat.setAnchoringType((byte) 0);
                }
                break;
            case 1:
                textFrameFormat.setAnchoringType((byte) 0);
                break;
            case 2:
                textFrameFormat.setAnchoringType((byte) 1);
                break;
            case 3:
                textFrameFormat.setAnchoringType((byte) 2);
                break;
            case 4:
            case 5:
                textFrameFormat.setAnchoringType((byte) -1);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Only writing mode 3 changes the vertical text type; other modes keep the current value.
        if (paragraphProperties.getWritingMode() == 3) {
            textFrameFormat.setTextVerticalType((byte) 1);
        }
    }

    public static void applyGraphicProperties(final ITextFrameFormat textFrameFormat,
                                              final GraphicStyle graphicProperties, final SlideStyleCache cache) {

        if (textFrameFormat == null) {
            throw new ArgumentNullException("textFrameFormat");
        }

        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }

        // Center text is reset before the switch, so it stays reset even when an unknown code
        // throws below.
        textFrameFormat.setCenterText((byte) 0);

        // Unlike applyTextFrameProperties, code 0 leaves anchoring alone and code 4 maps to 3
        // instead of -1.
        switch (graphicProperties.getTextareaVerticalAlign()) {
            case 0:
                break;
            case 1:
                textFrameFormat.setAnchoringType((byte) 0);
                break;
            case 2:
                textFrameFormat.setAnchoringType((byte) 1);
                break;
            case 3:
                textFrameFormat.setAnchoringType((byte) 2);
                break;
            case 4:
                textFrameFormat.setAnchoringType((byte) 3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Each padding is guarded by hasText, not a NaN check, and its parsed value is passed
        // directly to the margin setter.
        if (CssValues.hasText(graphicProperties.getPaddingLeft())) {
            textFrameFormat.setMarginLeft(CssValues.parseNumber(graphicProperties.getPaddingLeft()));
        }

        if (CssValues.hasText(graphicProperties.getPaddingRight())) {
            textFrameFormat.setMarginRight(CssValues.parseNumber(graphicProperties.getPaddingRight()));
        }

        if (CssValues.hasText(graphicProperties.getPaddingTop())) {
            textFrameFormat.setMarginTop(CssValues.parseNumber(graphicProperties.getPaddingTop()));
        }

        if (CssValues.hasText(graphicProperties.getPaddingBottom())) {
            textFrameFormat.setMarginBottom(CssValues.parseNumber(graphicProperties.getPaddingBottom()));
        }
    }

    /**
     * Text-align codes map in pairs: 1 and 3 give 0, and 2 and 4 give 2. Code 5 gives 1, 6 gives
     * 3, 0 leaves the alignment unchanged, and any other code throws.
     */
    private static void applyAlignment(final ParagraphFormat paragraphFormat,
                                       final com.aspose.slides.internal.odf.ParagraphProperties paragraphProperties) {

        switch (paragraphProperties.getTextAlign()) {
            case 0:
                break;
            case 1:
                paragraphFormat.setAlignment(0);
                break;
            case 2:
                paragraphFormat.setAlignment(2);
                break;
            case 3:
                paragraphFormat.setAlignment(0);
                break;
            case 4:
                paragraphFormat.setAlignment(2);
                break;
            case 5:
                paragraphFormat.setAlignment(1);
                break;
            case 6:
                paragraphFormat.setAlignment(3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
