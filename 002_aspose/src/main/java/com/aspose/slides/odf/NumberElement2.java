package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * Holds number formatting attributes plus a list of embedded-text children. Unlike the other
 * attributes, the children are written back in list order.
 */
public class NumberElement2 extends ElementBase2
{
    private String decimalReplacement;
    private double displayFactor;
    private int decimalPlaces;
    private int minIntegerDigits;
    private boolean grouping;
    /**
     * The list is replaced with a new empty one in reset. It is filled by parsing, by the element
     * factory and by the element sink, and each of these appends.
     */
    private List<PositionTextStyle> elements;
    private PositionTextStyle.PositionResultTask elementFactory;
    private PositionTextStyle.PositionVoidCallback elementSink;
    public static final double DEFAULT_DISPLAY_FACTOR = 1.0;
    public static final int DEFAULT_DECIMAL_PLACES = 0;
    public static final int DEFAULT_MIN_INTEGER_DIGITS = 0;
    public static final boolean DEFAULT_GROUPING = false;
    /**
     * Index 0 is a child element name. Indexes 1 to 5 are attribute names, and the case numbers in
     * parseContent and readAttributes refer to these positions.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap("embedded-text",
                                                 "number:decimal-replacement",
                                                 "number:display-factor",
                                                 "number:decimal-places",
                                                 "number:min-integer-digits",
                                                 "number:grouping");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved before readAttributes moves onto attributes. The loop stops at the end tag with
        // this name.
        String localName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end node, so reading on would pass into the following
        // nodes.
        if (reader.isEmptyElement()) return;
        boolean skipped = false;

        // Node type 1 is an element start, 15 an element end.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), localName)))
        {
            skipped = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                    {
                        // The child reads itself from the reader. The loop then reads on, with
                        // skipped left false.
                        PositionTextStyle element = new PositionTextStyle(reader);
                        elements.addItem(element);
                        continue;
                    }
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // There is no case 0: "embedded-text" is a child element, so an attribute with that
            // name is ignored like any unknown one.
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 1:
                    decimalReplacement = reader.getValue();
                    continue;
                case 2:
                    displayFactor = parseDouble(reader.getValue());
                    continue;
                case 3:
                    // A repeated attribute overwrites the earlier value. An attribute that is not
                    // present keeps whatever the field already holds.
                    decimalPlaces = XmlValueConverter.parseInt(reader.getValue());
                    continue;
                case 4:
                    minIntegerDigits = XmlValueConverter.parseInt(reader.getValue());
                    continue;
                case 5:
                    grouping = XmlValueConverter.parseBoolean(reader.getValue());
                    continue;
                default:
                    continue;
            }
        }

        // Returns to the element node so isEmptyElement in parseContent checks the element itself.
        reader.moveToElement();
    }

    public NumberElement2(XmlReader reader)
    {
        super(reader);
    }

    public NumberElement2()
    {
        super();
    }

    /**
     * Defaults that writeXml compares against. decimalReplacement is not set here, and a null
     * decimalReplacement is never written.
     */
    @Override
    protected void reset()
    {
        displayFactor = DEFAULT_DISPLAY_FACTOR;
        decimalPlaces = DEFAULT_DECIMAL_PLACES;
        minIntegerDigits = DEFAULT_MIN_INTEGER_DIGITS;
        grouping = DEFAULT_GROUPING;
        elements = new List<PositionTextStyle>();
    }

