/*
 * Contract for an encoded-data handler that exposes offset, length, data and a ByteSink stream. It
 * also has factory methods that build ReadResult readers, writers, appenders and ranges over a
 * shared ByteSource within a StreamContext.
 */
package com.aspose.email;

interface EncodingHandler
{
	int getOffset();

	int getLength();

	ByteSink getStream();

	void setStream(ByteSink value);

	byte[] getData();

	ReadResult createReader(ByteSource sharedStream, ReadOptions data,
			byte[] encodedData, StreamContext context);

	ReadResult createWriter(ByteSource sharedStream, byte[] encodedData, StreamContext context);

	ReadResult createAppender(ByteSource sharedStream, byte[] encodedData, StreamContext context);

	ReadResult createRange(int endPosition, int rangeOffset, StreamContext context);

	void setContext(StreamContext value);
}
