/*
 * Maps a PDF encoding name to one of four shared encoding singletons and rejects any other name
 * with an IOException. The public instance field lets callers such as MergedEncoding resolve a
 * /BaseEncoding entry without creating a resolver.
 */
package com.aspose.slides.internal.encodings;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.ms.System.StringExtensions;

public class EncodingResolver
{

    public static final EncodingResolver instance = new EncodingResolver();

    /**
     * Each branch hands back the shared singleton rather than a new object: for example,
     * WinAnsiEncoding always yields WinAnsiEncoding.instance.
     */
    public final BaseEncoding getEncoding(PdfName encodingName)
    {
        BaseEncoding baseEncoding = null;
        if (PdfName.StandardEncoding.equals(encodingName))
        {
            baseEncoding = StandardEncoding.instance;
        }
        else if (PdfName.WinAnsiEncoding.equals(encodingName))
        {
            baseEncoding = WinAnsiEncoding.instance;
        }
        else if (PdfName.MacRomanEncoding.equals(encodingName))
        {
            baseEncoding = MacRomanEncoding.instance;
        }
        else if (PdfName.PdfDocEncoding.equals(encodingName))
        {
            baseEncoding = PdfDocEncoding.instance;
        }
        else
        {
            throw new IOException(StringExtensions.concat("Unknown encoding for '", encodingName.getText(), "'"));
        }

        return baseEncoding;
    }

}
