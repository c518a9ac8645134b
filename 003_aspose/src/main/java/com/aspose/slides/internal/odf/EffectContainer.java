/*
 * Holds at most one effect choice, an effect list or an effect graph, stored as a NamedElement
 * whose name selects the concrete type. Reading fills it from a child element, and createEffect
 * fills it in code. writeTo dispatches on the stored name to the matching writer under the "a"
 * prefix, and writes an empty element when nothing is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectContainer extends ElementReader
{
	public EffectContainer(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2() 
		{
			public final boolean handle(XmlReader child)
			{
				// When several recognised children appear, each replaces the previous one, so the
				// last one wins. Unrecognised names return false and are left to readChildren.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
				case 0 : // effectLst
					effect = new NamedElement("effectLst", new EffectList(reader));
					break;
				case 1 : // effectDag
					effect = new NamedElement("effectDag", new EffectContainer2(reader));
					break;
				default :
					return false;
				}
				return true;
			}
		});
	}

	public EffectContainer()
	{
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"effectLst",	//0
		"effectDag"	//1
	);

	private NamedElement effect;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (effect != null)
		{
			// The stored name selects the cast, so the name and the element type must match as
			// they are paired by the constructor or createEffect.
			switch (attributeKeys.indexOf(effect.getName()))
			{
			case 0 : // effectLst
				((EffectList) effect.getElement()).writeTo("a", writer, effect.getName());
				break;
			case 1 : // effectDag
				((EffectContainer2) effect.getElement()).writeTo("a", writer, effect.getName());
				break;
			}
		}

		writer.writeEndElement();
	}

	public final NamedElement createEffect(String name)
	{
		// Only one effect may be created per container, so a second call fails even with the same
		// name.
		if (effect != null)
			throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");

		switch (attributeKeys.indexOf(name))
		{
		case 0 : // effectLst
			effect = new NamedElement("effectLst", new EffectList());
			break;
		case 1 : // effectDag
			effect = new NamedElement("effectDag", new EffectContainer2());
			break;
		default :
			// Names outside the two known keys are rejected rather than ignored.
			throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
		}

		return effect;
	}

	public final NamedElement getEffect()
	{
		return effect;
	}
}
