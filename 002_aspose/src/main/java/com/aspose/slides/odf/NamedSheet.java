/*
 * Maps one XML element carrying a sheet's relationship id, sheet id, name and position, plus two
 * optional adjustment flags. Reading happens in readElement: readAttributes fills the fields from
 * the element's attributes, and any child elements are skipped. writeElement writes the same
 * attributes back, under the prefix and element name the caller passes. The three nested delegate
 * types wrap a callback that takes or produces a NamedSheet, so it can be started through
 * AsyncInvoker and completed later.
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
import com.aspose.slides.ms.lang.TypeConverter;

public class NamedSheet extends ElementBase2
{
    private long relationId;

    public long getRelationId()
    {
        return relationId;
    }

    public void setRelationId(long value)
    {
        relationId = value;
    }

    private boolean userAdjusted;

    public boolean getUserAdjusted()
    {
        return userAdjusted;
    }

    public void setUserAdjusted(boolean value)
    {
        userAdjusted = value;
    }

    private boolean refAdjusted;

    public boolean getRefAdjusted()
    {
        return refAdjusted;
    }

    public void setRefAdjusted(boolean value)
    {
        refAdjusted = value;
    }

    private long sheetId;

    public long getSheetId()
    {
        return sheetId;
    }

    public void setSheetId(long value)
    {
        sheetId = value;
    }

    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    private long sheetPosition;

    public long getSheetPosition()
    {
        return sheetPosition;
    }

    public void setSheetPosition(long value)
    {
        sheetPosition = value;
    }

    public static final boolean DEFAULT_USER_ADJUSTED = false;

    public static final boolean DEFAULT_REF_ADJUSTED = false;

    /**
     * The position of each name is the case number that readAttributes switches on: "rId" is 0,
     * through "sheetPosition" at 5. Reordering or inserting names silently sends values to the
     * wrong setters.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("rId", "ua", "ra", "sheetId",
            "name", "sheetPosition");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is captured before readAttributes moves the reader onto attribute nodes. The
        // loop below compares end tags against it.
        String elementName = reader.getLocalName();
        // Attributes are consumed first. The later isEmptyElement check works only because
        // readAttributes returns the reader to the element.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Walks the child nodes until the end tag (node type 15) of this element
        boolean skipped = false;
        // After reader.skip() the reader already sits on the next node, so read() is not called
        // again unless the stream has ended. Otherwise that node would be lost. The loop stops at
        // this element's own end tag, or when read() returns false.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            skipped = false;

            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // Only the default branch exists, so every child element is skipped, even one whose
            // name is in ATTRIBUTE_NAMES.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they never reach the switch.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // The text is parsed with parseUInt32 and then passed through
                    // TypeConverter.changeType to fit the long setter. The same pattern is used
                    // for sheetId and sheetPosition.
                    setRelationId(TypeConverter.changeType(com.aspose.slides.ms.convert.formula.ValueConverter.parseUInt32(reader.getValue()), 11));
                    break;
                case 1:
                    setUserAdjusted(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 2:
                    setRefAdjusted(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 3:
                    setSheetId(TypeConverter.changeType(com.aspose.slides.ms.convert.formula.ValueConverter.parseUInt32(reader.getValue()), 11));
                    break;
                case 4:
                    setName(reader.getValue());
                    break;
                case 5:
                    setSheetPosition(TypeConverter.changeType(com.aspose.slides.ms.convert.formula.ValueConverter.parseUInt32(reader.getValue()), 11));
                    break;
                // Unknown attributes are ignored rather than rejected.
                default:
                    break;
            }
        }

        // Returns the reader from its last attribute to the element node, so isEmptyElement and
        // the child loop see the element itself.
        reader.moveToElement();
    }

    public NamedSheet(XmlReader reader)
    {
        super(reader);
    }

    public NamedSheet()
    {
    }

    @Override
    protected void reset()
    {
        // Only the two flags are restored to their defaults. relationId, sheetId, name and
        // sheetPosition keep whatever they held before.
        userAdjusted = DEFAULT_USER_ADJUSTED;
        refAdjusted = DEFAULT_REF_ADJUSTED;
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
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // rId, sheetId, name and sheetPosition are written unconditionally, so an unset relationId
        // is emitted as "0".
        writer.writeAttributeString("rId", com.aspose.slides.ms.convert.formula.ValueConverter.formatLong(getRelationId()));
        // "ua" is written only when the flag is true, so its value is always "1". A false flag is
        // left out and reads back as the default false.
        if (getUserAdjusted())
            writer.writeAttributeString("ua", getUserAdjusted() ? "1" : "0");
        if (getRefAdjusted())
            writer.writeAttributeString("ra", getRefAdjusted() ? "1" : "0");
        writer.writeAttributeString("sheetId", com.aspose.slides.ms.convert.formula.ValueConverter.formatLong(getSheetId()));
        writer.writeAttributeString("name", getName());
        writer.writeAttributeString("sheetPosition", com.aspose.slides.ms.convert.formula.ValueConverter.formatLong(getSheetPosition()));

        writer.writeEndElement();
    }

    public static abstract class NamedSheetConsumer extends MulticastDelegate
    {
        public abstract void apply(NamedSheet target);

        public final AsyncResult schedule(final NamedSheet namedSheet, StreamContext context, Object payload)
        {
            // Wraps apply(namedSheet) in an AsyncCall and hands it to AsyncInvoker.beginInvoke.
            // The returned AsyncResult is what perform expects.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    NamedSheetConsumer.this.apply(namedSheet);
                }
            });
        }

        public final void perform(AsyncResult future)
        {
            // Completes a call started by schedule on this delegate. Pass it the AsyncResult that
            // schedule returned.
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class NamedSheetAction extends MulticastDelegate
    {
        public abstract void apply(NamedSheet target);

        public final AsyncResult schedule(final NamedSheet namedSheet, StreamContext context, Object payload)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    NamedSheetAction.this.apply(namedSheet);
                }
            });
        }

        public final void perform(AsyncResult future)
        {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class NamedSheetSupplier extends MulticastDelegate
    {
        public abstract NamedSheet produce();

        public final AsyncResult schedule(StreamContext context, Object payload)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    // The produced sheet is stored with pushResult, because invoke cannot return a
                    // value. perform later reads it back with peekResult.
                    NamedSheetSupplier.this.pushResult(NamedSheetSupplier.this.produce());
                }
            });
        }

        public final NamedSheet perform(AsyncResult future)
        {
            AsyncInvoker.endInvoke(this, future);
            // Returns whatever invoke stored, cast back to NamedSheet.
            return (NamedSheet) peekResult();
        }
    }
}
