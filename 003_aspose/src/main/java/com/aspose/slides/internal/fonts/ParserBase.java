/*
 * Base for parsers over a FontStream: it passes the stream's content to the node base, keeps the
 * stream, and rewraps runtime failures in matchAt.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class ParserBase extends FontRuleNode
{
	private FontStream stream;

	protected ParserBase(FontStream source, ParserBase parent)
	{
		super(parent, source.getContent());
		this.stream = source;

		// Java requires the super call first, so null content is rejected only after the base
		// constructor has run.
		if (source.getContent() == null)
			throw new ParseException2(StringExtensions.format("The parser {0} could not start because parsing content is empty", ObjectEquality.getType(this).getName()));
	}

	public final FontStream getSource2()
	{
		return stream;
	}

	@Override
	public void matchAt(int pos, int[] code)
	{
		try
		{
			super.matchAt(pos, code);
		}
		catch (RuntimeException e)
		{
			// The message adds the parser's class name and a ParserHelper description.
			throw new ParseException2(StringExtensions.format("Error happened during parsing {0}", StringExtensions.concat(ObjectEquality.getType(this).getName(), (new ParserHelper()).describe(this))), e);
		}
	}
}
