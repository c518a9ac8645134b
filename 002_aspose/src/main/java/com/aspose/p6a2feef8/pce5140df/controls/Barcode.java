/*
 * Defines the barcode node, which holds only attributes. Construction registers string, integer,
 * float, boolean and enumeration-valued settings with their defaults, and getChildNames returns an
 * empty array, so it names no child elements. Rendering wraps the base traversal in visitBarcode
 * and endBarcode.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

public class Barcode extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public Barcode()
	{
		ElementFactory.addStringAttribute(this, "charEncoding", "");
		ElementFactory.addIntAttribute(this, "dataColumnCount", 0);
		ElementFactory.addIntAttribute(this, "dataLength", 0);
		ElementFactory.addIntAttribute(this, "dataRowCount", 0);
		ElementFactory.addStringAttribute(this, "endChar", "");
		ElementFactory.addStringAttribute(this, "errorCorrectionLevel", "");
		// The two module dimensions are the only non-zero numeric defaults, 5 for moduleHeight and
		// 0.25 for moduleWidth; the integer counts start at 0 and both boolean flags start at
		// false.
		ElementFactory.addFloatAttribute(this, "moduleHeight", 5f);
		ElementFactory.addFloatAttribute(this, "moduleWidth", 0.25f);
		ElementFactory.addBooleanAttribute(this, "printCheckDigit", false);
		ElementFactory.addStringAttribute(this, "rowColumnRatio", "");
		ElementFactory.addStringAttribute(this, "startChar", "");
		ElementFactory.addBooleanAttribute(this, "truncate", false);
		ElementFactory.addStringAttribute(this, "type", "");
		ElementFactory.addStringAttribute(this, "wideNarrowRatio", "");
		// Enumeration defaults are boxed and stored through addObjectAttribute, so code reading
		// them gets an Object to unbox back to the matching ElementType2 type.
		ElementFactory.addObjectAttribute(this, "checksum", com.aspose.slides.ms.lang.Operators.box(ElementType2.Checksum.DEFAULT));
		ElementFactory.addObjectAttribute(this, "dataPrep", com.aspose.slides.ms.lang.Operators.box(ElementType2.DataPrep.DEFAULT));
		ElementFactory.addObjectAttribute(this, "textLocation", com.aspose.slides.ms.lang.Operators.box(ElementType2.TextLocation.DEFAULT));
		ElementFactory.addObjectAttribute(this, "upsMode", com.aspose.slides.ms.lang.Operators.box(ElementType2.UpsMode.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitBarcode(this);
		super.render(visitor);
		visitor.endBarcode(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Barcode();
	}

	public static String getElementName()
	{
		return "barcode";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	@Override
	public String[] getChildNames()
	{
		return new String[0];
	}
}
