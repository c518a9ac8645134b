package com.aspose.p7cce53cf.dom;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.p7cce53cf.dom2.Node3;

/**
 * Node of type 12, so getNodeName returns null; it carries a name plus public and system
 * identifiers.
 */
public class Comment extends Node2 implements com.aspose.p7cce53cf.dom2.NamedNode
{

    private String nodeName;
    private String publicId;
    private String systemId;

    /**
     * Creates a new instance of the <code>Comment</code> class.
     *
     * @param name     The base name of the node.
     * @param document The document that owns the node.
     */
    Comment(String name, String publicId, String systemID, DocumentImpl document)
    {
        // The super constructor rejects a null document before its string table is used below.
        super(document);
        this.nodeName = document.getStringTable().add(name);
        this.publicId = publicId;
        this.systemId = systemID;

    }

    @Override
    public String getPublicId()
    {
        return publicId;
    }

    @Override
    public String getSystemId()
    {
        return systemId;
    }

    @Override
    public String getLocalName()
    {
        return nodeName;
    }


    @Override
    public byte getNodeType()
    {
        return 12;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep)
    {
        // Copying is not supported for this node.
        throw new UnsupportedOperation();
    }
}
