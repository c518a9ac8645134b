/*
 * Builds a statement through its superclass for a session. When existing is null, it decorates the
 * result with g.do__15 from the entry kept in short__3; a passed statement comes back undecorated
 * by this class.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

public class j extends com.aspose.p6a2feef8.pafdec700.pa2137a2a.o
{
	private com.aspose.p6a2feef8.p2cbca448.pa2137a2a.e short__3;

	public j(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.e entry,
		com.aspose.p6a2feef8.p2cbca448.pa2137a2a.pbdb106a0.p session)
	{
		super(session);
		this.short__3 = entry;
	}

	@Override
	public com.aspose.p6a2feef8.pa2137a2a.b do__7(com.aspose.p6a2feef8.pa2137a2a.b existing)
	{
		com.aspose.p6a2feef8.pa2137a2a.b statement = super.do__7(existing);
		if (existing == null)
		{
			g.do__15(statement, short__3, goto_());
		}
		return statement;
	}
}
