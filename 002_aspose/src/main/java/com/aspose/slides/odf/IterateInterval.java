/*
 * Reads and writes an XML element with a type and a backwards attribute and at most one time
 * child, held as a named StyleAttribute. That child is a TimeAbsolute under tmAbs or a
 * TimePercentage under tmPct. readElement parses the attributes through readAttributes, then reads
 * children up to the element's own end tag. writeElement emits each attribute only when it differs
 * from its default, then writes the child under prefix p. The factory from initCallbacks creates
 * the child on demand through createTimeElement, which refuses a second one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.IterateType;

public class IterateInterval extends ElementBase2 {
    /**
     * Byte code that IterateType.fromName gives for the type name; IterateType.toName turns it
     * back into text on write.
     */
    private byte timeType;
    private boolean backwards;
    /**
     * The single child: its name decides whether readValue is cast to TimeAbsolute or to
     * TimePercentage when writing.
     */
    private StyleAttribute timeElement;
    private StyleAttribute.StyleAttributeSource timeFactory;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops only at the end tag carrying this element's own name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean unknown = false;
        while (unknown && !reader.isEndOfElement() || reader.hasNext()) {
            // event type 15 closes the element being read
            if (reader.getEventType() == 15
                    && StringHelper.areEqual(reader.getName(), elementName))
                break;
            unknown = false;
            // event type 1 opens a child element
            if (reader.getEventType() == 1) {
                // Positions 0 and 1 of ATTRIBUTE_NAMES are child names, so a second time child
                // replaces the first and only the last is kept.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    timeElement = StyleAttribute.ofElement("tmAbs", new TimeAbsolute(reader));
                    break;
                case 1:
                    timeElement = StyleAttribute.ofElement("tmPct", new TimePercentage(reader));
                    break;
                default:
                    // Unknown children are skipped whole and not stored.
                    reader.skip();
                    unknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // Cases 2 and 3 are positions in ATTRIBUTE_NAMES; a name that is not listed falls to
            // default and is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
            case 2:
                timeType = IterateType.fromName(reader.getAttributeValue());
                break;
            case 3:
                backwards = XmlValues.parseBoolean(reader.getAttributeValue());
                break;
            default:
                break;
            }
        }
        // Closes attribute reading before readElement tests for an empty element.
        reader.endAttributes();
    }

    public IterateInterval(XmlReader reader) {
        super(reader);
    }

    public IterateInterval() {
    }

    @Override
    protected void reset() {
        // This is the same value writeElement leaves out, so a reset instance writes no type
        // attribute.
        timeType = DEFAULT_TYPE;
        backwards = false;
    }

    @Override
    protected void initCallbacks() {
        timeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return IterateInterval.this.createTimeElement(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // For example, a type read as el equals DEFAULT_TYPE and is not written, so it is
        // expressed by omission.
        if (timeType != DEFAULT_TYPE)
            writer.writeAttribute("type", IterateType.toName(timeType));
        // Written only when true, so the emitted value is always 1.
        if (backwards)
            writer.writeAttribute("backwards", backwards ? "1" : "0");
        // A stored name outside positions 0 and 1 is not written, and a value of the wrong type
        // for its name fails the cast.
        if (timeElement != null)
            switch (ATTRIBUTE_NAMES.indexOf(timeElement.getName())) {
            case 0:
                ((TimeAbsolute) timeElement.readValue()).writeElement("p", writer, timeElement.getName());
                break;
            case 1:
                ((TimePercentage) timeElement.readValue()).writeElement("p", writer, timeElement.getName());
                break;
            default:
                break;
            }
        writer.writeEnd();
    }

    public StyleAttribute.StyleAttributeSource getFactory() {
        return timeFactory;
    }

    /**
     * Accepts only tmAbs or tmPct and stores and returns a new empty child. It throws if a child
     * is already present, including one read from XML.
     */
    private StyleAttribute createTimeElement(String name) {
        if (timeElement != null)
            throw new SystemException("IterateInterval already is initialized.");
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
        case 0:
            timeElement = StyleAttribute.ofElement("tmAbs", new TimeAbsolute());
            break;
        case 1:
            timeElement = StyleAttribute.ofElement("tmPct", new TimePercentage());
            break;
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return timeElement;
    }

    /**
     * Computed once, when the class loads, from the name el.
     */
    public static final byte DEFAULT_TYPE = IterateType.fromName("el");
    public static final boolean DEBUG = false;
    /**
     * The cases in every switch of this class depend on this order.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("tmAbs", "tmPct", "type", "backwards");

    public byte getType() {
        return timeType;
    }

    public void setType(byte value) {
        timeType = value;
    }

    public boolean isBackwards() {
        return backwards;
    }

    public void setBackwards(boolean value) {
        backwards = value;
    }

    public StyleAttribute getTimeElement() {
        return timeElement;
    }

    public void setTimeElement(StyleAttribute value) {
        timeElement = value;
    }


/**
 * Lets run be started through AsyncInvoker.beginInvoke and finished by await through endInvoke;
 * Callback has the same shape.
 */
public abstract static class Action extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract void run(IterateInterval element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final IterateInterval target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Action.this.run(target);
			}
		});
	}

	public final void await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
	}
}
public abstract static class Callback extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract void run(IterateInterval element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final IterateInterval target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Callback.this.run(target);
			}
		});
	}

	public final void await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
	}
}
/**
 * Pushes the result of produce, and await returns it cast to IterateInterval after endInvoke.
 */
public abstract static class Producer extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract IterateInterval produce();
	
	public final com.aspose.slides.ms.convert.AsyncResult start(com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Producer.this.pushResult(Producer.this.produce());
			}
		});
	}

	public final IterateInterval await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
		return (IterateInterval)peekResult();
	}
}
}
