package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * The extension list of a PresentationML element (p:extLst): reads and holds its ext children as
 * ExtensionList does, and writes each of them with the p prefix.
 */
public class ExtensionList3 extends ExtensionList
{
    public ExtensionList3(XmlReader reader)
    {
        super(reader);
    }

    public ExtensionList3()
    {
        super();
    }

    @Override
    protected ExtensionBase newInstance()
    {
        return new ExtensionList3();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (ChartItem extension : getExtensions())
            extension.writeElement("p", writer, "ext");
        writer.writeEndElement();
    }
}
