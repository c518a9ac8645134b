package com.aspose.slides.internal.references;

import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.XmlElement;

/**
 * An SVG use element, which stands for the element its xlink:href ("#id") points at.
 */
public class ReferenceNode extends XmlElement {
    public ReferenceNode() {
        super("use", new StringDictionary(), null);
    }

    /**
     * The element this reference points at, taken from the collected definitions; this element
     * itself when the link is missing or names no known element.
     */
    public final XmlElement resolve(DefinitionCollector collector) {
        String link = attributes.getValue("xlink:href");
        if (link == null) {
            return this;
        }
        String id = link.startsWith("#") ? link.substring(1) : link;
        if (!collector.getDefinitions().containsKey(id)) {
            return this;
        }
        return collector.getDefinitions().get_Item(id);
    }
}
