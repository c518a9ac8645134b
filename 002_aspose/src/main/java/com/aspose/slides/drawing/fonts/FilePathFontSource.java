/*
 * Supplies font data from a file path, opened with FileUtil.openRead; a null path or an absent
 * file counts as no source and gives a count of 0.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.ms.pbdb106a0.fileio.FileInfo;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;

/// Font source backed by a file
public class FilePathFontSource extends FontSource
{
	private final String path;

	public String getPath()
	{
		return path;
	}

	public FilePathFontSource(String path)
	{
		this.path = path;
	}

	@Override
    public com.aspose.slides.ms.pbdb106a0.fileio.FontSource openStream()
	{
		return FileUtil.openRead(getPath());
	}

	@Override
    public int getFontCount()
	{
		if (!exists())
		{
			return 0;
		}
		// The count is the file size in bytes, narrowed from long to int by the cast.
		return (int)(new FileInfo(getPath())).getLength();
	}

	@Override
    public boolean exists()
	{
		// A null path returns false before any file system call is made.
		if (getPath() == null)
		{
			return false;
		}

		return FileUtil.exists(getPath());
	}
}
