package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A tuple collection (tpls, sortByTuple): the count attribute c and the tuples (tpl) in document
 * order, each with its fld, hier and item attributes. Attribute values are kept as written and
 * written back unchanged when present. Other child elements are skipped.
 */
public class Tuple extends ElementBase2 {
    private String count;
    /**
     * Each entry holds the fld, hier and item values of one tpl child.
     */
    private List<String[]> tuples;

    /**
     * Index 0 is the tpl child, 1 the c attribute, 2 to 4 the attributes of a tpl child.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("tpl", "c", "fld", "hier", "item");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix()) && NAMES.indexOf(getAttributeName(reader)) == 1)
                count = reader.getValue();
        }
        reader.moveToElement();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                if (NAMES.indexOf(reader.getLocalName()) == 0)
                    tuples.addItem(readTuple(reader));
                // The attributes are kept; skip passes over the rest of the child.
                skipped = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    /**
     * Reads the fld, hier and item attributes of a tpl child; the reader is left on the child.
     */
    private static String[] readTuple(XmlReader reader) {
        String[] tuple = new String[3];
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = NAMES.indexOf(getAttributeName(reader));
            if (index >= 2)
                tuple[index - 2] = reader.getValue();
        }
        reader.moveToElement();
        return tuple;
    }

    public Tuple(XmlReader reader) {
        super(reader);
    }

    public Tuple() {
    }

    @Override
    protected void reset() {
        tuples = new List<String[]>();
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (count != null)
            writer.writeAttributeString("c", count);
        for (String[] tuple : tuples) {
            writer.writeStartElement(prefix, "tpl", null);
            for (int i = 0; i < tuple.length; i++) {
                if (tuple[i] != null)
                    writer.writeAttributeString(NAMES.getName(i + 2), tuple[i]);
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

    /**
     * Makes a new tuple collection for its owner.
     */
    public static abstract class Producer extends MulticastDelegate {
        public abstract Tuple produce();
    }

    /**
     * Sets a tuple collection on its owner, replacing the one there.
     */
    public static abstract class TemplatesConsumer extends MulticastDelegate {
        public abstract void apply(Tuple value);
    }

    /**
     * Adds a tuple collection to its owner's list.
     */
    public static abstract class Applier extends MulticastDelegate {
        public abstract void apply(Tuple value);
    }
}
