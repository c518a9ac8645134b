package com.aspose.slides.internal.regex;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The groups of a {@link Match}, like the .NET GroupCollection: group 0 is the whole match, and
 * groups are found by number or by name. An unknown number or name gives an unsuccessful empty
 * group, as in .NET.
 */
public class GroupCollection implements Iterable<Group> {

    private final Regex regex;
    private final Group[] groups;

    GroupCollection(Regex regex, Group[] groups) {
        this.regex = regex;
        this.groups = groups;
    }

    public int getCount() {
        return groups.length;
    }

    /**
     * The group with the given .NET group number.
     */
    public Group get(int groupnum) {
        if (regex == null) {
            return groupnum == 0 ? groups[0] : Group.EMPTY;
        }
        int slot = regex.slotOfNumber(groupnum);
        return slot >= 0 && slot < groups.length ? groups[slot] : Group.EMPTY;
    }

    /**
     * The group with the given name (a number written as text also names a group).
     */
    public Group get(String groupname) {
        if (regex == null || groupname == null) {
            return Group.EMPTY;
        }
        int slot = regex.slotOfName(groupname);
        return slot >= 0 && slot < groups.length ? groups[slot] : Group.EMPTY;
    }

    @Override
    public Iterator<Group> iterator() {
        return Arrays.asList(groups).iterator();
    }
}