    @Override
    protected void initCallbacks()
    {
        // The factory makes a new empty child, appends it and returns it for the caller to fill.
        // The sink appends a child built elsewhere. Using both for one child adds it twice.
        elementFactory = new PositionTextStyle.PositionResultTask()
        {
            @Override
            public PositionTextStyle compute()
            {
                return NumberElement2.this.createElement();
            }
        };

        elementSink = new PositionTextStyle.PositionVoidCallback()
        {
            @Override
            public void apply(PositionTextStyle elem)
            {
                NumberElement2.this.addElement(elem);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /**
       Serializes the \c NumberElement2 as XML.
       
       @param prefix The prefix to use when serializing the XML element.
       @param writer The writer to write the XML data to.
       @param name The local name of the element.
    */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (decimalReplacement != null)
        {
            writer.writeAttributeString("number:decimal-replacement", decimalReplacement);
        }

        // Exact comparison. For example, 1.0 is left out, while 1000.0 is written through
        // formatDouble.
        if (displayFactor != DEFAULT_DISPLAY_FACTOR)
        {
            writer.writeAttributeString("number:display-factor", XmlValueConverter.formatDouble(displayFactor));
        }

        // With decimalPlaces 2, minIntegerDigits 0 and grouping true, only number:decimal-places
        // and number:grouping="true" are written.
        if (decimalPlaces != DEFAULT_DECIMAL_PLACES)
        {
            writer.writeAttributeString("number:decimal-places", XmlValueConverter.formatInt(decimalPlaces));
        }

        if (minIntegerDigits != DEFAULT_MIN_INTEGER_DIGITS)
        {
            writer.writeAttributeString("number:min-integer-digits", XmlValueConverter.formatInt(minIntegerDigits));
        }

        if (grouping != DEFAULT_GROUPING)
        {
            writer.writeAttributeString("number:grouping", grouping ? "true" : "false");
        }

        // Children are written after all attributes, because attributes cannot follow child
        // content in XML. Each is named "embedded-text" under the "number" prefix.
        for (PositionTextStyle item : elements)
        {
            item.writeElement("number", writer, "embedded-text");
        }

        writer.writeEndElement();
    }

    public PositionTextStyle.PositionResultTask getElementFactory()
    {
        return elementFactory;
    }

    public PositionTextStyle.PositionVoidCallback getElementSink()
    {
        return elementSink;
    }

    /**
     * The item is in the list before the caller fills it, so later changes to it show up in
     * writeXml.
     */
    private PositionTextStyle createElement()
    {
        PositionTextStyle item = new PositionTextStyle();
        elements.addItem(item);
        return item;
    }

    private void addElement(PositionTextStyle item)
    {
        elements.addItem(item);
    }

    /**
       Gets the value of the \c decimalReplacement attribute for this \c NumberElement2.
       
       @return The value of the \c decimalReplacement attribute for this 
       \c NumberElement2.
    */
    public String getDecimalReplacement()
    {
        return decimalReplacement;
    }

    /**
       Sets the value of the \c decimalReplacement attribute for this \c NumberElement2.
       
       @param decimalReplacement The value of the \c decimalReplacement attribute for this 
       \c NumberElement2.
    */
    public void setDecimalReplacement(String decimalReplacement)
    {
        this.decimalReplacement = decimalReplacement;
    }

    /**
       Gets the value of the \c displayFactor attribute for this \c NumberElement2.
       
       @return The value of the \c displayFactor attribute for this 
       \c NumberElement2.
    */
    public double getDisplayFactor()
    {
        return displayFactor;
    }

    /**
       Sets the value of the \c displayFactor attribute for this \c NumberElement2.
       
       @param displayFactor The value of the \c displayFactor attribute for this 
       \c NumberElement2.
    */
    public void setDisplayFactor(double displayFactor)
    {
        this.displayFactor = displayFactor;
    }

    /**
       Gets the value of the \c decimalPlaces attribute for this \c NumberElement2.
       
       @return The value of the \c decimalPlaces attribute for this 
       \c NumberElement2.
    */
    public int getDecimalPlaces()
    {
        return decimalPlaces;
    }

    /**
       Sets the value of the \c decimalPlaces attribute for this \c NumberElement2.
       
       @param decimalPlaces The value of the \c decimalPlaces attribute for this 
       \c NumberElement2.
    */
    public void setDecimalPlaces(int decimalPlaces)
    {
        this.decimalPlaces = decimalPlaces;
    }

    /**
       Gets the value of the \c minIntegerDigits attribute for this \c NumberElement2.
       
       @return The value of the \c minIntegerDigits attribute for this 
       \c NumberElement2.
    */
    public int getMinIntegerDigits()
    {
        return minIntegerDigits;
    }

    /**
       Sets the value of the \c minIntegerDigits attribute for this \c NumberElement2.
       
       @param minIntegerDigits The value of the \c minIntegerDigits attribute for this 
       \c NumberElement2.
    */
    public void setMinIntegerDigits(int minIntegerDigits)
    {
        this.minIntegerDigits = minIntegerDigits;
    }

    /**
       Gets the value of the \c grouping attribute for this \c NumberElement2.
       
       @return The value of the \c grouping attribute for this 
       \c NumberElement2.
    */
    public boolean getGrouping()
    {
        return grouping;
    }

    /**
       Sets the value of the \c grouping attribute for this \c NumberElement2.
       
       @param grouping The value of the \c grouping attribute for this 
       \c NumberElement2.
    */
    public void setGrouping(boolean grouping)
    {
        this.grouping = grouping;
    }

    /**
     * Returns the children in the order they were added.
     */
    public PositionTextStyle[] getElementsArray()
    {
        return elements.toArray(new PositionTextStyle[]{});
    }

    /**
       Lockable action to create new \c NumberElement2.
    */
    public static abstract class CreateAction extends MulticastDelegate
    {
        /**
           Produces \c NumberElement2.
           
           @return \c NumberElement2.
        */
        public abstract NumberElement2 produce();

        /**
         * produce runs inside the dispatched action, and its element is stored with pushResult for
         * waitForResult.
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
         * Use the handle returned by schedule. The result is read only after end, and the cast
         * matches produce's declared type.
         */
        public final NumberElement2 waitForResult(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (NumberElement2) peekResult();
        }
    }

    /**
       Lockable action to update \c NumberElement2 for modification.
    */
    public static abstract class UpdateAction extends MulticastDelegate
    {
        /**
           Performs modification on \c NumberElement2.
           
           @param element Instance of \c NumberElement2 to perform 
           modification on.
        */
        public abstract void perform(NumberElement2 element);

        /**
         * The element is captured by the action and passed to perform when the dispatcher invokes
         * it.
         */
        public final AsyncResult schedule(NumberElement2 element, StreamContext callback, Object state)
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
       Lockable action to apply changes of \c NumberElement2.
    */
    public static abstract class ApplyAction extends MulticastDelegate
    {
        /**
           Performs modification on \c NumberElement2.
           
           @param element Instance of \c NumberElement2.
        */
        public abstract void perform(NumberElement2 element);

        /**
         * Same pattern as UpdateAction. Only the abstract perform is specific to applying changes.
         */
        public final AsyncResult schedule(NumberElement2 element, StreamContext callback, Object state)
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
