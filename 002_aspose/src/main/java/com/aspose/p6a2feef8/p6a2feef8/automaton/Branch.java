/*
 * Holds a cursor over rows of an int table (position and length come from the base step) and tests
 * the row at the cursor against an input using the stored flags. Matching work either hands the
 * branch to a matcher between visit and finish, or forks copies that share the same arrays to try
 * alternatives, recording any success in the matched flag.
 */
package com.aspose.p6a2feef8.p6a2feef8.automaton;

import com.aspose.engine.core.base.Alphabet;
import com.aspose.engine.core.base.Options;
import com.aspose.slides.ms.convert.ConvertException;

class Branch extends Step {
    private int flags;
    private int[] values;
    private int[][] table;
    /**
     * Starts false and is not carried over by the copy constructor; only setMatched changes it.
     */
    private boolean matched;

    public Branch(Alphabet alphabet, String name, String label, String label2, int flags, int[] values, int[][] table,
            Options options) {
        super(alphabet, name, label, label2, options);
        this.flags = flags;
        this.values = values;
        this.table = table;
    }

    /**
     * The copy shares the values and table arrays by reference, and its matched flag starts false.
     */
    public Branch(Branch other) {
        super(other);
        flags = other.flags;
        values = other.values;
        table = other.table;
    }

    /**
     * A null array or an index past the end yields 0; for example, with values {4, 7}, getValue(5)
     * returns 0.
     */
    public int getValue(int i) {
        int result = 0;

        if (values != null && i < values.length) {
            result = values[i];
        }

        return (result);
    }

    public boolean matches(Matching.Input c) {
        return (matchAt(c, 0));
    }

    /**
     * Looks offset rows ahead of the cursor; an index at or past length throws ConvertException
     * instead of returning false.
     */
    public boolean matchAt(Matching.Input c, int offset) {
        if (position + offset < length) {
            return (c.compare(table[position + offset], flags));
        }

        throw (new ConvertException());
    }

    public int[] getCurrentRow() {
        return (getRow(0));
    }

    public int[] getRow(int i) {
        if (position + i < length) {
            return (table[position + i]);
        }

        throw (new ConvertException());
    }

    /**
     * The matcher's verdict is taken between visit and finish and returned only after finish has
     * run.
     */
    public boolean tryMatch(Matcher matcher) {
        visit(matcher);
        boolean status = matcher.acceptsBranch(this);
        finish();

        return (status);
    }

    /**
     * Each usable alternative gets its own copy of this branch, so the attempts do not move this
     * cursor, and a success in any copy marks this branch matched. Afterwards the cursor skips
     * distance, and true is returned for any non-empty array, even if nothing matched.
     */
    public boolean matchAlternatives(Nodes.Alternative[] alternatives, int distance) {
        if ((alternatives == null) || (alternatives.length <= 0)) {
            return (false);
        }

        for (Nodes.Alternative alternative : alternatives) {
            if (alternative == null) {
                continue;
            }

            Nodes.Acceptor acceptor = alternative.getNode();

            if (acceptor == null) {
                continue;
            }

            Branch branch = new Branch(this);

            if (acceptor.matchBranch(branch, alternative.getIndex())) {
                setMatched(true);
            }
        }

        skip(distance);

        return (true);
    }

    @Override
    public void advance() {
        super.advance();
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public boolean isMatched() {
        return (matched);
    }
}
