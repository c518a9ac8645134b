package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The built-in display unit element (c:builtInUnit) under the name the display units element uses;
 * it reads and writes its val as ValueElement does.
 */
public class BuiltInUnit extends ValueElement
{
    public BuiltInUnit(XmlReader reader)
    {
        super(reader);
    }

    public BuiltInUnit()
    {
    }
}
