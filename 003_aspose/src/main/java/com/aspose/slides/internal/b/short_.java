/*
 * Lays out a container node in two passes and wraps its children's results in leading and trailing
 * width items. class__2 copies per-type settings from the source layout object into fields. do__5
 * then lays out each child against a fresh interface_ context held in break__2 and collects the
 * results, remembering in super__2 and final__2 what do__8 later reads. do__8 lays the collected
 * runs out again against package__2, sets flags 128 and 256 there and on the caller's context, and
 * keeps const__2 between successive calls. class__2 must run before do__5, since do__5
 * dereferences this__2.
 */
package com.aspose.slides.internal.b;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.h;
import com.aspose.slides.internal.layout.i;
import com.aspose.slides.internal.layout.interface_;
import com.aspose.slides.internal.layout.o;
import com.aspose.slides.internal.layout.s;
import com.aspose.slides.internal.layout.strictfp_;
import com.aspose.slides.internal.propertyvalues.instanceof_;
import com.aspose.slides.internal.propertyvalues.protected_;

public class short_ extends double_ {
	/**
	 * Optional source of leading and trailing amounts: for__3 gives the leading side and int__3
	 * the trailing side; it also feeds switch__2 and throws__2.
	 */
	private com.aspose.slides.internal.transient_.this_ catch__2 = null;
	/**
	 * Optional source of amounts indexed 0 to 3, queried both with and without this node; it sums
	 * into void__2 and gates new__5 and try__3.
	 */
	private com.aspose.slides.internal.transient_.char_ class__2 = null;
	/**
	 * False until a do__8 pass finishes, and reset to false when if__10 is true for a run, so
	 * later passes can skip the leading side.
	 */
	private boolean const__2 = false;
	private com.aspose.slides.internal.a.public_ final__2 = null;
	private com.aspose.slides.internal.implements_.int_ float__2;
	protected com.aspose.slides.internal.extends_.for_ char__4;
	/**
	 * Keeps 12 only when the layout is none of break_, final_ or new_.
	 */
	protected int else__3 = 12;
	protected com.aspose.slides.internal.extends_.for_ goto__3;
	protected int long__3;
	protected instanceof_ this__2;
	/**
	 * Keeps 161 for final_ layouts and unmatched types, since only the break_ and new_ branches
	 * overwrite it.
	 */
	private int short__2 = 161;
	/**
	 * Built in each do__5 call and reused for every native_ edge item and for the line setup in
	 * do__8.
	 */
	private for_ super__2 = null;

	public short_(com.aspose.slides.internal.strictfp_.class_ source) {
		super(source);
	}

	@Override
	public void class__2() {
		// The cast throws unless for__3 is a strictfp_.class_.
		com.aspose.slides.internal.strictfp_.class_ layout = (com.aspose.slides.internal.strictfp_.class_) this.for__3;
		int count = 0;
		com.aspose.slides.internal.implements_.byte_ spanFactory = layout.q_().int__3();
		com.aspose.slides.internal.transient_.else_ runInfo = layout.e();
		float__2 = spanFactory.do__12(runInfo.do__6(spanFactory)[0], runInfo.do__4.if__4(this), runInfo.if__3());
		this__2 = layout.g();
		class__2 = layout.d();
		catch__2 = layout.c();
		// Exactly one branch copies the four shared settings, chosen by the runtime type of the
		// layout; if none matches, the field defaults stay.
		if (com.aspose.slides.internal.od.for_.if__4(layout, com.aspose.slides.internal.strictfp_.break_.class)) {
			char__4 = ((com.aspose.slides.internal.strictfp_.break_) layout).implements__2();
			else__3 = ((com.aspose.slides.internal.strictfp_.break_) layout).instanceof__2();
			goto__3 = ((com.aspose.slides.internal.strictfp_.break_) layout).synchronized__2();
			long__3 = ((com.aspose.slides.internal.strictfp_.break_) layout).a();
			short__2 = ((com.aspose.slides.internal.strictfp_.break_) layout).transient__2();
		} else if (com.aspose.slides.internal.od.for_.if__4(layout, com.aspose.slides.internal.strictfp_.final_.class)) {
			char__4 = ((com.aspose.slides.internal.strictfp_.final_) layout).volatile__2();
			else__3 = ((com.aspose.slides.internal.strictfp_.final_) layout).interface__2();
			goto__3 = ((com.aspose.slides.internal.strictfp_.final_) layout).protected__2();
			long__3 = ((com.aspose.slides.internal.strictfp_.final_) layout).transient__2();
		} else if (com.aspose.slides.internal.od.for_.if__4(layout, com.aspose.slides.internal.strictfp_.new_.class)) {
			char__4 = ((com.aspose.slides.internal.strictfp_.new_) layout).private__2();
			else__3 = ((com.aspose.slides.internal.strictfp_.new_) layout).abstract__2();
			goto__3 = ((com.aspose.slides.internal.strictfp_.new_) layout).continue__2();
			long__3 = ((com.aspose.slides.internal.strictfp_.new_) layout).strictfp__2();
			short__2 = ((com.aspose.slides.internal.strictfp_.new_) layout).package__2();
		}

		// Adds the index-0 and index-1 amounts from both query forms, so count stays 0 when
		// class__2 is absent.
		if (class__2 != null) {
			count = class__2.do__13(0, false, this)
				+ class__2.do__12(0, false)
				+ class__2.do__13(1, false, this)
				+ class__2.do__12(1, false);
		}
		void__2 = com.aspose.slides.internal.k.try_.do__5(count);
	}

