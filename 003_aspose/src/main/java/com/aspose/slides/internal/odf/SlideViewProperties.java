/*
 * Wraps the common slide view properties and an optional extension list. They are read from the
 * cSldViewPr and extLst children, and writeTo writes cSldViewPr first, then extLst if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideViewProperties extends ElementReader
{
    public SlideViewProperties(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Index 0 is cSldViewPr and 1 is extLst. A repeated child replaces the one read
                // before it.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case   0:
                        viewProps = new PresentationViewProperties(reader);
                        return true;
                    case   1:
                        extList = new ExtensionList(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Only viewProps is created, so writeTo has a cSldViewPr to write. extList stays null and is
     * omitted.
     */
    public SlideViewProperties()
    {
        viewProps = new PresentationViewProperties();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        viewProps.writeTo("p", writer, "cSldViewPr");
        if (extList != null)
        {
            extList.writeTo("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final PresentationViewProperties getViewProps() { return viewProps; }

    private PresentationViewProperties viewProps;
    private ExtensionList extList;

    private static final NameIndex elementNames = new NameIndex("cSldViewPr", "extLst");
}
