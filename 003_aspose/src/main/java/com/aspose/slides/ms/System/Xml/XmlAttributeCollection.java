package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The attributes of one element, in document order (the runtime's XmlAttributeCollection). Adding
 * an attribute with the name of one already there replaces it.
 */
public class XmlAttributeCollection implements Iterable<XmlAttribute>
{
	private final XmlElement owner;
	private final ArrayList<XmlAttribute> items = new ArrayList<XmlAttribute>();

	XmlAttributeCollection(XmlElement owner)
	{
		this.owner = owner;
	}

	public int getCount()
	{
		return items.size();
	}

	public XmlAttribute get_Item(int index)
	{
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	public XmlAttribute get_Item(String name)
	{
		return getNamedItem(name);
	}

	public XmlAttribute get_Item(String localName, String ns)
	{
		return getNamedItem(localName, ns);
	}

	/** Same as get_Item(index). */
	public XmlAttribute item(int index)
	{
		return get_Item(index);
	}

	public XmlAttribute getNamedItem(String name)
	{
		for (XmlAttribute a : items)
		{
			if (a.getName().equals(name))
				return a;
		}
		return null;
	}

	public XmlAttribute getNamedItem(String localName, String ns)
	{
		String uri = ns == null ? "" : ns;
		for (XmlAttribute a : items)
		{
			if (a.getLocalName().equals(localName) && a.getNamespaceURI().equals(uri))
				return a;
		}
		return null;
	}

	/** Adds the attribute, or puts it in the place of the one with the same name; returns the one replaced, or the attribute. */
	public XmlNode setNamedItem(XmlNode node)
	{
		XmlAttribute attr = (XmlAttribute) node;
		if (attr.ownerDocument != owner.ownerDocument)
			throw new com.aspose.slides.runtime.system.ArgumentException("The named node is from a different document context.");
		if (attr.ownerElement != null && attr.ownerElement != owner)
			attr.ownerElement.getAttributes().remove(attr);
		XmlAttribute old = getNamedItem(attr.getLocalName(), attr.getNamespaceURI());
		if (old == attr)
			return attr;
		attr.ownerElement = owner;
		if (old != null)
		{
			items.set(items.indexOf(old), attr);
			old.ownerElement = null;
			return old;
		}
		items.add(attr);
		return attr;
	}

	/** Adds the attribute at the end, removing one with the same name first; returns it. */
	public XmlAttribute append(XmlAttribute attr)
	{
		XmlAttribute old = getNamedItem(attr.getLocalName(), attr.getNamespaceURI());
		if (old != null && old != attr)
			remove(old);
		if (attr.ownerElement != null)
			attr.ownerElement.getAttributes().remove(attr);
		attr.ownerElement = owner;
		items.add(attr);
		return attr;
	}

	public XmlAttribute remove(XmlAttribute attr)
	{
		if (items.remove(attr))
		{
			attr.ownerElement = null;
			return attr;
		}
		return null;
	}

	public XmlAttribute removeAt(int index)
	{
		XmlAttribute a = get_Item(index);
		return a == null ? null : remove(a);
	}

	public XmlNode removeNamedItem(String name)
	{
		XmlAttribute a = getNamedItem(name);
		return a == null ? null : remove(a);
	}

	public void removeAll()
	{
		for (XmlAttribute a : items)
			a.ownerElement = null;
		items.clear();
	}

	public Iterator<XmlAttribute> iterator()
	{
		return new ArrayList<XmlAttribute>(items).iterator();
	}
}
