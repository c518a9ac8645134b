/*
 * Holds a parameter element's two attributes. readAttributes turns the type text into an int
 * through LayoutAttributeNames and keeps val as text. writeElement turns the int back into a name
 * and writes both attributes. No child content is kept: readElement skips each child element until
 * this element's end tag.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Parameter element with the attributes type and val.
 */
public class Param 
	extends ElementBase2
{
	/**
	 * Holds an index from LayoutAttributeNames.toIndex, not the attribute text; reset sets it to
	 * 0.
	 */
	private int type;
	private String val;

    /**
     * Used for attribute lookup; readElement also looks child names up in it, but no case acts on
     * the result.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
			"type",
			"val"
	);

    @Override
    protected  void readElement(XmlReader input) {
		String elementName = input.getLocalName();
		readAttributes(input);

		if (input.isEmptyElement()) {
			return;
		}
		// child elements are not expected; every element met is treated as unknown
		boolean unknown = false;
		// After skip the reader already sits on the next node, so that node is examined without
		// another read().
		while (unknown && !input.isEof() || input.read()) {
			if (input.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(input.getLocalName(), elementName)) {
				break;
			}
			unknown = false;
			if (input.getNodeType() != XmlNodeType.Element) {
				continue;
			}
			// The switch has no cases, so every element falls through to skip.
			switch (ATTRIBUTE_NAMES.indexOf(input.getLocalName())) {
			}
			input.skip();
			unknown = true;
		}
	}

    private void readAttributes(XmlReader input) {
		while (input.moveToNextAttribute()) {
			if ("xmlns".equals(input.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(input))) {
			case 0:
				// Only the index is stored. Writing converts it back with toName, so the output
				// carries whatever name toName gives for that index.
				type = LayoutAttributeNames.toIndex(input.getValue());
				continue;
			case 1:
				val = input.getValue();
				continue;
			default:
				continue;
			}
		}
		input.moveToElement();
	}

    public Param(XmlReader input) {
		super(input);
	}

    public Param() {
		super();
	}

    @Override
    protected void reset() {
		// Only type is reset; val is left untouched here.
		type = 0;
	}

    @Override
    protected void initCallbacks() {
	}

    @Override
    protected void finish() {
	}

    @Override
    public void writeElement(String ns, XmlWriter output, String name) {
		output.writeStartElement(ns, name, null);
		// Both attributes are written on every call, with no comparison against a default.
		output.writeAttributeString("type", LayoutAttributeNames.toName(type));
		output.writeAttributeString("val", val);
		output.writeEndElement();
	}

    public int getType() {
		return type;
	}

    public void setType(int value) {
		type = value;
	}

    public String getVal() {
		return val;
	}

    public void setVal(String value) {
		val = value;
	}

    public abstract static class ElementWriteTask
			extends MulticastDelegate
	{
		public abstract void write(Param param);

		/**
		 * Starts write(param) inside an AsyncCall through AsyncInvoker.beginInvoke; end passes the
		 * AsyncResult to endInvoke.
		 */
		public final AsyncResult createTask(final Param param, StreamContext context, Object origin) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
				@Override
				public void invoke() {
					ElementWriteTask.this.write(param);
				}
			});
		}

		public final void end(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}
    
	public abstract static class ElementReadTask
			extends MulticastDelegate
	{
		public abstract void read(Param param);

		/**
		 * Same pattern, running read(param) instead.
		 */
		public final AsyncResult createTask(final Param param, StreamContext context, Object origin) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
				@Override
				public void invoke() {
					ElementReadTask.this.read(param);
				}
			});
		}

		public final void end(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}
	
    public abstract static class ChildAddTask
			extends MulticastDelegate
	{
		public abstract Param create();

		/**
		 * The AsyncCall stores create()'s result with pushResult; end returns it through
		 * peekResult after endInvoke.
		 */
		public final AsyncResult createTask(StreamContext context, Object origin) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, origin) {
				@Override
				public void invoke() {
					ChildAddTask.this.pushResult(ChildAddTask.this.create());
				}
			});
		}
		public final Param end(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			return (Param) peekResult();
		}
	}
}
