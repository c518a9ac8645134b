package com.aspose.slides.internal.urivalues;

import com.aspose.slides.internal.escaping.TextEscaper;
import com.aspose.slides.internal.valuemodel.XmpValue;
import com.aspose.slides.runtime.system.ArgumentException;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * An XMP URI value: the text must be a well-formed URI reference (absolute or relative); it is
 * written as given, escaped for XML.
 */
public class UriValue extends XmpValue
{
	private final String uri;

	/**
	 * Throws ArgumentException for a null or malformed URI.
	 */
	public UriValue(String uri)
	{
		if (uri == null)
			throw new ArgumentException("Value is not a URI.", "uri");
		try
		{
			new URI(uri);
		}
		catch (URISyntaxException e)
		{
			throw new ArgumentException("Value is not a URI.", "uri", e);
		}
		this.uri = uri;
	}

	@Override
	public String toXmlString()
	{
		return TextEscaper.escape(uri);
	}
}
