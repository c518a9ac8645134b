/*
 * Keeps an ordered list of fill elements, each tagged with its element name: none, solid,
 * gradient, picture, pattern or group. The reading constructor appends one entry per recognised
 * child in document order. createFill appends a new empty entry of the named kind for code that
 * builds output. writeTo walks the list in that order, casting each element by its name and
 * writing it under the "a" prefix inside the wrapping element. Duplicates are kept, so reading two
 * solidFill children yields two entries.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FillList2 extends ElementReader
{
	public FillList2(XmlReader reader)
	{
		// The list must exist before readChildren runs, because the child handler appends to it.
		initDefaults();

		readChildren(reader, new ChildHandler2() 
		{
			public final boolean handle(XmlReader child)
			{
				// Each recognised child is read by its own element type and appended. Unrecognised
				// names return false and are left to readChildren.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
				case 0 : // noFill
					DrawingMlElement noFill = new DrawingMlElement(reader);
					fills.addItem(new NamedElement("noFill", noFill));
					break;
				case 1 : // solidFill
					ColorChoice4 solidFill = new ColorChoice4(reader);
					fills.addItem(new NamedElement("solidFill", solidFill));
					break;
				case 2 : // gradFill
					GradientFill2 gradFill = new GradientFill2(reader);
					fills.addItem(new NamedElement("gradFill", gradFill));
					break;
				case 3 : // blipFill
					BlipFill blipFill = new BlipFill(reader);
					fills.addItem(new NamedElement("blipFill", blipFill));
					break;
				case 4 : // pattFill
					PatternFill4 pattFill = new PatternFill4(reader);
					fills.addItem(new NamedElement("pattFill", pattFill));
					break;
				case 5 : // grpFill
					GroupFill grpFill = new GroupFill(reader);
					fills.addItem(new NamedElement("grpFill", grpFill));
					break;
				default :
					return false;
				}
				return true;
			}
		});
	}

	public FillList2()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// Both constructors call this, so fills is never null after construction.
		fills = new List<NamedElement>();
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"noFill",	//0
		"solidFill",	//1
		"gradFill",	//2
		"blipFill",	//3
		"pattFill",	//4
		"grpFill"	//5
	);

	/**
	 * The order of this list is the order in which the fills are written.
	 */
	private List<NamedElement> fills;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// The loop below relies on each entry's name matching its element type, as the constructor
		// and createFill pair them.
		Iterator iterator = fills.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement fill = (NamedElement) iterator.next();
				// An entry whose name is not one of the six keys matches no case and produces no
				// output.
				switch (attributeKeys.indexOf(fill.getName()))
				{
				case 0 : // noFill
					((DrawingMlElement) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				case 1 : // solidFill
					((ColorChoice4) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				case 2 : // gradFill
					((GradientFill2) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				case 3 : // blipFill
					((BlipFill) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				case 4 : // pattFill
					((PatternFill4) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				case 5 : // grpFill
					((GroupFill) fill.getElement()).writeTo("a", writer, fill.getName());
					break;
				}
			}
		}
		finally
		{
			// When the iterator implements IDisposable, it is disposed in the finally block
			// whether or not writing throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Unlike createEffect in EffectContainer, this never refuses a further entry. Each call adds a
	 * new fill and returns it so the caller can fill in its content.
	 */
	public final NamedElement createFill(String name)
	{
		NamedElement fill;

		switch (attributeKeys.indexOf(name))
		{
		case 0 : // noFill
			fill = new NamedElement("noFill", new DrawingMlElement());
			break;
		case 1 : // solidFill
			fill = new NamedElement("solidFill", new ColorChoice4());
			break;
		case 2 : // gradFill
			fill = new NamedElement("gradFill", new GradientFill2());
			break;
		case 3 : // blipFill
			fill = new NamedElement("blipFill", new BlipFill());
			break;
		case 4 : // pattFill
			fill = new NamedElement("pattFill", new PatternFill4());
			break;
		case 5 : // grpFill
			fill = new NamedElement("grpFill", new GroupFill());
			break;
		default :
			// An unknown name throws before anything is added, so the list is unchanged on
			// failure.
			throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
		}

		fills.addItem(fill);

		return fill;
	}

	public final List<NamedElement> getFills()
	{
		return fills;
	}
}
