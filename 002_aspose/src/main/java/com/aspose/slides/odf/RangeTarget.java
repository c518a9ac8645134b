/*
 * Represents a target that holds at most one range child, either charRg or pRg. Each kind is
 * parsed into GeometryData and kept as a named StyleAttribute, so the name chosen on read is the
 * name used on write. readElement stores whichever of the two appears and skips other children up
 * to the matching end tag. writeElement writes the stored child back under its own name.
 * rangeFactory, set up in initCallbacks, creates an empty range of a requested kind through
 * createRange, which throws on a second range or an unknown name.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class RangeTarget extends ElementBase2 {
    private StyleAttribute range;
    private StyleAttribute.StyleAttributeSource rangeFactory;
    /**
     * Index 0 is charRg and index 1 is pRg in all three switches that use this map. Reordering
     * these names changes which case each name takes.
     */
    private static final StringSwitchMap rangeNames;
    static {
        rangeNames = new StringSwitchMap("charRg", "pRg");
    }


    @Override
    protected void readElement(XmlReader reader) {
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipToNextElement = false;
        // Right after a skip, short-circuit evaluation avoids calling hasNext, so the node that
        // follows the skipped subtree is examined instead of passed over.
        while (skipToNextElement && !reader.isDone() || reader.hasNext()) {
            // node type 15: the end of the element this method started on
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), startName)) {
                return;
            }
            skipToNextElement = false;
            // node type 1: the start of a child element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (rangeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // If both charRg and pRg appear, the later child replaces the earlier one,
                        // because each case assigns the same field.
                        range = StyleAttribute.ofElement("charRg", new GeometryData(reader));
                        break;
                    case 1:
                        range = StyleAttribute.ofElement("pRg", new GeometryData(reader));
                        break;
                    default:
                        reader.skip();
                        skipToNextElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public RangeTarget(XmlReader reader) {
        super(reader);
    }

    public RangeTarget() {
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        this.rangeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return RangeTarget.this.createRange(elementName);
            }
        };
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String elementName) {
        writer.writeStartElement(ns, elementName, null);

        if (range != null) {
            // The name stored in the StyleAttribute picks the case. A name other than charRg or
            // pRg writes no child, but the element is still closed.
            switch (rangeNames.indexOf(range.getName())) {
                // readValue is cast to GeometryData. readElement and createRange store only
                // GeometryData under these two names, and setRange accepts any StyleAttribute, so
                // the cast holds only when its value is GeometryData.
                case 0:
                    ((GeometryData)range.readValue()).writeElement("p", writer, range.getName());
                    break;
                case 1:
                    ((GeometryData)range.readValue()).writeElement("p", writer, range.getName());
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getRangeFactory() {
        return rangeFactory;
    }

    private StyleAttribute createRange(String elementName){
        // Any range already present makes this throw, whether it was read, set or created, so the
        // factory works only while range is null.
        if (range != null){
            throw new SystemException("Range already is initialized.");
        }

        // Example: createRange("pRg") maps to index 1 and stores an empty GeometryData under pRg.
        // createRange("foo") reaches the default case and throws with the message "Wrong element:
        // foo".
        switch (rangeNames.indexOf(elementName))
        {
            case 0:
                range = StyleAttribute.ofElement("charRg", new GeometryData());
                break;
            case 1:
                range = StyleAttribute.ofElement("pRg", new GeometryData());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }

        // The stored StyleAttribute is returned so the caller can fill its GeometryData in place.
        return this.range;
    }

    public StyleAttribute getRange() {
        return range;
    }

    public void setRange(StyleAttribute range) {
        // Unlike createRange, this replaces an existing range and does not validate the name.
        this.range = range;
    }

    /**
     * schedule runs supply through AsyncInvoker and stores its result with pushResult. complete
     * ends that same invocation and returns the stored RangeTarget from peekResult.
     */
    public abstract static class Supplier extends MulticastDelegate
    {
        public abstract RangeTarget supply();
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                 @Override public void invoke()
                {
                    Supplier.this.pushResult(Supplier.this.supply());
                }
            });
        }

        public final RangeTarget complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (RangeTarget)peekResult();
        }
    }

    /**
     * Runs apply(target) asynchronously. complete ends the invocation named by the AsyncResult
     * that schedule returned.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(RangeTarget target);
        public final AsyncResult schedule(RangeTarget target, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { @Override public void invoke()
            {
                Applier.this.apply(target);
            }
            });
        }

        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Calls write on the object passed to schedule. complete only waits for it to finish.
     */
    public abstract static class Writer extends MulticastDelegate
    {
        public abstract void write(RangeTarget input);
        public final AsyncResult schedule(RangeTarget target, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { @Override public void invoke()
            {
                Writer.this.write(target);
            }
            });
        }

        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
