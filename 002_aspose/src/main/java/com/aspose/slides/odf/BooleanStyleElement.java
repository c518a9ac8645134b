package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

/**
 * Keeps four attributes: textual, possessive-form, style and calendar. Child elements are read
 * past and not stored, so writing back produces an element with attributes only.
 */
public class BooleanStyleElement extends ElementBase2
{
    private boolean textual;
    private boolean possessiveForm;
    private int style;
    private String calendar;
    public static final boolean DEFAULT_TEXTUAL = false;
    public static final boolean DEFAULT_POSSESSIVE_FORM = false;

    /**
     * Style code written as no attribute. A document that states number:style="short" loses that
     * attribute on output but keeps the same meaning.
     */
    public static final int DEFAULT_STYLE = NumberStyleCodes.parse("short");
    /**
     * The case numbers in readAttributes are positions in this list (0 textual, 1 possessive-form,
     * 2 style, 3 calendar). Inserting or reordering names shifts those cases.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap("number:textual",
                                                 "number:possessive-form",
                                                 "number:style",
                                                 "number:calendar");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Taken before attributes are visited, because the reader then sits on attribute nodes.
        // This name ends the loop when the matching end tag is reached.
        String localName = reader.getName();
        readAttributes(reader);
        // A self-closing element produces no end node, so the loop would run into the next
        // sibling's nodes.
        if (reader.isEmptyElement()) return;
        boolean skipped = false;

        // Node type 1 is an element start, 15 an element end.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), localName)))
        {
            skipped = false;

            // All names in the lookup are attribute names, so every child element start falls to
            // the default branch.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Each recognized attribute overwrites its field, so with duplicates the last one wins.
     * Missing attributes leave fields unchanged, and unknown names are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Prefixed namespace declarations are passed over and never looked up as attributes.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0:
                    textual = XmlValueConverter.parseBoolean(reader.getValue());
                    continue;
                case 1:
                    possessiveForm = XmlValueConverter.parseBoolean(reader.getValue());
                    continue;
                case 2:
                    style = NumberStyleCodes.parse(reader.getValue());
                    continue;
                case 3:
                    // Kept as the raw string, with no parsing or checking.
                    calendar = reader.getValue();
                    continue;
                default:
                    continue;
            }
        }

        // Moves from the last attribute back to the element, which parseContent then asks about
        // emptiness.
        reader.moveToElement();
    }

    public BooleanStyleElement(XmlReader reader)
    {
        super(reader);
    }

    public BooleanStyleElement()
    {
        super();
    }

    /**
     * Sets the defaults that writeXml leaves out. calendar is not touched here, so a null calendar
     * means it is not written at all.
     */
    @Override
    protected void reset()
    {
        textual = DEFAULT_TEXTUAL;
        possessiveForm = DEFAULT_POSSESSIVE_FORM;
        style = DEFAULT_STYLE;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
       Serializes the \c BooleanStyleElement as XML.
       
       @param prefix The prefix to use when serializing the XML element.
       @param writer The writer to write the XML data to.
       @param name The local name of the element.
    */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Only values that differ from the defaults are written. Since both boolean defaults are
        // false, these attributes appear only as "true".
        if (textual != DEFAULT_TEXTUAL)
        {
            writer.writeAttributeString("number:textual", textual ? "true" : "false");
        }

        if (possessiveForm != DEFAULT_POSSESSIVE_FORM)
        {
            writer.writeAttributeString("number:possessive-form", possessiveForm ? "true" : "false");
        }

        if (style != DEFAULT_STYLE)
        {
            writer.writeAttributeString("number:style", NumberStyleCodes.format(style));
        }

        // An unset calendar is a null reference, and only then is the attribute left out.
        if (calendar != null)
        {
            writer.writeAttributeString("number:calendar", calendar);
        }

        writer.writeEndElement();
    }

    /**
       Gets the value of the \c textual attribute for this \c BooleanStyleElement.
       
       @return The value of the \c textual attribute for this 
       \c BooleanStyleElement.
    */
    public boolean getTextual()
    {
        return textual;
    }

