package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A diagram layout choose (dgm:choose): an optional name, the if branches in document order and
 * the else branch. The else branch always exists so it can be walked; it is written only when it
 * was read or has children.
 */
public class ChooseElement extends ElementReader
{
	private String name;
	private final List<LayoutNode4> ifBranches = new List<LayoutNode4>();
	private LayoutNode3 elseBranch;
	private boolean hasElse;

	public ChooseElement(final XmlReader reader)
	{
		name = "";
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String value)
			{
				if (!"name".equals(attrName))
					return false;
				name = value;
				return true;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				if ("if".equals(child.getLocalName()))
				{
					ifBranches.addItem(new LayoutNode4(child));
					return true;
				}
				if ("else".equals(child.getLocalName()))
				{
					elseBranch = new LayoutNode3(child);
					hasElse = true;
					return true;
				}
				return false;
			}
		});
		if (elseBranch == null)
			elseBranch = new LayoutNode3();
	}

	public ChooseElement()
	{
		name = "";
		elseBranch = new LayoutNode3();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		if (!"".equals(name))
			writer.writeUriAttribute("name", name);
		for (LayoutNode4 branch : ifBranches)
			branch.writeTo("dgm", writer, "if");
		if (hasElse || elseBranch.getChildren().size() > 0)
			elseBranch.writeTo("dgm", writer, "else");
		writer.writeEndElement();
	}

	public final String getName()
	{
		return name;
	}

	public final List<LayoutNode4> getIfBranches()
	{
		return ifBranches;
	}

	public final LayoutNode3 getElseBranch()
	{
		return elseBranch;
	}
}
