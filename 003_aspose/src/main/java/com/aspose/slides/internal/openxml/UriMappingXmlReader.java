package com.aspose.slides.internal.openxml;

/**
 * The URI-mapping XML writer under the name the element writers take it by: every element's
 * writeTo receives one. All of its behaviour (mapping strict namespace and relationship URIs to
 * their transitional counterparts) is in XmlWriter; this class only supplies its constructors.
 */
public class UriMappingXmlReader extends XmlWriter
{
	/** Writes to a text writer without URI mapping. */
	public UriMappingXmlReader(com.aspose.slides.internal.io.TextWriter w)
	{
		super(w);
	}

	/** Writes to a text writer; mode 2 maps URIs, mode 1 preserves them. */
	public UriMappingXmlReader(com.aspose.slides.internal.io.TextWriter w, int mode)
	{
		super(w, mode);
	}

	/** Writes to a stream in the given encoding without URI mapping. */
	public UriMappingXmlReader(com.aspose.slides.internal.io.SeekableStream stream, com.aspose.slides.internal.text.Encodings encoding)
	{
		super(stream, encoding);
	}

	/** Writes to a stream in the given encoding; mode 2 maps URIs, mode 1 preserves them. */
	public UriMappingXmlReader(com.aspose.slides.internal.io.SeekableStream stream, com.aspose.slides.internal.text.Encodings encoding, int mode)
	{
		super(stream, encoding, mode);
	}
}
