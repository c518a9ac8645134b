/*
 * Groups a list of items by the handler each one resolves to at the next depth, passes each run of
 * items to that handler, and collects or combines what the handlers return. An item's handler at a
 * given level comes from its short__2().do__4(level), and each nested call works one level deeper.
 * Items whose handler at the current level is not this one are re-wrapped as do__4(new
 * instanceof_(this, ...)) and stored back through do__5. The class also stores a context
 * (for__9/finally__2) and an owner (do__22/package__2), and it provides hooks that return null or
 * false unless a subclass overrides them.
 */
package com.aspose.slides.internal.b;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.h;
import com.aspose.slides.internal.layout.interface_;
import com.aspose.slides.internal.propertyvalues.instanceof_;

public abstract class double_ extends com.aspose.slides.internal.a.int_ implements while_
{
	/**
	 * Starts as the shared try_.do__4 value, so it is never null until a subclass assigns it.
	 */
	protected com.aspose.slides.internal.k.try_ void__2 = com.aspose.slides.internal.k.try_.do__4;

	protected instanceof_ switch__2()
	{
		return null;
	}

	protected instanceof_ throws__2()
	{
		return null;
	}

	/**
	 * Default hook that reports false, so nothing moves unless a subclass overrides it.
	 */
	protected boolean new__5(boolean isNext)
	{
		return false;
	}

	protected boolean try__3(boolean isNext)
	{
		return false;
	}

	private com.aspose.slides.internal.static_.if_ char__3;
	protected final com.aspose.slides.internal.static_.if_ finally__2()
	{
		return char__3;
	}

	protected final void for__9(com.aspose.slides.internal.static_.if_ value)
	{
		char__3 = value;
	}

	protected void do__21(boolean canSkip, boolean canEject)
	{
	}


	protected double_(com.aspose.slides.internal.package_.break_ drawingContext)
	{
		super(drawingContext);
	}

	@Override
	public int case__3()
	{
		com.aspose.slides.internal.a.public_ totalLayout = byte__3();
		// Uses the value from byte__3() and falls back to 0 when byte__3() returns null.
		return totalLayout != null ? totalLayout.case__3() : 0;
	}

	protected interface_ break__2;
	protected final void do__22(interface_ owner)
	{
		this.break__2 = owner;
	}

	protected final interface_ package__2()
	{
		return this.break__2;
	}

	/**
	 * Builds an offset from if__3() of allowedChanges, adds new__3() times scale when scale is
	 * positive or int__3() times scale when it is negative, and applies the offset to ctx only
	 * when it is non-zero. For example, if__3 of 10, new__3 of 4 and scale 2.5 add the
	 * od.for_.int__3 conversion of 10.0 to 10.
	 */
	protected final void do__23(com.aspose.slides.internal.static_.if_ ctx, com.aspose.slides.internal.k.try_ allowedChanges, double scale)
	{
		if (allowedChanges != null)
		{
			int offsetPos = allowedChanges.if__3();
			if (scale > 0.0)
			{
				offsetPos += com.aspose.slides.internal.od.for_.int__3(allowedChanges.new__3() * scale, 14);
			}
			else if (scale < 0.0)
			{
				offsetPos += com.aspose.slides.internal.od.for_.int__3(allowedChanges.int__3() * scale, 14);
			}

			if (offsetPos != 0)
			{
				com.aspose.slides.internal.switch_.this_ posOffset = new com.aspose.slides.internal.switch_.this_();
				posOffset.if__4(offsetPos);
				int styleIndex = ctx.byte__3();
				// A negative styleIndex from ctx is not copied, so posOffset keeps its own default
				// index.
				if (styleIndex >= 0)
				{
					posOffset.int__4(styleIndex);
				}

				ctx.do__12(posOffset);
			}
		}
	}

