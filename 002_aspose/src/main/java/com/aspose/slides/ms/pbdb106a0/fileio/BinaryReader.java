package com.aspose.slides.ms.pbdb106a0.fileio;
import com.aspose.slides.exceptions.EndOfStreamException;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Buffer;
import com.aspose.slides.ms.convert.text.Decoder;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * Reads little-endian primitives and encoded characters from a FontSource. Fixed-size values are
 * staged in "buffer", so readFully can never ask for more bytes than that buffer holds.
 */
public class BinaryReader implements IDisposable
{
    private FontSource stream;
    private EncodingHolder encoding;
    private byte[] buffer;
    private Decoder decoder;
    private char[] charBuffer;
    private byte[] byteBuffer;
    private static final int CHAR_BUFFER_SIZE = 128;
    private boolean closed;
    private static final boolean leaveOpen = false;

    /// <summary>
    /// Initializes a new instance of the BinaryReader class based on the specified stream and using the default encoding.
    /// </summary>
    /// <param name="input">The input stream.</param>
    public BinaryReader(FontSource input)
    {
        // Uses EncodingHolder.getDefault() for character and string reads.
        this(input, EncodingHolder.getDefault());
    }

    public BinaryReader(com.aspose.slides.internal.io.SeekableStream input)
    {
        this(FontSource.of(input));
    }

    public BinaryReader(com.aspose.slides.internal.io.SeekableStream input, com.aspose.slides.internal.text.Encodings encoding)
    {
        // Every concrete encoding extends EncodingHolder.
        this(FontSource.of(input), (EncodingHolder) encoding);
    }

    public BinaryReader(FontSource input, EncodingHolder encoding)
    {
        if (input == null || encoding == null)
            throw new ArgumentNullException("Input or Encoding is a null reference.");
        if (!input.canRead())
            throw new ArgumentException("The stream doesn't support reading.");
        this.stream = input;
        this.encoding = encoding;
        this.decoder = encoding.getDecoder();
        // The buffer is at least 16 bytes, so readDecimal's 16-byte readFully and readInt64's
        // 8-byte readFully pass the length check. It is larger only when one character of this
        // encoding can need more bytes.
        this.buffer = new byte[Math.max(16, encoding.getMaxCount(1))];
    }

    public FontSource getBaseStream()
    {
        return stream;
    }

    /**
     * Gets the stream the reader reads from; the same as getBaseStream.
     */
    public FontSource getStream()
    {
        return stream;
    }

    /// <summary>
    /// Closes the current reader and the underlying stream.
    /// </summary>
    public void close()
    {
        // This also closes the underlying stream, because leaveOpen is always false.
        releaseResources(true);
        closed = true;
    }

    /**
     * Afterwards stream is null and closed is true, so the stream-checking reads throw
     * ObjectDisposedException instead of IOException2. The underlying stream is closed only when
     * isDisposing is true.
     */
    protected void releaseResources(boolean isDisposing)
    {
        if (isDisposing)
        {
            if (stream != null)
                stream.close();
        }
        closed = true;
        stream = null;
        buffer = null;
        encoding = null;
        charBuffer = null;
    }

    @Override
    public void dispose()
    {
        releaseResources(true);
    }

    /**
     * Loops until exactly count bytes are in buffer[0..count), or throws. The stream may return
     * fewer bytes than asked for on each call.
     */
    protected void readFully(int count)
    {
        // Callers may only request up to buffer.length bytes, which is at least 16 after
        // construction.
        if (count > buffer.length)
            throw new ArgumentOutOfRangeException("numBytes");

        if (closed)
            throw new ObjectDisposedException("BinaryReader",
                    "Cannot read from a closed BinaryReader.");

        if (stream == null)
            throw new IOException2("Stream is invalid");

        int index = 0;
        int readed = 0;
        for (; index < count;)
        {
            readed = stream.read(buffer, index, count - index);
            // A zero-length read counts as end of stream; FileStream.read maps -1 to 0 to match. A
            // value that is only partly present throws rather than returning truncated data.
            if (readed == 0)
                throw new EndOfStreamException();
            index += readed;
        }
    }

