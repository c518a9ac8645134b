/*
 * Holds the optional settings of an equation array: base justification, two distances, a spacing
 * rule and a spacing value, and control properties, each stored as a child element. Reading fills
 * each slot from the child whose name sits at the matching index of attributeNames, and writing
 * emits only the filled slots in a fixed order. ctrlPr is the only slot built through an add
 * method, which refuses a second one; the other slots have plain setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathEqArrayProperties extends ElementReader
{
	public MathEqArrayProperties(XmlReader reader)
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
							// Every case overwrites its field, so a repeated child keeps its last
							// occurrence.
							MathEqArrayProperties.this.baseJc = new MathBaseJustification(reader);
							return true;
						}
					case 1:
						{
							// maxDist and objDist share the IntValue7 type; which tag each one
							// gets is decided only by the field it is stored in and the name
							// passed to writeTo.
							MathEqArrayProperties.this.maxDist = new IntValue7(reader);
							return true;
						}
					case 2:
						{
							MathEqArrayProperties.this.objDist = new IntValue7(reader);
							return true;
						}
					case 3:
						{
							MathEqArrayProperties.this.rSpRule = new MathByteValue(reader);
							return true;
						}
					case 4:
						{
							MathEqArrayProperties.this.rSp = new MathLongValue(reader);
							return true;
						}
					case 5:
						{
							MathEqArrayProperties.this.ctrlPr = new MathControlProperties(reader);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathEqArrayProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		// Output order is fixed as baseJc, maxDist, objDist, rSpRule, rSp, ctrlPr, so a source
		// with ctrlPr before baseJc is written with baseJc first.
		if (baseJc != null) 
			baseJc.writeTo("m", writer, "baseJc");
		if (maxDist != null) 
			maxDist.writeTo("m", writer, "maxDist");
		if (objDist != null) 
			objDist.writeTo("m", writer, "objDist");
		if (rSpRule != null) 
			rSpRule.writeTo("m", writer, "rSpRule");
		if (rSp != null) 
			rSp.writeTo("m", writer, "rSp");
		if (ctrlPr != null) 
			ctrlPr.writeTo("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	public final void setBaseJc(MathBaseJustification value)
	{
		baseJc = value;
	}

	public final void setMaxDist(IntValue7 value)
	{
		maxDist = value;
	}

	public final void setObjDist(IntValue7 value)
	{
		objDist = value;
	}

	public final void setRSpRule(MathByteValue value)
	{
		rSpRule = value;
	}

	public final void setRSp(MathLongValue value)
	{
		rSp = value;
	}

	public final MathControlProperties addCtrlPr()
	{
		// The guard also fires when ctrlPr was filled by the reading constructor, so this succeeds
		// only while ctrlPr is still null; it returns the new empty object for the caller to fill.
		if (ctrlPr != null) 
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		ctrlPr = new MathControlProperties();
		return ctrlPr;
	}

	public final MathBaseJustification getBaseJc()
	{
		return baseJc;
	}

	public final IntValue7 getMaxDist()
	{
		return maxDist;
	}

	public final IntValue7 getObjDist()
	{
		return objDist;
	}

	public final MathByteValue getRSpRule()
	{
		return rSpRule;
	}

	public final MathLongValue getRSp()
	{
		return rSp;
	}

	public final MathControlProperties getCtrlPr()
	{
		return ctrlPr;
	}

	private MathBaseJustification baseJc;
	private IntValue7 maxDist;
	private IntValue7 objDist;
	private MathByteValue rSpRule;
	private MathLongValue rSp;
	private MathControlProperties ctrlPr;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("baseJc", "maxDist", "objDist", "rSpRule", "rSp", "ctrlPr");
	}


}
