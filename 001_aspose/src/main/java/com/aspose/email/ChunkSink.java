/*
 * Decodes chunks into caller arrays through out-parameters and accepts a limit.
 */
package com.aspose.email;

interface ChunkSink
{
	boolean decodeChunks(byte[][] outBuffer, int[] outOffset, int[] outLength);

	void setLimit(int value);
}
