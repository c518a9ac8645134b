/*
 * Holds one protected range element with four attributes (password, sqref, name,
 * securityDescriptor), reads them from an XmlReader and writes them back through an XmlWriter.
 * readElement takes the attributes through readAttributes and then skips every child element up to
 * its own end tag, so a read keeps only the attributes. reset sets the password to NO_PASSWORD,
 * and writeElement leaves the password attribute out while it still holds that value. The three
 * nested delegate types each wrap one produce, apply or accept call so that AsyncInvoker can run
 * it through a begin/end method pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.NumberParser;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class ProtectedRange extends ElementBase2
{
    /**
     * Delegate whose produce supplies a ProtectedRange; beginProduce stores the produced value
     * with pushResult so that endProduce can hand it back through peekResult.
     */
    public static abstract class ProtectedRangeSupplier extends MulticastDelegate
    {
        protected ProtectedRangeSupplier()
        {
        }

        public abstract ProtectedRange produce();

        public final AsyncResult beginProduce(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ProtectedRangeSupplier.this.pushResult(ProtectedRangeSupplier.this.produce());
                }
            });
        }

        /**
         * Finishes the call through AsyncInvoker.endInvoke first and only then reads the value
         * that invoke pushed, casting it back to ProtectedRange.
         */
        public final ProtectedRange endProduce(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ProtectedRange)peekResult();
        }
    }

    public static abstract class ProtectedRangeApplier extends MulticastDelegate
    {
        protected ProtectedRangeApplier()
        {
        }

        public abstract void apply(ProtectedRange protectedRange);

        /**
         * The range is captured as a final parameter so that the anonymous AsyncCall can pass it
         * to apply when it is invoked later.
         */
        public final AsyncResult beginApply(final ProtectedRange protectedRange, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ProtectedRangeApplier.this.apply(protectedRange);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ProtectedRangeConsumer extends MulticastDelegate
    {
        protected ProtectedRangeConsumer()
        {
        }

        public abstract void accept(ProtectedRange protectedRange);

        public final AsyncResult beginAccept(final ProtectedRange protectedRange, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ProtectedRangeConsumer.this.accept(protectedRange);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * One map serves the attribute lookup: indexOf gives 0 for password, 1 for sqref, 2 for name
     * and 3 for securityDescriptor, and those indices are the case labels in readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;

    static
    {
        ATTRIBUTE_NAMES = new StringSwitchMap("password", "sqref", "name", "securityDescriptor");
    }

    private int password;
    /**
     * Marks that no password is set: reset stores it, and writeElement omits the attribute while
     * password still equals it.
     */
    public static final int NO_PASSWORD = 65535;
    private String sqref;
    private String name;
    private String securityDescriptor;

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is kept so that the loop stops only at this element's own end tag, not at a
        // nested end tag with another name.
        String nodeName = reader.getLocalName();

        readAttributes(reader);

        boolean selfClosing = reader.isEmptyElement();

        // A self-closing element has no children and no end tag, so reading on would start
        // consuming the next sibling's nodes.
        if (selfClosing)
            return;

        boolean readNext = false;
        // After skip the reader already sits on the following node, so readNext lets the body run
        // again without read() and that node is not passed over; at end of file read() is called
        // instead.
        while (readNext && !reader.isEof() || reader.read())
        {
            readNext = false;
            // stop at this element's closing tag
            if (reader.getNodeType() == XmlNodeType.EndElement)
            {
                if ((StringHelper.areEqual(reader.getLocalName(), nodeName)))
                    break;
                continue;
            }

            int currentNodeType = reader.getNodeType();

            if (currentNodeType == XmlNodeType.Element)
            {
                int atrNameId = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (atrNameId)
                {
                default:
                    // No child element is recognised here, so each one is skipped with its whole
                    // subtree, even one whose name matches an attribute name in the map.
                    reader.skip();
                    readNext = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are not data attributes, so they
            // are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            int atrNameId = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
            // Attributes whose names are not in the map fall through the switch and leave every
            // field unchanged.
            switch (atrNameId)
            {
            case 0:
                password = (NumberParser.parseInt(reader.getValue(), 0x203));
                break;
            case 1:
                sqref = (reader.getValue());
                break;
            case 2:
                name = (reader.getValue());
                break;
            case 3:
                securityDescriptor = (reader.getValue());
                break;
            }
        }
        // Returns the reader from the last attribute to the element node, so readElement's
        // isEmptyElement check and read loop start from the element itself.
        reader.moveToElement();
    }

    public ProtectedRange(XmlReader reader)
    {
        super(reader);
    }

    public ProtectedRange()
    {
    }

    @Override
    protected void reset()
    {
        // Only password gets a default; sqref, name and securityDescriptor stay null until they
        // are read or set.
        this.password = NO_PASSWORD;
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
    public void writeElement(String prefix, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(prefix, nodeName, null);

        // Both sides go through the same TypeConverter.toInt call, so the attribute is written
        // only when the stored value differs from 65535.
        if (TypeConverter.toInt(password , 8) != TypeConverter.toInt(NO_PASSWORD, 8))
        {
            // The mask keeps the low 16 bits, and X4 gives at least four upper-case hex digits:
            // 52762 (0xCE1A) is written as CE1A, and 0x1ABCD becomes ABCD.
            writer.writeAttributeString("password", (Int32Converter.format((TypeConverter.toInt(password, 8) & 0xFFFF), "X4")));
        }

        // sqref and name are written whatever their values; only securityDescriptor is guarded
        // against null.
        writer.writeAttributeString("sqref", sqref);

        writer.writeAttributeString("name", name);

        if (securityDescriptor != null)
        {
            writer.writeAttributeString("securityDescriptor", securityDescriptor);
        }

        writer.writeEndElement();
    }

    public int getPassword()
    {
        return password;
    }

    public void setPassword(int value)
    {
        // There is no range check: a value above 0xFFFF is kept as given and only cut to its low
        // 16 bits when written.
        password = value;
    }

    public String getSqref()
    {
        return sqref;
    }

    public void setSqref(String value)
    {
        sqref = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public String getSecurityDescriptor()
    {
        return securityDescriptor;
    }

    public void setSecurityDescriptor(String value)
    {
        securityDescriptor = value;
    }
}
