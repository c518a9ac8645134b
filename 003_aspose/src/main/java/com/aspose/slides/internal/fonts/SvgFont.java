package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.XmlElement;

/**
 * An SVG font element (&lt;font&gt;): glyph definitions whose family is named by its font-face child.
 */
public class SvgFont extends XmlElement {
    public SvgFont() {
        super("font", new StringDictionary(), null);
    }

    /**
     * The font-family of the first font-face child, or null when there is none.
     */
    public final String getFamilyName() {
        for (int i = 0; i < getChildren().getCount(); i++) {
            XmlElement child = getChildren().get(i);
            if ("font-face".equals(child.tagName) && child.attributes.hasKey("font-family")) {
                return child.attributes.getValue("font-family");
            }
        }
        return null;
    }
}
