/*
 * Reads and writes one pivot conditional-format element. readElement first pulls the scope, type
 * and priority attributes, then builds a PivotArea or ExtensionList5 from each matching child and
 * skips any other child. writeElement emits the element back, leaving out scope and type when they
 * equal their defaults while always writing priority and pivotAreas. The extLst factory and setter
 * callbacks built in initCallbacks let outside code create or attach the extension list, and
 * createExtLst refuses a second one. Nested delegate classes run a produce or accept call through
 * AsyncInvoker, pairing each schedule with a later complete.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class PivotConditionalFormat extends ElementBase2
{
    // Default value of scope.
    public static final int SCOPE_SELECTION = ScopeNames.parse("selection");

    // Default value of type.
    public static final int TYPE_NONE = TypeNames.parse("none");

    // Represents the <pivotAreas> element.
    private PivotArea pivotAreas;
    // Represents the <extLst> element.
    private ExtensionList5 extLst;
    /**
     * Callback that outside code calls to create the extension list; it is built in initCallbacks
     * and delegates to createExtLst.
     */
    private ExtensionList5.ExtensionFactory extLstFactory;
    /**
     * Callback that replaces extLst, through setExtLst, with whatever list it is handed.
     */
    private ExtensionList5.ExtensionProcessor extLstSetter;
    private int scope;
    private int type;
    /**
     * Held as a long because it is parsed as an unsigned 32-bit value, whose top value 4294967295
     * does not fit in an int.
     */
    private long priority;

    /**
     * One lookup serves both child element names and attribute names. readElement acts only on
     * positions 0 and 1, and readAttributes acts only on positions 2 to 4. A child named "scope"
     * maps to 2, falls to the default case and is skipped as unknown.
     */
    private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("pivotAreas", "extLst", "scope", "type", "priority");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The element's own name is remembered so the loop below stops at the event of type 15
        // carrying this same name, not at a child's.
        String endElement = reader.getName();
        readAttributes(reader);
        // An empty element has no children, so only its attributes are read.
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

            // Only event type 1 is handled; every other event matches no case, and the loop moves
            // on.
            switch (reader.getEventType())
            {
                // Element conditionalFormat
                case 1:
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
                    {
                        // <pivotAreas>
                        case 0:
                            // The child constructor receives the reader positioned on
                            // <pivotAreas>. A second <pivotAreas> child replaces the first.
                            pivotAreas = new PivotArea(reader);
                            break;
                        // <extLst>
                        case 1:
                            // Assigned directly rather than through createExtLst, so reading a
                            // second <extLst> replaces the first without the one-only exception.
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
     * Walks every attribute of the current element. Names matching no key, and any xmlns
     * declaration, are ignored, so absent attributes leave the fields at the values they already
     * hold.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
            {
                // Attribute scope
                case 2:
                    scope = ScopeNames.parse(reader.getAttributeValue());
                    break;
                // Attribute type
                case 3:
                    type = TypeNames.parse(reader.getAttributeValue());
                    break;
                // Attribute priority
                case 4:
                    priority = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
                    break;
            }
        }

        // Ends the attribute walk before readElement goes on to isEmptyElement and the children.
        reader.endAttributes();
    }

    public PivotConditionalFormat(XmlReader reader)
    {
        super(reader);
    }

    public PivotConditionalFormat()
    {
        super();
    }

    @Override
    protected void reset()
    {
        scope = SCOPE_SELECTION;
        type = TYPE_NONE;
    }

    @Override
    protected void initCallbacks()
    {
        {
            extLstFactory = new ExtensionList5.ExtensionFactory()
            {
                @Override
                public ExtensionList5 create()
                {
                    return PivotConditionalFormat.this.createExtLst();
                }
            };
        }

        {
            extLstSetter = new ExtensionList5.ExtensionProcessor()
            {
                @Override
                public void process(ExtensionList5 element)
                {
                    PivotConditionalFormat.this.setExtLst(element);
                }
            };
        }

    }

    @Override
    protected void finish()
    {
        // Initialize pivotAreas
        pivotAreas = new PivotArea();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementTagName)
    {
        // The namespace argument is null. Child elements below use the fixed "ssml" prefix rather
        // than the prefix passed in.
        writer.writeStartElement(prefix, elementTagName, null);

        // Write scope
        if (scope != SCOPE_SELECTION)
        {
            writer.writeAttribute("scope", ScopeNames.format(scope));
        }

        // Write type
        if (type != TYPE_NONE)
        {
            writer.writeAttribute("type", TypeNames.format(type));
        }

        // Write priority
        writer.writeAttribute("priority", ValueConverter.format(priority));

        // Element <pivotAreas>
        pivotAreas.writeElement("ssml", writer, "pivotAreas");

        // Element <extLst>
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    public ExtensionList5.ExtensionFactory getExtLstFactory()
    {
        return extLstFactory;
    }

    public ExtensionList5.ExtensionProcessor getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionList5 createExtLst()
    {
        // Throws when an extension list already exists, so this factory path yields at most one.
        // setExtLst has no such check.
        if (extLst != null) throw new SystemException("Only one <extLst> element can be added.");
        extLst = new ExtensionList5();
        return extLst;
    }

    /**
     * Replaces extLst unconditionally. Passing null drops <extLst> from the next write, because
     * writeElement checks for null.
     */
    private void setExtLst(ExtensionList5 value)
    {
        extLst = value;
    }

    public int getScope()
    {
        return scope;
    }

    /**
     * Takes a ScopeNames code. writeElement passes it to ScopeNames.format unless it equals
     * SCOPE_SELECTION.
     */
    public void setScope(int value)
    {
        scope = value;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int value)
    {
        type = value;
    }

    public long getPriority()
    {
        return priority;
    }

    /**
     * No range check is done here, and writeElement always writes the value out through
     * ValueConverter.format.
     */
    public void setPriority(long value)
    {
        priority = value;
    }

    public PivotArea getPivotAreas()
    {
        return pivotAreas;
    }

    public ExtensionList5 getExtLst()
    {
        return extLst;
    }

    /**
     * Delegate that produces a PivotConditionalFormat. schedule runs produce through AsyncInvoker
     * and stores its result with pushResult. complete later reads that result back with peekResult
     * after endInvoke.
     */
    public abstract static class PivotConditionalFormatFactory extends MulticastDelegate
    {
        public abstract PivotConditionalFormat produce();

        public final AsyncResult schedule(StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    PivotConditionalFormatFactory.this.pushResult(PivotConditionalFormatFactory.this.produce());
                }
            });
        }

        /**
         * Expects the AsyncResult returned by schedule. The cast relies on the stored result being
         * a PivotConditionalFormat.
         */
        public final PivotConditionalFormat complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
            return (PivotConditionalFormat) peekResult();
        }
    }

    /**
     * Delegate that hands an existing element to accept. schedule captures the element in the
     * AsyncCall, and complete only waits through endInvoke and returns nothing.
     */
    public abstract static class PivotConditionalFormatSetter extends MulticastDelegate
    {
        public abstract void accept(PivotConditionalFormat element);

        public final AsyncResult schedule(PivotConditionalFormat formel, StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    PivotConditionalFormatSetter.this.accept(formel);
                }
            });
        }

        public final void complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
        }
    }

    /**
     * Follows the same schedule and complete pairing as the setter, with its own accept
     * implementation.
     */
    public abstract static class PivotConditionalFormatConsumer extends MulticastDelegate
    {
        public abstract void accept(PivotConditionalFormat element);

        public final AsyncResult schedule(PivotConditionalFormat formel, StreamContext resolverContext, Object state)
        {
            return com.aspose.slides.ms.core.System.convert.AsyncInvoker.beginInvoke(new com
                .aspose.slides.ms.core.System.convert.AsyncCall(this, resolverContext, state)
            {
                @Override
                public void invoke()
                {
                    PivotConditionalFormatConsumer.this.accept(formel);
                }
            });
        }

        public final void complete(AsyncResult asyncResult_)
        {
            com.aspose.slides.ms.core.System.convert.AsyncInvoker.endInvoke(this, asyncResult_);
        }
    }

}
