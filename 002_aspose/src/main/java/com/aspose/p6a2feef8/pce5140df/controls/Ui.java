/*
 * Defines the ui node, a parent node named "ui" whose accepted children are extras and picture
 * elements, while its load also hands a list of widget element names to a FallbackValue. Rendering
 * wraps the base traversal in visitUi and endUi, and drawContent adds nothing to the builder.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class Ui extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	/**
	 * Built per instance from each widget class's name accessor; load passes this array, not
	 * getChildNames, to FallbackValue.
	 */
	private final String[] widgetNames = new String[]
	{
	Barcode.getElementName(),
	Button.elementName(),
	CheckButton.getTagName(),
	ChoiceList.getTagName(),
	AssistModel.getElementName(),
	ExDataModel.getElementName(),
	ImageEdit.getElementName(),
	NumericEdit.tagName(),
	PasswordEdit.tagName(),
	SignatureElement.signatureTagName(),
	TextEdit.tagName()
	};

	public Ui()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitUi(this);
		super.render(visitor);
		visitor.endUi(this);
	}

	@Override
	public void load(com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, XmlNode formula)
	{
		// The FallbackValue step runs before the base load, not after it.
		new com.aspose.p6a2feef8.nodes2.FallbackValue(widgetNames, this).apply(reader, formula, this);
		super.load(reader, formula);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Ui();
	}

	public static String getElementName()
	{
		return "ui";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	public void drawContent(com.aspose.p6a2feef8.nodes2.ContentBuilder builder, Point2 offset, Dimension2 size)
	{
	}

	@Override
	public String[] getChildNames()
	{
		return new String[]
		{
		ExtrasElement.getElementName(),
		Picture.tagName()
		};
	}
}