	public final int static__2() {
		return short__2;
	}

	@Override
	protected boolean new__5(boolean flag) {
		// True when class__2 reports a positive index-2 amount or catch__2 has a positive leading
		// amount; flag is passed through to class__2 unchanged.
		return class__2 != null && (class__2.do__13(2, flag, this) > 0 || class__2.do__12(2, flag) > 0) || catch__2 != null && catch__2.for__3.if__4(this) > 0;
	}

	@Override
	protected boolean try__3(boolean flag) {
		// Mirrors new__5 for the trailing side, using index 3 and catch__2.int__3.
		return class__2 != null && (class__2.do__13(3, flag, this) > 0 || class__2.do__12(3, flag) > 0) || catch__2 != null && catch__2.int__3.if__4(this) > 0;
	}

	@Override
	protected instanceof_ switch__2() {
		return catch__2 != null ? catch__2.new__3 : null;
	}

	@Override
	protected instanceof_ throws__2() {
		return catch__2 != null ? catch__2.try__2 : null;
	}

	protected com.aspose.slides.internal.switch_.case_ int__5(boolean area) {
		com.aspose.slides.internal.switch_.case_ line;
		// When area is set the line comes from return__2 with break__3 reset to 0 and, for a
		// break_ source, its run settings applied; otherwise a plain switch_.char_ is used.
		if (area) {
			line = return__2();
			line.break__3(0);
			com.aspose.slides.internal.strictfp_.break_ breakRun = com.aspose.slides.internal.od.for_.do__4(for__3, com.aspose.slides.internal.strictfp_.break_.class);
			if (breakRun != null) {
				protected_ value = breakRun.strictfp__2();
				s.do__24(line, value);
				// float__2 is applied only when value is present and its new__3 result is not 95.
				if (value != null && value.new__3() != 95) {
					s.do__19(line, float__2);
				}
				s.do__25(line, breakRun.do__5(this));
				s.if__4(line, breakRun.if__3(this));
				s.if__5(line, breakRun.volatile__2());
				s.for__3(line, breakRun.interface__2());
			}
		} else {
			line = new com.aspose.slides.internal.switch_.char_();
		}
		// break_ and new_ sources both pass return__2 to the line, but only a break_ source adds
		// b() and the margin value.
		if (com.aspose.slides.internal.od.for_.if__4(for__3, com.aspose.slides.internal.strictfp_.break_.class) || com.aspose.slides.internal.od.for_.if__4(for__3, com.aspose.slides.internal.strictfp_.new_.class)) {
			s.do__22(line, for__3.return__2());
			com.aspose.slides.internal.strictfp_.break_ breakRun2 = com.aspose.slides.internal.od.for_.do__4(for__3, com.aspose.slides.internal.strictfp_.break_.class);
			if (breakRun2 != null) {
				s.for__4(line, breakRun2.b());
				com.aspose.slides.internal.extends_.for_ marginSegment = breakRun2.protected__2();
				// The margin value is passed through int__3 with 14 only when g_() holds.
				if (marginSegment.g_()) {
					line.if__4(com.aspose.slides.internal.od.for_.int__3(marginSegment.do__4(), 14));
				}
			}
		}
		return line;
	}

