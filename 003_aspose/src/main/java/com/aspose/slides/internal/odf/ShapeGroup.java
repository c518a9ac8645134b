/*
 * Holds a group of shapes: non-visual group properties, group shape properties, an ordered list of
 * named children, and an extension list. While reading, each sp child is parsed as a
 * ConnectorShape2 and stored under the name cxnSp. createChild builds the same kind of entry for
 * new content. The getter pairs getGroupProperties/getNvProps and
 * getGroupTransform/getShapeProperties each return the same field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class ShapeGroup extends GroupShapeBase
{
	private NonVisualGroupShape groupProperties;
	private ShapeProperties groupTransform;
	/**
	 * Keeps children in the order they were added. Each entry pairs an element name with its
	 * object.
	 */
	private List<NamedElement> children = new List<NamedElement>();
	private ExtensionContainer extensionList;
	private static final NameIndex ATTR_NAMES = new NameIndex("sp");

	public ShapeGroup(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 0:
						ConnectorShape2 connector = new ConnectorShape2(reader);
						children.addItem(new NamedElement("cxnSp", connector));
						return true;
					default:
						return false;
				}
			}
		});
	}

	public ShapeGroup()
	{
		groupProperties = new NonVisualGroupShape();
		groupTransform = new ShapeProperties();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
	}

	@Override
	public void setExtensionList(Extension value)
	{
		extensionList = (ExtensionContainer) value;
	}

	@Override
	public NamedElement createChild(String name)
	{
		// Only "sp" is accepted. Any other name throws, with that name in the message.
		switch (ATTR_NAMES.getIndex(name))
		{
			case 0:
				NamedElement element = new NamedElement("cxnSp", new ConnectorShape2());
				children.addItem(element);
				return element;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatStrings("Wrong element: ", name));
		}
	}

	@Override
	public NonVisualPropsBase getGroupProperties()
	{
		return groupProperties;
	}

	@Override
	public ShapeProperties getGroupTransform()
	{
		return groupTransform;
	}

	@Override
	public List<NamedElement> getChildren()
	{
		return children;
	}

	@Override
	public Extension getExtensionList()
	{
		return extensionList;
	}

	/**
	 * The non-visual group properties, under the base's name for them.
	 */
	@Override
	public NonVisualPropsBase getNvProps()
	{
		return groupProperties;
	}

	/**
	 * The group shape properties, under the base's name for them.
	 */
	@Override
	public ShapeProperties getShapeProperties()
	{
		return groupTransform;
	}
}
