/*
 * Models a timing trigger made of an optional event type, an optional delay string and at most one
 * trigger child. The child is one of three element kinds, held as a named StyleAttribute.
 * readElement first reads the evt and delay attributes, then walks children until the matching end
 * tag, storing a tgtEl, tn or rtn child and skipping others. writeElement writes each attribute
 * only when it is set, then writes the stored child under its own name. triggerFactory, built in
 * initCallbacks, creates an empty child of a named kind through createTrigger, which allows only
 * one.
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
import com.aspose.slides.internal.odf.EventType;

public class TimeTrigger extends ElementBase2 {
    /**
     * Holds a code produced by EventType.parse, or NONE when no event type has been read or set.
     */
    private byte eventType;
    private String delay;
    private StyleAttribute trigger;
    private StyleAttribute.StyleAttributeSource triggerFactory;
    /**
     * The sentinel -1 marks an unset event, and writeElement skips evt while eventType equals it.
     */
    public static final byte NONE = -1;
    private static final StringSwitchMap childNames;
    static {
        // Indices 0 to 2 name child elements and 3 to 4 name attributes, and each switch uses only
        // its own range. Example: a child element called evt gets index 3, falls to the default
        // branch and is skipped. An attribute called tgtEl is ignored.
        childNames = new StringSwitchMap("tgtEl", "tn", "rtn", "evt", "delay");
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
        // follows the skipped subtree is examined rather than passed over.
        while (skipToNextElement && !reader.isDone() || reader.hasNext()) {
            // node type 15: the end of the element this method started on
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), startName)) {
                return;
            }
            skipToNextElement = false;
            // node type 1: the start of a child element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                     case 0:
                        // Each case assigns the same field, so when several trigger children
                        // appear only the last one is kept.
                        trigger = StyleAttribute.ofElement("tgtEl", new TimeTarget(reader));
                        break;
                    case 1:
                        trigger = StyleAttribute.ofElement("tn", new OptionalIntElement(reader));
                        break;
                    case 2:
                        trigger = StyleAttribute.ofElement("rtn", new IntValueElement4(reader));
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
        while (reader.hasNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            switch (childNames.indexOf(getAttributeName(reader))) {
                case 3:
                    // The attribute text becomes a byte code here, and EventType.format turns it
                    // back into text on write.
                    this.eventType = EventType.parse(reader.getAttributeValue());
                    break;
                case 4:
                    // The delay is kept as raw text, without parsing.
                    this.delay = reader.getAttributeValue();
                    break;
                }
        }
        // This returns the reader from the attributes to content, so the isEmptyElement check in
        // readElement looks at the element itself.
        reader.moveToContent();
    }

    public TimeTrigger(XmlReader reader) {
        super(reader);
    }

    public TimeTrigger() {
    }

    @Override
    protected void reset() {
        // Only eventType gets a default here. delay and trigger are not touched, and writeElement
        // treats null in either as absent.
        this.eventType = NONE;
    }

    @Override
    protected void initCallbacks() {
        this.triggerFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return TimeTrigger.this.createTrigger(elementName);
            }
        };
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String elementName) {
        writer.writeStartElement(ns, elementName, null);

        if(this.eventType != NONE) {
            writer.writeAttribute("evt", EventType.format(this.eventType));
        }

        if (this.delay != null) {
            writer.writeAttribute("delay", this.delay);
        }

        if (trigger != null) {
            // The stored name chooses the cast. A name outside tgtEl, tn and rtn matches no case,
            // so no child is written for it.
            switch (childNames.indexOf(trigger.getName())) {
                case 0:
                    ((TimeTarget)this.trigger.readValue()).writeElement("p", writer, this.trigger.getName());
                    break;
                case 1:
                    ((OptionalIntElement)this.trigger.readValue()).writeElement("p", writer, this.trigger.getName());
                    break;
                case 2:
                    ((IntValueElement4)this.trigger.readValue()).writeElement("p", writer, this.trigger.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getTriggerFactory() {
        return triggerFactory;
    }

    private StyleAttribute createTrigger(String elementName){
        // Any trigger already present makes this throw, whether it was read, set or created.
        if (trigger != null){
            throw new SystemException("Trigger already is initialized.");
        }

        // Example: createTrigger("tn") stores an empty OptionalIntElement under tn.
        // createTrigger("evt") gets index 3 and throws "Wrong element: evt", because attribute
        // names do not count as children here.
        switch (childNames.indexOf(elementName)) {
            case 0:
                trigger = StyleAttribute.ofElement("tgtEl", new TimeTarget());
                break;
            case 1:
                trigger = StyleAttribute.ofElement("tn", new OptionalIntElement());
                break;
            case 2:
                trigger = StyleAttribute.ofElement("rtn", new IntValueElement4());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
        }

        return trigger;
    }

    public byte getEventType() {
        return eventType;
    }

    public void setEventType(byte eventType) {
        // No range check is made. writeElement passes any value other than NONE to
        // EventType.format.
        this.eventType = eventType;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public StyleAttribute getTrigger() {
        return trigger;
    }

    public void setTrigger(StyleAttribute trigger) {
        // Replaces any trigger without the one-only check that createTrigger makes. The name must
        // be tgtEl, tn or rtn for the child to be written.
        this.trigger = trigger;
    }

    /**
     * schedule runs supply through AsyncInvoker and stores its result with pushResult. complete
     * waits on that AsyncResult and returns the stored TimeTrigger from peekResult.
     */
    public abstract static class Supplier extends MulticastDelegate
    {
        public abstract TimeTrigger supply();
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                 @Override public void invoke()
                {
                    Supplier.this.pushResult(Supplier.this.supply());
                }
            });
        }

        public final TimeTrigger complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (TimeTrigger)peekResult();
        }
    }

    /**
     * Runs apply(target) asynchronously. complete ends the invocation that schedule started.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(TimeTrigger target);
        public final AsyncResult schedule(TimeTrigger target, StreamContext context, Object state)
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
     * Calls write on the object passed to schedule. complete only waits for the invocation to end.
     */
    public abstract static class Writer extends MulticastDelegate
    {
        public abstract void write(TimeTrigger input);
        public final AsyncResult schedule(TimeTrigger target, StreamContext context, Object state)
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
