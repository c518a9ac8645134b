/*
 * Prepares markup-compatibility XML for a later reader in three parts that share nothing but the
 * streams they are given. replaceDeclarationsWithComments copies a character stream and turns
 * "<![...]" and "<!-..." constructs (CDATA excepted) into comments whose body is Base64 text, and
 * copyDirectives decodes those comments back, so the two calls form a round trip.
 * parseCompatibleMarkup, reached through processMarkup, scans the bytes once and records deletions
 * and insertions by byte offset in a SegmentTable instead of rewriting the input. It keeps open
 * elements on a NamespaceStack to pick one Choice or the Fallback inside AlternateContent, to
 * remove unselected branches and ignorable elements or attributes, and to substitute one namespace
 * URI.
 */
package com.aspose.slides.gradientfill;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.convert.text.Utf8Encoding;

public final class MarkupCompatPreprocessor {
    /**
     * Index 0 is "Choice" and 1 is "Fallback", in constructor order; the start-tag handler
     * switches on this index and treats any other local name in the markup-compatibility namespace
     * as an ordinary element.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex choiceFallbackNames = new com.aspose.slides.internal.conversion.NameIndex("Choice", "Fallback");

    // Rewrites "<![...]" and "<!-..." declarations (except CDATA) as comments holding their Base64 text.
    public static FontSource replaceDeclarationsWithComments(FontSource output) {
        // The argument, despite its name, is the input; the copy goes to a new in-memory
        // ByteStream written with the reader's current encoding, so the result keeps the same
        // character encoding.
        StreamReader reader = new StreamReader(output);
        EncodingHolder encodingHolder = reader.getCurrentEncoding();
        ByteStream outputStream = new ByteStream();
        StreamWriter writer = new StreamWriter(outputStream, encodingHolder);
        int n;
        // Every character is echoed before it is inspected, so "<" and "!" are already in the
        // output when a declaration is recognised; each encoded form is therefore "<!" followed by
        // "-- Base64 --", and the closing ">" is copied later by this loop or, for plain comments,
        // written explicitly.
        while ((n = reader.read()) >= 0) {
            writer.write(TypeConverter.toChar(n, 9));
            if (n != 60) continue;
            int next = reader.read();
            writer.write(TypeConverter.toChar(next, 9));
            if (next != 33) continue;
            int kind = reader.read();
            // End of input right after "<!" stops the copy here.
            if (kind < 0) break;
            if (kind == 91) {
                int n2 = reader.read();
                if (n2 >= 0) {
                    if (n2 == 67) {
                        // CDATA section is copied unchanged up to "]]"
                        writer.write(TypeConverter.toChar(kind, 9));
                        writer.write(TypeConverter.toChar(n2, 9));
                        // state is 1 right after the "C" and after a ']', and 0 after any other
                        // character; the loop stops on a ']' read while state is 1. Example:
                        // "CDATA[a]]>" is copied through "]]" and the ">" is left to the outer
                        // loop.
                        int state = 1;
                        int c;
                        while ((c = reader.read()) >= 0) {
                            writer.write(TypeConverter.toChar(c, 9));
                            if (c == 93) {
                                if (state != 0) break;
                                state = 1;
                                continue;
                            }
                            state = 0;
                        }
                        continue;
                    }
                    // Any other "<![" construct is gathered from "[" through the first "]", plus
                    // following whitespace and dashes, so the encoded text holds exactly what was
                    // taken out. Example: "<![endif]-->" buffers "[endif]--", emits "-- " + Base64
                    // + " --", and the outer loop then copies ">".
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(TypeConverter.toChar(kind, 9));
                    buffer.append(TypeConverter.toChar(n2, 9));
                    char last = ' ';
                    int c;
                    while (last != ']' && (c = reader.read()) >= 0) {
                        buffer.append(TypeConverter.toChar(c, 9));
                        last = TypeConverter.toChar(c, 9);
                    }
                    int peeked;
                    while ((peeked = reader.peek()) >= 0 && (peeked <= 32 || peeked == 45)) {
                        reader.read();
                        buffer.append(TypeConverter.toChar(peeked, 9));
                    }
                    writer.write("-- ");
                    writer.write(ValueConverter.base64Encode(Utf8Encoding.getInstance().getBytes(buffer.toString())));
                    writer.write(" --");
                    continue;
                }
                // If the input ends right after "<![", the '[' is written and the loop then stops
                // at the break below.
                writer.write(TypeConverter.toChar(kind, 9));
            } else {
                // Any other character after "<!", as in a DOCTYPE, is copied and the construct is
                // left as it is.
                if (kind != 45) {
                    writer.write(TypeConverter.toChar(kind, 9));
                    continue;
                }
                // The buffer starts with this '-' so that decoding restores it; the character
                // after it is appended without being checked.
                StringBuilder buffer = new StringBuilder();
                buffer.append(TypeConverter.toChar(kind, 9));
                int second;
                if ((second = reader.read()) >= 0) {
                    buffer.append(TypeConverter.toChar(second, 9));
                    int c;
                    // Whitespace is buffered up to and including the first character above space,
                    // which decides between the bracketed form and a plain comment.
                    while ((c = reader.read()) >= 0) {
                        buffer.append(TypeConverter.toChar(c, 9));
                        if (c > 32) break;
                    }
                    // Example: "<!--[if x]>" buffers "--[if x]", stopping at the first ']' (or a
                    // '-'), then takes trailing whitespace and dashes, while the '>' stays for the
                    // outer loop.
                    if (c == 91) {
                        char last = ' ';
                        int c2;
                        while (last != ']' && last != '-' && (c2 = reader.read()) >= 0) {
                            buffer.append(TypeConverter.toChar(c2, 9));
                            last = TypeConverter.toChar(c2, 9);
                        }
                        int peeked;
                        while ((peeked = reader.peek()) >= 0 && (peeked <= 32 || peeked == 45)) {
                            reader.read();
                            buffer.append(TypeConverter.toChar(peeked, 9));
                        }
                        writer.write("-- ");
                        writer.write(ValueConverter.base64Encode(Utf8Encoding.getInstance().getBytes(buffer.toString())));
                        writer.write(" --");
                        continue;
                    }
                    // plain comment: collected up to "-->"
                    int state2 = 0;
                    int c3;
                    while ((c3 = reader.read()) >= 0 && (c3 != 62 || state2 < 2)) {
                        buffer.append(TypeConverter.toChar(c3, 9));
                        if (c3 == 45) {
                            ++state2;
                            continue;
                        }
                        state2 = 0;
                    }
                    writer.write("-- ");
                    writer.write(ValueConverter.base64Encode(Utf8Encoding.getInstance().getBytes(buffer.toString())));
                    writer.write(" --");
                    // At end of input no '>' was read, so none is written.
                    if (c3 >= 0) {
                        writer.write(TypeConverter.toChar(c3, 9));
                    }
                    continue;
                }
            }
            // Reached only when input ends right after "<![" or "<!-"; the copy keeps what was
            // written so far.
            break;
        }
        // Flushing moves buffered characters into the stream, and rewinding lets the caller read
        // the result from its first byte.
        writer.flush();
        outputStream.seek(0L, 0);
        return outputStream;
    }

    // Restores the declarations that were stored as Base64 comments.
    static void copyDirectives(FontSource input, FontSource output) {
        // Expects text produced by replaceDeclarationsWithComments and writes the restored text to
        // output using the input's current encoding; output is flushed but not rewound.
        StreamReader reader = new StreamReader(input);
        EncodingHolder encoding = reader.getCurrentEncoding();
        StreamWriter writer = new StreamWriter(output, encoding);
        int n;
        while ((n = reader.read()) >= 0) {
            writer.write(TypeConverter.toChar(n, 9));
            // Any "<!" followed by '-' is taken as the start of an encoded comment, and the text
            // after it is expected in the form "-- Base64 --".
            if (n != 60) continue;
            int bang = reader.read();
            if (bang < 0) break;
            writer.write(TypeConverter.toChar(bang, 9));
            if (bang != 33) continue;
            int kind = reader.read();
            if (kind < 0) break;
            if (kind != 91) {
                if (kind == 45) {
                    StringBuilder buffer = new StringBuilder();
                    // The reader stands at the second '-' of "<!--", which is skipped; whitespace
                    // is then skipped, and Base64 characters are gathered until a '-' or a
                    // character below space, with spaces kept because the test is at least 32.
                    reader.read();
                    int c;
                    while ((c = reader.read()) >= 0 && c <= 32) {
                    }
                    buffer.append(TypeConverter.toChar(c, 9));
                    int c2;
                    while ((c2 = reader.read()) >= 32 && c2 != 45) {
                        buffer.append(TypeConverter.toChar(c2, 9));
                    }
                    // The decoded text begins with the dash or bracket stored while encoding, so
                    // "<!" plus the decoded "-- a --" plus the later ">" rebuilds "<!-- a -->".
                    writer.write(Utf8Encoding.getInstance().getString(ValueConverter.base64Decode(buffer.toString())));
                    int peeked;
                    // The rest up to the '>' is dropped because the decoded text already holds the
                    // original dashes; the '>' itself is left for the main loop to copy.
                    while ((peeked = reader.peek()) > 0 && peeked != 62) {
                        reader.read();
                    }
                } else {
                    writer.write(TypeConverter.toChar(kind, 9));
                }
                continue;
            }
            // Encoded constructs always start with "<!-", so only CDATA and untouched text reach
            // this '[' branch.
            int n2 = reader.read();
            // End of input after "<![" writes the '[' and stops.
            if (n2 < 0) {
                writer.write(TypeConverter.toChar(kind, 9));
                break;
            }
            if (n2 == 67) {
                writer.write(TypeConverter.toChar(kind, 9));
                writer.write(TypeConverter.toChar(n2, 9));
                // Using the encoder's "]]" state machine keeps a "<!-" inside CDATA from being
                // decoded as an encoded comment.
                int state = 1;
                int c;
                while ((c = reader.read()) >= 0) {
                    writer.write(TypeConverter.toChar(c, 9));
                    if (c == 93) {
                        if (state != 0) break;
                        state = 1;
                        continue;
                    }
                    state = 0;
                }
            } else {
                writer.write(TypeConverter.toChar(kind, 9));
                writer.write(TypeConverter.toChar(n2, 9));
            }
        }
        writer.flush();
    }

    /**
     * Runs parseCompatibleMarkup with namespace population on; the flag decides whether the root
     * start tag receives a COMPAT_DECLARATION insertion.
     */
    public static SegmentTable processMarkup(FontSource source, boolean deleteMarkupCompatDeclaration) {
        return MarkupCompatPreprocessor.parseCompatibleMarkup(source, deleteMarkupCompatDeclaration, true);
    }

