/*
 * Holds a single child y element in byte_ and a box in int_, and collects the child's layout into
 * one flat list. The constructor taking a bd builds a fresh v box, gets its child from
 * parent.switch_().do__3 and adopts it. It then runs for__5, which lays the child out through
 * do__11 and feeds the result back through the child's do__8. new_ sums catch_() over every
 * collected item and is read by throw_. Most other y methods answer neutrally by passing input
 * through or returning false, null or an empty string.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

import com.aspose.p6a2feef8.pafdec700.ao;
import com.aspose.p6a2feef8.pafdec700.ap;
import com.aspose.p6a2feef8.pafdec700.ar;
import com.aspose.p6a2feef8.pafdec700.bd;
import com.aspose.p6a2feef8.pafdec700.be;
import com.aspose.p6a2feef8.pafdec700.bf;
import com.aspose.p6a2feef8.pafdec700.bm;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;

public class m extends com.aspose.p6a2feef8.pafdec700.a implements y
{
	private com.aspose.p6a2feef8.pa2137a2a.b int_;
	private int new_;
	private com.aspose.p6a2feef8.pafdec700.ae try_;
	private y byte_ = null;

	public m(com.aspose.p6a2feef8.pa2137a2a.b target, com.aspose.p6a2feef8.pafdec700.ae parent)
	{
		this.int_ = target;
		this.try_ = parent;
	}

	public m(bd parent, com.aspose.p6a2feef8.p2cbca448.p6a2feef8.aa runProperties)
	{
		this.try_ = parent;
		int_ = new com.aspose.p6a2feef8.pa2137a2a.v();
		try
		{
			com.aspose.p6a2feef8.pafdec700.ae child = parent.switch_().do__3(runProperties);
			if__2(child);
			for__5(child);
		}
		catch (NotSupportedException ex)
		{
			throw ex;
		}
	}

	@Override
	public void else_()
	{
	}

	private void for__5(com.aspose.p6a2feef8.pafdec700.ae source)
	{
		int minBreakableBlockSize = 1000000;
		ar constraints = new ar(2);
		constraints.do__7(new bm(false));
		constraints.if__5(new bm(false));
		constraints.for__2(minBreakableBlockSize);
		int lineHeight = 14000;
		int baseLine = 12000;
		int descender = 2000;
		int leading = (lineHeight - baseLine - descender) / 2;
		int y = baseLine + leading;
		int boxHeight = descender + leading;
		int trim = boxHeight;
		// Zeroed before do__11 so that the total covers only this pass, since do__11 adds to new_
		// rather than resetting it.
		new_ = 0;
		List result = do__11(constraints, 135);
		if (boxHeight - y > trim)
		{
			int difference = boxHeight - y;
		}
		ar postloadConstraints = new ar(0);
		postloadConstraints.do__4(256, true);
		postloadConstraints.do__7(new bm(false));
		postloadConstraints.if__5(new bm(false));
		// The ao spans the result from index 0 to its size, so every collected item is handed back
		// to source.
		source.do__8(new ao<>(result, 0, result.size()), postloadConstraints);
	}

	@Override
	public <T> void do__8(bf<T> source, ar constraints)
	{
		// Saves int_'s for_() value, which requires int_ to be a pbdb106a0.h. The child then lays
		// out with a copy of the constraints whose if__7 is 0.0, so the caller's constraints keep
		// their value, and the saved value is restored through if__4 afterwards.
		int saved = ((com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h)int_).for_();
		ar lineConstraints = new ar(constraints);
		lineConstraints.if__7(0.0);
		byte_.do__8(source, lineConstraints);
		((com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h)int_).if__4(saved);
	}

	public int throw_()
	{
		return new_;
	}

	@Override
	public com.aspose.p6a2feef8.pa2137a2a.b do__7(com.aspose.p6a2feef8.pa2137a2a.b attribute)
	{
		// Ignores attribute and returns the box held in int_; if__3 merges into that box instead
		// of replacing it.
		return int_;
	}

	@Override
	public void if__3(com.aspose.p6a2feef8.pa2137a2a.b attribute)
	{
		int_.do__13(attribute);
	}

	@Override public void do__5(com.aspose.p6a2feef8.pafdec700.ae value)
	{
		try_ = value;
	}

	@Override public com.aspose.p6a2feef8.pafdec700.ae char_()
	{
		return try_;
	}

	@Override public boolean long_()
	{
		return false;
	}

	@Override public void do__6(boolean value)
	{
	}

	@Override public boolean do__9(int value)
	{
		return false;
	}

	@Override public List<com.aspose.p6a2feef8.pafdec700.ae> this_()
	{
		// The list always has one entry, which is null when no child has been adopted.
		List result = new List<>(1);
		result.addItem(byte_);
		return result;
	}

	@Override
	public void if__2(com.aspose.p6a2feef8.pafdec700.ae child)
	{
		// A null child is ignored and the current byte_ stays.
		if (child == null)
		{
			return;
		}
		// The child gets this element as its parent before the cast. It must implement y, and it
		// replaces any earlier child.
		child.do__5(this);
		byte_ = (y)child;
	}

	@Override public void do__10(List<com.aspose.p6a2feef8.pafdec700.ae> items)
	{
		// Adopts each item in turn through if__2, so after the loop only the last non-null item
		// remains as byte_. A null or empty list changes nothing.
		if (items == null || items.size() == 0)
		{
			return;
		}
		com.aspose.p6a2feef8.g it = new com.aspose.p6a2feef8.d<>(items);
		while (it.if__2())
		{
			if__2((com.aspose.p6a2feef8.pafdec700.ae)it.for_());
		}
	}

	@Override public List<com.aspose.p6a2feef8.f> do__11(ar constraints, int indentState)
	{
		com.aspose.p6a2feef8.pafdec700.al item;
		List result = new List<>();
		// Prepares the child once, then calls its do__11 repeatedly until the child's long_()
		// reports done.
		byte_.else_();
		while (!byte_.long_())
		{
			List siblings = byte_.do__11(constraints, indentState);
			if (siblings != null)
			{
				while (siblings.size() > 0)
				{
					com.aspose.p6a2feef8.f res = (com.aspose.p6a2feef8.f)siblings.get_Item(0);
					siblings.removeAt(0);
					// An f whose int_() holds is expanded into the al items of its if__2()
					// collection; any other f is itself taken as an al. Each item's catch_() adds
					// to new_, so items of 300 and 500 add 800.
					if (res.int_())
					{
						ap col = res.if__2();
						com.aspose.p6a2feef8.p it = new com.aspose.p6a2feef8.d<>(col);
						while (it.if__2())
						{
							item = (com.aspose.p6a2feef8.pafdec700.al)it.for_();
							new_ += item.catch_();
							result.addItem(item);
						}
					}
					else
					{
						item = (com.aspose.p6a2feef8.pafdec700.al)res;
						new_ += item.catch_();
						result.addItem(item);
					}
				}
			}
		}
		do__6(true);
		return result;
	}

	@Override public List<com.aspose.p6a2feef8.f> for__2(List<com.aspose.p6a2feef8.f> nextItems)
	{
		return nextItems;
	}

	@Override public List<com.aspose.p6a2feef8.f> for_(List<com.aspose.p6a2feef8.f> items, int indentState)
	{
		return for__2(items);
	}

	@Override public String new_(be position)
	{
		return StringHelper.EMPTY;
	}

	@Override public void do__14(be position, r command)
	{
	}

	@Override public boolean if__5(List<com.aspose.p6a2feef8.f> nextItems)
	{
		return false;
	}

	@Override public boolean if__4(List<com.aspose.p6a2feef8.f> nextItems, int indentState)
	{
		return if__5(nextItems);
	}

	@Override public List<com.aspose.p6a2feef8.f> do__12(List<com.aspose.p6a2feef8.f> nextItems, int count)
	{
		return null;
	}

	@Override public List<com.aspose.p6a2feef8.f> do__2(List<com.aspose.p6a2feef8.f> nextItems, int width, int indentState)
	{
		return do__12(nextItems, width);
	}

	@Override public bd goto_()
	{
		return try_.goto_();
	}

	@Override public int void_()
	{
		return int_.for_();
	}

	@Override public int break_()
	{
		return int_.int_();
	}

	@Override public boolean catch_()
	{
		return false;
	}

	@Override public boolean class_()
	{
		// True for a box that is either a v or an i.
		return const_() || com.aspose.slides.ms.lang.Operators.is(int_, com.aspose.p6a2feef8.pa2137a2a.i.class);
	}

	@Override public boolean const_()
	{
		return com.aspose.slides.ms.lang.Operators.is(int_, com.aspose.p6a2feef8.pa2137a2a.v.class);
	}

	@Override public be do__13(be position)
	{
		return position;
	}
}
