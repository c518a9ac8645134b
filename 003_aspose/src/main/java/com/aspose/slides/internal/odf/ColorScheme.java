/*
 * Models a named color scheme with twelve color slots, each a ColorChoice2, plus an optional
 * extension list, and converts it to and from XML. The reader constructor takes the name from an
 * attribute and fills each slot from the child of the same name. The no-argument constructor
 * instead gives every slot an empty ColorChoice2, which callers populate through the getters and
 * createChoice. writeTo emits the name, then the twelve slots in a fixed order, then extLst when
 * present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorScheme extends ElementReader {
    /**
     * Every slot is non-null here because writeTo calls each slot without a null check. Each slot
     * starts with no color chosen, so it writes as an empty element.
     */
    public ColorScheme() {
        dk1 = new ColorChoice2();
        lt1 = new ColorChoice2();
        dk2 = new ColorChoice2();
        lt2 = new ColorChoice2();
        accent1 = new ColorChoice2();
        accent2 = new ColorChoice2();
        accent3 = new ColorChoice2();
        accent4 = new ColorChoice2();
        accent5 = new ColorChoice2();
        accent6 = new ColorChoice2();
        hlink = new ColorChoice2();
        folHlink = new ColorChoice2();
    }

    /**
     * A slot is assigned only when its child appears. So for a scheme read from XML with no
     * accent6 child, getAccent6 returns null.
     */
    public ColorScheme(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only index 0, the name attribute, is accepted here; every other attribute
                // returns false.
                switch (elementNames.indexOf(name)) {
                    case 0:
                        // The outer-class qualifier is needed because the handler's own parameter
                        // is also called name.
                        ColorScheme.this.name = value;
                        return true;
                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Indices 1 to 12 map to the slots and 13 maps to extLst. Index 0 belongs to the
                // attribute, so a child called name is not handled. A repeated child replaces the
                // earlier slot value.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 1:
                        dk1 = new ColorChoice2(reader);
                        break;
                    case 2:
                        lt1 = new ColorChoice2(reader);
                        break;
                    case 3:
                        dk2 = new ColorChoice2(reader);
                        break;
                    case 4:
                        lt2 = new ColorChoice2(reader);
                        break;
                    case 5:
                        accent1 = new ColorChoice2(reader);
                        break;
                    case 6:
                        accent2 = new ColorChoice2(reader);
                        break;
                    case 7:
                        accent3 = new ColorChoice2(reader);
                        break;
                    case 8:
                        accent4 = new ColorChoice2(reader);
                        break;
                    case 9:
                        accent5 = new ColorChoice2(reader);
                        break;
                    case 10:
                        accent6 = new ColorChoice2(reader);
                        break;
                    case 11:
                        hlink = new ColorChoice2(reader);
                        break;
                    case 12:
                        folHlink = new ColorChoice2(reader);
                        break;
                    case 13:
                        extLst = new ExtensionList3(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // The name attribute goes out before any slot child.
        writer.writeUriAttribute("name", name);

        // This fixed order sets the order of children in the output, whatever order they were read
        // in.
        dk1.writeTo("a", writer, "dk1");
        lt1.writeTo("a", writer, "lt1");
        dk2.writeTo("a", writer, "dk2");
        lt2.writeTo("a", writer, "lt2");
        accent1.writeTo("a", writer, "accent1");
        accent2.writeTo("a", writer, "accent2");
        accent3.writeTo("a", writer, "accent3");
        accent4.writeTo("a", writer, "accent4");
        accent5.writeTo("a", writer, "accent5");
        accent6.writeTo("a", writer, "accent6");
        hlink.writeTo("a", writer, "hlink");
        folHlink.writeTo("a", writer, "folHlink");

        if (extLst != null)
            extLst.writeTo("a", writer, "extLst");

        writer.endElement();
    }

    /**
     * Only an ExtensionList3 can be stored; any other Extension subtype throws ClassCastException.
     */
    public final void setExtLst(Extension value) {
        extLst = (ExtensionList3) value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    /**
     * Slots have no setters. Callers change a slot by calling createChoice on the object returned
     * here, which throws if that slot already holds a color.
     */
    public final ColorChoice2 getDk1() {
        return dk1;
    }

    public final ColorChoice2 getLt1() {
        return lt1;
    }

    public final ColorChoice2 getDk2() {
        return dk2;
    }

    public final ColorChoice2 getLt2() {
        return lt2;
    }

    public final ColorChoice2 getAccent1() {
        return accent1;
    }

    public final ColorChoice2 getAccent2() {
        return accent2;
    }

    public final ColorChoice2 getAccent3() {
        return accent3;
    }

    public final ColorChoice2 getAccent4() {
        return accent4;
    }

    public final ColorChoice2 getAccent5() {
        return accent5;
    }

    public final ColorChoice2 getAccent6() {
        return accent6;
    }

    public final ColorChoice2 getHlink() {
        return hlink;
    }

    public final ColorChoice2 getFolHlink() {
        return folHlink;
    }

    public final Extension getExtLst() {
        return extLst;
    }

    private String name;
    private ColorChoice2 dk1;
    private ColorChoice2 lt1;
    private ColorChoice2 dk2;
    private ColorChoice2 lt2;
    private ColorChoice2 accent1;
    private ColorChoice2 accent2;
    private ColorChoice2 accent3;
    private ColorChoice2 accent4;
    private ColorChoice2 accent5;
    private ColorChoice2 accent6;
    private ColorChoice2 hlink;
    private ColorChoice2 folHlink;
    private ExtensionList3 extLst;

    /**
     * One list serves both handlers: index 0 is the attribute and 1 to 13 are the children, so
     * reordering it changes both switches.
     */
    private static final NameIndex elementNames = new NameIndex("name", "dk1", "lt1", "dk2", "lt2", "accent1",
        "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst");
}
