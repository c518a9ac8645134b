/*
 * Reads a pivot-area reference element from an XmlReader into typed fields and writes it back out
 * through writeTo. The constructor first sets defaults with initFields, then parses the known
 * attributes and the 'x' and 'extLst' children. Attributes and children share one NameIndex, so
 * each switch case number is the name's position in that array. On writing, attributes equal to
 * their defaults are left out, 'x' children come out in list order, and the extension list comes
 * last. PivotAreaReferences builds one instance per 'reference' child and writes each back the
 * same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Represents a single reference within a pivot area.
 */
public class PivotArea extends ElementReader
{
	/**
	 * Value of the 'field' attribute
	 */
	private long field;
	
	/**
	 * Value of the 'count' attribute
	 */
	private long count;
	
	/**
	 * Value of the 'selected' attribute
	 */
	private boolean selected;
	
	/**
	 * Value of the 'byPosition' attribute
	 */
	private boolean byPosition;
	
	/**
	 * Value of the 'relative' attribute
	 */
	private boolean relative;
	
	/**
	 * Value of the 'defaultSubtotal' attribute
	 */
	private boolean defaultSubtotal;
	
	/**
	 * Value of the 'sumSubtotal' attribute
	 */
	private boolean sumSubtotal;
	
	/**
	 * Value of the 'countASubtotal' attribute
	 */
	private boolean countASubtotal;
	
	/**
	 * Value of the 'avgSubtotal' attribute
	 */
	private boolean avgSubtotal;
	
	/**
	 * Value of the 'maxSubtotal' attribute
	 */
	private boolean maxSubtotal;
	
	/**
	 * Value of the 'minSubtotal' attribute
	 */
	private boolean minSubtotal;
	
	/**
	 * Value of the 'productSubtotal' attribute
	 */
	private boolean productSubtotal;
	
	/**
	 * Value of the 'countSubtotal' attribute
	 */
	private boolean countSubtotal;
	
	/**
	 * Value of the 'stdDevSubtotal' attribute
	 */
	private boolean stdDevSubtotal;
	
	/**
	 * Value of the 'stdDevPSubtotal' attribute
	 */
	private boolean stdDevPSubtotal;
	
	/**
	 * Value of the 'varSubtotal' attribute
	 */
	private boolean varSubtotal;
	
	/**
	 * Value of the 'varPSubtotal' attribute
	 */
	private boolean varPSubtotal;
	
	/**
	 * Collection of 'x' child elements
	 */
	private List<LongValue3> references;
	
	/**
	 * Extensions
	 */
	private ExtensionList2 extensionList;
	
	/**
	 * Attribute and child element names of the PivotArea
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "field", "count", "selected", "byPosition", "relative", "defaultSubtotal", "sumSubtotal", "countASubtotal", "avgSubtotal", "maxSubtotal", "minSubtotal", "productSubtotal", "countSubtotal", "stdDevSubtotal", "stdDevPSubtotal", "varSubtotal", "varPSubtotal", "x", "extLst"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public PivotArea(XmlReader reader)
	{
		// Defaults must be in place before parsing, so that absent attributes keep them and the
		// references list exists before the child handler calls addItem.
		initFields();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Cases are positions in attributeNames; for example "sumSubtotal" sits at
				// position 6. Reordering the array without renumbering the cases would send values
				// to the wrong fields. Names not in the list fall to default and are reported as
				// unhandled.
				switch (attributeNames.indexOf(name))
				{
					// field
					case 0:
						{
							// Parsed into a long so that the full unsigned 32-bit range fits,
							// including the 4294967295 default that means "not set".
							field = ElementReader.parseUnsignedInt(value);
							return true;
						}
					// count
					case 1:
						{
							count = ElementReader.parseUnsignedInt(value);
							return true;
						}
					// selected
					case 2:
						{
							// An explicit selected="0" is the only input that changes this field
							// from its true default in a way writeTo will emit.
							selected = NumberParser.parseBoolean(value);
							return true;
						}
					// byPosition
					case 3:
						{
							byPosition = NumberParser.parseBoolean(value);
							return true;
						}
					// relative
					case 4:
						{
							relative = NumberParser.parseBoolean(value);
							return true;
						}
					// defaultSubtotal
					case 5:
						{
							defaultSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// sumSubtotal
					case 6:
						{
							sumSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// countASubtotal
					case 7:
						{
							countASubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// avgSubtotal
					case 8:
						{
							avgSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// maxSubtotal
					case 9:
						{
							maxSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// minSubtotal
					case 10:
						{
							minSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// productSubtotal
					case 11:
						{
							productSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// countSubtotal
					case 12:
						{
							countSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// stdDevSubtotal
					case 13:
						{
							stdDevSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// stdDevPSubtotal
					case 14:
						{
							stdDevPSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// varSubtotal
					case 15:
						{
							varSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					// varPSubtotal
					case 16:
						{
							varPSubtotal = NumberParser.parseBoolean(value);
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
		
		// Children are looked up in the same NameIndex as attributes, but only positions 17 ('x')
		// and 18 ('extLst') are handled here.
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader _reader)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					// x
					case 17:
						{
							// Each 'x' is appended in document order, and writeTo replays it in
							// that same order.
							LongValue3 longValue = new LongValue3(reader);
							references.addItem(longValue);
							break;
						}
					// extLst
					case 18:
						{
							// If several 'extLst' children appear, only the last one is kept.
							extensionList = new ExtensionList2(reader);
							break;
						}
					default:
						{
						}
						return false;
				}
				
				// Returning true marks the child as consumed; returning false from the default
				// case leaves unknown children to readChildren.
				return true;
			}
		});
	}

	/**
	 * Creates a new instance of this class.
	 */
	public PivotArea()
	{
		initFields();
	}

