package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Reads one "dup code value put" entry of a PostScript array in a Type 1 program: a glyph name
 * ("dup 65 /A put", Encoding) or charstring bytes ("dup 5 23 RD ... NP", Subrs). The entry becomes
 * a {@link ParserState} of type 2 with the code as its mark and the bytes of the value as its
 * data (for a name, its characters).
 */
class ArrayEntryParser extends ParsedTable implements StackHolder
{
    private ParserState state;
    private Stack stack;
    private boolean hasCode;

    public ArrayEntryParser(BinaryBlock source, ParsedTable parent)
    {
        super(source, parent);
        startMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("dup ") };
        endMarkers = new byte[][] { EncodingHolder.getDefault().getBytes("put"), EncodingHolder.getDefault().getBytes("NP"),
            EncodingHolder.getDefault().getBytes("|") };
        setChildren(new ContextMatchNode[] { new ProcedureParser(source, this), new NumberTokenReader(this, source.getData()),
            new NameParser(this, source.getData()) });
    }

    /**
     * Gets the entry read.
     */
    public ParserState getState()
    {
        return state;
    }

    @Override
    public Stack getStack()
    {
        return stack;
    }

    @Override
    public void setStack(Stack value)
    {
        stack = value;
    }

    @Override
    public void reset()
    {
        state = new ParserState();
        state.setStatus(2);
        stack = new Stack();
        hasCode = false;
        super.reset();
    }

    @Override
    public void accept(Object child)
    {
        NumberTokenReader number = TypeConverter.castOrNull(child, NumberTokenReader.class);
        if (number != null)
        {
            // The first number is the code; a later one (the length of binary data) is left on
            // the stack for the binary reader.
            if (!hasCode)
            {
                state.setMark((int) number.getValue());
                hasCode = true;
            }
            getStack().push(number.getValue());
        }
        else
        {
            ProcedureParser binary = TypeConverter.castOrNull(child, ProcedureParser.class);
            if (binary != null)
            {
                state.setData(binary.getProcedure());
            }
            else
            {
                NameParser name = TypeConverter.castOrNull(child, NameParser.class);
                if (name != null)
                {
                    state.setData(EncodingHolder.getDefault().getBytes(name.attachChildren()));
                }
            }
        }
        super.accept(child);
    }
}
