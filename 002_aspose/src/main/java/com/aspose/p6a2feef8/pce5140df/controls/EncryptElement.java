/*
 * Models an encrypt container without attributes whose only allowed child is a certificate
 * element; rendering wraps the base traversal in visitEncrypt and endEncrypt.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class EncryptElement extends ParentNode
{
    @Override
    public void render(TemplateVisitor visitor)
    {
        visitor.visitEncrypt(this);
        super.render(visitor);
        visitor.endEncrypt(this);
    }

    @Override
    public GroupNode createNode()
    {
        return new EncryptElement();
    }

    public static String elementName()
    {
        return "encrypt";
    }

    @Override
    public String getName3()
    {
        return elementName();
    }

    @Override
    public String[] getChildNames()
    {
        // The single child name comes from Certificate's own accessor rather than a literal.
        return new String[] { Certificate.elementName() };
    }
}
