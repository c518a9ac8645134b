package com.aspose.slides.internal.regex;

/**
 * The result of one capturing group of a match, like the .NET Group: whether it took part in the
 * match, and where and what it captured. A group that did not take part reports index 0, length
 * 0 and an empty value.
 */
public class Group {

    static final Group EMPTY = new Group("", -1, -1);

    private final String text;
    private final int start;
    private final int end;

    Group(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    String getInput() {
        return text;
    }

    public boolean isSuccess() {
        return start >= 0;
    }

    public int getIndex() {
        return start >= 0 ? start : 0;
    }

    public int getLength() {
        return start >= 0 ? end - start : 0;
    }

    public String getValue() {
        return start >= 0 ? text.substring(start, end) : "";
    }

    @Override
    public String toString() {
        return getValue();
    }
}