	private void initFields()
	{
		// 4294967295 (0xFFFFFFFF) marks field and count as absent; writeTo omits them while they
		// hold this value.
		field = 4294967295L;
		count = 4294967295L;
		// selected defaults to true and every other flag defaults to false; writeTo writes only
		// the values that differ from these defaults.
		selected = true;
		byPosition = false;
		relative = false;
		defaultSubtotal = false;
		sumSubtotal = false;
		countASubtotal = false;
		avgSubtotal = false;
		maxSubtotal = false;
		minSubtotal = false;
		productSubtotal = false;
		countSubtotal = false;
		stdDevSubtotal = false;
		stdDevPSubtotal = false;
		varSubtotal = false;
		varPSubtotal = false;
		// Each instance gets its own list, including instances built with the parameterless
		// constructor.
		references = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		
		// Only the low 32 bits are compared with the sentinel. For example, field 3 is written as
		// "3", while 4294967295 writes nothing.
		if ((field & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("field", NumberParser.toString(field));
		}
		
		if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("count", NumberParser.toString(count));
		}
		
		// Inside this branch selected is false, so the ternary always yields "0". In the later
		// flag branches it always yields "1".
		if (!selected)
		{
			writer.writeUriAttribute("selected", selected ? "1" : "0");
		}
		
		if (byPosition)
		{
			writer.writeUriAttribute("byPosition", byPosition ? "1" : "0");
		}
		
		if (relative)
		{
			writer.writeUriAttribute("relative", relative ? "1" : "0");
		}
		
		if (defaultSubtotal)
		{
			writer.writeUriAttribute("defaultSubtotal", defaultSubtotal ? "1" : "0");
		}
		
		if (sumSubtotal)
		{
			writer.writeUriAttribute("sumSubtotal", sumSubtotal ? "1" : "0");
		}
		
		if (countASubtotal)
		{
			writer.writeUriAttribute("countASubtotal", countASubtotal ? "1" : "0");
		}
		
		if (avgSubtotal)
		{
			writer.writeUriAttribute("avgSubtotal", avgSubtotal ? "1" : "0");
		}
		
		if (maxSubtotal)
		{
			writer.writeUriAttribute("maxSubtotal", maxSubtotal ? "1" : "0");
		}
		
		if (minSubtotal)
		{
			writer.writeUriAttribute("minSubtotal", minSubtotal ? "1" : "0");
		}
		
		if (productSubtotal)
		{
			writer.writeUriAttribute("productSubtotal", productSubtotal ? "1" : "0");
		}
		
		if (countSubtotal)
		{
			writer.writeUriAttribute("countSubtotal", countSubtotal ? "1" : "0");
		}
		
		if (stdDevSubtotal)
		{
			writer.writeUriAttribute("stdDevSubtotal", stdDevSubtotal ? "1" : "0");
		}
		
		if (stdDevPSubtotal)
		{
			writer.writeUriAttribute("stdDevPSubtotal", stdDevPSubtotal ? "1" : "0");
		}
		
		if (varSubtotal)
		{
			writer.writeUriAttribute("varSubtotal", varSubtotal ? "1" : "0");
		}
		
		if (varPSubtotal)
		{
			writer.writeUriAttribute("varPSubtotal", varPSubtotal ? "1" : "0");
		}
		
		// The finally block disposes the iterator when it implements IDisposable, even if writing
		// a child throws.
		Iterator iterator = references.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((LongValue3) iterator.next()).writeTo("ssml", writer, "x");
			}
		}
		finally
		{
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		
		// 'extLst' is written after all 'x' children, so the output has this order whatever order
		// the input had.
		if (extensionList != null)
		{
			extensionList.writeTo("ssml", writer, "extLst");
		}
		
		// Closes the element opened by writeAttribute at the start of writeTo.
		writer.writeEndElement();
	}

}
