package com.aspose.slides.internal.pdfcos.wrappers;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfObjectEntry;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.utils.StreamUtils;

/**
 * A PDF stream object as its readers see it (font programs, images, ICC profiles, colour lookup
 * tables, page contents): its dictionary, its filter list and its decoded bytes.
 */
public class FontStream implements CosWrapper
{
	private final PdfFilteredStream stream;

	public FontStream(PdfFilteredStream stream)
	{
		this.stream = stream;
	}

	/**
	 * Wraps the object when it is a stream (an indirect reference is followed one level); null
	 * for anything else.
	 */
	public static FontStream fromCosObject(CosObject obj)
	{
		if (ValueConverter.isInstanceOf(obj, PdfObjectEntry.class))
			obj = ((PdfObjectEntry) obj).getObject();
		if (ValueConverter.isInstanceOf(obj, PdfFilteredStream.class))
			return new FontStream((PdfFilteredStream) obj);
		return null;
	}

	@Override
	public final CosObject getCosObject()
	{
		return stream;
	}

	/**
	 * The stream's dictionary (the stream object itself, which holds the entries).
	 */
	public final PdfFilteredStream getDictionary()
	{
		return stream;
	}

	/**
	 * The names of the Filter entry, in order; null when the stream has no filter.
	 */
	public final List<PdfName> getFilters()
	{
		CosObject filter = stream.getFirstFilter();
		if (ValueConverter.isInstanceOf(filter, PdfName.class))
		{
			List<PdfName> names = new List<PdfName>();
			names.addItem((PdfName) filter);
			return names;
		}
		if (ValueConverter.isInstanceOf(filter, CosArray.class))
			return ((CosArray) filter).getItemsOfType(PdfName.class);
		return null;
	}

	/**
	 * The data after all the stream's filters have run (image filters keep their data encoded).
	 */
	public final byte[] getBytes()
	{
		SeekableStream decoded = stream.getDecodedStream();
		try
		{
			return StreamUtils.toByteArray(decoded);
		}
		finally
		{
			decoded.dispose();
		}
	}
}
