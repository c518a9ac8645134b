/*
 * Reads and writes an element that carries a layout mode, kept as an int code, and an
 * add-empty-lines flag, and keeps no child content. readElement takes both attributes through
 * parseAttributes, then reads up to this element's own end tag and skips every child element it
 * meets. writeElement always emits both attributes, so a layout that was never read still writes
 * the values it holds. The nested delegate types wrap accept and create operations on a
 * PivotLayout so that other code can run them through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.DataPilotLayoutMode;

public class PivotLayout extends ElementBase2
{
    private int layoutMode;
    private boolean addEmptyLines;

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before parseAttributes moves the reader onto attributes; every end tag is
        // compared with it to find this element's own close.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing tag has no end tag to wait for, so reading stops once the attributes are
        // taken.
        if (reader.isEmptyElement())
            return;

        // Node type 1 starts an element, node type 15 ends one.
        boolean objectStart = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // subtree, so objectStart makes the loop test isEof instead of calling read(), which would
        // pass over that node unseen.
        while ((objectStart && !reader.isEof()) ||
               reader.read())
        {
            objectStart = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // attributeNames holds only attribute names and the switch has nothing but a
                // default, so every child element, whatever its name, is skipped along with its
                // subtree.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        objectStart = true;
                        break;
                }
            }
            else if ((reader.getNodeType() ==  XmlNodeType.EndElement) &&
                     StringHelper.areEqual(reader.getLocalName(), localName))
            {
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations also appear as attributes; they are dropped here before the
            // lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The case number is the name's position in attributeNames: "table:layout-mode" is 0
            // and "table:add-empty-lines" is 1; any other attribute matches no case and is
            // ignored.
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0:
                    layoutMode = DataPilotLayoutMode.parse(reader.getValue());
                    break;
                case 1:
                    addEmptyLines = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Moves the reader from its last attribute back to the element node, so the isEmptyElement
        // test in readElement looks at the element itself.
        reader.moveToElement();
    }

    public PivotLayout(XmlReader reader)
    {
        super(reader);
    }

    public PivotLayout()
    {
    }

    @Override
    protected void reset()
    {
        layoutMode = 0;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        // Both attributes are written unconditionally in this order, the flag as the literal text
        // true or false.
        writer.writeAttributeString("table:layout-mode", DataPilotLayoutMode.format(layoutMode));
        writer.writeAttributeString("table:add-empty-lines", addEmptyLines ? "true" : "false");
        writer.writeEndElement();
    }

    public int getLayoutMode()
    {
        return layoutMode;
    }

    public void setLayoutMode(int value)
    {
        layoutMode = value;
    }

    public boolean getAddEmptyLines()
    {
        return addEmptyLines;
    }

    public void setAddEmptyLines(boolean value)
    {
        addEmptyLines = value;
    }

    /**
     * schedule wraps accept in an AsyncCall that captures the element and passes it to
     * AsyncInvoker.beginInvoke; await hands the returned AsyncResult to endInvoke.
     */
    public static abstract class ElementConsumer extends MulticastDelegate
    {
            public abstract void accept(PivotLayout element);

            public final AsyncResult schedule(final PivotLayout element, StreamContext callback, Object state)
            {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementConsumer.this.accept(element);
                    }
                });
            }

            public final void await(AsyncResult t)
            {
                AsyncInvoker.endInvoke(this, t);
            }
    }

    /**
     * Same shape as ElementConsumer; in these files PivotTable uses ElementConsumer for its layout
     * setter.
     */
    public static abstract class ElementHandler extends MulticastDelegate
    {
        public abstract void accept(PivotLayout element);

        public final AsyncResult schedule(final PivotLayout element, StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementHandler.this.accept(element);
                    }
                });
        }

        public final void await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * The scheduled call stores createElement's result with pushResult, and await reads it back
     * through peekResult after endInvoke returns, casting it to PivotLayout.
     */
    public static abstract class ElementFactory extends MulticastDelegate
    {
        public abstract PivotLayout createElement();

        public final AsyncResult schedule(StreamContext callback, Object state)
        {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
                {
                    @Override
                    public void invoke()
                    {
                        ElementFactory.this.pushResult(ElementFactory.this.createElement());
                    }
                });
        }

        public final PivotLayout await(AsyncResult t)
        {
            AsyncInvoker.endInvoke(this, t);
            return (PivotLayout)peekResult();
        }
    }

    /**
     * Shared by parseAttributes and readElement; each entry's position is its case number in their
     * switches, so reordering the entries sends values to the wrong field.
     */
    private final static StringSwitchMap attributeNames = new StringSwitchMap(
        "table:layout-mode",
        "table:add-empty-lines"
    );
}