    /**
     * Decodes up to charCount characters by feeding bytes one at a time until the prefix decodes
     * to a character. It returns the number of characters decoded. rawBytesRead[0] receives the
     * total bytes consumed, so callers can seek back by that amount.
     */
    private int decodeChars(char[] chars, int charIndex, int charCount, int[] rawBytesRead)
    {
        int bytesRead = 0;
        rawBytesRead[0] = 0;

        for (int i = 0; i < charCount; i++)
        {
            int bytesPerChar = 0;
            for (;;)
            {
                // Keeps buffer longer than the current prefix, so index bytesPerChar is always
                // writable even for long multi-byte sequences.
                growBuffer(bytesPerChar + 1);
                int c = stream.readByte();
                // At end of stream, only the characters completed so far are reported. Bytes of an
                // unfinished sequence are still counted in rawBytesRead.
                if (c == -1)
                    return bytesRead;

                buffer[bytesPerChar++] = (byte) c;
                ++rawBytesRead[0];

                int readed = encoding.getChars(buffer, 0, bytesPerChar, chars, charIndex + i);

                // A lone U+FFFD is taken to mean the prefix is an incomplete sequence, so another
                // byte is read. Any other decoded output ends this character.
                if (readed != 1 || chars[charIndex + i] != '\uFFFD')
                {
                    if (readed > 0)
                    {
                        ++bytesRead;
                        break;
                    }
                }
            }
        }

        return bytesRead;
    }

    /**
     * Existing bytes are copied so a partly collected sequence survives the resize.
     */
    private void growBuffer(int requiredLength)
    {
        if (buffer.length <= requiredLength)
        {
            byte[] tmp = new byte[requiredLength];
            Buffer.blockCopy(ArrayBase.wrap(buffer), 0, ArrayBase.wrap(tmp), 0, buffer.length);
            buffer = tmp;
        }
    }

    /// <summary>
    /// Returns the next available character but does not consume it.
    /// </summary>
    public int peekChar()
    {
        if (stream == null)
        {
            if (closed)
                throw new ObjectDisposedException("BinaryReader",
                        "Cannot read from a closed BinaryReader.");
            else
                throw new IOException2("Stream is invalid");
        }

        // Peeking needs to rewind. A stream that cannot seek always reports -1 and consumes
        // nothing.
        if (!stream.canSeek())
            return -1;

        char[] buf = new char[1];
        int[] rawBytesReaded = new int[] { 0 };
        int result = decodeChars(buf, 0, 1, rawBytesReaded);
        int shift = rawBytesReaded[0];
        // Seeks back by the raw byte count, not the character count, so the position is restored
        // even at end of stream or after a multi-byte character.
        stream.setPosition(stream.getPosition() - shift);

        if (result == 0)
            return -1;

        return buf[0];
    }

    /// <summary>
    /// Reads the next character or -1 from stream and advances the current position of the stream.
    /// </summary>
    /// <returns>Characters read from the current stream.</returns>
    public int readCodeUnit()
    {
        // Only slot 0 is used here. readString replaces this array when it first allocates its own
        // buffers.
        if (charBuffer == null)
            charBuffer = new char[CHAR_BUFFER_SIZE];

        if (readChars(charBuffer, 0, 1) == 0)
            return -1;

        return charBuffer[0];
    }

    public int readInto(byte[] buffer, int index, int num)
    {
        if (stream == null)
        {
            if (closed)
                throw new ObjectDisposedException(
                        "BinaryReader",
                        "Cannot read from a closed BinaryReader.");

            throw new IOException2("Stream is invalid");
        }

        if (buffer == null)
            throw new ArgumentNullException("buffer is null");

        if (index < 0)
            throw new ArgumentOutOfRangeException(
                    "index is less than 0");

        if (num < 0)
            throw new ArgumentOutOfRangeException(
                    "count is less than 0");

        if (buffer.length - index < num)
            throw new ArgumentException("buffer is too small");

        return stream.read(buffer, index, num);
    }

