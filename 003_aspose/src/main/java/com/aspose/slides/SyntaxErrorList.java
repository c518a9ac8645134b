package com.aspose.slides;

/**
 * The syntax errors a token parser reports. Only their number is kept: level counts the errors
 * so far, and callers skip their work once it is above zero.
 */
class SyntaxErrorList {
    int level;

    /**
     * Records one syntax error at the given line and column, where a token of the given kind was
     * expected.
     */
    final void addError(int line, int column, int expected) {
        level++;
    }
}
