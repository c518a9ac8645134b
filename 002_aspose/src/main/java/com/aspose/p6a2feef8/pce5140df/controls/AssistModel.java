/*
 * Defines the template node for a dateTimeEdit widget. The constructor registers each attribute
 * with its default. render wraps the children's rendering in the visitor's start and end
 * callbacks. createNode and getChildNames give the tree a fresh node and the names returned as
 * child names.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "dateTimeEdit" widget: the user interface of a date or time field.
 */
public class AssistModel extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public AssistModel()
	{
		// Both enum defaults are boxed before being stored as object attributes, and each is the
		// first value of its list.
		ElementFactory.addObjectAttribute(this, "hScrollPolicy", com.aspose.slides.ms.lang.TypeConverter.box(ElementType2.ScrollPolicy.DEFAULT));
		ElementFactory.addObjectAttribute(this, "picker", com.aspose.slides.ms.lang.TypeConverter.box(ElementType2.Picker.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// Children render between visitDateTimeEdit and endDateTimeEdit.
		visitor.visitDateTimeEdit(this);
		super.render(visitor);
		visitor.endDateTimeEdit(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		// A new node carries only the constructor defaults, not this node's values.
		return new AssistModel();
	}

	public static String getElementName()
	{
		return "dateTimeEdit";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	@Override
	public String[] getChildNames()
	{
		return new String[]
		{
		Border.elementName(),
		ReferenceUseElement.getElementName(),
		ExtrasElement.getElementName(),
		Margin.getElementName()
		};
	}
}
