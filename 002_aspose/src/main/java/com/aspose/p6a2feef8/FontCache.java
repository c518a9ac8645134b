/*
 * Caches parsed font faces in memory, keyed by lower-cased family name, with each family holding a
 * list of entries identified by face name and size. Raw bytes come in through put or replaceEntry
 * and are parsed by loadFont; findFont and findFontByStyle look faces up again. addEntry skips a
 * face whose SHA-256 digest equals that of the stored entry with the same face name and size.
 * clear writes the entries to cacheDir as a serialized frame before emptying them, and
 * loadFromDisk reads such a file back through put.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ThreadStatic;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.fonts.ByteArrayFontSource;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.drawing.fonts.FontParser;
import com.aspose.slides.graphics.runtime.Alignment;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.common.digest.Sha256Digest;
import com.aspose.slides.graphics.serialization.convert.FrameSerializer;

public class FontCache
{
	/**
	 * One shared instance, marked ThreadStatic; getInstance creates it lazily, and reset sets it
	 * back to null so the next call builds a fresh, empty cache.
	 */
	@ThreadStatic
	private static FontCache instance = null;

	public static FontCache getInstance()
	{
		if (instance == null)
			instance = new FontCache();
		return instance;
	}

	/**
	 * Returns the singleton instance. existed[0] is set to true if the instance
	 * already existed, and to false if it had to be created by this call.
	 */
	public static FontCache getInstanceTracked(boolean[] existed)
	{
		// Assume it existed, and clear the flag only on the creation path; the caller must pass an
		// array of at least one element.
		existed[0] = true;
		if (instance == null)
		{
			instance = new FontCache();
			existed[0] = false;
		}
		return instance;
	}

	private FontCache()
	{
	}

	/**
	 * The bytes are parsed with the family name as given, while addEntry stores the entry under
	 * the lower-cased family.
	 */
	public void put(String familiy, String style, int weight, byte[] data)
	{
		FontFace fontFile = loadFont(familiy, data);
		addEntry(familiy, style, weight, fontFile);
	}

	/**
	 * Computes a digest of the font's data.
	 * */
	private static byte[] readFontBytes(FontFace font)
	{
		byte[] ret;
		FontSource stream = FontSource.of(font.getSource().getStream());
		try
		{
			Sha256Digest digest = new Sha256Digest();
			ret = digest.computeHash(stream);
		}
		finally
		{
			if (stream != null) stream.dispose();
		}

		return ret;
	}

	/**
	 * Adds the font unless an entry with the same name, size and data already exists.
	 * */
	public void addEntry(String font, String fontFace, int size, FontFace file)
	{
		// Keys are lower-cased with the invariant culture, so "Arial" and "ARIAL" share one list.
		font = StringHelper.toLower(font, CultureInfo.getInvariant());
		List<Entry> list = entries.containsKey(font) ? entries.get_Item(font) : null;

		// no entries for the given font.
		if (list == null)
		{
			// The first entry of a family is stored without a digest; matchesData computes it the
			// first time a later add compares against it.
			List<Entry> l = new List<Entry>();
			l.addItem(new Entry(file, size, fontFace));
			entries.set_Item(font, l);
		}
		else
		{
			// look for a similar font (name + size).
			int pos = indexOfEntry(list, fontFace, size);

			// Only the first entry with the same face name and size is compared; if its data
			// differs, the new entry is appended after it, and findFont still returns the earlier
			// one.
			byte[] fontBytes = readFontBytes(file);
			// same font, ignore add.
			if (pos != -1 && list.get_Item(pos).matchesData(fontBytes))
				return;

			// otherwise add a new entry.
			list.addItem(new Entry(file, size, fontFace, fontBytes));
		}
	}

	public void replaceEntry(String font, String fontFace, int size, byte[] data)
	{
		// Lower-casing happens before loadFont here, so the parser receives the lower-cased
		// family, unlike put.
		font = StringHelper.toLower(font, CultureInfo.getInvariant());
		FontFace fir = loadFont(font, data);
		Entry newEntry = new Entry(fir, size, fontFace);

		List<Entry> list = entries.containsKey(font) ? entries.get_Item(font) : null;

		// no entries for the given font.
		if (list == null)
		{
			List<Entry> l = new List<Entry>();
			l.addItem(newEntry);
			entries.set_Item(font, l);
			return;
		}

		// look for a similar font (name + size).
		int pos = indexOfEntry(list, fontFace, size);
		// The first entry with the same face name and size is replaced in place, otherwise the new
		// one is appended; no digest check is made.
		if (pos != -1)
			list.set_Item(pos, newEntry);
		else
			list.addItem(newEntry);
	}

	private static FontFace loadFont(String family, byte[] data)
	{
		ByteArrayFontSource source = new ByteArrayFontSource(data);
		return new FontParser().parse(source, family);
	}

	/**
	 * One cached face: the parsed font, its size, its face or style name, and a SHA-256 digest of
	 * the font data that may still be null.
	 */
	private static class Entry
	{
		public FontFace getFont()
		{
			return font;
		}
		private FontFace font;


		public int getSize()
		{
			return size;
		}
		private int size;


		public String getName()
		{
			return name;
		}
		private String name;
		private byte[] data;

		public Entry(FontFace font, int size, String name)
		{
			super();
			this.font = font;
			this.size = size;
			this.name = name;
		}

		public Entry(FontFace font, int size, String name, byte[] data)
		{
			this(font, size, name);
			this.data = data;
		}

		/**
		 * Compares the given digest with this entry's digest,
		 * computing the latter on first use.
		 * */
		boolean matchesData(byte[] otherData)
		{
			// The digest is kept after the first computation, so each entry's stream is hashed at
			// most once.
			if (data == null)
			{
				FontSource s2 = FontSource.of(font.getSource().getStream());
				try
				{
					Sha256Digest sha256 = new Sha256Digest();
					data = sha256.computeHash(s2);
				}
				finally
				{
					if (s2 != null) s2.dispose();
				}
			}

			// Digests of different length never match; otherwise every byte, converted through
			// TypeConverter, must be equal.
			if (otherData.length != data.length)
				return false;
			for (int i = 0; i < otherData.length; i++)
				if (TypeConverter.toInt(Byte.valueOf(otherData[i]), 6) !=
						TypeConverter.toInt(Byte.valueOf(data[i]), 6))
					return false;
			return true;
		}
	}

	private Dictionary<String, List<Entry>> entries = new Dictionary<String, List<Entry>>();
	/**
	 * Target file for saveToDisk; when it is null or empty, clear and reset write nothing.
	 */
	public String cacheDir;

	/**
	 * Linear scan that returns the first entry whose name is exactly equal and whose size matches,
	 * or -1.
	 */
	private static int indexOfEntry(List<Entry> l, String name, int size)
	{
		for (int i = 0; i < l.size(); i++)
		{
			Entry entry = l.get_Item(i);
			if (StringHelper.equals(entry.getName(), name) && entry.getSize() == size)
				return i;
		}
		return -1;
	}

	/**
	 * Finds a font by family, style name and size.
	 * */
	public FontFace findFont(String font, String fontFace, int size)
	{
		// Null when the family is unknown or no entry has that face name and size.
		font = StringHelper.toLower(font, CultureInfo.getInvariant());
		List<Entry> l = entries.containsKey(font) ? entries.get_Item(font) : null;
		if (l == null)
			return null;

		int entry = indexOfEntry(l, fontFace, size);
		return entry != -1 ? l.get_Item(entry).getFont() : null;
	}

	/**
	 * Finds a font by family, style name and size, skipping faces whose name
	 * does not fit the style. 0=regular 1=bold 2=italic
	 * */
	public FontFace findFontByStyle(String font, String fontFace, int size, int style)
	{
		font = StringHelper.toLower(font, CultureInfo.getInvariant());
		// Every family key is scanned for an equal one, and the first entry that passes the style
		// filter and matches face name and size is returned.
		for (KeyValuePair<String, List<Entry>> keyval : entries)
		{
			if (StringHelper.equals(keyval.getKey(), font))
			{
				List<Entry> l = keyval.getValue();
				for (Entry entry : l)
				{
					// 0=regular 1=bold 2=italic
					if ((StringHelper.startsWith(entry.getFont().getName(), "regular", (short)1) && style != 0)
							|| (StringHelper.startsWith(entry.getFont().getName(), "bold", (short)1) && style != 1)
							|| (StringHelper.startsWith(entry.getFont().getName(), "italic", (short)1) && style != 2))
						continue;

					if (StringHelper.equals(entry.getName(), fontFace) && entry.getSize() == size)
						return entry.getFont();
				}
			}
		}
		return null;
	}

	private void saveToDisk()
	{
		if (StringHelper.isNullOrEmpty(cacheDir))
			return;

		FrameSerializer instance = new FrameSerializer();
		FileStream s = new FileStream(cacheDir, 2);
		try
		{
			// Each entry becomes a text element "family;face;size" measured with its own font,
			// which is how loadFromDisk gets the font bytes back; y steps by 10, so the third
			// entry sits at y = 20.
			Frame frame = new Frame(500.0F, 700.0F);
			int line = 0;
			Alignment start = Alignment.START;
			for (KeyValuePair<String, List<Entry>> keyval : entries)
			{
				for (Entry entry : keyval.getValue())
				{
					String info = StringHelper.format("{0};{1};{2}", keyval.getKey(),
							entry.getName(),
							TypeConverter.toText(entry.getSize()));
					HtmlElement text = new HtmlElement(new TextMeasurer(10.0F, 0, entry.getFont()),
							start, start, 1.0F, new Point2(0.0F, 10 * (line++)), info, new Dimension2(10.0F, 600.0F), 0.0F);
					frame.add(text);
				}
			}
			instance.write(s, frame, true);
		}
		finally
		{
			if (s != null) s.dispose();
		}
	}

	public void loadFromDisk(String fileName)
	{
		FrameSerializer instance = new FrameSerializer();
		FileStream s = new FileStream(fileName, 3);
		try
		{

			Frame frame = (Frame)instance.read(s);

			for (int i = 0; i < frame.getCount(); i++)
			{
				HtmlElement fontInfo = TypeConverter.castTo(frame.getChild(i), HtmlElement.class);
				if (fontInfo != null)
				{
					// The tokens are family, face name and size; a ';' inside the family or face
					// name would shift them.
					String[] tokens = StringHelper.split(fontInfo.getText(), new char[]{';'}, (short)1);
					// The font bytes are copied out of the face the element was measured with and
					// re-added through put, which runs the same digest check as addEntry.
					FontFace fontFile = fontInfo.getFont().getFont();
					FontSource stream = FontSource.of(fontFile.getSource().getStream());
					try
					{
						ByteStream data = new ByteStream();
						StreamUtils.copy(stream, data, 81920);
						put(tokens[0],
								tokens[1],
								Int32Converter.parse(tokens[2]), data.toArray());
					}
					finally
					{
						if (stream != null) stream.dispose();
					}
				}
			}
		}
		finally
		{
			if (s != null) s.dispose();
		}
	}

	public void clear()
	{
		// Saving comes first, since after entries.clear() there would be nothing to write.
		saveToDisk();
		entries.clear();
	}

	public void reset()
	{
		clear();
		// After this, getInstance and getInstanceTracked create a new, empty cache.
		instance = null;
	}
}
