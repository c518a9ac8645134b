/*
 * Reads and writes an XML element whose only data is an integer "val" attribute. readElement takes
 * the attribute through readAttributes, then passes over any child content until the element's own
 * end tag. writeElement emits an empty element that carries value. The three nested delegate
 * classes let an action on an element, or the creation of one, be started through AsyncInvoker and
 * its outcome collected later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class IntValueElement4 extends ElementBase2 {
	@Override
	@SuppressWarnings({ "UnusedDeclaration", "SwitchStatementWithoutDefaultBranch", "ConstantConditions",
			"SimplifiableIfStatement", "UnusedAssignment", "UnnecessaryContinue" })
	protected void readElement(XmlReader rdr) {
		// The name is kept so the loop below can stop at this element's own closing tag.
		String rootName = rdr.getName();
		readAttributes(rdr);
		// An empty element has no end tag to wait for, so reading ends once the attributes are
		// taken.
		if (rdr.isEmptyElement()) {
			return;
		}
		int depth = 0;
		// No child content is kept. Each child start tag raises depth, so the next loop test hands
		// that child to rdr.skip(), whose result decides whether rdr.read() is also called. depth
		// is cleared at the top of every pass.
		do_label_5:
		while ((depth != 0 && !rdr.skip()) || rdr.read()) {
			// ReSharper disable once RedundantAssignment
			depth = 0;
			switch (rdr.getNodeType()) {
				case XmlNodeType.Element: { // start tag
					switch (attributeLookup.indexOf(rdr.getName())) {
						default: {
							depth++;
						}

					}
					break;
				}
				case XmlNodeType.EndElement: { // end tag
					if (StringHelper.areEqual(rdr.getName(), rootName)) {
						break do_label_5;
					}
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader rdr) {
		while (rdr.moveToNextAttribute()) {
			// Namespace declarations are passed over. Any other attribute name outside the lookup
			// matches no case and is ignored.
			if ("xmlns".equals(rdr.getPrefix())) {
				continue;
			}
			// ReSharper disable once SwitchStatementWithoutDefaultBranch
			switch (attributeLookup.indexOf(getAttributeName(rdr))) {
				case 0: { // val
					// If val is absent, value keeps what it held before, which reset() sets to 0.
					value = NumberParser.parseInt(rdr.getValue());
					continue;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which isEmptyElement and
		// the read loop in readElement rely on.
		rdr.moveToElement();
	}

	private int value;

	public IntValueElement4(XmlReader rdr) {
		super(rdr);
	}

	public IntValueElement4() {
		super();
	}

	@Override
	protected void reset() {
		value = 0;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	private static final StringSwitchMap attributeLookup = new StringSwitchMap("val");

	@Override
	public void writeElement(String ns, XmlWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		// val is always written, so a value never read from input goes out as 0.
		writer.writeAttributeString("val", NumberParser.toString(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(IntValueElement4 element);

		/**
		 * Wraps apply(element) in an AsyncCall and starts it. The returned AsyncResult is what run
		 * expects.
		 */
		public final AsyncResult schedule(final IntValueElement4 element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					apply(element);
				}
			});
		}

		public final void run(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class VisitAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(IntValueElement4 element);

		public final AsyncResult schedule(final IntValueElement4 element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					apply(element);
				}
			});
		}

		public final void run(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class FactoryAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract IntValueElement4 create();

		public final AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					pushResult(create());
				}
			});
		}

		/**
		 * Waits on the call, then casts the object that create() pushed as the result.
		 */
		public final IntValueElement4 runAndGet(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (IntValueElement4)peekResult();
		}
	}
}
