package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes phantom properties: up to five IntValue7 flags and an optional ctrlPr child.
 * Each child is stored in its own field, and writeTo emits the fields in a fixed order, skipping
 * any that are null.
 */
public class PhantomPr extends ElementReader {

    public PhantomPr(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // The case number is the position of the name in CHILD_NAMES, so "zeroAsc" at
                // position 2 fills zeroAscent. A repeated child replaces the earlier one, and
                // unknown names return false.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        show = new IntValue7(reader);
                        return true;

                    case 1:
                        zeroWidth = new IntValue7(reader);
                        return true;

                    case 2:
                        zeroAscent = new IntValue7(reader);
                        return true;

                    case 3:
                        zeroDescent = new IntValue7(reader);
                        return true;

                    case 4:
                        transparent = new IntValue7(reader);
                        return true;

                    case 5:
                        controlProps = new MathControlProperties(reader);
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    private static final NameIndex CHILD_NAMES = new NameIndex(new String[]{
            "show", "zeroWid", "zeroAsc", "zeroDesc", "transp", "ctrlPr"});
    /**
     * Each field stays null unless its child was read. Null means the child is left out on write,
     * not written with a default.
     */
    private IntValue7 show;
    private IntValue7 zeroWidth;
    private IntValue7 zeroAscent;
    private IntValue7 zeroDescent;
    private IntValue7 transparent;
    private MathControlProperties controlProps;

    /**
     * Leaves every field null, so writeTo produces an empty element.
     */
    public PhantomPr() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(ns, tag, (null));
        // Output order is show, zeroWid, zeroAsc, zeroDesc, transp, ctrlPr, regardless of the
        // input order.
        if (this.show != null)
            this.show.writeTo("m", writer, "show");
        if (this.zeroWidth != null)
            this.zeroWidth.writeTo("m", writer, "zeroWid");
        if (this.zeroAscent != null)
            this.zeroAscent.writeTo("m", writer, "zeroAsc");
        if (this.zeroDescent != null)
            this.zeroDescent.writeTo("m", writer, "zeroDesc");
        if (this.transparent != null)
            this.transparent.writeTo("m", writer, "transp");
        // Control properties come last, after all five flags.
        if (controlProps != null)
            this.controlProps.writeTo("m", writer, "ctrlPr");
        writer.writeEndElement();
    }
}
