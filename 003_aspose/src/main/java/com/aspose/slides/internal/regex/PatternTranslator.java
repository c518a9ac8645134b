package com.aspose.slides.internal.regex;

import com.aspose.slides.runtime.system.ArgumentException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Rewrites a pattern in .NET regular expression syntax into java.util.regex syntax and works out
 * the .NET group numbering. Every capturing group becomes a plain Java group; named groups keep
 * their name only on the .NET side, where they are numbered after the unnamed ones, as .NET does.
 * Named and numbered back references are rewritten to the Java group index. Other .NET forms that
 * Java reads differently are rewritten too: (?'name'...), \k&lt;name&gt;, (?#comment), \v, \0
 * octal, \p{IsBlock}, character class subtraction [a-z-[aeiou]], a literal [ or &amp; inside a
 * class, and a { that does not start a quantifier. The n inline option is dropped, as Java has no
 * explicit capture.
 */
final class PatternTranslator {

    private final String source;
    private boolean comments;
    private final boolean commentsAtStart;

    /** For each Java group (index - 1): the group name, or null when the group is unnamed. */
    private final ArrayList<String> javaGroupNames = new ArrayList<String>();

    /** .NET group numbers in ascending order; index 0 is the whole match. */
    private int[] numbers;
    /** For each .NET group (parallel to numbers): the Java group indices that capture for it. */
    private int[][] javaGroups;
    private final Map<String, Integer> slotByName = new HashMap<String, Integer>();
    private final Map<Integer, Integer> slotByNumber = new HashMap<Integer, Integer>();

    private StringBuilder out;
    private int pos;
    private boolean emit;

    PatternTranslator(String source, int flags) {
        this.source = source;
        this.commentsAtStart = (flags & Pattern.COMMENTS) != 0;
    }

    /**
     * Translates the pattern and returns the Java form.
     */
    String translate() {
        // The first pass only finds the capturing groups, so that the second can rewrite back
        // references that point forward.
        run(false);
        assignNumbers();
        run(true);
        return out.toString();
    }

    int[] getNumbers() {
        return numbers;
    }

    int[][] getJavaGroups() {
        return javaGroups;
    }

    /**
     * The slot (position in getNumbers) of the group with the given .NET number, or -1.
     */
    int slotOfNumber(int number) {
        Integer slot = slotByNumber.get(number);
        return slot == null ? -1 : slot;
    }

    /**
     * The slot (position in getNumbers) of the group with the given name, or -1.
     */
    int slotOfName(String name) {
        Integer slot = slotByName.get(name);
        return slot == null ? -1 : slot;
    }

    private void assignNumbers() {
        // Unnamed groups (and groups named by a number) come first, from left to right; named
        // groups follow in the order their names first appear.
        Map<Integer, ArrayList<Integer>> byNumber = new LinkedHashMap<Integer, ArrayList<Integer>>();
        Map<String, ArrayList<Integer>> byName = new LinkedHashMap<String, ArrayList<Integer>>();
        byNumber.put(0, new ArrayList<Integer>());
        byNumber.get(0).add(0);
        int autoNumber = 0;
        for (int i = 0; i < javaGroupNames.size(); i++) {
            String name = javaGroupNames.get(i);
            if (name == null) {
                autoNumber++;
                add(byNumber, autoNumber, i + 1);
            } else if (isNumber(name)) {
                add(byNumber, Integer.parseInt(name), i + 1);
            } else {
                if (!byName.containsKey(name)) {
                    byName.put(name, new ArrayList<Integer>());
                }
                byName.get(name).add(i + 1);
            }
        }
        int next = 0;
        for (Integer n : byNumber.keySet()) {
            next = Math.max(next, n + 1);
        }
        ArrayList<Integer> allNumbers = new ArrayList<Integer>(byNumber.keySet());
        Map<Integer, String> namesOf = new HashMap<Integer, String>();
        Map<Integer, ArrayList<Integer>> javaOf = new HashMap<Integer, ArrayList<Integer>>(byNumber);
        for (Map.Entry<String, ArrayList<Integer>> e : byName.entrySet()) {
            while (javaOf.containsKey(next)) {
                next++;
            }
            allNumbers.add(next);
            namesOf.put(next, e.getKey());
            javaOf.put(next, e.getValue());
            next++;
        }
        java.util.Collections.sort(allNumbers);
        numbers = new int[allNumbers.size()];
        javaGroups = new int[allNumbers.size()][];
        for (int slot = 0; slot < numbers.length; slot++) {
            int number = allNumbers.get(slot);
            numbers[slot] = number;
            String name = namesOf.containsKey(number) ? namesOf.get(number) : Integer.toString(number);
            ArrayList<Integer> list = javaOf.get(number);
            javaGroups[slot] = new int[list.size()];
            for (int k = 0; k < list.size(); k++) {
                javaGroups[slot][k] = list.get(k);
            }
            slotByNumber.put(number, slot);
            slotByName.put(name, slot);
        }
    }

    private static void add(Map<Integer, ArrayList<Integer>> map, int key, int javaIndex) {
        if (!map.containsKey(key)) {
            map.put(key, new ArrayList<Integer>());
        }
        map.get(key).add(javaIndex);
    }

    private static boolean isNumber(String s) {
        if (s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    private ArgumentException error(String message) {
        return new ArgumentException("parsing \"" + source + "\" - " + message);
    }

    private void run(boolean emitting) {
        emit = emitting;
        out = new StringBuilder(source.length() + 16);
        comments = commentsAtStart;
        pos = 0;
        int n = source.length();
        while (pos < n) {
            char c = source.charAt(pos);
            if (c == '\\') {
                escape(false);
            } else if (c == '[') {
                characterClass();
            } else if (c == '(') {
                group();
            } else if (c == '{') {
                if (isQuantifier(pos)) {
                    int end = source.indexOf('}', pos);
                    out.append(source, pos, end + 1);
                    pos = end + 1;
                } else {
                    out.append("\\{");
                    pos++;
                }
            } else if (c == '#' && comments) {
                // A comment runs to the end of the line; Java reads it the same way.
                int end = source.indexOf('\n', pos);
                end = end < 0 ? n : end;
                out.append(source, pos, end);
                pos = end;
            } else {
                out.append(c);
                pos++;
            }
        }
    }

    private boolean isQuantifier(int at) {
        int i = at + 1;
        int n = source.length();
        int digits = 0;
        while (i < n && Character.isDigit(source.charAt(i))) {
            i++;
            digits++;
        }
        if (digits == 0 || i >= n) {
            return false;
        }
        if (source.charAt(i) == ',') {
            i++;
            while (i < n && Character.isDigit(source.charAt(i))) {
                i++;
            }
        }
        return i < n && source.charAt(i) == '}';
    }

    private void group() {
        int n = source.length();
        if (pos + 1 >= n || source.charAt(pos + 1) != '?') {
            addGroup(null);
            out.append('(');
            pos++;
            return;
        }
        if (pos + 2 >= n) {
            throw error("Unrecognized grouping construct.");
        }
        char c = source.charAt(pos + 2);
        if (c == '#') {
            int end = source.indexOf(')', pos);
            if (end < 0) {
                throw error("Unterminated (?#...) comment.");
            }
            pos = end + 1;
            return;
        }
        if (c == ':' || c == '=' || c == '!' || c == '>') {
            out.append(source, pos, pos + 3);
            pos += 3;
            return;
        }
        if (c == '<' && pos + 3 < n && (source.charAt(pos + 3) == '=' || source.charAt(pos + 3) == '!')) {
            out.append(source, pos, pos + 4);
            pos += 4;
            return;
        }
        if (c == '<' || c == '\'') {
            char close = c == '<' ? '>' : '\'';
            int end = source.indexOf(close, pos + 3);
            if (end < 0) {
                throw error("Invalid group name: Group names must begin with a word character.");
            }
            String name = source.substring(pos + 3, end);
            int dash = name.indexOf('-');
            if (dash >= 0) {
                // A balancing group: only the part before the dash names a capture here.
                name = name.substring(0, dash);
            }
            if (name.length() == 0) {
                addGroup(null);
            } else {
                if (!isWord(name)) {
                    throw error("Invalid group name: Group names must begin with a word character.");
                }
                addGroup(name);
            }
            out.append('(');
            pos = end + 1;
            return;
        }
        // Inline options (?imnsx-imnsx) or (?imnsx-imnsx:...).
        int i = pos + 2;
        boolean on = true;
        StringBuilder flags = new StringBuilder();
        while (i < n && "imnsx-".indexOf(source.charAt(i)) >= 0) {
            char f = source.charAt(i);
            if (f == '-') {
                on = false;
                flags.append(f);
            } else if (f == 'x') {
                comments = on;
                flags.append(f);
            } else if (f != 'n') {
                // Java has no explicit capture option; the n flag is dropped.
                flags.append(f);
            }
            i++;
        }
        if (i < n && (source.charAt(i) == ')' || source.charAt(i) == ':')) {
            String f = flags.toString();
            if (f.endsWith("-")) {
                f = f.substring(0, f.length() - 1);
            }
            if (source.charAt(i) == ':') {
                out.append("(?").append(f).append(':');
            } else if (f.length() > 0) {
                out.append("(?").append(f).append(')');
            }
            pos = i + 1;
            return;
        }
        // Anything else, such as a conditional, goes to Java as written.
        out.append("(?");
        pos += 2;
    }

    private void addGroup(String name) {
        // Groups are collected in the first pass only.
        if (!emit) {
            javaGroupNames.add(name);
        }
    }

    private static boolean isWord(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return false;
            }
        }
        return true;
    }

    private void characterClass() {
        out.append('[');
        pos++;
        classBody(true);
    }

    /**
     * The rest of a class after its opening bracket, up to and including its closing bracket.
     */
    private void classBody(boolean allowSubtraction) {
        int n = source.length();
        if (pos < n && source.charAt(pos) == '^') {
            out.append('^');
            pos++;
        }
        if (pos < n && source.charAt(pos) == ']') {
            // A ] right after the opening bracket is a literal.
            out.append("\\]");
            pos++;
        }
        while (pos < n) {
            char c = source.charAt(pos);
            if (c == ']') {
                out.append(']');
                pos++;
                return;
            }
            if (c == '\\') {
                escape(true);
            } else if (allowSubtraction && c == '-' && pos + 1 < n && source.charAt(pos + 1) == '[') {
                // Subtraction: [base-[excluded]] becomes [base&&[^excluded]], and subtracting a
                // negated class [^x] intersects with [x].
                pos += 2;
                boolean negated = pos < n && source.charAt(pos) == '^';
                if (negated) {
                    pos++;
                }
                out.append(negated ? "&&[" : "&&[^");
                classBody(false);
            } else if (c == '[' || c == '&') {
                out.append('\\').append(c);
                pos++;
            } else if (comments && (c == ' ' || c == '#')) {
                // Java would skip these in COMMENTS mode; .NET keeps them inside a class.
                out.append(c == ' ' ? "\\x20" : "\\#");
                pos++;
            } else if (comments && Character.isWhitespace(c)) {
                out.append(String.format("\\x{%X}", (int) c));
                pos++;
            } else {
                out.append(c);
                pos++;
            }
        }
        throw error("Unterminated [] set.");
    }

    private void escape(boolean inClass) {
        int n = source.length();
        if (pos + 1 >= n) {
            throw error("Illegal \\ at end of pattern.");
        }
        char c = source.charAt(pos + 1);
        if (inClass && c == 'b') {
            out.append("\\x08");
            pos += 2;
        } else if (c == 'v') {
            out.append("\\x0B");
            pos += 2;
        } else if (c == '0') {
            int i = pos + 2;
            int value = 0;
            while (i < n && i < pos + 4 && source.charAt(i) >= '0' && source.charAt(i) <= '7') {
                value = value * 8 + (source.charAt(i) - '0');
                i++;
            }
            out.append(String.format("\\x%02X", value));
            pos = i;
        } else if (!inClass && c >= '1' && c <= '9') {
            int i = pos + 1;
            while (i < n && Character.isDigit(source.charAt(i))) {
                i++;
            }
            String digits = source.substring(pos + 1, i);
            backReference(digits, true);
            pos = i;
        } else if (!inClass && c == 'k' && pos + 2 < n
                && (source.charAt(pos + 2) == '<' || source.charAt(pos + 2) == '\'')) {
            char close = source.charAt(pos + 2) == '<' ? '>' : '\'';
            int end = source.indexOf(close, pos + 3);
            if (end < 0) {
                throw error("Malformed \\k<...> named back reference.");
            }
            backReference(source.substring(pos + 3, end), false);
            pos = end + 1;
        } else if ((c == 'p' || c == 'P') && pos + 2 < n && source.charAt(pos + 2) == '{') {
            int end = source.indexOf('}', pos);
            if (end < 0) {
                throw error("Incomplete \\p{X} character escape.");
            }
            String name = source.substring(pos + 3, end);
            if (name.startsWith("Is") && isBlock(name.substring(2))) {
                name = "In" + name.substring(2);
            }
            out.append('\\').append(c).append('{').append(name).append('}');
            pos = end + 1;
        } else {
            out.append('\\').append(c);
            pos += 2;
        }
    }

    private static boolean isBlock(String name) {
        try {
            Character.UnicodeBlock.forName(name);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void backReference(String reference, boolean numeric) {
        if (!emit) {
            return;
        }
        int slot;
        if (isNumber(reference)) {
            int number = Integer.parseInt(reference);
            slot = slotOfNumber(number);
            if (slot < 0 && numeric) {
                // \12 with no group 12 reads as \1 followed by the digit 2, as .NET does.
                int k = reference.length() - 1;
                while (slot < 0 && k > 0) {
                    slot = slotOfNumber(Integer.parseInt(reference.substring(0, k)));
                    if (slot >= 0) {
                        appendReference(slot);
                        out.append(reference.substring(k));
                        return;
                    }
                    k--;
                }
            }
        } else {
            slot = slotOfName(reference);
        }
        if (slot < 0) {
            throw error("Reference to undefined group " + (numeric ? "number " : "name ") + reference + ".");
        }
        appendReference(slot);
    }

    private void appendReference(int slot) {
        int[] java = javaGroups[slot];
        if (java.length == 1) {
            out.append("(?:\\").append(java[0]).append(')');
        } else {
            // A name used by several groups: whichever of them captured.
            out.append("(?:");
            for (int k = 0; k < java.length; k++) {
                if (k > 0) {
                    out.append('|');
                }
                out.append('\\').append(java[k]);
            }
            out.append(')');
        }
    }
}
