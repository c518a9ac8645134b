/*
 * Holds the input settings for a parse and keeps one current reader, source, in step with
 * whichever input was set last. Setting a stream wraps it in a StreamReader with the stored
 * encoding, setting a system id opens a StreamReader on that path, and setting string data swaps
 * in a StringReader, so each setter replaces the reader the others built. setEncoding rebuilds the
 * reader from the stream if one is set, otherwise from the path. dispose drops the stream and
 * disposes and clears the reader.
 */
package com.aspose.html.dom.parser;

import com.aspose.p7cce53cf.dom.DomConstants;
import com.aspose.markup.w3c.dom2.loadsave.Settings;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class EncodedContent implements Settings
{
	private FontSource stream;
	private String path;
	/**
	 * Shared result of the input setters; getInput returns whichever reader was built last, or
	 * null if none was.
	 */
	private TextReader source;
	private String contentType;
	private String name;
	private String label;
	private String encoding;
	private boolean enabled;
	private String stringData;
	
	public EncodedContent()
	{
	}
	
	@Override
	public TextReader getInput()
	{
		return this.source;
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
		// A null or empty encoding falls back to the default context; an encoding set after this
		// call takes effect only through the rebuild in setEncoding.
		EncodingHolder holder = StringHelper.isNullOrEmpty(this.encoding) ? DomConstants.defaultContext : EncodingHolder.getEncoding(this.encoding);
		this.source = new StreamReader(stream, holder);
	}
	
	@Override
	public String getBaseUri()
	{
		return this.path;
	}
	
	@Override
	public void setSystemId(String value)
	{
		this.path = value;
		this.source = new StreamReader(path);
	}
	
	@Override
	public String getPublicId()
	{
		return this.contentType;
	}
	
	@Override
	public void setPublicId(String value)
	{
		this.contentType = value;
	}
	
	@Override
	public String getVersion()
	{
		return this.name;
	}
	
	@Override
	public void setVersion(String value)
	{
		this.name = value;
	}
	
	@Override
	public String getLanguage()
	{
		return this.label;
	}
	
	@Override
	public void setLanguage(String value)
	{
		this.label = value;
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
		// The stream is checked first, so with both a stream and a path set the reader is rebuilt
		// from the stream; with neither set, the current reader, including one from string data,
		// is kept.
		if (stream != null)
		{
			EncodingHolder holder = StringHelper.isNullOrEmpty(this.encoding) ? DomConstants.defaultContext : EncodingHolder.getEncoding(this.encoding);
			this.source = new StreamReader(stream, holder);
		}
		else if (path != null)
		{
			this.source = new StreamReader(path);
		}
	}
	
	@Override
	public boolean isValidating()
	{
		return this.enabled;
	}
	
	@Override
	public void setValidating(boolean value)
	{
		this.enabled = value;
	}
	
	@Override
	public String getStringData()
	{
		return this.stringData;
	}
	
	@Override
	public void setStringData(String value)
	{
		this.stringData = value;
		// Passing null clears the reader rather than restoring an earlier stream or path reader.
		this.source = value != null ? new StringReader(value) : null;
	}
	
	@Override
	public void dispose()
	{
		this.stream = null;
		if (this.source != null)
		{
			this.source.dispose();
			this.source = null;
		}
	}
}
