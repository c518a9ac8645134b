/*
 * Reads and writes an XML element with an optional isNarration flag and one cMediaNode child held
 * as an AudioCommand. readElement parses the flag through readAttributes, then reads the child up
 * to the element's own end tag. writeElement emits the flag only when it is set and always writes
 * the child under prefix p. There is no factory: finish puts a new AudioCommand in place, and
 * getMediaNode exposes it without a setter.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class MediaNodeBuild extends ElementBase2 {
    private boolean narration;
    /**
     * Must be non-null whenever writeElement runs, because it is written unconditionally.
     */
    private AudioCommand mediaNode;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop ends only at the end tag with this element's own name.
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
                // Position 0 is the child name, so a repeated cMediaNode replaces the earlier one.
                switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    mediaNode = new AudioCommand(reader);
                    break;
                default:
                    reader.skip();
                    // Unknown children are skipped and not stored.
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
            // Only position 1 is an attribute; an attribute named cMediaNode matches position 0
            // and is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
            case 1:
                narration = XmlValues.parseBoolean(reader.getAttributeValue());
                break;
            default:
                break;
            }
        }
        reader.endAttributes();
    }

    public MediaNodeBuild(XmlReader reader) {
        super(reader);
    }

    public MediaNodeBuild() {
    }

    @Override
    protected void reset() {
        narration = false;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Replaces mediaNode with a new empty AudioCommand, whatever readElement stored there
        // before.
        mediaNode = new AudioCommand();
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // Written only when true, so the value emitted is always 1.
        if (narration)
            writer.writeAttribute("isNarration", narration ? "1" : "0");
        // The child's element name is fixed here, not taken from a stored name.
        mediaNode.writeElement("p", writer, "cMediaNode");
        writer.writeEnd();
    }

    public static final boolean DEBUG = false;
    private static final NameIndex attributeNames = new NameIndex("cMediaNode", "isNarration");

    public boolean isNarration() {
        return narration;
    }

    public void setNarration(boolean value) {
        narration = value;
    }

    public AudioCommand getMediaNode() {
        return mediaNode;
    }


/**
 * Lets run be started through AsyncInvoker.beginInvoke with a context and state object and
 * finished by await through endInvoke; Callback has the same shape.
 */
public abstract static class Action extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract void run(MediaNodeBuild element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final MediaNodeBuild target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
	public abstract void run(MediaNodeBuild element);
	
	public final com.aspose.slides.ms.convert.AsyncResult start(final MediaNodeBuild target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
 * Pushes the result of produce, and await returns it cast to MediaNodeBuild after endInvoke.
 */
public abstract static class Producer extends com.aspose.slides.ms.convert.MulticastDelegate {
	public abstract MediaNodeBuild produce();
	
	public final com.aspose.slides.ms.convert.AsyncResult start(com.aspose.slides.ms.convert.StreamContext context, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
			@Override
			public void invoke() {
				Producer.this.pushResult(Producer.this.produce());
			}
		});
	}

	public final MediaNodeBuild await(com.aspose.slides.ms.convert.AsyncResult result) {
		AsyncInvoker.endInvoke(this, result);
		return (MediaNodeBuild)peekResult();
	}
}
}