    /// <summary>
    /// Reads the specified number of characters from the current stream into the specified array.
    /// </summary>
    /// <param name="buffer">Buffer to read characters into.</param>
    /// <param name="index">Position within buffer to read to.</param>
    /// <param name="num">The number characters to read.</param>
    /// <returns>Number of characters read.</returns>
    public int readChars(char[] buffer, int index, int num)
    {
        if (stream == null)
        {
            if (closed)
                throw new ObjectDisposedException("BinaryReader",
                        "Cannot read from a closed BinaryReader.");
            else
                throw new IOException2("Stream is invalid");
        }

        if (buffer == null)
            throw new ArgumentNullException("buffer is null");

        if (index < 0)
            throw new ArgumentOutOfRangeException("index is less than 0");

        if (num < 0)
            throw new ArgumentOutOfRangeException("count is less than 0");

        if (buffer.length - index < num)
            throw new ArgumentException("buffer is too small");

        int[] rawBytesRead = new int[] { 0 };
        int result = decodeChars(buffer, index, num, rawBytesRead);
        int shift = rawBytesRead[0];

        return result;
    }

    /// <summary>
    /// Reads out a 7-bit encoded integer from the current stream and advances the current position of the stream.
    /// </summary>
    /// <returns>A 7-bit encoded integer from current stream.</returns>
    protected int read7BitEncodedInt()
    {
        // Each byte holds 7 value bits, least significant group first; a set high bit means
        // another byte follows. Example: 0x96 0x01 gives 0x16 | (0x01 << 7) = 22 + 128 = 150.
        int num2;
        int num = 0;
        int num3 = 0;
        do
        {
            num2 = 0;
            // Shifts 0, 7, 14, 21 and 28 cover all 32 bits. A sixth continuation byte would need
            // shift 35, so it is rejected.
            if (num3 == 35)
                throw new FormatException("Too many bytes in what should have been a 7 bit encoded Int32.");
            byte tmp = readByte();

            num2 = tmp;
            // "& 0xFF" undoes Java's sign extension of the byte before the 7-bit mask is applied.
            num |= (num2 & 0xFF & 0x7f) << num3;
            num3 += 7;
        } while ((num2 & 0xFF & 0x80) != 0);
        return num;
    }

    /// <summary>
    /// Returns the next byte from stream as boolean.
    /// </summary>
    /// <returns>Value of next byte from stream.</returns>
    public boolean readBoolean()
    {
        return readByte() != 0;
    }

    /// <summary>
    /// Reads the next byte from the current stream and advances the current position of the stream by one byte.
    /// </summary>
    /// <returns>The next byte read from the current stream.</returns>
    public byte readByte()
    {
        // This goes through readFully, so end of stream throws EndOfStreamException rather than
        // returning -1.
        readFully(1);
        return buffer[0];
    }

    /// <summary>
    /// Reads successive byte from the current stream and advances the current position of the stream by one byte.
    /// </summary>
    /// <returns>A signed byte read from the current stream.</returns>
    public byte readSByte()
    {
        readFully(1);
        return buffer[0];
    }

    /// <summary>
    /// Reads the specified number of bytes from the current stream into a byte array and advances the current position by that number of bytes.
    /// </summary>
    /// <param name="count">The number of bytes to read.</param>
    /// <returns>The set of bytes read from the current stream.</returns>
    public byte[] readBytes(int count)
    {
        if (stream == null)
        {
            if (closed)
                throw new ObjectDisposedException("BinaryReader",
                        "Cannot read from a closed BinaryReader.");
            else
                throw new IOException2("Stream is invalid");
        }

        if (count < 0)
            throw new ArgumentOutOfRangeException("count is less than 0");

        // A count of 0 returns an empty array without reading.
        byte[] buf = new byte[count];
        int index = 0;
        int n;
        while (index < count)
        {
            n = stream.read(buf, index, count - index);
            // End of stream stops the loop without throwing; the caller gets the bytes read so
            // far.
            if (n == 0)
                break;
            index += n;
        }

        // A short read returns an array trimmed to the bytes actually read, so the result length
        // shows how much data was there.
        if (index != count)
        {
            byte[] hack = new byte[index];
            Buffer
                    .blockCopy(ArrayBase.wrap(buf), 0, ArrayBase.wrap(hack),
                            0, index);
            return hack;
        }

        return buf;
    }

