/*
 * Turns CCITT fax data into a complete little-endian TIFF byte stream. decode reads K, Columns,
 * Rows and EncodedByteAlign from the decode parameters, using the image Height when Rows is
 * absent. It then builds a fixed ten-entry header with writeEntry and writeShort, and writes that
 * header followed by the unchanged fax bytes to the target stream.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

/**
 * The CCITTFaxDecode filter. The fax data is wrapped in a one-strip TIFF file (compression 3 for
 * Group 3, 4 for Group 4, read from K of the decode parameters), which the bitmap loader then
 * decodes; white runs come out white whatever BlackIs1 says, which only affects the bit values.
 */
public class CcittFaxFilter implements StreamFilter
{
    /**
     * Must equal the number of writeEntry calls in decode, since the header size and the data
     * offset are both derived from it.
     */
    private static final int TAG_COUNT = 10;

    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        CosDictionary parameters = getDecodeParameters(streamDictionary, index);
        int k = 0;
        // These defaults follow the PDF CCITTFaxDecode defaults: K 0 (one-dimensional Group 3) and
        // 1728 columns.
        int columns = 1728;
        int rows = 0;
        boolean byteAlign = false;
        if (parameters != null)
        {
            k = parameters.getInt(PdfName.CcittK, 0);
            columns = parameters.getInt(PdfName.Columns, 1728);
            rows = parameters.getInt(PdfName.Rows, 0);
            byteAlign = parameters.getBoolean(PdfName.EncodedByteAlign, false);
        }
        // Rows 0 means "unknown"; the image dictionary's Height tells then.
        if (rows <= 0)
            rows = streamDictionary.getInt(PdfName.Height, 0);

        byte[] data = BinaryUtils.streamToBytes(sourceStream);
        // A negative K means pure two-dimensional Group 4 (TIFF compression 4). K of 0 or more is
        // Group 3 (compression 3).
        int compression = k < 0 ? 4 : 3;
        int options = 0;
        // In the T4 options, bit 0 marks two-dimensional coding, used when K > 0. Bit 2 marks fill
        // bits that byte-align each EOL, which applies only to Group 3.
        if (k > 0)
            options |= 1;
        if (byteAlign && k >= 0)
            options |= 4;

        // The fax data follows the 8-byte TIFF header, the 2-byte entry count, ten 12-byte entries
        // and the 4-byte next-IFD offset: 8 + 2 + 120 + 4 = 134.
        int dataOffset = 8 + 2 + TAG_COUNT * 12 + 4;
        byte[] header = new byte[dataOffset];
        // "II" with 42 is the little-endian TIFF signature, and the first IFD starts at offset 8,
        // directly after it.
        header[0] = 'I';
        header[1] = 'I';
        writeShort(header, 2, 42);
        BinaryUtils.writeIntLE(8, header, 4);
        writeShort(header, 8, TAG_COUNT);
        int pos = 10;
        // Entries go in ascending tag order, as TIFF requires: width, length, 1 bit per sample,
        // compression, photometric 0 (white is zero), strip offset, 1 sample per pixel, all rows
        // in one strip, and the strip byte count.
        pos = writeEntry(header, pos, 256, 4, columns);
        pos = writeEntry(header, pos, 257, 4, rows);
        pos = writeEntry(header, pos, 258, 3, 1);
        pos = writeEntry(header, pos, 259, 3, compression);
        pos = writeEntry(header, pos, 262, 3, 0);
        pos = writeEntry(header, pos, 273, 4, dataOffset);
        pos = writeEntry(header, pos, 277, 3, 1);
        pos = writeEntry(header, pos, 278, 4, rows);
        pos = writeEntry(header, pos, 279, 4, data.length);
        // Group 4 takes T6Options (293), always 0 here, while Group 3 takes T4Options (292) with
        // the bits gathered above. For example, K = 2 with EncodedByteAlign gives options 1 | 4 =
        // 5.
        pos = writeEntry(header, pos, compression == 4 ? 293 : 292, 4, compression == 4 ? 0 : options);
        // A next-IFD offset of 0 ends the IFD chain. Here pos is 130, so these four bytes close
        // the 134-byte header.
        BinaryUtils.writeIntLE(0, header, pos);

        targetStream.write(header, 0, header.length);
        targetStream.write(data, 0, data.length);
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }

    /**
     * The DecodeParms entry of this filter: a dictionary, or the element at the filter's index of
     * an array of them; null when there is none.
     */
    static CosDictionary getDecodeParameters(CosDictionary streamDictionary, int index)
    {
        // DecodeParms is looked up under its own key first, then under its alternate key.
        CosObject obj = streamDictionary.getObjectOrFallback(PdfName.DecodeParams, PdfName.DecodeParamsAlt);
        if (ValueConverter.isInstanceOf(obj, CosDictionary.class))
            return (CosDictionary) obj;
        if (ValueConverter.isInstanceOf(obj, CosArray.class))
        {
            CosArray array = (CosArray) obj;
            // An index past the end of the array gives null instead of an exception.
            return index < array.size() ? ValueConverter.castTo(array.getItem(index), CosDictionary.class) : null;
        }
        // Any other object type is treated as a malformed stream and reported.
        if (obj != null)
            throw new IOException("Error: Expected CosArray or CosDictionary!");
        return null;
    }

    /**
     * Each 12-byte IFD entry holds the tag, the type, a count of 1, and the value left-justified
     * in its 4-byte field. SHORT (type 3) fills two bytes and LONG fills four. Returns the offset
     * of the next entry.
     */
    private static int writeEntry(byte[] buffer, int pos, int tag, int type, int value)
    {
        writeShort(buffer, pos, tag);
        writeShort(buffer, pos + 2, type);
        BinaryUtils.writeIntLE(1, buffer, pos + 4);
        if (type == 3)
        {
            writeShort(buffer, pos + 8, value);
            writeShort(buffer, pos + 10, 0);
        }
        else
        {
            BinaryUtils.writeIntLE(value, buffer, pos + 8);
        }
        return pos + 12;
    }

    private static void writeShort(byte[] buffer, int pos, int value)
    {
        // Low byte first, to match the "II" byte order of the header.
        buffer[pos] = (byte) value;
        buffer[pos + 1] = (byte) (value >> 8);
    }
}
