/*
 * Lays out a single character taken from an i owner. else_ must run first: it derives goto__2,
 * char__2 and else__2 from the owner and builds the character node that the later calls read.
 * do__11 turns that node into one line of items. do__14 records a command of kind 1 in catch_ and
 * break_, and do__12 emits the closing items shaped by that same catch_ state.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

import com.aspose.p6a2feef8.pafdec700.am;
import com.aspose.p6a2feef8.pafdec700.an;
import com.aspose.p6a2feef8.pafdec700.ap;
import com.aspose.p6a2feef8.pafdec700.ar;
import com.aspose.p6a2feef8.pafdec700.at;
import com.aspose.p6a2feef8.pafdec700.be;
import com.aspose.p6a2feef8.pafdec700.bq;
import com.aspose.slides.Collections.Generic.List;

public class l extends ad
{
	private com.aspose.p6a2feef8.p08fe2621.e char__2;
	private int else__2;
	private com.aspose.p6a2feef8.p883e881b.f goto__2;
	private com.aspose.p6a2feef8.p2cbca448.pa5e0ff62.j class_ = null;

	public l(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.i container)
	{
		super(container);
	}

	@Override
	public void else_()
	{
		com.aspose.p6a2feef8.p2cbca448.pa2137a2a.i owner = (com.aspose.p6a2feef8.p2cbca448.pa2137a2a.i)for_;
		goto__2 = com.aspose.p6a2feef8.p883e881b.k.do__3(owner, this);
		char__2 = com.aspose.p6a2feef8.p08fe2621.h.do__4(owner.b()).int_();
		// Needs goto__2, so it must follow the k.do__3 call above.
		else__2 = owner.volatile_().if__2(goto__2);
		class_ = owner.continue_();
		do__20(class_);
		com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.o charSource = do__16(owner);
		charSource.long__2(goto__2.new_());
		do__15(charSource);
	}

	// Creates the node for the owner's character.
	private com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.o do__16(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.i owner)
	{
		com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.o charSource = new com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.o();
		char characterCode = owner.interface_();
		int characterWidth = goto__2.for__2(characterCode);
		int fillerWidth = 0;
		int changeBar = owner.extends_();
		// There are three cases. When b.byte_ holds and b.for_ does not, do__23 adds the code with
		// b.try_. When both hold, no character is added. Any other code goes through do__22 as the
		// string from ah.float_. The bq calls below apply the owner's boolean_, d and a values in
		// all three cases.
		if (com.aspose.p6a2feef8.p995e1fda.b.byte_(characterCode))
		{
			if (!com.aspose.p6a2feef8.p995e1fda.b.for_(characterCode))
			{
				charSource.do__23(characterCode, characterWidth, com.aspose.p6a2feef8.p995e1fda.b.try_(characterCode),
					fillerWidth, changeBar);
			}
		}
		else
		{
			// A negative changeBar passes null; for example, changeBar 3 becomes the array {3}.
			int[] changeBars = changeBar >= 0 ? new int[] {changeBar} : null;
			charSource.do__22(com.aspose.slides.ms.pbdb106a0.ah.float_(characterCode), characterWidth, null, changeBars,
				(int[][])null, fillerWidth);
		}
		bq.do__20(charSource, owner.boolean_());
		bq.do__18(charSource, owner.d());
		bq.do__19(charSource, owner.a());
		return charSource;
	}

	@Override
	public List<com.aspose.p6a2feef8.f> do__11(ar constraints, int indentState)
	{
		List result = null;
		long__2 = if__11(constraints);
		ap items = new com.aspose.p6a2feef8.pafdec700.ah();
		// When if__11 yields nothing for these constraints, the element is marked done with
		// do__6(true) and null is returned instead of a list.
		if (long__2 == null)
		{
			do__6(true);
			return null;
		}
		com.aspose.p6a2feef8.p2cbca448.pa2137a2a.i owner = (com.aspose.p6a2feef8.p2cbca448.pa2137a2a.i)for_;
		com.aspose.p6a2feef8.p08fe2621.e extent = com.aspose.p6a2feef8.p08fe2621.e.do__3(long__2.for_());
		// Sets the node's for__2 value to the difference of two goto__2 values; for example,
		// new_() 12000 and byte_() 2000 give 10000.
		long__2.for__2(goto__2.new_() - goto__2.byte_());
		bq.do__17(long__2, goto__2);
		long__2.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.new_,
			com.aspose.slides.ms.lang.Operators.box(owner.protected_()));
		void_ = new c(goto__2, goto__2.else_(), owner.transient_(), owner.implements_(),
			owner.instanceof_(), owner.synchronized_(), constraints.import_());
		new__3(items);
		// catch_ is the state that do__14 sets and do__12 reads, through its for_ flag and its
		// do__2 count.
		catch_ = new ad.a(com.aspose.slides.ms.lang.Operators.toShort(0, 9), extent, false, void_);
		// When char__2.byte__2() holds, the line carries one ab. Otherwise that ab is followed by
		// an an, an am and a second ab, each built with at(this, -1).
		if (char__2.byte__2())
		{
			items.addItem(new ab(catch_.if__2.if__2(), catch_.int_, do__13(new at(this,
				0)), false));
		}
		else
		{
			items.addItem(new ab(catch_.if__2.if__2(), catch_.int_, do__13(new at(this,
				0)), false));
			items.addItem(new an(0, com.aspose.p6a2feef8.pafdec700.al.do__3, false,
				new at(this, -1), true));
			items.addItem(new am(0, 0, 0, new at(this, -1), true));
			items.addItem(new ab(0, null, do__13(new at(this, -1)), true));
		}
		int__3(items);
		result = new List<>();
		result.addItem(items);
		do__6(true);
		return result;
	}

	@Override
	public String new_(be position)
	{
		return ((com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.o)long__2).abstract_();
	}

	@Override
	public void do__14(be position, r command)
	{
		// Only a command whose do__2() is 1 sets catch_.for_ and break_; every command then gets
		// do__3(1).
		if (command.do__2() == 1)
		{
			catch_.for_ = true;
			break_ = true;
		}
		command.do__3(1);
	}

	@Override
	public boolean if__5(List<com.aspose.p6a2feef8.f> result)
	{
		// Clears the done flag before reporting whether do__14 set break_.
		do__6(false);
		return break_;
	}

	@Override
	public List<com.aspose.p6a2feef8.f> do__12(List<com.aspose.p6a2feef8.f> result, int count)
	{
		if (long_())
		{
			return null;
		}
		List suffix = new List<>();
		new__3(suffix);
		// The longer suffix needs both a char__2 without byte__2 and a nonzero catch_.do__2. Its
		// first ab is narrowed by catch_.do__2 times char__2.if__2(), so 5000 with do__2 2 and
		// if__2() 300 becomes 4400.
		if (!char__2.byte__2() && catch_.do__2 != 0)
		{
			suffix.addItem(new ab(catch_.if__2.if__2() - catch_.do__2 * char__2.if__2(),
				catch_.int_, do__13(new at(this, 0)), false));
			suffix.addItem(new an(0, com.aspose.p6a2feef8.pafdec700.al.do__3, false,
				new at(this, -1), true));
			suffix.addItem(new am(char__2.case_(catch_.do__2), new at(this,
				-1), true));
			suffix.addItem(new ab(0, null, do__13(new at(this, -1)), true));
			// The closing an with else__2 is added only when do__14 has set catch_.for_.
			if (catch_.for_)
			{
				suffix.addItem(new an(else__2, an.if__3, true, new at(this, -1), false));
			}
		}
		else
		{
			suffix.addItem(new ab(catch_.if__2.if__2(), catch_.int_,
				do__13(new at(this, 0)), false));
			if (catch_.for_)
			{
				suffix.addItem(new an(else__2, an.if__3, true, new at(this, -1), false));
			}
		}
		int__3(suffix);
		do__6(true);
		return suffix;
	}
}
