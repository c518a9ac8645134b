package com.aspose.slides.internal.fonts;

import com.aspose.opentype.MtxFont;

/**
 * The three parts of a MicroType Express (MTX) font, as compressed Embedded OpenType holds it,
 * after decompression: the font with its glyphs in compact form (primaryData), the glyphs' push
 * data (auxiliaryData) and their instructions (extraData). {@link TrueTypeFontWriter} rebuilds
 * the TrueType font from them.
 */
public final class FontDataSource
{
	public final byte[] primaryData;
	public final byte[] auxiliaryData;
	public final byte[] extraData;

	public FontDataSource(byte[] primaryData, byte[] auxiliaryData, byte[] extraData)
	{
		this.primaryData = primaryData;
		this.auxiliaryData = auxiliaryData;
		this.extraData = extraData;
	}

	/**
	 * Reads MTX data: its three blocks, each decompressed on its own.
	 */
	public static FontDataSource fromMtx(byte[] data)
	{
		MtxFont font = new MtxFont(data);
		return new FontDataSource(new MtxDecompressor().decompress(font.block1),
				new MtxDecompressor().decompress(font.block2), new MtxDecompressor().decompress(font.block3));
	}
}
