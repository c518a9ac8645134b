/*
 * Wraps a seekable stream in GZIP framing and hands compression and decompression to a
 * ZlibBaseStream built with format 1952. When writing in streamMode 2, write first builds a header
 * from the file name, comment and modification time and puts it straight onto the captive stream,
 * then passes the data to the deflate stream. When reading, the first read copies the name and
 * comment that the deflate stream exposes into this object's properties. The setters, read, write,
 * flush, canRead and canWrite throw ObjectDisposedException once the disposed flag is set, and
 * seeking and length are not supported.
 */
package com.aspose.slides.internal.compression2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.GC;
import com.aspose.slides.ms.System.StringExtensions;

public class GZipStream extends com.aspose.slides.internal.io.SeekableStream implements IDisposable
{

	/**
	 * Byte count of the header that writeHeader last wrote; in mode 0, getPosition adds it to the
	 * codec's output total.
	 */
	private int headerLength;
	public ZlibBaseStream deflateStream;
	/// <summary>
	/// The modification time written into the GZIP header.
	/// </summary>
	public com.aspose.slides.ms.System.DateTime emptyDate = com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy();

	/**
	 * Set once by releaseResources and never cleared; it makes the checked members throw and keeps
	 * the deflate stream from being closed twice.
	 */
	private boolean disposed;

	/**
	 * Makes sure the name and comment are copied from the deflate stream only on the first read
	 * call.
	 */
	private boolean headerWritten;

	private String fileName;

	/// <summary>
	/// The filename stored in the GZIP header.
	/// </summary>
	public final String getFileName()
	{
		return fileName;
	}
	/**
	 * Turns forward slashes into backslashes, rejects a name that ends in a backslash, then keeps
	 * whatever Path.getFileName returns. Example: "docs/a/" becomes "docs\\a\\" and throws
	 * InvalidOperationException. The field already holds the converted value when it throws,
	 * because it is assigned before the checks. A null name is stored as is and leaves the name
	 * field out of the header.
	 */
	public final void setFileName(String fileName)
	{
		if (disposed)
		{
			throw new ObjectDisposedException("GZipStream");
		}
		this.fileName = fileName;
		if (this.fileName == null)
		{
			return;
		}
		if (StringExtensions.indexOf(this.fileName, "/") != -1)
		{
			this.fileName = StringExtensions.replace(this.fileName, "/", "\\");
		}
		if (StringExtensions.endsWith(this.fileName, "\\"))
		{
			throw new InvalidOperationException("Illegal filename");
		}
		if (StringExtensions.indexOf(this.fileName, "\\") != -1)// trim any leading path
		{
			this.fileName = com.aspose.slides.internal.io.Path.getFileName(this.fileName);
		}

	}

	/// <summary>
	/// The comment stored in the GZIP header.
	/// </summary>
	private String comment;
	public final String getComment()
	{
		return comment;
	}
	/**
	 * Stored unchecked; null leaves the comment flag and comment field out of the header.
	 */
	public final void setComment(String value)
	{
		if (disposed)
		{
			throw new ObjectDisposedException("GZipStream");
		}
		this.comment = value;
	}

	/**
	 * Read from the deflate stream in releaseResources, after that stream has been closed.
	 */
	private int crc32;

	/// <summary>
	/// Creates a GZipStream over the given stream in the given mode.
	/// </summary>
	public GZipStream(com.aspose.slides.internal.io.SeekableStream stream, int mode)
	{
		// Uses compression level 6 and leaveOpen false.
		this(stream, mode, 6, false);
	}

	/// <summary>
	/// Creates a GZipStream over the given stream with an explicit compression level
	/// and a flag telling whether to leave the captive stream open.
	/// </summary>
	public GZipStream(com.aspose.slides.internal.io.SeekableStream stream, int mode, int level, boolean leaveOpen)
	{
		// 1952: GZIP format (RFC 1952)
		this.deflateStream = new ZlibBaseStream(stream, mode, level, 1952, leaveOpen);
	}

