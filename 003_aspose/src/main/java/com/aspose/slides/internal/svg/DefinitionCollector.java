package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fonts.SvgFont;
import com.aspose.slides.internal.svgdom.XmlElement;

/**
 * The elements of an SVG document that others refer to, by id; SVG fonts are listed under their
 * font family. For a name seen twice, the first element is kept.
 */
public class DefinitionCollector {
    private final Dictionary<String, XmlElement> definitions = new Dictionary<String, XmlElement>();

    public final Dictionary<String, XmlElement> getDefinitions() {
        return definitions;
    }

    /**
     * Lists the font under its font family, or under its id when it names no family.
     */
    public final void addFont(SvgFont font) {
        String name = font.getFamilyName();
        if (name == null) {
            name = font.getId();
        }
        if (name != null && !definitions.containsKey(name)) {
            definitions.addItem(name, font);
        }
    }
}
