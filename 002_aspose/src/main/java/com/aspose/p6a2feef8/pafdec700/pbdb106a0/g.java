/*
 * Decorates boxes from their entry. int__3 runs the static do__15 on the box the superclass
 * builds, and h, i and j reuse do__15 on statements they build.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

import com.aspose.p6a2feef8.pafdec700.bd;
import com.aspose.p6a2feef8.pafdec700.bq;

public class g extends v
{
	public g(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.e entry)
	{
		super(entry);
	}

	@Override
	protected com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h int__3(boolean flag)
	{
		com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h result = super.int__3(flag);
		do__15(result, (com.aspose.p6a2feef8.p2cbca448.pa2137a2a.e)for_, goto_());
		return result;
	}

	/**
	 * Always passes entry.a() to bq.do__19 first, then takes at most one branch. With
	 * synchronized_(), a w for implements_() is primed with symbols.do__20 of that name; unless
	 * its g_() then holds, it is stored with symbols.do__21 and also handed to box when box is a
	 * c. Otherwise, with b(), aj.if__2 is set from the converted id and a flag that is true only
	 * when c() is 190; an empty id sets nothing.
	 */
	public static void do__15(com.aspose.p6a2feef8.pa2137a2a.b box, com.aspose.p6a2feef8.p2cbca448.pa2137a2a.e entry,
		bd symbols)
	{
		bq.do__19(box, entry.a());
		if (entry.synchronized_())
		{
			String name = entry.implements_();
			com.aspose.p6a2feef8.pa2137a2a.w ref = new com.aspose.p6a2feef8.pa2137a2a.w(name, box);
			ref.do__2(name, symbols.do__20(name));
			if (!ref.g_())
			{
				symbols.do__21(name, ref);
				if (com.aspose.slides.ms.lang.Operators.is(box, com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.c.class))
				{
					((com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.c)box).do__20(ref);
				}
			}
		}
		else if (entry.b())
		{
			String id = com.aspose.p6a2feef8.pa5e0ff62.j.do__2(entry.instanceof_());
			boolean value = entry.c() == 190;
			if (id.length() > 0)
			{
				box.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.if__2, new com.aspose.p6a2feef8.pa2137a2a.aj.b(id, value));
			}
		}
	}

	@Override
	protected com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.j switch_()
	{
		return new com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.c();
	}
}
