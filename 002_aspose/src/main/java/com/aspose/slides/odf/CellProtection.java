/*
 * Holds two three-state cell protection flags that are read from and written to the locked and
 * hidden attributes. readAttributes turns each boolean attribute into byte 1 or 0, while reset and
 * the defaults use -1 for "not set". writeElement writes an attribute only when its byte is no
 * longer -1. readElement takes the attributes and then skips every child element until the
 * element's own end tag. The nested delegates let apply, process and create run through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
    Cell protection settings.
*/
public class CellProtection extends ElementBase2
{
    public CellProtection(XmlReader reader)
    {
        super(reader);
    }

    public CellProtection()
    {
    }

    /**
     * Sets both flags to -1, so a freshly reset element writes no attributes.
     */
    @Override
    protected void reset()
    {
        this.locked = DEFAULT_LOCKED;
        this.hidden = DEFAULT_HIDDEN;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected  void finish()
    {
    }

    /**
     * Any byte other than -1 is written, and only 1 becomes "1"; every other byte, including 0,
     * becomes "0". For example, locked=1 with hidden=-1 gives locked="1" and no hidden attribute.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (locked != DEFAULT_LOCKED)
            writer.writeAttribute("locked", locked == 1 ? "1" : "0");
        if (hidden != DEFAULT_HIDDEN)
            writer.writeAttribute("hidden", hidden == 1 ? "1" : "0");
        writer.writeEndElement();
    }

    /**
     * Uses three states: -1 unset, 0 false, 1 true. readAttributes produces 0 or 1, and reset
     * produces -1.
     */
    private byte locked;

    /**
        Get locked state, -1 when not set.
    
        @return  Locked state.
    */
    public byte getLocked()
    {
        return locked;
    }

    /**
        Set locked state.
    
        @param  value  Locked state.
    */
    public void setLocked(byte value)
    {
        locked = value;
    }

    private byte hidden;

    /**
        Get hidden state, -1 when not set.
    
        @return  Hidden state.
    */
    public byte getHidden()
    {
        return hidden;
    }

    /**
        Set hidden state.
    
        @param  value  Hidden state.
    */
    public void setHidden(byte value)
    {
        hidden = value;
    }

    /**
     * After the attributes, each child element is skipped whole. The loop returns at the end tag
     * whose local name matches the one saved on entry.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // skip already moves the reader to the node after the child. Setting repeat makes the next
        // pass examine that node without calling readNext, which would otherwise jump over it. At
        // end of file the condition falls back to readNext.
        for (boolean repeat = false; (repeat && !reader.isEof()) || reader.readNext();)
        {
            repeat = false;
            switch (reader.getNodeType())
            {
                // start element
                case XmlNodeType.Element :
                    // ATTRIBUTE_NAMES lists no child element names for this element, so every
                    // child reaches the default branch and is then skipped.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        default:
                            break;
                    }

                    reader.skip();
                    repeat = true;
                    break;

                // end element
                case XmlNodeType.EndElement :
                    // Matching on the saved name stops the loop at this element's own end tag; any
                    // other end tag is passed over.
                    if (StringHelper.isSameName(reader.getLocalName(), elementName))
                        return;

                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0 :
                    // The parsed boolean is stored as 1 or 0, never -1, so a present attribute
                    // marks the flag as set even when its text means false.
                    locked = (byte)(NumberParser.parseBoolean(reader.getValue()) ? 1 : 0);
                    break;

                case 1 :
                    hidden = (byte)(NumberParser.parseBoolean(reader.getValue()) ? 1 : 0);
                    break;
            }
        }

        reader.endAttributes();
    }

    /**
     * Delegate pair for applying an action to a CellProtection. applyAsync starts the call through
     * AsyncInvoker, and finish ends it with endInvoke.
     */
    public abstract static class CellProtectionApplier extends MulticastDelegate
    {
        public abstract void apply(CellProtection value);

        public final AsyncResult applyAsync(CellProtection value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellProtectionApplier.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    public abstract static class CellProtectionProcessor extends MulticastDelegate
    {
        public abstract void process(CellProtection value);

        public final AsyncResult processAsync(CellProtection value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellProtectionProcessor.this.process(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * createAsync stores the result of create with pushResult, and finish returns it with
     * peekResult after endInvoke.
     */
    public abstract static class CellProtectionCreator extends MulticastDelegate
    {
        public abstract CellProtection create();

        public final AsyncResult createAsync(StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellProtectionCreator.this.pushResult(CellProtectionCreator.this.create());
                }
            });
        }

        public final CellProtection finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
            return (CellProtection)peekResult();
        }
    }

    /**
     * -1 lies outside the 0/1 range that readAttributes produces, which lets writeElement tell an
     * unset flag from an explicit false.
     */
    public static final byte DEFAULT_LOCKED = (byte)-1;

    public static final byte DEFAULT_HIDDEN = (byte)-1;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("locked", "hidden");
}
