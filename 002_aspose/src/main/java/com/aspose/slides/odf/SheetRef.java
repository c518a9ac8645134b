/*
 * Maps one sheet-reference XML element carrying a relationship id, a sheet id and two adjustment
 * flags. readElement fills the fields from the element's attributes through readAttributes and
 * skips all child elements. writeElement writes rId unconditionally, and writes each flag only
 * when true. sheetId is omitted while it still holds UNSET_SHEET_ID, the value reset() puts there.
 * The nested delegate types let a callback that takes or returns a SheetRef run through
 * AsyncInvoker.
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

public class SheetRef extends ElementBase2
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

    public static final boolean DEFAULT_USER_ADJUSTED = false;

    public static final boolean DEFAULT_REF_ADJUSTED = false;

    /**
     * Equals 2^32 - 1. reset() stores it in sheetId, and writeElement omits sheetId while it holds
     * this value, so a missing sheetId attribute round-trips as absent.
     */
    public static final long UNSET_SHEET_ID = 4294967295L;

    /**
     * The index of each name is its case in readAttributes: "rId" 0, "ua" 1, "ra" 2, "sheetId" 3.
     * The order must not change.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("rId", "ua", "ra", "sheetId");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before attribute reading moves the reader, and used to recognise this element's
        // end tag.
        String elementName = reader.getLocalName();
        // The reader is back on the element when readAttributes returns, so isEmptyElement tests
        // the element and not an attribute.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Walks the child nodes until the end tag (node type 15) of this element
        boolean skipped = false;
        // A skip() has already advanced the reader, so read() is bypassed on the next test unless
        // the stream is at its end. This avoids dropping the node that follows a skipped child.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            skipped = false;

            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // The switch has no cases, so every child element is skipped, whatever its name.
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
            // Namespace declarations are filtered out before the name lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    // Parsed with parseUInt32 and adapted to the long field by
                    // TypeConverter.changeType. sheetId uses the same path.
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
                // Unrecognised attributes are dropped without error.
                default:
                    break;
            }
        }

        // Returns the reader from the attribute nodes to the element node before readElement
        // continues.
        reader.moveToElement();
    }

    public SheetRef(XmlReader reader)
    {
        super(reader);
    }

    public SheetRef()
    {
    }

    @Override
    protected void reset()
    {
        userAdjusted = DEFAULT_USER_ADJUSTED;
        refAdjusted = DEFAULT_REF_ADJUSTED;
        // Only the flags and sheetId are given defaults here. relationId keeps its previous value,
        // which is 0 on a new object.
        sheetId = UNSET_SHEET_ID;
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

        // rId has no default check and is always written.
        writer.writeAttributeString("rId", com.aspose.slides.ms.convert.formula.ValueConverter.formatLong(getRelationId()));
        // Written only when true, so the emitted value is always "1". false is left out and reads
        // back as the default.
        if (getUserAdjusted())
            writer.writeAttributeString("ua", getUserAdjusted() ? "1" : "0");
        if (getRefAdjusted())
            writer.writeAttributeString("ra", getRefAdjusted() ? "1" : "0");
        // With sheetId 4294967295 nothing is written. With 3 the output has sheetId="3".
        if (TypeConverter.changeType(Long.valueOf(getSheetId()), 10) != TypeConverter.changeType(Long.valueOf(UNSET_SHEET_ID), 10))
            writer.writeAttributeString("sheetId", com.aspose.slides.ms.convert.formula.ValueConverter.formatLong(getSheetId()));

        writer.writeEndElement();
    }

    public static abstract class SheetRefConsumer extends MulticastDelegate
    {
        public abstract void apply(SheetRef target);

        public final AsyncResult schedule(final SheetRef sheetRef, StreamContext context, Object payload)
        {
            // Starts apply(sheetRef) through AsyncInvoker.beginInvoke. Keep the returned
            // AsyncResult for perform.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    SheetRefConsumer.this.apply(sheetRef);
                }
            });
        }

        public final void perform(AsyncResult future)
        {
            // Finishes a call begun by schedule on this same delegate, through
            // AsyncInvoker.endInvoke.
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class SheetRefAction extends MulticastDelegate
    {
        public abstract void apply(SheetRef target);

        public final AsyncResult schedule(final SheetRef sheetRef, StreamContext context, Object payload)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    SheetRefAction.this.apply(sheetRef);
                }
            });
        }

        public final void perform(AsyncResult future)
        {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class SheetRefSupplier extends MulticastDelegate
    {
        public abstract SheetRef produce();

        public final AsyncResult schedule(StreamContext context, Object payload)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    // invoke has no return value, so the produced SheetRef is stored with
                    // pushResult.
                    SheetRefSupplier.this.pushResult(SheetRefSupplier.this.produce());
                }
            });
        }

        public final SheetRef perform(AsyncResult future)
        {
            AsyncInvoker.endInvoke(this, future);
            // Retrieves the value stored by invoke and casts it back to SheetRef.
            return (SheetRef) peekResult();
        }
    }
}
