/*
 * Builds styled text entries for the text from double__2().try__2(), using a font object resolved
 * once in class__2. class__2 must run before if__12, static__2 or do__23, because all three read
 * else__3. The width of the text is the sum of per-character widths from else__3, and static__2
 * copies the current entry into a fresh one before updating its text and width difference.
 */
package com.aspose.slides.internal.b;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.layout.interface_;
import com.aspose.slides.internal.layout.s;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class extends_ extends return_
{
	private com.aspose.slides.internal.strictfp_.static_ char__3;

	public extends_(com.aspose.slides.internal.strictfp_.static_ context)
	{
		super(context);
		this.char__3 = context;
	}

	/**
	 * Null until class__2 assigns it.
	 */
	private com.aspose.slides.internal.implements_.int_ else__3;

	@Override
	public void class__2()
	{
		com.aspose.slides.internal.implements_.byte_ fontProvider = char__3.q_().int__3();
		com.aspose.slides.internal.implements_.else_[] findResult = char__3.package__2().do__6(fontProvider);
		// Only the first element of the lookup result is used, so an empty array would throw an
		// index exception here.
		else__3 = fontProvider.do__12(findResult[0], char__3.package__2().do__4.if__4(this), findResult[0].new__3());
		do__21(char__3.abstract__2());
	}

	@Override
	protected for_ do__23(interface_ container)
	{
		return new for_(else__3, char__3.transient__2().int__4(this).case__3().if__4(this), char__3.strictfp__2(), char__3.volatile__2(), char__3.interface__2(), char__3.protected__2(), container.while__2());
	}

	@Override
	public com.aspose.slides.internal.switch_.case_ if__12(interface_ dc)
	{
		com.aspose.slides.internal.switch_.break_ style = new com.aspose.slides.internal.switch_.break_();
		String token = double__2().try__2();
		int textWidth = do__25(token);
		style.do__20(token, 0);
		style.if__4(textWidth);
		// for__3 receives else__3.new__3() minus else__3.try__2(), and long__3 receives new__3()
		// on its own.
		style.for__3(else__3.new__3() - else__3.try__2());
		style.long__3(else__3.new__3());
		s.do__19(style, else__3);
		style.do__13(7, char__3.private__2().ci());
		s.do__21(style, char__3.implements__2());
		s.do__20(style, char__3.continue__2());
		return style;
	}

	/**
	 * Resets tp, puts the current text back in, and stores the difference between the measured
	 * width and tp.if__5(). For example, a measured width of 120 against an if__5 of 100 stores
	 * 20, and catch__2.if__3 is then set from if__5.
	 */
	private void do__24(com.aspose.slides.internal.switch_.break_ tp)
	{
		tp.return__2();
		tp.do__20(double__2().try__2(), 0);
		tp.catch__3(do__25(tp.static__2()) - tp.if__5());
		catch__2.if__3 = com.aspose.slides.internal.k.try_.do__5(tp.if__5());
	}

	// Sums the per-character widths of the text.
	private int do__25(String token)
	{
		int textWidth = 0;
		// Example: "ab" with character widths 6 and 7 gives 13. An empty string gives 0.
		for (int textPos = 0; textPos < token.length(); textWidth += else__3.if__5(token.charAt(textPos++)))
		{
		}

		return textWidth;
	}

	@Override
	protected com.aspose.slides.internal.switch_.case_ static__2()
	{
		// long__3 must hold a switch_.break_; any other type throws ClassCastException here.
		com.aspose.slides.internal.switch_.break_ current = (com.aspose.slides.internal.switch_.break_)this.long__3;
		com.aspose.slides.internal.switch_.break_ taken = new com.aspose.slides.internal.switch_.break_();
		s.do__22(taken, char__3.return__2());
		taken.if__4(current.if__5());
		taken.for__3(current.for__4());
		taken.break__3(current.double__2());
		taken.long__3(current.super__2());
		taken.do__13(7, char__3.private__2().ci());
		// Entries are copied with set_Item, so a key that taken already holds is overwritten and
		// not duplicated.
		Iterator iterator = current.const__2().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair mark = (KeyValuePair)iterator.next();
				((Dictionary)taken.const__2()).set_Item(mark.getKey(), mark.getValue());
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable. This runs in the finally
			// block, so it happens even when the copy throws.
			if (com.aspose.slides.internal.od.for_.do__5(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		do__24(taken);
		return taken;
	}
}
