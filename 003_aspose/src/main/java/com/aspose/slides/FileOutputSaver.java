/*
 * Writes one byte array to a file path for the XAML export. It creates the parent directory first
 * and reports bad arguments or write failures as XamlExportException.
 */
package com.aspose.slides;

import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.internal.system.io.DirectoryHelper;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.ms.System.StringExtensions;

class FileOutputSaver implements IXamlOutputSaver
{
	/**
	 * Saves XAML file.
	 * @param path Path to the file; its directory is created if missing.
	 * @param binaryData The binary data that needs to be converted into file.
	 */
	@Override
    public final void save(String path, byte[] binaryData)
	{
		// Null or empty arguments are rejected before the try block, so these exceptions are
		// thrown as they are rather than being rewrapped below.
		if (StringExtensions.isNullOrEmpty(path))
		{
			String str = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamlOutputSaver", "path");
			throw new XamlExportException(str);
		}
		if (binaryData == null)
		{
			String str = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamlOutputSaver", "binaryData");
			throw new XamlExportException(str);
		}
		try
		{
			String dirPath = PathHelper.getDirectoryName(path);
			// A path with no directory part, such as a bare file name, skips directory creation.
			if (!StringExtensions.isNullOrEmpty(dirPath) && !DirectoryHelper.directoryExists(dirPath))
			{
				DirectoryHelper.createDirectory(dirPath);
			}

			FileStream fs = new FileStream(path, 2, 2);
			try {
				fs.write(binaryData, 0, binaryData.length);
			} finally {
				// The stream is disposed even when the write throws.
				if (fs != null) fs.dispose();
			}
		}
		catch (RuntimeException ex)
		{
			// Any runtime failure from directory creation, opening or writing is rewrapped with
			// its message, and the original is kept as the cause.
			String str = StringExtensions.format("Error in writing a binary data to a file stream. Exception details: {0}", ex.getMessage());
			throw new XamlExportException(str, ex);
		}
	}
}
