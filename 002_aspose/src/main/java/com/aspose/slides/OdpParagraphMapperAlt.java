/*
 * Maps ODF paragraph properties onto ParagraphFormat and ITextFrameFormat, and graphic styles onto
 * ITextFrameFormat. mapParagraphFormat and mapTextFrameFormat produce the same results as
 * OdpParagraphMapper for every code. The difference lies in mapGraphicTextFrame's handling of the
 * text area. Parsed lengths that come back NaN leave the target unchanged, and unknown enum codes
 * throw ArgumentOutOfRangeException after earlier settings are already applied.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.odf.GraphicStyle;
import com.aspose.slides.odf.ParagraphProperties;

/**
 * Same mapping as OdpParagraphMapper except in one place. Vertical-align top (0) anchors 0.
 * mapGraphicTextFrame changes anchoring only for Middle and never resets center
 * text.
 */
class OdpParagraphMapperAlt {
    public static void mapParagraphFormat(ParagraphFormat paragraphFormat, ParagraphProperties paragraphProperties, OdpSlideContext context) {
        if (paragraphFormat == null)
            throw new ArgumentNullException("paragraphFormat");

        if (paragraphProperties == null)
            throw new ArgumentNullException("paragraphProperties");

        // A single test gives the same result as the switch form, since every code other than 2
        // does nothing.
        if (paragraphProperties.getVerticalAlign() == 2) {
            paragraphFormat.setAlignment(1);
        }

        // This must come after the vertical check: any text-align other than start (0) replaces
        // the centered value.
        applyTextAlign(paragraphFormat, paragraphProperties);

        double marginLeft = OdpHelpers.parseLength(paragraphProperties.getMarginLeft());
        if (!DoubleHelper.isNaN(marginLeft))
            paragraphFormat.setMarginLeft((float)marginLeft);

        double marginRight = OdpHelpers.parseLength(paragraphProperties.getMarginRight());
        if (!DoubleHelper.isNaN(marginRight))
            paragraphFormat.setMarginRight((float)marginRight);

        // Top and bottom margins change sign on the way in, so a parsed 12 becomes spaceBefore
        // -12.
        double spaceBefore = OdpHelpers.parseLength(paragraphProperties.getMarginTop());
        if (!DoubleHelper.isNaN(spaceBefore))
            paragraphFormat.setSpaceBefore((float)spaceBefore * -1);

        double spaceAfter = OdpHelpers.parseLength(paragraphProperties.getMarginBottom());
        if (!DoubleHelper.isNaN(spaceAfter))
            paragraphFormat.setSpaceAfter((float)spaceAfter * -1);

        double indent = OdpHelpers.parseLength(paragraphProperties.getTextIndent());
        if (!DoubleHelper.isNaN(indent))
            paragraphFormat.setIndent((float)indent);

        // Only percentage line heights set spaceWithin; any other form leaves it unchanged.
        if (OdpHelpers.isPercentage(paragraphProperties.getLineHeight())) {
            double spaceWithin = OdpHelpers.parsePercentage(paragraphProperties.getLineHeight());
            if (!DoubleHelper.isNaN(spaceWithin))
                paragraphFormat.setSpaceWithin((float)spaceWithin);
        }
    }

