/*
 * Holds group-character properties: the character, its position, its vertical justification and
 * control properties, each an optional child. Reading fills each slot from the child with the
 * matching name, and a repeated child keeps the last occurrence. writeTo emits the filled slots in
 * the fixed order chr, pos, vertJc, ctrlPr. ctrlPr alone is created through a guarded add method.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathGroupCharProperties extends ElementReader
{
	public MathGroupCharProperties(XmlReader reader)
	{

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				int dispatchKey = attributeNames.indexOf(reader.getLocalName());
				switch (dispatchKey)
                {
					case 0:
						{
							MathGroupCharProperties.this.chr = new MathCharValue(reader);
							return true;
						}
					case 1:
						{
							MathGroupCharProperties.this.pos = new MathPosition(reader);
							return true;
						}
					case 2:
						{
							// vertJc reuses MathPosition, so it differs from pos only by its field
							// and by the tag passed in writeTo.
							MathGroupCharProperties.this.vertJc = new MathPosition(reader);
							return true;
						}
					case 3:
						{
							MathGroupCharProperties.this.ctrlPr = new MathControlProperties(reader);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathGroupCharProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		// Source order is not kept: a vertJc read before pos is still written after it.
		if (chr != null) 
			chr.writeTo("m", writer, "chr");
		if (pos != null) 
			pos.writeTo("m", writer, "pos");
		if (vertJc != null) 
			vertJc.writeTo("m", writer, "vertJc");
		if (ctrlPr != null) 
			ctrlPr.writeTo("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	public final void setChr(MathCharValue value)
	{
		chr = value;
	}

	public final void setPos(MathPosition value)
	{
		pos = value;
	}

	public final void setVertJc(MathPosition value)
	{
		vertJc = value;
	}

	public final MathControlProperties addCtrlPr()
	{
		// Throws once ctrlPr exists, whether it came from a previous call or from reading;
		// otherwise it returns the new empty object for the caller to fill.
		if (ctrlPr != null) 
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		ctrlPr = new MathControlProperties();
		return ctrlPr;
	}

	public final MathCharValue getChr()
	{
		return chr;
	}

	public final MathPosition getPos()
	{
		return pos;
	}

	public final MathPosition getVertJc()
	{
		return vertJc;
	}

	public final MathControlProperties getCtrlPr()
	{
		return ctrlPr;
	}

	private MathCharValue chr;
	private MathPosition pos;
	private MathPosition vertJc;
	private MathControlProperties ctrlPr;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("chr", "pos", "vertJc", "ctrlPr");
	}


}
