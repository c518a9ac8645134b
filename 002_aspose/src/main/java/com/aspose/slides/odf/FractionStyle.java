/*
 * Holds the five attributes of an ODF fraction number element: minimum digits for the numerator,
 * the denominator and the integer part, a fixed denominator, and a grouping flag. readElement
 * takes the attributes through readAttributes, then reads past any child elements up to the
 * matching end tag. reset sets every field to its DEFAULT_ constant. writeElement writes an
 * attribute only when its field differs from that constant, so zero counts and false grouping are
 * never written. The nested delegate classes run apply or compute through AsyncInvoker and wait on
 * the result with endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class FractionStyle extends ElementBase2
{
    /**
     * The integer fields are parsed with NumberParser.parseInt and written back with
     * NumberParser.formatInt.
     */
    private int numeratorDigits;
    private int denominatorDigits;
    private int denominatorValue;
    private int integerDigits;
    private boolean grouping;

    public static final int DEFAULT_NUMERATOR_DIGITS = 0;
    public static final int DEFAULT_DENOMINATOR_DIGITS = 0;
    public static final int DEFAULT_DENOMINATOR_VALUE = 0;
    public static final int DEFAULT_INTEGER_DIGITS = 0;
    public static final boolean DEFAULT_GROUPING = false;
    /**
     * Index order here fixes the case numbers in readAttributes: 0 numerator digits, 1 denominator
     * digits, 2 denominator value, 3 integer digits, 4 grouping.
     */
    private static final StringSwitchMap FRACTION_ATTRIBUTES = new StringSwitchMap(
        "number:min-numerator-digits",
        "number:min-denominator-digits",
        "number:denominator-value",
        "number:min-integer-digits",
        "number:grouping");


    @Override