    /**
       Sets the value of the \c textual attribute for this \c BooleanStyleElement.
       
       @param textual The value of the \c textual attribute for this 
       \c BooleanStyleElement.
    */
    public void setTextual(boolean textual)
    {
        this.textual = textual;
    }

    /**
       Gets the value of the \c possessiveForm attribute for this \c BooleanStyleElement.
       
       @return The value of the \c possessiveForm attribute for this 
       \c BooleanStyleElement.
    */
    public boolean getPossessiveForm()
    {
        return possessiveForm;
    }

    /**
       Sets the value of the \c possessiveForm attribute for this \c BooleanStyleElement.
       
       @param possessiveForm The value of the \c possessiveForm attribute for this 
       \c BooleanStyleElement.
    */
    public void setPossessiveForm(boolean possessiveForm)
    {
        this.possessiveForm = possessiveForm;
    }

    /**
       Gets the value of the \c style attribute for this \c BooleanStyleElement.
       
       @return The value of the \c style attribute for this 
       \c BooleanStyleElement.
    */
    public int getStyle()
    {
        return style;
    }

    /**
       Sets the value of the \c style attribute for this \c BooleanStyleElement.
       
       @param style The value of the \c style attribute for this 
       \c BooleanStyleElement.
    */
    public void setStyle(int style)
    {
        this.style = style;
    }

    /**
       Gets the value of the \c calendar attribute for this \c BooleanStyleElement.
       
       @return The value of the \c calendar attribute for this 
       \c BooleanStyleElement.
    */
    public String getCalendar()
    {
        return calendar;
    }

    /**
       Sets the value of the \c calendar attribute for this \c BooleanStyleElement.
       
       @param calendar The value of the \c calendar attribute for this 
       \c BooleanStyleElement.
    */
    public void setCalendar(String calendar)
    {
        this.calendar = calendar;
    }

    /**
       Lockable action to create new \c BooleanStyleElement.
    */
    public static abstract class CreateAction extends MulticastDelegate
    {
        /**
           Produces \c BooleanStyleElement.
           
           @return \c BooleanStyleElement.
        */
        public abstract BooleanStyleElement produce();

        /**
         * The action stores produce's result with pushResult so that waitForResult can read it
         * later through peekResult.
         */
        public final AsyncResult schedule(StreamContext callback, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                                                                                                                       callback,
                                                                                                                       state)
            {
                @Override
                public void invoke()
                {
                    CreateAction.this.pushResult(CreateAction.this.produce());
                }
            });
        }

        /**
         * end is called on the handle before the result is read. The cast matches the type produce
         * returns.
         */
        public final BooleanStyleElement waitForResult(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (BooleanStyleElement) peekResult();
        }
    }

    /**
       Lockable action to update \c BooleanStyleElement for modification.
    */
    public static abstract class UpdateAction extends MulticastDelegate
    {
        /**
           Performs modification on \c BooleanStyleElement.
           
           @param element Instance of \c BooleanStyleElement to perform 
           modification on.
        */
        public abstract void perform(BooleanStyleElement element);

        /**
         * The element parameter is captured by the action and passed to perform when the
         * dispatcher invokes it.
         */
        public final AsyncResult schedule(BooleanStyleElement element, StreamContext callback, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                                                                                                                       callback,
                                                                                                                       state)
            {
                @Override
                public void invoke()
                {
                    UpdateAction.this.perform(element);
                }
            });
        }

        public final void waitFor(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    /**
       Lockable action to apply changes of \c BooleanStyleElement.
    */
    public static abstract class ApplyAction extends MulticastDelegate
    {
        /**
           Performs modification on \c BooleanStyleElement.
           
           @param element Instance of \c BooleanStyleElement.
        */
        public abstract void perform(BooleanStyleElement element);

        /**
         * Same pattern as UpdateAction. Only the abstract perform separates applying changes from
         * making them.
         */
        public final AsyncResult schedule(BooleanStyleElement element, StreamContext callback, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                                                                                                                       callback,
                                                                                                                       state)
            {
                @Override
                public void invoke()
                {
                    ApplyAction.this.perform(element);
                }
            });
        }

        public final void waitFor(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
}
