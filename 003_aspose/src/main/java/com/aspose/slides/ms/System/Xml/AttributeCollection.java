package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringExtensions;

/**
*
* Represents a collection of attributes that can be accessed by index or by name.
*
*/

public final class AttributeCollection extends AttributeListBase implements ICollection
{
	/**
	 * Creates a new attribute collection which has the specified XmlElement.
	 * An XmlElement that contains the AttributeCollection.
	 */
	public AttributeCollection(XmlNode container)
	{
		super(container);
	}

	public final XmlAttribute itemAt(int i){
        try {
            return (XmlAttribute) items.getItemAt(i);
        }
        catch (ArgumentOutOfRangeException e) {
            throw new IndexOutOfRangeException(XmlResources.getString("The index being passed in is out of range."));
        }
	}

	public final XmlAttribute getNamedItem(String name)
	{
		int hash = IdInfo.computeHash(name);
		for (int i = 0; i < items.count(); i++)
		{
			XmlAttribute attr = (XmlAttribute) items.getItemAt(i);
			if (hash == attr.hashOf() && StringExtensions.equals(name, attr.getName()))
				return attr;
		}
		return null;
	}

	/**
	 * Retrieves the node with the specified local name and namespace URI.
	 * Two node names are deemed equal if their local name and namespace URIs are the same.
	 */
	public final XmlAttribute getNamedItemNs(String localName, String ns)
	{
		int hash = IdInfo.computeHash(localName);
		for (int i = 0; i < items.count(); i++)
		{
			XmlAttribute attr = (XmlAttribute) items.getItemAt(i);
			if (hash == attr.hashOf() && StringExtensions.equals(localName, attr.getLocalName()) && StringExtensions.equals(ns, attr.getNamespaceURI()))
				return attr;
		}
		return null;
	}

