/*
 * Holds the one cont child of an alphaMod element and writes it back. readElement walks the
 * children up to the matching end tag, letting EffectContainer's constructor consume a cont
 * subtree, while finish assigns a new empty container. writeElement always writes a cont element,
 * so container must be set by finish or by a cont child before any write.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * An alpha modulation effect (alphaMod): the effect container (cont) whose alpha modulates the
 * shape's. The container is required, so an empty one is made until one is read. Other child
 * elements are skipped.
 */
public class AlphaModulateEffect extends ElementBase2 {
    private EffectContainer container;

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        // skipped makes the next loop test call skip to pass over an unknown child's subtree.
        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A second cont child replaces the first, so only the last one is kept.
                if ("cont".equals(reader.getLocalName()))
                    container = new EffectContainer(reader);
                else
                    skipped = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public AlphaModulateEffect(XmlReader reader) {
        super(reader);
    }

    public AlphaModulateEffect() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        container = new EffectContainer();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The container is always written with prefix "a" and name "cont", whatever prefix the
        // element uses.
        container.writeElement("a", writer, "cont");
        writer.writeEndElement();
    }
}
