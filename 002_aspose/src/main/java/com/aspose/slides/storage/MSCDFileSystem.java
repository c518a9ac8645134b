package com.aspose.slides.storage;

import com.aspose.slides.compoundfile.CompoundFile;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 A compound file read from a binary presentation or a VBA project; see CompoundFile.
*/
public class MSCDFileSystem extends CompoundFile
{
	/**
	 Reads a compound file from the stream.
	*/
	public MSCDFileSystem(FontSource source)
	{
		super(source);
	}
}
