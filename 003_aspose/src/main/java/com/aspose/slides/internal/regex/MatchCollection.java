package com.aspose.slides.internal.regex;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * All successive matches of a {@link Regex} in one input, like the .NET MatchCollection. The
 * matches are found lazily, as they are asked for.
 */
public class MatchCollection implements Iterable<Match> {

    private final ArrayList<Match> found = new ArrayList<Match>();
    private Match next;

    MatchCollection(Match first) {
        this.next = first;
    }

    /** Finds matches until there are more than index of them, or none is left. */
    private boolean reach(int index) {
        while (found.size() <= index && next != null) {
            if (next.isSuccess()) {
                found.add(next);
                next = next.nextMatch();
            } else {
                next = null;
            }
        }
        return index < found.size();
    }

    public int getCount() {
        reach(Integer.MAX_VALUE);
        return found.size();
    }

    public Match get(int i) {
        if (i < 0 || !reach(i)) {
            throw new ArgumentOutOfRangeException("i");
        }
        return found.get(i);
    }

    @Override
    public Iterator<Match> iterator() {
        return new Iterator<Match>() {
            private int position;

            @Override
            public boolean hasNext() {
                return reach(position);
            }

            @Override
            public Match next() {
                if (!reach(position)) {
                    throw new NoSuchElementException();
                }
                return found.get(position++);
            }
        };
    }
}
