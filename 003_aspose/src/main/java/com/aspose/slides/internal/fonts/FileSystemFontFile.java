package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.FileAccess;
import com.aspose.slides.ms.pbdb106a0.fileio.FileMode;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;

/**
 * Font data read from a file on disk. The file is opened for reading when the stream is first
 * asked for, and opened again once a reader has closed it.
 */
public class FileSystemFontFile extends com.aspose.opentype.FontSource
{
	private final String path;
	private FileStream stream;

	public FileSystemFontFile(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		this.path = path;
	}

	/**
	 * Gets the path of the file, whose extension tells the font format.
	 */
	public String getFileName()
	{
		return path;
	}

	@Override
	public com.aspose.slides.ms.pbdb106a0.fileio.FontSource getStream()
	{
		if (stream == null || !stream.canRead())
		{
			stream = new FileStream(path, FileMode.Open, FileAccess.Read);
		}
		return stream;
	}

	/**
	 * The file is opened for each use, so the reader closes it when done.
	 */
	@Override
	public boolean isStreamOwner()
	{
		return true;
	}

	/**
	 * The copy names the same file and opens its own stream.
	 */
	@Override
	public FontFile copy()
	{
		return new FileSystemFontFile(path);
	}
}
