/*
 * Holds the Algorithm attribute of one element, read from an XmlReader or set through
 * setAlgorithm, and writes it back with writeTo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureMethod2 extends ElementReader
{
    private String algorithm;

    private static final NameIndex algorithmNames = new NameIndex(
        "Algorithm"
        );

    public SignatureMethod2(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch(algorithmNames.indexOf(name))
                {
                    case 0: // Algorithm
                        algorithm = value;
                        return true;
                }

                return false;
            }
        });

        // Any child content is discarded, so only the Algorithm attribute survives a
        // read-and-write round trip.
        skipChildren(reader);
    }

    public SignatureMethod2()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Algorithm is written without a null check, unlike the optional Id attributes of the
        // sibling classes, so a built instance needs setAlgorithm first.
        writer.writeUriAttribute("Algorithm", algorithm);
        writer.writeEndElement();
    }

    public final void setAlgorithm(String value)
    {
        algorithm = value;
    }

}
