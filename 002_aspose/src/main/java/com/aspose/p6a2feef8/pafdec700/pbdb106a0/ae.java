/*
 * Collects child content into lines of fragments, runs a line breaker over each line, and turns
 * the chosen breaks into layout fragments and, later, layout objects. The fields must be filled by
 * else_ before do__11 runs. On its first call do__11 builds goto__2 through if__12, then measures
 * word and total widths into the constraints. It then calls do__25, which stores one af per line
 * in throws_, and for__10, which emits the fragments. throws_ stays index-aligned with goto__2 and
 * is read by do__12 and do__16, so those need a prior do__25 or if__13. do__8 later consumes the
 * broken pieces: do__31 builds a v layout per a record and do__33 handles av items, with boolean_
 * acting as the running x position shared by all these steps.
 */
package com.aspose.p6a2feef8.pafdec700.pbdb106a0;

import com.aspose.p6a2feef8.pafdec700.am;
import com.aspose.p6a2feef8.pafdec700.an;
import com.aspose.p6a2feef8.pafdec700.ao;
import com.aspose.p6a2feef8.pafdec700.ap;
import com.aspose.p6a2feef8.pafdec700.ar;
import com.aspose.p6a2feef8.pafdec700.at;
import com.aspose.p6a2feef8.pafdec700.au;
import com.aspose.p6a2feef8.pafdec700.av;
import com.aspose.p6a2feef8.pafdec700.be;
import com.aspose.p6a2feef8.pafdec700.bf;
import com.aspose.p6a2feef8.pafdec700.bg;
import com.aspose.p6a2feef8.pafdec700.bi;
import com.aspose.p6a2feef8.pafdec700.bm;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.fq;

import java.util.Iterator;

/**
 * Several of the ac methods below do no work of their own and forward to the parent returned by
 * char_(). Layout state lives in goto__2, throws_, switch_ and static_, which the nested classes b
 * and c write to directly.
 */
public class ae extends z implements com.aspose.p6a2feef8.pafdec700.ac {
    /**
     * Tripled, this sets the width of the am fragment that c inserts at both ends of a line when
     * its breaking mode is 23 and its line-height mode is not 70.
     */
    public static int char__3 = 3336;
    /**
     * The metrics object passed to the constructor, which also goes to the superclass; else_ reads
     * every breaking and layout setting from it.
     */
    private com.aspose.p6a2feef8.p2cbca448.pa2137a2a.g long__2;
    /**
     * True when this instance is item 0 of char_().this_(). c.char_ checks it before adding a
     * leading ab fragment, and b.do__15 checks it before adding native__2 to the first line's
     * offset.
     */
    private boolean this_;
    /**
     * Built in else_ around this instance. It is passed to every b breaker, and do__32 reads its
     * tags from goto_().
     */
    private com.aspose.p6a2feef8.pafdec700.w catch_;
    public int else__2 = -1;

    /**
     * Returns the baseX given to the constructor; throws_() returns baseY the same way.
     */
    public int switch_() {
        return public_;
    }

    public int throws_() {
        return return_;
    }

    /**
     * Copied from long__2.extends_() in else_; do__31 hands it to each layout through int__2.
     */
    private int class_ = -1;
    /**
     * The breaking mode, 70 until else_ runs. It goes to each c and b, and do__31 uses it for
     * every piece except the one that ends at the line's last fragment.
     */
    private int const_ = 70;
    /**
     * The mode do__31 uses for the piece that ends at the line's last fragment; for__9 also checks
     * it against const_.
     */
    private int final_;
    private int float_;
    private com.aspose.p6a2feef8.pa5e0ff62.c short_;
    private com.aspose.p6a2feef8.pa5e0ff62.c super_;
    private com.aspose.p6a2feef8.p2cbca448.pa5e0ff62.n throw_;
    private com.aspose.p6a2feef8.pa5e0ff62.d while_;
    /**
     * When this is 93, do__11 and do__26 treat words as not processed and b.do__18 never throws.
     * It stays 161 until else_ reads it.
     */
    private int double_ = 161;
    /**
     * do__31 compares this against 60, 61, 62 and 63 to decide whether to drop a trailing fragment
     * and whether to skip leading fragments that are not void_.
     */
    private int import_;
    /**
     * The position from the constructor. It is evaluated with if__3(this) for static_ and for each
     * breaker's WS argument.
     */
    private com.aspose.p6a2feef8.pa5e0ff62.c native_;
    private int public_;
    private int return_;
    /**
     * Created once, on the first do__11 call. It is then installed on every ar this class creates
     * or receives, and do__31 updates it through do__5 for each piece.
     */
    private com.aspose.p6a2feef8.pafdec700.pbdb106a0.c static_;
    /**
     * The lines of fragments. It stays null until the first do__11 call, so if__12 runs only once.
     * c.try_ appends the closed c lines and if__12 adds the other lines directly; do__24 trims it
     * as layout resumes.
     */
    public List<ap> goto__2;
    /**
     * The af result of the do__26 call in progress. The breaker writes into it through b.do__14
     * and b.do__15, so the breaker must be created after this is replaced.
     */
    private af switch_;
    /**
     * Holds one af per entry of goto__2, at the same index. It is rebuilt by do__25 or if__13 and
     * read by for__10, do__12 and do__16 through line indexes.
     */
    private af[] throws_;
    /**
     * The running x offset. do__11 and do__24 reset it from constraints.float_(), and if__12
     * advances it by every fragment width when float_() holds. Each breaker's start and each a
     * record's position come from it.
     */
    private int boolean_ = 0;
    /**
     * Set from the lastLine flag inside do__26. Once the last line has been split by paragraph it
     * becomes true, and do__28 stops running for later lines.
     */
    private boolean default_;
    /**
     * The unit used to scale fragment counts in do__27 and to round widths in do__16. It starts at
     * 12000, but b.do__21 overwrites it with firstWidth + LastWidth on each call, so later readers
     * see the last computed sum.
     */
    private int extends_ = 12000;
    private int finally_ = 0;
    /**
     * Set by b.do__18 when it finds a qualifying word. While it is true, b.do__18 throws bg for
     * each new ei, and do__31 no longer calls char__2(width) on the layout.
     */
    private boolean package_ = false;

    /**
     * Only stores its arguments; no metric is read here. else_ has to run before do__11, or the
     * fields keep their defaults such as const_ = 70 and double_ = 161.
     */
    public ae(com.aspose.p6a2feef8.p2cbca448.pa2137a2a.g metrics, com.aspose.p6a2feef8.pa5e0ff62.c position, int baseX, int baseY) {
        super(metrics);
        long__2 = metrics;

        try_ = null;
        native_ = position;
        public_ = baseX;
        return_ = baseY;
    }

    @Override
    public void else_() {
        class_ = long__2.extends_();
        const_ = long__2.j();
        final_ = long__2.k();
        short_ = long__2.l();
        super_ = long__2.m();
        throw_ = long__2.transient_();
        while_ = long__2.synchronized_();
        double_ = long__2.n();
        import_ = long__2.r();
        // This must come after const_ and final_ are assigned, because for__9 reads both fields.
        float_ = for__9(const_);

        this_ = (this == char_().this_().get_Item(0));
        catch_ = new com.aspose.p6a2feef8.pafdec700.w(this);
    }

    /**
     * Ignores its argument. It returns 0 when const_ is not 70 but final_ is 70, and const_
     * otherwise. For example, const_ = 23 and final_ = 70 gives 0; const_ = 70 gives 70.
     */
    private int for__9(int index) {
        if (const_ != 70 && final_ == 70)
            return 0;
        return const_;
    }

