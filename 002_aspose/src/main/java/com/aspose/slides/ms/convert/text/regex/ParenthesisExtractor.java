/*
 * Collects each span that a greedy regex finds from an opening parenthesis to a closing one,
 * appending them to a list that grows across calls.
 */
package com.aspose.slides.ms.convert.text.regex;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.ConsoleStreams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ParenthesisExtractor {
    private List<String> matches;
    private String pattern;

    ParenthesisExtractor() {
        this.matches = new List<String>();
        // The class [\\w|\\W] matches any char, newlines included, and the star is greedy, so each
        // match runs from the first '(' to the last ')' after it.
        this.pattern = "(\\()([\\w|\\W]*)(\\))";
    }

    public boolean findParentheses(String input) {
        boolean found = false;
        Pattern r = Pattern.compile(this.pattern);
        Matcher m = r.matcher(input);
        while (m.find()) {
            found = true;
            String match = m.group();
            this.matches.addItem(match);
        }
        return found;
    }

    public List<String> getMatches() {
        return this.matches;
    }

    public static void main(String args[]) {
        // Traces to found = true and one match, printed as "1 (B(C))".
        String input = "A(B(C))";
        ParenthesisExtractor parser = new ParenthesisExtractor();
        boolean found = parser.findParentheses(input);
        ConsoleStreams.out.println(found);
        List<String> matches = parser.getMatches();
        int i = 0;
        for (String match : matches) {
            ConsoleStreams.out.println(++i + " " + match);
        }
    }

}
