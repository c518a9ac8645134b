/*
 * Exposes one element's namespace nodes as an AttributeList, storing them through a ParentBinder
 * bound to that element. Nodes added through addNamespace, setNamedItem or setNamedItemNode go
 * through validateNamespace first, which registers nodes whose namespace URI is "xmlns" with the
 * document's node factory. Lookups and removals use the binder's name-based helpers and cast the
 * results to ElementNode with Operators.tryCast.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.AttributeList;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.Operators;

public class XmlNamespaceCollection extends ParentBinder<AttributeNode> implements AttributeList
{

    XmlNamespaceCollection(XmlElement element)
    {
        super(element, 5);
    }

    @Override
    public boolean hasNamedItem(String name)
    {
        // This is only a presence test: the found item is not cast, so any item with that name
        // counts.
        return findByName(name) != null;
    }

    @Override
    public AttributeNode getNamedItem(String name)
    {
        return Operators.tryCast(findByName(name), ElementNode.class);
    }


    public ElementNode addNamespace(ElementNode namespaceNode)
    {
        validateNamespace(namespaceNode);
        // The namespace is registered with the factory before the node is added.
        return Operators.tryCast(addItem(namespaceNode), ElementNode.class);
    }


    @Override
    public AttributeNode setNamedItem(AttributeNode k)
    {
        // setNamedItem adds through addItem via addNamespace, while setNamedItemNode stores
        // through setItem; both validate first.
        return addNamespace(Operators.tryCast(k, ElementNode.class));
    }

    @Override
    public AttributeNode removeNamedItem(String prefix)
    {
        return Operators.tryCast(removeByName(prefix), ElementNode.class);
    }

    @Override
    public AttributeNode setNamedItemNode(AttributeNode k)
    {
        validateNamespace(Operators.tryCast(k, ElementNode.class));
        return setItem(Operators.tryCast(k, ElementNode.class));
    }

    public AttributeNode replaceItem(AttributeNode k)
    {
        return setNamedItemNode(Operators.tryCast(k, ElementNode.class));
    }

    @Override
    public AttributeNode getNamedItemNs(String name, String namespace)
    {
        return Operators.tryCast(findByNameNs(name, namespace), ElementNode.class);
    }

    @Override
    public AttributeNode removeNamedItemNs(String name, String namespace)
    {
        return Operators.tryCast(removeByNameNs(name, namespace), ElementNode.class);
    }


    @Override
    public AttributeNode removeNamedItemNode(AttributeNode k)
    {
        // Matches by reference rather than by name, so an equal but distinct node is not removed.
        // Only the first match is removed, and null is returned when there is none.
        for (int i = 0; i < size(); i++)
        {
            if (getItem(i) == k)
            {
                removeItemAt(i);
                return k;
            }
        }

        return null;
    }


    // Namespace declarations are registered with the owner document's node factory.
    private void validateNamespace(ElementNode elementNode)
    {
        // Nodes whose namespace URI is not "xmlns" are stored without any factory registration.
        if (StringHelper.isEqual(elementNode.getNamespaceUri(), "xmlns"))
            elementNode.getOwnerDocument2().getNodeFactory().addNamespace(elementNode.getBaseUri(), elementNode.getValue());
    }
}
