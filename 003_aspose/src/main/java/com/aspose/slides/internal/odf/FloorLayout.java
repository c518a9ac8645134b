package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The background of a table style (tblBg): at most one fill, given directly or as a fillRef into
 * the theme, then at most one effect, given directly or as an effectRef.
 */
public class FloorLayout extends ElementReader
{
	private NamedElement fill;
	private NamedElement effect;

	/**
	 * 0 to 5 are the direct fills, 6 the fill reference, 7 and 8 the direct effects, 9 the effect
	 * reference.
	 */
	private static final NameIndex elementNames = new NameIndex("noFill", "solidFill", "gradFill", "blipFill",
			"pattFill", "grpFill", "fillRef", "effectLst", "effectDag", "effectRef");

	public FloorLayout(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A repeated fill or effect replaces the earlier one.
				int index = elementNames.indexOf(reader.getLocalName());
				switch (index)
				{
					case 0: fill = new NamedElement("noFill", new DrawingMlElement(reader)); break;
					case 1: fill = new NamedElement("solidFill", new ColorChoice4(reader)); break;
					case 2: fill = new NamedElement("gradFill", new GradientFill2(reader)); break;
					case 3: fill = new NamedElement("blipFill", new BlipFill(reader)); break;
					case 4: fill = new NamedElement("pattFill", new PatternFill4(reader)); break;
					case 5: fill = new NamedElement("grpFill", new GroupFill(reader)); break;
					case 6: fill = new NamedElement("fillRef", new BackgroundReference(reader)); break;
					case 7: effect = new NamedElement("effectLst", new EffectList(reader)); break;
					case 8: effect = new NamedElement("effectDag", new EffectContainer2(reader)); break;
					case 9: effect = new NamedElement("effectRef", new BackgroundReference(reader)); break;
					default: return false;
				}
				return true;
			}
		});
	}

	public FloorLayout()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// The fill comes before the effect, whatever order they were read or created in.
		if (fill != null)
			writeChild(writer, fill);
		if (effect != null)
			writeChild(writer, effect);
		writer.writeEndElement();
	}

	private static void writeChild(UriMappingXmlReader writer, NamedElement child)
	{
		switch (elementNames.indexOf(child.getName()))
		{
			case 0: ((DrawingMlElement)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 1: ((ColorChoice4)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 2: ((GradientFill2)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 3: ((BlipFill)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 4: ((PatternFill4)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 5: ((GroupFill)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 6:
			case 9: ((BackgroundReference)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 7: ((EffectList)child.getElement()).writeTo("a", writer, child.getName()); break;
			case 8: ((EffectContainer2)child.getElement()).writeTo("a", writer, child.getName()); break;
		}
	}

	/**
	 * Creates the fill of the given name (a fill element or "fillRef"); throws when a fill exists
	 * or the name is not a fill.
	 */
	public final NamedElement createFill(String name)
	{
		if (fill != null)
			throw new Exception("Fill already is initialized.");
		switch (elementNames.indexOf(name))
		{
			case 0: fill = new NamedElement("noFill", new DrawingMlElement()); break;
			case 1: fill = new NamedElement("solidFill", new ColorChoice4()); break;
			case 2: fill = new NamedElement("gradFill", new GradientFill2()); break;
			case 3: fill = new NamedElement("blipFill", new BlipFill()); break;
			case 4: fill = new NamedElement("pattFill", new PatternFill4()); break;
			case 5: fill = new NamedElement("grpFill", new GroupFill()); break;
			case 6: fill = new NamedElement("fillRef", new BackgroundReference()); break;
			default: throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return fill;
	}

	/**
	 * Creates the effect of the given name ("effectLst", "effectDag" or "effectRef"); throws when
	 * an effect exists or the name is not an effect.
	 */
	public final NamedElement createEffect(String name)
	{
		if (effect != null)
			throw new Exception("Effect already is initialized.");
		switch (elementNames.indexOf(name))
		{
			case 7: effect = new NamedElement("effectLst", new EffectList()); break;
			case 8: effect = new NamedElement("effectDag", new EffectContainer2()); break;
			case 9: effect = new NamedElement("effectRef", new BackgroundReference()); break;
			default: throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return effect;
	}

	public final NamedElement getFill()
	{
		return fill;
	}

	public final NamedElement getEffect()
	{
		return effect;
	}
}
