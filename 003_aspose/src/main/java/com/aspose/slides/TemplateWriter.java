/*
 * Writes a template's output to a stream. writeTo has the engine compile the template source
 * against the context, encodes the text with the default encoding and writes every byte from
 * offset 0. setTemplateSource and setContext must be called beforehand.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;

class TemplateWriter<TModel> extends OutputFile
{
	private TemplateContext<TModel> context;
	private String templateSource;
	private final ITemplateEngine engine;

	public TemplateWriter(ITemplateEngine engine)
	{
		this.engine = engine;
	}

	public final TemplateContext<TModel> getContext()
	{
		return context;
	}

	public final void setContext(TemplateContext<TModel> value)
	{
		context = value;
	}

	public final String getTemplateSource()
	{
		return templateSource;
	}

	public final void setTemplateSource(String value)
	{
		templateSource = value;
	}

	@Override
	public void writeTo(SeekableStream stream)
	{
		// The whole output is built as one string and one byte array before any write, so memory
		// use grows with the size of the output.
		String source = engine.compile(getTemplateSource(), getContext());
		byte[] data = Encodings.getDefault().getBytes(source);
		stream.write(data, 0, data.length);
	}
}
