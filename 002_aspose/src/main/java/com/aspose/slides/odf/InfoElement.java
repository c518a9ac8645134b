package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text of one attribute, such as a salt or a checksum, taken from the reader while it is on
 * that attribute and written back unchanged through getValue.
 */
public class InfoElement
{
    private final String value;

    public InfoElement(XmlReader reader)
    {
        this.value = reader.getValue();
    }

    public String getValue()
    {
        return value;
    }
}
