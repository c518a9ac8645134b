package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

public class n extends com.aspose.p6a2feef8.pafdec700.pbdb106a0.a
{
	public n(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.j content)
	{
		super(content);
	}

	@Override
	protected com.aspose.p6a2feef8.pa2137a2a.b switch_()
	{
		return new com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.g(((com.aspose.p6a2feef8.p2cbca448.pa2137a2a.j)for_).f());
	}
}
