package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * A Flash writing session: the bit writer over the output stream, the export options, the
 * character id counter, the table of defined characters and the pages in the order they were
 * finished. Pages and definitions are kept until complete writes them, so the file header and
 * setup tags can be written first.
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
