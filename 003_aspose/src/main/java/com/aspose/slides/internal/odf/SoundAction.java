/*
 * Holds at most one sound action, either a start sound (stSnd) or an end sound (endSnd), paired
 * with the element name it came from. The reading constructor builds it from the child element;
 * createAction builds an empty one. writeTo uses the stored name to decide which concrete type to
 * cast to and write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SoundAction extends ElementReader
{
	public SoundAction(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				// If both children appear, each match replaces action, so only the last one read
				// is kept.
				switch (actionSwitch.indexOf(reader.getName()))
				{
					case 0: // stSnd
						action =new NamedElement("stSnd", new SoundCue(reader));
						break;
					case 1: // endSnd
						action =new NamedElement("endSnd", new EndSoundNode(reader));
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public SoundAction()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		if (action != null)
		{
			// The stored name selects the cast, so it must match the element type built alongside
			// it; when action is null only an empty wrapper element is written.
			switch (actionSwitch.indexOf(action.getName()))
			{
				case 0: // stSnd
					((SoundCue)action.getElement()).writeTo("p", writer, action.getName());
					break;
				case 1: // endSnd
					((EndSoundNode)action.getElement()).writeTo("p", writer, action.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	public final NamedElement createAction(String name)
	{
		// createAction may succeed only once per instance, including on an instance that already
		// got its action from the reader.
		if (action != null)
			throw new com.aspose.slides.exceptions.Exception("Action already is initialized.");

		switch (actionSwitch.indexOf(name))
		{
			case 0: // stSnd
				action = new NamedElement("stSnd", new SoundCue());
				break;
			case 1: // endSnd
				action = new NamedElement("endSnd", new EndSoundNode());
				break;
			default:
				// Names outside stSnd and endSnd are rejected instead of leaving action null.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}

		return action;
	}

	private NamedElement action;
	private static final NameIndex actionSwitch = new NameIndex("stSnd", "endSnd");

	public final NamedElement getAction()
	{
		return action;
	}
}