	public final com.aspose.slides.internal.extends_.for_ boolean__2() {
		// Yields the break_ source's protected__2 only when the cast to break_ succeeds, otherwise
		// null.
		if (com.aspose.slides.internal.od.for_.if__4(for__3, com.aspose.slides.internal.strictfp_.break_.class) || com.aspose.slides.internal.od.for_.if__4(for__3, com.aspose.slides.internal.strictfp_.new_.class)) {
			com.aspose.slides.internal.strictfp_.break_ breakRun = com.aspose.slides.internal.od.for_.do__4(for__3, com.aspose.slides.internal.strictfp_.break_.class);
			if (breakRun != null) {
				return breakRun.protected__2();
			}
		}
		return null;
	}

	protected com.aspose.slides.internal.switch_.else_ return__2() {
		// As defined here this always makes a switch_.else_, which do__8 checks for when setting
		// break__3.
		return new com.aspose.slides.internal.switch_.else_();
	}

	@Override
	protected void do__21(boolean skipLeading, boolean skipTrailing) {
		// The class__2 calls run only when it exists, but the catch__2 block still runs with
		// class__2 possibly null.
		if (class__2 != null) {
			s.do__4(finally__2(), class__2, skipLeading, skipTrailing, this);
			s.do__12(finally__2(), class__2, this);
		}

		if (catch__2 != null) {
			int width1 = 0;
			int width2 = 0;
			// Each skipped side contributes 0, so do__21(true, true) passes zero widths for
			// catch__2.
			if (!skipLeading) {
				width1 = catch__2.for__3.if__4(this);
			}

			if (!skipTrailing) {
				width2 = catch__2.int__3.if__4(this);
			}

			s.do__13(finally__2(), class__2, width1, width2, this);
		}
	}

	public final boolean default__2() {
		// Starts from the parent, so the answer comes from the nearest import_ ancestor, or from a
		// short_ ancestor that resolves the same way.
		return int__6(byte__3());
	}

	// Walks up the chain until a node that decides the value is found
	private boolean int__6(com.aspose.slides.internal.a.public_ node) {
		if (com.aspose.slides.internal.od.for_.if__4(node, com.aspose.slides.internal.a.import_.class)) {
			return ((com.aspose.slides.internal.a.import_) node).strictfp__2();
		}
		if (com.aspose.slides.internal.od.for_.if__4(node, short_.class)) {
			return ((short_) node).default__2();
		}
		return int__6(node.byte__3());
	}

	/**
	 * Returns the nearest switch_ at or above node, or null once the walk passes the root.
	 */
	private switch_ new__6(com.aspose.slides.internal.a.public_ node) {
		if (node == null) {
			return null;
		}
		switch_ switchNode = com.aspose.slides.internal.od.for_.do__4(node, switch_.class);
		if (switchNode != null) {
			return switchNode;
		}
		return new__6(node.byte__3());
	}

