package com.aspose.slides.compoundfile;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 A compound file as the OLE object and picture records name it; see CompoundFile.
*/
public class CoefficientInfo extends CompoundFile
{
	/**
	 Creates an empty compound file with only a root storage.
	*/
	public CoefficientInfo()
	{
	}

	/**
	 Reads a compound file from the stream.
	*/
	public CoefficientInfo(FontSource source)
	{
		super(source);
	}
}