    @Override
    public List<com.aspose.p6a2feef8.f> do__11(ar constraints, int mode) {
        // The face is chosen from the provider using long__2.protected_() settings and evaluated
        // against this; static_ then keeps it with the position and constraints.throws_().
        if (static_ == null) {
            com.aspose.p6a2feef8.p883e881b.i provider = long__2.s_().byte_();
            com.aspose.p6a2feef8.p883e881b.f face = provider
                    .do__11(long__2.protected_().do__4(provider)[0], long__2.protected_().do__2.if__3(this),
                            long__2.protected_().new_());
            static_ = new com.aspose.p6a2feef8.pafdec700.pbdb106a0.c(face, native_.if__3(this), constraints.throws_());
        }
        constraints.do__12(static_);
        // boolean_ restarts from the constraints' value on every call, so x offsets from an
        // earlier pass do not carry over.
        boolean_ = constraints.float_();
        if (goto__2 == null) {
            goto__2 = new List<>();
            if__12(constraints);
        }

        // A child set that produced no lines ends layout at once; do__6(true) is called before
        // returning null.
        if (goto__2.size() == 0) {
            do__6(true);
            return null;
        }

        int wordX = 0;
        int width = 0;
        com.aspose.p6a2feef8.g iterator = new com.aspose.p6a2feef8.d<>(goto__2);
        // With double_ = 93, word runs are not tracked, and after the loop wordX becomes the whole
        // width.
        boolean wordsProcessed = double_ != 93;
        while (iterator.if__2()) {
            ap line = (ap) iterator.for_();
            com.aspose.p6a2feef8.g lineIterator = new com.aspose.p6a2feef8.d<>(line);
            while (lineIterator.if__2()) {
                // An aj resets width to its own length's for_() instead of adding to it. An al
                // adds catch_() and a bi adds else_().if__2(); these feed the total width.
                au value = (au) lineIterator.for_();
                if (com.aspose.slides.ms.lang.Operators.is(value, com.aspose.p6a2feef8.pafdec700.aj.class)) {
                    com.aspose.p6a2feef8.p08fe2621.e length = ((com.aspose.p6a2feef8.pafdec700.aj) value).long_();
                    if (length != null) {
                        width = length.for_();
                    }
                } else if (com.aspose.slides.ms.lang.Operators.is(value, com.aspose.p6a2feef8.pafdec700.al.class)) {
                    width += ((com.aspose.p6a2feef8.pafdec700.al) value).catch_();
                } else if (com.aspose.slides.ms.lang.Operators.is(value, bi.class)) {
                    width += ((bi) value).else_().if__2();
                }

                // At the start of an ab run, wordX takes the first word's catch_() (or fq.if__5 of
                // it and the current wordX). The inner loop then adds each following ab to both
                // wordX and width.
                if (wordsProcessed && com.aspose.slides.ms.lang.Operators.is(value, ab.class)) {
                    if (wordX == 0)
                        wordX = ((ab) value).catch_();
                    else
                        wordX = fq.if__5(wordX, ((ab) value).catch_());
                    while (lineIterator.if__2()) {
                        com.aspose.p6a2feef8.f nextVal = (com.aspose.p6a2feef8.f) lineIterator.for_();
                        if (com.aspose.slides.ms.lang.Operators.is(nextVal, ab.class)) {
                            ab character = com.aspose.slides.ms.lang.Operators.as(nextVal, ab.class);
                            wordX += character.catch_();
                            width += character.catch_();
                        } else if (com.aspose.slides.ms.lang.Operators.is(nextVal, an.class)
                                && com.aspose.slides.ms.lang.Operators.as(nextVal, an.class).byte_()
                                && lineIterator.if__2()) {
                            width += ((an) nextVal).catch_();
                            com.aspose.p6a2feef8.f nextVal2 = (com.aspose.p6a2feef8.f) lineIterator.for_();
                            if (com.aspose.slides.ms.lang.Operators.is(nextVal2, am.class)) {
                                width += ((am) nextVal2).catch_();
                            } else if (com.aspose.slides.ms.lang.Operators.is(nextVal2, ab.class)) {
                                lineIterator.new_();

                                break;
                            } else {
                                lineIterator.new_();

                                break;
                            }
                        } else {
                            lineIterator.new_();

                            break;
                        }
                    }
                }
            }
        }

        if (!wordsProcessed)
            wordX = width;
        // This ensures the total is never below the word width. For example, wordX = 3000 and
        // width = 2500 makes width 3000.
        if (width < wordX) width = wordX;
        com.aspose.p6a2feef8.p08fe2621.e rootLength = constraints.private_();
        com.aspose.p6a2feef8.p08fe2621.e length2;
        // An existing length is narrowed with char_(wordX) and else_(width). Otherwise a new one
        // is built from (wordX, width, width), e.g. (500, 2000, 2000).
        if (rootLength != null)
            length2 = rootLength.char_(wordX).else_(width);
        else
            length2 = com.aspose.p6a2feef8.p08fe2621.e.do__2(wordX, width, width);
        constraints.if__8(length2);

        return do__25(constraints.throw_(), constraints);
    }

    /**
     * Resumes layout after a break inside line node.do__3(). It drops fragments 0 through
     * node.new_(), so new_() = 4 removes five. It then hands each leading fragment that is not
     * void_ to iterator.do__3() until a void_ one is found. If none is found the whole line is
     * removed, and the remaining lines are broken again through do__25.
     */
    public List<com.aspose.p6a2feef8.f> do__24(ar constraints, int mode, at node) {
        int lineNum = node.do__3();

        ap line = goto__2.get_Item(lineNum);
        line.removeRange(0, node.new_() + 1);
        com.aspose.p6a2feef8.p iterator = new com.aspose.p6a2feef8.d<>(line);
        boolean found = false;
        while (iterator.if__2()) {
            com.aspose.p6a2feef8.pafdec700.al value = (com.aspose.p6a2feef8.pafdec700.al) ((com.aspose.p6a2feef8.f) iterator.for_()).do__2();
            if (found = value.void_())
                break;
            iterator.do__3();
        }
        if (!found)
            goto__2.removeAt(lineNum);

        // If removing the line left no lines, layout ends with do__6(true) and null, as in do__11.
        if (goto__2.size() == 0) {
            do__6(true);
            return null;
        }

        boolean_ = constraints.float_();

        return do__25(constraints.throw_(), constraints);
    }

    /**
     * Fills goto__2 from the children returned by throw_(). Each child lays out against lac, and
     * ac's length is then refreshed from lac's. Lines whose case_() holds are merged into one c,
     * cur, which is closed (try_ plus r.do__3) when a child starts with a line that is not case_,
     * when a word margin applies, or at an an break. Other lines go straight into goto__2.
     */
    private void if__12(ar ac) {

        ar lac = new ar(ac);

        boolean needSpace = false;
        c cur = null;
        int lineWidth = -1;
        int x = boolean_;
        y source;
        while ((source = (y) throw_()) != null) {
            u streamSource = com.aspose.slides.ms.lang.Operators.as(source, u.class);
            // For u children, when while_() holds, import_() is called after double_() is read.
            // The child gets public_ and return_ as its for__8 and int__5 only if double_()
            // returned an ak.
            if (streamSource != null && while_()) {
                ak line = com.aspose.slides.ms.lang.Operators.as(double_(), ak.class);
                import_();
                if (line != null) {
                    streamSource.for__8(public_);
                    streamSource.int__5(return_);
                }
            }

            List nodeLines = source.do__11(lac, float_);

            com.aspose.p6a2feef8.p08fe2621.e length = ac.private_();
            com.aspose.p6a2feef8.p08fe2621.e length2;
            // Runs before the empty-lines check, so a child that yields no lines still updates
            // ac's length.
            if (length != null)
                length2 = length.char_(lac.private_().do__4()).else_(lac.private_().for_());
            else
                length2 = break_.private_();

            ac.if__8(length2);

            if (nodeLines == null || nodeLines.size() == 0)
                continue;

            // Stays -1 unless the child is a v whose font exists and has new_() other than 9. In
            // that case the font's do__3() value, cast to an int, becomes the margin and later
            // c.new_.
            int wordMargin = -1;
            v styleMarker = com.aspose.slides.ms.lang.Operators.as(source, v.class);
            if (styleMarker != null) {
                com.aspose.p6a2feef8.pa5e0ff62.c font = styleMarker.extends_();
                if (font != null && font.new_() != 9) {
                    wordMargin = com.aspose.slides.ms.lang.Operators.castToInt(font.do__3(), 14);
                }
            }

            if (cur != null) {
                ap firstLine = (ap) nodeLines.get_Item(0);
                // A new child forces the open c closed when its first line is not case_ or it
                // carries a margin. Otherwise cur.new_() is called when that line opens with a
                // void_, non-break fragment and the previous line ended with non-zero spacing.
                if (!firstLine.case_() || wordMargin != -1) {
                    cur.try_();
                    com.aspose.p6a2feef8.pafdec700.r.do__3(cur, "line", null);
                    cur = null;
                    needSpace = false;
                }
                if (cur != null) {
                    com.aspose.p6a2feef8.pafdec700.al nextVal = (com.aspose.p6a2feef8.pafdec700.al) firstLine.get_Item(0);
                    if (nextVal.void_() && !nextVal.break_() && needSpace)
                        cur.new_();
                }
            }

            com.aspose.p6a2feef8.g lineIterator = new com.aspose.p6a2feef8.d<>(nodeLines);
            int nx = x;
            while (lineIterator.if__2()) {
                ap nodeLine = ((com.aspose.p6a2feef8.f) lineIterator.for_()).if__2();
                // In float_() mode, every al or bi width in the line advances both the shared
                // boolean_ and this child's local nx. nx starts at the x value captured before the
                // loop.
                if (float_()) {
                    com.aspose.p6a2feef8.g lineIterator2 = new com.aspose.p6a2feef8.d<>(nodeLine);
                    while (lineIterator2.if__2()) {
                        au value = ((com.aspose.p6a2feef8.f) lineIterator2.for_()).do__2();
                        int deltaX = 0;
                        if (com.aspose.slides.ms.lang.Operators.is(value, com.aspose.p6a2feef8.pafdec700.al.class))
                            deltaX = ((com.aspose.p6a2feef8.pafdec700.al) value).catch_();
                        else if (com.aspose.slides.ms.lang.Operators.is(value, bi.class))
                            deltaX = ((bi) value).else_().if__2();
                        boolean_ += deltaX;
                        nx += deltaX;
                    }
                }

                // needSpace records whether this line's last fragment is a void_, non-break al
                // with non-zero catch_().
                if (nodeLine.case_()) {
                    au value = nodeLine.else_();
                    needSpace = value.void_() && !((com.aspose.p6a2feef8.pafdec700.al) value).break_() &&
                            ((com.aspose.p6a2feef8.pafdec700.al) value).catch_() != 0;
                    // Created lazily with const_, final_ and the evaluated short_ and super_.
                    // char_() then adds its leading fragments and counts them in do__4.
                    if (cur == null) {
                        cur = new c(this, const_, final_, short_.if__3(this),
                                super_.if__3(this), this);
                        cur.new_ = wordMargin;
                        cur.char_();
                    }
                    // An o child does not contribute fragments. Instead it is told cur's current
                    // size, the position where it sits.
                    o tag = com.aspose.slides.ms.lang.Operators.as(source, o.class);
                    if (tag != null)
                        tag.boolean_().long__2(cur.size());
                    else
                        cur.addRange(nodeLine);
                    // An an whose class_() equals -an.do__3 ends the merged line, unless the child
                    // is an o. If the line holds no void_ fragment, an am at boolean_ is added
                    // first so that it is not empty.
                    if (value.G_() && ((an) value).class_() == -an.do__3 && tag == null) {
                        cur.goto_();
                        if (!cur.this_())
                            cur.addItem(new am(boolean_, 0, boolean_, null, true));
                        cur.try_();
                        com.aspose.p6a2feef8.pafdec700.r.do__3(cur, "line", null);
                        cur = null;
                        needSpace = false;
                    }
                } else {
                    goto__2.addItem(nodeLine);
                }
            }

            // lineWidth starts at -1 and is combined through fq.if__5 with either the word margin
            // or this child's nx.
            if (float_()) {
                if (wordMargin != -1)
                    lineWidth = fq.if__5(lineWidth, wordMargin);
                else
                    lineWidth = fq.if__5(lineWidth, nx);
            }
        }

        // Only the line still open at the end is closed with long__2.boolean_(); the earlier
        // closes pass null.
        if (cur != null) {
            cur.try_();
            com.aspose.p6a2feef8.pafdec700.r.do__3(cur, "line", long__2.boolean_());
        }

        if (float_())
            ac.for__2(lineWidth);

    }

