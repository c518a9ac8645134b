/*
 * Holds per-package state for writing XPS parts: caches for images, sanitized image bytes, font
 * metrics readers and font part names, plus bookmark ids and links. getImage sanitizes incoming
 * bytes, hashes them with the transform, and either reuses a cached ImageResource or creates one
 * named imageN under basePath. Font part names are GUIDs built from a hash of the font name and
 * its salt. buildFontText uses the font's cached metrics reader to turn text into glyphs and
 * records each glyph it uses on that reader. The counters only ever grow.
 */
package com.aspose.slides.internal.xps;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.compression.Bitmap;
import com.aspose.slides.internal.fonts.FeatureReaderFactory;
import com.aspose.slides.internal.fonts.FontProgram;
import com.aspose.slides.internal.fonts.FontTableReader;
import com.aspose.slides.internal.fonts.FontTableSet;
import com.aspose.slides.internal.fonts.GlyphKey;
import com.aspose.slides.internal.fonts.RuleGroup;
import com.aspose.slides.internal.fontcache2.EmbeddedFont;
import com.aspose.slides.internal.fontcache2.FontKey;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.fonts.ByteArrayStream;
import com.aspose.slides.internal.imaging.ImageTransform;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.packaging.LinkTable;
import com.aspose.slides.internal.packaging.NamedLink;
import com.aspose.slides.internal.packaging.PathResolver;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.ReaderCache;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class PackageContext
{
	/**
	 * Reused by every buildFontText call and cleared at the start of each one.
	 */
	private final StringAccumulator builder = new StringAccumulator();
	private final String basePath;
	/**
	 * Keyed by ImageTransform.computeHash over the sanitized bytes and the transform, so two
	 * inputs with equal hashes share one resource.
	 */
	private final Dictionary<Integer, ImageResource> imageCache = new Dictionary<Integer, ImageResource>();
	/**
	 * Maps the hash of the wrapped raw array to ImageEncoder.sanitize output, so a repeated blob
	 * is sanitized only once.
	 */
	private final Dictionary<Integer, byte[]> sanitizedCache = new Dictionary<Integer, byte[]>();
	private final ReaderCache<FeatureReaderFactory> featureCache = new ReaderCache<FeatureReaderFactory>();
	/**
	 * Gives each FontKey exactly one part name, no matter how often it is requested.
	 */
	private final Dictionary<FontKey, String> fontFileNames = new Dictionary<FontKey, String>();
	private final Dictionary<String, String> bookmarkIds = new Dictionary<String, String>();
	private LinkTable linkTable = new LinkTable();
	private List<NamedLink> links = new List<NamedLink>();
	/**
	 * bookmarkCounter starts at 0, so ids run bookmark_0, bookmark_1 and so on. imageCounter is
	 * incremented before use, so the first image is image1.
	 */
	private int bookmarkCounter;
	private int imageCounter;

	protected PackageContext(String path)
	{
		basePath = path;
	}

	public String getFontFileName(EmbeddedFont font)
	{
		return computeFontFileName(font);
	}

	/**
	 * Returns the cached resource for these bytes and this transform, or builds a new one. The
	 * stored size is read from the final buffer, so after a transform it is the size of the
	 * transformed image. Each new resource uses up the next image number.
	 */
	public ImageResource getImage(byte[] tempBlob, ImageTransform matrix)
	{
		byte[] buffer = sanitizedBytes(tempBlob);
		int code = ImageTransform.computeHash(buffer, matrix);
		ImageResource[] infoRef = { null };
		boolean flag = !imageCache.tryGetValue(code, infoRef);
		ImageResource info = infoRef[0];
		if (flag)
		{
			// The hash is taken before this transform runs, so a cache hit skips transforming and
			// re-encoding.
			if (matrix != null && matrix.isNonZero())
			{
				Bitmap image = matrix.transformImage(buffer);
				try
				{
					buffer = ImageEncoder.convertToBytes(image);
				}
				finally
				{
					if (image != null)
						image.dispose();
				}
			}

			// The name's extension is the detected type name of the final buffer; for example, the
			// third new image is named image3 plus that type name, resolved against basePath.
			info = new ImageResource(this.buildImageName(buffer), com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageSize(buffer), buffer);
			imageCache.set_Item(code, info);
		}

		return info;
	}

	public void reset()
	{
	}

	/**
	 * The same text always gets the same id, and new texts are numbered from 0 in the order of
	 * first request. For example, "intro", "end", "intro" give bookmark_0, bookmark_1, bookmark_0.
	 */
	public final String getBookmarkId(String text)
	{
		String[] idRef = { null };
		boolean flag = bookmarkIds.tryGetValue(text, idRef);
		String s = idRef[0];
		if (flag)
		{
			return s;
		}

		s = StringExtensions.format("bookmark_{0}", bookmarkCounter++);
		bookmarkIds.set_Item(text, s);
		return s;
	}

	/**
	 * Returns the glyphs through glyphs[0], so the caller must pass an array of length at least 1.
	 * The returned string is the input text with the bidi controls removed. The glyph key set
	 * lives on the cached reader, so it builds up across calls for fonts that share a part name.
	 */
	public final String buildFontText(EmbeddedFont fontKey, String text, GlyphKey[][] glyphs)
	{
		FeatureReaderFactory reader = getFeatureReader(fontKey);
		builder.setLength(0);
		GlyphKey[] glyphArray = reader.toGlyphs(text);
		for (int i = 0; i < glyphArray.length; i++)
		{
			GlyphKey key = glyphArray[i];
			// The contains check keeps each glyph key in the set only once.
			if (!reader.getGlyphKeys().contains(key))
			{
				reader.getGlyphKeys().add(key);
			}
		}

		// Bidi control characters U+202A..U+202E are left out of the text.
		for (int i2 = 0; i2 < text.length(); i2++)
		{
			char c = text.charAt(i2);
			if (c < '\u202a' || c > '\u202e')
			{
				builder.append(text.charAt(i2));
			}
		}

		glyphs[0] = glyphArray;
		return builder.toString();
	}

	public final void addLink(int id, String area)
	{
		links.addItem(new NamedLink(id, area));
	}

	private byte[] sanitizedBytes(byte[] tempBlob)
	{
		int instance = ArrayBase.wrap(tempBlob).hashCode();
		byte[][] blobRef = { null };
		boolean cached = !sanitizedCache.tryGetValue(instance, blobRef);
		byte[] blob = blobRef[0];
		if (cached)
		{
			blob = ImageEncoder.sanitize(tempBlob);
			sanitizedCache.set_Item(instance, blob);
		}

		return blob;
	}

	/**
	 * Readers are cached by font part name. On a miss, the whole font stream is read into bytes
	 * and the tables are scanned for a group whose left text matches the family name. The stream
	 * is disposed even if loading fails.
	 */
	private FeatureReaderFactory getFeatureReader(EmbeddedFont font)
	{
		String key = computeFontFileName(font);
		FeatureReaderFactory[] readerRef = { null };
		boolean cached = !featureCache.tryGetValue(key, readerRef);
		FeatureReaderFactory reader = readerRef[0];
		if (cached)
		{
			SeekableStream stream = font.getFontKey().getStream();
			try
			{
				byte[] array = BinaryUtils.streamToBytes(stream);
				FontTableSet fontTables = new FontTableReader(new ByteArrayStream(array));
				RuleGroup ruleGroup = null;
				try
				{
					// The loop does not break, so when several groups match, the last one wins.
					for (RuleGroup group : fontTables.getItems())
					{
						if (StringExtensions.matches(font.getFamilyName(), group.getLeftText()))
						{
							ruleGroup = group;
						}
					}

				}
				catch (RuntimeException ignored)
				{
					// Any RuntimeException while listing the groups falls back to treating the
					// whole font data as group 0.
					ruleGroup = new RuleGroup(0, new ByteArrayStream(array));
				}

				if (ruleGroup == null)
				{
					// If no group matches the family name, the whole font data is used as group 0.
					ruleGroup = new RuleGroup(0, new ByteArrayStream(array));
				}

				reader = FontProgram.load(ruleGroup).getMetrics();
				featureCache.set_Item(key, reader);
			}
			finally
			{
				if (stream != null)
					stream.dispose();
			}
		}

		return reader;
	}

	private String buildImageName(byte[] tempBlob)
	{
		int type = com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageType(tempBlob);
		return resolvePath(StringExtensions.format("image{0}.{1}", nextImageId(), com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageTypeName(type)));
	}

	private String computeFontFileName(EmbeddedFont font)
	{
		String[] nameRef = { null };
		boolean cached = !fontFileNames.tryGetValue(font.getFontKey(), nameRef);
		String fileName = nameRef[0];
		if (cached)
		{
			// The font part name is a GUID built from the name hash and the font salt.
			byte[] buffer = new byte[16];
			BinaryUtils.writeIntLE(hashString(font.getName()), buffer, 0);
			BinaryUtils.writeIntLE(font.getSalt(), buffer, 4);
			Guid guid = new Guid(buffer);
			// Format "D" is the hyphenated 32-hex-digit form. Bytes 8 to 15 of the buffer stay
			// zero, so only the name hash and the salt set the name.
			String base = guid.toString("D");
			String extension = "odttf";
			fileName = resolvePath(StringExtensions.format("{0}.{1}", base, extension));
			fontFileNames.addItem(font.getFontKey(), fileName);
		}

		return fileName;
	}

	private String resolvePath(String fname)
	{
		return PathResolver.resolve(basePath, fname);
	}

	// Two-lane string hash over pairs of characters, folded into one int.
	private static int hashString(String value)
	{
		// Each step reads up to four characters as two ints, each with the second character in the
		// high 16 bits. The first int updates x, and the second updates y unless two or fewer
		// characters were left. For "ab", num5 = ('b' << 16) + 'a', x is updated once, and the
		// loop breaks with y still at its seed. An empty string skips the loop entirely.
		int x = 352654597;
		int y = x;
		for (int i = 0, len = value.length(); len > 0; len -= 4, i += 4)
		{
			char ch1 = value.charAt(i);
			char ch2 = 0;
			if (len > 1)
				ch2 = value.charAt(i + 1);

			char ch3 = 0;
			if (len > 2)
				ch3 = value.charAt(i + 2);

			char ch4 = 0;
			if (len > 3)
				ch4 = value.charAt(i + 3);

			int num5 = (ch2 << 16) + ch1;
			int num6 = (ch4 << 16) + ch3;
			x = ((x << 5) + x + (x >> 27)) ^ num5;
			if (len <= 2)
				break;

			y = ((y << 5) + y + (y >> 27)) ^ num6;
		}

		// Java int arithmetic wraps on overflow, so the result can be any int, including a
		// negative one.
		return x + y * 1566083941;
	}

	/**
	 * Increments first, so ids start at 1 and never repeat within one context.
	 */
	private int nextImageId()
	{
		imageCounter++;
		return imageCounter;
	}

	public final LinkTable getLinkTable()
	{
		return linkTable;
	}

	public final void setLinkTable(LinkTable value)
	{
		linkTable = value;
	}

	public final ReaderCache<FeatureReaderFactory> getFeatureCache()
	{
		return featureCache;
	}

	protected final Dictionary<Integer, ImageResource> getImageCache()
	{
		return imageCache;
	}
}
