/*
 * Holds a chart's scatter style as an int code that ScatterStyleType.parse produces from the val
 * attribute and ScatterStyleType.format turns back into text. The code for "marker" acts as the
 * default: finish sets it, and writeElement leaves the attribute out when val equals it. Every
 * child element is skipped when reading, so only the attribute carries data.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Scatter style element
 * 
 */
public class ScatterStyle extends ElementBase2 {
	private int val;

	/**
	 * Default style code; writeElement compares val against it, so a value equal to it is never
	 * written as an attribute.
	 */
	public static final int markerId = ScatterStyleType.parse("marker");

	/**
	 * Matches the attribute name in readAttributes; readElement has no case for it, so a child
	 * element named val is skipped like any other.
	 */
	private static final StringSwitchMap valChildNames = new StringSwitchMap("val");

	/**
	 * Read element from reader
	 * 
	 */
	@Override
	protected void readElement(XmlReader r) {

		String parentElement = r.getLocalName();
		readAttributes(r);

		if (r.isEmptyElement()) {
			return;
		}
		boolean unknown = false;
		// After r.skip() the reader already stands on the following node, so the unknown flag lets
		// the loop look at that node without another r.read().
		while ((unknown && !r.isEof()) || r.read()) {
			unknown = false;
			// node type 1 is an element start, 15 an element end
			if (r.getNodeType() == XmlNodeType.Element) {
				switch (valChildNames.indexOf(r.getLocalName())) {
				default:
				{
					r.skip();
					unknown = true;
					break;
				}
				}
			} else if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(r.getLocalName(), parentElement)) {
				break;
			}
		}

	}

	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and hold no style data, so they are
			// passed over.
			if ("xmlns".equals(r.getPrefix())) {
				continue;
			}

			switch (valChildNames.indexOf(getAttributeName(r))) {
			case 0:
			{
				// Only val is stored; any other attribute reaches the empty default branch and is
				// ignored.
				val = ScatterStyleType.parse(r.getValue());
				break;
			}
			default:
			{
				break;
			}
			}
		}
		// Moves the reader back from the last attribute to the element itself, so readElement's
		// isEmptyElement check and read loop start from the element.
		r.moveToElement();

	}

	/**
	 * Initialize new instance from reader
	 * 
	 */
	public ScatterStyle(XmlReader r) {
		super(r);
	}

	public ScatterStyle() {
		super();
	}

	/**
	 * Initialize default values for members
	 * 
	 */
	@Override
	protected void reset() {
	}

	/**
	 * Initialize delegates
	 * 
	 */
	@Override
	protected void initCallbacks() {
	}

	/**
	 * Initialize collection properties
	 * 
	 */
	@Override
	protected void finish() {
		// Starts val at the marker code, which writeElement treats as the value it need not write.
		val = markerId;
	}

	/**
	 * Write element to writer
	 * 
	 */
	@Override
	public void writeElement(String ns, XmlWriter w, String elementName) {
		w.writeStartElement(ns, elementName, null);

		// When val holds any code other than markerId, the attribute is written as
		// ScatterStyleType.format(val); with markerId the element is written with no attributes.
		if (val != markerId) {
			w.writeAttributeString("val", ScatterStyleType.format(val));
		}

		w.writeEndElement();
	}

	/**
	 * val property.
	 * 
	 */
	public int getVal() {
		return val;
	}

	public void setVal(int value) {
		this.val = value;
	}

	/**
	 * Delegate taking a ScatterStyle, invocable asynchronously.
	 * 
	 */
	public static abstract class ScatterStyleStartHandler extends MulticastDelegate {

		public abstract void apply(ScatterStyle obj);

		public final AsyncResult start(ScatterStyle obj, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ScatterStyleStartHandler.this.apply(obj);
				}
			});
		}

		public final void end(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Delegate taking a ScatterStyle, invocable asynchronously.
	 * 
	 */
	public static abstract class ScatterStyleEndHandler extends MulticastDelegate {

		public abstract void apply(ScatterStyle obj);

		public final AsyncResult start(ScatterStyle obj, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ScatterStyleEndHandler.this.apply(obj);
				}
			});
		}

		public final void end(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Delegate returning a ScatterStyle, invocable asynchronously.
	 * 
	 */
	public static abstract class ScatterStyleFactory extends MulticastDelegate {

		public abstract ScatterStyle create();

		public final AsyncResult start(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The create() result is pushed onto the delegate so that end can return it
					// through peekResult once endInvoke has run.
					ScatterStyleFactory.this.pushResult(ScatterStyleFactory.this.create());
				}
			});
		}

		public final ScatterStyle end(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ScatterStyle) peekResult();
		}
	}
}
