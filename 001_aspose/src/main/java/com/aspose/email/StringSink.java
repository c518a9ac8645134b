/*
 * TextSink that also takes whole strings; MarkupWriter returns itself as one.
 */
package com.aspose.email;

interface StringSink extends TextSink
{
	void writeString(String value);

}
