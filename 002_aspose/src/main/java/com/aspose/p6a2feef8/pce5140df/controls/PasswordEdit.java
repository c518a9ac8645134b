/*
 * Models the passwordEdit element, a ParentNode with an hScrollPolicy enum default and
 * passwordChar, use and usehref strings that are empty by default. render places the base render
 * between visitPasswordEdit and endVisitPasswordEdit.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class PasswordEdit extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public PasswordEdit()
	{
		ElementFactory.addObjectAttribute(this, "hScrollPolicy", TypeConverter.toObject(ElementType2.ScrollPolicy.DEFAULT));
		ElementFactory.addStringAttribute(this, "passwordChar", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitPasswordEdit(this);
		super.render(visitor);
		visitor.endVisitPasswordEdit(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new PasswordEdit();
	}
	
	public static String tagName()
	{
		return "passwordEdit";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	/**
	 * Callers get a new array on each call, holding the border, extras and margin names in that
	 * order.
	 */
	@Override
    public String[] getChildNames()
	{
		return new String[]
		{
			Border.elementName(),
			ExtrasElement.getElementName(),
			Margin.getElementName()
		};
	}
}
