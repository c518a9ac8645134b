/*
 * Reads an int from the val attribute through AxisPositionConverter.parse and skips any children.
 * It writes the value back through AxisPositionConverter.format, so reading and writing use the
 * same converter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntegerValue2 extends ElementReader
	{
		/**
		 * Unlike DoubleValue, there is no initializer here. An absent val, or the no-argument
		 * constructor, leaves the Java default of 0.
		 */
		private int value;

		private static final NameIndex valueNames = new NameIndex("val");


		public IntegerValue2(final XmlReader reader)
		{

			super.readAttributes(reader, new ElementReader.AttributeHandler(){

				@Override
				public boolean handle(String name, String value)
				{
					switch (valueNames.indexOf(name))
					{
						case 0:
							IntegerValue2.this.value = AxisPositionConverter.parse(value);
							return true;
						default:
							return false;
					}
				}
			});

			skipChildren(reader);

		}

		public IntegerValue2(){
			;
		}

		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
		{
			writer.writeAttribute(prefix, localName, null);
			writer.writeUriAttribute("val", AxisPositionConverter.format(value));
			writer.endElement();
		}

		public final int getValue()
		{
			return value;
		}
		public final void setValue(int value)
		{
			this.value = value;
		}
	}
