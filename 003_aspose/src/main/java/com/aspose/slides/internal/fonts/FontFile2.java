package com.aspose.slides.internal.fonts;

/**
 * Where the tables of an sfnt font are read from: one file of the font (a {@link Branch}) with the
 * font and table set it is read into. A table set made in memory has no file of its own and reads
 * through the sources added to it with {@link #add}, e.g. the source of the font a subset is made
 * from.
 */
public class FontFile2
{
	private final Branch branch;
	private final TrueTypeFont font;
	private final FontContext3 owner;
	private Cipher stream;
	private FontFile2 next;

	/**
	 * @param branch The font file, or null for tables held in memory.
	 * @param font The font the tables are read into.
	 * @param owner The table set of the font.
	 */
	public FontFile2(Branch branch, TrueTypeFont font, FontContext3 owner)
	{
		this.branch = branch;
		this.font = font;
		this.owner = owner;
	}

	/**
	 * Gets the table set the tables are read into.
	 */
	public FontContext3 getOwner()
	{
		return owner;
	}



	/**
	 * Gets the settings the glyphs are read with.
	 */
	public Config getOptions()
	{
		return Config.getInstance();
	}

	/**
	 * Gets the key glyphs read from this source are bound to.
	 */
	public FontFile2 getSourceKey()
	{
		return this;
	}

	/**
	 * Gets the font file with the offset of the font's offset table in it (non-zero for a face of
	 * a font collection). A source without a file of its own gives the stream of the first source
	 * added to it.
	 *
	 * @throws com.aspose.slides.exceptions.InvalidOperationException When there is no file to
	 * read from.
	 */
	public Cipher getStream()
	{
		if (branch == null || branch.getData() == null)
		{
			if (next != null)
			{
				return next.getStream();
			}
			throw new com.aspose.slides.exceptions.InvalidOperationException("The font tables have no file to be read from.");
		}

		if (stream == null)
		{
			synchronized (this)
			{
				if (stream == null)
				{
					FontFile data = branch.getData();
					stream = data instanceof Cipher ? (Cipher) data : new Cipher(0, FontSourceType.single(), data, 0);
				}
			}
		}
		return stream;
	}

	/**
	 * Gets the data a glyph is read from. For the glyf table this is the font file itself; the
	 * glyph is found through the loca offsets.
	 *
	 * @param glyphIndex The glyph index.
	 */
	public FontFile getGlyphStream(int glyphIndex)
	{
		return getStream();
	}

	/**
	 * Adds a source to read through, at the end of the chain of sources.
	 *
	 * @param source The source.
	 */
	public void add(FontFile2 source)
	{
		if (source == null || source == this)
		{
			return;
		}
		FontFile2 last = this;
		while (last.next != null)
		{
			last = last.next;
		}
		last.next = source;
	}

}
