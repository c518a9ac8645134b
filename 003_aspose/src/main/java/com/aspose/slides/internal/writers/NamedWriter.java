/*
 * Wraps another MarkupWriter under a fixed name with a null namespace, and sets up its target on
 * first use. Both write overloads call initializeTarget while target is still null, then pass the
 * call on to the wrapped behaviour. NamedWriterFactory supplies the name, so each create call
 * gives a new writer carrying it.
 */
package com.aspose.slides.internal.writers;

import com.aspose.slides.internal.xmlcopy.CopyState;
import com.aspose.slides.internal.markup.MarkupWriter;
import com.aspose.slides.internal.markup.MarkupOutput;
import com.aspose.slides.internal.markup.WrappingMarkupWriter;
import com.aspose.slides.internal.markup.MarkupWriters;

/**
 * Wrapping writer that reports a fixed name and no namespace.
 */
public class NamedWriter extends WrappingMarkupWriter
{
	private String name;

	protected NamedWriter(MarkupWriter innerWriter, String name)
	{
		super(innerWriter);
		this.name = name;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public String getNamespace()
	{
		// The namespace is null for every instance, whatever the inner writer reports.
		return null;
	}

	@Override
	public void write(MarkupWriter value)
	{
		// the target is set up lazily on first use
		if (this.target == null)
		{
			this.initializeTarget();
		}
		super.write(value);
	}

	@Override
	public void writeChars(char[] buffer, int index, int count, MarkupOutput writer, CopyState state)
	{
		// Same lazy check as in write, so whichever write call comes first sets up the target.
		if (this.target == null)
		{
			this.initializeTarget();
		}
		super.writeChars(buffer, index, count, writer, state);
	}

	/**
	 * Creates {@link NamedWriter} instances with a preset name.
	 */
	public static class NamedWriterFactory extends MarkupWriters.Factory
	{
		private String name;

		public NamedWriterFactory(String name)
		{
			this.name = name;
		}

		@Override
		public MarkupWriter create(MarkupWriter innerWriter)
		{
			return new NamedWriter(innerWriter, this.name);
		}
	}
}