    /**
     * detectDefaultNamespace controls the root insertion and populateNamespaces is passed to every
     * attributes.add call; the method returns only at end of data between tags and throws
     * SystemException on the malformed syntax it checks for.
     */
    static SegmentTable parseCompatibleMarkup(FontSource source, boolean detectDefaultNamespace, boolean populateNamespaces) {
        // Offsets come from getBytesRead(), the count of bytes consumed, so a value taken after
        // reading a character lies one past it and the "- 1" forms point at that character.
        SegmentReader parser = new SegmentReader(source);
        SegmentTable edits = new SegmentTable();
        // namespaces holds one ElementInfo per open element, pushed at each start tag and popped
        // at its close tag or at once for "/>"; attributes is cleared and refilled for each start
        // tag.
        NamespaceStack namespaces = new NamespaceStack();
        AttributeList attributes = new AttributeList();
        parse:
        while (true) {
            // Only end of data at this point, between tags, returns the collected edits.
            int n = parser.read();
            if (n < 0) {
                return edits;
            }
            if (n == 60) {
                // elementStart is the offset of the '<'; for a start tag it becomes the element's
                // start, for a close tag it marks where that tag begins.
                int elementStart = parser.getBytesRead() - 1;
                new StringBuilder();
                char command = TypeConverter.toChar(parser.read(), 9);
                char last = ' ';
                switch (command) {
                    case '!': {
                        char next = TypeConverter.toChar(parser.read(), 9);
                        // For "<![", bytes are skipped to the next '[' and then through the first
                        // ']'; what follows, such as "]>", is read by the outer loop, which reacts
                        // only to '<'. Example: "<![CDATA[x]]>" is skipped through "x]".
                        if (next == '[') {
                            int c3;
                            do {
                                c3 = parser.read();
                            } while (c3 != 91 && c3 > 0);
                            int c4;
                            for (; next != ']' && last != ']'; next = TypeConverter.toChar(c4, 9)) {
                                last = next;
                                c4 = parser.read();
                                if (c4 < 0) {
                                    throw new SystemException("EOF in comment.");
                                }
                            }
                            continue;
                        }
                        // A second '!' must be followed by "--", reading then stops at the first
                        // '-', and the next byte must be '>'. For any other character after "<!",
                        // such as the '-' of the encoded comments, nothing is skipped; Base64
                        // holds no '<', so the outer loop passes over those comments.
                        if (next == '!') {
                            if (parser.read() != 45 || parser.read() != 45) {
                                throw new SystemException("Error in comment.");
                            }
                            int c4;
                            for (; next != '-' && last != '-'; next = TypeConverter.toChar(c4, 9)) {
                                last = next;
                                c4 = parser.read();
                                if (c4 < 0) {
                                    throw new SystemException("EOF in comment.");
                                }
                            }
                            if (parser.read() != 62) {
                                throw new SystemException("Error in comment.");
                            }
                        }
                        continue;
                    }
                    case '/': {
                        // The close tag must name the element on top of the stack byte for byte,
                        // prefix and ':' included, followed by optional whitespace and '>'; any
                        // mismatch throws.
                        ElementInfo element = namespaces.top();
                        if (element.prefix != null) {
                            for (int i = 0; i < element.prefix.length(); i++) {
                                if (parser.read() != element.prefix.charAt(i)) {
                                    throw new SystemException(StringHelper.format("Non matching element close tag: expected </{0}:{1}>", element.prefix, element.localName));
                                }
                            }
                            if (parser.read() != 58) {
                                throw new SystemException(StringHelper.format("Non matching element close tag: expected </{0}:{1}>", element.prefix, element.localName));
                            }
                        }
                        for (int i = 0; i < element.localName.length(); i++) {
                            if (parser.read() != element.localName.charAt(i)) {
                                throw new SystemException(StringHelper.format("Non matching element close tag: expected </{0}>", element.localName));
                            }
                        }
                        char closeChar;
                        for (closeChar = TypeConverter.toChar(parser.read(), 9); closeChar <= ' '; closeChar = TypeConverter.toChar(parser.read(), 9)) {
                        }
                        if (closeChar != '>') {
                            throw new SystemException(StringHelper.format("Non matching element close tag: expected </{0}>", element.localName));
                        }
                        // elementEnd lies just past the close tag's '>', so the range from
                        // element.start to elementEnd covers the whole element.
                        int elementEnd = parser.getBytesRead();
                        // unselected Choice/Fallback branches are removed whole
                        if (element.prefix != null && "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespaces.lookupNamespace(element.prefix)) && ("Choice".equals(element.localName) || "Fallback".equals(element.localName)) && element.state == 0) {
                            edits.deleteRange(element.start, elementEnd - element.start);
                        }
                        // Example: a start tag spanning offsets 10 to 20 and a close tag 50 to 58
                        // yield one deletion (10, 48) without ProcessContent, or (10, 10) and (50,
                        // 8) with it.
                        if (element.ignorable) {
                            if (!namespaces.isProcessContent(element.prefix, element.localName)) {
                                edits.deleteRange(element.start, elementEnd - element.start);
                            } else {
                                // keep the content, drop only the start and end tags
                                edits.deleteRange(element.start, element.end - element.start);
                                edits.deleteRange(elementStart, elementEnd - elementStart);
                            }
                        }
                        // Popping only after these checks keeps this element on the stack while
                        // its prefix is resolved above.
                        namespaces.pop();
                        continue;
                    }
                    case '?': {
                        // Skips a processing instruction through the first "?>"; command and last
                        // hold the current and previous characters, and end of data inside throws.
                        while (true) {
                            if (command == '>' && last == '?') {
                                continue parse;
                            }
                            last = command;
                            int c = parser.read();
                            if (c < 0) {
                                throw new SystemException("EOF in processing directive.");
                            }
                            command = TypeConverter.toChar(c, 9);
                        }
                    }
                    default: {
                        // A start tag: the name runs to whitespace, '/', '>' or ':', and a ':'
                        // turns the first part into the prefix and the rest into the local name.
                        StringBuilder buffer = new StringBuilder();
                        String prefix2 = null;
                        int c;
                        for (; command > ' ' && command != '/' && command != '>' && command != ':'; command = TypeConverter.toChar(c, 9)) {
                            buffer.append(command);
                            c = parser.read();
                            if (c < 0) {
                                throw new SystemException("Error in element name.");
                            }
                        }
                        String localName = buffer.toString();
                        boolean isEmpty = false;
                        if (command == ':') {
                            StringBuilder nameBuffer = new StringBuilder();
                            command = TypeConverter.toChar(parser.read(), 9);
                            prefix2 = localName;
                            for (; command > ' ' && command != '/' && command != '>'; command = TypeConverter.toChar(c, 9)) {
                                nameBuffer.append(command);
                                c = parser.read();
                                if (c < 0) {
                                    throw new SystemException("Error in element name.");
                                }
                            }
                            localName = nameBuffer.toString();
                        }
                        // Only while the stack is empty, that is, for the root start tag,
                        // COMPAT_DECLARATION is inserted at the offset of the character that ended
                        // the name. Example: "<p:sld xmlns..." at offset 0 gets the insertion at
                        // 6, right after "sld".
                        if (detectDefaultNamespace && namespaces.depth() == 0) {
                            edits.insert(MarkupInsertion.COMPAT_DECLARATION, parser.getBytesRead() - 1);
                        }
                        for (; command <= ' '; command = TypeConverter.toChar(parser.read(), 9)) {
                        }
                        ElementInfo element2 = new ElementInfo(prefix2, localName);
                        attributes.clear();
                        // Attributes are read until '/' or '>'; whitespace may surround '=', the
                        // value must be quoted with ' or " and runs to the same quote, and an
                        // unterminated value throws.
                        while (command != '/' && command != '>') {
                            StringBuilder attrBuffer = new StringBuilder();
                            String namespaceDeclaration = null;
                            // attrStart is the offset of the first character of the attribute
                            // name.
                            int attrStart = parser.getBytesRead() - 1;
                            for (; command > ' ' && command != '=' && command != ':'; command = TypeConverter.toChar(c, 9)) {
                                attrBuffer.append(command);
                                c = parser.read();
                                if (c < 0) {
                                    throw new SystemException("Error in attribute name.");
                                }
                            }
                            String attrName = attrBuffer.toString();
                            if (command == ':') {
                                StringBuilder localBuffer = new StringBuilder();
                                command = TypeConverter.toChar(parser.read(), 9);
                                namespaceDeclaration = attrName;
                                for (; command > ' ' && command != '='; command = TypeConverter.toChar(c, 9)) {
                                    localBuffer.append(command);
                                    c = parser.read();
                                    if (c < 0) {
                                        throw new SystemException("Error in attribute name.");
                                    }
                                }
                                attrName = localBuffer.toString();
                            }
                            for (; command <= ' '; command = TypeConverter.toChar(parser.read(), 9)) {
                            }
                            if (command != '=') {
                                throw new SystemException("Error in attribute syntax.");
                            }
                            char quote;
                            for (quote = TypeConverter.toChar(parser.read(), 9); quote <= ' '; quote = TypeConverter.toChar(parser.read(), 9)) {
                            }
                            if (quote != '\'' && quote != '\"') {
                                throw new SystemException("Error in attribute syntax.");
                            }
                            // attrValueStart lies just past the opening quote and attrValueEnd is
                            // the offset of the closing quote, so their difference is the value's
                            // length.
                            int attrValueStart = parser.getBytesRead();
                            StringBuilder valueBuffer = new StringBuilder();
                            int v;
                            for (v = parser.read(); v >= 0 && v != quote; v = parser.read()) {
                                valueBuffer.append(TypeConverter.toChar(v, 9));
                            }
                            if (v != quote) {
                                throw new SystemException("Unexpected EOF in attribute value.");
                            }
                            int attrValueEnd = parser.getBytesRead() - 1;
                            String attrValue = valueBuffer.toString();
                            for (command = TypeConverter.toChar(parser.read(), 9); command <= ' '; command = TypeConverter.toChar(parser.read(), 9)) {
                            }
                            // attrEnd is the offset of the next character above space, so an
                            // attribute's range includes its trailing whitespace. Example: in `
                            // a:b="1" c="2"` with 'a' at 5, the range runs from 5 to 'c' at 13.
                            int attrEnd = parser.getBytesRead() - 1;
                            // Only prefixed declarations (xmlns:p) come here and bind a prefix
                            // through addNamespace; a plain xmlns has no prefix part and is added
                            // to the attribute list. For the given main-namespace URI, the bytes
                            // between the quotes are deleted and MAIN_DECLARATION is inserted at
                            // the same offset, replacing the value.
                            if ("xmlns".equals(namespaceDeclaration)) {
                                if ("http://schemas.microsoft.com/office/powerpoint/2007/7/12/main".equals(attrValue)) {
                                    edits.deleteRange(attrValueStart, attrValueEnd - attrValueStart);
                                    edits.insert(MarkupInsertion.MAIN_DECLARATION, attrValueStart);
                                }
                                element2.addNamespace(attrName, attrValue);
                                continue;
                            }
                            attributes.add(namespaceDeclaration, attrName, attrValue, attrStart, attrEnd, edits, populateNamespaces);
                        }
                        // '/' must be followed directly by '>'; an empty element is still pushed
                        // so the checks below see it, and is popped at the end.
                        if (command == '/') {
                            if (parser.read() != 62) {
                                throw new SystemException("Error in element.");
                            }
                            isEmpty = true;
                        }
                        // end lies just past the start tag's '>', which the close handler uses to
                        // remove only the start tag.
                        int end = parser.getBytesRead();
                        element2.start = elementStart;
                        element2.end = end;
                        namespaces.push(element2);
                        // peek(1) is the parent because the element was pushed just above.
                        // parent.state 0 means no branch is taken yet; a Choice whose Requires
                        // prefixes are all understood, or else the Fallback, sets it to 1, and
                        // later siblings get state 0 and are removed at their close.
                        if (element2.prefix != null && "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(namespaces.lookupNamespace(element2.prefix))) {
                            switch (choiceFallbackNames.indexOf(element2.localName)) {
                                case 0: {
                                    ElementInfo parent = namespaces.peek(1);
                                    if (!"AlternateContent".equals(parent.localName)) {
                                        throw new SystemException("Choice element found not within AlternativeContent");
                                    }
                                    // a branch has already been selected
                                    if (parent.state != 0) {
                                        element2.state = 0;
                                        break;
                                    }
                                    for (int i = 0; i < attributes.size(); i++) {
                                        AttributeInfo attribute = attributes.get(i);
                                        if (attribute.prefix == null && "Requires".equals(attribute.localName)) {
                                            element2.state = 1;
                                            int ip = 0;
                                            // The value is split on characters at or below space;
                                            // one token that isUnderstood rejects sets state 0,
                                            // and the break leaves only the token loop. Example:
                                            // Requires="a14 p14" with p14 not understood leaves
                                            // the Choice at 0.
                                            while (ip < attribute.value.length()) {
                                                for (; ip < attribute.value.length() && attribute.value.charAt(ip) <= ' '; ip++) {
                                                }
                                                int p1 = ip;
                                                for (; ip < attribute.value.length() && attribute.value.charAt(ip) > ' '; ip++) {
                                                }
                                                if (ip > p1 && !namespaces.isUnderstood(StringHelper.substring(attribute.value, p1, ip - p1))) {
                                                    element2.state = 0;
                                                    break;
                                                }
                                            }
                                            if (element2.state != 0) {
                                                parent.state = 1;
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    ElementInfo parent = namespaces.peek(1);
                                    if (!"AlternateContent".equals(parent.localName)) {
                                        throw new SystemException("Fallback element found not within AlternativeContent");
                                    }
                                    if (parent.state != 0) {
                                        element2.state = 0;
                                        break;
                                    }
                                    element2.state = 1;
                                    parent.state = 1;
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // An element with an ignorable prefix has its start tag recorded for
                        // deletion now and is flagged so its close tag settles the rest.
                        if (prefix2 != null && namespaces.isIgnorable(prefix2)) {
                            element2.ignorable = true;
                            edits.deleteRange(element2.start, element2.end - element2.start);
                        }
                        // Prefixed attributes with an ignorable prefix are removed by their byte
                        // range; those in the markup-compatibility namespace then add ignorable
                        // URIs or ProcessContent entries to this element.
                        for (int i = 0; i < attributes.size(); i++) {
                            AttributeInfo attribute = attributes.get(i);
                            if (attribute.prefix == null) continue;
                            if (namespaces.isIgnorable(attribute.prefix)) {
                                edits.deleteRange(attribute.start, attribute.end - attribute.start);
                            }
                            if (StringHelper.compareIgnoreCase(namespaces.lookupNamespace(attribute.prefix), "http://schemas.openxmlformats.org/markup-compatibility/2006", true) != 0) continue;
                            if ("Ignorable".equals(attribute.localName)) {
                                // Ignorable lists whitespace-separated prefixes, each resolved to
                                // its URI before being recorded. Example: "v w14" records the URIs
                                // bound to v and w14.
                                int ip = 0;
                                while (ip < attribute.value.length()) {
                                    for (; ip < attribute.value.length() && attribute.value.charAt(ip) <= ' '; ip++) {
                                    }
                                    int p2 = ip;
                                    for (; ip < attribute.value.length() && attribute.value.charAt(ip) > ' '; ip++) {
                                    }
                                    if (ip > p2) {
                                        element2.addIgnorable(namespaces.lookupNamespace(StringHelper.substring(attribute.value, p2, ip - p2)));
                                    }
                                }
                            } else if ("ProcessContent".equals(attribute.localName)) {
                                // entries have the form prefix:name, where name may be "*"
                                int ip = 0;
                                // p3 starts the prefix and colon is the index of the first ':'; an
                                // entry is kept only when prefix and name are both non-empty, and
                                // a name of "*" is passed as null. Example: "w:p v:*" adds (URI of
                                // w, "p") and (URI of v, null).
                                while (ip < attribute.value.length()) {
                                    for (; ip < attribute.value.length() && attribute.value.charAt(ip) <= ' '; ip++) {
                                    }
                                    int p3 = ip;
                                    for (; ip < attribute.value.length() && attribute.value.charAt(ip) > ' ' && attribute.value.charAt(ip) != ':'; ip++) {
                                    }
                                    int colon = ip++;
                                    for (; ip < attribute.value.length() && attribute.value.charAt(ip) > ' '; ip++) {
                                    }
                                    if (ip > colon + 1 && colon > p3) {
                                        String procContent = StringHelper.substring(attribute.value, colon + 1, ip - colon - 1);
                                        element2.addProcessContent(namespaces.lookupNamespace(StringHelper.substring(attribute.value, p3, colon - p3)), "*".equals(procContent) ? null : procContent);
                                    }
                                }
                            }
                        }
                        // Empty elements are popped only now, after their own declarations and
                        // attributes were handled.
                        if (isEmpty) {
                            namespaces.pop();
                        }
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Counts every character at or below space, control characters included, as whitespace, the
     * same test the inline loops apply.
     */
    private static boolean isWhitespace(char c) {
        return c <= ' ';
    }
}