	@Override
	public List<com.aspose.slides.internal.import_.try_> do__5(interface_ doc, int recurse) {
		List items = new List<>();
		strictfp_ breaker = null;
		// An interface_.import_ source builds super__2 from doc.return__2(); any other source also
		// passes the four settings copied in class__2.
		if (com.aspose.slides.internal.od.for_.if__4(for__3, com.aspose.slides.internal.interface_.import_.class)) {
			super__2 = new for_(float__2, this__2.int__4(this).case__3().if__4(this), doc.return__2());
		} else {
			super__2 = new for_(float__2, this__2.int__4(this).case__3().if__4(this), char__4, else__3, goto__3, long__3, doc.while__2());
		}
		break__2 = new interface_(doc);
		break__2.do__13(super__2);
		// Registers switch__2 on the caller only when doc.do__7() holds and catch__2 supplies a
		// value.
		if (doc.do__7() && switch__2() != null) {
			doc.long__2().do__5(new com.aspose.slides.internal.k.case_(switch__2(), this));
		}
		int addedLeading = 0;
		// Widens break__2 on both sides by the class__2 amounts taken with this node included.
		if (class__2 != null) {
			break__2.int__4(doc.double__2() + class__2.do__11(true, this) + class__2.do__10(true));
			break__2.new__4(doc.import__2() + class__2.if__5(true, this) + class__2.if__4(true));
		}
		com.aspose.slides.internal.a.public_ node;
		// const__2() here is the method that yields the next child; the field of the same name is
		// unrelated.
		while ((node = const__2()) != null) {
			if (!com.aspose.slides.internal.od.for_.if__4(node, while_.class) && class__2 != null) {
				// Before each non-while_ child, break__2.final__2 is reduced by the class__2
				// amounts and both catch__2 sides; the first flag depends on whether a child has
				// already produced items.
				break__2.if__7(break__2.final__2() - class__2.do__11(this.final__2 != null, this) - class__2.do__10(this.final__2 != null) - class__2.if__5(final__2(), this) - class__2.if__4(final__2()) - (catch__2 != null ? catch__2.for__3.if__4(this) + catch__2.int__3.if__4(this) : 0));
			}
			float_ inline = com.aspose.slides.internal.od.for_.do__4(node, float_.class);
			if (inline != null) {
				// A float_ child inherits return__2 and static__2 from the nearest switch_ above
				// this node, but only when final__2() holds and float__2() casts to package_.
				switch_ ncase = new__6(byte__3());
				if (ncase != null && final__2()) {
					package_ spanOwner = com.aspose.slides.internal.od.for_.do__4(float__2(), package_.class);
					short__2();
					if (spanOwner != null) {
						inline.for__10(ncase.return__2());
						inline.int__6(true);
						inline.int__7(ncase.static__2());
					}
				}
			}
			List nodeItems;
			if (com.aspose.slides.internal.od.for_.if__4(node, float_.class)) {
				// Lay out with the outer value, then restore the saved one
				int n = break__2.final__2();
				break__2.if__7(doc.final__2());
				nodeItems = node.do__5(break__2, recurse);
				break__2.if__7(n);
			} else {
				nodeItems = node.do__5(break__2, recurse);
			}

			// Merges the child's scale into the caller's scale, or adopts it outright when the
			// caller has none.
			com.aspose.slides.internal.k.try_ scale = doc.extends__2();
			com.aspose.slides.internal.k.try_ newScale;
			if (scale != null) {
				newScale = scale.try__3(break__2.extends__2().do__6()).byte__4(break__2.extends__2().for__3());
			} else {
				newScale = break__2.extends__2();
			}
			doc.if__9(newScale);
			// The case__3 reset runs only before any item has been collected.
			if (items.size() == 0 && break__2.goto__2()) {
				break__2.case__3();
			}
			if (nodeItems != null && nodeItems.size() != 0) {
				// While_ children give back lists of runs: each item is attached to this node, and
				// a first item that the previous breaker accepts through for__4 is skipped by
				// starting the cursor at 1.
				if (com.aspose.slides.internal.od.for_.if__4(node, while_.class)) {
					doc.byte__3();
					com.aspose.slides.internal.import_.byte_ cursor = new com.aspose.slides.internal.import_.int_<>(nodeItems);
					while (cursor.if__4()) {
						((com.aspose.slides.internal.import_.try_) cursor.for__3()).if__3().do__7(this);
					}
					int matchLayoutItem = 0;
					if (breaker != null && breaker.for__4(((com.aspose.slides.internal.import_.try_) nodeItems.get_Item(0)).if__3())) {
						matchLayoutItem = 1;
					}
					// The leading edge goes into the first list of the first producing child only;
					// addedLeading blocks it later.
					if (addedLeading == 0 && nodeItems.size() != 0) {
						for__10((List) nodeItems.get_Item(0));
						addedLeading = 1;
					}
					com.aspose.slides.internal.import_.this_ runCursor = new com.aspose.slides.internal.import_.int_<>(nodeItems, matchLayoutItem);
					while (runCursor.if__4()) {
						items.addItem(runCursor.for__3());
					}
				} else {
					// Other children are wrapped in one else_ sequence; if the previous breaker
					// accepts it and if__5 reports a break, the sequence is dropped rather than
					// added.
					com.aspose.slides.internal.a.else_ sequence = new com.aspose.slides.internal.a.else_(nodeItems);
					sequence.do__7(this);
					boolean breakNeeded = false;
					if (breaker != null) {
						if (breaker.do__5(sequence)) {
							com.aspose.slides.internal.a.catch_ context = new com.aspose.slides.internal.a.catch_(new h(this), 0, doc);
							breakNeeded = breaker.if__5(sequence, default__2() || doc.else__2() || break__2.goto__2(), context);
						} else {
							breaker.byte__3();
						}
					}
					if (!breakNeeded) {
						if (addedLeading == 0) {
							for__10(sequence);
							addedLeading = 1;
						}
						items.addItem(sequence);
					}
					// Returns break__2's new__3 result to the caller, then clears break__2 with
					// char__2 before the next child.
					doc.do__8(break__2.new__3());
					break__2.char__2();
				}
				// breaker and final__2 track the most recent child that produced items; the
				// trailing edge is later added to that breaker.
				breaker = (strictfp_) com.aspose.slides.internal.l.char_.do__4(items);
				this.final__2 = node;
			}
		}
		if (breaker != null) {
			int__7(breaker);
		}
		for__6(true);
		// With no items and for__3.import__2() true, a zero-width native_ keeps the node present
		// in the output.
		if (items.size() == 0 && for__3.import__2()) {
			com.aspose.slides.internal.a.throws_ runs = new com.aspose.slides.internal.a.throws_();
			runs.addItem(new native_(0, super__2, do__4(extends__2()), true));
			items.addItem(runs);
		}
		// Otherwise an empty node still emits its edge widths, but only if those widths are
		// non-zero.
		if (items.size() == 0 && (class__2 != null || catch__2 != null)) {
			com.aspose.slides.internal.a.throws_ runs = new com.aspose.slides.internal.a.throws_();
			for__10(runs);
			int__7(runs);
			if (runs.size() > 0) {
				items.addItem(runs);
			}
		}
		// An empty result is reported as null, not as an empty list.
		return items.size() == 0 ? null : items;
	}

