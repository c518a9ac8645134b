package com.aspose.slides;

/**
 * One token read by JavaTokenizer: its kind, its text and where it starts (the reader position
 * before it, line, column and character position). Queued tokens are linked through next.
 */
class JavaToken {
    /**
     * Token kind: 0 ends input, 1 is a value, higher kinds are keywords and punctuation.
     */
    int type;
    String text;
    int prevChar;
    int column;
    int line;
    int position;
    JavaToken next;
}