    /**
     * Builds throws_ in step with goto__2. Lines whose case_() is false get an empty af; each c
     * line goes to do__26 with its own for__2 margin and a flag set only for the final line. The
     * output then comes from for__10.
     */
    private List<com.aspose.p6a2feef8.f> do__25(int mode, ar constrainst) {
        com.aspose.p6a2feef8.p iterator = new com.aspose.p6a2feef8.d<>(goto__2);
        throws_ = new af[goto__2.size()];
        int i = 0;
        while (iterator.if__2()) {
            ap line = (ap) iterator.for_();
            af result;

            if (!line.case_()) {
                result = new af();
            } else {
                result = do__26(constrainst, mode, (c) line, !iterator.if__2(), line.for__2);
            }

            throws_[i] = result;
            i++;
        }

        do__6(true);

        return for__10(mode, constrainst);
    }

    /**
     * Works like do__25, but it always passes 0 as the margin. The breaker therefore starts at
     * fq.int__2(boolean_, 0) instead of using boolean_ only when the margin is -1.
     */
    private List<com.aspose.p6a2feef8.f> if__13(int mode, ar constraints) {
        com.aspose.p6a2feef8.p iterator = new com.aspose.p6a2feef8.d<>(goto__2);
        throws_ = new af[goto__2.size()];
        int i = 0;
        while (iterator.if__2()) {
            ap line = (ap) iterator.for_();
            af result;

            if (!line.case_()) {
                result = new af();
            } else {
                result = do__26(constraints, mode, (c) line, !iterator.if__2(), 0);
            }

            throws_[i] = result;
            i++;
        }

        do__6(true);
        return for__10(mode, constraints);
    }

    /**
     * Breaks one c line and returns the filled switch_. The breaker starts at boolean_ (or
     * fq.int__2 of it with the margin). The first attempt uses 1.0 and the mode m. If that finds
     * no break, or the mode is 70, it retries, first with m = q.if__2 or with 5.0, and finally
     * with 20.0 and justify forced true.
     */
    private af do__26(ar superConstraints, int mode, c line, boolean lastLine,
                      int wordMargin) {
        b breaker;
        // switch_ must be replaced before the breaker exists, because b.do__14 and b.do__15 write
        // into it during do__4.
        switch_ = new af();

        double nan = 1.0;
        breaker = new b(mode, const_, final_,
                short_.if__3(this), line.int__2.if__2(),
                native_.if__3(this), public_, return_, (goto__2.indexOf(line) == 0),
                while_.new_() == 89 ? 0 : while_.i_(),
                this, catch_);

        breaker.super__2 = superConstraints;

        breaker.if__3(wordMargin != -1 ? fq.int__2(boolean_, wordMargin) :
                boolean_);

        boolean wordsProcessed = double_ != 93;
        // Splitting by paragraph needs word processing and throw_.int_.new_() == 149. do__28 then
        // runs for each line until the last one has been processed, after which default_ blocks
        // it.
        boolean splitByParagraph = wordsProcessed && throw_.int_.new_() == 149;
        if (splitByParagraph && !default_) {
            default_ = lastLine;
            do__28(line);
        }

        int m = wordsProcessed ? com.aspose.p6a2feef8.pafdec700.q.for_ : com.aspose.p6a2feef8.pafdec700.q.int_;

        boolean justify = final_().u_().for_();
        int breaks = breaker.do__4(line, nan, justify, m);
        // In mode 70 the retry happens even after a successful break. In that case
        // breaker.const_() resets the slot counters and switch_.do__3(false) runs first, so the
        // second pass does not append to stale slots.
        if (breaks == 0 || mode == 70) {
            if (breaks > 0) {
                breaker.const_();
                switch_.do__3(false);
            }
            if (splitByParagraph && m != com.aspose.p6a2feef8.pafdec700.q.int_)
                m = com.aspose.p6a2feef8.pafdec700.q.if__2;
            else
                nan = 5.0;

            if (breaker.do__4(line, nan, justify, m) == 0) {
                breaker.do__4(line, 20.0, true, m);
            }
            switch_.do__4();
        }

        return switch_;
    }

