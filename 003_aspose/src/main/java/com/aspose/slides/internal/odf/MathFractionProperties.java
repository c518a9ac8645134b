/*
 * Holds a fraction's properties: an optional type child and an optional ctrlPr child. Reading
 * fills each one from the child with the matching name, and a repeated child overwrites the
 * earlier one. writeTo emits type before ctrlPr and skips either when it is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathFractionProperties extends ElementReader
{
	public MathFractionProperties(XmlReader reader)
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
							MathFractionProperties.this.type = new MathFractionType(reader);
							return true;
						}
					case 1:
						{
							MathFractionProperties.this.ctrlPr = new MathControlProperties(reader);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathFractionProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		if (type != null) 
			type.writeTo("m", writer, "type");
		if (ctrlPr != null) 
			ctrlPr.writeTo("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	/**
	 * Unlike addCtrlPr there is no guard here: a second call simply replaces the type, and null
	 * removes it from the output.
	 */
	public final void setType(MathFractionType value)
	{
		type = value;
	}

	/**
	 * Throws when ctrlPr is already set, by an earlier call or by reading, so at most one ctrlPr
	 * is created this way; the new empty object is returned for the caller to fill.
	 */
	public final MathControlProperties addCtrlPr()
	{
		if (ctrlPr != null) 
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		ctrlPr = new MathControlProperties();
		return ctrlPr;
	}

	public final MathFractionType getType()
	{
		return type;
	}

	public final MathControlProperties getCtrlPr()
	{
		return ctrlPr;
	}

	private MathFractionType type;
	private MathControlProperties ctrlPr;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("type", "ctrlPr");
	}


}
