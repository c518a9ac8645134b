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

    /**
     * The element a reference names: an id, "#id" or "url(#id)"; null when none has that id.
     */
    public final XmlElement getElementById(String reference) {
        if (reference == null) {
            return null;
        }
        String id = reference.trim();
        if (id.startsWith("url(")) {
            int close = id.indexOf(')');
            id = id.substring(4, close < 0 ? id.length() : close).trim();
            if (id.length() > 1 && (id.charAt(0) == '\'' || id.charAt(0) == '"')) {
                id = id.substring(1, id.length() - 1);
            }
        }
        if (id.startsWith("#")) {
            id = id.substring(1);
        }
        return definitions.containsKey(id) ? definitions.get_Item(id) : null;
    }

    /**
     * The element a reference names, as getElementById; with throwIfMissing, a reference that
     * names no element throws an ArgumentException.
     */
    public final XmlElement findElement(String reference, boolean throwIfMissing) {
        XmlElement element = getElementById(reference);
        if (element == null && throwIfMissing) {
            throw new com.aspose.slides.runtime.system.ArgumentException("No element for the reference " + reference);
        }
        return element;
    }
}
