/*
 * Maps PDF filter names, including both spellings where two exist, to filter instances, and
 * getFilter looks them up by name. The constructor creates one instance per filter class and
 * registers it under each of its names. DCT and JPX names share the same image filter. Looking up
 * an unregistered name throws IOException instead of returning null.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.ms.System.StringExtensions;

public class StreamFilterRegistry
{
    /**
     * Keyed by PdfName, so lookups depend on PdfName equality and hashing.
     */
    private final IGenericDictionary<PdfName, StreamFilter> filters = new Dictionary<PdfName, StreamFilter>();

    public StreamFilterRegistry()
    {
        FlateDecodeFilter flateFilter = new FlateDecodeFilter();
        new IdentityFilter();
        CcittFaxFilter ccittFaxFilter = new CcittFaxFilter();
        LzwDecodeFilter lzwFilter = new LzwDecodeFilter();
        AsciiHexFilter asciiHexFilter = new AsciiHexFilter();
        Ascii85Filter ascii85Filter = new Ascii85Filter();
        RunLengthFilter runLengthFilter = new RunLengthFilter();
        CryptFilter cryptFilter = new CryptFilter();
        ImageFilter imageFilter = new ImageFilter();
        Jbig2Filter jbig2Filter = new Jbig2Filter();

        filters.addItem(PdfName.FlateDecode, flateFilter);
        filters.addItem(PdfName.FlateShort, flateFilter);
        filters.addItem(PdfName.DctDecode, imageFilter);
        filters.addItem(PdfName.DctShort, imageFilter);
        filters.addItem(PdfName.CcittFaxDecode, ccittFaxFilter);
        filters.addItem(PdfName.CcittFax, ccittFaxFilter);
        // One LzwDecodeFilter serves both LZW names, and it keeps decoding state in fields, so it
        // handles one stream at a time.
        filters.addItem(PdfName.LzwDecode, lzwFilter);
        filters.addItem(PdfName.LzwShort, lzwFilter);
        filters.addItem(PdfName.AsciiHexDecode, asciiHexFilter);
        filters.addItem(PdfName.AsciiHex, asciiHexFilter);
        filters.addItem(PdfName.Ascii85Decode, ascii85Filter);
        filters.addItem(PdfName.Ascii85, ascii85Filter);
        filters.addItem(PdfName.RunLengthDecode, runLengthFilter);
        filters.addItem(PdfName.RunLength, runLengthFilter);
        // Crypt, JpxDecode and Jbig2Decode are registered under a single name each.
        filters.addItem(PdfName.Crypt, cryptFilter);
        filters.addItem(PdfName.JpxDecode, imageFilter);
        filters.addItem(PdfName.Jbig2Decode, jbig2Filter);
    }

    /**
     * The check comes first so that an unknown name raises an IOException whose message includes
     * the name.
     */
    public final StreamFilter getFilter(PdfName key)
    {
        if (!filters.containsKey(key))
            throw new IOException(StringExtensions.format("Unknown stream filter is encountered: {0}", key));

        return filters.get_Item(key);
    }
}
