package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The HTML publishing settings of a presentation (p:htmlPubPr): whether speaker notes are shown,
 * the target browser, the title, the relationship of the target file, which slides are published
 * (all, a range or a custom show) and an extension list. The attribute values are kept as read;
 * a null one is left out.
 */
public class HtmlPublishProperties extends ElementReader
{
	private String showSpeakerNotes;
	private String target;
	private String title;
	private String relationshipId;
	private NamedElement slides;
	private ExtensionList extensionList;

	/**
	 * Indices 0 to 3 are attributes, 4 to 7 child element names.
	 */
	private static final NameIndex NAMES = new NameIndex("showSpeakerNotes", "target", "title", "r:id",
			"sldAll", "sldRg", "custShow", "extLst");

	public HtmlPublishProperties(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (NAMES.indexOf(name))
				{
					case 0: showSpeakerNotes = value; return true;
					case 1: target = value; return true;
					case 2: title = value; return true;
					case 3: relationshipId = value; return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(child.getLocalName()))
				{
					case 4: slides = new NamedElement("sldAll", new EmptyMarkElement(child)); return true;
					case 5: slides = new NamedElement("sldRg", new SlideRange(child)); return true;
					case 6: slides = new NamedElement("custShow", new CustomShowRange(child)); return true;
					case 7: extensionList = new ExtensionList(child); return true;
				}
				return false;
			}
		});
	}

	public HtmlPublishProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (showSpeakerNotes != null)
			writer.writeUriAttribute("showSpeakerNotes", showSpeakerNotes);
		if (target != null)
			writer.writeUriAttribute("target", target);
		if (title != null)
			writer.writeUriAttribute("title", title);
		writer.writeUriAttribute("r:id", relationshipId);
		if (slides != null)
			switch (NAMES.indexOf(slides.getName()))
			{
				case 4: ((EmptyMarkElement) slides.getElement()).writeTo("p", writer, slides.getName()); break;
				case 5: ((SlideRange) slides.getElement()).writeTo("p", writer, slides.getName()); break;
				case 6: ((CustomShowRange) slides.getElement()).writeTo("p", writer, slides.getName()); break;
			}
		if (extensionList != null)
			extensionList.writeTo("p", writer, "extLst");
		writer.writeEndElement();
	}
}
