/*
 * Splits a string into left-to-right and right-to-left segments for output, reversing the
 * characters of each right-to-left run. segment first checks containsRtl; if nothing is
 * right-to-left, the whole string becomes one segment. Otherwise it works word by word on spaces.
 * It uses splitByDirection to cut mixed words into direction runs, and a stack to hold a reversed
 * right-to-left run until the next left-to-right run or the end of the word flushes it.
 */
package com.aspose.document.nodes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class BidiText {
    /**
     * Tests for code points in the Hebrew block, the two Arabic blocks and the Arabic presentation
     * forms. Characters outside these ranges, including digits and spaces, count as left-to-right.
     */
    public static boolean isRtlChar(char c) {
        return (c >= 0x0600 && c <= 0x06FF) ||
                (c >= 0x0750 && c <= 0x077F) ||
                (c >= 0x0590 && c <= 0x05FF) ||
                (c >= 0xFE70 && c <= 0xFEFF) ||
                (c >= 0xFB50 && c <= 0xFDFF);
    }

    public static boolean containsRtl(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (isRtlChar(s.charAt(i)))
                return true;
        }
        return false;
    }

    public static class Segment {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String value) {
            text = value;
        }

        private boolean rtl;

        public boolean isRtl() {
            return rtl;
        }

        public void setRtl(boolean value) {
            rtl = value;
        }

        public Segment(String text, boolean rtl) {
            this.text = text;
            this.rtl = rtl;
        }
    }

    /**
     * Pops until empty, so the most recently pushed string comes first. In segment the stack never
     * holds more than one string, since direction runs alternate.
     */
    private static String joinStack(Stack stack)
    {
        StringBuilder rtl = new StringBuilder();
        while (stack.size() > 0)
            rtl.append(stack.pop());
        return rtl.toString();
    }

    /**
     * Cuts s into maximal runs of one direction; for example, "abXYcd" with X and Y right-to-left
     * gives ab, XY, cd. lastRtl starts false, so a string that opens with a right-to-left
     * character just flips the flag without emitting an empty run.
     */
    private static String[] splitByDirection(String s)
    {
        List<String> rv = new List<String>();
        StringBuilder lastWord = new StringBuilder();
        boolean lastRtl = false;
        for (int index = 0; index < s.length(); index++)
        {
            if (isRtlChar(s.charAt(index)) == lastRtl)
                lastWord.appendChar(s.charAt(index));
            else
            {
                if (lastWord.getLength() > 0) {
                    rv.addItem(lastWord.toString());
                    lastWord.remove(0, lastWord.getLength());
                }

                lastRtl = !lastRtl;

                lastWord.appendChar(s.charAt(index));
            }
        }
        if (lastWord.getLength() > 0) {
            rv.addItem(lastWord.toString());
        }

        return rv.toArray(new String[0]);
    }

    public static List<Segment> segment(String s) {
        List<Segment> segments = new List<Segment>();

        if (containsRtl(s)) {
            Stack rtls = new Stack();

            String[] words = StringHelper.split(s, ' ');

            for (int word = 0; word < ArrayBase.wrap(words).getLength(); word++) {
                StringBuilder buf = new StringBuilder();
                if (containsRtl(words[word])) {
                    String[] split = splitByDirection(words[word]);

                    if (ArrayBase.wrap(split).getLength() > 1)
                    {
                        for (int i = 0; i < ArrayBase.wrap(split).getLength(); i++) {
                            String curr = split[i];

                            // A right-to-left run is reversed and held on the stack. The next
                            // left-to-right run first flushes it as its own segment, so the two
                            // keep their order within the word.
                            if (containsRtl(curr)) {
                                for (int j = curr.length() - 1; j >= 0; j--) {
                                    buf.appendChar(curr.charAt(j));
                                }
                                rtls.push(buf.toString());
                            } else {
                                buf.appendString(curr);
                                if (rtls.size() > 0) {
                                    segments.addItem(new Segment(joinStack(rtls), true));
                                }
                                segments.addItem(new Segment(buf.toString(), false));
                            }

                            buf.remove(0, buf.getLength());
                        }
                    } else {
                        for (int i = words[word].length() - 1; i >= 0; i--) {
                            buf.appendChar(words[word].charAt(i));
                        }
                        rtls.push(buf.toString());
                    }
                    if (rtls.size() > 0) {
                        segments.addItem(new Segment(joinStack(rtls), true));
                    }
                    // Right-to-left words get a separate single-space segment after them, while
                    // left-to-right words carry their trailing space inside their own segment. The
                    // last word gets no space either way.
                    if (word != words.length - 1) {
                        segments.addItem(new Segment(" ", false));
                    }
                } else {
                    buf.appendString(words[word]);
                    if (word != ArrayBase.wrap(words).getLength() - 1) {
                        buf.appendString(" ");
                    }
                    segments.addItem(new Segment(buf.toString(), false));
                }
            }
        } else {
            segments.addItem(new Segment(s, false));
        }

        return segments;
    }
}
