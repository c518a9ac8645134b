package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Shape of a diagram drawing (dsp:sp): the modelId attribute naming the data model point it draws,
 * required non-visual and shape property children, then optional style, text body, text transform
 * (txXfrm) and extension list. The modelId is kept under the name accessors and txXfrm under the
 * spacing accessors of the base.
 */
public class Shape2 extends OverridablePropertyBase
{
	private String modelId;
	private NonVisualShapeProps nvSpPr;
	private ShapeProperties2 spPr;
	private ShapeStyle style;
	private TextBody txBody;
	private Transform2D2 txXfrm;
	private ExtensionContainer extLst;

	/**
	 * Index 0 is the attribute, 1 to 6 are the children in schema order.
	 */
	private static final NameIndex names = new NameIndex("modelId", "nvSpPr", "spPr", "style", "txBody",
			"txXfrm", "extLst");

	public Shape2(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				if (names.indexOf(name) != 0)
					return false;
				modelId = value;
				return true;
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (names.indexOf(reader.getLocalName()))
				{
					case 1: nvSpPr = new NonVisualShapeProps(reader); break;
					case 2: spPr = new ShapeProperties2(reader); break;
					case 3: style = new ShapeStyle(reader); break;
					case 4: txBody = new TextBody(reader); break;
					case 5: txXfrm = new Transform2D2(reader); break;
					case 6: extLst = new ExtensionContainer(reader); break;
					default: return false;
				}
				return true;
			}
		});
	}

	/**
	 * Creates both required children, so the shape can be written without reading; modelId starts
	 * empty.
	 */
	public Shape2()
	{
		modelId = "";
		nvSpPr = new NonVisualShapeProps();
		spPr = new ShapeProperties2();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// modelId is required by the schema, so it is written even when empty.
		writer.writeUriAttribute("modelId", modelId == null ? "" : modelId);
		nvSpPr.writeTo("dsp", writer, "nvSpPr");
		spPr.writeTo("dsp", writer, "spPr");
		if (style != null)
			style.writeTo("dsp", writer, "style");
		if (txBody != null)
			txBody.writeTo("dsp", writer, "txBody");
		if (txXfrm != null)
			txXfrm.writeTo("dsp", writer, "txXfrm");
		if (extLst != null)
			extLst.writeTo("dsp", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * The modelId attribute.
	 */
	@Override
	public String getName()
	{
		return modelId;
	}

	@Override
	public void setName(String value)
	{
		modelId = value;
	}

	/**
	 * The text transform, txXfrm, or null.
	 */
	@Override
	public Transform2D2 getSpacing()
	{
		return txXfrm;
	}

	@Override
	public void setSpacing(Transform2D2 value)
	{
		txXfrm = value;
	}

	@Override
	public Extension getExtension()
	{
		return extLst;
	}

	@Override
	public void setExtension(Extension value)
	{
		// The cast fails for any Extension that is not an ExtensionContainer.
		extLst = (ExtensionContainer) value;
	}

	@Override
	public NonVisualPropsBase2 getOverrideFill()
	{
		return nvSpPr;
	}

	@Override
	public ShapeProperties2 getOverrideLine()
	{
		return spPr;
	}

	/**
	 * Despite the getter name, this creates the style, as in the other shape kinds; it throws if a
	 * style already exists.
	 */
	@Override
	public ShapeStyle getOverrideGeometry()
	{
		if (style != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		style = new ShapeStyle();
		return style;
	}

	@Override
	public ShapeStyle getOverrideEffects()
	{
		return style;
	}

	/**
	 * Despite the getter name, this creates the text body; it throws if one already exists.
	 */
	@Override
	public TextBody getOverrideStyle()
	{
		if (txBody != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
		txBody = new TextBody();
		return txBody;
	}

	@Override
	public TextBody getOverrideTextBody()
	{
		return txBody;
	}
}
