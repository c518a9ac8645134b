/*
 * Maps an element with four attributes to fields: start and end are decoded by BoolCodec, idref is
 * kept as text, and connectloc is parsed as an int. readElement reads the attributes and then
 * skips every child element up to the matching end tag. writeElement writes back only the
 * attributes whose values differ from the defaults, or are non-null in the case of idref.
 * ProxyElement reads these objects as its "proxy" children and writes them back. The nested
 * delegates run a callback, or create an instance, through AsyncInvoker.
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
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>
/// The ConnectorRef class holds the start, end, idref and connectloc attributes of its element.
/// </summary>
public class ConnectorRef extends ElementBase2 {
    private int start;
    private int end;
    private String idRef;
    private int connectLoc;
    /**
     * The defaults are what reset restores and what writeElement compares against; the two flags
     * take the code BoolCodec gives "false".
     */
    public static final int startDefault = BoolCodec.parse("false"),
            endDefault = BoolCodec.parse("false"),
            connectLocDefault = 0;
    /**
     * Positions 0 to 3 are start, end, idref and connectloc; readAttributes uses them as its case
     * numbers.
     */
    private final static StringSwitchMap attrLookup = new StringSwitchMap("start", "end", "idref", "connectloc");

    public ConnectorRef()
    {
    }

    public ConnectorRef(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader) 
    {
        // Kept so the loop below stops only at the end tag with this element's own name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content or end tag, so the loop must not run.
        if (reader.isEmptyElement()) return;

        boolean skipElement = false;
        // Node type 15 is an end element, 1 a start element
        while ((skipElement && !reader.isEof()) || reader.read())
        {
            skipElement = false;
            if (reader.getNodeType() == XmlNodeType.EndElement)
            {
                if (StringHelper.areEqual(reader.getLocalName(), name)) break;
            }
            else if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attrLookup.indexOf(reader.getLocalName()))
                {
                }
                // Every child element is skipped. skip() already leaves the reader on the
                // following node, so skipElement makes the next pass examine that node without
                // calling read(); otherwise it would be passed over.
                reader.skip();
                skipElement = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {

            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attrLookup.indexOf(getAttributeName(reader)))
            {
                case 0:
                    start = BoolCodec.parse(reader.getValue());
                    break;
                case 1:
                    end = BoolCodec.parse(reader.getValue());
                    break;
                case 2:
                    idRef = reader.getValue();
                    break;
                case 3:
                    // For example, connectloc="3" is stored as 3. connectloc="0" equals
                    // connectLocDefault, so writeElement leaves it out.
                    connectLoc = XmlValueConverter.parseInt(reader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element node, so readElement's isEmptyElement
        // check sees the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Restores start, end and connectLoc to their defaults; idRef is not touched here.
        start = startDefault;
        end = endDefault;
        connectLoc = connectLocDefault;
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
    public void writeElement(String opchPrefix, XmlWriter writer, String element)
    {
        writer.writeStartElement(opchPrefix, element, null);

        // An attribute is written only when it differs from its default, so a parsed start="false"
        // is not written back.
        if (start != startDefault)
        {
            writer.writeAttributeString("start", BoolCodec.format(start));
        }
        if (end != endDefault)
        {
            writer.writeAttributeString("end", BoolCodec.format(end));
        }
        // idRef has no default value; only null leaves it out of the output.
        if (idRef != null)
        {
            writer.writeAttributeString("idref", idRef);
        }
        if (connectLoc != connectLocDefault)
        {
            writer.writeAttributeString("connectloc", XmlValueConverter.formatInt(connectLoc));
        }
        writer.writeEndElement();
    }

    /// <summary>
    /// Get the start value
    /// </summary>
    public int getStart() {
        return start;
    }

    /// <summary>
    /// Set the start value
    /// </summary>
    public void setStart(int value) {
        start = value;
    }

    /// <summary>
    /// Get the end value
    /// </summary>
    public int getEnd() {
        return end;
    }

    /// <summary>
    /// Set the end value
    /// </summary>
    public void setEnd(int value) {
        end = value;
    }

    /// <summary>
    /// Get the idref string
    /// </summary>
    public String getIdRef() {
        return idRef;
    }

    /// <summary>
    /// Set the idRef string
    /// </summary>
    public void setIdRef(String value) {
        idRef = value;
    }

    /// <summary>
    /// Get the connectLoc value
    /// </summary>
    public int getConnectLoc() {
        return connectLoc;
    }

    /// <summary>
    ///  Set the value for the connectLoc element
    /// </summary>
    public void setConnectLoc(int value) {
        connectLoc = value;
    }

    /**
     * enqueue wraps apply(target) in an AsyncCall started by AsyncInvoker.beginInvoke; waitFor
     * passes the returned AsyncResult to endInvoke.
     */
    public static abstract class RefAction extends MulticastDelegate
    {
        public abstract void apply(ConnectorRef ref);

        public final AsyncResult enqueue(final ConnectorRef target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    RefAction.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Built the same way as RefAction; ProxyElement supplies one whose apply appends the given ref
     * to its children.
     */
    public static abstract class RefVisitor extends MulticastDelegate
    {
        public abstract void apply(ConnectorRef ref);

        public final AsyncResult enqueue(final ConnectorRef target, StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    RefVisitor.this.apply(target);
                }
            });
        }

        public final void waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * ProxyElement supplies one whose create makes an empty ConnectorRef that is already listed
     * among its children.
     */
    public static abstract class RefFactory extends MulticastDelegate
    {
        public abstract ConnectorRef create();

        public final AsyncResult enqueue(StreamContext context, Object customState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, customState)
            {
                @Override
                public void invoke()
                {
                    // The new instance goes into the delegate's result slot, where waitFor reads
                    // it with peekResult.
                    RefFactory.this.pushResult(RefFactory.this.create());
                }
            });
        }

        public final ConnectorRef waitFor(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // Valid only after endInvoke has completed the task this factory's enqueue returned.
            return (ConnectorRef)peekResult();
        }
    }
}