    /**
     * Produces the output fragment list. Between lines it inserts a p built from synchronized_()
     * offsets. Lines that are not case_ are copied, and foreign fragments are rebound to this
     * through do__13. In mode 70 do__27 writes the line, and in other modes each break record in
     * the line's af becomes an aj.
     */
    private List<com.aspose.p6a2feef8.f> for__10(int mode, ar constraints) {
        List result = new List<>();
        int prevPos = -1;
        for (int i = 0; i < goto__2.size(); i++) {
            if (i > 0) {
                com.aspose.p6a2feef8.pafdec700.ai offset = synchronized_();
                result.addItem(new com.aspose.p6a2feef8.pafdec700.p(new be(this), offset.for_(), offset.if__2(), constraints));
            }
            af pending = throws_[i];

            ap line = goto__2.get_Item(i);
            if (!line.case_()) {
                List temp = new List<>();
                com.aspose.p6a2feef8.g iterator = new com.aspose.p6a2feef8.d<>(line);
                while (iterator.if__2()) {
                    au value = ((com.aspose.p6a2feef8.f) iterator.for_()).do__2();
                    // A fragment owned elsewhere gets a new av owner wrapping its short_(), so
                    // later layout routes it back through this element.
                    if (value.super_() != this)
                        value.do__3(do__13(new av(this, value.short_())));
                    temp.addItem(value);
                }
                result.addRange(temp);
            } else if (line.case_() && mode == 70) {
                do__27(result, pending,
                        new at(this, i));
            } else {
                int sl = 0;
                for (int j = 0; j < pending.byte_(); j++) {
                    // A separator p goes between break pieces only when output already exists and
                    // j is between long__2.d() and pending.byte_() - long__2.e(). For example,
                    // with d() = 2, e() = 1 and five pieces, j = 2, 3 and 4 qualify.
                    if (result.size() > 0 && j > 0 && j >= long__2.d() && j <= pending.byte_() - long__2.e()) {
                        com.aspose.p6a2feef8.pafdec700.ai offset = synchronized_();
                        result.addItem(new com.aspose.p6a2feef8.pafdec700.p(new at(this, i, prevPos),
                                offset.for_(), offset.if__2(), constraints));
                    }

                    prevPos = ((a) pending.for__2(j)).do__3();
                    List extUp = new List<>();
                    List extDown = new List<>();
                    com.aspose.p6a2feef8.g iterator = new com.aspose.p6a2feef8.d<>(line, sl);
                    // This gathers extUp and extDown from ab fragments with goto_() set, and from
                    // every aj, covering positions sl through prevPos. sl then moves past prevPos
                    // so the next piece starts where this one ended.
                    while (iterator.try_() <= prevPos) {
                        com.aspose.p6a2feef8.pafdec700.al value = (com.aspose.p6a2feef8.pafdec700.al) iterator.for_();
                        if (com.aspose.slides.ms.lang.Operators.is(value, ab.class) && ((ab) value).goto_()) {
                            if (((ab) value).long_())
                                extUp.addItem(((ab) value).else_());
                            else
                                extDown.addItem(((ab) value).byte_());
                        } else if (com.aspose.slides.ms.lang.Operators.is(value, com.aspose.p6a2feef8.pafdec700.aj.class)) {
                            extUp.addRange(((com.aspose.p6a2feef8.pafdec700.aj) value).new_());
                            extDown.addRange(((com.aspose.p6a2feef8.pafdec700.aj) value).try_());
                        }
                    }
                    sl = prevPos + 1;

                    a pl = (a) pending.for__2(j);
                    com.aspose.p6a2feef8.p08fe2621.e length;
                    // The length depends on the mode, using the a fields set from the
                    // constructor's position (goto_), indent (case_), total (new_), length (for_)
                    // and count (int_). For example, with goto_ = 10000 and case_ = 1000, mode 23
                    // gives 8000, mode 39 gives 9000, and other modes give 10000 - new_ + 1000.
                    if (mode == 70)
                        length = com.aspose.p6a2feef8.p08fe2621.e.do__2(pl.goto_ - pl.new_ - pl.for_, pl.goto_ - pl.new_,
                                pl.goto_ - pl.new_ + pl.int_);
                    else if (mode == 23)
                        length = com.aspose.p6a2feef8.p08fe2621.e.do__3(pl.goto_ - 2 * pl.case_);
                    else if (mode == 39)
                        length = com.aspose.p6a2feef8.p08fe2621.e.do__3(pl.goto_ - pl.case_);
                    else
                        length = com.aspose.p6a2feef8.p08fe2621.e.do__3(pl.goto_ - pl.new_ + pl.case_);

                    // The width is else_ + long_ + this_. Since long_ + this_ is public__2 -
                    // return__2 - static__2 from b.do__21, it equals firstWidth + LastWidth plus
                    // the space left between them.
                    com.aspose.p6a2feef8.pafdec700.aj fragment =
                            new com.aspose.p6a2feef8.pafdec700.aj(pl.else_ + pl.long_ + pl.this_, extUp, extDown, pl,
                                    false);
                    fragment.do__6(length);

                    result.addItem(fragment);
                }
            }
        }

        return result;
    }

