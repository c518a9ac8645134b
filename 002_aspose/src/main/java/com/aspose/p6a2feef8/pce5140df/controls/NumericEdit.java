package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.HuffmanEncoder;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.TextFrame;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Numeric edit control. It is drawable, and it carries a frame only when it sits inside a form
 * field.
 */
public class NumericEdit extends com.aspose.p6a2feef8.nodes2.ParentNode implements HuffmanEncoder
{
	/**
	 * Stays null unless load finds an enclosing form container, so draw must check it before use.
	 */
	private TextFrame widget;
	
	public NumericEdit()
	{
		ElementFactory.addObjectAttribute(this, "hScrollPolicy", TypeConverter.toObject(ElementType2.ScrollPolicy.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitNumericEdit(this);
		super.render(visitor);
		visitor.endVisitNumericEdit(this);
	}
	
	@Override
    public void load(XmlNodeReader reader, XmlNode node)
	{
	    // Inside a form field the edit gets its own frame, hidden for two of the access levels
	    FieldElement field = TextEdit.findFormContainer(getParent());
		if (field != null)
		{
			// The copies of ZERO give the frame its own point and size instead of sharing the
			// constant instances.
			widget = new TextFrame(Point2.EMPTY.copy(), "", Dimension2.EMPTY.copy(), true);
		    widget.setVisible(
		        !field.getAccess().equals(ElementType2.Access.PROTECTED) && !field.getAccess().equals(ElementType2.Access.NON_INTERACTIVE));
		}
		
		// Runs whether or not a container was found; with no container the edit simply has no
		// frame.
		super.load(reader, node);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new NumericEdit();
	}
	
	public static String tagName()
	{
		return "numericEdit";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		return new String[] { Border.elementName(), ReferenceUseElement.getElementName(),
		    ExtrasElement.getElementName(), Margin.getElementName() };
	}
	
	@Override
	public void draw(Link link, Link parentLink, ContentBuilder builder, Point2 location, Dimension2 size)
	{
		// The frame, when present, takes the caller's bounds and is added before the link itself
		if (widget != null)
		{
		    // size and location belong to the caller and are copied into the frame's bounds.
		    // They are left as passed.
		    size.copyTo(widget.getSize());
		    location.copyTo(widget.getLocation());
		    widget.setLink(link);
			
			builder.addChild(widget);
		}
					
    	// The link is always added, with or without a frame.
    	builder.addChild(link);
	}
}
