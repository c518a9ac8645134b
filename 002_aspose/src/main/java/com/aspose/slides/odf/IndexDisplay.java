/*
 * Holds one ODF element whose only recognised attribute, text:display, is decoded by DisplayCodec
 * into an int, and whose character data is kept as a string. readElement reads the attributes
 * through parseAttributes, then walks the children, skipping every child element and appending
 * text, whitespace and significant-whitespace values to the text field. writeElement emits the
 * element again, leaving out text:display when it equals DEFAULT_DISPLAY. The three nested
 * delegate classes let an IndexDisplay be passed to, or produced by, a callback that can also be
 * run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.DisplayCodec;

public class IndexDisplay extends ElementBase2
{
    /**
     * Decoded text:display value. reset sets it to DEFAULT_DISPLAY, and writeElement omits the
     * attribute while it holds that value, so a parsed value equal to 0 is not written back.
     */
    private int display;
    /**
     * Character data gathered by readElement. reset leaves it untouched, and writeElement writes
     * it only when non-null.
     */
    private String text;
    public final static int DEFAULT_DISPLAY = 0;
    private static final NameIndex displayNames = new NameIndex("text:display");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved before the attributes are read, so the loop can stop at the end tag that carries
        // this same name.
        String name;
        name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Set for an unrecognised child element. When it is set, the loop test calls reader.skip()
        // and calls hasMoreNodes() only if skip() returns true.
        boolean skip = false;
        // node type 1 is an element start, 15 an element end
        while ((skip && !reader.skip() || reader.hasMoreNodes())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getName(), name)))
        {
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // displayNames holds no element names, so every child element takes the default
                // branch and is skipped on the next loop test.
                switch (displayNames.indexOf(reader.getName()))
                {
                    default:
                        skip = true;
                        break;
                }
            }

            // text content nodes are collected into the element's text
            if ((reader.getNodeType() == XmlNodeType.Text))
            {
                text = StringHelper.append(text, reader.getValue());
            }

            if ((reader.getNodeType() == XmlNodeType.Whitespace))
            {
                text = StringHelper.append(text, reader.getValue());
            }

            if ((reader.getNodeType() == XmlNodeType.SignificantWhitespace))
            {
                text = StringHelper.append(text, reader.getValue());
            }
        }
    }


    /**
     * Ignores xmlns and every attribute name other than text:display, which is index 0 of
     * displayNames.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.nextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            String name = getAttributeName(reader);
            switch (displayNames.indexOf(name))
            {
                case 0:
                    // Converted through DisplayCodec.parse; writeContent converts it back with
                    // DisplayCodec.toName.
                    display = DisplayCodec.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node before readElement checks
        // isEmptyElement and starts the child loop.
        reader.moveToElement();
    }

    public IndexDisplay(XmlReader reader)
    {
        super(reader);
    }

    public IndexDisplay()
    {
    }

    @Override
    protected void reset()
    {
        // Only display is reset; text keeps whatever value it already had.
        display = DEFAULT_DISPLAY;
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
    public void writeElement(String prefix, XmlWriter writer, String expectedName)
    {
        // The element is written as one start tag, then the optional attribute, then the text as a
        // single text node.
        writer.writeStartElement(prefix, expectedName, null);
        if (display != DEFAULT_DISPLAY)
        {
            writer.writeAttribute("text:display", DisplayCodec.format(display));
        }

        if (text != null)
        {
            writer.writeText(text);
        }
        writer.writeEndElement();
    }

    public int getDisplay()
    {
        return display;
    }

    public void setDisplay(int value)
    {
        display = value;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String value)
    {
        text = value;
    }

    /**
     * Callback type taking an IndexDisplay. beginInvoke wraps the call in an AsyncCall for
     * AsyncInvoker, and endInvoke takes the AsyncResult that beginInvoke returned.
     */
    public static abstract class DisplayAction extends MulticastDelegate
    {
        public abstract void invoke(IndexDisplay value);

        public final AsyncResult beginInvoke(IndexDisplay value, StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    DisplayAction.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    public static abstract class DisplayHandler extends MulticastDelegate
    {
        public abstract void invoke(IndexDisplay value);

        public final AsyncResult beginInvoke(IndexDisplay value, StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    DisplayHandler.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Producer type. The asynchronous call stores invoke()'s result with pushResult, and endInvoke
     * reads it back with peekResult after AsyncInvoker.endInvoke, casting it to IndexDisplay.
     */
    public static abstract class DisplayFactory extends MulticastDelegate
    {
        public abstract IndexDisplay invoke();

        public final AsyncResult beginInvoke(StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    DisplayFactory.this.pushResult(DisplayFactory.this.invoke());
                }
            });
        }

        public final IndexDisplay endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
            return (IndexDisplay)peekResult();
        }
    }
}
