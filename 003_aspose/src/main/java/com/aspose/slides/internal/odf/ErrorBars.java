/*
 * Models the error-bars element of a chart, with nine possible children each held in one field.
 * The reader constructor fills fields from whichever children appear, a repeated child replacing
 * the earlier one, and the no-arg constructor creates only barType and valueType. writeTo emits
 * the children with the c prefix in the fixed order of childNames, skipping null optional fields,
 * and the add methods create each optional child at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ErrorBars extends ElementReader
{
	private ErrorDirection direction;
	private ErrorBarType barType;
	private PercentageValue2 valueType;
	private VaryColors noEndCap;
	private ValueData plus;
	private ValueData minus;
	private CrossesAtElement value;
	private ShapeProperties2 shapeProperties;
	private ExtensionList4 extensions;
		
	/**
	 * The index of each name is the case number in the reader constructor's switch and also the
	 * order writeTo follows.
	 */
	private static final NameIndex childNames = new NameIndex("errDir",
			"errBarType", 
			"errValType", 
			"noEndCap", 
			"plus", 
			"minus", 
			"val", 
			"spPr", 
			"extLst"	
			);
		
	public ErrorBars(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2() 
			{	@Override
				public boolean handle(XmlReader child)
				{
					// Unknown names return false and are left to readChildren.
					switch (childNames.indexOf(reader.getLocalName()))
					{
					case 0: // <errDir>
						direction = new ErrorDirection(reader);
						break;
					case 1: // <errBarType>
						barType = new ErrorBarType(reader);
						break;
					case 2: // <errValType>
						valueType = new PercentageValue2(reader);
						break;
					case 3: // <noEndCap>
						// noEndCap is stored with the VaryColors element type, and plus and minus
						// share the ValueData type.
						noEndCap = new VaryColors(reader);
						break;
					case 4: // <plus>
						plus = new ValueData(reader);
						break;
					case 5: // <minus>
						minus = new ValueData(reader);
						break;
					case 6: // <val>
						value = new CrossesAtElement(reader);
						break;
					case 7: // <spPr>
						shapeProperties = new ShapeProperties2(reader);
						break;
					case 8: // <extLst>
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
					}
					return true;
				}
			});
	}

	public ErrorBars()
	{
		// These two are created up front because writeTo writes both without a null test; the
		// other children stay null until added.
		barType = new ErrorBarType();
		valueType = new PercentageValue2();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (direction != null)
			direction.writeTo("c", writer, "errDir");
		// barType and valueType are written unconditionally, so both must be non-null when writeTo
		// runs.
		barType.writeTo("c", writer, "errBarType");
		valueType.writeTo("c", writer, "errValType");
		if (noEndCap != null)
			noEndCap.writeTo("c", writer, "noEndCap");
		if (plus != null)
			plus.writeTo("c", writer, "plus");
		if (minus != null)
			minus.writeTo("c", writer, "minus");
		if (value != null)
			value.writeTo("c", writer, "val");
		if (shapeProperties != null)
			shapeProperties.writeTo("c", writer, "spPr");
		if (extensions != null)
			extensions.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	/**
	 * Like the other add methods this throws if the child already exists rather than replacing it;
	 * barType and valueType have no add method and are reached through their getters.
	 */
	public final ErrorDirection addDirection()
	{
		if (direction != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <errDir> element can be added.");
		direction = new ErrorDirection();
		return direction;
	}

	public final VaryColors addNoEndCap()
	{
		if (noEndCap != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <noEndCap> element can be added.");
		noEndCap = new VaryColors();
		return noEndCap;
	}

	public final ValueData addPlus()
	{
		if (plus != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <plus> element can be added.");
		plus = new ValueData();
		return plus;
	}

	public final ValueData addMinus()
	{
		if (minus != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <minus> element can be added.");
		minus = new ValueData();
		return minus;
	}
	
	public final CrossesAtElement addValue()
	{
		if (value != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");
		value = new CrossesAtElement();
		return value;
	}

	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	public final void setExtensions(Extension value)
	{
		// The argument must be an ExtensionList4 or the cast throws; null clears the extension
		// list.
		extensions = (ExtensionList4)(ElementReader)(Object)(value);
	}

	public final ErrorDirection getDirection()
	{
		return direction;
	}

	public final ErrorBarType getBarType()
	{
		return barType;
	}

	public final PercentageValue2 getValueType()
	{
		return valueType;
	}

	public final VaryColors getNoEndCap()
	{
		return noEndCap;
	}

	public final ValueData getPlus()
	{
		return plus;
	}

	public final ValueData getMinus()
	{
		return minus;
	}

	public final CrossesAtElement getValue()
	{
		return value;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final Extension getExtensions()
	{
		return extensions;
	}
}
