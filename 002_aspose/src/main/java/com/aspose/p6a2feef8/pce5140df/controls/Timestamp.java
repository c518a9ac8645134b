/*
 * Defines the timeStamp node, which on load may create a text frame used when it is drawn. load
 * looks up the enclosing form container from the parent and, only when one is found, builds an
 * empty frame whose visibility depends on that field's access; the base load runs in either case.
 * draw then sizes and places the frame at the given offset, links it, and adds it to the builder
 * before the link itself; without a frame only the link is added.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class Timestamp extends com.aspose.p6a2feef8.nodes2.GroupNode implements com.aspose.p6a2feef8.nodes2.HuffmanEncoder
{

	private com.aspose.slides.drawing.elements.TextFrame stampValue;

	public Timestamp()
	{
		ElementFactory.addStringAttribute(this, "server", "");
		ElementFactory.addObjectAttribute(this, "type", com.aspose.slides.ms.lang.Operators.box(ElementType2.TypeKind.DEFAULT));
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitTimestamp(this);
	}

	@Override
	public void load(com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, XmlNode formula)
	{
		// When no container is found, stampValue stays null, and draw checks for this before using
		// it.
		FieldElement field = TextEdit.findFormContainer(getParent());
		if (field != null)
		{
			stampValue = new com.aspose.slides.drawing.elements.TextFrame(Point2.EMPTY.copy(), "", Dimension2.EMPTY.copy(), true);
			// The stamp is hidden when the enclosing field's access is one of these two values
			stampValue.setVisible(!field.getAccess().equals(ElementType2.Access.PROTECTED) && !field.getAccess().equals(ElementType2.Access.READ_ONLY));
		}
		super.load(reader, formula);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Timestamp();
	}

	public static String getElementName()
	{
		return "timeStamp";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	@Override
	public void draw(com.aspose.slides.drawing.elements.Link aLink, com.aspose.slides.drawing.elements.Link boxLink, com.aspose.p6a2feef8.nodes2.ContentBuilder builder, Point2 offset, Dimension2 size)
	{
		if (stampValue != null)
		{
			// The caller's size and offset are copied into the frame's bounds.
			size.copyTo(stampValue.getSize());
			offset.copyTo(stampValue.getLocation());
			stampValue.setLink(aLink);
			builder.addChild(stampValue);
		}
		builder.addChild(aLink);
	}
}
