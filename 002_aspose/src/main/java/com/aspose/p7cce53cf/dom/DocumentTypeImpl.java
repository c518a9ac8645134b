/*
 * Document type node whose name, public id, system id and internal subset are fixed when it is
 * constructed with its owning document as parent. Its entity and notation lists are created on
 * first request, each a ParentBinder tied to this node, and the same list is returned afterwards.
 * Cloning asks the owner document to build a new doctype from the same four strings, and toString
 * renders them as a DOCTYPE declaration.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.DocumentNode;
import com.aspose.p7cce53cf.dom2.NodeList2;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.TextBuilder;

public class DocumentTypeImpl extends Node2 implements DocumentNode {
    private String name;
    private String publicId;
    private String systemId;
    private String internalSubset;

    private ParentBinder<Node2> entities;
    private ParentBinder<Node2> notations;

    /**
     * Protected, so doctypes are made through the owner document's createElementNs.
     */
    protected DocumentTypeImpl(String name, String publicId, String systemId, String internalSubset, DocumentImpl owner) {
        setParentNode(owner);
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
        this.internalSubset = internalSubset;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public NodeList2 getEntities() {
        // Created on first request and then reused, so callers always get the same list object.
        if (entities == null) {
            entities = new ParentBinder<Node2>(this);
        }
        return entities;
    }

    @Override
    public NodeList2 getNotations() {
        if (notations == null) {
            notations = new ParentBinder<Node2>(this);
        }
        return notations;
    }

    @Override
    public String getPublicId() {
        return publicId;
    }

    @Override
    public String getSystemId() {
        return systemId;
    }

    @Override
    public String getInternalSubset() {
        return internalSubset;
    }

    @Override
    public String getLocalName() {
        return getName();
    }

    @Override
    public byte getNodeType() {
        // node type 10: document type
        return 10;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep) {
        return getOwnerDocument2().createElementNs(name, publicId, systemId, internalSubset);
    }

    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder();
        // Example: name "html", a null public id and system id "a.dtd" yield <!DOCTYPE html SYSTEM
        // "a.dtd">. The internal subset is never rendered.
        builder.appendFormat("<!DOCTYPE {0}", this.name);
        if (!StringHelper.isNullOrEmpty(publicId)) {
            builder.appendFormat(" PUBLIC \"{0}\"", this.publicId);
        }
        // With both ids present the output carries PUBLIC "…" followed by SYSTEM "…", and an empty
        // id is dropped just like a null one.
        if (!StringHelper.isNullOrEmpty(systemId)) {
            builder.appendFormat(" SYSTEM \"{0}\"", this.systemId);
        }
        builder.append(">");
        return builder.toString();
    }
}