	@Override
	public void do__8(com.aspose.slides.internal.import_.this_<h> runs, interface_ doc) {
		// Collects every non-null run's for__3 item and keeps the last node and run, which later
		// pick the line type and the trailing skip.
		native__2();
		do__22(new interface_(doc));
		List items = new List<>();
		com.aspose.slides.internal.a.public_ lastNode = null;
		h lastRun = null;
		while (runs.if__4()) {
			h run = runs.for__3();
			if (run != null && run.for__3() != null) {
				if (if__10(run)) {
					const__2 = false;
				}
				items.addItem(run.for__3());
				lastNode = run.for__3().int__3();
				lastRun = run;
			}
		}
		// Flag 256 on package__2 follows new__5 before the first child; after each child it is set
		// to true.
		if (new__5(const__2)) {
			package__2().do__9(new o(false));
			package__2().do__6(256, true);
		} else {
			package__2().do__6(256, false);
		}
		if (switch__2() != null) {
			doc.long__2().do__5(new com.aspose.slides.internal.k.case_(switch__2(), this));
		}
		do__20(true, !const__2, lastRun == null || for__7(lastRun));
		// A last node that is missing or a while_ gives the return__2 line; the break__3 value
		// then comes from super__2, or for a char_ line from class__2 and the catch__2 leading
		// amount.
		com.aspose.slides.internal.switch_.case_ caseLine = int__5(lastNode == null || com.aspose.slides.internal.od.for_.if__4(lastNode, while_.class));
		caseLine.for__3(super__2.int__3());
		if (com.aspose.slides.internal.od.for_.if__4(caseLine, com.aspose.slides.internal.switch_.else_.class)) {
			caseLine.break__3(super__2.byte__3());
		} else if (com.aspose.slides.internal.od.for_.if__4(caseLine, com.aspose.slides.internal.switch_.char_.class) && class__2 != null) {
			caseLine.break__3(class__2.for__5(false, this) + class__2.for__4(false) + (catch__2 != null ? catch__2.for__3.if__4(this) : 0));
		}
		for__9(caseLine);
		i nodes = new i<>(new com.aspose.slides.internal.import_.int_<>(items));
		com.aspose.slides.internal.a.public_ lastLaid = null;
		com.aspose.slides.internal.a.public_ current;
		while ((current = nodes.try__2()) != null) {
			// Flag 128 is set only while the final collected node is laid out and only if
			// doc.for__3() holds.
			package__2().do__6(128, doc.for__3() && current == lastNode);
			current.do__8(nodes, package__2());
			package__2().do__9(package__2().void__2());
			package__2().do__6(256, true);
			lastLaid = current;
		}
		// atLast needs the last child laid out here to be the final__2 node recorded by do__5.
		boolean atLast = package__2().for__3() && lastLaid == final__2;
		// When try__3 holds, the trailing part is drawn and a new o replaces the value passed back
		// to doc.
		if (try__3(atLast)) {
			do__23(finally__2(), package__2().void__2().do__6(false), package__2().super__2());
			doc.if__5(new o(false));
		} else {
			doc.if__5(package__2().void__2());
		}
		if (doc.void__2() != null && throws__2() != null) {
			doc.void__2().do__5(new com.aspose.slides.internal.k.case_(throws__2(), this));
		}
		// Without a last run the trailing side is never skipped; otherwise it is skipped when
		// for__7 is false for that run.
		if (lastRun == null) {
			do__21(const__2, false);
		} else {
			do__21(const__2, !for__7(lastRun));
		}
		int__3.if__4(finally__2());
		do__20(false, !const__2, lastRun == null || for__7(lastRun));
		doc.do__6(128, atLast);
		// Marks later do__8 calls on this node, which pass true for skipLeading unless if__10
		// clears it.
		const__2 = true;
		int__4(lastRun);
	}

