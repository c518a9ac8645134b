/*
 * Minimal character output target; MarkupWriter implements it and always reports not terminated.
 */
package com.aspose.email;

interface TextSink
{
	void writeChar(int ch);

	void writeChars(char[] chars, int offset, int count);

	boolean isTerminated();
}
