package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * The JBIG2Decode filter. The data stays encoded for the image decoder; the segments shared by
 * the pages (the JBIG2Globals stream of the decode parameters) are put in front of it, so the
 * result is one self-contained JBIG2 stream.
 */
public class Jbig2Filter implements StreamFilter
{
    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        CosDictionary parameters = CcittFaxFilter.getDecodeParameters(streamDictionary, index);
        if (parameters != null)
        {
            CosObject globals = parameters.getObject(PdfName.Jbig2Globals);
            if (ValueConverter.isInstanceOf(globals, PdfFilteredStream.class))
            {
                SeekableStream globalData = ((PdfFilteredStream) globals).getDecodedStream();
                try
                {
                    globalData.seek(0, 0);
                    BinaryUtils.copyStream(globalData, targetStream);
                }
                finally
                {
                    globalData.dispose();
                }
            }
        }
        BinaryUtils.copyStream(sourceStream, targetStream);
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }
}