	@Override
	public void close()
	{
		this.releaseResources(true);
		GC.suppressFinalize(this);
	}

	/**
	 * Its body runs only once. With disposing true it closes the deflate stream and then reads its
	 * CRC; with false it only sets the flag. close and dispose both pass true and then suppress
	 * finalization.
	 */
	protected void releaseResources(boolean disposing)
	{
		if (!this.disposed)
		{
			if (disposing && (this.deflateStream != null))
			{
				this.deflateStream.close();
				this.crc32 = this.deflateStream.getCrc32();

			}
			this.disposed = true;
		}
	}
	@Override
	public boolean canRead()
	{
		if (disposed)
		{
			throw new ObjectDisposedException("GZipStream");
		}
		// Passed through to the captive stream that the deflate stream holds.
		return this.deflateStream.stream.canRead();
	}

	/**
	 * canSeek is always false, and getLength, setPosition, seek and setLength all throw
	 * NotImplementedException.
	 */
	@Override
	public boolean canSeek()
	{
		return false;
	}

	@Override
	public boolean canWrite()
	{
		if (disposed)
		{
			throw new ObjectDisposedException("GZipStream");
		}
		return deflateStream.stream.canWrite();
	}

	/**
	 Flush the stream.
	 */
	@Override
	public void flush()
	{
		if (disposed)
		{
			throw new ObjectDisposedException("GZipStream");
		}
		this.deflateStream.flush();
	}

	@Override
	public long getLength()
	{
		throw new com.aspose.slides.exceptions.NotImplementedException();
	}

	@Override
	public long getPosition()
	{
		// Does not check the disposed flag. Mode 0 adds the header length to the codec's output
		// total, mode 1 adds the header bytes the deflate stream counted to the codec's input
		// total, and any other mode gives 0.
		if (this.deflateStream.streamMode == 0)
		{
			return this.deflateStream.codec.totalBytesOut + this.headerLength;
		}
		if (this.deflateStream.streamMode == 1)
		{
			return this.deflateStream.codec.totalBytesIn + this.deflateStream.gzipHeaderByteCount;
		}
		else
		{
			return 0;
		}
	}
	@Override
	public void setPosition(long value)
	{
		throw new com.aspose.slides.exceptions.NotImplementedException();
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		if (disposed)
		{
			throw new ObjectDisposedException("GZipStream");
		}
		// Name and comment are taken only after the first read. Passing the name through
		// setFileName normalises it, and a name ending in a slash or backslash throws
		// InvalidOperationException here.
		int read = deflateStream.read(buffer, offset, count);

		if (!headerWritten)
		{
			headerWritten = true;
			this.setFileName(this.deflateStream.gzipFileName);
			this.setComment(this.deflateStream.gzipComment);
		}
		return read;
	}

	@Override
	public long seek(long offset, int origin)
	{
		throw new com.aspose.slides.exceptions.NotImplementedException();
	}
	@Override
	public void setLength(long value)
	{
		throw new com.aspose.slides.exceptions.NotImplementedException();
	}

	/**
	 * Built with the current culture's calendar when the class loads; MTIME is counted from it.
	 */
	public static final com.aspose.slides.ms.System.DateTime epoch = new com.aspose.slides.ms.System.DateTime(1970, 1, 1, 0, 0, 0, com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture().getCalendar());

	/**
	 * RFC 1952 stores the name and comment as ISO-8859-1, so both are encoded with this.
	 */
	public static final com.aspose.slides.internal.text.Encodings latin1Encoding = com.aspose.slides.internal.text.Encodings.getEncoding("iso-8859-1");

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if (disposed)
		{
			throw new ObjectDisposedException("GZipStream");
		}

