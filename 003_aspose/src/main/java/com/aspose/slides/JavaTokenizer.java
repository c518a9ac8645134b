/*
 * Breaks a string into tokens for a small language of rotate, scale, skewX, skewY and translate
 * keywords, parentheses, commas and numbers, skipping whitespace and ';' line comments. The
 * constructor turns the string into UTF-8 bytes, and init reads past an optional byte order mark.
 * nextState is the entry point and calls nextToken, which picks a scan path from the first
 * character through CHAR_CODES. The scan methods call one another as states of a
 * character-by-character matcher, sharing the lookahead currentChar, the growing buffer and the
 * line, column and position counters. Each path ends by setting the type: 0 at end of input, 1 for
 * digit-led runs with an optional sign, 2 to 6 for the keywords in the order listed, 7 to 9 for
 * '(', ')' and ',', and 10 otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class JavaTokenizer {

        /**
         * Source of characters; init replaces it with a Utf8Reader over the old one when a byte
         * order mark is found, and restoreState rewinds it.
         */
        ChainedReader reader;
        /**
         * The token under construction in nextToken; restoreState reads its start fields, so it
         * must be the token being scanned before any rewind.
         */
        private JavaToken token;
        /**
         * One-character lookahead: the character not yet consumed, which every scan method tests
         * before calling appendChar.
         */
        private int currentChar;
        /**
         * The value of reader.getLastChar() taken just before the latest read, -1 at the start;
         * each token stores it as its rewind point.
         */
        private int prevChar;
        /**
         * Zero-based offset of currentChar; it starts at -1 so that the first read lands on 0.
         */
        private int position;
        /**
         * Column of currentChar; it is reset to 0 on each line feed, so the first character of a
         * line is column 1.
         */
        private int column;
        /**
         * One-based line counter, raised when a line feed is read; synthetic line feeds from
         * pendingLines do not raise it.
         */
        private int line;
        /**
         * Count of synthetic line feeds still to hand out; while it is above zero, advance yields
         * 10 without reading from reader.
         */
        private int pendingLines;
        /**
         * Maps a token's first character to the scan path chosen in nextToken; characters absent
         * from it get class 0.
         */
        private static final Dictionary<Integer, Integer> CHAR_CODES = new Dictionary<Integer, Integer>(128);
        /**
         * head is the sentinel of a linked token queue that nextState walks, and t moves along
         * with it.
         */
        private JavaToken t, head;
        /**
         * Holds the current token's characters; it starts at 128, doubles in appendChar and is
         * reused for every token.
         */
        private char[] buffer = new char[128];
        /**
         * Number of buffer characters that belong to the current token; nextToken resets it to 0.
         */
        private int bufferLength;
        private static final com.aspose.slides.internal.conversion.NameIndex EMPTY_VALUE = new com.aspose.slides.internal.conversion.NameIndex("");
        /**
         * Digits go to class 5 and '-' to class 2. 'r', 's' and 't' go to the first steps of
         * rotate, scale or skew, and translate, while '(', ')' and ',' go straight to their final
         * steps. The value 65536, which no char can hold, maps to -1.
         */
        static
        {
            for (int c = 48; c <= 57; c++)
                CHAR_CODES.set_Item(c, 5);
            for (int c = 45; c <= 45; c++)
                CHAR_CODES.set_Item(c, 2);
            CHAR_CODES.set_Item(114, 7);
            CHAR_CODES.set_Item(115, 31);
            CHAR_CODES.set_Item(116, 19);
            CHAR_CODES.set_Item(40, 28);
            CHAR_CODES.set_Item(41, 29);
            CHAR_CODES.set_Item(44, 30);
            CHAR_CODES.set_Item(65536, -1);

        }

        public JavaTokenizer(String content) {
            // init must run before the first token so that currentChar already holds the first
            // character.
            final com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream(com.aspose.slides.internal.text.Encodings.getUtf8().getBytes(content));
            reader = new ChainedReader(memoryStream, false);
            init();
        }

        private void init() {
            prevChar = -1;
            line = 1;
            column = 0;
            position = -1;
            pendingLines = 0;
            advance();
            // A leading 239 must be followed by 187 and 191, or construction fails with a
            // TokenizerException.
            if (currentChar == 239) {
                advance();
                final int first = currentChar;
                advance();
                final int second = currentChar;
                if (first != 187 || second != 191) {
                    throw new TokenizerException(com.aspose.slides.ms.System.StringExtensions.format("illegal" +
                                                               " byte order mark: EF {0,2:X} {1,2:X}", first, second));
                }
                // After a valid mark the reader is wrapped in a Utf8Reader and column and position
                // restart, so the mark is not counted.
                reader = new Utf8Reader(reader);
                column = 0;
                position = -1;
                advance();
            }
            // head and t start on one empty token, so nextState scans fresh input until tokens are
            // linked after it.
            t = head = new JavaToken();
        }

        private void advance() {
            // Synthetic line feeds are served before anything more is read, so the real next
            // character stays in the reader.
            if (pendingLines > 0) {
                currentChar = 10;
                --pendingLines;
            }
            else {
                prevChar = reader.getLastChar();
                currentChar = reader.readChar();
                ++column;
                ++position;
                // A lone carriage return is read as a line feed. In a CR LF pair the CR stays 13
                // and only the LF counts, so either ending raises line once.
                if (currentChar == 13 && reader.peekChar() != 10)
                    currentChar = 10;
                if (currentChar == 10) {
                    ++line;
                    column = 0;
                }
            }
        }

        private void appendChar() {
            // Growth is checked before writing: a 128-character token fills the buffer, and the
            // 129th character doubles it to 256.
            if (bufferLength >= buffer.length) {
                final char[] grown = new char[2 * buffer.length];
                com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(buffer), 0, com.aspose.slides.ms.System.ArrayBase.wrap(grown), 0, buffer.length);
                buffer = grown;
            }
            // At 65536 nothing is stored and the lookahead is not moved, so repeated calls at the
            // end neither grow the text nor read past it.
            if (currentChar != 65536) {
                buffer[bufferLength++] = (char) currentChar;
                advance();
            }
        }

        /**
         * Called with currentChar on ';'; it consumes up to and including the next line feed and
         * returns true, or returns false on reaching 65536 with no line feed.
         */
        private boolean skipLineComment() {
            int depth = 1;
            final int savedPrevChar = this.prevChar;
            final int savedLine = this.line;
            final int savedColumn = this.column;
            final int savedPosition = this.position;
            advance();
            while (true) {
                // advance already raised line when this line feed was read, so line minus
                // savedLine is 1 for a one-line comment. The next advance hands that line feed out
                // again as a synthetic one, which nextToken's whitespace loop skips.
                if (currentChar == 10) {
                    if (--depth == 0) {
                        pendingLines = this.line - savedLine;
                        advance();
                        return true;
                    }
                    else
                        advance();
                    continue;
                }
                // A comment closing the input yields false; currentChar is then 65536, so
                // nextToken goes on to produce the end token of type 0 with empty text.
                if (currentChar == 65536)
                    return false;
                advance();
            }
        }

        private JavaToken nextToken() {
            int charClass;
            // Skips space, tab, line feed and carriage return only; other control characters, such
            // as form feed, become one-character tokens.
            for (; currentChar == 32 || currentChar >= 9 && currentChar <= 10 || currentChar == 13; ) {
                advance();
            }
            // ';' starts a comment running to the end of the line
            if (currentChar == 59 && skipLineComment())
                return nextToken();
            // 10 is the type that emitToken gives to input no scan path completes.
            int state = 10;
            final int startPrevChar = this.prevChar;
            token = new JavaToken();
            // These start fields are what restoreState uses to rewind to this token.
            token.prevChar = this.prevChar;
            token.column = column;
            token.line = line;
            token.position = position;
            // The class comes from the first character alone; letters other than 'r', 's' and 't'
            // take class 0.
            if (CHAR_CODES.containsKey(currentChar)) {
                charClass = CHAR_CODES.get_Item(currentChar);
            }
            else {
                charClass = 0;
            }

            bufferLength = 0;
            // The first character is consumed before the switch, so each scan method starts with
            // currentChar on the second character.
            appendChar();
            switch (charClass)
            {
                // Class -1 is the 65536 value; appendChar stored nothing, so the end token has
                // type 0 and empty text.
                case -1:
                    token.type = 0;
                    break;
                // Class 0 makes a one-character token of type 10, for example a lone letter or
                // '+'.
                case 0:
                    emitToken(state,  startPrevChar, token);
                    break;
                case 1:
                    scanIdentifier(state,  startPrevChar, token);
                    break;
                case 2:
                    scanSignedNumber(state,  startPrevChar, token);
                    break;
                case 3:
                    scanNumber(state,  startPrevChar, token);
                    break;
                case 4:
                    scanFraction(state,  startPrevChar, token);
                    break;
                case 5:
                    scanQualifiedName(state,  startPrevChar, token);
                    break;
                case 6:
                    scanIdentifierTail(state,  startPrevChar, token);
                    break;
                case 7:
                    scanKeywordStep1(state,  startPrevChar, token);
                    break;
                case 8:
                    scanKeywordStep2(state,  startPrevChar, token);
                    break;
                case 9:
                    scanKeywordStep3(state,  startPrevChar, token);
                    break;
                case 10:
                    scanKeywordStep4(state,  startPrevChar, token);
                    break;
                case 11:
                    scanKeywordStep5(state,  startPrevChar, token);
                    break;
                case 12:
                    scanKeywordStep6(state,  startPrevChar, token);
                    break;
                case 13:
                    scanKeywordStep7(state,  startPrevChar, token);
                    break;
                case 14:
                    scanKeywordStep8(state,  startPrevChar, token);
                    break;
                case 15:
                    scanKeywordStep9(state,  startPrevChar, token);
                    break;
                case 16:
                    scanKeywordStep10(state,  startPrevChar, token);
                    break;
                case 17:
                    scanKeywordStep11(state,  startPrevChar, token);
                    break;
                case 18:
                    scanKeywordStep12(state,  startPrevChar, token);
                    break;
                case 19:
                    scanKeywordStep13(state,  startPrevChar, token);
                    break;
                case 20:
                    scanKeywordStep14(state,  startPrevChar, token);
                    break;
                case 21:
                    scanKeywordStep15(state,  startPrevChar, token);
                    break;
                case 22:
                    scanKeywordStep16(state,  startPrevChar, token);
                    break;
                case 23:
                    scanKeywordStep17(state,  startPrevChar, token);
                    break;
                case 24:
                    scanKeywordStep18(state,  startPrevChar, token);
                    break;
                case 25:
                    scanKeywordStep19(state,  startPrevChar, token);
                    break;
                case 26:
                    scanKeywordStep20(state,  startPrevChar, token);
                    break;
                case 27:
                    scanKeywordStep21(state,  startPrevChar, token);
                    break;
                case 28:
                    scanKeywordStep22(state,  startPrevChar, token);
                    break;
                case 29:
                    scanKeywordStep23(state,  startPrevChar, token);
                    break;
                case 30:
                    scanKeywordStep24(state,  startPrevChar, token);
                    break;
                case 31:
                    scanKeywordStep25(state,  startPrevChar, token);
                    break;
                case 32:
                    scanKeywordStep26(state,  startPrevChar, token);
                    break;
                case 33:
                    scanKeywordStep27(state,  startPrevChar, token);
                    break;
                case 34:
                    scanKeywordStep28(state,  startPrevChar, token);
                    break;
                default:
                    break;
            }
            // Text is copied out of the shared buffer, which the next call overwrites.
            token.text = com.aspose.slides.ms.System.StringExtensions.newString(buffer, 0, bufferLength);
            return token;
        }

        /**
         * Sets tok.type to state. For any other state it first cuts bufferLength to backCounter
         * minus the token's start prevChar and rewinds. With state 10, which nextToken starts
         * every path with, all consumed characters stay: 'ro' followed by 'x' yields text 'ro'
         * with type 10.
         */
        private void emitToken(int state, int backCounter, JavaToken tok) {
            if (state != 10) {
                bufferLength = backCounter - tok.prevChar;
                restoreState();
            }
            tok.type = state;
        }

        /**
         * Consumes letters, digits and '-' by recursion, one call per character, and sets type 1
         * at the first other character. '1e-5' therefore ends up as one type-1 token.
         */
        private void scanIdentifier(int state, int prevChar, JavaToken tok) {
            final int savedPrevChar = this.prevChar;
            if (currentChar >= 48 && currentChar <= 57 || currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122 || currentChar == 45) {
                appendChar();
                scanIdentifier(1, savedPrevChar, tok);
                return;
            }
            tok.type = 1;
        }

        /**
         * Entered after a leading '-'. Further '-' signs are absorbed, a digit hands over to
         * scanNumber, and anything else emits with type 10, so a lone '-' is a type-10 token and
         * '--3' is one type-1 token.
         */
        private void scanSignedNumber(int state, int prevChar, JavaToken tok) {
            if (currentChar >= 48 && currentChar <= 57) {
                appendChar();
                scanNumber(state,  prevChar, tok);
            }
            else if (currentChar == 45) {
                appendChar();
                scanSignedNumber(state,  prevChar, tok);
            }
            else
                emitToken(state,  prevChar, tok);
        }

        private void scanNumber(int state, int prevChar, JavaToken tok) {
            final int savedPrevChar = this.prevChar;
            // A letter after the digits makes a value with a unit, such as "-2cm", like "2cm".
            if (currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122) {
                appendChar();
                scanIdentifier(1, savedPrevChar, tok);
            }
            else if (currentChar >= 48 && currentChar <= 57) {
                appendChar();
                scanNumber(state,  prevChar, tok);
            }
            else if (currentChar == 46) {
                appendChar();
                scanFraction(state,  prevChar, tok);
            }
            else
                tok.type = 1;
        }

        /**
         * Entered after '.'; digits continue in scanIdentifierTail and a letter switches to
         * scanIdentifier. A second '.' is not accepted, so '1.2.3' splits into '1.2', a type-10
         * '.', and '3'.
         */
        private void scanFraction(int state, int prevChar, JavaToken tok) {
            final int savedPrevChar = this.prevChar;
            if (currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122) {
                appendChar();
                scanIdentifier(1, savedPrevChar, tok);
            }
            else if (currentChar >= 48 && currentChar <= 57) {
                appendChar();
                scanIdentifierTail(1, savedPrevChar, tok);
            }
            else {
                tok.type = 1;
            }
        }

        /**
         * Path for a leading digit: more digits loop here, '.' goes to scanFraction, a letter goes
         * to scanIdentifier, and anything else closes a type-1 token, so '12)' gives '12'.
         */
        private void scanQualifiedName(int state, int prevChar, JavaToken tok) {
            final int savedPrevChar = this.prevChar;
            if (currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122) {
                appendChar();
                scanIdentifier(1, savedPrevChar, tok);
            }
            else if (currentChar >= 48 && currentChar <= 57) {
                appendChar();
                scanQualifiedName(1, savedPrevChar, tok);
            }
            else if (currentChar == 46) {
                appendChar();
                scanFraction(1, savedPrevChar, tok);
            }
            else {
                tok.type = 1;
            }
        }

        /**
         * Digits after the decimal point; a letter turns the rest into scanIdentifier's run, as in
         * '0.5em'.
         */
        private void scanIdentifierTail(int state, int prevChar, JavaToken tok) {
            final int savedPrevChar = this.prevChar;
            if (currentChar >= 65 && currentChar <= 90 || currentChar >= 97 && currentChar <= 122) {
                appendChar();
                scanIdentifier(1, savedPrevChar, tok);
            }
            else if (currentChar >= 48 && currentChar <= 57) {
                appendChar();
                scanIdentifierTail(1, savedPrevChar, tok);
            }
            else {
                tok.type = 1;
            }
        }

        /**
         * Steps 1 to 5 match 'otate' after the 'r' that nextToken consumed. Step 6 sets type 2
         * without looking at the next character, so 'rotatex' gives 'rotate' and then a
         * one-character 'x'.
         */
        private void scanKeywordStep1(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 111)
            {
                appendChar();
                scanKeywordStep2(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep2(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 116)
            {
                appendChar();
                scanKeywordStep3(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep3(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 97)
            {
                appendChar();
                scanKeywordStep4(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep4(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 116)
            {
                appendChar();
                scanKeywordStep5(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep5(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 101)
            {
                appendChar();
                scanKeywordStep6(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep6(int state, int prevChar, JavaToken tok) {
            tok.type = 2;
        }

        /**
         * Reached from step 25 after 's' and 'c'; steps 7 to 9 match 'ale', and step 10 sets type
         * 3 for 'scale'.
         */
        private void scanKeywordStep7(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 97)
            {
                appendChar();
                scanKeywordStep8(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep8(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 108)
            {
                appendChar();
                scanKeywordStep9(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep9(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 101)
            {
                appendChar();
                scanKeywordStep10(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep10(int state, int prevChar, JavaToken tok) {
            tok.type = 3;
        }

        /**
         * Types 4 and 5 are set by step 28 after 'skewX' and 'skewY'.
         */
        private void scanKeywordStep11(int state, int prevChar, JavaToken tok) {
            tok.type = 4;
        }

        private void scanKeywordStep12(int state, int prevChar, JavaToken tok) {
            tok.type = 5;
        }

        /**
         * After the leading 't', steps 13 to 20 match 'ranslate' and step 21 sets type 6. A
         * mismatch anywhere, as in 'trans(', emits the consumed prefix with type 10.
         */
        private void scanKeywordStep13(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 114)
            {
                appendChar();
                scanKeywordStep14(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep14(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 97)
            {
                appendChar();
                scanKeywordStep15(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep15(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 110)
            {
                appendChar();
                scanKeywordStep16(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep16(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 115)
            {
                appendChar();
                scanKeywordStep17(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep17(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 108)
            {
                appendChar();
                scanKeywordStep18(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep18(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 97)
            {
                appendChar();
                scanKeywordStep19(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep19(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 116)
            {
                appendChar();
                scanKeywordStep20(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep20(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 101)
            {
                appendChar();
                scanKeywordStep21(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep21(int state, int prevChar, JavaToken tok) {
            tok.type = 6;
        }

        /**
         * Steps 22 to 24 are reached straight from nextToken for '(', ')' and ',' and give types
         * 7, 8 and 9; the single character is already in the buffer.
         */
        private void scanKeywordStep22(int state, int prevChar, JavaToken tok) {
            tok.type = 7;
        }

        private void scanKeywordStep23(int state, int prevChar, JavaToken tok) {
            tok.type = 8;
        }

        private void scanKeywordStep24(int state, int prevChar, JavaToken tok) {
            tok.type = 9;
        }

        /**
         * After 's', a 'c' continues into the shared 'ale' steps for scale and a 'k' continues
         * into 'ew' for skew. Any other character, as in 'sx', leaves 's' as a type-10 token.
         */
        private void scanKeywordStep25(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 99)
            {
                appendChar();
                scanKeywordStep7(state,  prevChar, tok);
            }
            else if (currentChar == 107)
            {
                appendChar();
                scanKeywordStep26(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep26(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 101)
            {
                appendChar();
                scanKeywordStep27(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        private void scanKeywordStep27(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 119)
            {
                appendChar();
                scanKeywordStep28(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        /**
         * The last letter must be an upper-case 'X' or 'Y'; 'skewx' stops at 'skew' with type 10.
         */
        private void scanKeywordStep28(int state, int prevChar, JavaToken tok)
        {
            if (currentChar == 88)
            {
                appendChar();
                scanKeywordStep11(state,  prevChar, tok);
            }
            else if (currentChar == 89)
            {
                appendChar();
                scanKeywordStep12(state,  prevChar, tok);
            }
            else {
                emitToken(state,  prevChar, tok);
            }

        }

        // Rewinds the reader to the token start and re-reads the kept characters
        private void restoreState() {
            // This reads the field token, not the tok passed to emitToken, so the two must be the
            // same object. One advance reloads the first character; line, column and position are
            // then put back to the token's start, and bufferLength more advances skip the
            // characters the token keeps.
            reader.restore(token.prevChar);
            advance();
            line = token.line;
            column = token.column;
            position = token.position;
            for (int i = 0; i < bufferLength; ++i)
                advance();
        }

        /**
         * With no token linked after head, this scans a new one from the input without linking it.
         * Otherwise head and t move to the next queued token, which is returned.
         */
        public final JavaToken nextState() {
            if (head.next == null)
                return nextToken();
            else
                head = t = head.next;
            return head;
        }
    }
