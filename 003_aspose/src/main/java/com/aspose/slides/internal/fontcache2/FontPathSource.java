package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;

/**
 * Font data read from a font file.
 */
public class FontPathSource extends DocumentPasswordInfo
{
	private final String filePath;

	public FontPathSource(String filePath)
	{
		this.filePath = filePath;
	}

	/**
	 * The path of the font file.
	 */
	public final String getFilePath()
	{
		return filePath;
	}

	/**
	 * Opens the file for reading; the file must exist.
	 */
	@Override
	public SeekableStream getStream()
	{
		return new FileStream(filePath, false, false);
	}
}
