/*
 * Loads fonts from the sources that text measurers refer to, then resolves a measurer's font name
 * to a glyph cache. resolveFont first loads the measurer's font source. A font file path becomes
 * its own collection keyed by that path, while in-memory font data is added to one shared embedded
 * collection. It then searches those collections by name, ignoring case. The collections belong to
 * this object and are released by dispose, which empties the maps and does its work only once.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.fontcache2.FontPathSource;
import com.aspose.slides.internal.fontcache2.DocumentPasswordInfo;
import com.aspose.slides.internal.fontcache2.FontDataSource;
import com.aspose.slides.internal.imaging3.IGlyphsCache;
import com.aspose.slides.internal.interop.PinnedBuffer;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class FontCache implements IDisposable
{
	/**
	 * Set at the end of disposeResources so that later dispose calls do nothing.
	 */
	private boolean disposed = false;

	/**
	 * File-path collections keyed by path; a path gets an entry only when addFontFile succeeded.
	 */
	private final Dictionary<String, com.aspose.slides.internal.fontcollection.FontCollection> loadedFonts =
			new Dictionary<String, com.aspose.slides.internal.fontcollection.FontCollection>();

	private final com.aspose.slides.internal.fontcollection.FontCollection embeddedFonts =
			new com.aspose.slides.internal.fontcollection.FontCollection();

	/**
	 * loadSource skips any source already present as a key here; disposal clears it.
	 */
	private final Dictionary<DocumentPasswordInfo, Integer> fontSizes =
			new Dictionary<DocumentPasswordInfo, Integer>();

	@Override
	public final void dispose()
	{
		disposeResources(true);
		GarbageCollector.suppressFinalize(this);
	}


	/**
	 * Disposes each file collection and the embedded collection and clears both maps. The flag is
	 * set last, so if a dispose call throws partway, the flag stays false.
	 */
	protected void disposeResources(boolean disposing)
	{
		if (disposed)
		{
			return;
		}

		for (com.aspose.slides.internal.fontcollection.FontCollection font : loadedFonts.getValues())
		{
			font.dispose();
		}

		loadedFonts.clear();
		fontSizes.clear();
		embeddedFonts.dispose();

		disposed = true;
	}

	/**
	 * The file path of the measurer's font is passed as the family argument, so the search is
	 * limited to that file's collection when that file was loaded.
	 */
	public final IGlyphsCache resolveFont(TextMeasurer textMeasurer)
	{
		loadSource(textMeasurer.getFont().getSource());

		return findFontInFamily(textMeasurer.getFontName(), textMeasurer.getFont().getFilePath());
	}

	private void loadSource(DocumentPasswordInfo source)
	{
		if (fontSizes.containsKey(source))
		{
			return;
		}

		FontPathSource fontSource = com.aspose.slides.internal.conversion.ValueConverter.castTo(source, FontPathSource.class);
		if (fontSource != null)
		{
			// A file path is loaded at most once; if addFontFile throws FileNotFoundException
			// nothing is stored, so a later call tries the file again.
			if (!loadedFonts.containsKey(fontSource.getFilePath()))
			{
				com.aspose.slides.internal.fontcollection.FontCollection fontGroup =
						new com.aspose.slides.internal.fontcollection.FontCollection();
				try
				{
					fontGroup.addFontFile(fontSource.getFilePath());
					loadedFonts.addItem(fontSource.getFilePath(), fontGroup);
				}
				catch (FileNotFoundException ex)
				{
					// a missing font file is skipped
				}
			}
		}
		else
		{
			// A source that is neither a path source nor a data source is ignored.
			FontDataSource embedded = com.aspose.slides.internal.conversion.ValueConverter.castTo(source, FontDataSource.class);
			if (embedded != null)
			{
				loadEmbeddedFont(embedded);
			}
		}
	}

	/**
	 * Passes the buffer's address and the data length to addMemoryFont and frees the buffer
	 * afterwards.
	 */
	private void loadEmbeddedFont(FontDataSource embedded)
	{
		byte[] data = embedded.getData();
		PinnedBuffer reader = PinnedBuffer.pin(data);

		embeddedFonts.addMemoryFont(reader.getAddress(), data.length);

		reader.free();
	}

	/**
	 * Searches every file collection in the dictionary's value order and then the embedded fonts,
	 * returning the first family whose name matches ignoring case, or null.
	 */
	private IGlyphsCache findFontByName(String name)
	{
		for (com.aspose.slides.internal.fontcollection.FontCollection fontGroup : loadedFonts.getValues())
		{
			for (IGlyphsCache font : fontGroup.getFamilies())
			{
				if (BinaryUtils.equalsIgnoreCase(font.getName(), name))
				{
					return font;
				}
			}
		}

		for (IGlyphsCache font : embeddedFonts.getFamilies())
		{
			if (BinaryUtils.equalsIgnoreCase(font.getName(), name))
			{
				return font;
			}
		}

		return null;
	}

	/**
	 * When family names a loaded file, only that file's fonts are searched, and a miss returns
	 * null without trying other sources. A null, empty or unloaded family falls back to
	 * findFontByName.
	 */
	private IGlyphsCache findFontInFamily(String name, String family)
	{
		if (!StringExtensions.isNullOrEmpty(family) && loadedFonts.containsKey(family))
		{
			com.aspose.slides.internal.fontcollection.FontCollection fontGroup = loadedFonts.get_Item(family);
			for (IGlyphsCache f : fontGroup.getFamilies())
			{
				if (BinaryUtils.equalsIgnoreCase(f.getName(), name))
				{
					return f;
				}
			}

			return null;
		}

		return findFontByName(name);
	}
}
