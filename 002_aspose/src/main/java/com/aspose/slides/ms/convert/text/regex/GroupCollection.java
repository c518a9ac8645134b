/*
 * Exposes a regex match's numbered groups as PatternMatch objects, built lazily from the
 * MatchResult the RegexMatch holds and cached on first use. Names from the list passed in, index 0
 * included, become each group's pattern.
 */
package com.aspose.slides.ms.convert.text.regex;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.UnsupportedOperation;

import java.util.regex.MatchResult;

public class GroupCollection {

    private List<String> groupNames;
    private RegexMatch match;
    private List<PatternMatch> groupCache;
    private MatchResult matcher;

    GroupCollection(RegexMatch match, List<String> groupNames) {
        this.match = match;
        this.groupNames = groupNames;
        // Groups are read on first access from the match's own result, so calling nextMatch
        // before that does not change which match they describe.
        matcher = this.match.result;
    }

    public PatternMatch getGroup(int index) {
        // Out-of-range indexes return the shared EMPTY match instead of throwing.
        if (index < getGroupCount() && index >= 0) {
            return getGroupList().get_Item(index);
        } else {
            return PatternMatch.EMPTY;
        }
    }

    private void buildGroups() {
        int groupCount = getGroupCount();
        groupCache = new List<PatternMatch>(groupCount);

        for (int i = 0; i < groupCount; ++i) {
            String text = null;

            // A failed match leaves every text null, so each slot gets EMPTY.
            if (match.isSuccess()) {
                text = matcher.group(i);
            }

            // Groups that took no part in the match also become EMPTY; groups past the name list
            // get an empty pattern.
            if (text == null) {
                groupCache.addItem(PatternMatch.EMPTY);
            } else if (i >= groupNames.size()) {
                groupCache.addItem(new PatternMatch(text, "", true));
            } else {
                String wholeString = matcher.group(0);
                String groupName = groupNames.get_Item(i);
                // The whole match becomes the input and the name the pattern, which
                // PatternMatch.getGroups later searches.
                PatternMatch m = new PatternMatch(text, wholeString, groupName, true, i);
                groupCache.addItem(m);
            }
        }
    }

    private List<PatternMatch> getGroupList() {
        if (groupCache == null) buildGroups();
        return groupCache;
    }

    public int getGroupCount() {
        // Adds one for group 0, the whole match; a pattern with two groups reports 3.
        return matcher.groupCount() + 1;
    }

    public PatternMatch getNamedGroup(String name) {
        throw new UnsupportedOperation();
    }
}
