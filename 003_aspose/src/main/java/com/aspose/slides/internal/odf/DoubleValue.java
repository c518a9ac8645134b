/*
 * Reads a double from the val attribute of an element and skips any children, then writes it back
 * as a val attribute. Instances built without a reader, or read from an element with no val, hold
 * NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DoubleValue extends ElementReader
	{
		private double value;

		private static final NameIndex valueNames = new NameIndex("val");



		public DoubleValue(final XmlReader reader)
		{
			// Set before the attributes are read, so a missing val leaves NaN rather than 0.
			initValue();

					super.readAttributes(reader, new ElementReader.AttributeHandler(){

				@Override
				public boolean handle(String name, String value)
				{
					switch (valueNames.indexOf(name))
					{
						case 0:
							// parseDouble does the text conversion; writeTo converts back with
							// NumberParser.format.
							DoubleValue.this.value = ElementReader.parseDouble(value);
							return true;
						default:
							return false;
					}
				}
			});

			skipChildren(reader);
		}

		public DoubleValue()
		{
			initValue();
		}

		private void initValue()
		{
			value = Double.NaN;
		}

		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
		{
			writer.writeAttribute(prefix, localName, null);
			writer.writeUriAttribute("val", NumberParser.format(value));
			writer.endElement();
		}

		public final double getValue()
		{
			return value;
		}
		public final void setValue(double value)
		{
			this.value = value;
		}
	}
