/*
 * Reads and writes an XML element whose only content is a val attribute, kept as the raw string
 * without parsing. readElement stores val through readAttributes and skips every child element
 * until its own end tag. writeElement writes val back under the given namespace and element name.
 * The nested Action, Callback and Producer types let code run on an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class TimeAbsolute extends ElementBase2 {
    /**
     * Stored verbatim, so the text written back is exactly the text read.
     */
    private String value;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops only at the end tag with this element's name.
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
                // The switch has only a default, so every child element is skipped, including one
                // named val.
                switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    unknown = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they never reach the name lookup.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // Case 0 is val, the only entry in attributeNames; any other attribute is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
            case 0:
                value = reader.getAttributeValue();
                break;
            default:
                break;
            }
        }
        // Ends attribute reading before readElement tests for an empty element.
        reader.endAttributes();
    }

    public TimeAbsolute(XmlReader reader) {
        super(reader);
    }

    public TimeAbsolute() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // Written unconditionally, so a null value goes to the writer as is.
        writer.writeAttribute("val", value);
        writer.writeEnd();
    }

    private static final NameIndex attributeNames = new NameIndex("val");

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


/**
 * Lets run be started through AsyncInvoker.beginInvoke and finished by await, which hands the
 * result to endInvoke; Callback has the same shape.
 */
public abstract static class Action extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract void run(TimeAbsolute element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final TimeAbsolute target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
	public abstract void run(TimeAbsolute element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final TimeAbsolute target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
 * Pushes the result of produce, and await returns it cast to TimeAbsolute after endInvoke.
 */
public abstract static class Producer extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract TimeAbsolute produce();
	
	public final com.aspose.slides.ms.convert.AsyncResult start(com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Producer.this.pushResult(Producer.this.produce());
			}
		});
	}

	public final TimeAbsolute await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
		return (TimeAbsolute)peekResult();
	}
}
}
