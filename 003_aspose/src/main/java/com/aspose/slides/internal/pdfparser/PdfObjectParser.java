/*
 * Tokenizes PDF content and object syntax into COS objects and operators, one item per step, using
 * the lexer held by the shared ParserContext. hasNext skips whitespace and picks a reader from the
 * next character: number, array, dictionary, name, string, keyword or inline image. It stores the
 * result, which next then returns without advancing. Dictionary and array parsing go through
 * readDirectObject and readObjectOrReference, which turn 'n g R' triples into reference entries
 * taken from the context's reference cache. Inline images are read as BI, then ID, with raw bytes
 * copied up to an EI that is followed by plausible content.
 */
package com.aspose.slides.internal.pdfparser;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.operators.Operator;
import com.aspose.slides.internal.pdfio.XmlSource;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class PdfObjectParser implements IGenericEnumerator<Object> {
    /**
     * Scratch buffer reused by isPlausibleContent for its look-ahead after a candidate EI; its
     * length of 10 is also the count that isPlausibleContent compares the number of bytes read
     * against.
     */
    private final byte[] lookaheadBuffer = new byte[10];
    private final ParserContext context;
    /**
     * Last item parsed by hasNext; set to null once the input is exhausted.
     */
    private Object current;

    @Override
    public final Object next() {
        // Does not advance: each call to hasNext parses one item and stores it here, so callers
        // must call hasNext before every call to next.
        return current;
    }

    private void setCurrent(Object value) {
        this.current = value;
    }

    public PdfObjectParser(ParserContext source) {
        this.context = source;
    }

    @Override
    public final void dispose() {

    }

    @Override
    public final boolean hasNext() {
        context.getLexer().skipSpaces();
        if (context.getLexer().isEof()) {
            setCurrent(null);
            return false;
        }

        // The reader is chosen from the first character only; words that begin with n, t, f or R
        // but are not the keyword become operators, so the word 'n' yields the operator named n.
        char ch = context.getLexer().peekChar();
        switch (ch) {
            case '-':
            case '.':
            case '+':
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                setCurrent(readNumber(ch));
                break;
            case 'n':
                String nullStr = context.getLexer().readWord();
                if ("null".equals(nullStr)) {
                    setCurrent(com.aspose.slides.internal.cos.CosObject.nullObject());
                } else {
                    setCurrent(Operator.intern(nullStr));
                }
                break;
            case 't':
                // Exactly four characters are taken whatever follows, so 'true' is matched by
                // length alone.
                String trueStr = context.getLexer().readChars(4);
                if ("true".equals(trueStr)) {
                    setCurrent(new com.aspose.slides.internal.cos.PdfBoolean(true));
                } else {
                    setCurrent(Operator.intern(trueStr));
                }
                break;
            case 'f':
                // The whole word is read, so the fill operators f and f* stay whole and do not
                // swallow the operators after them.
                String falseStr = context.getLexer().readWord();
                if ("false".equals(falseStr)) {
                    setCurrent(new com.aspose.slides.internal.cos.PdfBoolean(false));
                } else {
                    setCurrent(Operator.intern(falseStr));
                }
                break;
            case '[':
                setCurrent(readArray());
                break;
            // A closing bracket with no array open is consumed and reported as the null object.
            case ']':
                context.getLexer().read();
                setCurrent(com.aspose.slides.internal.cos.CosObject.nullObject());
                break;
            case '/':
                setCurrent(context.getLexer().readName());
                break;
            case '(':
                setCurrent(context.getLexer().readString());
                break;
            case '<':
                // The first '<' is read only to peek at the second and is then pushed back, so
                // readDictionary and readString both start at the opening '<'; '<<' opens a
                // dictionary and a single '<' opens a hex string.
                context.getLexer().read();
                char ch1 = context.getLexer().peekChar();
                context.getLexer().unread();
                if (ch1 == '<') {
                    setCurrent(readDictionary());
                } else {
                    setCurrent(context.getLexer().readString());
                }
                break;
            case 'R': {
                String rStr = context.getLexer().readWord();
                if ("R".equals(rStr)) {
                    // A lone R yields an entry with no id; only readArray replaces such an entry
                    // with a reference built from the numbers before it.
                    setCurrent(new com.aspose.slides.internal.cos.PdfObjectEntry(null));
                } else {
                    setCurrent(Operator.intern(rStr));
                }
                break;
            }
            // Words starting with B other than BI, such as BT, are returned by readInlineImage as
            // plain operators.
            case 'B':
                setCurrent(readInlineImage());
                break;
            case 'I':
                setCurrent(readInlineImageData());
                break;
            default:
                String token = readToken();
                // A blank token means a stray delimiter, which is consumed and reported as the null
                // object so parsing can continue past it.
                if (StringExtensions.trim(token).length() > 0) {
                    setCurrent(Operator.intern(token));
                } else {
                    context.getLexer().read();
                    setCurrent(com.aspose.slides.internal.cos.CosObject.nullObject());
                }
                break;
        }
        // False is returned at end of input and also whenever the chosen reader produced null.
        if (next() == null) {
            return false;
        }
        return true;
    }

    /**
     * Consumes the peeked first character, then appends digits and at most one decimal point. A
     * doubled leading minus collapses to one, and minus signs inside the digits are consumed but
     * not kept, so '--12' gives -12 and '3-4' gives 34. When the number starts with '.', no
     * further point is accepted, so '.5.5' stops after '.5'. Exponents are not read here.
     */
    private Object readNumber(char ch0) {
        StringAccumulator str = new StringAccumulator();
        str.append(ch0);
        context.getLexer().read();

        if (ch0 == '-') {
            char nextChar = context.getLexer().peekChar();
            if (nextChar == ch0) {
                context.getLexer().read();
            }
        }

        boolean first = ch0 != '.';
        char ch;
        while (true) {
            ch = context.getLexer().peekChar();
            if (!(CharExtensions.isDigit(ch) || (first && ch == '.') || ch == '-'))
                break;

            if (ch != '-') {
                str.append(ch);
            }
            context.getLexer().read();
            if (first && ch == '.') {
                first = false;
            }
        }
        return CosNumber.parse(str.toString());
    }

    /**
     * Reads the whole B word; for BI, the name/value pairs that follow fill a dictionary set as
     * the operator's operands. Values are read by calling hasNext, so numbers, names and arrays
     * parse as usual. The loop ends at the first item that is not a name, normally the ID operator
     * from readInlineImageData, and that operator's image bytes are copied onto the BI operator.
     */
    private Object readInlineImage() {
        String opName = context.getLexer().readWord();
        Operator op = Operator.intern(opName);
        if ("BI".equals(opName)) {
            com.aspose.slides.internal.cos.CosDictionary dict = new com.aspose.slides.internal.cos.CosDictionary();
            op.setOperands(dict);
            Object token;
            // hasNext parses the next token and next returns it, so the type test is applied to
            // the parsed object.
            while (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(token = (hasNext() ? next() : null), PdfName.class)) {
                Object value = hasNext() ? next() : null;
                dict.put((PdfName) token, (com.aspose.slides.internal.cos.CosObject) value);
            }
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(token, Operator.class)) {
                Operator t = (Operator) token;
                op.setData(t.getData());
            }
        }
        return op;
    }

    private Object readInlineImageData() {
        // The two characters are read directly rather than as a word, so ID immediately followed
        // by binary data is still recognised.
        String name = StringExtensions.concat(CharExtensions.charToString((char) context.getLexer().read()), (char) context.getLexer().read());

        if (!"ID".equals(name)) {
            String msg = StringExtensions.format("Expected operator is 'ID', but actual='{0}' at stream position {1}",
                    name, context.getLexer().getPosition());
            throw new com.aspose.slides.exceptions.IOException(msg);
        }

        MemoryStream imageStream = new MemoryStream();
        // A single whitespace byte after ID is the separator and is not stored as image data.
        if (XmlSource.isWhitespace(context.getLexer().peekChar()))
            context.getLexer().read();

        // ch0 and ch1 form a two-byte window, and ch2 is the peeked byte after it; each step
        // writes ch0 and slides the window by one. For '12EI Q', '1' and '2' are written and the
        // loop stops with ch0='E', ch1='I' and ch2 a space, leaving the lexer just after the I.
        int ch0 = context.getLexer().read();
        int ch1 = context.getLexer().read();
        char ch2 = context.getLexer().peekChar();
        // Copies bytes until 'EI' is followed by a separator and plausible content
        while (!(ch0 == 'E' && ch1 == 'I' && XmlSource.isSpaceOrReturn(ch2)
                && isPlausibleContent(context.getLexer()))
                && !context.getLexer().isEof()) {
            imageStream.writeByte((byte) ch0);

            ch0 = ch1;
            ch1 = context.getLexer().read();
            ch2 = context.getLexer().peekChar();
        }

        Operator op = Operator.intern("ID");
        op.setData(imageStream.toArray());
        return op;
    }

    /**
     * Collects an operator word, stopping before whitespace, delimiters, '[', '<', '(', '/' and
     * digits, so 'Tj[' yields 'Tj'. Because digits end a word, a 'd' followed by 0 or 1 gets that
     * digit appended, and the character after the digit is also read and consumed. A leading
     * delimiter gives an empty string, which hasNext treats as a stray character.
     */
    private String readToken() {
        context.getLexer().skipSpaces();
        StringAccumulator str = new StringAccumulator(4);
        int ch = context.getLexer().peek();
        while (ch != -1 && !XmlSource.isWhitespace(ch) && !XmlSource.isDelimiter(ch) && (ch != 91) && // [
                (ch != 60) && // <
                (ch != 40) && // (
                (ch != 47) && // /
                (ch < 48 || ch > 57)) // not digit
        {
            char curChar = (char) context.getLexer().read();
            ch = context.getLexer().peek();

            str.append(curChar);
            if (curChar == 'd' && (ch == 48 || ch == 49)) {
                str.append((char) context.getLexer().read());
                ch = context.getLexer().read();
            }
        }

        return str.toString();
    }

    // Checks whether the bytes ahead look like content stream text rather than binary data
    private boolean isPlausibleContent(XmlSource src) {
        // Up to 10 bytes are read from the current position, which starts at the separator after
        // EI; they are rewound before returning, so the check consumes nothing.
        int r = src.readBytes(lookaheadBuffer);

        if (r > 0) {
            boolean plausible = true;
            int offsetStart = -1;
            int offsetEnd = -1;
            for (int i = 0; i < r; i++) {
                int code = lookaheadBuffer[i] & 255;

                // Control bytes other than NUL, tab, line feed and carriage return are taken as
                // binary data.
                if ((code != 0 && code < 9) || (code > 10 && code < 32 && code != 13)) {
                    plausible = false;
                    break;
                }

                // offsetStart and offsetEnd bound the first run of non-whitespace bytes, counting
                // NUL, tab, space, LF and CR as whitespace.
                if (offsetStart == -1
                        && (code != 0 && code != 9 && code != 32 && code != 10 && code != 13)) {
                    offsetStart = i;
                } else if (offsetStart != -1
                        && offsetEnd == -1
                        && (code == 0 || code == 9 || code == 32 || code == 10 || code == 13)) {
                    offsetEnd = i;
                }
            }
            // A run that ends inside the buffer must be Q, EMC or S. For example, a newline, Q and
            // a newline after EI give offsets 1 and 2 and the word Q, which passes.
            if (offsetEnd != -1 && offsetStart != -1) {
                String chk = StringExtensions.substring(Encodings.getDefault().getString(lookaheadBuffer),
                        offsetStart, offsetEnd - offsetStart);
                if (!"Q".equals(chk) && !"EMC".equals(chk) && !"S".equals(chk)) {
                    plausible = false;
                }
            }
            // With a full buffer, a run still open at the end is closed at 10, and any run longer
            // than three bytes is rejected.
            if (r == 10) {
                if (offsetStart != -1 && offsetEnd == -1) {
                    offsetEnd = 10;
                }

                if (offsetEnd != -1 && offsetStart != -1) {
                    if (offsetEnd - offsetStart > 3) {
                        plausible = false;
                    }
                }
            }
            src.rewind(r);
            return plausible;
        } else {
            // When nothing is left to read the check passes, so an EI at end of input ends the
            // image.
            return true;
        }
    }

    /**
     * Expects the lexer at '<<' and reads /Name value entries until '>'. Anything not starting
     * with '/' or '>' is skipped by skipToDictionaryEnd. If that skip reaches end of input,
     * endstream or endobj, the entries read so far are returned without consuming '>>'.
     */
    private com.aspose.slides.internal.cos.CosDictionary readDictionary() {

        Debug.checkWithMessage((char) context.getLexer().read() == '<', "Dictionary should start from <<");
        Debug.checkWithMessage((char) context.getLexer().read() == '<', "Dictionary should start from <<");
        context.getLexer().skipSpaces();

        com.aspose.slides.internal.cos.CosDictionary dict = new com.aspose.slides.internal.cos.CosDictionary();

        boolean finished = false;
        while (!finished) {

            context.getLexer().skipSpaces();
            char ch1 = context.getLexer().peekChar();

            if (ch1 == '>') {
                finished = true;
            } else if (ch1 == '/') {
                readDictionaryEntry(dict);
            } else {
                if (skipToDictionaryEnd())
                    return dict;
            }
        }

        Debug.check((char) context.getLexer().read() == '>');
        Debug.check((char) context.getLexer().read() == '>');

        return dict;
    }

    private boolean skipToDictionaryEnd() {
        // Skips to the next '/' or '>'; returns true at end of input
        // or when 'endstream' or 'endobj' is reached
        int ch = context.getLexer().read();
        // Characters tested while matching endstream or endobj are consumed even when the match
        // fails, and the scan resumes after them.
        while (ch != -1 && ch != '/' && ch != '>') {
            if (ch == 'e' && context.getLexer().read() == 'n' && context.getLexer().read() == 'd') {
                ch = context.getLexer().read();
                boolean endstream = false;
                boolean endobj = false;
                if (ch == 's' && context.getLexer().read() == 't' && context.getLexer().read() == 'r'
                        && context.getLexer().read() == 'e' && context.getLexer().read() == 'a'
                        && context.getLexer().read() == 'm') {
                    endstream = true;
                }

                if (!endstream && ch == 'o' && context.getLexer().read() == 'b'
                        && context.getLexer().read() == 'j') {
                    endobj = true;
                }

                if (endstream || endobj) {
                    return true;
                }
            }
            ch = context.getLexer().read();
        }

        if (ch == -1) {
            return true;
        }
        // The '/' or '>' is pushed back so readDictionary sees it on its next pass; for '<< junk
        // /K 1 >>', 'junk ' is skipped and parsing resumes at /K.
        context.getLexer().unread();
        return false;
    }

    /**
     * Stores one name/value pair; a value read as null, such as at end of input or before endobj,
     * is dropped instead of stored.
     */
    private void readDictionaryEntry(com.aspose.slides.internal.cos.CosDictionary dict) {
        PdfName name = context.getLexer().readName();
        com.aspose.slides.internal.cos.CosObject value = readObjectOrReference();

        context.getLexer().skipSpaces();
        char ch = context.getLexer().peekChar();
        // A 'def' after the value is consumed; any other word starting with d is undone by seeking
        // back by its length, so the dictionary loop sees it.
        if (ch == 'd') {
            String s = context.getLexer().readWord();
            if (s != null && !"def".equals(s)) {
                context.getLexer().seek(context.getLexer().getPosition() - s.length());
            } else {
                context.getLexer().skipSpaces();
            }
        }

        if (value != null) {
            dict.setItem(name, value);
        }
    }

    /**
     * A value followed by a digit is taken as an indirect reference. For '/Parent 12 0 R' it reads
     * 12, then 0, consumes R and returns the cached entry for object 12, generation 0. The first
     * value must then be a CosNumber for the cast to succeed.
     */
    private com.aspose.slides.internal.cos.CosObject readObjectOrReference() {
        com.aspose.slides.internal.cos.CosObject obj = readDirectObject();
        context.getLexer().skipSpaces();

        char ch = context.getLexer().peekChar();
        if (ch >= '0' && ch <= '9') {
            com.aspose.slides.internal.cos.CosObject objGen = readDirectObject();
            context.getLexer().skipSpaces();
            Debug.check((char) context.getLexer().read() == 'R');
            return getOrCreateReference(((CosNumber) obj).intValue(),
                    ((CosNumber) objGen).intValue());
        } else {
            return obj;
        }
    }

    /**
     * Parses one value inside a dictionary or array, returning null for words it does not
     * recognise. endobj and endstream are left unconsumed by seeking back, so callers can stop at
     * them.
     */
    private com.aspose.slides.internal.cos.CosObject readDirectObject() {
        com.aspose.slides.internal.cos.CosObject obj = null;
        context.getLexer().skipSpaces();

        char a1 = context.getLexer().peekChar();
        if (a1 == -1) {
            return null;
        }

        switch (a1) {
            case '/':
                obj = context.getLexer().readName();
                break;
            case '[':
                obj = readArray();
                break;
            case '(':
                obj = context.getLexer().readString();
                break;
            case '<':
                context.getLexer().read();
                a1 = context.getLexer().peekChar();
                context.getLexer().unread();
                if (a1 == '<') {
                    obj = readDictionary();
                    context.getLexer().skipSpaces();
                } else {
                    obj = context.getLexer().readString();
                }
                break;
            case 'n':
                String s = context.getLexer().readWord();
                Debug.checkWithMessage("null".equals(s), "'nul' string is expected");
                obj = com.aspose.slides.internal.cos.CosObject.nullObject();
                break;
            case 't':
                s = context.getLexer().readChars(4);
                if ("true".equals(s)) {
                    obj = new com.aspose.slides.internal.cos.PdfBoolean(true);
                }
                Debug.check("true".equals(s));

                break;
            case 'f':
                // Unlike hasNext, five characters are read here, matching the length of 'false'.
                s = context.getLexer().readChars(5);
                if ("false".equals(s)) {
                    obj = new com.aspose.slides.internal.cos.PdfBoolean(false);
                }
                Debug.check("false".equals(s));

                break;
            case 'R':
                context.getLexer().read();
                // R on its own becomes an entry with no id; readArray rebuilds it from the two
                // numbers before it.
                obj = new com.aspose.slides.internal.cos.PdfObjectEntry(null);
                break;
            case (char) 65535:
                return null;
            default:
                if (CharExtensions.isDigit(a1) || a1 == '-' || a1 == '+' || a1 == '.') {
                    obj = readNumericObject();
                    break;
                }

                long pos = context.getLexer().getPosition();

                s = context.getLexer().readWord();

                Debug.checkWithMessage(!StringExtensions.isNullOrEmpty(s), "Unknown dir object ");
                if ("endobj".equals(s) || "endstream".equals(s)) {
                    context.getLexer().seek(pos);
                    break;
                }

                break;
        }
        return obj;
    }

    /**
     * Reads values up to ']', then consumes it and the spaces after it. Each value is parsed
     * separately, so when an R entry arrives, the two numbers before it are popped and replaced by
     * the cached reference: '[3 0 R 5]' becomes a reference to object 3, generation 0, followed by
     * 5.
     */
    private com.aspose.slides.internal.cos.CosArray readArray() {

        char ch = (char) context.getLexer().read();
        Debug.checkWithMessage(ch == '[', StringExtensions.format("expected='[' actual='{0}'", ch));

        char nextChar;
        com.aspose.slides.internal.cos.CosArray array = new com.aspose.slides.internal.cos.CosArray();
        context.getLexer().skipSpaces();
        while ((nextChar = context.getLexer().peekChar()) > 0 && nextChar != ']') {
            com.aspose.slides.internal.cos.CosObject obj = readDirectObject();
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(obj,
                    com.aspose.slides.internal.cos.PdfObjectEntry.class)) {
                com.aspose.slides.internal.cos.CosObject tempObj = array
                        .getItem(array.size() - 1);
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(tempObj,
                        CosNumber.class)) {
                    CosNumber n2 = com.aspose.slides.internal.conversion.ValueConverter.castTo(tempObj, CosNumber.class);
                    array.removeAt(array.size() - 1);
                    tempObj = array.getItem(array.size() - 1);
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
                            tempObj, CosNumber.class)) {
                        CosNumber n1 = com.aspose.slides.internal.conversion.ValueConverter.castTo(tempObj, CosNumber.class);
                        array.removeAt(array.size() - 1);
                        obj = getOrCreateReference(n1.intValue(), n2.intValue());
                    } else {
                        obj = null;
                    }
                } else {
                    obj = null;
                }
            }

            if (obj != null) {
                array.add(obj);
            } else {
                // When no value could be read, one raw token is consumed so the loop moves on; if
                // that token is endobj or endstream, the array collected so far is returned.
                String token = context.getLexer().readRawToken();
                if ("endobj".equals(token)
                        || "endstream".equals(token)) {
                    return array;
                }
            }

            context.getLexer().skipSpaces();
        }

        context.getLexer().read();
        context.getLexer().skipSpaces();

        return array;
    }

    /**
     * Uses the reference cache shared through the context, so each occurrence of the same object
     * number and generation returns the same entry.
     */
    private com.aspose.slides.internal.cos.PdfObjectEntry getOrCreateReference(long objectNumber,
                                                                                  int generation) {
        com.aspose.slides.internal.cos.PdfObjectId key = new com.aspose.slides.internal.cos.PdfObjectId(objectNumber, generation);
        if (context.getReferenceCache().containsKey(key)) {
            return context.getReferenceCache().get_Item(key);
        } else {
            com.aspose.slides.internal.cos.PdfObjectEntry ref = new com.aspose.slides.internal.cos.PdfObjectEntry((int) objectNumber, generation);
            context.getReferenceCache().addItem(key, ref);
            return ref;
        }
    }

    /**
     * Unlike readNumber, this accepts E and e, so exponent forms such as 1.5e3 are collected, and
     * signs in any position are kept in the text given to CosNumber.parse.
     */
    private CosNumber readNumericObject() {
        StringAccumulator num = new StringAccumulator();
        char ch = (char) context.getLexer().read();
        while (CharExtensions.isDigit(ch) || ch == '-' || ch == '+' || ch == '.' || ch == 'E'
                || ch == 'e') {
            num.append(ch);
            ch = (char) context.getLexer().read();
        }
        if (ch != -1) {
            // The character that ended the number is pushed back for the next reader.
            context.getLexer().unread();
        }
        return CosNumber.parse(num.toString());
    }

    @Override
    public final void reset() {
        // The parser only moves forward; reset is not supported.
        throw new com.aspose.slides.exceptions.NotSupportedException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
