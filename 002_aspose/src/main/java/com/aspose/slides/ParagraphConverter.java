/*
 * Writes one slide paragraph as ODF elements. writeParagraph either adds a plain p element or,
 * when a list element is supplied, creates a bullet list style and nests lists down to the
 * paragraph's depth before adding the p inside. It then fills paragraph properties from the
 * paragraph's effective format and hands each portion to PortionWriter. For list paragraphs,
 * indent settings go onto list-level properties instead of the paragraph. NaN format values are
 * skipped throughout, which leaves the matching ODF attribute unset.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ListElement;
import com.aspose.slides.odf.ListLevelProperties;
import com.aspose.slides.odf.ListLevelStyleBullet;
import com.aspose.slides.odf.ListLevelStyleNumber;
import com.aspose.slides.odf.ListStyle2;
import com.aspose.slides.odf.ParagraphElement;
import com.aspose.slides.odf.ParagraphProperties;
import com.aspose.slides.odf.Style;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;
import com.aspose.slides.odf.TextList;
import com.aspose.slides.odf.TextProperties;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;

class ParagraphConverter {
    public static void writeParagraph(Paragraph paragraph, TextFrame parent,
                                      ListElement listElem,
                                      StyleAttributeSource addPElementDelegate, OdfStyleContext styleContext) {
        // A null listElem is allowed and selects the plain, non-list path.
        if (paragraph == null) {
            throw new ArgumentNullException("paragraph");
        }
        if (addPElementDelegate == null) {
            throw new ArgumentNullException("addPElementDelegate");
        }

        ParagraphFormatEffectiveData paraEffData = (ParagraphFormatEffectiveData) paragraph.createParagraphFormatEffective();
        ParagraphElement paraElem = null;
        ListLevelProperties bulletInfo = null;
        ParagraphProperties paraProps = null;

        if (listElem != null) {
            // Depth 0 is promoted to level 1, so depths 0 and 1 both give a single list. Depth 3
            // gives three nested lists.
            short listLevelNumber = paragraph.getParagraphFormat().getDepth() == 0 ? 1 : paragraph.getParagraphFormat().getDepth();
            // This is a one-element out-parameter. It receives level properties only for a
            // character bullet and stays null for numbered or other bullet types.
            ListLevelProperties[] tempVar = new ListLevelProperties[]{bulletInfo};
            ListStyle2 listStyle = writeBulletStyle(paragraph, listLevelNumber, styleContext, tempVar);
            bulletInfo = tempVar[0];
            // The p element is created in the item factory of the innermost list returned by
            // buildListStyle.
            paraElem = (ParagraphElement) buildListStyle(listLevelNumber, listElem, listStyle).getItemFactory().createStyle("p").getElement();
        } else {
            paraElem = (ParagraphElement) addPElementDelegate.createStyle("p").getElement();
        }

        // The paragraph style is obtained from the style context. Its name goes onto the element,
        // and the paragraph properties are created as a child of that style, not of the element.
        Style st = styleContext.getStyle("P", 2);
        paraElem.setStyleName(st.getName());
        paraProps = (ParagraphProperties) st.getChildFactory().createStyle("paragraph-properties").getElement();

        // The effective alignment is translated to its ODF code through the CodeTables.offsetCodes
        // lookup.
        paraProps.setTextAlign(CodeTables.offsetCodes.get_Item(paraEffData.getAlignment()).intValue());
        // Plain paragraphs take indent, left margin and space-before on the paragraph. List
        // paragraphs put spacing on the bullet level instead. For numbered bullets bulletInfo is
        // null here, and writeNumberedStyle has already written that spacing.
        if (listElem == null) {
            writeParagraphIndent(paraEffData, paraProps);
        } else {
            writeBulletSpacing(paraEffData, bulletInfo);
        }
        // Each of these attributes is written independently, and a NaN value skips only its own
        // attribute.
        if (!DoubleHelper.isNaN(paraEffData.getMarginRight())) {
            paraProps.setMarginRight(OdpHelpers.toLength(paraEffData.getMarginRight()));
        }
        if (!DoubleHelper.isNaN(paraEffData.getSpaceAfter())) {
            paraProps.setMarginBottom(OdpHelpers.toLength(-paraEffData.getSpaceAfter()));
        }
        if (!DoubleHelper.isNaN(paraEffData.getSpaceWithin())) {
            // Line spacing is written as a percent string after conversion to float.
            paraProps.setLineHeight(OdpHelpers.formatPercent(TypeConverter.toFloat(paraEffData.getSpaceWithin(), 13)));
        }
        // Portions are written in their collection order into the same p element, after its style
        // is set up.
        for (IPortion portion : paragraph.getPortions()) {
            PortionWriter.writePortion((Portion) portion, parent, paraElem, styleContext);
        }

    }

    /**
     * This does nothing when bulletInfo is null. Label width is the negated indent, and
     * space-before is indent plus left margin. For example, indent -20 and margin 30 give a label
     * width of toLength(20) and a space-before of toLength(10).
     */
    private static void writeBulletSpacing(ParagraphFormatEffectiveData paragraphEffectiveFormat, ListLevelProperties bulletInfo) {
        if (bulletInfo == null) {
            return;
        }

        // Only the indent is needed for the label width. The space-before below also needs a
        // non-NaN left margin.
        if (!DoubleHelper.isNaN(paragraphEffectiveFormat.getIndent())) {
            ((ListLevelProperties)bulletInfo).setMinLabelWidth(OdpHelpers.toLength(-paragraphEffectiveFormat.getIndent()));
        }
        if (!DoubleHelper.isNaN(paragraphEffectiveFormat.getIndent()) && !DoubleHelper.isNaN(paragraphEffectiveFormat.getMarginLeft())) {
            ((ListLevelProperties)bulletInfo).setSpaceBefore(OdpHelpers.toLength(paragraphEffectiveFormat.getIndent() + paragraphEffectiveFormat.getMarginLeft()));
        }
    }


    /**
     * This serves the non-list path. Indent becomes text-indent, left margin becomes margin-left,
     * and space-before is negated into margin-top, each skipped when NaN.
     */
    private static void writeParagraphIndent(ParagraphFormatEffectiveData paragraphEffectiveFormat, ParagraphProperties paraProps) {
        if (!DoubleHelper.isNaN(paragraphEffectiveFormat.getIndent())) {
            paraProps.setTextIndent(OdpHelpers.toLength(paragraphEffectiveFormat.getIndent()));
        }

        if (!DoubleHelper.isNaN(paragraphEffectiveFormat.getMarginLeft())) {
            paraProps.setMarginLeft(OdpHelpers.toLength(paragraphEffectiveFormat.getMarginLeft()));
        }

        if (!DoubleHelper.isNaN(paragraphEffectiveFormat.getSpaceBefore())) {
            paraProps.setMarginTop(OdpHelpers.toLength(-paragraphEffectiveFormat.getSpaceBefore()));
        }
    }

    /**
     * The color comes from the portion's effective solid fill, is formatted from its ARGB value
     * and set on the given text properties.
     */
    private static void writeBulletColor(IParagraphFormat paragraphEffectiveFormat, Portion part, TextProperties defaultPortionProps) {
        ColorValue colorValue = ColorValue.fromColor(part.createPortionFormatEffective().getFillFormat().getSolidFillColor());
        String colorString = OdpHelpers.formatColor(colorValue.toArgb());
        defaultPortionProps.setColor(colorString);
    }

    /**
     * Applies the list style and nests one sub-list per level above the first;
     * returns the innermost list.
     */
    static TextList buildListStyle(int level, ListElement propertyElement, ListStyle2 localMasterPageStyle) {
        propertyElement.setStyle(localMasterPageStyle.getName());
        TextList textListElementElement = propertyElement.getItemFactory().create();
        // For level 3, the outer list gets the style, then a nested list is created inside its
        // item and the same style is applied there, twice over. The third, innermost list item is
        // returned.
        if (level > 1) {
            return buildListStyle(level - 1, (ListElement) textListElementElement.getItemFactory().createStyle("list").getElement(), localMasterPageStyle);
        }
        return textListElementElement;
    }

    /**
     * Creates the list style for the paragraph's bullet; the level properties of a
     * character bullet are returned through bulletInfo.
     */
    private static ListStyle2 writeBulletStyle(Paragraph paragraph, int listLevelNumber, OdfStyleContext styleContext, ListLevelProperties[] bulletInfo) {
        ListStyle2 result = null;
        ListLevelStyleBullet liNode = null;
        bulletInfo[0] = null;
        TextProperties textProps;
        // A list style is created for every bullet type. For types other than 1 and 2 it is
        // returned with no level element.
        result = styleContext.createListStyle("L");
        switch (paragraph.getParagraphFormat().getBullet().getType()) {
            // character bullet
            case 1:
                liNode = (ListLevelStyleBullet) result.getLevelFactory().createStyle("list-level-style-bullet").getElement();
                // The level number is converted through TypeConverter.toLong before it is stored.
                liNode.setLevel(TypeConverter.toLong(listLevelNumber, 9));
                liNode.setBulletChar(paragraph.getParagraphFormat().getBullet().getChar());
                // Only this branch fills bulletInfo, which later lets writeBulletSpacing write
                // indent values.
                bulletInfo[0] = liNode.getLevelPropertiesFactory().createLevelProperties();
                textProps = liNode.getTextPropertiesFactory().createTextProperties();
                writeBulletSize(paragraph, textProps);
                // A font family is written only for a hard-set bullet font with a non-empty name.
                // Names starting with '+' are resolved against the slide's effective theme, and
                // either result is wrapped in single quotes.
                if ((paragraph.getParagraphFormat().getBullet().isBulletHardFont() == 1) && paragraph.getParagraphFormat().getBullet().getFont().getFontName().length() > 0) {
                    textProps.setFontFamily(paragraph.getParagraphFormat().getBullet().getFont().getFontName().charAt(0) != '+' ? StringHelper.concat("'", paragraph.getParagraphFormat().getBullet().getFont().getFontName(), "'") : StringHelper.concat("'", paragraph.getParagraphFormat().getBullet().getFont().getFontName(paragraph.getParentShape().getSlide().createThemeEffective()), "'"));
                }
                // The bullet color is written only when the hard-color flag equals 1, using the
                // RGB of the bullet's color value.
                if (paragraph.getParagraphFormat().getBullet().isBulletHardColor() == 1) {
                    textProps.setColor(OdpHelpers.formatColor(((ColorFormat) paragraph.getParagraphFormat().getBullet().getColor()).getColorValue().getRgb()));
                }
                break;
            // numbered bullet
            case 2:
                writeNumberedStyle(paragraph, listLevelNumber, result);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Without portions, the bullet height is written directly. Otherwise it is scaled against the
     * first portion's effective font height. For example, height 312.5 with font height 20 gives
     * (312.5 / 3.125) / (20 / 100) = 500.
     */
    private static void writeBulletSize(Paragraph paragraph, TextProperties contentStyle) {
        // The fallback covers both a null portion collection and an empty one.
        if ((paragraph.getPortions() == null) || (paragraph.getPortions().getCount() == 0)) {
            contentStyle.setFontSize(OdpHelpers.toIntString(paragraph.getParagraphFormat().getBullet().getHeight()));
        } else {
            IPortion firstPortion = paragraph.getPortions().get_Item(0);
            float portionSize = ((PortionFormat) firstPortion.getPortionFormat()).getEffectiveInternal().getFontHeight();
            float coeff = (float) (paragraph.getParagraphFormat().getBullet().getHeight() / 3.125) / (portionSize / 100.0F);
            contentStyle.setFontSize(OdpHelpers.toIntString(coeff));
        }
    }

    /**
     * Builds the numbered level element: style codes choose the prefix, suffix and number format,
     * then spacing, size and font are set on it.
     */
    private static void writeNumberedStyle(Paragraph paragraph, int listLevelNumber, ListStyle2 result) {
        ListLevelStyleNumber liElement = (ListLevelStyleNumber) result.getLevelFactory().createStyle("list-level-style-number").getElement();
        liElement.setLevel(TypeConverter.toLong(listLevelNumber, 9));
        // numbered bullet style codes mapped to ODF number prefix, suffix and format
        switch (paragraph.getParagraphFormat().getBullet().getNumberedBulletStyle()) {
            // Codes 3 and 29 share a mapping, and code 28 sets only the format with no prefix or
            // suffix. Any code not listed, such as 13, falls to the default and gets an empty
            // format.
            case 0:
                liElement.setNumSuffix(".");
                liElement.setNumFormat("a");
                break;
            case 1:
                liElement.setNumSuffix(".");
                liElement.setNumFormat("A");
                break;
            case 2:
                liElement.setNumSuffix(")");
                liElement.setNumFormat("1");
                break;
            case 3:
            case 29:
                liElement.setNumSuffix(".");
                liElement.setNumFormat("1");
                break;
            case 4:
                liElement.setNumPrefix("(");
                liElement.setNumSuffix(")");
                liElement.setNumFormat("i");
                break;
            case 5:
                liElement.setNumSuffix(")");
                liElement.setNumFormat("i");
                break;
            case 6:
                liElement.setNumSuffix(".");
                liElement.setNumFormat("i");
                break;
            case 7:
                liElement.setNumSuffix(".");
                liElement.setNumFormat("I");
                break;
            case 8:
                liElement.setNumPrefix("(");
                liElement.setNumSuffix(")");
                liElement.setNumFormat("a");
                break;
            case 9:
                liElement.setNumSuffix(")");
                liElement.setNumFormat("a");
                break;
            case 10:
                liElement.setNumPrefix("(");
                liElement.setNumSuffix(")");
                liElement.setNumFormat("A");
                break;
            case 11:
                liElement.setNumSuffix(")");
                liElement.setNumFormat("A");
                break;
            case 12:
                liElement.setNumPrefix("(");
                liElement.setNumSuffix(")");
                liElement.setNumFormat("1");
                break;
            case 14:
                liElement.setNumPrefix("(");
                liElement.setNumSuffix(")");
                liElement.setNumFormat("I");
                break;
            case 15:
                liElement.setNumSuffix(")");
                liElement.setNumFormat("I");
                break;
            case 28:
                liElement.setNumFormat("1");
                break;
            default:
                liElement.setNumFormat("");
                break;
        }
        // Spacing here is read from the paragraph's own format rather than the effective data,
        // unlike the character-bullet path. The formulas are the same: space-before is indent plus
        // margin, and label width is the negated indent.
        ListLevelProperties lliElement = liElement.getListLevelPropertiesFactory().createListLevelProperties();
        if (!DoubleHelper.isNaN(paragraph.getParagraphFormat().getIndent()) && !DoubleHelper.isNaN(paragraph.getParagraphFormat().getMarginLeft())) {
            lliElement.setSpaceBefore(OdpHelpers.toLength(paragraph.getParagraphFormat().getIndent() + paragraph.getParagraphFormat().getMarginLeft()));
        }
        if (!DoubleHelper.isNaN(paragraph.getParagraphFormat().getIndent())) {
            lliElement.setMinLabelWidth(OdpHelpers.toLength(-paragraph.getParagraphFormat().getIndent()));
        }
        TextProperties liProps = liElement.getTextPropertiesFactory().createTextProperties();
        // Unlike character bullets, the bullet height is written unscaled, without reference to
        // any portion's font size.
        liProps.setFontSize(OdpHelpers.toIntString(paragraph.getParagraphFormat().getBullet().getHeight()));
        // This follows the same font-family rule as character bullets: hard-set and non-empty
        // only, theme-resolved for '+' names, and quoted.
        if ((paragraph.getParagraphFormat().getBullet().isBulletHardFont() == 1) && paragraph.getParagraphFormat().getBullet().getFont().getFontName().length() > 0) {
            liProps.setFontFamily(paragraph.getParagraphFormat().getBullet().getFont().getFontName().charAt(0) != '+' ? StringHelper.concat("'", paragraph.getParagraphFormat().getBullet().getFont().getFontName(), "'") : StringHelper.concat("'", paragraph.getParagraphFormat().getBullet().getFont().getFontName(paragraph.getParentShape().getSlide().createThemeEffective()), "'"));
        }
    }
}
