/*
 * Extends d.this_ and keeps a strictfp_.new_ object; when do__9 gets a null argument, it also
 * passes the inherited style through byte_.do__16 with that object and throw__2().
 */
package com.aspose.slides.internal.b;

public class else_ extends com.aspose.slides.internal.d.this_
{
	private com.aspose.slides.internal.strictfp_.new_ short__4;

	public else_(com.aspose.slides.internal.strictfp_.new_ rules, com.aspose.slides.internal.volatile_.catch_ layoutRules)
	{
		super(layoutRules);
		this.short__4 = rules;
	}

	@Override
	public com.aspose.slides.internal.static_.if_ do__9(com.aspose.slides.internal.static_.if_ depth)
	{
		com.aspose.slides.internal.static_.if_ style = super.do__9(depth);
		if (depth == null)
		{
			byte_.do__16(style, short__4, throw__2());
		}

		return style;
	}
}
