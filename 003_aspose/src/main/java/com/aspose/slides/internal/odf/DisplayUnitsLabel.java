/*
 * Reads and writes a display-unit label with four optional children: layout, tx, spPr and txPr.
 * The reading constructor stores each recognised child from the reader, and a repeated child
 * replaces the earlier one. The add methods create each child on demand at most once and throw if
 * it already exists. writeTo emits only the non-null children, in the order layout, tx, spPr,
 * txPr, between the opening call and writeEndElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DisplayUnitsLabel extends ElementReader {

    private Layout layout;
    private TextElement tx;
    private ShapeProperties2 spPr;
    private TextBody txPr;

    private static final NameIndex childNames = new NameIndex(new String[] {"layout", "tx", "spPr", "txPr"});

    public DisplayUnitsLabel(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Returns true for the four known names; any other name returns false and is left
                // to readChildren.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        layout = new Layout(reader);
                        break;
                    case 1:
                        tx = new TextElement(reader);
                        break;
                    case 2:
                        spPr = new ShapeProperties2(reader);
                        break;
                    case 3:
                        txPr = new TextBody(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public DisplayUnitsLabel() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        {
            if (layout != null) {
                layout.writeTo("c", writer, "layout");
            }
            if (tx != null) {
                tx.writeTo("c", writer, "tx");
            }
            if (spPr != null) {
                spPr.writeTo("c", writer, "spPr");
            }
            if (txPr != null) {
                txPr.writeTo("c", writer, "txPr");
            }
        }
        writer.writeEndElement();
    }

    /**
     * Throws when layout is already set, including from parsing, so call getLayout first when the
     * label may have been read.
     */
    public final Layout addLayout() {
        if (layout != null)
            throw new Exception("Only one <layout> element can be added.");
        return layout = new Layout();
    }

    /**
     * Same create-once rule, applied to tx.
     */
    public final TextElement addTx() {
        if (tx != null)
            throw new Exception("Only one <tx> element can be added.");
        return tx = new TextElement();
    }

    /**
     * Same create-once rule, applied to spPr.
     */
    public final ShapeProperties2 addSpPr() {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");
        return spPr = new ShapeProperties2();
    }

    /**
     * Same create-once rule, applied to txPr.
     */
    public final TextBody addTxPr() {
        if (txPr != null)
            throw new Exception("Only one <txPr> element can be added.");
        return txPr = new TextBody();
    }

    public final Layout getLayout() {
        return layout;
    }

    public final TextElement getTx() {
        return tx;
    }

    public final ShapeProperties2 getSpPr() {
        return spPr;
    }

    public final TextBody getTxPr() {
        return txPr;
    }
}
