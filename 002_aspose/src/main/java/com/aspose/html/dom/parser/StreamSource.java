/*
 * Holds the output settings for serialization and keeps one TextWriter, which is either given
 * directly through setOutput or built over a stream by setFontSource. The stream writer takes the
 * encoding stored at that moment, falling back to DomConstants.defaultContext when it is null or
 * empty. setEncoding does not rebuild the writer, so the encoding has to be set before the stream.
 * dispose disposes and clears the writer and drops the stream.
 */
package com.aspose.html.dom.parser;

import com.aspose.p7cce53cf.dom.DomConstants;
import com.aspose.markup.w3c.dom2.loadsave.Serializer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class StreamSource implements Serializer
{
	private TextWriter reader;
	private FontSource stream;
	private String name;
	private String encoding;
	
	public StreamSource()
	{
	}
	
	@Override
	public TextWriter getOutput()
	{
		return this.reader;
	}
	
	@Override
	public void setOutput(TextWriter value)
	{
		this.reader = value;
	}
	
	@Override
	public FontSource getFontSource()
	{
		return this.stream;
	}
	
	@Override
	public void setFontSource(FontSource value)
	{
		this.stream = value;
		EncodingHolder holder = StringHelper.isNullOrEmpty(this.encoding) ? DomConstants.defaultContext : EncodingHolder.getEncoding(this.encoding);
		// Replaces any writer given earlier through setOutput.
		this.reader = new StreamWriter(stream, holder);
	}
	
	@Override
	public String getLineSeparator()
	{
		return this.name;
	}
	
	@Override
	public void setLineSeparator(String value)
	{
		this.name = value;
	}
	
	@Override
	public String getEncoding()
	{
		return this.encoding;
	}
	
	@Override
	public void setEncoding(String value)
	{
		this.encoding = value;
	}
	
	@Override
	public void dispose()
	{
		this.stream = null;
		if (this.reader != null)
		{
			this.reader.dispose();
			this.reader = null;
		}
	}
}
