/*
 * Lays out content from a k source in one of two ways: by delegating to a u helper, or by standing
 * as a single ab item that carries that helper. float_ chooses the mode; when it is set, do__11
 * returns the u's own layout and if__3 also forwards boxes to the parent from char_(). else_
 * creates the u, and do__11 calls else_ first, so this_ is set before it is used.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

import com.aspose.p6a2feef8.pafdec700.ap;
import com.aspose.p6a2feef8.pafdec700.ar;
import com.aspose.p6a2feef8.pafdec700.be;
import com.aspose.slides.Collections.Generic.List;

public class o extends com.aspose.p6a2feef8.pafdec700.d implements y
{
	private com.aspose.p6a2feef8.p2cbca448.pa2137a2a.k long__2;
	private com.aspose.p6a2feef8.pafdec700.u this_ = null;
	private boolean void_ = false;
	private boolean break_ = false;
	com.aspose.p6a2feef8.pafdec700.al char__2;
	private com.aspose.p6a2feef8.pa2137a2a.b catch_;
	private ae class_ = null;
	public com.aspose.p6a2feef8.pafdec700.ae else__2 = null;
	/**
	 * Shared by every instance and only ever incremented, so the first o constructed gets goto__2
	 * 1 and the next gets 2.
	 */
	private static int const_ = 0;
	int goto__2 = 0;
	private boolean final_ = false;
	private boolean float_ = false;

	boolean switch_()
	{
		return break_;
	}

	public void int__3(boolean value)
	{
		break_ = value;
	}

	public boolean throws_()
	{
		return void_;
	}

	void new__3(boolean value)
	{
		void_ = value;
	}

	public com.aspose.p6a2feef8.pafdec700.u boolean_()
	{
		return this_;
	}

	public void do__15(com.aspose.p6a2feef8.pafdec700.u value)
	{
		this_ = value;
	}

	public com.aspose.p6a2feef8.pa2137a2a.b default_()
	{
		return catch_;
	}

	public ae extends_()
	{
		return class_;
	}

	public void do__16(ae value)
	{
		class_ = value;
	}

	@Override
	public void if__3(com.aspose.p6a2feef8.pa2137a2a.b value)
	{
		if (float_)
		{
			char_().if__3(value);
		}
		catch_ = value;
	}

	public o(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.k source)
	{
		super(source);
		this.long__2 = source;
		// sequential instance number
		this.goto__2 = ++const_;
	}

	@Override
	public void else_()
	{
		// Creates the u only on the first call; later calls keep the same helper and its state.
		if (this_ == null)
		{
			this_ = new com.aspose.p6a2feef8.pafdec700.u(long__2);
		}
	}

	boolean finally_()
	{
		return float_;
	}

	public void try__2(boolean value)
	{
		float_ = value;
	}

	@Override
	public List<com.aspose.p6a2feef8.f> do__11(ar constraints, int indentState)
	{
		List result = null;
		else_();
		this_.do__5(this);
		this_.else_();
		if (float_)
		{
			// The finally marks this element done even when the u's layout throws.
			try
			{
				return this_.do__11(constraints, indentState);
			}
			finally
			{
				do__6(true);
			}
		}
		else
		{
			// Unless final_ is set, a w is built on this element, and this element is appended to
			// the list from its case_() when that list is not null.
			if (!final_)
			{
				com.aspose.p6a2feef8.pafdec700.w wrapper = new com.aspose.p6a2feef8.pafdec700.w(this);
				List prefix = wrapper.case_();
				if (prefix != null)
				{
					prefix.addItem(this);
				}
			}
			result = new List<>();
			ap line = new com.aspose.p6a2feef8.pafdec700.ah();
			// The item is an ab built with 0, null and null, linked to the u through do__5. The
			// result is one line holding only that item.
			char__2 = new ab(0, null, null, true);
			((ab)char__2).do__5(this_);
			line.addItem(char__2);
			result.addItem(line);
			do__6(true);
			return result;
		}
	}

	@Override
	public List<com.aspose.p6a2feef8.f> for__2(List<com.aspose.p6a2feef8.f> nextItems)
	{
		return nextItems;
	}

	@Override
	public List<com.aspose.p6a2feef8.f> for_(List<com.aspose.p6a2feef8.f> items, int indentState)
	{
		return items;
	}

	@Override
	public String new_(be position)
	{
		return null;
	}

	@Override
	public void do__14(be position, r command)
	{
	}

	@Override
	public boolean if__5(List<com.aspose.p6a2feef8.f> nextItems)
	{
		return false;
	}

	@Override
	public boolean if__4(List<com.aspose.p6a2feef8.f> nextItems, int indentState)
	{
		return false;
	}

	@Override
	public List<com.aspose.p6a2feef8.f> do__2(List<com.aspose.p6a2feef8.f> nextItems, int width, int indentState)
	{
		return null;
	}

}
