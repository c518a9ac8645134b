/*
 * Represents a match or group as plain text with a success flag, and can run the stored pattern
 * over the stored input to list every occurrence as segments. getText and getLength read text2,
 * not the TextSegment slice.
 */
package com.aspose.slides.ms.convert.text.regex;

import com.aspose.slides.Collections.Generic.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternMatch extends TextSegment {

    private boolean success;
    private String text2;

    protected String pattern;
    private String input;
    protected int groupIndex = 0;

    /**
     * Shared instance handed out for missing or failed groups.
     */
    static PatternMatch EMPTY = new PatternMatch("", false);
    private SegmentCollection groups;

    public PatternMatch(String text, boolean success) {
        this(text, "", success);
    }

    PatternMatch(String text, String pattern, boolean success) {
        super(text);
        this.text2 = text;
        this.success = success;
        this.pattern = pattern;
    }
    
    PatternMatch(String text, String pattern, boolean success, int groupIndex) {
        this(text, pattern, success);
        this.groupIndex = groupIndex;
    }

    /**
     * Only this constructor sets input; it stores the group name as the pattern, so getGroups
     * searches for that text.
     */
    public PatternMatch(String text, String input, String groupName, boolean success, int groupIndex) {
        super(text);
        this.text2 = text;
        this.success = success;
        this.groupIndex = groupIndex;
        this.input = input;
        this.pattern = groupName;
    }

    public boolean isSuccess() {
        return this.success;
    }

    @Override
    public String getText() {
        return this.text2;
    }

    @Override
    public int getLength() {
        return text2.length();
    }

    /**
     * Each find of pattern over input becomes a segment: pattern "a(b)" over "xabyab" gives "ab"
     * twice. A null pattern or input throws NullPointerException, caught to give an empty
     * collection; a pattern syntax error is not caught.
     */
    protected void computeGroups() {
        try {
            Pattern p1 = Pattern.compile(this.pattern);
            Matcher matcher = p1.matcher(this.input);
            List<String> matches = new List<String>();
            while (matcher.find()) {
                matches.addItem(matcher.group());
            }
            groups = new SegmentCollection(matches.size());
            for (int i = 0; i < matches.size(); i++) {
                groups
                        .setSegment(new TextSegment(matches.get_Item(i), 0, matches.get_Item(i).length()), i);
            }
        } catch (NullPointerException e) {
            groups = new SegmentCollection(0);
        }
    }

    public SegmentCollection getGroups() {
        if (groups == null) {
            computeGroups();
        }
        return groups;
    }

}
