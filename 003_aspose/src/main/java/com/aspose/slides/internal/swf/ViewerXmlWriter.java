/*
 * Emits the viewer configuration as tagged blocks. The first block holds the descriptor id, an int
 * 0 and a UTF-8 XML document built in memory, and ends with tag 87. writeDescriptorRecord then
 * adds two records naming it DocumentDescriptor. The XML gathers locale text bundles, viewer
 * settings, the outline tree and, for each page, its size and hyperlinks, all read from the shared
 * document. Elements are written in nesting order, so each writeStartElement must be closed by
 * writeEndElement before a sibling starts.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.content.HyperlinkInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

public class ViewerXmlWriter extends WriterBase
{
	public ViewerXmlWriter(OutputStream2 output)
	{
		super(output);
	}

	public final void writeDocumentDescriptor()
	{
		// The id is read once so that every block written here refers to the same value.
		short descriptorId = getDocument().getDescriptorId();

		BlockWriter writer = new BlockWriter(getDocument());
		writer.beginBlock();
		getWriter().writeShort(descriptorId);
		getWriter().writeInt(0);
		getWriter().writeBytes(buildViewerXml());
		writer.endBlock(87);
		writeDescriptorRecord(descriptorId);
	}

	private byte[] buildViewerXml()
	{
		MemoryStream ms = new MemoryStream();
		try
		{
			Utf8Encoding iso = new Utf8Encoding(false);

			XmlWriter xml = new XmlWriter(ms, iso, false);
			xml.writeRootElement("document");

			xml.writeStartElement("locales");

			xml.writeStartElement("locale");
			xml.writeAttribute("name", "en_US");
			xml.writeAttribute("font", com.aspose.slides.ms.System.StringExtensions.withSuffix(getDocument().getFontInfo().getFontName(), "_AW"));

			writeBundle(xml, "topPane", getDocument().getConfig().getTopPaneBundle());
			writeBundle(xml, "leftPane", getDocument().getConfig().getLeftPaneBundle());
			writeBundle(xml, "bottomPane", getDocument().getConfig().getBottomPaneBundle());
			writeBundle(xml, "readModePane", getDocument().getConfig().getReadModePaneBundle());
			writeBundle(xml, "dialogs", getDocument().getConfig().getDialogsBundle());

			// The first end closes locale and the second closes locales.
			xml.writeEndElement();

			xml.writeEndElement();

			writeConfig(xml);

			getDocument().getOutlineTree().writeOutlines(xml);

			for (int j = 0; j < getDocument().getPages().size(); j++)
			{
				PageInfo pageInfo = (PageInfo)getDocument().getPages().get_Item(j);

				xml.writeStartElement("page");
				xml.writeAttribute("width", NumberParser.toText(pageInfo.getWidth()));
				xml.writeAttribute("height", NumberParser.toText(pageInfo.getHeight()));

				Iterator<KeyValuePair<Short, HyperlinkInfo>> iterator = pageInfo.getHyperlinks().iterator();
				try
				{
					while (iterator.hasNext())
					{
						KeyValuePair<Short, HyperlinkInfo> info = iterator.next();
						HyperlinkInfo hyperlinkInfo = info.getValue();
						// For a local link, the anchor name is the part of the target after '#'.
						// An external link gets an empty name, which the check below never looks
						// up.
						String destination = hyperlinkInfo.isLocal() && hyperlinkInfo.getTarget() != null ? StringExtensions.after(hyperlinkInfo.getTarget(), '#') : StringExtensions.EMPTY;
						// Local links are written only when their anchor is known.
						if (!hyperlinkInfo.isLocal() || getDocument().getAnchors().containsKey(destination))
						{
							xml.writeStartElement("hyperlink");
							xml.writeAttribute("id", NumberParser.toText(info.getKey()));
							xml.writeAttribute("islocal", NumberParser.toText(hyperlinkInfo.isLocal()));
							// The element text is the anchor's value as a string for a local link,
							// and the raw target otherwise.
							xml.beginValue().writeValue(hyperlinkInfo.isLocal() ? getDocument().getAnchors().get_Item(destination).toString() : hyperlinkInfo.getTarget());
							xml.writeEndElement();
						}
					}
				}
				finally
				{
					// The iterator is disposed in finally when it implements IDisposable, even if
					// writing throws.
					if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}

				xml.writeEndElement();
			}

			xml.endDocument();

			// The bytes are copied out before the finally disposes the stream.
			return BinaryUtils.streamToBytes(ms);
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	private void writeConfig(XmlWriter xml)
	{
		xml.writeStartElement("config");

		// All eleven settings here are written as overridable. logoImage is the only param that is
		// not, and it is added as Base64 only when an image is set.
		writeParam(xml, "showFullScreen", NumberParser.toText(getDocument().getConfig().isShowFullScreen()), true);
		writeParam(xml, "showPageStepper", NumberParser.toText(getDocument().getConfig().isShowPageStepper()), true);
		writeParam(xml, "showSearch", NumberParser.toText(getDocument().getConfig().isShowSearch()), true);
		writeParam(xml, "showTopPane", NumberParser.toText(getDocument().getConfig().isShowTopPane()), true);
		writeParam(xml, "showBottomPane", NumberParser.toText(getDocument().getConfig().isShowBottomPane()), true);
		writeParam(xml, "showLeftPane", NumberParser.toText(getDocument().getConfig().isShowLeftPane()), true);
		writeParam(xml, "startOpenLeftPane", NumberParser.toText(getDocument().getConfig().isStartOpenLeftPane()), true);
		writeParam(xml, "allowReadMode", NumberParser.toText(getDocument().getConfig().isAllowReadMode()), true);
		writeParam(xml, "enableContextMenu", NumberParser.toText(getDocument().getConfig().isEnableContextMenu()), true);
		writeParam(xml, "controlFlags", NumberParser.toText(getDocument().getConfig().getControlFlags()), true);
		writeParam(xml, "leftPaneTabs", NumberParser.toText(getDocument().getConfig().getLeftPaneTabs()), true);

		if (getDocument().getConfig().getLogoImage() != null)
		{
			writeParam(xml, "logoImage", ConvertHelper.toBase64(getDocument().getConfig().getLogoImage()), false);
		}

		if (BinaryUtils.isNonEmpty(getDocument().getConfig().getLogoLink()))
		{
			// The logo link is written only when it passes isNonEmpty.
			writeParam(xml, "logoLink", getDocument().getConfig().getLogoLink(), true);
		}

		xml.writeEndElement();
	}

	/**
	 * Each setting becomes a param element with name and allowOverride attributes, and its value
	 * as the element text.
	 */
	private static void writeParam(XmlWriter xml, String paramName, String value, boolean allowOverride)
	{
		xml.writeStartElement("param");
		xml.writeAttribute("name", paramName);
		xml.writeAttribute("allowOverride", NumberParser.toText(allowOverride));
		xml.beginValue().writeValue(value);
		xml.writeEndElement();
	}

	private static void writeBundle(XmlWriter xml, String paneName, Dictionary<String, String> bundle)
	{
		xml.writeStartElement("bundle");
		xml.writeAttribute("name", paneName);

		Iterator<KeyValuePair<String, String>> iterator = bundle.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, String> kvp = iterator.next();
				String key = kvp.getKey();
				String value = kvp.getValue();

				// Entries whose value fails isNonEmpty are left out. The key becomes id and the
				// value becomes tip.
				if (BinaryUtils.isNonEmpty(value))
				{
					xml.writeStartElement("item");
					xml.writeAttribute("id", key);
					xml.writeAttribute("tip", value);
					xml.writeEndElement();
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		xml.writeEndElement();
	}

	private void writeDescriptorRecord(short descriptorId)
	{
		String descriptorName = "DocumentDescriptor";

		BlockWriter writer = new BlockWriter(getDocument());
		writer.beginBlock();
		// The first record, ending with tag 82, holds the int 1, the null-terminated UTF-8 name
		// and DescriptorData's bytes.
		getWriter().writeInt(1);
		getWriter().writeString("DocumentDescriptor");
		getWriter().writeBytes(DescriptorData.getBytes());
		writer.endBlock(82);

		writer.beginBlock();
		// The second record, ending with tag 76, holds the short 1, the descriptor id and the same
		// name, which links the id to that name.
		getWriter().writeShort(1);
		getWriter().writeShort(descriptorId);
		getWriter().writeString("DocumentDescriptor");
		writer.endBlock(76);
	}
}