		// first write the header, then delegate to the captive
		if (this.deflateStream.streamMode == 2)
		{
			// In mode 2 the deflate stream must report that it is compressing, or the write is
			// refused. The header is written before the data, so it comes first on the captive
			// stream.
			if (!this.deflateStream.isCompressing())
			{
				throw new InvalidOperationException();
			}

			this.headerLength = this.writeHeader();
		}
		this.deflateStream.write(buffer, offset, count);
	}

	/**
	 * Lays out the RFC 1952 header: ID bytes 31 and 139, method 8, flags, a four-byte MTIME, XFL
	 * and OS, then a zero-terminated name, then a zero-terminated comment. Example: name "a.txt"
	 * with no comment gives flen 6, tlen 0 and a 16-byte header with flag 8.
	 */
	private int writeHeader()
	{
		byte[] commentBytes = this.getComment() == null ? null : GZipStream.latin1Encoding.getBytes(this.getComment());
		byte[] terminatedFileByteCount = this.getFileName() == null ? null : GZipStream.latin1Encoding.getBytes(this.getFileName());
		// The extra 1 leaves room for the zero terminator.
		int tlen = (this.getComment() == null) ? 0 : (commentBytes.length + 1);
		int flen = (this.getFileName() == null) ? 0 : (terminatedFileByteCount.length + 1);
		byte[] header = new byte[10 + tlen + flen];
		int j = 0;
		header[j++] = 31;// ID (1,2) 31,139
		header[j++] = (byte) 139;
		header[j++] = 8; // compression method (3) 8= deflate
		byte flag = 0;
		if (this.getComment() != null)
		{
			// flag starts at 0, so XOR sets the bit just as OR would: a comment sets 16
			// (FCOMMENT), a name sets 8 (FNAME), and both together give 24.
			flag = (byte)(flag & 255 ^ 16);
		}
		if (this.getFileName() != null)
		{
			flag = (byte)(flag & 255 ^ 8);
		}
		header[j++] = flag;

		// The first header replaces a MIN_VALUE emptyDate in place with the current time, so later
		// headers from this instance reuse that same time.
		if (com.aspose.slides.ms.System.DateTime.areEqual(this.emptyDate, com.aspose.slides.ms.System.DateTime.MIN_VALUE))
		{
			com.aspose.slides.ms.System.DateTime.getNow().cloneTo(this.emptyDate);
		}

		// modification time, in seconds since the epoch
		com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(com.aspose.slides.ms.System.BitConverter.getBytes(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.DateTime.subtract(this.emptyDate, epoch).copy().getTotalSeconds(), 14))), 0, com.aspose.slides.ms.System.ArrayBase.wrap(header), j, 4);
		// The seconds from epoch to emptyDate, converted to int, filled header bytes 4 to 7.
		j += 4;

		header[j++] = 0; // XFL
		// 255 is the RFC 1952 code for an unknown operating system.
		header[j++] = (byte) 255; // operating system

		// fname
		if (flen != 0)
		{
			// Only flen - 1 bytes are copied, because the last slot holds the terminator.
			com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(terminatedFileByteCount), 0, com.aspose.slides.ms.System.ArrayBase.wrap(header), j, flen - 1);
			j += flen - 1;
			header[j++] = 0; // terminate
		}

		// comment
		if (tlen != 0)
		{
			com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(commentBytes), 0, com.aspose.slides.ms.System.ArrayBase.wrap(header), j, tlen - 1);
			j += tlen - 1;
			header[j++] = 0; // terminate
		}

		// Written directly to the captive stream and not through the compressor, so the header
		// stays uncompressed.
		this.deflateStream.stream.write(header, 0, header.length);

		return header.length; // bytes written
	}


	/// <summary>
	/// Dispose the GZipStream.
	/// </summary>
	@Override
	public final void dispose()
	{
		// Same effect as close; after the first call, the disposed flag skips the closing step.
		this.releaseResources(true);
		GC.suppressFinalize(this);
	}
}