	/**
	 * Index the given node.an XmlAttribute
	 * The zero-based index position of node or -1 if no attribute with the same local name and namespace URI is found.
	 */
	public final int indexOfAttribute(XmlAttribute attr)
	{
		for (int i = 0; i < items.count(); i++)
		{
			XmlAttribute curAttr = (XmlAttribute) items.getItemAt(i);
			if (curAttr.hashOf() == attr.hashOf() && StringExtensions.equals(curAttr.getLocalName(), attr.getLocalName()) && StringExtensions.equals(curAttr.getNamespaceURI(), attr.getNamespaceURI()))
				return i;
		}
		return -1;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public XmlNode setNamedItem(XmlNode node)
	{
		if (node != null && !ValueConverter.isInstanceOf(node, XmlAttribute.class))
			throw new ArgumentException(XmlResources.getString("An 'Attributes' collection can only contain 'Attribute' objects."));
        
		// A null node passes the type check above and fails here on getLocalName.
		int index = findIndex(node.getLocalName(), node.getNamespaceURI());
		if (index == -1)
		{
			return appendAttribute((XmlAttribute) node);
		}
		else
		{
			// The replaced node is taken out with super.getItem so it is returned before the new
			// node takes its slot.
			XmlNode oldNode = super.getItem(index);
			setItem(index, node);
			return oldNode;
		}
	}

	public final XmlAttribute addAttribute(XmlAttribute node)
	{
		XmlAttribute addedNode = null;
		XmlDocument doc = node.getOwnerDocument();
		if (doc != null && doc.isLoading())
		{
			// While the document is loading, the ownership and duplicate checks below are skipped
			// and the node is attached directly.
			super.attach(node, doc);
			addedNode = node;
			registerId(node);
		}
		else
		{
			// A node owned by another document is rejected, but a node with no owner document is
			// accepted.
			if (doc != null && doc != ownerElement.getOwnerDocument())
				throw new ArgumentException(XmlResources.getString("The named node is from a different document context."));
			if (node.getOwnerElement() != null)
				detachFromOwner(node);
			// removeItem is overridden below and, through the base class, places the node in this
			// list; the name reads oddly but this is the add step.
			removeItem(node);
			addedNode = node;
		}
		return addedNode;
	}

	/**
	 * Removes the specified XmlAttribute from the collection.an XmlAttribute
	 * If the removed node has a default value, it is immediately replaced.
	 */
	public final XmlAttribute removeAttributeNode(XmlAttribute oldAttr)
	{
		//check that oldAttr is really a member of this collection.
		int nodeIndex = -1;
		for (int i = 0, count = items.count(); i < count; i++)
		{
			if (items.getItemAt(i) == oldAttr)
			{
				nodeIndex = i;
				break;
			}
		}
		if (nodeIndex == -1)
		{
			return null;
		}
		// The overridden getItem removes the entry, unregisters its ID and puts back any default
		// attribute in the same slot.
		getItem(nodeIndex);
		return oldAttr;
	}

	/**
	 * Removes the node at the specified index.
	 * If the removed node has a default value, it is immediately replaced.an Int32
	 */
	public final XmlAttribute removeItemAt(int i)
	{
		// An out-of-range index returns null instead of throwing, unlike itemAt.
		if (i < 0 || i >= getCount())
			return null;
		// This call both removes and returns the node; see the override of getItem.
		XmlAttribute retNode = (XmlAttribute) getItem(i);
		return retNode;
	}

	/**
	 * Removes all attributes from the XmlElement.
	 * If any of the removed attributes have default values, they are immediately replaced.
	 */
	public final void clearAttributes()
	{
		int i = getCount();
		// Removes from the end so earlier indices stay valid; a slot refilled by a default value
		// is not visited again.
		while (i > 0)
		{
			i--;
			removeItemAt(i);
		}
	}

	/**
	 * Copies all the XmlNode objects from the collection to the specified array.an Array
	 * The zero-based index at which to begin inserting items.an Int32
	 */
	@Override
	public final void copyTo(ArrayBase array, int index)
	{
		// Writes count items starting at index; the array must have room for index plus count.
		for (int i = 0, count = getCount(); i < count; i++, index++)
		{
			array.setElement(items.getItemAt(i), index);
		}
	}

	/**
	 * Gets a value indicating whether access to the collection is synchronized (thread safe).
	 *(Inherited from ICollection.)
	 */
	@Override
	public final boolean isSynchronized()
	{
		return false;
	}

	/**
	 * Gets an object that can be used to synchronize access to the collection.
	 *(Inherited from ICollection.)
	 */
	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return super.getCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XmlNode removeItem(XmlNode node) {
        // Any existing attribute with the same local name and namespace is removed first, so the
        // list never holds two with one name.
        removeAttribute((XmlAttribute) node);
        XmlNode retNode = super.removeItem(node);
        // Registers the new node's ID after it is in the list.
        registerId((XmlAttribute) node);
        return retNode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XmlNode setItem(int i, XmlNode node) {
        XmlNode attr = super.setItem(i, node);
        registerId((XmlAttribute) node);
        return attr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XmlNode getItem(int i) {
        XmlNode attr = super.getItem(i);
        // The ID goes out of the document's index before a default may take the slot, so the old
        // value does not stay registered.
        unregisterId((XmlAttribute) attr);
        //if attribute has a default value associated with it, resolve it here.
        XmlAttribute defAttr = ownerElement.getOwnerDocument().getDefaultAttribute((XmlElement) ownerElement, attr.getPrefix(), attr.getLocalName(), attr.getNamespaceURI());
        if (defAttr != null)
        {
            // Going through the overridden setItem also registers the default attribute's ID.
            setItem(i, defAttr);
        }

        return attr;
    }

	// detach the node from its current parent
	public final void detachFromOwner(XmlAttribute node)
	{
		node.getOwnerElement().getAttributes().removeAttributeNode(node);
	}

	public final void registerId(XmlAttribute attr)
	{
		XmlElement ownerElem = ValueConverter.castTo(ownerElement, XmlElement.class);
		if (ownerElem != null)
		{
			// Elements without an owner document keep no ID index, so there is nothing to
			// register.
			if (ownerElement.getOwnerDocument() == null)
			{
				return;
			}
			IdInfo idInfo = ownerElement.getOwnerDocument().getIDInfoByElement(ownerElem.getXmlName());
			// Only an attribute whose name and namespace match the element's declared ID attribute
			// is indexed, keyed by its value.
			if (idInfo != null && StringExtensions.equals(idInfo.getName(), attr.getQName().getName()) && StringExtensions.equals(idInfo.getNamespace(), attr.getQName().getNamespace()))
				ownerElement.getOwnerDocument().addElementWithId(attr.getValue(), ownerElem);
		}
	}

	public final void unregisterId(XmlAttribute attr)
	{
		XmlElement ownerElem = ValueConverter.castTo(ownerElement, XmlElement.class);
		if (ownerElem != null)
		{
			if (ownerElement.getOwnerDocument() == null)
			{
				return;
			}
			IdInfo idInfo = ownerElement.getOwnerDocument().getIDInfoByElement(ownerElem.getXmlName());
			// Mirrors registerId, so the same rule decides which attribute values leave the index.
			if (idInfo != null && StringExtensions.equals(idInfo.getName(), attr.getQName().getName()) && StringExtensions.equals(idInfo.getNamespace(), attr.getQName().getNamespace()))
				ownerElement.getOwnerDocument().removeElementWithId(attr.getValue(), ownerElem);
		}
	}

	/**
	 * Removes the given XmlAttribute.an XmlAttribute
	 * The index of the node before it was removed.
	 */
	public final int removeAttribute(XmlAttribute node)
	{
		int i = findIndex(node.getLocalName(), node.getNamespaceURI());
		if (i != -1)
		{
			XmlAttribute attr = (XmlAttribute) items.getItemAt(i);
			// super.getItem is used so the removed slot is not refilled with a default attribute.
			super.getItem(i);
			unregisterId(attr);
		}
		return i;
	}

	/**
	 * Returns a Boolean value indicating whether an ID is defined for the XmlElement.
	 * The prefix.a String representing the name of the attribute for which to return the ID.
	 * The namespace.a String representing the namespaceURI for the prefix.
	 * A Boolean value  true  if the ID exists for the XmlElement; otherwise false.
	 */
	public final boolean isIdDefined(String prefix, String ns)
	{
		XmlElement elem = ValueConverter.castTo(ownerElement, XmlElement.class);
		// Assumes the owner is an XmlElement with a document; otherwise elem or the document is
		// null here.
		IdInfo idInfo = ownerElement.getOwnerDocument().getIDInfoByElement(elem.getXmlName());
		if (idInfo != null && StringExtensions.equals(idInfo.getName(), prefix) && StringExtensions.equals(idInfo.getNamespace(), ns))
			return true;
		else
			return false;
	}

	/**
	 * Re-registers the owner element in the document under a new ID value.
	 * The ID value the element was registered under.
	 * The ID value to register the element under.
	 */
	public final void renameId(String oldId, String newId)
	{
		XmlElement elem = ValueConverter.castTo(ownerElement, XmlElement.class);
		XmlDocument doc = ownerElement.getOwnerDocument();
		// The old key is removed before the new one is added, so a rename never leaves the element
		// under both IDs.
		doc.removeElementWithId(oldId, elem);
		doc.addElementWithId(newId, elem);
	}

	// Adds the attribute to the underlying list and registers its ID.
	public final XmlAttribute appendAttribute(XmlAttribute attr)
	{
		// Returns what the base call returns, which may be null for a new attribute.
		XmlAttribute oldAttr = (XmlAttribute) super.removeItem(attr);
		registerId(attr);
		return oldAttr;
	}
}
