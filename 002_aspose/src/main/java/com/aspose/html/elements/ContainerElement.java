/*
 * An HTML element that looks up an HtmlFormElement ancestor and, when a StyleVisitor walks the
 * tree, wraps the traversal of its children in visit and leave callbacks.
 */
package com.aspose.html.elements;

public class ContainerElement extends com.aspose.p7cce53cf.html.HtmlElement
{
	public com.aspose.html.elements.HtmlFormElement getContentElement()
	{
		return findAncestor(HtmlFormElement.class);
	}

	public ContainerElement(com.aspose.p7cce53cf.dom.QualifiedName name, com.aspose.p7cce53cf.dom.DocumentImpl owner)
    {
        super(name, owner);
    }

    @Override
    public void accept(com.aspose.p7cce53cf.html.StyleVisitor visitor)
    {
        visitor.visitContainerElement(this);
        acceptChildren(visitor);
        visitor.leaveContainerElement(this);
    }
}