protected void readElement(XmlReader reader)
    {
        // Saved while the reader is still on the element, since readAttributes moves it onto the
        // attributes and the loop needs this name to find the closing tag.
        String endNodeName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no end tag, so reading on would pull the parent's nodes into
        // this loop.
        if (reader.isEmptyElement())
        {
            return;
        }
        
        // When set and input remains, the loop does not read, and the node skip() left is examined.
        boolean skipRead = false;
        // reads until the end tag of this element
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endNodeName)))
        {
            // Reset on every pass, so only the node right after a skip is examined without a fresh
            // read().
            skipRead = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Only the default branch exists, so every child element is skipped with its whole
                // subtree, and its inner end tags never stop the loop.
                switch (FRACTION_ATTRIBUTES.indexOf(reader.getName()))
                {

                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations arrive as xmlns-prefixed attributes and hold no fraction
            // data.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Unknown attribute names fall through the switch and are ignored.
            switch (FRACTION_ATTRIBUTES.indexOf(getAttributeName(reader)))
            {

                case 0:
                    numeratorDigits = NumberParser.parseInt(reader.getValue());                    
                    break;

                case 1:
                    denominatorDigits = NumberParser.parseInt(reader.getValue());                    
                    break;

                case 2:
                    denominatorValue = NumberParser.parseInt(reader.getValue());                    
                    break;

                case 3:
                    integerDigits = NumberParser.parseInt(reader.getValue());                    
                    break;

                case 4:
                    grouping = NumberParser.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Puts the reader back on the element node, which readElement needs for isEmptyElement and
        // to continue reading from the element.
        reader.moveToElement();
    }

    /**
     * Creates the element from an XML reader.
     */
    public FractionStyle(XmlReader reader)     
    {
        super(reader);
    }

    public FractionStyle() {
    }

    /**
     * Resets all attributes to their default values.
     */
    @Override
    protected void reset()
    {
        // All five fields go back to their DEFAULT_ constants, the same values writeElement
        // compares against, so a reset element is written as a bare start and end tag with no
        // attributes.
        numeratorDigits = DEFAULT_NUMERATOR_DIGITS;
        denominatorDigits = DEFAULT_DENOMINATOR_DIGITS;
        denominatorValue = DEFAULT_DENOMINATOR_VALUE;
        integerDigits = DEFAULT_INTEGER_DIGITS;
        grouping = DEFAULT_GROUPING;
    }

    @Override
    protected void initCallbacks() {} // has no subelements

    @Override
    protected void finish() {} // has no subelements

    /**
     * Writes the element to the XML writer.
     */
    @Override
    public void writeElement(String nsOdfNumber, XmlWriter writer, String tagName)     
    {
        writer.writeStartElement(nsOdfNumber, tagName, null);

        // Each check omits an attribute at its default; for example, numeratorDigits 1 writes
        // number:min-numerator-digits, while 0 writes nothing.
        if (numeratorDigits != FractionStyle.DEFAULT_NUMERATOR_DIGITS)
        {
            writer.writeAttributeString("number:min-numerator-digits", NumberParser.formatInt(numeratorDigits));
        }
        if (denominatorDigits != FractionStyle.DEFAULT_DENOMINATOR_DIGITS)
        {
            writer.writeAttributeString("number:min-denominator-digits", NumberParser.formatInt(denominatorDigits));
        }
        if (denominatorValue != FractionStyle.DEFAULT_DENOMINATOR_VALUE)
        {
            writer.writeAttributeString("number:denominator-value", NumberParser.formatInt(denominatorValue));
        }
        if (integerDigits != FractionStyle.DEFAULT_INTEGER_DIGITS)
        {
            writer.writeAttributeString("number:min-integer-digits", NumberParser.formatInt(integerDigits));
        }
        if (grouping != FractionStyle.DEFAULT_GROUPING)
        {
            // This line is reached only when grouping is true, because DEFAULT_GROUPING is false,
            // so the expression yields Boolean.toString(true), the text true.
            writer.writeAttributeString("number:grouping", (grouping ? Boolean.toString(grouping) : "false"));
        }

        writer.writeEndElement();
    }

    public int getNumeratorDigits()
    {
        return numeratorDigits;
    }

    public void setNumeratorDigits(int value)
    {
        numeratorDigits = value;
    }

    public int getDenominatorDigits()
    {
        return denominatorDigits;
    }

    public void setDenominatorDigits(int value)
    {
        denominatorDigits = value;
    }

    public int getDenominatorValue()
    {
        return denominatorValue;
    }

    public void setDenominatorValue(int value)
    {
        denominatorValue = value;
    }

    public int getIntegerDigits()
    {
        return integerDigits;
    }

    public void setIntegerDigits(int value)
    {
        integerDigits = value;
    }

    public boolean isGrouping()
    {
        return grouping;
    }

    public void setGrouping(boolean value)
    {
        grouping = value;
    }

    // TASKS
    public static abstract class FractionVoidCallback extends MulticastDelegate
    {
        public abstract void apply(FractionStyle element);

        /**
         * Wraps apply on the captured element in an AsyncCall carrying context and state, and
         * starts it with AsyncInvoker.beginInvoke, returning the handle for await.
         */
        public final AsyncResult begin(FractionStyle element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     FractionVoidCallback.this.apply(element);
                 }
             });
        }

        /**
         * Ends the call for the AsyncResult that begin returned, through AsyncInvoker.endInvoke
         * with this delegate.
         */
        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class FractionVoidTask extends MulticastDelegate
    {
        public abstract void apply(FractionStyle element);

        public final AsyncResult begin(FractionStyle element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     FractionVoidTask.this.apply(element);
                 }
             });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class FractionResultTask extends MulticastDelegate
    {
        public abstract FractionStyle compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     // The computed FractionStyle is kept on this delegate by pushResult until
                     // awaitResult reads it.
                     FractionResultTask.this.pushResult(FractionResultTask.this.compute());
                 }
             });
        }

        public final FractionStyle awaitResult(AsyncResult task)
        {
            // endInvoke for the task runs before peekResult, so the value read is the one invoke
            // pushed; the cast matches compute's return type.
            AsyncInvoker.endInvoke(this, task);
            return (FractionStyle)peekResult();
        }
    }
}
