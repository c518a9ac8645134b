/*
 * Parses a token stream from JavaTokenizer as a sequence of transform commands. Each recognized
 * command is passed to the consumer as rotate, scale, skewX, skewY or translate, with the text of
 * its value tokens. A command is a keyword token of type 2 to 6, then a type 7 token, one or more
 * type 1 values and a type 8 token; a type 0 token must end the input. Mismatches are added to
 * output instead of thrown, and parsing carries on. setConsumer must be called before parse,
 * because every recognized command calls the consumer.
 */
package com.aspose.slides;

class TokenParser {
    JavaTokenizer source;
    SyntaxErrorList output;
    JavaToken previousToken;
    JavaToken currentToken;
    /**
     * Counts tokens consumed since the last error; starting at 2 lets the first error be reported.
     */
    private int state = 2;

    private OdpShapeTransformer consumer;
    public final void setConsumer(OdpShapeTransformer value) { consumer = value; }

    /**
     * Row 0 allows only the end token, type 0, and row 1 allows types 2 to 6, the tokens that
     * start a command. The columns are token types 0 to 11.
     */
    private static final boolean tokenTable[][] = {
            new boolean[] { true, false, false, false, false, false, false, false, false, false, false, false },
            new boolean[] { false, false, true, true, true, true, true, false, false, false, false, false } };

    public TokenParser(JavaTokenizer source) {
        this.source = source;
        output = new SyntaxErrorList();
    }

    private void emit(int expected) {
        // An error is recorded only if at least two tokens were consumed since the previous one,
        // so a run of errors at one spot produces a single entry.
        if (state >= 2) {
            output.addError(currentToken.line, currentToken.column, expected);
        }

        state = 0;
    }

    private void advance() {
        while (true) {
            previousToken = currentToken;
            currentToken = source.nextState();
            // Tokens with a type above 10 are skipped. Restoring currentToken before the next pass
            // keeps previousToken on the last accepted token.
            if (currentToken.type <= 10) {
                break;
            }

            currentToken = previousToken;
        }

        state++;
    }

    private void expect(int tag) {
        // On a mismatch the token is not consumed, so the rules that follow see it again.
        if (currentToken.type == tag) {
            advance();
        } else {
            emit(tag);
        }
    }

    private boolean isAllowed(int ruleid) {
        return tokenTable[ruleid][currentToken.type];
    }

    private void expectType2() {
        expect(2);
    }

    private void expectType3() {
        expect(3);
    }

    private void expectType4() {
        expect(4);
    }

    private void expectType5() {
        expect(5);
    }

    private void expectType6() {
        expect(6);
    }

    private void expectType7() {
        expect(7);
    }

    private void expectType8() {
        expect(8);
    }


    private void parseSimple(String[] selector) {
        expectType2();
        expectType7();
        expect(1);
        selector[0] = previousToken.text;
        expectType8();
    }

    private void parsePair(final String[] first, final String[] second) {
        expectType3();
        expectType7();
        expect(1);
        // Both values start as the first token, and each type 9 token followed by a value replaces
        // only second. So a, 9, b, 9, c yields first a and second c, while a single value fills
        // both.
        second[0] = first[0] = previousToken.text;
        while (currentToken.type == 9) {
            advance();
            expect(1);
            second[0] = previousToken.text;
        }

        expectType8();
    }

    private void parseNamed(String[] name) {
        expectType4();
        expectType7();
        expect(1);
        name[0] = previousToken.text;
        expectType8();
    }

    private void parseQuoted(String[] selector) {
        expectType5();
        expectType7();
        expect(1);
        selector[0] = previousToken.text;
        expectType8();
    }

    private void parseChained(String[] first, String[] second) {
        expectType6();
        expectType7();
        expect(1);
        // second defaults to "0" and takes the last extra value: 5 alone yields (5, 0), and 5
        // followed by 7 yields (5, 7).
        second[0] = "0";
        first[0] = previousToken.text;
        while (currentToken.type == 1) {
            advance();
            second[0] = previousToken.text;
        }

        expectType8();
    }

    private void parseNext() {
        String pattern = null, style = null;
        if (currentToken.type == 2) {
            String[] selector = new String[] {pattern};
            parseSimple(selector);
            pattern = selector[0];
            consumer.rotate(pattern);
        }
        else if (currentToken.type == 3) {
            String[] first = new String[] {pattern};
            String[] second = new String[] {style};
            parsePair(first, second);
            pattern = first[0];
            style = second[0];
            consumer.scale(pattern, style);
        }
        else if (currentToken.type == 4) {
            String[] name = new String[] {pattern};
            parseNamed(name);
            pattern = name[0];
            consumer.skewX(pattern);
        }
        else if (currentToken.type == 5) {
            String[] selector = new String[] {pattern};
            parseQuoted(selector);
            pattern = selector[0];
            consumer.skewY(pattern);
        }
        else if (currentToken.type == 6) {
            String[] first = new String[] {pattern};
            String[] second = new String[] {style};
            parseChained(first, second);
            pattern = first[0];
            style = second[0];
            consumer.translate(pattern, style);
        }
        else {
            // No command starts here, so a mismatch with code 11 is recorded without consuming the
            // token, and the check in parseAll decides whether to continue.
            emit(11);
        }
    }

    private void parseAll() {
        parseNext();
        // Commands repeat while the current token can start another one.
        while (isAllowed(1)) {
            parseNext();
        }
    }

    public final void parse() {
        // A placeholder current token keeps previousToken from being null after the first advance.
        currentToken = new JavaToken();
        currentToken.text = "";
        advance();
        parseAll();
        // After the commands, the input must end with a type 0 token.
        expect(0);
    }
}