	@Override
	public final List<com.aspose.slides.internal.import_.try_> do__12(List<com.aspose.slides.internal.import_.try_> inFont)
	{
		// The public entry point always starts at level 0.
		return if__5(inFont, 0);
	}

	@Override
	public final List<com.aspose.slides.internal.import_.try_> if__5(List<com.aspose.slides.internal.import_.try_> inFont, int level)
	{
		com.aspose.slides.internal.a.finally_ inData = (com.aspose.slides.internal.a.finally_)new com.aspose.slides.internal.import_.int_<>(inFont, inFont.size()).new__3();
		while_ root;
		// The root is the handler of the element read through int_.new__3() at level + 1. If
		// short__2() is null, there is no root.
		root = (while_)(inData.short__2() != null ? inData.short__2().do__4(level + 1) : null);
		if (root == null)
		{
			// With no deeper handler there is nothing to delegate, so the input list is returned
			// as it is.
			return inFont;
		}

		// The deeper handler processes the whole list first, and this level then fixes up only
		// what comes back.
		List<com.aspose.slides.internal.import_.try_> layout = root.if__5(inFont, level + 1);
		for (com.aspose.slides.internal.import_.byte_ iterator = new com.aspose.slides.internal.import_.int_<>(layout); iterator.if__4();)
		{
			inData = (com.aspose.slides.internal.a.finally_)iterator.for__3();
			while_ iter = null;
			if (inData.short__2() != null)
			{
				iter = (while_)inData.short__2().do__4(level);
			}

			// Items already owned by this handler at the current level are left alone, which keeps
			// them from being wrapped twice.
			if (iter != this)
			{
				inData.do__5(do__4(new com.aspose.slides.internal.a.instanceof_(this, inData.short__2())));
			}
		}

		return layout;
	}

	@Override
	public final String new__3(h depth)
	{
		// Moves h on through for__3() and passes the advanced h to the while_ that the element
		// carries, so each nested handler consumes one step.
		h key = depth.for__3();
		return ((while_)key.int__3()).new__3(key);
	}

	@Override
	public final void do__13(h trPr, const_ formatting)
	{
		h iterator = trPr.for__3();
		((while_)iterator.int__3()).do__13(iterator, formatting);
	}

	@Override
	public final boolean if__6(List<com.aspose.slides.internal.import_.try_> trPr)
	{
		return for__4(trPr, 0);
	}

	@Override
	public final boolean for__4(List<com.aspose.slides.internal.import_.try_> trPr, int depth)
	{
		while_ scope = null;
		while_ prev = null;
		int firstslice = 0;
		// Holds the OR of every child result. The child call comes before "|| first" in each
		// expression, so every child still runs after a true result.
		boolean first = false;

		// Items that share the same child at the next depth are handed to that child as one range.
		for (com.aspose.slides.internal.import_.byte_ iterator = new com.aspose.slides.internal.import_.int_<>(trPr); iterator.if__4();)
		{
			com.aspose.slides.internal.a.finally_ inData = (com.aspose.slides.internal.a.finally_)iterator.for__3();
			if (inData.short__2() == null)
			{
				scope = null;
			}
			else
			{
				scope = (while_)inData.short__2().do__4(depth + 1);
			}

			// A null prev takes the current scope, so a run begins at the first item that has a
			// handler.
			if (prev == null)
			{
				prev = scope;
			}

			if (scope != prev || !iterator.if__4())
			{
				// When this handler is on either side of a boundary, the run is not delegated and
				// tracking simply moves on to the new scope.
				if (prev != this && scope != this)
				{
					if (iterator.if__4())
					{
						// The run from firstslice up to the iterator position byte__3() goes to
						// the previous handler, and the next run starts at that position.
						first = prev.for__4(trPr.getRange(firstslice, iterator.byte__3() - firstslice), depth + 1) || first;
						firstslice = iterator.byte__3();
						prev = scope;
					}
					else if (scope == prev)
					{
						// The last item continues the current run, so the remaining tail goes to
						// prev. If prev is null, the call is skipped.
						first = prev != null && prev.for__4(trPr.getRange(firstslice, trPr.size() - firstslice), depth + 1) || first;
					}
					else
					{
						// The last item changes handler, so the run before it goes to prev and the
						// tail from the iterator position goes to the new scope. For example,
						// handlers A,A,B give A the A run and give B the rest.
						first = prev.for__4(trPr.getRange(firstslice, iterator.byte__3() - firstslice), depth + 1) || first;
						if (scope != null)
						{
							first = scope.for__4(trPr.getRange(iterator.byte__3(), trPr.size() - iterator.byte__3()), depth + 1) || first;
						}
					}
				}
				else
				{
					prev = scope;
				}
			}
		}

		return first;
	}

