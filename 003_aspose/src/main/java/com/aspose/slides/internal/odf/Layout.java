/*
 * Represents a layout element that may hold one manualLayout child and one extLst child. The
 * reading constructor hands each child element to a handler that builds the matching object and
 * reports unknown names as unhandled. writeTo emits manualLayout before extLst whatever their
 * order in the input, and omits either one when it is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Layout extends ElementReader {
    public Layout(XmlReader source) {
        readChildren(source, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // A matched child replaces any earlier one of the same name, since the field is
                // simply reassigned.
                switch (attrNames.indexOf(source.getLocalName())) {
                    case 0:
                        manualLayout = new ManualLayout(source);
                        break;
                    case 1:
                        extList = new ExtensionList4(source);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public Layout() {
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);
        if (manualLayout != null) manualLayout.writeTo("c", writer, "manualLayout");
        if (extList != null) extList.writeTo("c", writer, "extLst");
        writer.writeEndElement();
    }

    public final ManualLayout addManualLayout() {
        // The builder refuses a second manualLayout, so callers must test getManualLayout first.
        if (manualLayout != null) throw new Exception("Only one <manualLayout> element can be added.");
        manualLayout = new ManualLayout();
        return manualLayout;
    }

    public final void setExtList(Extension value) {
        // The argument must be an ExtensionList4 or null; any other Extension type fails the cast
        // with ClassCastException.
        extList = (ExtensionList4) value;
    }

    public final ManualLayout getManualLayout() {
        return manualLayout;
    }

    public final Extension getExtList() {
        return extList;
    }

    private ManualLayout manualLayout;
    private ExtensionList4 extList;
    private static final NameIndex attrNames = new NameIndex("manualLayout", "extLst");
}
