/*
 * An HTML element that exposes its color, face and size attributes as string properties read and
 * written through getAttribute and setAttribute, and that reports itself to a StyleVisitor before
 * and after its children.
 */
package com.aspose.html.elements;

public class FontElement2 extends com.aspose.p7cce53cf.html.HtmlElement
{
	public String getColor()
	{
		return getAttribute("color", "");
	}

	public void setColor(String value)
	{
		setAttribute("color", value);
	}

	public String getFace()
	{
		return getAttribute("face", "");
	}

	public void setFace(String value)
	{
		setAttribute("face", value);
	}

	public String getSize()
	{
		// Passes "3" as the second argument, unlike the empty string used by getColor and getFace.
		return getAttribute("size", "3");
	}

	public void setSize(String value)
	{
		setAttribute("size", value);
	}

	public FontElement2(com.aspose.p7cce53cf.dom.QualifiedName name, com.aspose.p7cce53cf.dom.DocumentImpl owner)
    {
        super(name, owner);
    }

    @Override
    public void accept(com.aspose.p7cce53cf.html.StyleVisitor visitor)
    {
        visitor.visitFontElement(this);
        acceptChildren(visitor);
        visitor.leaveFontElement(this);
    }
}
