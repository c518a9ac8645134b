/*
 * Wraps a QualifiedName and reports its parts through the node interface. The value is stored
 * locally, the name parts come from the qualified name, and cloning builds a fresh element from
 * those same parts through the owner document.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.p7cce53cf.dom2.NodeValidator;

public class ElementNode extends Node2 implements AttributeNode
{
    private QualifiedName owner;
    private String value;
    /**
     * Set through setModified; setValue always clears it.
     */
    private boolean modified;
    private boolean readOnly;

    ElementNode(QualifiedName owner, DocumentImpl document)
    {
        super(document);
        this.owner = owner;
    }


    @Override
    public String getName()
    {
        return owner.getQualifiedName();
    }

    @Override
    public boolean isModified()
    {
        return modified;
    }

    void setModified(boolean modified)
    {
        this.modified = modified;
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
        // Any write through setValue, including one made through setPrefix, leaves the node
        // reported as unmodified.
        modified = false;
    }


    @Override
    public NodeEditor getDocument()
    {
        // Returns the parent node cast to XmlElement through TypeConverter.as, not the owner
        // document.
        return TypeConverter.as(getParentNode2(), XmlElement.class);
    }


    @Override
    public NodeValidator createView()
    {
        return new XmlNodeInfo(this);
    }

    @Override
    public boolean isReadOnly()
    {
        return readOnly;
    }

    void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    @Override
    public String getLocalName()
    {
        return getName();
    }

    @Override
    public String getPrefix()
    {
        // Prefix and value share one field, so setPrefix("x") makes getValue() return "x" too.
        return getValue();
    }

    @Override
    public void setPrefix(String value)
    {
        setValue(value);
    }

    @Override
    public String getBaseUri()
    {
        return owner.getLocalName();
    }

    @Override
    public String getNodeValue()
    {
        return owner.getShortName();
    }

    @Override
    public String getNamespaceUri()
    {
        return owner.getNamespaceUri();
    }

    @Override
    public void setNodeValue(String value)
    {
        // The new URI is first interned in the owning document's string table and then stored on
        // the shared QualifiedName, so every holder of that QualifiedName sees the change.
        owner.setNamespaceUri(owner.getOwner().getStringTable().add(value));
    }

    @Override
    public byte getNodeType()
    {
        return 2;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep)
    {
        // The copy is built from the namespace URI, local name and short name only; the locally
        // stored value and flags are not carried over.
        return getOwnerDocument2().createElementImpl(getNamespaceUri(), getBaseUri(), getNodeValue());
    }

}
