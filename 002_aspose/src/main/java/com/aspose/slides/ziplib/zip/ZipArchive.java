package com.aspose.slides.ziplib.zip;

import java.util.Iterator;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.payloads.PayloadReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.zlib.Payload;

/**
 * A zip archive read from a stream: its entries, with their data unpacked, in central directory
 * order.
 */
public class ZipArchive implements Iterable<Payload>
{
	private final List<Payload> entries;

	public ZipArchive(SeekableStream stream)
	{
		entries = PayloadReader.readPayloads(stream);
	}

	@Override
	public Iterator<Payload> iterator()
	{
		return entries.iterator();
	}
}
