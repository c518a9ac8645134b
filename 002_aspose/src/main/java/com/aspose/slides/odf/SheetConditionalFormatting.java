/*
 * Holds one sheet conditional-formatting block: the cell range in sqref, a pivot flag, an ordered
 * list of ConditionalFormattingRule children and an optional extension list. readElement reads the
 * pivot and sqref attributes, appends a rule for each <cfRule> child and builds the extension list
 * from <extLst>, skipping any other child. writeElement emits pivot only when it is true and sqref
 * only when it is set, then every rule in list order and finally the extension list. The callbacks
 * from initCallbacks let outside code create or append rules, and create or attach the extension
 * list, on this instance.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class SheetConditionalFormatting extends ElementBase2
{
    /**
     * reset gives pivot this value, and writeElement writes pivot out only when it differs from
     * it, that is, when pivot is true.
     */
    public static final boolean PIVOT_DEFAULT = false;

    // Represents the <cfRule> element.
    private List<ConditionalFormattingRule> cfRules;
    /**
     * Rule factory callback. It delegates to createCfRule, which appends a new empty rule and
     * returns it.
     */
    private ConditionalFormattingRule.RuleFunction cfRuleFactory;
    /**
     * Rule setter callback. It delegates to addCfRule, which appends the rule it is given.
     */
    private ConditionalFormattingRule.RuleHandler cfRuleSetter;
    // Represents the <extLst> element.
    private ExtensionList5 extLst;
    /**
     * Routes to createExtLst, which refuses a second list.
     */
    private ExtensionList5.ExtensionFactory extLstFactory;
    /**
     * Routes to setExtLst, which replaces the current list without a check.
     */
    private ExtensionList5.ExtensionProcessor extLstSetter;
    // CF Pivot
    private boolean pivot;
    // Range in which the conditional formatting shall be applied.
    private String sqref;

    /**
     * One lookup serves both child and attribute names. readElement acts on positions 0 and 1 and
     * readAttributes on 2 and 3. So a child named "sqref" is skipped as unknown, and an attribute
     * named "cfRule" is ignored.
     */
    private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("cfRule", "extLst", "pivot", "sqref");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Remembered so the loop stops at the event of type 15 carrying this element's own name.
        String endElement = reader.getName();
        readAttributes(reader);
        // An empty element carries only attributes, leaving the rule list and extLst as they were.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknown = false;
        // After an unknown child the reader skips it instead of reading the next node.
        while ((unknown && !reader.skip()) || reader.hasNext())
        {
            if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), endElement)) break;
            unknown = false;

            switch (reader.getEventType())
            {
                // Element conditionalFormatting
                case 1:
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
                    {
                        // <cfRule>
                        case 0:
                            // Rules are appended in document order, and writeElement writes them
                            // back in the same order.
                            ConditionalFormattingRule item = new ConditionalFormattingRule(reader);
                            cfRules.addItem(item);
                            break;
                        // <extLst>
                        case 1:
                            // Assigned directly, so a second <extLst> child replaces the first
                            // instead of raising the createExtLst exception.
                            extLst = new ExtensionList5(reader);
                            break;
                        default:
                            unknown = true;
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Skips xmlns declarations and unmatched names, so absent attributes leave pivot and sqref at
     * their current values. sqref is not set in reset, so on a fresh instance it is null until it
     * is read or set.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
            {
                // Attribute pivot
                case 2:
                    // The attribute text is converted to a boolean by ValueConverter.parseBoolean.
                    pivot = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                // Attribute sqref
                case 3:
                    // Kept as the raw attribute text; the range is not parsed or checked here.
                    sqref = reader.getAttributeValue();
                    break;
            }
        }

        reader.endAttributes();
    }

    public SheetConditionalFormatting(XmlReader reader)
    {
        super(reader);
    }

    public SheetConditionalFormatting()
    {
        super();
    }

    @Override
    protected void reset()
    {
        pivot = PIVOT_DEFAULT;
        cfRules = new List<>();
    }

    @Override
    protected void initCallbacks()
    {
        {
            cfRuleFactory = new ConditionalFormattingRule.RuleFunction()
            {
                @Override
                public ConditionalFormattingRule compute()
                {
                    return createCfRule();
                }
            };
        }
        {
            cfRuleSetter = new ConditionalFormattingRule.RuleHandler()
            {
                @Override
                public void apply(ConditionalFormattingRule element)
                {
                    addCfRule(element);
                }
            };
        }

        {
            extLstFactory = new ExtensionList5.ExtensionFactory()
            {
                @Override
                public ExtensionList5 create()
                {
                    return SheetConditionalFormatting.this.createExtLst();
                }
            };
        }
        {
            extLstSetter = new ExtensionList5.ExtensionProcessor()
            {
                @Override
                public void process(ExtensionList5 element)
                {
                    SheetConditionalFormatting.this.setExtLst(element);
                }
            };
        }
    }

    @Override
    protected void finish()
    {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementTagName)
    {
        // Attributes must follow the start tag directly, before any child element is written
        // below.
        writer.writeStartElement(prefix, elementTagName, null);

        // Write pivot
        if (pivot)
        {
            // Inside this branch the ternary always yields "1". A false pivot is therefore
            // expressed only by leaving the attribute out.
            writer.writeAttribute("pivot", (pivot) ? "1" : "0");
        }

        // Write sqref

        if (sqref != null)
        {
            // Written exactly as stored.
            writer.writeAttribute("sqref", sqref);
        }

        // Write children
        for (ConditionalFormattingRule value : cfRules)
            value.writeElement("ssml", writer, "cfRule");

        // Write children
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    public ConditionalFormattingRule.RuleFunction getCfRuleFactory()
    {
        return cfRuleFactory;
    }

    public ConditionalFormattingRule.RuleHandler getCfRuleSetter()
    {
        return cfRuleSetter;
    }

    /**
     * Appends before returning, so the caller edits a rule that is already in the list.
     */
    private ConditionalFormattingRule createCfRule()
    {
        ConditionalFormattingRule rule = new ConditionalFormattingRule();
        cfRules.addItem(rule);
        return rule;
    }

    /**
     * There is no duplicate check, so the same rule added twice is written twice.
     */
    private void addCfRule(ConditionalFormattingRule value)
    {
        cfRules.addItem(value);
    }

    public ExtensionList5.ExtensionFactory getExtLstFactory()
    {
        return extLstFactory;
    }

    public ExtensionList5.ExtensionProcessor getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Allows at most one list through this path: a second call throws while extLst is set.
     */
    private ExtensionList5 createExtLst()
    {
        if (extLst != null) throw new SystemException("Only one <extLst> element can be added.");
        extLst = new ExtensionList5();
        return extLst;
    }

    /**
     * Accepts null, which removes <extLst> from the next write because writeElement checks for
     * null.
     */
    private void setExtLst(ExtensionList5 value)
    {
        extLst = value;
    }

    public boolean getPivot()
    {
        return pivot;
    }

    public void setPivot(boolean value)
    {
        pivot = value;
    }

    public String getSqref()
    {
        return sqref;
    }

    /**
     * A null value makes writeElement omit the sqref attribute.
     */
    public void setSqref(String value)
    {
        sqref = value;
    }

    /**
     * Returns the rules as an array in the order they were appended.
     */
    public ConditionalFormattingRule[] getCfRules()
    {
        return cfRules.toArray(new ConditionalFormattingRule[0]);
    }

    public ExtensionList5 getExtLst()
    {
        return extLst;
    }

    /**
     * schedule wraps produce in an AsyncCall and stores its result with pushResult. complete must
     * be given the AsyncResult from schedule; it waits with endInvoke and returns the stored
     * result via peekResult.
     */
    public abstract static class SheetConditionalFormattingFactory extends MulticastDelegate
    {
        public abstract SheetConditionalFormatting produce();

        public final AsyncResult schedule(StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                    .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    SheetConditionalFormattingFactory.this.pushResult(SheetConditionalFormattingFactory.this.produce());
                }
            });
        }

        public final SheetConditionalFormatting complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
            return (SheetConditionalFormatting) peekResult();
        }
    }

    /**
     * Passes a given element to accept asynchronously; complete only waits for it to finish.
     */
    public abstract static class SheetConditionalFormattingSetter extends MulticastDelegate
    {
        public abstract void accept(SheetConditionalFormatting element);

        public final AsyncResult schedule(SheetConditionalFormatting formel, StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                    .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    SheetConditionalFormattingSetter.this.accept(formel);
                }
            });
        }

        public final void complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
        }
    }

    /**
     * Uses the same schedule and complete pairing as the setter, with its own accept
     * implementation.
     */
    public abstract static class SheetConditionalFormattingConsumer extends MulticastDelegate
    {
        public abstract void accept(SheetConditionalFormatting element);

        public final AsyncResult schedule(SheetConditionalFormatting formel, StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                    .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    SheetConditionalFormattingConsumer.this.accept(formel);
                }
            });
        }

        public final void complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
        }
    }

}
