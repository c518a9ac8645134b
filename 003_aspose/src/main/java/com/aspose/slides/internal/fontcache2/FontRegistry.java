/*
 * A single process-wide LocaleFontCache that lets callers register font folders and raw font data.
 * Each mutation runs under lock2 and calls clearFontSet after changing the inherited lists.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.font3.SymbolFontHelper;
import com.aspose.slides.internal.text.Encodings;

public class FontRegistry extends LocaleFontCache
{
	private final Object lock2;
	private static final FontRegistry instance;

	public final void addFontFolder(String fontsFolder)
	{
		if (fontsFolder == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("fontsFolder");
		}

		synchronized (this.lock2)
		{
			getFontNames().addItem(fontsFolder);

			clearFontSet();
		}
	}

	public final void addFontData(byte[] fontData)
	{
		if (fontData == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("fontData");
		}

		synchronized (this.lock2)
		{
			// Data whose first four bytes read as ASCII OTTO is stored as the output of
			// SymbolFontHelper.transformBytes; anything else is stored as given.
			if (!"OTTO".equals(Encodings.getAsciiEncoding().decode(fontData, 0, 4)))
			{
				getFontData().addItem(fontData);
			}
			else
			{
				byte[] converted = SymbolFontHelper.transformBytes(fontData);
				getFontData().addItem(converted);
			}
			clearFontSet();
		}
	}

	/**
	 * Replaces both inherited lists with new empty ones rather than clearing them in place.
	 */
	public final void clear()
	{
		synchronized (this.lock2)
		{
			setFontNames(new List<String>());

			setFontData(new List<byte[]>());

			clearFontSet();
		}
	}

	public static FontRegistry getInstance()
	{
		return instance;
	}

	/**
	 * Private, so the static instance is the only one; the base class starts with null names and
	 * null data.
	 */
	private FontRegistry()
	{
		super(null, (byte[][]) null);
		this.lock2 = new Object();
	}

	static
	{
		instance = new FontRegistry();
	}
}
