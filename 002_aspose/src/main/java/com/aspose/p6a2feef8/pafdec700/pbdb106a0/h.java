/*
 * Builds a statement through its pf4dd765c.a superclass. Only when no existing statement is passed
 * does it decorate the result with g.do__15, using the entry kept in char__4.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

public class h extends com.aspose.p6a2feef8.pafdec700.pf4dd765c.a
{
	private com.aspose.p6a2feef8.p2cbca448.pa2137a2a.e char__4;

	public h(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.e entry, com.aspose.p6a2feef8.p2cbca448.pa2137a2a.t source)
	{
		super(source);
		this.char__4 = entry;
	}

	@Override
	public com.aspose.p6a2feef8.pa2137a2a.b do__7(com.aspose.p6a2feef8.pa2137a2a.b existing)
	{
		com.aspose.p6a2feef8.pa2137a2a.b statement = super.do__7(existing);
		if (existing == null)
		{
			g.do__15(statement, char__4, goto_());
		}
		return statement;
	}
}
