package com.aspose.p7cce53cf.dom;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.p7cce53cf.dom2.NamedWritableNode;
import com.aspose.p7cce53cf.dom2.Node3;

/**
 * Node of type 7, so getNodeName returns getPrefix, which Node2 leaves null.
 */
public class NamedNode extends Node2 implements NamedWritableNode
{
    private String value;
    private String name;

    /**
     * Initializes a new instance of the <code>NamedNode</code> class.
     *
     * @param name     The name of the node.
     * @param value    The value of the node.
     * @param document The document that owns this node.
     */
    protected NamedNode(String name, String value, DocumentImpl document)
    {
        super(document);
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getValue()
    {
        return value;
    }

    @Override
    public void setValue(String value)
    {
        this.value = value;
    }


    @Override
    public String getLocalName()
    {
        // A null name reads as the empty string; getBaseUri returns the same.
        return (name != null) ? name : StringHelper.EMPTY;
    }

    @Override
    public String getBaseUri()
    {
        return getLocalName();
    }

    @Override
    public byte getNodeType()
    {
        return 7;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep)
    {
        // Ignores deep and builds the copy through the document from name and value.
        return getOwnerDocument2().getAttributeValue(name, this.value);
    }


}
