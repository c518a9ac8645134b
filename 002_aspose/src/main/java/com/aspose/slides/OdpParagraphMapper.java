/*
 * Turns ODF paragraph and graphic properties into Slides paragraph and text-frame settings.
 * mapParagraphFormat fills a ParagraphFormat from alignment, margins, indent and line height.
 * mapTextFrameFormat writes paddings and vertical anchoring from the same paragraph properties,
 * and mapGraphicTextFrame does the same from a graphic style. Lengths go through
 * OdpHelpers.parseLength, and a NaN result leaves the target value as it was. Out-of-range enum
 * codes throw ArgumentOutOfRangeException, but only after earlier settings in the same call have
 * already been written.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.odf.GraphicStyle;
import com.aspose.slides.odf.ParagraphProperties;

class OdpParagraphMapper {
    public static void mapParagraphFormat(ParagraphFormat paragraphFormat, ParagraphProperties paragraphProperties, OdpSlideContext context) {
        if (paragraphFormat == null)
            throw new ArgumentNullException("paragraphFormat");

        if (paragraphProperties == null)
            throw new ArgumentNullException("paragraphProperties");

        // Only centered vertical alignment (2) touches paragraph alignment; every other code,
        // known or not, leaves it unchanged.
        switch (paragraphProperties.getVerticalAlign()) {
            case 2: //center:
                paragraphFormat.setAlignment(1);
                break;
            case 0: //top:
            case 1: //normal:
            case 3: //bottom:
            case 4: //absolute:
            case 5: //length:
            default:
                break;
        }

        // Text alignment runs second, so any code but start (0) overrides the value just set:
        // vertical 2 with text-align right (4) ends at alignment 2.
        applyTextAlign(paragraphFormat, paragraphProperties);

        double marginLeft = OdpHelpers.parseLength(paragraphProperties.getMarginLeft());
        if (!DoubleHelper.isNaN(marginLeft))
            paragraphFormat.setMarginLeft((float)marginLeft);

        double marginRight = OdpHelpers.parseLength(paragraphProperties.getMarginRight());
        if (!DoubleHelper.isNaN(marginRight))
            paragraphFormat.setMarginRight((float)marginRight);

        // Top and bottom margins are stored with the sign flipped, so a parsed 6 becomes
        // spaceBefore -6.
        double spaceBefore = OdpHelpers.parseLength(paragraphProperties.getMarginTop());
        if (!DoubleHelper.isNaN(spaceBefore))
            paragraphFormat.setSpaceBefore((float)spaceBefore * -1);

        double spaceAfter = OdpHelpers.parseLength(paragraphProperties.getMarginBottom());
        if (!DoubleHelper.isNaN(spaceAfter))
            paragraphFormat.setSpaceAfter((float)spaceAfter * -1);

        double indent = OdpHelpers.parseLength(paragraphProperties.getTextIndent());
        if (!DoubleHelper.isNaN(indent))
            paragraphFormat.setIndent((float)indent);

        // Line height is mapped only when given as a percentage; absolute line heights are left
        // unmapped.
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

        // Paddings are written before the alignment switch, so an unknown vertical-align code
        // still throws with the margins already set.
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


        // Top and normal both anchor 0, center anchors 1, bottom anchors 2, and absolute and
        // length both anchor -1.
        switch (paragraphProperties.getVerticalAlign()) {
            case 0: //top:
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

    public static void mapGraphicTextFrame(ITextFrameFormat textFrameFormat, GraphicStyle graphicProperties, OdpSlideContext context) {
        if (textFrameFormat == null)
            throw new ArgumentNullException("textFrameFormat");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        // Center text is reset to 0 on every call, even for Auto, which leaves the anchoring as it
        // was.
        textFrameFormat.setCenterText((byte) 0);

        // Auto keeps the current anchoring; Justify is the only case that yields 3.
        switch (graphicProperties.getTextareaVerticalAlign()) {
            case 0: //Auto:
                break;
            case 1: //Top:
                textFrameFormat.setAnchoringType((byte) 0);
                break;
            case 2: //Middle:
                textFrameFormat.setAnchoringType((byte) 1);
                break;
            case 3: //Bottom:
                textFrameFormat.setAnchoringType((byte) 2);
                break;
            case 4: //Justify:
                textFrameFormat.setAnchoringType((byte) 3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Each padding is applied only when isLengthSpecified accepts it, rather than through the
        // NaN check used by the paragraph methods.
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
     * Left and justify (3) both give 0, end and right both give 2, center gives 1 and code 6 gives
     * 3; start keeps the current value, and any other code throws.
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
