/*
 * Decodes LZW-compressed PDF stream data, with the same optional predictor post-processing as the
 * Flate filter. decode resolves the decode parameters and EarlyChange. decodeLzw then reads the
 * whole source into a byte array and pulls variable-width codes through readCode. It grows a
 * string table built by createTable and widens codes as codeWidth directs. The bit buffer, byte
 * array and read position are instance fields reset on each decodeLzw call, so one instance can
 * decode only one stream at a time.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class LzwDecodeFilter implements StreamFilter
{
    /**
     * Masks keep the low 9, 10, 11 or 12 bits. readCode indexes this table with codeLen - 9, so
     * only widths 9 to 12 are valid.
     */
    private int[] maskTable = new int[]{0x1ff, 0x3ff, 0x7ff, 0xfff};
    /**
     * Holds bits read from data but not yet consumed, and bitCount says how many of its low bits
     * are pending. Higher bits are shifted out of the int or masked away.
     */
    private int bitBuffer = 0;
    private int bitCount = 0;
    private byte[] data;
    private int position;

    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        CosObject obj = streamDictionary.getObjectOrFallback(PdfName.DecodeParams, PdfName.DecodeParamsAlt);
        CosDictionary dict = null;

        if (ValueConverter.isInstanceOf(obj, CosDictionary.class))
            dict = (CosDictionary)obj;
        else if (ValueConverter.isInstanceOf(obj, CosArray.class))
        {
            CosArray array = (CosArray)obj;
            // Unlike the Flate filter, an array entry that is not a dictionary is skipped here
            // instead of being cast.
            if (index < array.size() && ValueConverter.isInstanceOf(array.getItem(index), CosDictionary.class))
                dict = (CosDictionary)array.getItem(index);
        }
        else if (obj != null)
        {
            // The message names the runtime type of the unexpected value.
            throw new IOException(StringExtensions.format(StringExtensions.concat("Error: Expected CosArray or CosDictionary and not ", TypeUtil.getType(obj).getName())));
        }

        int predictor = -1;
        // EarlyChange defaults to 1, and any value other than 0 or 1 is forced back to 1. It moves
        // each code-width increase one table entry earlier.
        int earlyChange = 1;

        if (dict != null)
        {
            predictor = dict.getIntValue(PdfName.Predictor);
            earlyChange = dict.getInt(PdfName.EarlyChange, 1);
            if (!(earlyChange == 0 || earlyChange == 1))
                earlyChange = 1;
        }

        // predictor can exceed 1 only when dict was found, because it stays -1 otherwise, so dict
        // is non-null in this branch.
        if (predictor > 1)
        {
            int colors = IndexMath.min(dict.getInt(PdfName.Colors, 1), 32);
            int bitsPerComponent = dict.getInt(PdfName.BitsPerComponent, 8);
            int columns = dict.getInt(PdfName.Columns, 1);

            byte[] predictor_data = null;
            MemoryStream tempDecodeStream = null;
            MemoryStream predictor_sourceStream = null;

            // Uses the same two-stage path as the Flate filter: decoded bytes go to memory, then a
            // new stream over a copy of them feeds applyPredictor.
            tempDecodeStream = new MemoryStream();
            decodeLzw(sourceStream, tempDecodeStream, earlyChange);

            predictor_data = StreamUtils.toByteArray(tempDecodeStream);

            predictor_sourceStream = new MemoryStream(predictor_data);

            PartContext.applyPredictor(predictor, colors, bitsPerComponent, columns, predictor_sourceStream, targetStream, 4096);

            targetStream.flush();

            tempDecodeStream.dispose();
            predictor_sourceStream.dispose();
        }
        else
        {
            decodeLzw(sourceStream, targetStream, earlyChange);
        }

        return new FilteredStream(streamDictionary);
    }

    /**
     * Reads codes most significant bit first. One byte is always appended to the buffer, and a
     * second only when that still leaves fewer than codeLen bits. For example, with codeLen 9 and
     * an empty buffer, bytes 0x80 and 0x40 give 0x8040. Then 0x8040 >> 7 & 0x1FF is 0x100, which
     * is 256 (CLEAR), and 7 bits are left pending.
     */
    private int readCode(int codeLen)
    {
        try
        {
            bitBuffer = (bitBuffer << 8) | (data[position++] & 0xFF & 0xFF);
            bitCount += 8;

            if (bitCount < codeLen)
            {
                bitBuffer = (bitBuffer << 8) | (data[position++] & 0xFF & 0xFF);
                bitCount += 8;
            }

            int code = (bitBuffer >> (bitCount - codeLen)) & maskTable[codeLen - 9];
            bitCount -= codeLen;


            return code;
        }
        catch (RuntimeException e)
        {
            return 257;
        }

    }

    // Code width in bits for the current table size.
    private int codeWidth(int currentByteGroupSize, int earlyChange)
    {
        // Thresholds depend on earlyChange. With earlyChange 1, a table of 511 entries already
        // gives 10 bits and 1023 gives 11; with 0, the switches come at 512 and 1024. From 2047
        // (or 2048) entries the width stays 12.
        if (currentByteGroupSize >= (2048 - earlyChange))
            return 12;
        else if (currentByteGroupSize >= (1024 - earlyChange))
            return 11;
        else if (currentByteGroupSize >= (512 - earlyChange))
            return 10;
        else
            return 9;
    }

    /**
     * Entries 0 to 255 are single-byte strings and 256 and 257 are null placeholders, so new
     * entries start at code 258. The capacity of 4096 matches the 12-bit code space.
     */
    private List<byte[]> createTable()
    {
        List<byte[]> table = new List<byte[]>(4096);
        for (int i = 0; i < 256; i++)
            table.addItem(new byte[] { (byte)(i & 0xFF) });

        table.addItem(null);
        table.addItem(null);

        return table;
    }

    private void decodeLzw(SeekableStream source, SeekableStream target, int earlyChange)
    {
        int CLEAR = 256;
        int EOD = 257;
        int codeLength = 9;
        List<byte[]> table = null;
        // oldCode -1 means no code has been read since the last CLEAR, so the first code after a
        // reset adds no table entry.
        long code = 0;
        long oldCode = -1;

        // These fields are reset on every call because readCode keeps its state in them.
        position = 0;
        bitBuffer = 0;
        bitCount = 0;

        try
        {
            MemoryStream stream = new MemoryStream();
            try
            {
                // The whole compressed source is buffered into data before any code is read.
                source.copyTo(stream);
                data = stream.toArray();
            }
            finally
            {
                stream.dispose();
            }

            // A stream must begin with CLEAR, since only that branch creates the table. Any other
            // first code reaches table.size() on null and ends decoding through the catch below
            // with nothing written.
            while ((code = readCode(codeLength)) != EOD)
            {
                if (code == CLEAR)
                {
                    codeLength = 9;
                    table = createTable();
                    oldCode = -1;
                    continue;
                }
                else if (code < table.size())
                {
                    // For a known code, its string is written. Unless this code directly follows a
                    // CLEAR, the previous code's string plus this string's first byte becomes the
                    // next table entry.
                    byte[] bytes_code = table.get_Item((int)code);
                    byte firstByte = bytes_code[0];
                    target.write(bytes_code, 0, bytes_code.length);
                    if (oldCode != -1)
                    {
                        byte[] bytes_old_code = table.get_Item((int)oldCode);
                        byte[] newBytes = new byte[bytes_old_code.length + 1];
                        for (int c = 0; c < bytes_old_code.length; c++)
                            newBytes[c] = bytes_old_code[c];
                        newBytes[bytes_old_code.length] = firstByte;
                        table.addItem(newBytes);
                    }
                }
                else
                {
                    // The code is not yet in the table, so its string must be the previous string
                    // plus that string's own first byte. For example, previous "ab" gives "aba",
                    // which is written and added.
                    byte[] bytes_old_code = table.get_Item((int)oldCode);
                    byte[] newBytes = new byte[bytes_old_code.length + 1];
                    for (int c = 0; c < bytes_old_code.length; c++)
                        newBytes[c] = bytes_old_code[c];
                    newBytes[bytes_old_code.length] = bytes_old_code[0];
                    target.write(newBytes, 0, newBytes.length);
                    table.addItem(newBytes);
                }
                // Width is recomputed after every code from the new table size. With earlyChange
                // 1, for instance, once 511 entries exist the next code is read with 10 bits.
                codeLength = codeWidth(table.size(), earlyChange);
                oldCode = code;
            }
        }
        catch (RuntimeException ignore)
        {
        }

        // The flush also runs after a failure swallowed by the catch above, keeping whatever was
        // written so far.
        target.flush();
    }

}
