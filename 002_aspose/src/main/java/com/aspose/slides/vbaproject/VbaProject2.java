package com.aspose.slides.vbaproject;

import com.aspose.slides.compoundfile.CompoundFile;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.archive.VbaStorage;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * The macro (VBA) project storage of a binary presentation: the compound file that a VBA storage
 * record holds, with its "VBA" storage and "PROJECT" stream, kept as the presentation's VBA
 * storage.
 */
public class VbaProject2 extends VbaStorage
{
	/**
	 * Takes the compound file already opened from the record's data.
	 */
	public VbaProject2(CompoundFile root)
	{
		super(toBytes(root));
	}

	private static byte[] toBytes(CompoundFile root)
	{
		if (root == null)
			throw new ArgumentNullException("root");
		ByteStream stream = new ByteStream();
		root.save(stream);
		return stream.toArray();
	}
}
