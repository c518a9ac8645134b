package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "defaultUi" widget: the user interface the application picks for a field.
 */
public class ExDataModel extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public ExDataModel()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// Children render between visitDefaultUi and endDefaultUi.
		visitor.visitDefaultUi(this);
		super.render(visitor);
		visitor.endDefaultUi(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new ExDataModel();
	}

	public static String getElementName()
	{
		return "defaultUi";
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
		ExtrasElement.getElementName()
		};
	}
}
