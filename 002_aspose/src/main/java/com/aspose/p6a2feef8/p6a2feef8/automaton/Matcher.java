/*
 * Serves as the base for nodes that report the GOTO kind, never match empty, and reject every
 * branch by default. match builds a fresh Branch from the given data and calls matchSequence with
 * distance -1, which walks the branch step by step and offers it to the matchers at final steps.
 */
package com.aspose.p6a2feef8.p6a2feef8.automaton;

import com.aspose.engine.core.base.Alphabet;
import com.aspose.engine.core.base.Options;
import com.aspose.slides.ms.lang.TypeConverter;

abstract class Matcher extends Node implements Matchable {
    protected Matcher(String name, int next, int threshold, int flags, Owner owner) {
        super(name, next, threshold, flags, owner);
    }

    @Override
    public int getKind() {
        return (Nodes.GOTO);
    }

    @Override
    public String describe() {
        return (Matching.describe(getId()));
    }

    @Override
    public boolean sameAs(Node node) {
        // Any Matcher instance counts as the same, whatever its subclass.
        return (TypeConverter.isInstance(node, Matcher.class));
    }

    @Override
    public boolean canBeEmpty() {
        return (false);
    }

    @Override
    public boolean acceptsBranch(Branch branch) {
        return (false);
    }

    /**
     * The count is captured before the loop. For example, an entry count of 3 with distance 2
     * means matchers run only when getCount is 5, and after one succeeds there, status blocks
     * further tries.
     */
    public static boolean matchSequence(Branch branch, Matcher[] matchers, int distance) {
        boolean status = false;
        int count = branch.getCount();

        while (branch.hasNext()) {
            boolean pos = false;

            // A negative distance tries the matchers everywhere; otherwise only once, at that distance from the start.
            if (!status && branch.isFinal()) {
                for (int i = 0, l = matchers.length; !pos && (i < l); ++i) {
                    if (distance < 0) {
                        pos = branch.tryMatch(matchers[i]);
                    } else if (branch.getCount() == (count + distance)) {
                        pos = branch.tryMatch(matchers[i]);

                        if (pos) {
                            status = true;
                        }
                    }
                }
            }

            // A branch accepted by a matcher is not advanced if it is void; next runs on every
            // pass regardless.
            if (!pos || !branch.isVoid()) {
                branch.advance();
            }

            branch.next();
        }

        // status and pos only steer the loop; the result is the matched flag, which only
        // setMatched changes.
        return (branch.isMatched());
    }

    public static boolean match(Alphabet alphabet, String name, String label, String label2, int flags,
            Matcher[] matchers, int[] values, int[][] table, Options options) {
        Branch branch = new Branch(alphabet, name, label, label2, flags, values, table, options);

        return (matchSequence(branch, matchers, -1));
    }
}
