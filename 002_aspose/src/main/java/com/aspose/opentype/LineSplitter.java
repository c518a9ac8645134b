/*
 * A ParsedTable with three children over the same block: a SpaceTokenReader and two LineTokenizer
 * instances. Call reset before accept, because reset creates the NamedValue and Stack that accept
 * writes to. A space token sets the state's name; a line token sets its value and resets its index
 * to zero. Every token is then passed on to the parent's accept.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class LineSplitter extends ParsedTable implements StackHolder
{
    public LineSplitter(BinaryBlock block, ParsedTable parent)
    {
        super(block, parent);

        skipSequences = new byte[0][];

        // The UTF-16 byte forms of the break sequences, with "\r\n" listed before "\r" and "\n".
        lineBreaks = new byte[][] {
            EncodingHolder.getUTF16().getBytes("\r\n"),
            EncodingHolder.getUTF16().getBytes("\r"),
            EncodingHolder.getUTF16().getBytes("\n")
        };

        ArrayList list = new ArrayList();
        list.addItem(new SpaceTokenReader(this, block.getData()));
        list.addItem(new LineTokenizer(block, this));
        list.addItem(new LineTokenizer(block, this));

        super.setChildren((ContextMatchNode[])ArrayUtil.unwrap(list.toArray(Operators.typeOf(ContextMatchNode.class))));
    }

    private NamedValue m_state;
    public NamedValue getState()
    {
        return m_state;
    }
    public void setState(NamedValue value)
    {
        m_state = value;
    }

    private Stack m_stack;
    @Override
    public Stack getStack()
    {
        return m_stack;
    }
    @Override
    public void setStack(Stack value)
    {
        m_stack = value;
    }

    @Override
    public void reset()
    {
        m_state = new NamedValue();
        m_stack = new Stack();

        // This relies on child 0 being the SpaceTokenReader added first in the constructor, so
        // reordering that list makes this cast fail.
        SpaceTokenReader childReader = ((SpaceTokenReader)super.getChildren()[0]);

        childReader.setEnabled(true);

        super.reset();
    }

    // Always matches with an empty sequence.
    @Override
    protected boolean matchSequence(int op, byte[][] match, int[] fail)
    {
        // Hands op back unchanged through fail and an empty array through match, so the reported
        // match has length zero.
        fail[0] = op;
        match[0] = new byte[0];

        return true;
    }

    @Override
    protected void recordPosition(int pos)
    {
        super.recordPosition(pos);
    }

    @Override
    public void accept(Object token)
    {
        SpaceTokenReader spaceToken = Operators.as(token, SpaceTokenReader.class);

        if (spaceToken != null)
        {
            m_state.setName(spaceToken.getToken());
        }
        else
        {
            // A token of neither type leaves the state unchanged but still reaches super.accept.
            LineTokenizer lineToken = Operators.as(token, LineTokenizer.class);

            if (lineToken != null)
            {
                m_state.setValue(lineToken.getCurrentLine());
                m_state.setIndex(0);
            }
        }

        super.accept(token);
    }
}
