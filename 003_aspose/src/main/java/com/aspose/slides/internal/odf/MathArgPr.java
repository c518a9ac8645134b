/*
 * Holds one optional ByteValue child, argSz, which is read from XML and written back out. The
 * reading constructor hands readChildren a handler that stores argSz when a child name matches
 * index 0 of nameIndex. writeTo wraps the argSz child, under prefix m, between writeAttribute and
 * endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathArgPr extends ElementReader {
	
	public MathArgPr(XmlReader reader) {
		readChildren(reader, new ElementReader.ChildHandler2()
              {
			    @Override
			    public boolean handle(XmlReader current) {
			        // the element is read from the reader passed to the constructor
			        switch (nameIndex.indexOf(reader.getLocalName()))
                    {
                    case 0: //argSz
                        argSz = new ByteValue(reader);
                        return true;
                    default:
                        return false;
                    }
			    }
              });
	}
	
	public MathArgPr() {
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
        // A null argSz, as the no-argument constructor leaves it, gives an element with no
        // children.
        if (argSz != null) argSz.writeTo("m", writer, "argSz");
        writer.endElement();
	}
	
	public final void setArgSz(ByteValue value) {
        argSz = value;
    }
	
	public final ByteValue getArgSz() {
        return argSz;
    }
    
    private ByteValue argSz;
    private static final NameIndex nameIndex = new NameIndex("argSz");
}