    /**
     * Emits mode 70 output for one line as ak, an and am fragments, all scaled by extends_. It
     * compares d() + e() with pending's int_(), new_() and try_() to get loop counts. For example,
     * with d() = 2, e() = 1, int_() = 5, new_() = 7 and try_() = 9, the first branch gives l0 = 2,
     * l1 = 2 and r1 = 2.
     */
    private void do__27(List<com.aspose.p6a2feef8.f> layouts, af pending, be owner) {
        int l0 = 0;
        int l1 = 0;
        int r0 = 0;
        int r1 = 0;
        int b0 = 0;
        int a1 = long__2.d();
        int a2 = long__2.e();
        List ml = new List<>();
        if (long__2.d() + long__2.e() <= pending.int_()) {
            l0 = pending.int_() - (long__2.d() + long__2.e());
            l1 = pending.try_() - pending.new_();
            r1 = pending.new_() - pending.int_();

        }
        else if (long__2.d() + long__2.e() <= pending.new_()) {
            l1 = pending.try_() - pending.new_();
            r1 = pending.new_() - (long__2.d() + long__2.e());
            b0 = long__2.d() + long__2.e() - pending.int_();

        }
        else if (long__2.d() + long__2.e() <= pending.try_()) {
            l1 = pending.try_() - (long__2.d() + long__2.e());
            r0 = long__2.d() + long__2.e() - pending.new_();
            b0 = pending.new_() - pending.int_();
            a1 -= r0;

        }
        else {
            r0 = pending.try_() - pending.new_();
            b0 = pending.new_() - pending.int_();
            a1 = pending.new_();
            a2 = 0;
        }

        // ml is the prefix repeated before each later ak. It has four fragments that undo and redo
        // an r0/b0 shift, or a single an when there is no shift, and it stays empty when a2 is 0.
        if (a2 != 0 && (r0 > 0 || b0 > 0)) {
            ml.addItem(new an(0, com.aspose.p6a2feef8.pafdec700.al.do__3, false, owner, false));
            ml.addItem(new am(0, -r0 * extends_, -b0 * extends_, com.aspose.p6a2feef8.pafdec700.f.int_, owner, false));
            ml.addItem(new an(r0 * extends_, 0, false, owner, false));
            ml.addItem(new am(0, r0 * extends_, b0 * extends_, com.aspose.p6a2feef8.pafdec700.f.int_, owner, false));
        }
        else if (a2 != 0) {
            ml.addItem(new an(0, 0, false, owner, false));
        }

        // The first ak is flagged only when nothing else follows it, that is, when a2, r0 and b0
        // are all zero.
        layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(a1 * extends_, owner, a2 == 0 && r0 == 0 && b0 == 0));
        if (r0 > 0 || b0 > 0) {
            layouts.addItem(new an(0, com.aspose.p6a2feef8.pafdec700.al.do__3, false, owner, false));
            layouts.addItem(new am(0, r0 * extends_, b0 * extends_, com.aspose.p6a2feef8.pafdec700.f.int_, owner, false));
            layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(0, owner, a2 == 0));
        }
        for (int i = 0; i < l1; i++) {
            layouts.addRange(ml);
            layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(0, owner, false));
            layouts.addItem(new an(0, com.aspose.p6a2feef8.pafdec700.al.do__3, false, owner, false));
            layouts.addItem(new am(0, extends_, 0, com.aspose.p6a2feef8.pafdec700.f.int_, owner, false));
            layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(0, owner, false));
        }
        for (int i = 0; i < r1; i++) {
            layouts.addRange(ml);
            layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(extends_, owner, false));
            layouts.addItem(new an(0, com.aspose.p6a2feef8.pafdec700.al.do__3, false, owner, false));
            layouts.addItem(new am(0, 0, extends_, com.aspose.p6a2feef8.pafdec700.f.int_, owner, false));
            layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(0, owner, false));
        }
        for (int i = 0; i < l0; i++) {
            layouts.addRange(ml);
            layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(extends_, owner, false));
        }
        if (a2 > 0) {
            layouts.addRange(ml);
            layouts.addItem(new com.aspose.p6a2feef8.pafdec700.ak(a2 * extends_, owner, true));
        }

    }

    /**
     * This and the next four overrides forward to char_(), cast to ac. The cast throws
     * ClassCastException if the parent is not an ac.
     */
    @Override
    public boolean transient_() {
        return ((com.aspose.p6a2feef8.pafdec700.ac)char_()).transient_();
    }

    @Override
    public com.aspose.p6a2feef8.p2cbca448.pa5e0ff62.al package_() {
        return ((com.aspose.p6a2feef8.pafdec700.ac)char_()).package_();
    }

    @Override
    public com.aspose.p6a2feef8.p2cbca448.pa5e0ff62.al private_() {
        return ((com.aspose.p6a2feef8.pafdec700.ac)char_()).private_();
    }

    @Override
    public com.aspose.p6a2feef8.p2cbca448.pa5e0ff62.al abstract_() {
        return ((com.aspose.p6a2feef8.pafdec700.ac)char_()).abstract_();
    }

    @Override
    public com.aspose.p6a2feef8.pafdec700.ai synchronized_() {
        return ((com.aspose.p6a2feef8.pafdec700.ac)char_()).synchronized_();
    }

    /**
     * a() and b() both return the constant ai.do__2, so implements_() and instanceof_() give the
     * same answer on every call.
     */
    @Override
    public boolean implements_() {
        return !a().do__5();
    }

    @Override
    public boolean instanceof_() {
        return !b().do__5();
    }

    @Override
    public com.aspose.p6a2feef8.pafdec700.ai b() {
        return com.aspose.p6a2feef8.pafdec700.ai.do__2;
    }

    @Override
    public com.aspose.p6a2feef8.pafdec700.ai a() {
        return com.aspose.p6a2feef8.pafdec700.ai.do__2;
    }

    /**
     * Rounds width to a count of extends_ units and asks the owning line's af for int__2 of it,
     * scaling the answer back. For example, with width = 30000 and extends_ = 12000, 2.5 - 0.4 =
     * 2.1 goes to fq.int__6. The owner's do__3() indexes throws_.
     */
    @Override
    public int do__16(int width, com.aspose.p6a2feef8.pafdec700.al fragment) {
        at owner = (at)fragment.short_();
        int x = com.aspose.slides.ms.lang.Operators.castToInt(fq.int__6(com.aspose.slides.ms.lang.Operators.castToDouble(width, 9) / extends_ +
                (width > 0 ? -0.4 : 0.4)), 14);
        return throws_[owner.do__3()].int__2(x) * extends_;
    }

    @Override
    public void do__15(am amVar) {
    }

    @Override
    public List<com.aspose.p6a2feef8.f> do__2(List<com.aspose.p6a2feef8.f> list, int width, int space) {
        return do__12(list, width);
    }

    @Override
    public List<com.aspose.p6a2feef8.f> do__12(List<com.aspose.p6a2feef8.f> list, int width) {
        List result = new List<>();


        for (int i = 0; i < goto__2.size(); i++) {
            af pending = throws_[i];

            for (int j = 0; j < pending.byte_(); j++) {
                if (!((com.aspose.p6a2feef8.pafdec700.ac) int_).transient_() && j >= long__2.d()
                        && j <= pending.byte_() - long__2.e()) {
                    result.addItem(new an(0, 0, false, new be(this), false));
                }

                a pl = (a) pending.for__2(j);
                com.aspose.p6a2feef8.p08fe2621.e length;
                if (width == 70)
                    length = com.aspose.p6a2feef8.p08fe2621.e.do__2(pl.goto_ - pl.new_ - pl.for_, pl.goto_ - pl.new_,
                            pl.goto_ - pl.new_ + pl.int_);
                else if (width == 23)
                    length = com.aspose.p6a2feef8.p08fe2621.e.do__3(pl.goto_ - 2 * pl.case_);
                else if (width == 39)
                    length = com.aspose.p6a2feef8.p08fe2621.e.do__3(pl.goto_ - pl.case_);
                else
                    length = com.aspose.p6a2feef8.p08fe2621.e.do__3(pl.goto_ - pl.new_ + pl.case_);

                // The third value is goto_ - new_ only when the record's spacing (byte_) is
                // non-zero, and 0 otherwise.
                result.addItem(new com.aspose.p6a2feef8.pafdec700.aj(pl.else_, length,
                        pl.byte_ != 0.0 ? pl.goto_ - pl.new_ : 0, pl, false));
            }
        }

        return result;
    }

    /**
     * Walks a c line from do__4, past the leading fragments char_() added, and records a d each
     * time the owning y changes. The walk stops at the first fragment with no owner. Runs of
     * void_, non-break fragments and break fragments are gathered word by word into an ab through
     * cs.new_, and the recorded positions then go to do__29.
     */
    private void do__28(c formatterLine) {
        com.aspose.p6a2feef8.g iterator = new com.aspose.p6a2feef8.d<>(formatterLine,
                formatterLine.do__4);
        List positions = new List<>();
        y cs = null;
        while (iterator.if__2()) {
            com.aspose.p6a2feef8.pafdec700.al value = (com.aspose.p6a2feef8.pafdec700.al) iterator.for_();
            if (value.super_() != cs) {
                cs = (y) value.super_();
                if (cs == null)
                    break;
                positions.addItem(new d(cs, iterator.byte_()));
            } else if (cs == null)
                break;
            if (value.void_() && !value.break_()) {
                // count covers the run's word fragments and hyphenCount its break fragments. The
                // first fragment that is neither is handed back through iterator.new_() for the
                // outer loop.
                int count = 1, hyphenCount = 0;
                com.aspose.slides.ms.pbdb106a0.pafdec700.ab synchronization = new com.aspose.slides.ms.pbdb106a0.pafdec700.ab();
                synchronization.do__12(cs.new_(value.short_()));
                while (iterator.if__2()) {
                    com.aspose.p6a2feef8.pafdec700.al nextValue = (com.aspose.p6a2feef8.pafdec700.al) iterator.for_();
                    if (nextValue.void_() && !nextValue.break_()) {
                        if (cs != nextValue.super_()) {
                            cs = (y) nextValue.super_();
                            positions.addItem(new d(cs, iterator.byte_()));
                        }

                        count++;
                        synchronization.do__12(cs.new_(nextValue.short_()));
                    } else if (nextValue.break_()) {
                        if (cs != nextValue.super_()) {
                            cs = (y) nextValue.super_();
                            positions.addItem(new d(cs, iterator.byte_()));
                        }

                        hyphenCount++;
                    } else {
                        iterator.new_();

                        break;
                    }
                }

                r objRules = do__30(synchronization);
                if (objRules != null) {
                    Object spanning = null;
                    for (int i = 0; i < count + hyphenCount; i++)
                        iterator.new_();

                    for (int i = 0; i < count + hyphenCount; i++) {
                        com.aspose.p6a2feef8.pafdec700.al nextValue = (com.aspose.p6a2feef8.pafdec700.al) iterator.for_();
                        if (nextValue.void_() && !nextValue.break_())
                            ((y) nextValue.super_()).do__14(nextValue.short_(), objRules);
                    }
                }
            }
        }

        do__29(formatterLine, positions);
    }

    /**
     * Replaces each owner's span in the line with what that owner's do__12 returns, if its if__5
     * accepts the span. offset tracks the size change so that later recorded positions still line
     * up. For example, a 5-fragment span at 4 replaced by 7 fragments moves later starts by +2.
     */
    private void do__29(c line, List<d> positions) {
        com.aspose.p6a2feef8.g iterator = new com.aspose.p6a2feef8.d<>(positions);
        int offset = 0;
        while (iterator.if__2()) {
            d start = (d) iterator.for_();
            int index = start.if__2;
            int nextIndex;
            // The next start is peeked and handed back with new_(). The last span runs to the end
            // minus the if__3 trailing fragments; offset is subtracted because size() already
            // reflects earlier replacements.
            if (iterator.if__2()) {
                nextIndex = ((d) iterator.for_()).if__2;
                iterator.new_();
            } else
                nextIndex = line.size() - line.if__3 - offset;
            List modifiableFragments = line.getRange(index + offset, nextIndex - index);
            if (start.do__2.if__5(modifiableFragments)) {
                List newFragments = start.do__2.do__12(modifiableFragments, float_);
                line.removeRange(index + offset, nextIndex - index);
                line.insertRange(index + offset, newFragments);
                offset += newFragments.size() - (nextIndex - index);
            }
        }
        positions.clear();
    }

    @Override
    protected boolean new__3(boolean firstLine) {
        return true;
    }

    @Override
    protected boolean try__2(boolean firstLine) {
        return true;
    }

    private r do__30(com.aspose.slides.ms.pbdb106a0.pafdec700.ab hyphenationData) {
        return null;
    }

    @Override
    public <T> void do__8(bf<T> formatter, ar constraints) {
        while (formatter.if__2()) {
            be item = formatter.new_();
            boolean last = !formatter.if__2();
            if (com.aspose.slides.ms.lang.Operators.is(item, a.class))
                do__31(constraints, (a) item, last);
            else if (com.aspose.slides.ms.lang.Operators.is(item, av.class) && item.if__3())
                do__33(constraints, item, last);
        }
        for__8(null);
    }

    /**
     * Builds the v layout for one broken piece of a line from its a record. It picks the fragment
     * range, trims it according to import_, and runs the child elements over that range with fresh
     * ar constraints. It then places anchored items through do__32, sets the width and spacing,
     * and attaches the layout to int_.
     */
    private void do__31(ar lac, a story, boolean last) {
        ap line = goto__2.get_Item(story.do__4);

        int i = story.if__3;
        int j = story.do__3();

        // The piece ending at the line's last fragment gets final_ as its mode; every earlier
        // piece gets const_.
        com.aspose.p6a2feef8.pa2137a2a.v layout = new com.aspose.p6a2feef8.pa2137a2a.v(story.do__3() < line.size() - 1 ? const_ : final_,
                story.new_, story.int_, story.for_);

        if (story.case_ != 0)
            layout.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.short_,
                    com.aspose.slides.ms.lang.Operators.box(story.case_));
        if (story.char_ != 0)
            layout.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.super_,
                    com.aspose.slides.ms.lang.Operators.box(story.char_));

        layout.for__2(story.else_);
        layout.if__4(story.goto_);
        layout.int__2(class_);
        layout.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.throw_,
                com.aspose.slides.ms.lang.Operators.box(story.long_));
        layout.do__11(com.aspose.p6a2feef8.pa2137a2a.aj.while_,
                com.aspose.slides.ms.lang.Operators.box(story.this_));

        static_.do__5(story.else_, story.void_);

        // For c lines, a piece starting at 0 skips the do__4 leading fragments. A piece ending at
        // the last fragment stops before the if__3 trailing ones, and its if__4 value drops by
        // super_.if__3(this).
        if (com.aspose.slides.ms.lang.Operators.is(line, c.class)) {
            c clouds = (c) line;
            i += (i == 0 ? clouds.do__4 : 0);
            if (j == clouds.size() - 1) {
                j -= clouds.if__3;
                layout.if__4(layout.for_() - super_.if__3(this));
            }
        }

        com.aspose.p6a2feef8.g iterator = new com.aspose.p6a2feef8.d<>(line, j);
        com.aspose.p6a2feef8.pafdec700.al next = (com.aspose.p6a2feef8.pafdec700.al) iterator.for_();
        com.aspose.p6a2feef8.pafdec700.ae lastParagraph = next.super_();

        // For modes 60, 62 and 63 a trailing fragment with F_() is left out. The owner of the
        // fragment before it then becomes the one flagged as last.
        if (next.F_() && (import_ == 63 || import_ == 60 || import_ == 62)) {
            j--;
            iterator.new_();
            if (iterator.int_())
                lastParagraph = ((com.aspose.p6a2feef8.pafdec700.al) iterator.new_()).super_();
        }

        // For modes 60, 61 and 63 the start moves past leading fragments until the first void_
        // one.
        if (import_ == 63 || import_ == 60 || import_ == 61) {
            com.aspose.p6a2feef8.g iterator2 = new com.aspose.p6a2feef8.d<>(line, i);
            while (iterator2.if__2()) {
                com.aspose.p6a2feef8.pafdec700.al value = (com.aspose.p6a2feef8.pafdec700.al) iterator2.for_();
                if (value.void_())
                    break;
                i++;
            }
        }

        bf processor = new ao<>(line, i, j + 1);

        ar ac = new ar(0);
        ac.do__12(static_);
        ac.do__11(story.try_);
        ac.if__7(story.byte_);
        ac.do__7(new bm(true));
        ac.if__5(new bm(false));
        // Flag 256 is set once for the whole piece. Flag 128 is set per child, true only for the
        // child that owns the last kept fragment.
        ac.do__4(256, true);
        // The layout must become current before the children run, so that blocks they emit reach
        // it through if__3.
        for__8(layout);
        do__22(ac);

        com.aspose.p6a2feef8.pafdec700.ae child;
        while ((child = processor.byte_()) != null) {
            ac.do__4(128, child == lastParagraph);
            child.do__8(processor, ac);
            ac.do__7(ac.break_());
            ac.if__5(new bm(false));
        }

        // dom is the parent's switch_() when the parent is a k, and 0 otherwise. do__32 receives
        // dom - 1, so with a non-k parent it gets -1.
        Object rootStyle = int_;
        com.aspose.p6a2feef8.pafdec700.k root = com.aspose.slides.ms.lang.Operators.as(rootStyle,
                com.aspose.p6a2feef8.pafdec700.k.class);
        int dom = 0;
        if (root != null)
            dom = root.switch_();
        do__32(layout, dom - 1);

        int width = 0;
        // do__32 runs first, so anchors it registers are counted here. The width comes from
        // fq.if__5 over l() + j() of each anchor with v(), not h(), and p() > 0. Such anchors have
        // p() lowered by one when the layout already holds items.
        for (Iterator iter = p.if__2().new_().iterator(); iter.hasNext();) {
            com.aspose.p6a2feef8.pafdec700.u val = (com.aspose.p6a2feef8.pafdec700.u) iter.next();
            if (val != null && val.v() && !val.h() && val.p() > 0) {
                width = fq.if__5(width, val.l() + val.j());
                if (layout.return_().size() > 0)
                    val.this__2(val.p() - 1);
            }
        }

        // char__2(width) is applied only when package_ is false and the first item is not a k
        // wrapping an i. The nearest o ancestor must also be absent or have extends_() == 0.
        if (layout.return_().size() > 0 && !package_) {
            com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.k cr =
                    com.aspose.slides.ms.lang.Operators.as(layout.return_().get_Item(0),
                            com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.k.class);
            if (cr == null || !com.aspose.slides.ms.lang.Operators.is(cr.native_(),
                    com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.i.class)) {
                com.aspose.p6a2feef8.pafdec700.pa2137a2a.o fmt = int__3(this);
                if (fmt == null || fmt.extends_() == 0)
                    layout.char__2(width);
            }
        }

        // Extra spacing from lac.default_() is added unless lac.int_() is set and this is the last
        // item.
        if (lac.default_() > 0 && (!lac.int_() || !last))
            layout.for__2(layout.int_() + lac.default_());

        layout.boolean_();
        if (layout.case_() >= 0)
            com.aspose.p6a2feef8.p6a2feef8.pbdb106a0.c.do__3(layout);
        int_.if__3(layout);
    }

    /**
     * Walks up through char_() until it reaches an o, and returns null when the chain ends without
     * one.
     */
    private com.aspose.p6a2feef8.pafdec700.pa2137a2a.o int__3(com.aspose.p6a2feef8.pafdec700.ae id) {
        if (id == null) return null;
        com.aspose.p6a2feef8.pafdec700.pa2137a2a.o fmt = com.aspose.slides.ms.lang.Operators.as(id,
                com.aspose.p6a2feef8.pafdec700.pa2137a2a.o.class);
        if (fmt != null) return fmt;
        return int__3(id.char_());
    }

    /**
     * Places anchored frames from catch_'s tags into the layout. An anchor qualifies if f() is
     * false or matches final_(), and either (it is not h(), dom reaches q(), and the tag's owner
     * is this, an i or throws_()) or (it is h() and its owner is the nearest o ancestor). Every
     * qualifying anchor has for_(null) called, with or without a frame.
     */
    private void do__32(com.aspose.p6a2feef8.pa2137a2a.v layout, int dom) {
        Iterable tagsEnumerable = catch_.goto_();
        if (tagsEnumerable == null) return;
        for (o tag : (Iterable<o>) tagsEnumerable) {
            com.aspose.p6a2feef8.pafdec700.u anchor = tag.boolean_();
            if (anchor != null && anchor.default_() != null &&
                    (!anchor.f() || final_() == anchor.extends_()) &&
                    (!anchor.h() && (anchor.q() == 0 || dom >= anchor.q()) &&
                            (tag.char_() == this || com.aspose.slides.ms.lang.Operators.is(tag.char_(),
                                    com.aspose.p6a2feef8.pafdec700.i.class) || tag.throws_()) ||
                            anchor.h() && int__3(this) == tag.char_())) {
                com.aspose.p6a2feef8.pa2137a2a.i frame = com.aspose.slides.ms.lang.Operators.as(anchor.default_(),
                        com.aspose.p6a2feef8.pa2137a2a.i.class);
                if (frame != null) {
                    com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h holder = new com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.i();
                    if (com.aspose.slides.ms.lang.Operators.is(anchor.default_(), com.aspose.p6a2feef8.pa2137a2a.i.class))
                        holder.do__13(anchor.default_());

                    p.if__2().new_().addItem(anchor);

                    com.aspose.p6a2feef8.pa2137a2a.i container = com.aspose.slides.ms.lang.Operators.is(frame,
                            com.aspose.p6a2feef8.pa2137a2a.k.class) ?
                            com.aspose.slides.ms.lang.Operators.as(frame.extends_().get_Item(0),
                                    com.aspose.p6a2feef8.pa2137a2a.i.class) : frame;

                    // For h() anchors the offset drops by j(). For example, l() = 5000 and j() =
                    // 1000 give 4000; with frame public_() = 3000 and this_() = 1000,
                    // spacingBefore is 4000 - 2000 = 2000.
                    int anchorOffset = anchor.l();
                    if (anchor.h()) anchorOffset -= anchor.j();

                    int spacingBefore = anchorOffset - (frame.public_() - frame.this_());
                    container.do__18(spacingBefore, true, true);
                    container.if__7(anchor.m(), true, true);
                    if (anchor.v() || anchor.w()) {
                        container.if__8(true);
                        container.else__2(anchor.j());
                    }

                    // When the frame has catch_ set, each content in its last v layout is moved by
                    // the same spacingBefore, keeping it aligned with the shifted container.
                    if (frame.catch_) {
                        List containers = frame.extends_();
                        com.aspose.p6a2feef8.pa2137a2a.v lastLayout = com.aspose.slides.ms.lang.Operators.
                                as(containers.get_Item(containers.size() - 1), com.aspose.p6a2feef8.pa2137a2a.v.class);
                        if (lastLayout != null)
                            for (Iterator iter = lastLayout.return_().iterator(); iter.hasNext();) {
                                com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h cur = (com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h) iter.next();
                                com.aspose.p6a2feef8.pa2137a2a.i content = ((com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.i) cur).import_();
                                content.long__2(content.default_() + spacingBefore);
                            }
                    }

                    layout.do__3(holder);
                }

                anchor.for_(null);
            }
        }
    }

    /**
     * Lays out a single be item through a one-item bf, with new constraints, into a fresh v that
     * is made current first. Flag 128 is set only when constraints.int_() holds, this is the last
     * item, and the child is the item's own int_(). The layout is finished with throws_() rather
     * than boolean_().
     */
    private void do__33(ar constraints,
                        be content, boolean last) {
        List oc = new List<>(1);
        be cc = content.for__2();
        oc.addItem(cc);

        com.aspose.p6a2feef8.pafdec700.ae paragraph = null;

        if (last) paragraph = cc.int_();

        com.aspose.p6a2feef8.pa2137a2a.v layout = new com.aspose.p6a2feef8.pa2137a2a.v();
        for__8(layout);

        ar ac = new ar(0);
        ac.do__12(static_);
        do__22(ac);

        bf processor = new bf<>(new com.aspose.p6a2feef8.d<>(oc));

        ar lac = new ar(0);
        lac.do__7(new bm(true));
        lac.if__5(new bm(false));
        lac.do__4(256, true);

        com.aspose.p6a2feef8.pafdec700.ae child;

        while ((child = processor.byte_()) != null) {
            lac.do__4(128, constraints.int_() && (child == paragraph));

            lac.do__9(constraints.final_());

            child.do__8(processor, lac);

            lac.do__7(lac.break_());
            lac.if__5(new bm(false));
        }

        layout.throws_();
        if (layout.case_() >= 0)
            com.aspose.p6a2feef8.p6a2feef8.pbdb106a0.c.do__3(layout);
        int_.if__3(layout);
    }

    @Override
    public void if__3(com.aspose.p6a2feef8.pa2137a2a.b block) {
        if (com.aspose.slides.ms.lang.Operators.is(block, com.aspose.p6a2feef8.pa2137a2a.pbdb106a0.h.class)) {
            com.aspose.p6a2feef8.pa2137a2a.b root = continue_();
            if (strictfp_().void_())
                do__23(root, strictfp_().this_().do__4(false), strictfp_().while_());
            root.do__13(block);
        }
    }

    @Override
    public boolean class_() {
        return true;
    }

    @Override
    public boolean const_() {
        return true;
    }

    @Override
    public boolean super_() {
        return true;
    }

    /**
     * The line breaker for one c line. It reports results to its ae: do__15 builds an a record per
     * break into the ae's switch_ slots, do__18 can end the pass by throwing bg, and long_ picks
     * the best candidate.
     */
    public static class b extends com.aspose.p6a2feef8.pafdec700.q {
        private ae throw__2;
        private int while__2;
        private int double__2;
        private int import__2;
        private int native__2;
        private int public__2;
        private int return__2;
        private int static__2;
        /**
         * A threshold in long_. In mode 70, non-best candidates whose goto_ exceeds it are passed
         * to if__5.
         */
        private static double switch_ = 1E07;
        private com.aspose.p6a2feef8.pafdec700.w throws_;
        private com.aspose.p6a2feef8.pafdec700.v boolean_;
        public ar super__2;
        /**
         * The last ei for which do__18 threw. Keeping it stops the same ei from throwing twice.
         */
        private int default_ = -1;

        public int break_() {
            return public__2;
        }

        public int catch_() {
            return static__2;
        }

        public com.aspose.p6a2feef8.pafdec700.w class_() {
            return throws_;
        }

        /**
         * The breaking mode is kept in while__2. The FL, WS, mx and my values feed do__15 and
         * do__21. double__2 = -1 marks that no break has been recorded yet.
         */
        public b(int mode, int st, int leading, int FL, int lineHeight, int WS,
                 int mx, int my, boolean first,
                 int al, ae id, com.aspose.p6a2feef8.pafdec700.w g) {
            super(st, leading, first, false, al);
            this.while__2 = mode;
            this.native__2 = FL;
            this.public__2 = WS;
            this.return__2 = mx;
            this.static__2 = my;
            this.throw__2 = id;
            double__2 = -1;
            this.throws_ = g;
            boolean_ = new com.aspose.p6a2feef8.pafdec700.v(this);
        }

        @Override
        public void do__14(int position, double measure) {
            throw__2.switch_.do__2(position, measure);
        }

        @Override
        protected void do__18(int fi, boolean flag, int mi, int ei) {
            if ((throw__2.double_ != 93 && flag && (mi < 0) && ei != default_)) {
                if (default_ == -1 && ei == 0) {
                    for (int nx = fi; nx >= 0; nx--) {
                        ab word = com.aspose.slides.ms.lang.Operators.as(case_.get_Item(nx), ab.class);
                        if (word != null) {
                            com.aspose.p6a2feef8.pafdec700.ae el = word.super_();
                            v ff = com.aspose.slides.ms.lang.Operators.as(el, v.class);
                            if (ff == null && !com.aspose.slides.ms.lang.Operators.is(el, ak.class) ||
                                    ff != null && (ff.throws_() == 93)) {
                                throw__2.package_ = true;
                                break;
                            }
                        }
                    }
                }
                if (throw__2.package_) {
                    default_ = ei;
                    throw new bg();
                }
            }
        }

        @Override
        protected int do__26(int mode, int position, boolean[] isConst) {
            com.aspose.p6a2feef8.pafdec700.y measure = boolean_.do__4(mode, position, char_);
            if (measure.if__2() == char_ && measure.do__2() == 0) {
                return char_;
            }
            isConst[0] = true;
            return measure.if__2() - measure.do__2();
        }

        @Override
        protected void for__3(int x) {
            Iterable tags = throws_.goto_();
            if (tags == null) return;
            for (o tag : (Iterable<o>) tags)
                if (tag.boolean_().i())
                    tag.boolean_().do__40(x, public__2, default_, throws_);
        }

        @Override
        public void do__15(com.aspose.p6a2feef8.pafdec700.q.c formatter, ap other,
                           int position) {
            int hy = 0;
            int tw = 0;
            int excess = formatter.else_;

            int mode = formatter.if__2 < position ? goto_ : long_;

            switch (mode) {
                // Mode 39 puts all positive excess into tw. Mode 23 splits it, so 900 gives hy =
                // 450 and tw = 450. Mode 135 puts positive excess into hy, and mode 70 leaves both
                // at 0.
                case 39 -> {
                    tw = excess > 0 ? excess : 0;
                }
                case 23 -> {
                    hy = excess / 2;
                    tw = hy;
                }
                case 70 -> {
                }
                case 135 -> {
                    hy = excess > 0 ? excess : 0;
                }
                default -> {
                }
            }

            tw += (formatter.if__2 == 1 && this_ && throw__2.this_ ? native__2 : 0);

            // Whitespace is counted only in mode 70, or when the excess is negative but no larger
            // in size than formatter.case_.
            double whiteSpaceCount = mode != 70 && (excess >= 0 || -excess > formatter.case_) ? 0.0 : formatter.byte_;

            if (double__2 == -1) {
                double__2 = 0;
                import__2 = 0;
            }

            if (import__2 == throw__2.switch_.do__6(double__2)) {
                double__2++;
                import__2 = 0;
            }

            throw__2.switch_.do__5(
                    do__21
                            (other, formatter.if__2 > 1 ? formatter.long_.do__2 + 1 : 0,
                            formatter.do__2,
                            formatter.case_ -
                                    (import__2 > 0 ? 0 : ((ae.c) other).int__2.int_()),
                            formatter.char_, excess, whiteSpaceCount, tw, hy),
                    double__2);

            import__2++;
        }

        /**
         * Resets the slot counters, so the next do__15 starts again at slot 0; do__26 calls it
         * before re-breaking.
         */
        public void const_() {
            double__2 = -1;
        }

        /**
         * Builds the a record for fragments start through end. The width beyond return__2 and
         * static__2 is split into ks and remainder, so public__2 = 1000, return__2 = 200 and
         * static__2 = 300 give 250 and 250. Word extents can then raise firstWidth and LastWidth.
         * The record's width and offsets are zero when the piece starts at boolean_ and holds only
         * break fragments.
         */
        private ae.a do__21
                (ap line, int start, int end,
                 int length, int count, int total,
                 double ws, int tw, int hy) {
            int ks = (public__2 - return__2 - static__2) / 2;
            int remainder = public__2 - return__2 - static__2 - ks;

            int firstWidth = return__2, LastWidth = static__2, fragmentSum = 0;
            boolean noPrebreaks = total == throw__2.boolean_;

            // fixedWidth lets the first qualifying word replace, rather than only raise, the
            // defaults return__2 and static__2, provided its values are positive.
            boolean fixedWidth = public__2 >= return__2 && throw__2.long__2.f() != 76;

            if (throw__2.long__2.f() != 52) {
                com.aspose.p6a2feef8.g iterator = new com.aspose.p6a2feef8.d<>(line, start);
                com.aspose.p6a2feef8.pafdec700.pbdb106a0.c lastWord = null;


                for (int i = start; i <= end; i++) {
                    com.aspose.p6a2feef8.pafdec700.al fr = (com.aspose.p6a2feef8.pafdec700.al) iterator.for_();
                    if (com.aspose.slides.ms.lang.Operators.is(fr, ab.class)) {
                        com.aspose.p6a2feef8.pafdec700.pbdb106a0.c nextWord = ((ab) fr).char_();
                        if (nextWord != null && lastWord != nextWord) {
                            // Words with goto_() and int_() 14 or 4 only raise fragmentSum. Other
                            // words count only when long__2.w() is 30 or their for_() is 0, and
                            // then bind splits their extent into a before part and an after part.
                            if (nextWord.goto_() &&
                                    (nextWord.int_() == 14 || nextWord.int_() == 4)) {
                                if (nextWord.byte_() > fragmentSum)
                                    fragmentSum = nextWord.byte_();
                            } else {
                                if (throw__2.long__2.w() == 30 || nextWord.for_() == 0) {
                                    int bind = nextWord.try_();
                                    if (fixedWidth) {
                                        if (bind + nextWord.case_() > 0)
                                            firstWidth = bind + nextWord.case_();
                                        if (nextWord.char_() - bind > 0)
                                            LastWidth = nextWord.char_() - bind;
                                        fixedWidth = false;
                                    }
                                    if (bind + nextWord.case_() > firstWidth)
                                        firstWidth = bind + nextWord.case_();

                                    if (nextWord.char_() - bind > LastWidth)
                                        LastWidth = nextWord.char_() - bind;
                                }
                            }
                            lastWord = nextWord;
                        }
                        // noPrebreaks turns false at the first ab that is not break_ or whose word
                        // has byte_() > 0.
                        if (noPrebreaks)
                            if (!fr.break_() || (nextWord != null && nextWord.byte_() > 0))
                                noPrebreaks = false;

                    }
                }
                // For example, fragmentSum = 5000, firstWidth = 2000 and LastWidth = 1000 raise
                // LastWidth to 3000.
                if (LastWidth < fragmentSum - firstWidth)
                    LastWidth = fragmentSum - firstWidth;
            }

            // This overwrites the owning ae's extends_, which do__16 and do__27 later use as their
            // unit.
            throw__2.extends_ = (firstWidth + LastWidth);

            if (noPrebreaks)
                return new ae.a(throw__2, throw__2.goto__2.indexOf(line), start, end, length, count, total, ws, 0.0,
                        tw, hy, 0, throw__2.boolean_, 0, 0, 0);
            else
                return new ae.a(throw__2, throw__2.goto__2.indexOf(line), start, end, length, count, total, ws, 0.0,
                        tw, hy, firstWidth + LastWidth, throw__2.boolean_, ks, remainder,
                        firstWidth);
        }

        /**
         * Chooses the break to continue from by folding every candidate from do__2() up to catch_
         * through do__24. In mode 70 a second pass sends to if__5 each candidate at another
         * position whose goto_ exceeds 1E07. In other modes a candidate goes to if__5 as soon as
         * it is not best at its turn, so an earlier best that later loses is not passed.
         */
        @Override
        protected int long_() {
            com.aspose.p6a2feef8.pafdec700.q.c best = null;

            if (this.while__2 == 70) {
                for (int i = do__2(); i < catch_; i++) {
                    for (com.aspose.p6a2feef8.pafdec700.q.c cur = new_(i); cur != null; cur = cur.this_) {
                        best = do__24(best, cur);
                    }
                }
                for (int i = do__2(); i < catch_; i++) {
                    for (com.aspose.p6a2feef8.pafdec700.q.c cur = new_(i); cur != null; cur = cur.this_) {
                        if (cur.if__2 != best.if__2 && cur.goto_ > switch_) {
                            if__5(i, cur);
                        }
                    }
                }
            } else {
                for (int i = do__2(); i < catch_; i++) {
                    for (com.aspose.p6a2feef8.pafdec700.q.c cur = new_(i); cur != null; cur = cur.this_) {
                        best = do__24(best, cur);
                        if (cur != best) if__5(i, cur);
                    }
                }
            }

            // Continue with the best one
            return best.if__2;
        }
    }

    /**
     * A line that merges fragments from several children. char_() adds do__4 leading fragments,
     * and byte_() adds if__3 trailing ones when the line is closed. new_ holds the word margin,
     * which try_ copies into for__2 before the line is added to its ae's goto__2.
     */
    private static class c extends com.aspose.p6a2feef8.pafdec700.ah {
        private ae long_;
        private ae goto_;
        private int byte_;
        private int case_;
        private int char_;
        private int else_;
        public com.aspose.p6a2feef8.p08fe2621.e int__2;
        public int do__4 = 0;
        public int if__3 = 0;
        public int new_ = -1;

        public c(ae other, int aBreakingMode,
                 int lhMode, int fl,
                 int lineHeight, ae paragraph) {
            goto_ = other;
            byte_ = aBreakingMode;
            case_ = lhMode;
            char_ = fl;
            else_ = lineHeight;
            long_ = paragraph;
        }

        /**
         * The line length is built from else_ alone in mode 23, and from else_, else_ and the ae's
         * boolean_ otherwise. In mode 23 with a non-70 line-height mode, a leading am of char__3 *
         * 3 is added. An ab of char_ is added only for the ae's first item before any line exists,
         * and only when char_ is non-zero.
         */
        @Override
        public void char_() {
            if (byte_ == 23)
                int__2 = com.aspose.p6a2feef8.p08fe2621.e.do__3(else_);
            else {
                int__2 = com.aspose.p6a2feef8.p08fe2621.e.do__2(else_, else_,
                        goto_.boolean_);
            }
            if (byte_ == 23 && case_ != 70) {
                addItem(new am(0, char__3 * 3, 0, null, false));
                do__4++;
            }
            if (long_.this_ && long_.goto__2.size() == 0 && char_ != 0) {
                addItem(new ab(char_, null, null, false));
                do__4++;
            }
        }

        /**
         * Appends this line to the ae's goto__2 only when byte_() keeps it. A line with nothing
         * beyond its leading fragments is cleared instead.
         */
        public void try_() {
            ap percentage = byte_();

            if (percentage != null) {
                percentage.for__2 = new_;
                long_.goto__2.addItem(percentage);
            }
        }

        @Override
        public ap byte_() {
            if (size() > do__4) {
                if (byte_ == 23 && case_ != 70) {
                    addItem(new am(0, char__3 * 3, 0, null, false));
                    addItem(new an(int__2.if__2(),
                            -com.aspose.p6a2feef8.pafdec700.al.do__3, false, null, false));
                    if__3 = 2;
                } else if (case_ != 70) {
                    addItem(new an(0, com.aspose.p6a2feef8.pafdec700.al.do__3, false, null, false));
                    addItem(new am(0, int__2.new_(), int__2.int_(), null, false));
                    addItem(new an(int__2.if__2(),
                            -com.aspose.p6a2feef8.pafdec700.al.do__3, false, null, false));
                    if__3 = 3;
                } else {
                    addItem(new an(int__2.if__2(),
                            -com.aspose.p6a2feef8.pafdec700.al.do__3, false, null, false));
                    if__3 = 1;
                }

                return this;
            } else {
                clear();
                return null;
            }
        }

        /**
         * True if any fragment is void_. if__12 relies on it to add an am to a line that would
         * otherwise have none.
         */
        public boolean this_() {
            for (int i = 0; i < size(); i++)
                if (((com.aspose.p6a2feef8.pafdec700.al) get_Item(i)).void_())
                    return true;
            return false;
        }
    }

    /**
     * Pairs the y that owns a span of a c line with the span's start, recorded by do__28 and
     * consumed by do__29.
     */
    private static class d {
        public y do__2;
        public int if__2;

        public d(y cs, int position) {
            do__2 = cs;
            if__2 = position;
        }
    }

    /**
     * One break record for a line. The constructor's end goes to at, and do__4 is the line index.
     * goto_ holds the start x, case_ and char_ the indent and hyphen values, else_ the word width,
     * and long_ and this_ the two halves of the rest. for__10, do__12 and do__31 read these fields
     * directly.
     */
    private static class a extends at {
        public int do__4;
        public int if__3;
        public int for_;
        public int int_;
        public int new_;
        public double try_;
        public double byte_;
        public int case_;
        public int char_;
        public int else_;
        public int goto_;
        public int long_;
        public int this_;
        public int void_;

        public a(com.aspose.p6a2feef8.pafdec700.ae owner, int lineIndex, int start, int end,
                 int length, int count, int total, double spacing,
                 double stretch, int indent, int hyphen, int width, int position,
                 int left, int right, int first) {
            super(owner, end);
            this.for_ = length;
            this.int_ = count;
            this.new_ = total;
            this.do__4 = lineIndex;
            this.if__3 = start;
            this.byte_ = spacing;
            this.try_ = stretch;
            this.case_ = indent;
            this.char_ = hyphen;
            this.else_ = width;
            this.goto_ = position;
            this.long_ = left;
            this.this_ = right;
            this.void_ = first;
        }
    }
}
