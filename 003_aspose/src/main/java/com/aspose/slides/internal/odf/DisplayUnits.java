/*
 * Reads and writes display-unit settings: one unit choice stored as either custUnit or
 * builtInUnit, an optional label and an optional extension list. The unit choice lives in a single
 * NamedElement whose name tells which value type it wraps. writeTo and addDisplayUnit both
 * dispatch on that name through childNames. The add methods create each child at most once and
 * throw on a repeat.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DisplayUnits extends ElementReader {

    /**
     * Wraps a CrossesAtElement when named custUnit, or an IntValueElement5 when named builtInUnit.
     */
    private NamedElement displayUnit;
    private DisplayUnitsLabel dispUnitsLbl;
    private ExtensionList4 extLst;

    /**
     * Indexes 0 and 1 are the two unit choices used by the switches in the reading constructor,
     * writeTo and addDisplayUnit; keep this order.
     */
    private static final NameIndex childNames = new NameIndex(new String[] {"custUnit", "builtInUnit", "dispUnitsLbl", "extLst"});

    public DisplayUnits(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // When both custUnit and builtInUnit appear, the later one replaces the earlier in
                // displayUnit. Unmatched names return false.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        displayUnit = new NamedElement("custUnit", new CrossesAtElement(reader));
                        break;
                    case 1:
                        displayUnit = new NamedElement("builtInUnit", new IntValueElement5(reader));
                        break;
                    case 2:
                        dispUnitsLbl = new DisplayUnitsLabel(reader);
                        break;
                    case 3:
                        extLst = new ExtensionList4(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public DisplayUnits() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        {
            if (displayUnit != null) {
                // The stored name picks the cast: custUnit is index 0 and builtInUnit is index 1.
                switch (childNames.indexOf(displayUnit.getName())) {
                    case 0:
                        ((CrossesAtElement) displayUnit.getValue()).writeTo("c", writer, displayUnit.getName());
                        break;
                    case 1:
                        ((IntValueElement5) displayUnit.getValue()).writeTo("c", writer, displayUnit.getName());
                        break;
                }
            }
            if (dispUnitsLbl != null) {
                dispUnitsLbl.writeTo("c", writer, "dispUnitsLbl");
            }
            if (extLst != null) {
                extLst.writeTo("c", writer, "extLst");
            }
        }
        writer.writeEndElement();
    }

    public final DisplayUnitsLabel addDispUnitsLbl() {
        if (dispUnitsLbl != null)
            throw new Exception("Only one <dispUnitsLbl> element can be added.");
        return dispUnitsLbl = new DisplayUnitsLabel();
    }

    /**
     * The argument is cast to ExtensionList4, so another non-null Extension type fails with
     * ClassCastException.
     */
    public final void setExtLst(Extension extension) {
        extLst = (ExtensionList4) extension;
    }

    /**
     * Example: addDisplayUnit("builtInUnit") stores an empty IntValueElement5 under that name and
     * returns the holder. "dispUnitsLbl" maps to index 2 and throws as a wrong element.
     */
    public final NamedElement addDisplayUnit(String name) {
        if (displayUnit != null)
            throw new Exception("DisplayUnit already is initialized.");

        switch (childNames.indexOf(name)) {
            case 0:
                displayUnit = new NamedElement("custUnit", new CrossesAtElement());
                break;
            case 1:
                displayUnit = new NamedElement("builtInUnit", new IntValueElement5());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        return displayUnit;
    }

    public final NamedElement getDisplayUnit() {
        return displayUnit;
    }

    public final DisplayUnitsLabel getDispUnitsLbl() {
        return dispUnitsLbl;
    }

    public final Extension getExtLst() {
        return extLst;
    }
}
