package com.aspose.slides;

import com.aspose.slides.internal.odf.ListLevel;
import com.aspose.slides.internal.odf.ListLevelImage;
import com.aspose.slides.internal.odf.ListLevelProperties;
import com.aspose.slides.internal.odf.ListLevelStyleNumber;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TextProperties2;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Reads the level of an ODF list style that a paragraph is at into the paragraph's bullet and
 * indents: a bullet level gives a symbol bullet, a number level a numbered bullet, an image level
 * a picture bullet. It is the reverse of the list styles ParagraphExporter writes: the bullet
 * size is a percentage of the text, the numbering scheme comes from the number format with its
 * prefix and suffix, and space-before and min-label-width give the left margin and the hanging
 * indent.
 */
class ListLevelFormatter {
    private static final byte SYMBOL = 1;
    private static final byte NUMBERED = 2;
    private static final byte PICTURE = 3;

    /**
     * nestingLevel is the list level text:level: the items of a frame's top list are at 1 (a list
     * header at 0). The matching level gives the paragraph depth nestingLevel - 1, the reverse of
     * ParagraphExporter's depth + 1. A list style without that level leaves the paragraph as it is.
     */
    static void applyListLevel(ParagraphFormat format, PortionCollection portions, ListStyle listStyle, int nestingLevel,
                               SlideStyleCache cache) {
        if (listStyle == null) {
            return;
        }
        for (NamedElement element : listStyle.getLevels()) {
            Object level = element.getValue();
            if ("list-level-style-bullet".equals(element.getName())) {
                ListLevel bulletLevel = (ListLevel) level;
                if (bulletLevel.getLevel() != nestingLevel) {
                    continue;
                }
                format.setDepth((short) (nestingLevel - 1));
                format.getBullet().setType(SYMBOL);
                format.getBullet().setChar(bulletLevel.getBulletChar());
                applyTextProperties(format.getBullet(), bulletLevel.getTextProperties(), portions);
                applyIndents(format, bulletLevel.getListLevelProperties());
                return;
            } else if ("list-level-style-number".equals(element.getName())) {
                ListLevelStyleNumber numberLevel = (ListLevelStyleNumber) level;
                if (numberLevel.getLevel() != nestingLevel) {
                    continue;
                }
                format.setDepth((short) (nestingLevel - 1));
                format.getBullet().setType(NUMBERED);
                byte scheme = numberingScheme(numberLevel.getNumFormat(), numberLevel.getNumPrefix(), numberLevel.getNumSuffix());
                if (scheme != -1) {
                    format.getBullet().setNumberedBulletStyle(scheme);
                }
                if (numberLevel.getStartValue() > 0) {
                    format.getBullet().setNumberedBulletStartWith((short) numberLevel.getStartValue());
                }
                applyTextProperties(format.getBullet(), numberLevel.getTextProperties(), portions);
                applyIndents(format, numberLevel.getListLevelProperties());
                return;
            } else if ("list-level-style-image".equals(element.getName())) {
                ListLevelImage imageLevel = (ListLevelImage) level;
                if (imageLevel.getLevel() != nestingLevel) {
                    continue;
                }
                format.setDepth((short) (nestingLevel - 1));
                format.getBullet().setType(PICTURE);
                IPPImage image = cache.getHost().findImage(imageLevel.getHref());
                if (image != null) {
                    format.getBullet().getPicture().setImage(image);
                }
                applyIndents(format, imageLevel.getListLevelProperties());
                return;
            }
        }
    }

    /**
     * The bullet size, font and color of a level. A size in percent is the bullet height; an
     * absolute size is taken relative to the font height of the paragraph's first portion, when
     * that is set. A color or a font makes the bullet's own color or font hard.
     */
    private static void applyTextProperties(IBulletFormat bullet, TextProperties2 textProperties, PortionCollection portions) {
        if (textProperties == null) {
            return;
        }
        String size = textProperties.getFontSize();
        if (CssValues.hasText(size)) {
            if (StringExtensions.indexOf(size, "%") > 0) {
                bullet.setHeight(CssValues.parsePercent(size));
            } else if (portions != null && portions.getCount() > 0) {
                float textHeight = ((Portion) portions.get_Item(0)).getPortionFormat().getFontHeight();
                double points = CssValues.parseLength(size, Double.NaN);
                if (textHeight > 0 && !Double.isNaN(points)) {
                    bullet.setHeight((float) (points * 100.0 / textHeight));
                }
            }
        }

        String fontFamily = textProperties.getFontFamily();
        if (CssValues.hasText(fontFamily)) {
            bullet.setFont(new FontData(StringExtensions.trim(fontFamily, '\'', '"')));
            bullet.setBulletHardFont(NullableBool.True);
        }

        if (CssValues.hasText(textProperties.getColor())) {
            ((ColorFormat) bullet.getColor()).setColor(CssValues.parseColor(textProperties.getColor()).copy());
            bullet.setBulletHardColor(NullableBool.True);
        }
    }

    /**
     * space-before is the left margin less the hanging indent and min-label-width the hanging
     * indent, so the left margin is their sum and the first-line indent is -min-label-width.
     */
    private static void applyIndents(ParagraphFormat format, ListLevelProperties properties) {
        if (properties == null) {
            return;
        }
        double spaceBefore = CssValues.parseLength(properties.getSpaceBefore(), 0.0);
        double labelWidth = CssValues.parseLength(properties.getMinLabelWidth(), Double.NaN);
        if (Double.isNaN(labelWidth)) {
            if (CssValues.hasText(properties.getSpaceBefore())) {
                format.setMarginLeft((float) spaceBefore);
            }
            return;
        }
        format.setMarginLeft((float) (spaceBefore + labelWidth));
        format.setIndent((float) -labelWidth);
    }

    /**
     * The numbering scheme of an ODF number format with its prefix and suffix (the table
     * ParagraphExporter writes); -1 when there is none.
     */
    private static byte numberingScheme(String numFormat, String prefix, String suffix) {
        boolean parenthesis = "(".equals(prefix);
        String close = suffix == null ? "" : suffix;
        if ("a".equals(numFormat)) {
            return parenthesis ? (byte) 8 : ")".equals(close) ? (byte) 9 : (byte) 0;
        }
        if ("A".equals(numFormat)) {
            return parenthesis ? (byte) 10 : ")".equals(close) ? (byte) 11 : (byte) 1;
        }
        if ("i".equals(numFormat)) {
            return parenthesis ? (byte) 4 : ")".equals(close) ? (byte) 5 : (byte) 6;
        }
        if ("I".equals(numFormat)) {
            return parenthesis ? (byte) 14 : ")".equals(close) ? (byte) 15 : (byte) 7;
        }
        if ("1".equals(numFormat)) {
            if (parenthesis) {
                return 12;
            }
            if (")".equals(close)) {
                return 2;
            }
            return close.length() == 0 ? (byte) 28 : (byte) 3;
        }
        return -1;
    }
}
