package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.XmlElement;

/**
 * An SVG font-face element; its font-face-src child lists where the font's glyphs are loaded from.
 */
public class SvgFontContainer extends XmlElement {
    public SvgFontContainer() {
        super("font-face", new StringDictionary(), null);
    }
}
