package com.aspose.slides.vbaproject;

import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.DirectoryEntry;
import com.aspose.slides.compoundfile.Storage;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ImageOutputException;

public class FrameStorage
{
	final static String FRAME_STREAM = "\u0003VBFrame";
	private final int codePage;

	private final Storage storage;
	private String text;

	public FrameStorage(Storage container, int codePage)
	{
		if (container == null) throw new ArgumentNullException();
		this.codePage = codePage;
		storage = container;
		readText();
	}

	public void writeTo(Storage container)
	{
		if (!container.addEntry(this.storage)){}
	}

	private void readText()
	{
		DirectoryEntry stream = storage.getEntry(FrameStorage.FRAME_STREAM);

		ByteStreamBuffer byteStreamBuffer = stream instanceof ByteStreamBuffer? (ByteStreamBuffer)stream : null;
		if (byteStreamBuffer == null) throw new ImageOutputException();

		text = CodePageDecoder.decodeCodePage(byteStreamBuffer.getData(), codePage);
	}

}
