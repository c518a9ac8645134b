package com.aspose.slides.internal.fonts;

/**
 * First pass over a Type 1 font program (PFA text or PFB segments): reads the clear-text font
 * dictionary (FontName, FontInfo, Encoding, FontMatrix, FontBBox...) and decrypts the eexec
 * section, which {@link RecordReader} reads next.
 */
public class PrivateDictParser extends Type1DictReader
{
	private static final double[] DEFAULT_MATRIX = { 0.001, 0, 0, 0.001, 0, 0 };

	private double[] fontMatrix = DEFAULT_MATRIX.clone();

	public PrivateDictParser(FontStream source)
	{
		super(source, true);
	}

	/**
	 * Reads the program from its start (after the segment header of a PFB file), then hands the
	 * parser to its visitor.
	 */
	public final void parse()
	{
		fontMatrix = DEFAULT_MATRIX.clone();
		int start = source.length >= 6 && (source[0] & 0xFF) == 128 ? 6 : 0;
		read(start, new int[] { start });
	}

	/**
	 * Gets the FontMatrix the program gives, or [0.001 0 0 0.001 0 0].
	 */
	public final double[] getFontMatrix()
	{
		return fontMatrix;
	}

	/**
	 * Gets the decrypted eexec section (with its four leading random bytes), or null.
	 */
	public final byte[] getDecryptedSection()
	{
		return getDecrypted();
	}

	@Override
	protected void onEntry(ContentType entry)
	{
		if ("FontMatrix".equals(entry.getKey()) && entry.getType() == ContentType.ARRAY)
		{
			String[] parts = ((String) entry.getValue()).trim().split("\\s+");
			if (parts.length == 6)
			{
				double[] m = new double[6];
				for (int i = 0; i < 6; i++)
				{
					m[i] = ByteMatcher.parseNumber(parts[i]);
					if (m[i] == -Double.MAX_VALUE)
					{
						return;
					}
				}
				fontMatrix = m;
			}
		}
	}
}
