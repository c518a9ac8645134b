/*
 * Reads and writes a start-sound element made of a loop flag and a sound reference (snd). The loop
 * flag is read first from the attributes, then the sound is read from the child elements. One name
 * table serves both passes: index 0 is the loop attribute, index 1 the snd child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SoundCue extends ElementReader
{
	public SoundCue(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String text)
			{
				// childSwitch is used here for attributes, where only index 0 (loop) counts as a
				// match.
				switch (childSwitch.indexOf(name))
				{
					case 0: // loop
						loop = NumberParser.parseBoolean(text);
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				// In the child pass only index 1 (snd) is accepted, so an element named loop is
				// not taken as a child.
				switch (childSwitch.indexOf(reader.getName()))
				{
					case 1: // snd
						sound = new BlipReference(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public SoundCue()
	{
		initDefaults();
		// A newly built cue gets an empty sound reference, so writeTo has something to write for
		// snd.
		sound = new BlipReference();
	}

	private void initDefaults()
	{
		loop = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		// loop is written only when true, so a false value is left to the default.
		if (loop)
			writer.writeUriAttribute("loop", loop ? "1" : "0");
		sound.writeTo("p", writer, "snd");
		writer.writeEndElement();
	}

	private boolean loop;
	private BlipReference sound;
	private static final NameIndex childSwitch = new NameIndex("loop", "snd");

	public final boolean isLoop()
	{
		return loop;
	}

	public final void setLoop(boolean loop)
	{
		this.loop = loop;
	}

	public final BlipReference getSound()
	{
		return sound;
	}
}
