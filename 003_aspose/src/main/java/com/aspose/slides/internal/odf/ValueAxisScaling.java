/*
 * Models axis scaling settings with optional log base, orientation, max, min and extension list
 * children. Parsing stores each recognized child by local name, keeping the last when a name
 * repeats. The add methods create a child only when none is set and throw otherwise. writeTo emits
 * whichever children are present in the fixed order logBase, orientation, max, min, extLst, and
 * writes an empty element when none are.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueAxisScaling extends ElementReader
{
	private DoubleValue2 logBase;
	private MinMaxElement orientation;
	private CrossesAtElement max;
	private CrossesAtElement min;
	private ExtensionList4 extList;

	private static final NameIndex CHILD_NAMES = new NameIndex("logBase", "orientation", "max", "min", "extLst");

	public ValueAxisScaling(XmlReader reader)
	{
		final XmlReader reader2 = reader;
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				XmlReader reader = reader2;

				// Case numbers are positions in CHILD_NAMES. max and min share the
				// CrossesAtElement type, so only the element name decides which field a child
				// fills. Unknown names return false.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						logBase = new DoubleValue2(reader);
						break;
					case 1:
						orientation = new MinMaxElement(reader);
						break;
					case 2:
						max = new CrossesAtElement(reader);
						break;
					case 3:
						min = new CrossesAtElement(reader);
						break;
					case 4:
						extList = new ExtensionList4(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});

	}

	/**
	 * Leaves every child null, which writeTo handles by skipping each one.
	 */
	public ValueAxisScaling()
	{
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		if (logBase != null)
			logBase.writeTo("c", writer, "logBase");
		if (orientation != null)
			orientation.writeTo("c", writer, "orientation");
		if (max != null)
			max.writeTo("c", writer, "max");
		if (min != null)
			min.writeTo("c", writer, "min");
		if (extList != null)
			extList.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	public final DoubleValue2 addLogBase()
	{
		if (logBase != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <logBase> element can be added.");
		}
		logBase = new DoubleValue2();
		return logBase;
	}

	public final MinMaxElement addOrientation()
	{
		if (orientation != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <orientation> element can be added.");
		}
		orientation = new MinMaxElement();
		return orientation;
	}

	public final CrossesAtElement addMax()
	{
		if (max != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <max> element can be added.");
		}
		max = new CrossesAtElement();
		return max;
	}

	public final CrossesAtElement addMin()
	{
		if (min != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <min> element can be added.");
		}
		min = new CrossesAtElement();
		return min;
	}

	/**
	 * Accepts ExtensionList4 or null; null removes extLst from output, and another Extension type
	 * throws ClassCastException.
	 */
	public final void setExtList(Extension value)
	{
		extList = (ExtensionList4) value;
	}

	public final DoubleValue2 getLogBase()
	{
		return logBase;
	}

	public final MinMaxElement getOrientation()
	{
		return orientation;
	}

	public final CrossesAtElement getMax()
	{
		return max;
	}

	public final CrossesAtElement getMin()
	{
		return min;
	}

	public final Extension getExtLst()
	{
		return extList;
	}
}
