/*
 * Lays out a node as a box whose size on each side comes from the node or, when unset, from its
 * measured content, and builds the output objects for it. else_ copies the node's settings into
 * fields and must run before do__11, void_() and break_(), which read while_ and double_. do__11
 * measures the content through the nested class a, which lays out each child in its own context
 * and flattens the results via do__16, then frames them with margin entries from new__3 and
 * int__3. do__7 builds and caches char__2, else__2 and goto__2; if__3 then adds children to
 * goto__2, and do__8 attaches char__2 once the children are placed.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

import com.aspose.drawing.nodes.style.ay;
import com.aspose.p6a2feef8.pafdec700.ap;
import com.aspose.p6a2feef8.pafdec700.ar;
import com.aspose.p6a2feef8.pafdec700.au;
import com.aspose.p6a2feef8.pafdec700.av;
import com.aspose.p6a2feef8.pafdec700.be;
import com.aspose.p6a2feef8.pafdec700.bf;
import com.aspose.p6a2feef8.pafdec700.bj;
import com.aspose.p6a2feef8.pafdec700.bo;
import com.aspose.p6a2feef8.pafdec700.bq;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.drawing.fu;

import java.util.Iterator;

public class u extends ad {
    private com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.k char__2;
    private com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h else__2;
    private com.aspose.p6a2feef8.pa2137a2a.i goto__2;
    private com.aspose.p6a2feef8.p2cbca448.pa5e0ff62.j class_;
    private com.aspose.p6a2feef8.pa5e0ff62.c const_;
    private int final_;
    private com.aspose.p6a2feef8.pa5e0ff62.c float_;
    private int short_;
    private ay super_;
    private com.aspose.p6a2feef8.p2cbca448.pa5e0ff62.p throw_;
    private com.aspose.p6a2feef8.pa5e0ff62.c while_;
    private com.aspose.p6a2feef8.pa5e0ff62.c double_;
    /**
     * Set by do__11 when while_ gives no width, so the measured width of the content is used in
     * place of return_ or public_.
     */
    private boolean import_;
    private boolean native_;
    /**
     * Size returned by void_() when double_.new_() is 9; do__11 sets it from the context, or from
     * the measured content when the e() value is not a multiple of 180.
     */
    private int public_;
    private int return_;
    private int static_;
    private boolean switch_;
    private com.aspose.p6a2feef8.pafdec700.ae throws_;
    private int boolean_;
    private int default_;

    /**
     * Flag read by do__22: when true, the spacing is doubled before the second entry is sized.
     */
    public boolean throws_() {
        return switch_;
    }

    public void int__4(boolean value) {
        switch_ = value;
    }

    /**
     * boolean_ and default_ are summed by do__22 as the spacing it compares against the box width.
     */
    public int boolean_() {
        return boolean_;
    }

    public void for__8(int value) {
        boolean_ = value;
    }

    public int default_() {
        return default_;
    }

    public void int__5(int value) {
        default_ = value;
    }

    public u(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p root) {
        super(root);
        switch_ = false;
        throws_ = null;
        class_ = null;
        // Default for final_ until else_ copies the node's value.
        final_ = 12;
        throw_ = null;
    }

    @Override
    public void else_() {
        com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p node = (com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p) this.for_;
        class_ = node.transient_();
        const_ = node.continue_();
        final_ = node.strictfp_();
        float_ = node.volatile_();
        short_ = node.synchronized_();
        throw_ = node.implements_();
        // a rotation that is not a multiple of 180 swaps the two sides
        if ((node.e() % 180) != 0) {
            while_ = node.b().int__2(this).case_();
            double_ = node.interface_().int__2(this).case_();
        }
        else {
            while_ = node.interface_().int__2(this).case_();
            double_ = node.b().int__2(this).case_();
        }
    }

    protected void new__4(int value) {
        public_ = value;
    }

    @Override
    protected void int__3(List<com.aspose.p6a2feef8.f> leaves) {
        int margins = 0;
        if (class_ != null) {
            margins += class_.if__3(false) + class_.if__4(false, this);
        }
        if (throw_ != null) {
            margins += throw_.int_.if__3(this);
        }
        if (margins > 0) {
            leaves.addItem(new ab(margins, void_, new av(this, null), true));
        }
    }

    @Override
    protected void new__3(List<com.aspose.p6a2feef8.f> leaves) {
        int margins = 0;
        if (class_ != null) {
            margins += class_.do__8(false) + class_.do__9(false, this);
        }
        if (throw_ != null) {
            margins += throw_.for_.if__3(this);
        }
        if (margins > 0) {
            leaves.insertItem(0, new ab(margins, void_, new av(this, null), true));
        }
    }

    @Override
    public List<com.aspose.p6a2feef8.f> do__11(ar cntr, int pass) {
        boolean disjoint = (((com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p) for_).e() % 180) != 0;
        import_ = false;
        cntr.final_().if__2();

        static_ = cntr.float_();
        int boxWidth;
        // Example: while_.if__3 gives 500 and class_.try_ gives 40, so boxWidth is 540 and return_
        // below becomes 500; a new_() of 9, or no h_() with no for__3(), leaves width 0 and
        // import_ true.
        if (((while_.new_() != 9) && (while_.h_() || (for__3() > 0)))) {
            boxWidth = while_.if__3(this) + class_.try_(false, this);
        } else {
            boxWidth = 0;
            import_ = true;
        }
        if (double_.new_() == 9) {
            new__4(static_);
            native_ = true;
        }
        return_ = (import_ ? boxWidth : (boxWidth - class_.try_(false, this)));
        package_();
        List leaves = new List<>();
        ap lines = new com.aspose.p6a2feef8.pafdec700.ah();
        // Runs before do__22, so this leading entry uses the void_ left from an earlier call,
        // unlike int__3 at the end.
        new__3(lines);
        com.aspose.p6a2feef8.p08fe2621.e bounds = com.aspose.p6a2feef8.p08fe2621.e.do__3(native_ ? static_ : double_.if__3(this));
        a segment = new a(this, bounds, cntr);
        segment.do__11(while_.if__3(this), import_);
        // With a measured width, the segment's break_() result goes to public_ when the sides are
        // swapped and to return_ otherwise.
        if (!segment.char_()) {
            if (import_) {
                int adv = segment.break_();
                if (disjoint) {
                    new__4(adv);
                } else {
                    return_ = adv;
                }
                package_();
            }
            bo sbrp = new bo(this, segment);
            lines.addItem(new ab(bounds.if__2(), do__22(cntr), do__13(sbrp), false));
        }

        int__3(lines);
        leaves.addItem(lines);
        do__6(true);
        return leaves;
    }

    @Override
    public void if__3(com.aspose.p6a2feef8.pa2137a2a.b child) {
        goto__2.if__6((com.aspose.p6a2feef8.pa2137a2a.i) child);
    }

    @Override
    public <T> void do__8(bf<T> source, ar cntr) {
        List children = new List<>();
        com.aspose.p6a2feef8.pafdec700.ae lastOne = null;
        be lastCtx = null;
        bo subrp = null;
        while (source.if__2()) {
            be ctx = source.new_();
            be al = ctx;
            if (com.aspose.slides.ms.lang.Operators.is(ctx, av.class)) {
                al = ctx.for__2();
            }
            if (com.aspose.slides.ms.lang.Operators.is(ctx, bo.class)) {
                // At most one bo may appear; a second throws, and when one is present its
                // segment's long_() runs instead of the children.
                if (subrp != null) {
                    throw new InvalidOperationException("Only one SubBreakerPosition allowed");
                }
                subrp = (bo) ctx;
            } else if ((al != null) && !com.aspose.slides.ms.lang.Operators.is(al, bj.b.class)) {
                children.addItem(al);
                lastOne = al.int_();
                lastCtx = al;
            }
        }
        throws_ = lastOne;
        return_();
        do__19(true, true, ((lastCtx == null) || for__6(lastCtx)));
        com.aspose.p6a2feef8.pafdec700.ae lastLayout = null;
        if (subrp == null) {
            bf source2 = new bf<>(new com.aspose.p6a2feef8.d<>(children));
            com.aspose.p6a2feef8.pafdec700.ae host;
            while ((host = source2.byte_()) != null) {
                // Bit 128 is set only while the last collected child is laid out and only if
                // cntr.int_() holds; each child reads from the shared source2.
                cntr.do__4(128, cntr.int_() && host == lastOne);
                host.do__8(source2, cntr);
                cntr.do__7(cntr.break_());
                cntr.do__4(256, true);
                lastLayout = host;
            }
            // char__2 is non-null only after do__7; it is attached to char_() after all children
            // are placed.
            if (char__2 != null) {
                char__2.for__3(else__2);
                char_().if__3(char__2);
            }
        } else {
            ((com.aspose.p6a2feef8.pafdec700.c) (subrp.do__3())).long_();
        }
        do__19(false, true, ((lastCtx == null) || for__6(lastCtx)));
        // Leaves bit 128 set only if the last child laid out is the one recorded in throws_.
        cntr.do__4(128, cntr.int_() && lastLayout == throws_);
    }

    @Override
    public int void_() {
        if (double_.new_() == 9) {
            return public_;
        } else {
            return double_.if__3(this);
        }
    }

    @Override
    public int break_() {
        if (while_.new_() == 9) {
            return return_;
        } else {
            return while_.if__3(this);
        }

    }

    @Override
    public com.aspose.p6a2feef8.pa2137a2a.b do__7(com.aspose.p6a2feef8.pa2137a2a.b parent) {
        if (p.if__2().do__2()) {
            else__2 = null;
        }
        if (else__2 == null) {
            char__2 = new com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.k(parent);
            char__2.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.import_, com.aspose.slides.ms.lang.Operators.box(true));
            int x1 = void_();
            int x2 = break_();
            char__2.if__4(x1);
            char__2.for__2(x2);
            bq.do__20(char__2, for_.boolean_());
            bq.do__5(char__2, class_, false, false, false, false, this);
            bq.if__2(char__2, class_, false, false, false, false, this);
            bq.if__3(char__2, class_, this);
            char__2.if__8(finally_());
            char__2.do__20(new fu(0.0f, 0.0f, void_(), break_()));

            // Applies the void_ field only when const_ is present and its new_() is not 14.
            if ((const_ != null) && (const_.new_() != 14)) {
                char__2.break__2(void_.else_());
            }
            else__2 = new com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.i();
            else__2.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.double_, com.aspose.slides.ms.lang.Operators.box(true));
            bq.do__20(else__2, for_.boolean_());
            char_().do__7(else__2);
            else__2.if__4(static_);
            // goto__2 is nested in else__2 and receives children through if__3.
            goto__2 = new com.aspose.p6a2feef8.pa2137a2a.i();
            else__2.do__13(goto__2);
            do__15(char__2);
        }
        return else__2;

    }

    /**
     * True only for the node's d() values 57 and 42.
     */
    private boolean finally_() {
        int n = ((com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p) for_).d();
        return ((n == 57) || (n == 42));
    }

    @Override
    protected com.aspose.p6a2feef8.pafdec700.pbdb106a0.c do__22(ar cntr) {
        int loWidth = return_;
        if (class_ != null) {
            loWidth += class_.try_(false, this);
        }
        int width = boolean_ + default_;
        // With no spacing, or spacing wider than the box, one entry of loWidth is stored in void_
        // and returned.
        if (((boolean_ == 0) && (default_ == 0)) || (loWidth < width)) {
            void_ = new com.aspose.p6a2feef8.pafdec700.pbdb106a0.c(loWidth, const_, final_, float_, short_, cntr.import_());
            return void_;
        }
        int targetW = (loWidth + width) / 2;
        void_ = new com.aspose.p6a2feef8.pafdec700.pbdb106a0.c(targetW, const_, final_, float_, short_, cntr.import_());
        if (throws_()) {
            width *= 2;
        }
        com.aspose.p6a2feef8.pafdec700.pbdb106a0.c other = new com.aspose.p6a2feef8.pafdec700.pbdb106a0.c(throws_() ? (targetW + width) / 2 : targetW, const_, final_, float_, short_, cntr.import_());
        // Continuing the example: without the flag the returned entry is 350 with do__3(190); with
        // it, width becomes 320, giving (350+320)/2 = 335 and do__3(30), integer division
        // truncating.
        other.do__3(targetW - width);
        return other;
    }

    @Override
    protected com.aspose.p6a2feef8.p08fe2621.e try__2(int index) {
        return com.aspose.p6a2feef8.p08fe2621.e.do__3(long__2.for_());
    }

    private void do__16(List<com.aspose.p6a2feef8.f> leaves, List<com.aspose.p6a2feef8.f> result) {
        do__23(leaves, result, false);
    }

    /**
     * Walks the tree depth-first, passing leaves to do__24 and descending into groups; entries
     * that are neither are dropped.
     */
    private void do__23(List<com.aspose.p6a2feef8.f> leaves, List<com.aspose.p6a2feef8.f> result, boolean invert) {
        for (Iterator iterator = leaves.iterator(); iterator.hasNext();) {
            com.aspose.p6a2feef8.f child = (com.aspose.p6a2feef8.f) iterator.next();
            if (child.for_()) {
                do__24(child.do__2(), result, invert);
            } else if (child.int_()) {
                do__23(child.if__2(), result, invert);
            }
        }
    }

    private void do__24(au leaf, List<com.aspose.p6a2feef8.f> result, boolean invert) {
        // Leaves owned by another box, or every leaf when invert is true, get a new value tied to
        // this box before being kept in order.
        if ((invert || (leaf.super_() != this))) {
            leaf.do__3((do__13(new av(this, leaf.short_()))));
        }
        result.addItem(leaf);
    }

    // intentionally does nothing
    private void package_() {
    }

    /**
     * Segment used by do__11 to lay out this box's children within the given bounds, reporting
     * their extent back to the outer context.
     */
    private static class a extends com.aspose.p6a2feef8.pafdec700.c {
        private u new__3;
        private ar try__3;

        a(u owner, com.aspose.p6a2feef8.p08fe2621.e bounds, ar context) {
            super(owner, bounds);
            this.new__3 = owner;
            this.try__3 = context;
        }

        @Override
        public boolean this_() {
            // True only when the segment is not in the char_() state and its list holds more than
            // one entry.
            return !char_() && (int__2.break_().size() > 1);
        }

        @Override
        public int void_() {
            return 0;
        }

        @Override
        protected ar goto_() {
            ar ctx = super.goto_();
            ctx.do__13((((com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p) (new__3.for_)).k()));
            return ctx;
        }

        @Override
        protected List<com.aspose.p6a2feef8.f> do__5(ar availBox, int pass) {
            List scanned = new List<>();

            com.aspose.p6a2feef8.pafdec700.ae cl;
            while ((cl = new__3.throw_()) != null) {
                // Each child gets a fresh context with the available box's final_, float_ and the
                // node's k() value, so children don't share state.
                ar oneContext = new ar(0);
                oneContext.do__9((availBox.final_()));
                oneContext.for__2((availBox.float_()));
                oneContext.do__13((((com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p) (new__3.for_)).k()));
                List ctxs = null;
                // Children whose long_() is true are skipped for layout, but their context's
                // extent is still merged below.
                if (!cl.long_()) {
                    ctxs = cl.do__11(oneContext, pass);
                }
                if (ctxs != null) {
                    new__3.do__16(ctxs, scanned);
                }
                // grow the accumulated extent of the outer context by this child's extent
                com.aspose.p6a2feef8.p08fe2621.e oldBounds = try__3.private_();
                com.aspose.p6a2feef8.p08fe2621.e current;
                if (oldBounds != null) {
                    current = oldBounds.char_(oneContext.private_().do__4()).else_(oneContext.private_().for_());
                } else {
                    current = oneContext.private_();
                }
                try__3.if__8(current);
            }
            // The flattened leaves go through bj.do__9 before being returned, and the owner is
            // marked with do__6(true).
            bj.do__9(scanned);
            new__3.do__6(true);
            return scanned;
        }

        @Override
        protected <T> void do__4(bf<T> source, ar cntr) {
            for_().do__8(source, cntr);
        }

        @Override
        protected int do__3() {
            return ((com.aspose.p6a2feef8.p2cbca448.pa2137a2a.p) (new__3.for_)).instanceof_();
        }
    }
}
