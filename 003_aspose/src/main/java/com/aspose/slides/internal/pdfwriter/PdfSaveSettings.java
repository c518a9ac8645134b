/*
 * Holds the options for PDF output and checks that they can be combined before writing. Most
 * values are plain getter and setter pairs with defaults set at the field. The integer compliance
 * level drives two derived flags, isPdfA and isPdfUaCompatible. Those flags, together with the
 * passwords and the compression codes, are what validate inspects. Callers set the options first
 * and then call validate, which throws ArgumentException on the first conflict it finds and
 * changes no field.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.caching.Cache;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.StringExtensions;

public class PdfSaveSettings
{
	private int resolution;
	private int width;
	private int height;

	public final int getResolution()
	{
		return this.resolution;
	}

	public final int getWidth()
	{
		return this.width;
	}

	public final int getHeight()
	{
		return this.height;
	}

	private com.aspose.slides.internal.signature.FontSettings fontSettings;
	private boolean embedFonts;
	/**
	 * Text and image compression are integer codes; validate rejects text code 2 and image codes 3
	 * and 4 whenever the compliance level is one that isPdfA accepts.
	 */
	private int textCompression = 3;
	private int imageCompression = 0;
	private boolean compressed = true;

	public final int getTextCompression()
	{
		return this.textCompression;
	}

	public final void setTextCompression(int value)
	{
		this.textCompression = value;
	}

	public final int getImageCompression()
	{
		return this.imageCompression;
	}

	public final boolean isCompressed()
	{
		return this.compressed;
	}

	public final void setCompressed(boolean value)
	{
		this.compressed = value;
	}

	private int jpegQuality = 95;

	public final int getJpegQuality()
	{
		return this.jpegQuality;
	}

	public final void setJpegQuality(int value)
	{
		// The range is inclusive: 0 and 100 are stored, while -1 or 101 throws and leaves the
		// previous quality (95 by default) in place.
		if (value >= 0 && value <= 100)
		{
			this.jpegQuality = value;
		}
		else
		{
			throw new ArgumentException("value");
		}
	}

	public final boolean isEmbedFonts()
	{
		return this.embedFonts;
	}

	/**
	 * Defaults to level 0, which neither isPdfA nor isPdfUaCompatible accepts. The levels those
	 * two accept overlap: 3 counts as both, 4 only as PDF/A, and 9 only as UA-compatible.
	 */
	private int compliance = 0;
	private boolean flattened;
	private boolean pdfA = true;

	public final int getCompliance()
	{
		return this.compliance;
	}

	public final void setCompliance(int value)
	{
		this.compliance = value;
	}

	private PdfHeader header = new PdfHeader();

	public final PdfHeader getHeader()
	{
		return this.header;
	}

	public final boolean isPdfA()
	{
		switch (compliance)
		{
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 10:
				return true;
			default:
				return false;
		}
	}

	private com.aspose.slides.internal.pdfencryption.PdfPasswords passwords;

	public final com.aspose.slides.internal.pdfencryption.PdfPasswords getPasswords()
	{
		return this.passwords;
	}

	public final void setPasswords( com.aspose.slides.internal.pdfencryption.PdfPasswords value)
	{
		this.passwords = value;
	}

	private boolean reserved = false;

	public final boolean isPdfUaCompatible()
	{
		switch (compliance)
		{
			case 3:
			case 5:
			case 7:
			case 9:
			case 10:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Encryption is inferred solely from passwords being set, so setPasswords(null) turns it off.
	 */
	public final boolean isEncrypted()
	{
		return (passwords != null);
	}

    public final void validate()
	{
		// The PDF/A checks run first, so a PDF/A level combined with passwords fails on the
		// encryption conflict before the password contents are examined.
		if (isPdfA())
		{
			if (this.isEncrypted())
			{
				throw new ArgumentException("You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
			}
			if (this.getTextCompression() == 2)
			{
				throw new ArgumentException("LZW text compression algorithm does not conforms with PDF/A standard.");
			}
			if ((this.getImageCompression() == 3) || (this.getImageCompression() == 4))
			{
				throw new ArgumentException("LZW image compression algorithms does not conforms with PDF/A standard.");
			}
		}
		if (passwords != null)
		{
			// At least one of the two passwords must be non-empty, and only then are they
			// compared, so a user password "a" with an owner password "a" fails on the second
			// check.
			if (!BinaryUtils.isNonEmpty(passwords.getUserPassword()) && !BinaryUtils.isNonEmpty(passwords.getOwnerPassword()))
			{
				throw new ArgumentException("You have requested PDF encryption, but not specified either a user password or an owner password.");
			}
			else if (StringExtensions.equals(passwords.getUserPassword(), passwords.getOwnerPassword()))
			{
				throw new ArgumentException("The PDF user password and owner password cannot be the same. Please enter different passwords.");
			}
		}
	}

	private com.aspose.slides.internal.textmetrics.ColorMode colorMode = com.aspose.slides.internal.textmetrics.ColorMode.b5;
	private boolean tagged = false;

	public final com.aspose.slides.internal.textmetrics.ColorMode getColorMode()
	{
		return colorMode;
	}

	public final void setColorMode( com.aspose.slides.internal.textmetrics.ColorMode value)
	{
		colorMode = value;
	}
		
	public final boolean isTagged()
	{
		return tagged;
	}

	public final void setTagged(boolean value)
	{
		this.tagged = value;
	}

	public final  com.aspose.slides.internal.signature.FontSettings getFontSettings()
	{
		return this.fontSettings;
	}

	public final boolean isFlattened()
	{
		return this.flattened;
	}

	private TextOptions textOptions = new TextOptions();

	public final TextOptions getTextOptions()
	{
		return this.textOptions;
	}

	private int precision = 2;

	public final int getPrecision()
	{
		return precision;
	}

	public final void setPrecision(int value)
	{
		precision = value;
	}

	private com.aspose.slides.internal.properties.CustomProperties customProperties;

	public final com.aspose.slides.internal.properties.CustomProperties getCustomProperties()
	{
		return customProperties;
	}

	public final void setCustomProperties( com.aspose.slides.internal.properties.CustomProperties value)
	{
		customProperties = value;
	}

	private long maxCacheSize = 8;

	public final long getMaxCacheSize()
	{
		return maxCacheSize;
	}

    /**
     * Starts unset; this class only stores and returns the reference it is given through
     * setFontCache.
     */
    private Cache<CacheKeyBuilder, ImageSource> fontCache;

    public final Cache<CacheKeyBuilder, ImageSource> getFontCache() {
        return fontCache;
    }

    public final void setFontCache(Cache<CacheKeyBuilder, ImageSource> value) {
        fontCache = value;
    }
}
