/*
 * Models an encodings container that carries a type attribute and accepts only encoding children;
 * rendering wraps the base traversal between visitEncodings and endEncodings.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class EncodingsElement extends ParentNode
{
    public EncodingsElement()
    {
        // The type attribute starts at the TypeKind default until a value is set.
        ElementFactory.addObjectAttribute(this, "type",
            TypeConverter
                .toObject(
                    ElementType2.TypeKind.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor visitor)
    {
        visitor.visitEncodings(this);
        super.render(visitor);
        visitor.endEncodings(this);
    }

    @Override
    public GroupNode createNode()
    {
        return new EncodingsElement();
    }

    public static String elementName()
    {
        return "encodings";
    }


    @Override
    public String getName3()
    {
        return elementName();
    }

    @Override
    public String[] getChildNames()
    {
        // Encoding is the only child name returned, taken from EncodingElement so the two names
        // stay in step.
        return new String[] { EncodingElement.elementName() };
    }

}
