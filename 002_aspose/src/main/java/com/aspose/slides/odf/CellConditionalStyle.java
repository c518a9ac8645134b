package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A calculation rule in a range of table cells with conditional style rule.
 * <p>
 * The style:condition attribute specifies the calculation rule, the
 * style:apply-style-name attribute the style to apply and the optional
 * style:base-cell-address attribute the base cell address.
 */
public class CellConditionalStyle extends ElementBase2
{
    private String condition;
    private String applyStyleName;
    private String baseCellAddress;

    /**
     * Lookup table for the three attribute names. parseAttributes depends on this order: index 0
     * is style:condition, 1 is style:apply-style-name and 2 is style:base-cell-address.
     */
    private static final StringSwitchMap attributeNames =
        new StringSwitchMap("style:condition", "style:apply-style-name", "style:base-cell-address");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Captured before parseAttributes moves the reader onto the attributes. The loop below
        // compares end nodes against this name.
        String elementName = reader.getLocalName();
        // parseAttributes ends with moveToElement, so the empty-element check below sees the
        // element itself and not its last attribute.
        parseAttributes(reader);
        // A self-closing element has no end node. Reading on would consume the following sibling
        // nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipElement = false;
        // While skipElement is set and the reader is not at EOF, the condition short-circuits and
        // read() is not called on that pass.
        while ((skipElement && !reader.isEof()) || reader.read())
        {
            // A node of type 15 that carries this element's own local name ends the loop.
            if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), elementName))
            {
                break;
            }

            skipElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Child local names are looked up in the attribute table and the switch has only a
                // default. So every child element sets skipElement and none is stored.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // No child elements are read.
                    default:
                    {
                        reader.skip();
                        skipElement = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader  reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data and are never stored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                // Namespace definition. Skipping.
                continue;
            }

            // Cases 0-2 follow the order of attributeNames.
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                // <xsd:attribute ref="style:condition" use="required" />
                case 0:
                    condition = reader.getValue();
                    break;

                // <xsd:attribute ref="style:apply-style-name" use="required" />
                case 1:
                    applyStyleName = reader.getValue();
                    break;
                // <xsd:attribute ref="style:base-cell-address" use="optional" />
                case 2:
                    baseCellAddress = reader.getValue();
                    break;
                // Any other attribute is dropped, so serialize never writes it back.
                default:
            }
        }

        // Returns the reader from the attributes to the element node for the caller.
        reader.moveToElement();
    }


    /**
     * Creates <b>CellConditionalStyle</b> element and fills it using the given XML reader.
     * @param reader
     */
    public CellConditionalStyle(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Creates an empty <b>CellConditionalStyle</b> element.
     */
    public CellConditionalStyle()
    {
    }

    @Override
    protected void reset()
    {
        // No actions.
    }

    @Override
    protected void initCallbacks()
    {
        // No actions.
    }

    /**
     * Nothing is defaulted. All three fields stay null until they are parsed or set.
     */
    @Override
    protected void finish()
    {
        // No actions.
    }

    @Override
    public void writeElement(String pluginPrefix, XmlWriter writer, String namespaceName)
    {
        // The element name comes from the caller; this class writes only the attributes.
        writer.writeStartElement(pluginPrefix, namespaceName, null);

        // <xsd:attribute ref="style:condition" use="required" />
        writer.writeAttributeString("style:condition", condition);

        // <xsd:attribute ref="style:apply-style-name" use="required" />
        writer.writeAttributeString("style:apply-style-name", applyStyleName);

        // <xsd:attribute ref="style:base-cell-address" use="optional" />
        if (baseCellAddress != null)
        {
            // Written only when non-null, so a rule read without this attribute is written without
            // it.
            writer.writeAttributeString("style:base-cell-address", baseCellAddress);
        }

        writer.writeEndElement();
    }

    // <xsd:attribute ref="style:condition" use="required" />
    /**
     * Gets the style:condition attribute for a calculation rule.
     * @return Returns calculation rule.
     */
    public String getCondition()
    {
        return condition;
    }

    /**
     * Sets the style:condition attribute for a calculation rule.
     * @param value - Calculation rule.
     */
    public void setCondition(String value)
    {
        condition = value;
    }

    // <xsd:attribute ref="style:apply-style-name" use="required" />
    /**
     * Gets the style:apply-style-name attribute for a style name.
     * @return Returns conditional style.
     */
    public String getApplyStyleName()
    {
        return applyStyleName;
    }

    /**
     * Sets the style:apply-style-name attribute for a style name.
     * @param value - Conditional style.
     */
    public void setApplyStyleName(String value)
    {
        applyStyleName = value;
    }

    // <xsd:attribute ref="style:base-cell-address" use="optional" />
    /**
     * Gets the style:base-cell-address attribute for the base cell address.
     * @return Returns base cell address.
     */
    public String getBaseCellAddress()
    {
        return baseCellAddress;
    }

    /**
     * Sets the style:base-cell-address attribute for the base cell address.
     * @param value - Base cell address.
     */
    public void setBaseCellAddress(String value)
    {
        baseCellAddress = value;
    }

    /** Represents callback to perform an operation with a <b>CellConditionalStyle</b> element. */
    public abstract static class ConditionWriteAction extends MulticastDelegate
    {
        /**
         * Performs required operation for <b>CellConditionalStyle</b> element.
         * @param rule - The <b>CellConditionalStyle</b> element to be handled.
         */
        public abstract void apply(CellConditionalStyle rule);

        /**
         * Starts a new asynchronous task to perform operation for this <b>CellConditionalStyle</b> element.
         * @param rule - The <b>CellConditionalStyle</b> element to be handled.
         * @param callback - The AsyncCallback delegate.
         * @param asyncState - The state object for this task.
         * @return An object that references the asynchronous task.
         */
        public final AsyncResult start(final CellConditionalStyle rule, StreamContext callback, Object
                asyncState)
        {
            // The task captures rule. apply runs when the invoker executes the task, not inside
            // this call.
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                callback, asyncState)
            {
                @Override public void invoke()
                {
                    ConditionWriteAction.this.apply(rule);
                }
            });
        }

        /**
         * Ends a task previously started with a start method.
         * @param async - The object that references the asynchronous task.
         */
        public final void complete(AsyncResult async)
        {
            // Pass the AsyncResult that start returned for this same delegate.
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /** Represents callback to get the value for this <b>CellConditionalStyle</b> element. */
    public abstract static class ConditionResultAction extends MulticastDelegate
    {
        /**
         * Performs an operation to receive result from the <b>CellConditionalStyle</b> element.
         * @return Result.
         */
        public abstract CellConditionalStyle compute();

        /**
         * Starts a new asynchronous task to get value of this <b>CellConditionalStyle</b> element.
         * @param callback - The AsyncCallback delegate.
         * @param asyncState - The state object for this task.
         * @return An object that references the asynchronous task.
         */
        public final AsyncResult start(StreamContext callback, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                callback, asyncState)
            {
                @Override public void invoke()
                {
                    // The computed element is stored with pushResult so that complete can read it
                    // back.
                    ConditionResultAction.this.pushResult(ConditionResultAction.this.compute());
                }
            });
        }

        /**
         * Ends a task previously started with a start method.
         * @param async - The object that references the asynchronous task.
         * @return Returns <b>CellConditionalStyle</b> element.
         */
        public final CellConditionalStyle complete(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
            // Runs after endInvoke and reads the value that invoke pushed.
            return (CellConditionalStyle) peekResult();
        }
    }

    /** Represents callback to perform an operation with a <b>CellConditionalStyle</b> element. */
    public abstract static class ConditionApplyAction extends MulticastDelegate
    {
        /**
         * Performs an operation with <b>CellConditionalStyle</b> element.
         * @param rule - The <b>CellConditionalStyle</b> element to be handled.
         */
        public abstract void apply(CellConditionalStyle rule);

        /**
         * Starts a new asynchronous task to perform operation for this <b>CellConditionalStyle</b> element.
         * @param rule - The <b>CellConditionalStyle</b> element to be handled.
         * @param callback - The AsyncCallback delegate.
         * @param asyncState - The state object for this task.
         * @return An object that references the asynchronous task.
         */
        public final AsyncResult start(final CellConditionalStyle rule, StreamContext callback, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                callback, asyncState)
            {
                @Override public void invoke()
                {
                    // The task captures rule. apply runs when the invoker executes the task.
                    ConditionApplyAction.this.apply(rule);
                }
            });
        }

        /**
         * Ends a task previously started with a start method.
         * @param async - The object that references the asynchronous task.
         */
        public final void complete(AsyncResult async)
        {
            // Pass the AsyncResult that start returned for this same delegate.
            AsyncInvoker.endInvoke(this, async);
        }
    }
}
