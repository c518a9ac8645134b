/*
 * Reads and writes the web publishing options element: six boolean flags, an image size, an
 * encoding string, a color mode and an optional extension list. Every field is first set to its
 * default; attributes then overwrite them, and an extLst child is read last. writeTo emits an
 * attribute only when its value differs from the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class WebOptions extends ElementReader
{
	public WebOptions(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String text)
			{
				// The case numbers are positions in attributeSwitch; entries 0 to 8 are
				// attributes, and entry 9 is shared with the child pass below.
				switch (attributeSwitch.indexOf(name))
				{
					case 0: // showAnimation
						showAnimation = NumberParser.parseBoolean(text);
						return true;
					case 1: // resizeGraphics
						resizeGraphics = NumberParser.parseBoolean(text);
						return true;
					case 2: // allowPng
						allowPng = NumberParser.parseBoolean(text);
						return true;
					case 3: // relyOnVml
						relyOnVml = NumberParser.parseBoolean(text);
						return true;
					case 4: // organizeInFolders
						organizeInFolders = NumberParser.parseBoolean(text);
						return true;
					case 5: // useLongFilenames
						useLongFilenames = NumberParser.parseBoolean(text);
						return true;
					case 6: // imgSz
						// The size text is turned into an index through ScreenSizes, and writeTo
						// turns the index back into a name with getSizeName.
						imgSize = ScreenSizes.getSizeIndex(text);
						return true;
					case 7: // encoding
						encoding = text;
						return true;
					case 8: // clr
						colorMode = ColorEnumParser.parse(text);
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
				// The same table is used for children, but only index 9 (extLst) is accepted, so a
				// child named after an attribute is not consumed here.
				switch (attributeSwitch.indexOf(reader.getName()))
				{
					case 9: // extLst
						extLst = new ExtensionList(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public WebOptions()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		showAnimation = false;
		// resizeGraphics, organizeInFolders and useLongFilenames default to true, so writeTo emits
		// them only when they are false, as "0".
		resizeGraphics = true;
		allowPng = false;
		relyOnVml = false;
		organizeInFolders = true;
		useLongFilenames = true;
		// Sized and color defaults come from the static constants, which are parsed once from
		// "800x600" and "whiteTextOnBlack".
		imgSize = defaultImgSize;
		// An empty encoding means none is set, and writeTo then leaves out the encoding attribute.
		encoding = "";
		colorMode = defaultColor;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		if (showAnimation)
			writer.writeUriAttribute("showAnimation", showAnimation ? "1" : "0");
		// As an example, a source with resizeGraphics="0" reads as false and is written back as
		// "0", while a source with "1" is read as true and then omitted.
		if (!resizeGraphics)
			writer.writeUriAttribute("resizeGraphics", resizeGraphics ? "1" : "0");
		if (allowPng)
			writer.writeUriAttribute("allowPng", allowPng ? "1" : "0");
		if (relyOnVml)
			writer.writeUriAttribute("relyOnVml", relyOnVml ? "1" : "0");
		if (!organizeInFolders)
			writer.writeUriAttribute("organizeInFolders", organizeInFolders ? "1" : "0");
		if (!useLongFilenames)
			writer.writeUriAttribute("useLongFilenames", useLongFilenames ? "1" : "0");
		// The image size is written only when its index differs from the index of "800x600".
		if (imgSize != defaultImgSize)
			writer.writeUriAttribute("imgSz", ScreenSizes.getSizeName(imgSize));
		if (!"".equals(encoding))
			writer.writeUriAttribute("encoding", encoding);
		if (colorMode != defaultColor)
			writer.writeUriAttribute("clr", ColorEnumParser.toName(colorMode));
		// The extension list is written last, after all attributes, and only if one was read.
		if (extLst != null)
			extLst.writeTo("p", writer, "extLst");

		writer.writeEndElement();
	}

	private boolean showAnimation;
	private boolean resizeGraphics;
	private boolean allowPng;
	private boolean relyOnVml;
	private boolean organizeInFolders;
	private boolean useLongFilenames;
	private int imgSize;
	private String encoding;
	private int colorMode;
	private ExtensionList extLst;
	public static final int defaultImgSize = ScreenSizes.getSizeIndex("800x600");
	public static final int defaultColor = ColorEnumParser.parse("whiteTextOnBlack");
	private static final NameIndex attributeSwitch = new NameIndex("showAnimation", "resizeGraphics", "allowPng", "relyOnVml", "organizeInFolders", "useLongFilenames", "imgSz", "encoding", "clr", "extLst");
}
