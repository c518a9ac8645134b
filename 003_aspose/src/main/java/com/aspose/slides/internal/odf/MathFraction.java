/*
 * Represents a fraction with optional fPr properties and with numerator and denominator
 * containers. Both containers exist from construction on, whether the object is read or built, so
 * writeTo can always emit num and den. Reading replaces them with the parsed containers, and the
 * properties, when present, are written first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathFraction extends ElementReader
{
	public MathFraction(XmlReader reader)
	{
		// These must be set before readChildren: its handler may replace them, and assigning them
		// afterwards would throw away the parsed values.
		numerator = new MathContainer();
		denominator = new MathContainer();

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Any child name other than fPr, num and den matches no case, and the handler
				// returns false.
				int dispatchKey = attributeNames.indexOf(reader.getLocalName());
				switch (dispatchKey)
                {
					case 0:
						{
							MathFraction.this.fractionProperties = new MathFractionProperties(reader);
							return true;
						}
					case 1:
						{
							// Reading starts with num and den empty; if the source leaves one out,
							// writeTo writes it empty.
							MathFraction.this.numerator = new MathContainer(reader);
							return true;
						}
					case 2:
						{
							MathFraction.this.denominator = new MathContainer(reader);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathFraction()
	{
		numerator = new MathContainer();
		denominator = new MathContainer();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		if (fractionProperties != null) 
			fractionProperties.writeTo("m", writer, "fPr");
		// num is always written before den, and both are written even when empty.
		numerator.writeTo("m", writer, "num");
		denominator.writeTo("m", writer, "den");
		writer.writeEndElement();
	}

	/**
	 * Passing null drops fPr from the output.
	 */
	public final void setFractionProperties(MathFractionProperties value)
	{
		fractionProperties = value;
	}

	public final MathFractionProperties getFractionProperties()
	{
		return fractionProperties;
	}

	public final MathContainer getNumerator()
	{
		return numerator;
	}

	public final MathContainer getDenominator()
	{
		return denominator;
	}

	private MathFractionProperties fractionProperties;
	private MathContainer numerator;
	private MathContainer denominator;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("fPr", "num", "den");
	}


}