	@Override
	public void if__4(com.aspose.slides.internal.static_.if_ surface) {
		com.aspose.slides.internal.static_.if_ context = finally__2();
		// The do__23 step runs first, and only when package__2().this__2() holds; the context then
		// receives surface.
		if (package__2().this__2()) {
			do__23(context, package__2().long__2().do__6(false), package__2().super__2());
		}
		context.do__12(surface);
	}

	@Override
	public List<com.aspose.slides.internal.import_.try_> do__14(List<com.aspose.slides.internal.import_.try_> items, int begin, int end) {
		List result = new List<>();
		// The leading and trailing edges wrap the range returned by the base do__14.
		for__10(result);
		result.addRange(super.do__14(items, begin, end));
		int__7(result);
		return result;
	}

	protected final void for__10(List<com.aspose.slides.internal.import_.try_> items) {
		// else_ lists are returned unchanged; for other lists the width is the class__2 leading
		// amounts plus the catch__2 leading amount, e.g. 3 and 2 insert a native_ of width 5 at
		// index 0.
		if (com.aspose.slides.internal.od.for_.if__4(items, com.aspose.slides.internal.a.else_.class)) {
			return;
		}
		int width = 0;
		if (class__2 != null) {
			width += class__2.do__10(false) + class__2.do__11(false, this);
		}
		if (catch__2 != null) {
			width += catch__2.for__3.if__4(this);
		}
		if (width > 0) {
			items.insertItem(0, new native_(width, super__2, extends__2(), true));
		}
	}

	protected final void int__7(List<com.aspose.slides.internal.import_.try_> items) {
		// Mirrors for__10 with the trailing amounts, appending at the end and skipping else_ lists
		// or a zero width.
		if (com.aspose.slides.internal.od.for_.if__4(items, com.aspose.slides.internal.a.else_.class)) {
			return;
		}
		int width = 0;
		if (class__2 != null) {
			width += class__2.if__4(false) + class__2.if__5(false, this);
		}
		if (catch__2 != null) {
			width += catch__2.int__3.if__4(this);
		}
		if (width > 0) {
			items.addItem(new native_(width, super__2, extends__2(), true));
		}
	}

	protected final h extends__2() {
		// Builds a new a.instanceof_ on each call, bound to this node with a null second argument.
		return new com.aspose.slides.internal.a.instanceof_(this, null);
	}
}
