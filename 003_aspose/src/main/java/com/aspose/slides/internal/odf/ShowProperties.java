/*
 * Models presentation show settings as four boolean attributes (loop, showNarration,
 * showAnimation, useTimings) plus child elements for the show mode, the slide range, a pen colour
 * and an extension list. The mode and the range are each one-of choices, stored as NamedElement
 * pairs of element name and parsed object. One NameIndex serves both attributes (indices 0–3) and
 * children (indices 4–11). writeTo emits each boolean only when it differs from its default, then
 * writes the children in a fixed order: mode, range, penClr, extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowProperties extends ElementReader
{
	public ShowProperties(XmlReader reader)
	{
		resetDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Indices 0–3 are the boolean attributes; any other name returns false and is left
				// to readAttributes.
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						loop = NumberParser.parseBoolean(value);
						return true;
					case 1:
						showNarration = NumberParser.parseBoolean(value);
						return true;
					case 2:
						showAnimation = NumberParser.parseBoolean(value);
						return true;
					case 3:
						useTimings = NumberParser.parseBoolean(value);
						return true;
				}

				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Indices 4–6 select the show mode and 7–9 the slide range. Each match overwrites
				// the previous choice, so only the last mode child and the last range child are
				// kept.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 4:
						presentation = new NamedElement("present", new EndSoundNode(reader));
						break;
					case 5:
						presentation = new NamedElement("browse", new BrowseShowProperties(reader));
						break;
					case 6:
						presentation = new NamedElement("kiosk", new KioskShowProperties(reader));
						break;
					case 7:
						slideRange = new NamedElement("sldAll", new EndSoundNode(reader));
						break;
					case 8:
						slideRange = new NamedElement("sldRg", new SlideRange(reader));
						break;
					case 9:
						slideRange = new NamedElement("custShow", new CustomShowRange(reader));
						break;
					case 10:
						penClr = new ColorChoice2(reader);
						break;
					case 11:
						extLst = new ExtensionList(reader);
						break;
					// Unknown children return false so readChildren can handle them; every matched
					// case breaks out and returns true below.
					default:
						return false;
				}

				return true;
			}
		});
	}

	public ShowProperties()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		// These defaults match the write rules: loop and showNarration are written only when true,
		// and showAnimation and useTimings only when false.
		loop = false;
		showNarration = false;
		showAnimation = true;
		useTimings = true;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (loop)
			writer.writeUriAttribute("loop", loop ? "1" : "0");
		if (showNarration)
			writer.writeUriAttribute("showNarration", showNarration ? "1" : "0");
		if (!showAnimation)
			writer.writeUriAttribute("showAnimation", showAnimation ? "1" : "0");
		if (!useTimings)
			writer.writeUriAttribute("useTimings", useTimings ? "1" : "0");
		if (presentation != null)
			switch (ATTRIBUTE_NAMES.indexOf(presentation.getName()))
			{
				case 4:
					((EndSoundNode)presentation.getElement()).writeTo("p", writer, presentation.getName());
					break;
				case 5:
					((BrowseShowProperties)presentation.getElement()).writeTo("p", writer, presentation.getName());
					break;
				case 6:
					((KioskShowProperties)presentation.getElement()).writeTo("p", writer, presentation.getName());
					break;
			}

		if (slideRange != null)
			switch (ATTRIBUTE_NAMES.indexOf(slideRange.getName()))
			{
				case 7:
					((EndSoundNode)slideRange.getElement()).writeTo("p", writer, slideRange.getName());
					break;
				case 8:
					((SlideRange)slideRange.getElement()).writeTo("p", writer, slideRange.getName());
					break;
				case 9:
					((CustomShowRange)slideRange.getElement()).writeTo("p", writer, slideRange.getName());
					break;
			}

		// penClr and extLst are optional; each is written only when present, after the choice
		// children.
		if (penClr != null)
			penClr.writeTo("p", writer, "penClr");
		if (extLst != null)
			extLst.writeTo("p", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * Creates and stores an empty colour child. It throws if one already exists, so replacing an
	 * existing colour goes through setPenClr.
	 */
	public final ColorChoice2 addPenClr()
	{
		if (penClr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <penClr> element can be added.");
		penClr = new ColorChoice2();
		return penClr;
	}

	public final void setPenClr(ColorChoice2 value)
	{
		penClr = value;
	}

	private boolean loop;

	public final boolean isLoop()
	{
		return loop;
	}

	public final void setLoop(boolean value)
	{
		loop = value;
	}

	private boolean showNarration;

	public final boolean isShowNarration()
	{
		return showNarration;
	}

	public final void setShowNarration(boolean value)
	{
		showNarration = value;
	}

	private boolean showAnimation;

	public final boolean isShowAnimation()
	{
		return showAnimation;
	}

	public final void setShowAnimation(boolean value)
	{
		showAnimation = value;
	}

	private boolean useTimings;

	public final boolean isUseTimings()
	{
		return useTimings;
	}

	public final void setUseTimings(boolean value)
	{
		useTimings = value;
	}

	/**
	 * When set by reading, the name is "present", "browse" or "kiosk".
	 */
	private NamedElement presentation;

	public final NamedElement getPresentation()
	{
		return presentation;
	}

	public final void setPresentation(NamedElement value)
	{
		presentation = value;
	}

	/**
	 * When set by reading, the name is "sldAll", "sldRg" or "custShow".
	 */
	private NamedElement slideRange;

	public final NamedElement getSlideRange()
	{
		return slideRange;
	}

	public final void setSlideRange(NamedElement value)
	{
		slideRange = value;
	}

	private ColorChoice2 penClr;

	public final ColorChoice2 getPenClr()
	{
		return penClr;
	}

	private ExtensionList extLst;

	/**
	 * The case labels in both the read and write switches depend on each name's position in this
	 * list, so reordering it changes behaviour.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"loop", "showNarration", "showAnimation", "useTimings", "present", "browse", "kiosk", "sldAll", "sldRg",
		"custShow", "penClr", "extLst"
	);
}
