/*
 * A text node in the document tree whose text lives in the inherited TextValue data. The name-like
 * accessors getPrefix, getNodeName and getInnerContent all return that text. cloneDeep, splitText
 * and insertText each create new text nodes through the owner document's selectNode, and the last
 * two then swap them in through the parent's replaceNode.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.NodeBuilder;
import com.aspose.slides.ms.convert.CharacterHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.Operators;

public class XmlTextNode extends TextValue implements NodeBuilder
{

    XmlTextNode(String nodeValue, DocumentImpl ownerDocument1)
    {
        super(nodeValue, ownerDocument1);
    }

    @Override
    public NodeBuilder splitText(int offset)
    {
        // Worked example: splitting "hello" at offset 2 gives count 3, so the new node holds "llo"
        // and this node keeps "he".
        final int count = getLength() - offset;
        final String text = substringData(offset, count);
        deleteData(offset, count);
        final NodeBuilder newNode = getOwnerDocument2().selectNode(text);
        // Requires a parent. Unlike insertText, this node is not detached afterwards, so both
        // halves stay in the parent.
        getParentNode2().replaceNode(Operators.tryCast(newNode, Node2.class), this);
        return newNode;
    }

    @Override
    public boolean isWhitespace()
    {
        // Empty data counts as whitespace: the loop never runs and true is returned.
        for (int i = 0; i < getData().length(); i++)
        {
            if (!CharacterHelper.isWhitespace(getData().charAt(i)))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public String getInnerContent()
    {
        return getNodeName();
    }

    @Override
    public NodeBuilder insertText(String nodeValue)
    {
        // The parent is read before this node is detached. Null or empty text
        // leaves it removed and returns null.
        removeAllChildren();
        final Node2 node2 = getParentNode2();

        if (StringHelper.isNullOrEmpty(nodeValue))
        {
            node2.removeNode(this);
            return null;
        }
        final NodeBuilder newNode = node2.getOwnerDocument2().selectNode(nodeValue);
        // The new node goes in after this node (replaceNode inserts after its second argument),
        // then this node is detached, so the new node takes its place.
        node2.replaceNode(Operators.tryCast(newNode, Node2.class), this);
        node2.removeNode(this);
        return newNode;

    }


    @Override
    public String getLocalName()
    {
        return getOwnerDocument2().textName;
    }

    @Override
    public byte getNodeType()
    {
        return 3;
    }


    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep)
    {
        // Copies only the text, so deep and shallow clones are the same.
        return getOwnerDocument2().selectNode(getData());
    }

    @Override
    public String getPrefix()
    {
        return getData();
    }

    @Override
    public String getNodeName()
    {
        return getPrefix();
    }

    @Override
    public void setTextContent(String paramString)
    {
        // Replacing the text replaces the node, so after this call this object is out of the tree
        // and the text lives in the node made by insertText.
        insertText(paramString);

    }

    @Override
    public String getBaseUri()
    {
        // Returns the owner document's textName, the same value as getLocalName.
        return getLocalName();
    }

    @Override
    public String toString()
    {
        return super.toString();
    }
}
