package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.path2.Encoding;
import com.aspose.slides.internal.path2.Hyperlink;
import com.aspose.slides.internal.path2.Item;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * A Flash writing session: the bit writer over the output stream, the export options, the
 * character id counter, the table of defined characters and the pages in the order they were
 * finished, with the font encodings and document map entries the page trees carried. Pages and
 * definitions are kept until complete writes them, so the file header and setup tags can be
 * written first.
 */
public class OutputStream2
{
	private static final short PAGE_DEPTH = 1;

	private final BitStreamWriter writer;
	private final WriterOptions options;
	private DefinitionTable definitions;
	private final List<ArgumentInfo> pages = new List<ArgumentInfo>();
	private final Dictionary<Short, String> pageNames = new Dictionary<Short, String>();
	private short lastId;
	private final List<Encoding> encodings = new List<Encoding>();
	private final List<Item> items = new List<Item>();

	public OutputStream2(SeekableStream stream, WriterOptions options)
	{
		this.writer = new BitStreamWriter(stream);
		this.options = options;
	}

	public final BitStreamWriter getWriter()
	{
		return writer;
	}

	public final WriterOptions getOptions()
	{
		return options;
	}

	/**
	 * The defined characters, or null until the first page is registered.
	 */
	public final DefinitionTable getDefinitions()
	{
		return definitions;
	}

	/**
	 * The finished pages, in order; each becomes one frame of the main timeline.
	 */
	public final List<ArgumentInfo> getPages()
	{
		return pages;
	}

	/**
	 * Allocates the next character id; the first id is 1.
	 */
	public final short nextId()
	{
		return ++lastId;
	}

	/**
	 * Records the name a page sprite is exported under.
	 */
	public final void registerPage(short pageId, String name)
	{
		if (definitions == null)
		{
			definitions = new DefinitionTable(this);
		}

		pageNames.set_Item(pageId, name);
	}

	/**
	 * Records the characters a font draws, so the font's definition gives each of them a code.
	 */
	public final void addEncoding(Encoding encoding)
	{
		encodings.addItem(encoding);
	}

	public final List<Encoding> getEncodings()
	{
		return encodings;
	}

	/**
	 * Records an entry of the document map.
	 */
	public final void addItem(Item item)
	{
		items.addItem(item);
	}

	/**
	 * Writes the settings the viewer program reads, as an XML document in a DefineBinaryData tag
	 * (87: id, a reserved 32-bit zero, the data) bound to the class name "ViewerControls" by a
	 * SymbolClass tag (76: count, then id and name): the visible elements, the tooltip texts of
	 * the toolbar, read-mode bar and side panel, the document map, and the links by frame id
	 * (local links as the name after '#').
	 */
	public final void writeControls()
	{
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><controls visibleElements=\"").append(options.getVisibleElements()).append("\">");
		appendTooltips(xml, "toolbar", options.getToolbarTooltips());
		appendTooltips(xml, "readMode", options.getReadModeTooltips());
		appendTooltips(xml, "sidePanel", options.getSidePanelTooltips());
		xml.append("<toc>");
		for (int i = 0; i < items.size(); i++)
		{
			Item item = items.get_Item(i);
			xml.append("<item title=\"").append(escape(item.getTitle())).append("\" page=\"").append(escape(item.getPageName()))
					.append("\" level=\"").append(item.getLevel()).append("\"/>");
		}
		xml.append("</toc><hyperlinks>");
		if (definitions != null)
		{
			for (java.util.Map.Entry<Short, Hyperlink> link : definitions.getLinks().entrySet())
			{
				String target = link.getValue().getTarget();
				if (link.getValue().isLocal() && target != null && target.indexOf('#') >= 0)
				{
					target = target.substring(target.indexOf('#') + 1);
				}
				xml.append("<hyperlink id=\"").append(link.getKey()).append("\" islocal=\"").append(link.getValue().isLocal())
						.append("\">").append(escape(target)).append("</hyperlink>");
			}
		}
		xml.append("</hyperlinks></controls>");

		short id = nextId();
		BlockWriter block = new BlockWriter(this);
		block.beginBlock();
		writer.writeShort(id);
		writer.writeInt(0);
		writer.writeBytes(xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
		block.endBlock(87);

		block.beginBlock();
		writer.writeShort(1);
		writer.writeShort(id);
		writer.writeString("ViewerControls");
		block.endBlock(76);
	}

	private static void appendTooltips(StringBuilder xml, String name, Dictionary<String, String> tooltips)
	{
		xml.append("<tooltips name=\"").append(name).append("\">");
		for (KeyValuePair<String, String> tooltip : tooltips)
		{
			xml.append("<item id=\"").append(escape(tooltip.getKey())).append("\" tip=\"").append(escape(tooltip.getValue())).append("\"/>");
		}
		xml.append("</tooltips>");
	}

	private static String escape(String text)
	{
		if (text == null)
		{
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Adds a finished page: its frame is defined as a sprite and shown as the next frame.
	 */
	public final void writePage(ArgumentInfo page)
	{
		definitions.commit(page);
		pages.addItem(page);
	}

	/**
	 * Writes the definitions, then one main-timeline frame per page: the previous page is removed
	 * from the page depth, the next one placed there, and the frame shown. With the viewer the page
	 * sprites are also exported under their registered names, so the viewer can find them.
	 */
	public final void complete(boolean viewerEnabled)
	{
		if (definitions != null)
		{
			definitions.write();
		}

		if (viewerEnabled)
		{
			writeExports();
		}

		ContourWriter contourWriter = new ContourWriter(this);
		BlockWriter block = new BlockWriter(this);
		for (int i = 0; i < pages.size(); i++)
		{
			if (i > 0)
			{
				// RemoveObject2 (tag 28) clears the page depth.
				block.beginBlock();
				writer.writeShort(PAGE_DEPTH);
				block.endBlock(28);
			}

			contourWriter.writeContour(new Contour(pages.get_Item(i).getId(), PAGE_DEPTH, null, null, false));
			// ShowFrame (tag 1) has no body.
			writer.writeMarker(1, 0);
		}
	}

	/**
	 * ExportAssets (tag 56): the count, then each page id with its name.
	 */
	private void writeExports()
	{
		List<ArgumentInfo> named = new List<ArgumentInfo>();
		for (int i = 0; i < pages.size(); i++)
		{
			String name = pageNames.get_Item(pages.get_Item(i).getId());
			if (BinaryUtils.isNonEmpty(name))
			{
				named.addItem(pages.get_Item(i));
			}
		}

		if (named.size() == 0)
		{
			return;
		}

		BlockWriter block = new BlockWriter(this);
		block.beginBlock();
		writer.writeShort(named.size());
		for (int i = 0; i < named.size(); i++)
		{
			writer.writeShort(named.get_Item(i).getId());
			writer.writeString(pageNames.get_Item(named.get_Item(i).getId()));
		}

		block.endBlock(56);
	}
}