	@Override
	public List<com.aspose.slides.internal.import_.try_> do__11(List<com.aspose.slides.internal.import_.try_> trPr, int pos)
	{
		return do__14(trPr, pos, 0);
	}

	@Override
	public List<com.aspose.slides.internal.import_.try_> do__14(List<com.aspose.slides.internal.import_.try_> trPr, int pos, int depth)
	{
		while_ scope = null;
		while_ prev = null;
		int firstslice = 0;
		// tempSlices gathers raw child output in run order, and result receives each of those
		// items after it is re-wrapped.
		List tempSlices = new List<>();
		List result = new List<>();
		for (com.aspose.slides.internal.import_.byte_ iterator = new com.aspose.slides.internal.import_.int_<>(trPr); iterator.if__4();)
		{
			// Each entry is first unwrapped with do__4() so that the handler can be read from its
			// inner data.
			com.aspose.slides.internal.a.finally_ inData = (com.aspose.slides.internal.a.finally_)((com.aspose.slides.internal.import_.try_)iterator.for__3()).do__4();
			if (inData.short__2() == null)
			{
				scope = null;
			}
			else
			{
				scope = (while_)inData.short__2().do__4(depth + 1);
			}

			if (prev == null)
			{
				prev = scope;
			}

			if (scope != prev || !iterator.if__4())
			{
				if (iterator.if__4())
				{
					// Each run ends before the item at the boundary, which starts the next run.
					com.aspose.slides.internal.l.char_.do__5(tempSlices, prev.do__14(trPr.getRange(firstslice, iterator.byte__3() - firstslice), pos, depth + 1));
					prev = scope;
					firstslice = iterator.byte__3();
				}
				else if (scope == prev)
				{
					// If the final run has no handler, its items add nothing to tempSlices.
					if (prev != null)
					{
						com.aspose.slides.internal.l.char_.do__5(tempSlices, prev.do__14(trPr.getRange(firstslice, trPr.size() - firstslice), pos, depth + 1));
					}
				}
				else
				{
					com.aspose.slides.internal.l.char_.do__5(tempSlices, prev.do__14(trPr.getRange(firstslice, iterator.byte__3() - firstslice), pos, depth + 1));
					if (scope != null)
					{
						com.aspose.slides.internal.l.char_.do__5(tempSlices, scope.do__14(trPr.getRange(iterator.byte__3(), trPr.size() - iterator.byte__3()), pos, depth + 1));
					}
				}
			}
		}

		// Unlike if__5, every returned item is re-wrapped with this handler, whatever its handler
		// at this level is.
		for (com.aspose.slides.internal.import_.byte_ iterator = new com.aspose.slides.internal.import_.int_<>(tempSlices); iterator.if__4();)
		{
			com.aspose.slides.internal.a.finally_ inData = (com.aspose.slides.internal.a.finally_)((com.aspose.slides.internal.import_.try_)iterator.for__3()).do__4();
			inData.do__5(do__4(new com.aspose.slides.internal.a.instanceof_(this, inData.short__2())));
			result.addItem(inData);
		}

		return result;
	}
}
