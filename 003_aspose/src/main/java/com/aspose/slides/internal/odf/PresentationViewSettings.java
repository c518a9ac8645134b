/*
 * Collects three child elements: a view scale block, an optional slide list and an optional
 * extension list, each parsed by its own class from the reader. writeTo writes them back in the
 * fixed order cViewPr, sldLst, extLst. No attributes are read; the name index maps each child name
 * to a switch case.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class PresentationViewSettings extends ElementReader
{
    private ViewScaleProperties viewProperties;
    private SlideList slideList;
    private ExtensionList extensions;
    private static final NameIndex names;
    
    public PresentationViewSettings(final XmlReader reader) {
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader child) {
                // Indices follow the NameIndex order: 0 is cViewPr, 1 is sldLst and 2 is extLst;
                // any other element name returns false. A repeated child overwrites the earlier
                // object.
                switch (PresentationViewSettings.names.indexOf(reader.getName())) {
                    case 0: {
                        PresentationViewSettings.this.viewProperties = new ViewScaleProperties(reader);
                        return false;
                    }
                    case 1: {
                        PresentationViewSettings.this.slideList = new SlideList(reader);
                        break;
                    }
                    case 2: {
                        PresentationViewSettings.this.extensions = new ExtensionList(reader);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                return true;
            }
        });
    }
    
    /**
     * writeTo emits cViewPr without a null check, so this constructor supplies a default
     * ViewScaleProperties.
     */
    public PresentationViewSettings() {
        this.viewProperties = new ViewScaleProperties();
    }
    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);
        // The output order is fixed, whatever order the children had in the input.
        this.viewProperties.writeTo("p", writer, "cViewPr");
        if (this.slideList != null) {
            this.slideList.writeTo("p", writer, "sldLst");
        }
        if (this.extensions != null) {
            this.extensions.writeTo("p", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public final void setSldLst(final SlideList value) {
        this.slideList = value;
    }
    
    public final SlideList getSldLst() {
        return this.slideList;
    }
    
    static {
        names = new NameIndex("cViewPr", "sldLst", "extLst");
    }
}
