/*
 * Stores a node's character data in a growable TextBuffer whose limit marks the end of the text.
 * loadFrom copies style values into fields; prepare then rewrites characters in place according to
 * op, and for one op looks back across earlier sibling text nodes linked through previousNode to
 * decide which characters to uppercase. Callers can tag character positions with integer values
 * and attach replacement text to [start,end) spans, which getMergedRange fits in length. Many
 * methods rewind the buffer, so its position is a shared cursor, not an end marker.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.css.TypedValue;
import com.aspose.slides.internal.propertyvalues.PropertyValue;
import com.aspose.slides.ms.System.StringExtensions;

public class TextNode extends MarkupNode implements com.aspose.slides.internal.text.TextSequence
{
    /**
     * Shared with CharEnumerator; the limit is the text length and the capacity may be larger.
     * Null until setText or appendChars runs, and length, charAt and hasNonWhitespace assume it is
     * set.
     */
    public com.aspose.slides.internal.text.TextBuffer buffer;
    private com.aspose.slides.internal.css.StyleGroup kind;
    private com.aspose.slides.internal.css.StyleInfo nodeInfo;
    private com.aspose.slides.internal.imaging3.CaseOption caseOption = new com.aspose.slides.internal.imaging3.CaseOption();
    private com.aspose.slides.internal.css.ResolvedValue extendsInfo;
    private PropertyValue propertyValue;
    private TypedValue instanceValue;
    private int subIndex;
    private int flags;
    private int op;
    private PropertyValue finalValue;
    private int depth;
    private com.aspose.slides.internal.url.UrlValue handler;
    private java.lang.String className;
    private java.lang.String constValue;
    private java.lang.String finalText;
    /**
     * Preceding text node under the same parent, set by setParentNode; peekBehind follows this
     * chain when a lookup falls before index 0.
     */
    private TextNode previousNode = null;
    private com.aspose.slides.internal.elements.ElementNode parentNode = null;
    private com.aspose.slides.internal.css.StyleState superInfo;
    private com.aspose.slides.internal.boxes.InlineBox owner;
    /**
     * One int per character position, allocated on the first non-empty fillRange; positions never
     * filled hold 0.
     */
    private int[] ranges;

    /**
     * Replacement text keyed by [start,end) span; IntPair compares by value, so a fresh pair with
     * the same bounds finds the entry.
     */
    private Dictionary<IntPair, java.lang.String> rangeValues;

    public TextNode(MarkupNode other)
    {
        super(other);
    }

    public final void setText(String text)
    {
        // Capacity is at least 16, leaving room for later appends; "hello" gets capacity 16 and
        // ends with limit 5.
        buffer = com.aspose.slides.internal.text.TextBuffer.create(text.length() < 16 ? 16 : text.length());
        // The limit is opened to full capacity so putChars has room, then pulled back to the write
        // position so it marks the text end.
        buffer.setLimit(buffer.capacity());
        buffer.putChars(StringExtensions.toCharArray(text), 0, (int)text.length());
        buffer.setLimit(buffer.position());
    }

    @Override
    public void appendChars(char[] buffer, int offset, int count, StyleSource reader, com.aspose.slides.internal.parsing.ParseOptions options)
    {
        // The parameter shadows the field, hence this.buffer. Characters are written at the
        // current position, so an append continues the text only while that position sits at the
        // end, as setText and a previous append leave it.
        if (this.buffer == null)
        {
            this.buffer = com.aspose.slides.internal.text.TextBuffer.create((int)((count < 16 ? 16 : count)));
        }
        else
        {
            int num = this.buffer.position() + count;
            int capacity = this.buffer.capacity();
            if (num > capacity)
            {
                // Doubles the capacity, or jumps to the needed size when doubling is not enough:
                // capacity 16, position 14, count 40 needs 54, more than 32, so the new capacity
                // is 54.
                int capacity2 = capacity * 2;

                if (num > capacity2)
                {
                    capacity2 = num;
                }

                com.aspose.slides.internal.text.TextBuffer buffer2 = com.aspose.slides.internal.text.TextBuffer.create((int)capacity2);
                // Rewinding first makes the old text copy from its first character.
                this.buffer.rewind();
                buffer2.putBuffer(this.buffer);
                this.buffer = buffer2;
            }
        }

        this.buffer.setLimit((int)this.buffer.capacity());
        this.buffer.putChars(buffer, offset, count);
        this.buffer.setLimit(this.buffer.position());
    }

    public final com.aspose.slides.internal.text.TextSequence toSnapshot()
    {
        if (buffer == null)
        {
            return null;
        }

        // Null when no text was ever set; otherwise the snapshot covers 0 to limit whatever the
        // cursor was.
        buffer.rewind();
        return buffer.subSequence(0, buffer.limit());
    }

    @Override
    public MarkupNode copyNode(MarkupNode source, boolean deep)
    {
        TextNode other = (TextNode) super.copyNode(source, deep);

        // A deep copy gets its own buffer sized to the current text length, so later edits to one
        // node's characters do not reach the other.
        if (deep && buffer != null)
        {
            other.buffer = com.aspose.slides.internal.text.TextBuffer.create((int)buffer.limit());
            buffer.rewind();
            other.buffer.putBuffer(buffer);
            other.buffer.rewind();
        }

        // The copy is linked to no sibling or parent, so its case transform cannot look back into
        // the original's neighbours until setParentNode is called on it.
        other.previousNode = null;
        other.parentNode = null;

        return other;
    }

    @Override
    public void loadFrom(StyleSource reader)
    {
        // Every value is read once and kept; later changes in the source are not seen. Run this
        // before prepare: applyTransforms reads op, constValue and className, and with op still 0
        // no case rule changes anything.
        kind = reader.getStyleGroup();
        nodeInfo = reader.getStyleInfo();
        reader.getProperty(72).resolveFor(getContextName()).applyTo(caseOption);
        extendsInfo = reader.getProperty(131).getResolvedValue();
        instanceValue = reader.getProperty(144).getTypedValue();
        propertyValue = reader.getProperty(141);
        flags = reader.getProperty(261).getInt();
        subIndex = reader.getProperty(262).getInt();
        op = reader.getProperty(252).getInt();
        finalValue = reader.getProperty(265);
        depth = reader.getProperty(266).getInt();
        superInfo = reader.getStyleState();
        handler = reader.getProperty(15).getUrl();
        className = reader.getProperty(81).getString();
        constValue = reader.getProperty(134).getString();
        finalText = reader.getProperty(218).getString();
    }

    @Override
    public void accept()
    {
        if (buffer != null)
        {
            buffer.rewind();
        }

        super.accept();
        (getVisitor()).visit(this);
    }

    @Override
    public void prepare()
    {
        applyTransforms();
    }

    public final boolean hasNonWhitespace()
    {
        // When flags equals 48, any non-empty text counts as having content without looking at the
        // characters.
        if (flags == 48 && buffer.limit() > 0)
        {
            return true;
        }

        buffer.rewind();

        // Only space, newline, carriage return and tab are skipped: two spaces and a tab give
        // false, a space followed by 'a' gives true, and all-blank text leaves the cursor at the
        // limit.
        while (buffer.hasRemaining())
        {
            char ch = buffer.get();
            switch (ch)
            {
                case ' ':
                case '\n':
                case '\r':
                case '\t':
                    continue;

                default:
                    buffer.rewind();
                    return true;
            }
        }

        return false;
    }

    @Override
    public CharIterator createEnumerator()
    {
        return new CharEnumerator(this);
    }

    public final void setParentNode(com.aspose.slides.internal.elements.ElementNode node)
    {
        parentNode = node;

        // previousNode links to the parent's last text node only when that node has the same
        // parent; if the parent has no last text node, the existing link is kept.
        if (node.lastTextNode != null)
        {
            previousNode = (node.lastTextNode.parentNode == parentNode) ? (TextNode) node.lastTextNode : null;
        }
    }

    private void applyTransforms()
    {
        // Nothing changes when the settings disable transforms or op is 95; op values other than
        // 22, 78 and 155 also leave every character as it is.
        if ((getSettings().isTransformDisabled()) || op == 95)
        {
            return;
        }

        buffer.rewind();
        int limit = buffer.limit();

        for (int i = -1; ++i < limit; )
        {
            char ch = (char) buffer.get();
            // get advances the cursor and stepBack returns it, so the following put overwrites the
            // same index and moves on one place, rewriting character i in place.
            buffer.stepBack();

            switch (op) {
                case 22:
                    if (isTrailingQuoteOpen(i))
                    {
                        com.aspose.slides.ms.globalization.CultureInfo culture = new com.aspose.slides.ms.globalization.CultureInfo("en-US", false);
                        try
                        {
                            if (constValue != null)
                            {
                                // The culture name is constValue alone, or constValue and
                                // className joined by a hyphen when both are present.
                                if (className != null)
                                    culture = new com.aspose.slides.ms.globalization.CultureInfo(StringExtensions.concat(constValue, "-", className));
                                else
                                    culture = new com.aspose.slides.ms.globalization.CultureInfo(constValue);
                            }
                        }
                        catch (RuntimeException e)
                        {
                            // an unusable culture name keeps the en-US default
                        }
                        com.aspose.slides.ms.globalization.TextInfo textInfo = culture.getTextInfo();
                        // The culture's upper-case char is turned into a string and its first char
                        // written back, so the text length does not change.
                        buffer.put(StringExtensions.toCharArray(com.aspose.slides.ms.System.Char.toString(textInfo.toUpper(ch)))[0]);
                    }
                    else
                        buffer.put(ch);
                    break;

                // op 78 lowercases and op 155 uppercases every character, regardless of its
                // neighbours.
                case 78:
                    buffer.put(com.aspose.slides.ms.System.Char.toLower(ch));
                    break;

                case 155:
                    buffer.put(com.aspose.slides.ms.System.Char.toUpper(ch));
                    break;
            }
        }
    }

    private boolean isTrailingQuoteOpen(int ix) {
        // Uppercase applies when the character just before is class 0, or is class 2 and the one
        // before that is class 0 or 2; a class 1 character at either place blocks it. So a
        // character after a class-0 character and an apostrophe is uppercased, but one after a
        // class-1 character and an apostrophe is not.
        switch (getCharClass(peekBehind(ix, (int)-1))) {
            case 2:
                switch (getCharClass(peekBehind(ix, (int)-2))) {
                    case 2:
                        return true;
                    case 1:
                        return false;
                    case 0:
                        return true;
                }
                return false;
            case 0:
                return true;
            case 1:
                return false;
        }

        return false;
    }

    private char peekBehind(int pos, int delta) {
        char cVal;
        int targetPos = pos + delta;

        // Inside this node the character is read directly; a forward lookup past the end yields
        // the NUL character.
        if (targetPos >= 0 && targetPos < length())
            return charAt(pos + delta);

        if (delta > 0)
            return '\0';

        // A lookup before index 0 walks back through previousNode links, carrying the shortfall
        // into each earlier node until one is long enough; NUL is returned if the chain runs out.
        boolean found = false;
        cVal = '\0';

        TextNode node = this;
        int offset = delta + pos;
        while (!found && node.previousNode != null) {
            node = node.previousNode;
            int neededOffset = node.length() + offset - 1;
            if (neededOffset >= 0) {
                cVal = node.charAt(neededOffset);
                found = true;
                continue;
            }

            offset += neededOffset;
        }

        return cVal;
    }

    /**
     * Sorts characters into three classes by Unicode category: 1 for the listed category numbers
     * and for the hyphen-minus in its category, 2 only for the apostrophe and the right single
     * quote U+2019 in theirs, and 0 for everything else.
     */
    private static int getCharClass(char ch) {
        switch (com.aspose.slides.ms.System.Char.getUnicodeCategory((char) ch)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return 1;
            case 8:
            case 9:
            case 10:
                return 1;
            case 18:
            case 26:
            case 27:
            case 28:
                return 1;
            case 19:
                return ch == '-' ? 1 : 0;
            case 23:
                return ch == '\u2019' ? 2 : 0;
            case 24:
                return ch == '\'' ? 2 : 0;
        }

        return 0;
    }

    public final com.aspose.slides.internal.css.StyleGroup getKind()
    {
        return kind;
    }

    public final com.aspose.slides.internal.css.StyleInfo getNodeInfo()
    {
        return nodeInfo;
    }

    public final com.aspose.slides.internal.imaging3.CaseOption getCaseOption()
    {
        return caseOption;
    }

    public final com.aspose.slides.internal.css.ResolvedValue getExtendsInfo()
    {
        return extendsInfo;
    }

    public final PropertyValue getPropertyValue()
    {
        return propertyValue;
    }

    public final int getSubIndex()
    {
        return subIndex;
    }

    public final PropertyValue getFinalValue()
    {
        return finalValue;
    }

    public final com.aspose.slides.internal.css.StyleState getSuperInfo()
    {
        return superInfo;
    }

    public final java.lang.String getConstValue()
    {
        return constValue;
    }

    public final java.lang.String getFinalText()
    {
        return finalText;
    }

    @Override
    public String toString()
    {
        return StringExtensions.Empty;
    }

    @Override
    public String getNodeName()
    {
        return "#PCDATA";
    }

    @Override
    public String getNamespace()
    {
        return null;
    }

    @Override
    public final char charAt(int index)
    {
        return buffer.getAt(index);
    }

    public final com.aspose.slides.internal.text.TextSequence subRange(int start, int end)
    {
        return buffer.subSequence(start, end);
    }

    @Override
    public final int length()
    {
        return buffer.limit();
    }

    public final void flushBuffer()
    {
        if (buffer != null)
        {
            buffer.rewind();
        }
    }

    @Override
    public boolean isWhitespaceAt(int i)
    {
        return false;
    }

    @Override
    public void setOwner(com.aspose.slides.internal.boxes.InlineBox owner)
    {
        this.owner = owner;
    }

    public final com.aspose.slides.internal.boxes.InlineBox getOwner()
    {
        return owner;
    }

    public final void fillRange(int value, int start, int end)
    {
        if (start < end)
        {
            // The array is sized to the length at the first non-empty call and never resized, so
            // spans must stay within it: fillRange(7, 2, 5) on a 6-char text sets positions 2, 3
            // and 4 to 7 and leaves the rest at 0.
            if (ranges == null)
            {
                ranges = new int[length()];
            }

            int e = end;

            for (int i = start; i < e; i++)
            {
                ranges[i] = value;
            }

            if (this.container != null)
            {
                ((ContainerNode) container).registerValue(value);
            }
        }
    }

    public final int[] getRange(int start, int end)
    {
        if (ranges != null)
        {
            // Copies [start,end) into a new array, so callers cannot change the stored values; an
            // end below start throws from the array allocation.
            int len = end - start;
            int[] result = new int[len];

            for (int i = 0; i < len; i++)
            {
                result[i] = ranges[start + i];
            }

            return result;
        }

        return null;
    }

    public final int getRangeValue(int index)
    {
        if (index < 0 || index >= length())
        {
            throw new IndexOutOfRangeException();
        }

        if (ranges != null)
        {
            return ranges[index];
        }

        // -1 means no span was ever filled; once any fill has happened, untouched positions read 0
        // instead.
        return -1;
    }

    public final void putRangeText(int start, int end, com.aspose.slides.internal.text.TextSequence text)
    {
        if (rangeValues == null)
        {
            rangeValues = new Dictionary<IntPair, java.lang.String>();
        }

        rangeValues.addItem(new IntPair(start, end), text.toString());
    }

    public final boolean containsRangeText(int start, int end)
    {
        return rangeValues != null && rangeValues.containsKey(new IntPair(start, end));
    }

    public final java.lang.String getRangeText(int start, int end)
    {
        if (rangeValues != null)
        {
            return rangeValues.get_Item(new IntPair(start, end));
        }

        return null;
    }

    public final int getRangeTextLength(int start, int end)
    {
        if (rangeValues != null)
        {
            // Callers must check containsRangeText first, as getMergedRange does, because the
            // entry is looked up without checking that the key exists.
            return rangeValues.get_Item(new IntPair(start, end)).length();
        }

        return 0;
    }

    public final int[] getMergedRange(int start, int end)
    {
        if (containsRangeText(start, end))
        {
            int sourceLen = end - start;
            int targetLen = getRangeTextLength(start, end);
            int[] result;
            int[] sourceRange = getRange(start, end);

            if (sourceRange == null)
            {
                return null;
            }

            // Values are fitted to the replacement's length: for a span holding {1, 1, 2}, a
            // five-char replacement gives {1, 1, 2, 2, 2}, a two-char one gives {1, 1}, and a
            // three-char one returns the copied span as is.
            if (targetLen == sourceLen)
            {
                return sourceRange;
            }
            else if (targetLen > sourceLen)
            {
                result = new int[targetLen];

                com.aspose.slides.ms.System.Array.copy(com.aspose.slides.ms.System.Array.boxing(sourceRange), 0,
                        com.aspose.slides.ms.System.Array.boxing(result), 0, sourceRange.length);

                int i = sourceRange.length;
                int imax = result.length;
                // Padding repeats the last source value, or 0 when the span is empty.
                int value = i > 0 ? sourceRange[i - 1] : 0;

                for (; i < imax; i++)
                {
                    result[i] = value;
                }
            }
            else
            {
                result = new int[targetLen];

                com.aspose.slides.ms.System.Array.copy(com.aspose.slides.ms.System.Array.boxing(sourceRange), 0,
                        com.aspose.slides.ms.System.Array.boxing(result), 0, result.length);
            }

            return result;
        }
        else
        {
            return getRange(start, end);
        }
    }

    @Override
    protected Stack<com.aspose.slides.internal.traversal.TextScanner> collectVisitors(Stack<com.aspose.slides.internal.traversal.TextScanner> visitors,
            com.aspose.slides.internal.traversal.TextScanner visitor)
    {
        if (visitor != null)
        {
            // The scanner gets a fresh enumerator over this node's characters; nothing is pushed,
            // so the stack is returned as given.
            visitor.scan(createEnumerator(), this);
        }

        return visitors;
    }

    private static class CharEnumerator extends CharIterator
    {
        private TextNode owner;
        private int index = 0;
        private boolean canRemove = false;
        private boolean canSet = false;

        public CharEnumerator(TextNode owner)
        {
            this.owner = owner;
        }

        @Override
        public boolean hasNext()
        {
            return index < owner.buffer.limit();
        }

        @Override
        public char next()
        {
            if (index < owner.buffer.limit())
            {
                canRemove = true;
                canSet = true;
                return owner.buffer.getAt(index++);
            }
            else
            {
                // Reading past the limit throws a general exception, so callers test hasNext
                // first.
                throw new com.aspose.slides.exceptions.Exception("Element was not found");
            }
        }

        @Override
        public void remove()
        {
            if (canRemove)
            {
                // Removes the char last returned and steps index back, so the next call to next
                // returns the char that moved into that place; only one removal is allowed per
                // next.
                owner.buffer.setPosition(index - 1);
                owner.buffer.removeAtPosition();
                --index;
                canRemove = false;
            }
            else
            {
                throw new InvalidOperationException();
            }
        }

        @Override
        public void set(char ch)
        {
            if (canSet)
            {
                // Replaces the char last returned by next, in place at index - 1.
                owner.buffer.putAt(index - 1, ch);
            }
            else
            {
                throw new InvalidOperationException();
            }
        }
    }

    public static class IntPair
    {
        private int x;
        private int y;

        public IntPair(int x, int y)
        {
            this.x = x;
            this.y = y;
        }

        @Override
        public int hashCode()
        {
            // x times 31 plus y: (1, 2) hashes to 33, as does (0, 33); equals tells such pairs
            // apart.
            return x * 31 + y;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(obj, IntPair.class))
            {
                IntPair other = (IntPair)obj;
                return other.x == x && other.y == y;
            }

            return false;
        }
    }
}
