/*
 * Inflates Flate-compressed PDF stream data into a target stream and can afterwards undo a
 * predictor. decode picks the decode-parameters dictionary for this filter's position in the
 * filter chain and reads the predictor settings. It then either inflates straight into the target,
 * or inflates into memory first and hands the bytes to PartContext.applyPredictor. The result is a
 * FilteredStream around the same stream dictionary.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.internal.compression.InflaterStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class FlateDecodeFilter implements StreamFilter
{
    /**
     * Reads inflated data in 4092-byte chunks until a read returns 0 or less, and writes each
     * chunk to the target. The inflater is closed even when reading fails, but the target is
     * flushed only after a pass that completes.
     */
    private void copyStream(SeekableStream source, SeekableStream target)
    {
        byte[] buffer = new byte[4092];

        int read;
        InflaterStream inflaterStream = new InflaterStream(source, 1, 0, 1950, false);

        try
        {
            do
            {
                read = inflaterStream.read(buffer, 0, buffer.length);
                if (read > 0)
                    target.write(buffer, 0, read);
            }
            while (read > 0);
        }
        finally
        {
            inflaterStream.close();
        }

        target.flush();
    }

    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        // The parameters may sit under either key. A single dictionary applies as is, while an
        // array holds one entry per filter in the chain, chosen by index. An index past the end of
        // the array leaves dict null, which means no predictor.
        CosObject obj = streamDictionary.getObjectOrFallback(PdfName.DecodeParams, PdfName.DecodeParamsAlt);
        CosDictionary dict = null;

        if (ValueConverter.isInstanceOf(obj, CosDictionary.class))
            dict = (CosDictionary)obj;
        else if (ValueConverter.isInstanceOf(obj, CosArray.class))
        {
            CosArray array = (CosArray)obj;
            if (index < array.size())
                dict = ValueConverter.castTo(array.getItem(index), CosDictionary.class);
        }
        else if (obj != null)
        {
            // Any other non-null value, for example a number, is rejected.
            throw new IOException(StringExtensions.format("Error: Expected CosArray or CosDictionary!"));
        }

        // -1 stands for "no predictor"; only values above 1 take the predictor path, so 0 and 1
        // decode plainly.
        int predictor = -1;
        if (dict != null)
            predictor = dict.getIntValue(PdfName.Predictor);

        try
        {
            if (predictor > 1 && dict != null)
            {
                // Colors is capped at 32. A dictionary holding only /Predictor 12 therefore
                // decodes with colors 1, bitsPerComponent 8 and columns 1.
                int colors = IndexMath.min(dict.getInt(PdfName.Colors, 1), 32);
                int bitsPerComponent = dict.getInt(PdfName.BitsPerComponent, 8);
                int columns = dict.getInt(PdfName.Columns, 1);

                byte[] data = null;
                MemoryStream tempDecodeStream = null;
                MemoryStream predictor_sourceStream = null;

                // Inflates into memory first, then wraps a copy of the bytes in a new stream so
                // applyPredictor reads from its start.
                tempDecodeStream = new MemoryStream();
                copyStream(sourceStream, tempDecodeStream);

                data = StreamUtils.toByteArray(tempDecodeStream);

                predictor_sourceStream = new MemoryStream(data);

                PartContext.applyPredictor(predictor, colors, bitsPerComponent, columns, predictor_sourceStream, targetStream, 4096);

                targetStream.flush();

                // These temporary streams are disposed only when the predictor step completes; an
                // exception skips both calls.
                tempDecodeStream.dispose();
                predictor_sourceStream.dispose();
            }
            else
                copyStream(sourceStream, targetStream);
        }
        catch (FormatException ex)
        {
            // Only FormatException is wrapped in an IOException; other runtime exceptions
            // propagate unchanged.
            throw new IOException("Error occured in a Decode Flate filter", ex);
        }

        return new FilteredStream(streamDictionary);
    }

}
