/*
 * Copies ODF text properties onto a Slides PortionFormat. mapPortionFormat finds the style's
 * "text-properties" child and hands it to mapTextProperties, or leaves the portion untouched when
 * there is none. mapTextProperties sets size, weight, italic, underline, color, fonts and
 * escapement, skipping each optional string that is null or empty.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.odf.Style;
import com.aspose.slides.odf.TextProperties;

class OdpPortionFormatMapper {
    public static void mapPortionFormat(PortionFormat portionFormat, Style styleElement, OdpSlideContext context) {
        if (portionFormat == null)
            throw new ArgumentNullException("portionFormat");

        if (styleElement == null)
            throw new ArgumentNullException("styleElement");

        // The found child is cast to TextProperties, so a child of another type under that name
        // throws ClassCastException.
        TextProperties textProperties = (TextProperties)OdpHelpers.findChild("text-properties", styleElement.getChildren());

        if (textProperties == null)
            return;

        mapTextProperties(portionFormat, textProperties, context);
    }

    public static void mapTextProperties(PortionFormat portionFormat, TextProperties textProperties, OdpSlideContext context) {
        if (portionFormat == null)
            throw new ArgumentNullException("portionFormat");

        if (textProperties == null)
            throw new ArgumentNullException("textProperties");

        // Relative (percentage) font sizes are skipped, because only absolute sizes are parsed
        // into a height.
        if (!StringHelper.isNullOrEmpty(textProperties.getFontSize()) && !OdpHelpers.isPercentage(textProperties.getFontSize())) {
            portionFormat.setFontHeight((float)OdpHelpers.parseFontSize(textProperties.getFontSize()));
        }

        // Weight, italic and underline style are set on every call from OdpTextStyleCodes lookups,
        // even when the property is absent.
        portionFormat.setFontBold(OdpTextStyleCodes.primaryCodes.get_Item(textProperties.getFontWeight()).byteValue());
        portionFormat.setFontItalic(OdpTextStyleCodes.secondaryCodes.get_Item(textProperties.getFontStyle()).byteValue());
        portionFormat.setFontUnderline(OdpTextStyleCodes.extendedCodes.get_Item(textProperties.getTextUnderlineStyle()).byteValue());

        if (!StringHelper.isNullOrEmpty(textProperties.getColor())) {
            // The fill type is switched to 1 before the solid color is set, so the color takes
            // effect.
            portionFormat.getFillFormat().setFillType((byte) 1);
            ((ColorFormat)portionFormat.getFillFormat().getSolidFillColor()).setColorValue(OdpHelpers.parseColor(textProperties.getColor()).toColorValue());
        }

        if (!StringHelper.isNullOrEmpty(textProperties.getFontFamily())) {
            // Single quotes are stripped from family names, so 'My Font' becomes My Font.
            portionFormat.setLatinFont(new FontData(StringHelper.replace(textProperties.getFontFamily(), "'", "")));
        }

        if (!StringHelper.isNullOrEmpty(textProperties.getFontFamilyAsian())) {
            portionFormat.setEastAsianFont(new FontData(StringHelper.replace(textProperties.getFontFamilyAsian(), "'", "")));
        }

        if (!StringHelper.isNullOrEmpty(textProperties.getFontFamilyComplex())) {
            portionFormat.setComplexScriptFont(new FontData(StringHelper.replace(textProperties.getFontFamilyComplex(), "'", "")));
        }

        if (!StringHelper.isNullOrEmpty(textProperties.getTextPosition())) {
            portionFormat.setEscapement(OdpHelpers.parseEscapement(textProperties.getTextPosition()));
        }

        // Underline types 2 and 3 override the value taken from the underline style above, so this
        // must stay after it; any other type keeps the table value.
        if (textProperties.getTextUnderlineType() == 2) {
            portionFormat.setFontUnderline((byte) 2);
        }
        else if (textProperties.getTextUnderlineType() == 3) {
            portionFormat.setFontUnderline((byte) 3);
        }
    }
}
