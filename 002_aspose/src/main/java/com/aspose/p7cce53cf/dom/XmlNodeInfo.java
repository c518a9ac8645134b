/*
 * Reports a wrapped node's kind and value through NodeValidator. Node type 2 yields "attribute"
 * and type 1 yields "element", while any other type yields null. Only those two types expose their
 * node value. Name validation is not supported and throws.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.NodeValidator;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public class XmlNodeInfo implements NodeValidator
{
    private Node2 node;

    XmlNodeInfo(final Node2 node)
    {
        this.node = node;
    }

    @Override
    public String getNamespaceName()
    {

        if (node.getNodeType() == 2)
        {
            return "attribute";
        }
        else if (node.getNodeType() == 1)
        {
            return "element";
        }
        else
        {
            return null;
        }
    }

    @Override
    public String getLocalNameValue()
    {
        if (node.getNodeType() == 2 || node.getNodeType() == 1)
        {
            return node.getNodeValue();
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean isValidName(final String value, final String nodeName, final byte type)
    {
        // Throws for every input, so callers cannot rely on this method to validate names.
        throw new UnsupportedOperation();
    }
}
