/*
 * Builds one ConfigItemSet per config-item-set child while reading, then writes them back in the
 * same order under the element name it is given, with each item set always using the config
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The application settings of an ODF document, office:settings: a sequence of named
 * config:config-item-set groups, kept and written back in document order.
 */
public class ConfigElement extends ElementReader {
    private final List<ConfigItemSet> itemSets = new List<ConfigItemSet>();

    public ConfigElement(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The name is taken from the shared reader rather than the child argument; any
                // other element returns false and is left to readChildren.
                if (!"config-item-set".equals(reader.getLocalName()))
                    return false;
                itemSets.addItem(new ConfigItemSet(reader));
                return true;
            }
        });
    }

    public ConfigElement() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Opens the element that writeEndElement closes below.
        writer.writeAttribute(prefix, name, null);
        for (ConfigItemSet itemSet : itemSets) {
            itemSet.writeTo("config", writer, "config-item-set");
        }
        writer.writeEndElement();
    }
}