    public static void mapTextFrameFormat(ITextFrameFormat textFrameFormat, ParagraphProperties paragraphProperties, OdpSlideContext context) {
        if (textFrameFormat == null)
            throw new ArgumentNullException("textFrameFormat");

        if (paragraphProperties == null)
            throw new ArgumentNullException("paragraphProperties");

        // Margins are set before the switch below, so an unknown vertical-align code throws with
        // the paddings already written.
        double marginBottom = OdpHelpers.parseLength(paragraphProperties.getPaddingBottom());
        if (!DoubleHelper.isNaN(marginBottom))
            textFrameFormat.setMarginBottom((float)marginBottom);

        double marginTop = OdpHelpers.parseLength(paragraphProperties.getPaddingTop());
        if (!DoubleHelper.isNaN(marginTop))
            textFrameFormat.setMarginTop((float)marginTop);

        double marginLeft = OdpHelpers.parseLength(paragraphProperties.getPaddingLeft());
        if (!DoubleHelper.isNaN(marginLeft))
            textFrameFormat.setMarginLeft((float)marginLeft);

        double marginRight = OdpHelpers.parseLength(paragraphProperties.getPaddingRight());
        if (!DoubleHelper.isNaN(marginRight))
            textFrameFormat.setMarginRight((float)marginRight);


        switch (paragraphProperties.getVerticalAlign()) {
            case 0: //top:
                // Top anchors 0, the same as normal.
                textFrameFormat.setAnchoringType((byte) 0);
                break;
            case 1: //normal:
                textFrameFormat.setAnchoringType((byte) 0);
                break;
            case 2: //center:
                textFrameFormat.setAnchoringType((byte) 1);
                break;
            case 3: //bottom:
                textFrameFormat.setAnchoringType((byte) 2);
                break;
            // Absolute and length share anchor -1.
            case 4: //absolute:
                textFrameFormat.setAnchoringType((byte) -1);
                break;
            case 5: //length:
                textFrameFormat.setAnchoringType((byte) -1);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Unlike the paragraph mapper, this method writes anchoring in only one case.
     */
    public static void mapGraphicTextFrame(ITextFrameFormat textFrameFormat, GraphicStyle graphicProperties, OdpSlideContext context) {
        if (textFrameFormat == null)
            throw new ArgumentNullException("textFrameFormat");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        // Auto, Top, Bottom and Justify all keep whatever anchoring the frame already has; codes
        // outside 0 to 4 throw before any padding is read.
        switch (graphicProperties.getTextareaVerticalAlign()) {
            case 0: //Auto:
            case 1: //Top:
            case 3: //Bottom:
            case 4: //Justify:
                break;
            case 2: //Middle:
                textFrameFormat.setAnchoringType((byte) 1);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Each padding is applied only when isLengthSpecified accepts its value.
        if (OdpHelpers.isLengthSpecified(graphicProperties.getFoPaddingLeft()))
            textFrameFormat.setMarginLeft(OdpHelpers.parseLength(graphicProperties.getFoPaddingLeft()));

        if (OdpHelpers.isLengthSpecified(graphicProperties.getFoPaddingRight()))
            textFrameFormat.setMarginRight(OdpHelpers.parseLength(graphicProperties.getFoPaddingRight()));

        if (OdpHelpers.isLengthSpecified(graphicProperties.getFoPaddingTop()))
            textFrameFormat.setMarginTop(OdpHelpers.parseLength(graphicProperties.getFoPaddingTop()));

        if (OdpHelpers.isLengthSpecified(graphicProperties.getFoPaddingBottom()))
            textFrameFormat.setMarginBottom(OdpHelpers.parseLength(graphicProperties.getFoPaddingBottom()));
    }

    /**
     * Treats -1 as "not set"; every other int, including 0 and other negatives, counts as defined.
     */
    private static boolean isDefined(int value) {
        return (value != -1);
    }

    /**
     * Justify (3) gives 0 while code 6 gives 3; left and justify, and end and right, collapse to
     * the same values.
     */
    private static void applyTextAlign(ParagraphFormat paragraphFormat, ParagraphProperties paragraphProperties) {
        switch (paragraphProperties.getTextAlign()) {
            case 0: //start:
                break;
            case 1: //left:
                paragraphFormat.setAlignment(0);
                break;
            case 2: //end:
                paragraphFormat.setAlignment(2);
                break;
            case 3: //justify:
                paragraphFormat.setAlignment(0);
                break;
            case 4: //right:
                paragraphFormat.setAlignment(2);
                break;
            case 5: //center:
                paragraphFormat.setAlignment(1);
                break;
            case 6: //Justify:
                paragraphFormat.setAlignment(3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
