package com.aspose.slides.internal.regex;

/**
 * The result of one search by a {@link Regex}, like the .NET Match: the whole match (as a
 * {@link Group}), its groups, and nextMatch to go on searching after it. A failed search gives an
 * unsuccessful match with no groups of its own; nextMatch on it gives it again.
 */
public class Match extends Group {

    static final Match EMPTY = new Match(null, "", 0, 0, new int[] { -1 }, new int[] { -1 });

    private final Regex regex;
    private final int textBeg;
    private final int textEnd;
    private final int[] starts;
    private final int[] ends;
    private GroupCollection groups;

    Match(Regex regex, String text, int textBeg, int textEnd, int[] starts, int[] ends) {
        super(text, starts[0], ends[0]);
        this.regex = regex;
        this.textBeg = textBeg;
        this.textEnd = textEnd;
        this.starts = starts;
        this.ends = ends;
    }

    public GroupCollection getGroups() {
        if (groups == null) {
            Group[] list = new Group[starts.length];
            list[0] = this;
            for (int slot = 1; slot < list.length; slot++) {
                list[slot] = new Group(getInput(), starts[slot], ends[slot]);
            }
            groups = new GroupCollection(regex, list);
        }
        return groups;
    }

    /**
     * The next match of the same expression in the same input, starting where this one ended (one
     * character further when this match was empty).
     */
    public Match nextMatch() {
        if (regex == null) {
            return this;
        }
        int end = getIndex() + getLength();
        return regex.run(getInput(), textBeg, textEnd, end, getLength() == 0);
    }
}
