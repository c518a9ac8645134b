/*
 * Models one data label with an unsigned index, a position code, and optional number format, shape
 * properties, text properties, visibility flags, separator text and extensions. Attributes and
 * children share CHILD_NAMES: attributes use positions 0 and 1, and children use positions 2 to 7.
 * writeTo always writes idx, writes pos only when it is nonzero, and then writes the non-null
 * children in a fixed order. Each add method creates its child once and throws on a second call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataLabel3 extends ElementReader {

	private long idx;
	private int pos;
	private NumberFormat3 numFmt;
	private ShapeProperties2 spPr;
	private TextBody txPr;
	private DataLabelFlagsXml visibility;
	private String separator;
	private ExtensionListXml extLst;

	private static final NameIndex CHILD_NAMES = new NameIndex("idx", "pos",
			"numFmt", "spPr", "txPr", "visibility", "separator", "extLst");

	public DataLabel3(XmlReader reader) {
		// pos starts at 0 and writeTo omits the attribute for 0, so a label whose parsed position
		// is 0 is written without pos.
		resetDefaults();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (CHILD_NAMES.indexOf(name)) {
				case 0:
					idx = parseUnsignedInt(value);
					return true;
				case 1:
					pos = LabelPositionType.parse(value);
					return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2() {

			@Override
			public boolean handle(XmlReader element) {

				switch (CHILD_NAMES.indexOf(reader.getName())) {
				case 2:
					numFmt = new NumberFormat3(reader);
					break;
				case 3:
					spPr = new ShapeProperties2(reader);
					break;
				case 4:
					txPr = new TextBody(reader);
					break;
				case 5:
					visibility = new DataLabelFlagsXml(reader);
					break;
				case 6:
					separator = reader.getValue();
					if (reader.isEmpty())
						break;
					// 15 is the end-element node type
					while (reader.getNodeType() != XmlNodeType.EndElement) {
						reader.moveNext();
						separator = StringExtensions.concat(separator, reader.getValue());
					}
					break;
				case 7:
					extLst = new ExtensionListXml(reader);
					break;

				default:
					return false;
				}
				return true;
			}

		});

	}
	
	public DataLabel3() {
		resetDefaults();
	}
	
	private void resetDefaults() {
		pos = 0;		
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {

		writer.writeAttribute(prefix, localName, null);
		// idx is always written, so a label made with the no-argument constructor and never given
		// an index is written with idx 0.
		writer.writeUriAttribute("idx", NumberParser.toString(idx));

		if (pos != 0) {
			writer.writeUriAttribute("pos", LabelPositionType.format(pos));
		}

		if (numFmt != null)
			numFmt.writeTo("cx", writer, "numFmt");
		if (spPr != null)
			spPr.writeTo("cx", writer, "spPr");
		if (txPr != null)
			txPr.writeTo("cx", writer, "txPr");
		if (visibility != null)
			visibility.writeTo("cx", writer, "visibility");
		// The separator is included whenever the field is non-null, so setSeparator(null) removes
		// it from the output.
		if (separator != null) {
			writeStringElement("cx", writer, "separator", separator, false);
		}	
		if (extLst != null)
			extLst.writeTo("cx", writer, "extLst");
		
		writer.endElement();
	}

	   /**
	    * Throws when numFmt already exists, including one read from markup; addShapeProperties,
	    * addTextBody and addFlags follow the same rule for their own children.
	    */
	   public final NumberFormat3 addNumberFormat()
       {
           if (numFmt != null)
           {
               throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
           }
           numFmt = new NumberFormat3();
           return numFmt;
       }

	   public final ShapeProperties2 addShapeProperties()
       {
           if (spPr != null)
           {
               throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
           }
           spPr = new ShapeProperties2();
           return spPr;
       }

	   public final TextBody addTextBody()
       {
           if (txPr != null)
           {
               throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
           }
           txPr = new TextBody();
           return txPr;
       }
	   
	  public final DataLabelFlagsXml addFlags()
       {
           if (visibility != null)
           {
               throw new com.aspose.slides.exceptions.Exception("Only one <visibility> element can be added.");
           }
           visibility = new DataLabelFlagsXml();
           return visibility;
       }
	  
      /**
       * setLayout and getLayout store and return the extension list, which is the same extLst
       * field that is read from and written as the extLst child.
       */
      public final void setLayout(ExtensionListXml value)
      {
          extLst = value;
      }
	  
	public final long getIndex() {
		return idx;
	}

	public final void setIndex(long value) {
		idx = value;
	}

	public final int getPosition() {
		return pos;
	}

	public final void setPosition(int value) {
		pos = value;
	}

	public final NumberFormat3 getNumberFormat() {
		return numFmt;
	}

	public final ShapeProperties2 getShapeProperties() {
		return spPr;
	}

	public final TextBody getTextBody() {
		return txPr;
	}

	public final DataLabelFlagsXml getFlags() {
		return visibility;
	}

	public final String getSeparator() {
		return separator;
	}

	public final void setSeparator(String value) {
		separator = value;
	}

	public final ExtensionListXml getLayout() {
		return extLst;
	}

}
