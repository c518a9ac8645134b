/*
 * Models an encoding element that can be rendered and created through createNode but not loaded
 * from XML.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class EncodingElement extends GroupNode
{
    @Override
    public void render(TemplateVisitor visitor)
    {
        // Only visitEncoding is called, with no base traversal and no closing callback, unlike the
        // container elements beside it.
        visitor.visitEncoding(this);
    }

    @Override
    public void load(XmlNodeReader element, XmlNode engine)
    {
        // Any attempt to load this element from XML fails with UnsupportedOperation.
        throw new UnsupportedOperation();
    }

    @Override
    public GroupNode createNode()
    {
        return new EncodingElement();
    }

    public static String elementName()
    {
        return "encoding";
    }


    @Override
    public String getName3()
    {
        return elementName();
    }
}
