/*
 * Reading fills a TableStyleTextStyle from the element's b and i codes, its font node and its
 * color; writing creates the element through the factory and sets the same pieces back. readOnOff
 * and writeOnOff translate between the element's on/off/def codes and the model's 1/2/0 flags, so
 * a flag read and then written keeps its value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ColorChoice3;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TableTextStyle;
import com.aspose.slides.internal.odf.ThemeFont;

/**
 * Copies the text style of a table-style part between TableStyleTextStyle and its tcTxStyle
 * element, in both directions.
 */
class TableTextStyleConverter {
    // Codes of the b and i attributes in the element: on 0, off 1, def 2.
    private static final int ON = 0;
    private static final int OFF = 1;
    private static final int DEFAULT = 2;

    /**
     * A null element leaves the text style untouched.
     */
    static void readTextStyle(TableStyleTextStyle textStyle, TableTextStyle element) {
        if (element == null)
            return;

        // Bold and italic are always overwritten here; a def code clears a flag set earlier back
        // to 0 (not set).
        textStyle.setBold(readOnOff(element.getBold()));
        textStyle.setItalic(readOnOff(element.getItalic()));

        NamedElement font = element.getThemeableFont();
        if (font != null) {
            // A node named fontRef carries a theme font index plus a color and makes font
            // reference mode 2; any other node is taken as an explicit font, mode 1.
            if ("fontRef".equals(font.getName())) {
                ColorChoice3 fontRef = font.getContent();
                textStyle.setFontReference((byte) 2);
                textStyle.setFontReferenceIndex(fontRef.getIndex());
                ColorTransformHelper.applyColorNode(textStyle.getFontReferenceColor(), fontRef.getColorChoice());
            } else {
                textStyle.setFontReference((byte) 1);
                textStyle.setFont((ThemeFont) font.getContent());
            }
        }

        // Color kind becomes 1 only when a color is present; without one the earlier kind and
        // color stay.
        if (element.getColor() != null) {
            textStyle.setColorKind((byte) 1);
            ColorTransformHelper.applyColorNode(textStyle.getTextColor(), element.getColor());
        }
    }

    /**
     * The element is created through the factory only when the text style defines something.
     */
    static void writeTextStyle(TableStyleTextStyle textStyle, Func<TableTextStyle> factory) {
        if (!textStyle.isDefined())
            return;

        final TableTextStyle element = factory.invoke();
        // Unset flags (0) are written as the def code 2; for example bold 1 gives ON, code 0.
        element.setBold(writeOnOff(textStyle.getBold()));
        element.setItalic(writeOnOff(textStyle.getItalic()));

        // Mode 0 writes no font node at all.
        switch (textStyle.getFontReference()) {
            case 1:
                element.addThemeableFont("font").setValue(textStyle.getFont());
                break;
            case 2:
                final ColorChoice3 fontRef = element.addThemeableFont("fontRef").getContent();
                fontRef.setIndex(textStyle.getFontReferenceIndex());
                // The reference color is written into color nodes created under the fontRef node,
                // not under the element.
                ColorTransformHelper.applyColorDelegate(textStyle.getFontReferenceColor(), new NamedElement.XmlElementFactory() {
                    @Override
                    public NamedElement createElement(String name) {
                        return fontRef.createColor(name);
                    }
                });
                break;
        }

        if (textStyle.getColorKind() != 0) {
            ColorTransformHelper.applyColorDelegate(textStyle.getTextColor(), new NamedElement.XmlElementFactory() {
                @Override
                public NamedElement createElement(String name) {
                    return element.addColor(name);
                }
            });
        }
    }

    /**
     * For example, code 1 (off) gives 2, and def or any unknown code gives 0.
     */
    private static byte readOnOff(int code) {
        switch (code) {
            case ON:
                return 1;
            case OFF:
                return 2;
            default:
                return 0;
        }
    }

    private static int writeOnOff(byte value) {
        switch (value) {
            case 1:
                return ON;
            case 2:
                return OFF;
            default:
                return DEFAULT;
        }
    }
}