    /// <summary>
    /// Reads the next character from the current stream and advances the current position of the stream.
    /// </summary>
    /// <returns>A character read from the current stream.</returns>
    public char readChar()
    {
        char[] buf = readCharArray(1);
        // Holds because readCharArray throws when no character is read and returns at most count
        // characters.
        assert buf.length == 1;
        return buf[0];
    }

    /// <summary>
    /// Reads count characters from the current stream, returns them in a character array and advances the current position by count characters.
    /// </summary>
    /// <param name="count">The number of characters to read.</param>
    /// <returns>A character array containing data read from the current stream.</returns>
    public char[] readCharArray(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException(
                    "count is less than 0");
        }

        if (count == 0)
        {
            return new char[0];
        }

        char[] chBuf = new char[count];
        int n = readChars(chBuf, 0, chBuf.length);
        // Only a read that yields no characters at all throws. A partial read returns a shorter
        // array.
        if (n == 0)
            throw new EndOfStreamException();

        if (n != chBuf.length)
        {
            char[] copy = new char[n];
            ArrayBase.copyArray(ArrayBase.wrap(chBuf), 0, ArrayBase.wrap(copy), 0, n);
            return copy;
        }

        return chBuf;
    }

    public char[] readCharArrayWithEncoding(int count, EncodingHolder enc)
    {
        assert enc != null;
        // decodeChars decodes through "encoding", so swapping it changes how these characters are
        // decoded. The previous encoding is put back after the read.
        EncodingHolder oldEncoding = encoding;
        encoding = enc;
        char[] chars = readCharArray(count);
        encoding = oldEncoding;
        return chars;
    }

    /// <summary>
    /// Reads decimal.
    /// </summary>
    /// <returns>An Decimal value read from the current stream.</returns>
    public Decimal readDecimal()
    {
        // Four little-endian 32-bit words, in the order lo, mid, hi, flags, passed as the Decimal
        // bit array.
        readFully(16);

        int lo = (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24;

        int mid = (buffer[4] & 0xFF) | (buffer[5] & 0xFF) << 8
                | (buffer[6] & 0xFF) << 16 | (buffer[7] & 0xFF) << 24;

        int hi = (buffer[8] & 0xFF) | (buffer[9] & 0xFF) << 8
                | (buffer[10] & 0xFF) << 16 | (buffer[11] & 0xFF) << 24;

        int flags = (buffer[12] & 0xFF) | (buffer[13] & 0xFF) << 8
                | (buffer[14] & 0xFF) << 16 | (buffer[15] & 0xFF) << 24;
        int[] bits = new int[] { lo, mid, hi, flags };
        return new Decimal(bits);
    }

    /// <summary>
    /// Reads an eight byte floating point value from the current stream, advances the current position of the stream by eight bytes, and returns this value.
    /// </summary>
    /// <returns>An eight byte floating point value read from the current stream.</returns>
    public double readDouble()
    {
        // The 8 bytes are reinterpreted as IEEE 754 bits, not converted numerically.
        return Double.longBitsToDouble(readUInt64());
    }

    /// <summary>
    /// Reads a two-byte signed integer from the current stream and advances the current position of the stream by two bytes.
    /// </summary>
    /// <returns>A two-byte signed integer read from the current stream.</returns>
    public short readInt16()
    {
        readFully(2);
        // Little-endian: bytes 0x34 0x12 give 0x1234. The final cast keeps bit 15 as the sign.
        return (short) ((short) (buffer[0] & 0xFF) | (short) (buffer[1] & 0xFF) << 8);
    }

    /// <summary>
    /// Reads four bytes value form the current stream and advances the current position of the stream by four bytes.
    /// </summary>
    /// <returns>A four-byte signed integer read from the current stream.</returns>
    public int readInt32()
    {
        readFully(4);
        // Little-endian: bytes 0x78 0x56 0x34 0x12 give 0x12345678. Masking each byte stops sign
        // bits from leaking into higher bytes.
        return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24;
    }

    /// <summary>
    /// Reads an eight byte unsigned integer from the current stream and advances the current position of the stream by eight bytes.
    /// </summary>
    /// <returns>An eight byte unsigned integer read from the current stream.</returns>
    public long readUInt64()
    {
        // The low 32-bit word comes first in the stream. readUInt32 is already masked, so OR-ing
        // the halves cannot sign-extend.
        long lo = readUInt32();
        long hi = readUInt32() << 32;
        return hi | lo;
    }

    /// <summary>
    /// Reads string from the current stream.
    /// </summary>
    /// <returns>Value of read string.</returns>
    public String readString()
    {
        int currPos = 0;
        int n;
        // The prefix counts encoded bytes, not characters. Reads are bounded by it in byte chunks.
        int strLen = read7BitEncodedInt();

        // The 7-bit decoder can return a negative value when the fifth byte sets bit 31.
        if (strLen < 0)
            throw new IOException2("Invalid binary file (string len < 0)");

        if (strLen == 0)
            return StringHelper.EMPTY;

        // Allocated once and reused by later calls. charBuffer is sized from encoding.getMaxCount
        // for a full 128-byte chunk.
        if (byteBuffer == null)
        {
            charBuffer = new char[encoding.getMaxCount(CHAR_BUFFER_SIZE)];
            byteBuffer = new byte[CHAR_BUFFER_SIZE];
        }
        StringBuilder start = null;
        do
        {
            // Chunks hold at most 128 bytes. Example: strLen 300 reads 128, 128, then 44.
            int readLen = Math.min(CHAR_BUFFER_SIZE, strLen - currPos);

            n = stream.read(byteBuffer, 0, readLen);
            if (n == 0)
                throw new EndOfStreamException();

            // Uses the decoder built in the constructor, not "encoding".
            int numChars = decoder.getChars(byteBuffer, 0, n, charBuffer, 0);

            // A string that fits in one chunk is returned directly, skipping the StringBuilder.
            if (start == null && n == strLen)
                return StringHelper.fromChars(charBuffer, 0, numChars);

            if (start == null)
                start = new StringBuilder(strLen);
            start.append(charBuffer, 0, numChars);
            currPos += n;
        } while (currPos < strLen);

        return start.toString();
    }

    /// <summary>
    /// Reads an four bytes floating point value from the current stream and advances the current position of the stream by four bytes.
    /// </summary>
    /// <returns>An four bytes floating point value read from the current stream.</returns>
    public float readSingle()
    {
        return Float.intBitsToFloat(readInt32());
    }

    /// <summary>
    /// Reads a two-byte unsigned integer from the current stream using Little-Endian encoding and advances the position of the stream by two bytes.
    /// </summary>
    /// <returns>A two-byte unsigned integer read from the current stream.</returns>
    public int readUInt16()
    {
        readFully(2);
        return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8;
    }

    /// <summary>
    /// Reads a four-byte unsigned integer from the current stream and advances the position of the stream by four bytes.
    /// </summary>
    /// <returns>A four-byte unsigned integer read from the current stream.</returns>
    public long readUInt32()
    {
        // Widening to long and masking keeps the value unsigned. Bytes FF FF FF FF give 4294967295
        // instead of -1.
        return ((long) readInt32()) & 0xFFFFFFFFL;
    }

    /// <summary>
    /// Reads eight bytes value from the current stream and advances the current position of the stream by eight bytes.
    /// </summary>
    /// <returns>An eight bytes value read from the current stream.</returns>
    public long readInt64()
    {
        readFully(8);
        // Each half is masked before combining, so a set bit 31 in lo does not fill the high word.
        long lo = (long) ((buffer[0] & 0xFF)
                | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF) << 16
                | (buffer[3] & 0xFF) << 24);
        long hi = (long) ((buffer[4] & 0xFF)
                | (buffer[5] & 0xFF) << 8
                | (buffer[6] & 0xFF) << 16
                | (buffer[7] & 0xFF) << 24);
        return (hi & 0xFFFFFFFFL) << 32 | (lo & 0xFFFFFFFFL);
    }
}
