/*
 * Holds up to four variants of one transition, one per newer schema plus a fallback. The
 * constructor reads a single transition, stores it as the fallback and also places it in the
 * schema slot its effect belongs to. writeTo writes the fallback alone unless some variant is a
 * separate object, and otherwise writes an mc:AlternateContent with one Choice per variant. The
 * create methods fill empty slots and throw when a slot is taken.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The transition of a slide, layout or master in its variants: one for each newer schema (2010,
 * 2012 and 2015 effects) and the fallback that every reader understands. With more than the
 * fallback it is written as mc:AlternateContent, newest choice first.
 */
public class SlideTransition4 extends ElementReader
{
	private SlideTransition3 transition2010;
	private SlideTransition3 transition2012;
	private SlideTransition3 transition2015;
	private SlideTransition3 fallbackTransition;

	/**
	 * Effects of the 2010 schema, then prstTrans (2012) and morph (2015).
	 */
	private static final NameIndex effectNames = new NameIndex("vortex", "switch", "flip", "ripple",
			"honeycomb", "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan", "glitter", "warp",
			"flythrough", "flash", "shred", "reveal", "wheelReverse", "prstTrans", "morph");

	/**
	 * Reads the one transition left after markup compatibility processing. It is the fallback, and
	 * also the variant of the schema its effect (or its p14:dur) belongs to.
	 */
	public SlideTransition4(XmlReader reader)
	{
		fallbackTransition = new SlideTransition3(reader);
		// Gives -1 when there is no effect or its name is not listed. For example, prism gives 5
		// and goes to the 2010 slot, prstTrans gives 19 (2012) and morph gives 20 (2015).
		int index = fallbackTransition.getEffect() == null ? -1 : effectNames.indexOf(fallbackTransition.getEffect().getName());
		// When there is no listed effect but a duration exists, the 2010 slot is still used. With
		// neither, only the fallback is set.
		if (index == 20)
			transition2015 = fallbackTransition;
		else if (index == 19)
			transition2012 = fallbackTransition;
		else if (index >= 0 || fallbackTransition.getDuration() != null)
			transition2010 = fallbackTransition;
	}

	public SlideTransition4()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		// A variant that is the same object as the fallback does not count as a choice. So a
		// transition that is read and not changed is written back plain, with no AlternateContent
		// around it.
		boolean hasChoice = (transition2010 != null && transition2010 != fallbackTransition)
				|| (transition2012 != null && transition2012 != fallbackTransition)
				|| (transition2015 != null && transition2015 != fallbackTransition);
		if (!hasChoice)
		{
			if (fallbackTransition != null)
				fallbackTransition.writeTo(prefix, writer, localName);
			return;
		}
		writer.writeAttribute("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
		// Choices are written newest schema first, and any variant left null is skipped by
		// writeChoice.
		writeChoice(transition2015, "p159", "http://schemas.microsoft.com/office/powerpoint/2015/09/main", prefix, writer, localName);
		writeChoice(transition2012, "p15", "http://schemas.microsoft.com/office/powerpoint/2012/main", prefix, writer, localName);
		writeChoice(transition2010, "p14", "http://schemas.microsoft.com/office/powerpoint/2010/main", prefix, writer, localName);
		if (fallbackTransition != null)
		{
			writer.writeAttribute("mc", "Fallback", null);
			fallbackTransition.writeTo(prefix, writer, localName);
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	private static void writeChoice(SlideTransition3 transition, String requires, String namespace, String prefix,
			UriMappingXmlReader writer, String localName)
	{
		if (transition == null)
			return;
		writer.writeAttribute("mc", "Choice", null);
		// Declares the namespace for the prefix named in Requires on the Choice itself, so that
		// the prefix resolves there.
		writer.writeQualifiedAttribute("xmlns", requires, null, namespace);
		writer.writeUriAttribute("Requires", requires);
		transition.writeTo(prefix, writer, localName);
		writer.writeEndElement();
	}

	public final SlideTransition3 createTransition2010()
	{
		if (transition2010 != null)
			throw new Exception("Only one 2010 <transition> element can be added.");
		// After a transition with a 2010 effect has been read, this slot is already filled, so
		// calling this throws.
		return transition2010 = new SlideTransition3();
	}

	public final SlideTransition3 createTransition2012()
	{
		if (transition2012 != null)
			throw new Exception("Only one 2012 <transition> element can be added.");
		return transition2012 = new SlideTransition3();
	}

	public final SlideTransition3 createTransition2015()
	{
		if (transition2015 != null)
			throw new Exception("Only one 2015 <transition> element can be added.");
		return transition2015 = new SlideTransition3();
	}

	public final SlideTransition3 createFallbackTransition()
	{
		// The reading constructor always sets the fallback, so this works only on an instance made
		// with the no-argument constructor.
		if (fallbackTransition != null)
			throw new Exception("Only one fallback <transition> element can be added.");
		return fallbackTransition = new SlideTransition3();
	}

	public final SlideTransition3 getTransition2010()
	{
		return transition2010;
	}

	public final SlideTransition3 getTransition2012()
	{
		return transition2012;
	}

	public final SlideTransition3 getTransition2015()
	{
		return transition2015;
	}

	public final SlideTransition3 getFallbackTransition()
	{
		return fallbackTransition;
	}
}
