/*
 * Reads and writes an XML element holding one integer "val" attribute, parsed and formatted with
 * XmlValueConvert. reset() puts -1 in value, so after a reset an element read without val can be
 * told apart from one that had any value 0 or above. readElement records attributes and then
 * passes over all nested content until its own end tag. writeElement emits an empty element with
 * val. The nested ApplyAction, VisitAction and FactoryAction run an element action, or an element
 * creation, through AsyncInvoker.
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

public class OptionalIntElement extends ElementBase2 {
	@Override
	@SuppressWarnings({ "UnusedDeclaration", "SwitchStatementWithoutDefaultBranch", "ConstantConditions",
			"SimplifiableIfStatement", "UnusedAssignment", "UnnecessaryContinue" })
	protected void readElement(XmlReader rdr) {
		// Kept so only the end tag with this name ends the loop.
		String rootName = rdr.getName();
		readAttributes(rdr);
		// A self-closing element has nothing after its attributes, so returning here avoids
		// reading on past it.
		if (rdr.isEmptyElement()) {
			return;
		}
		int depth = 0;
		// Unrecognised children bump depth, and the next test then passes them to rdr.skip(),
		// whose result decides whether rdr.read() also runs. This way their subtrees are not
		// walked node by node.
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
			// Attributes with the xmlns prefix are namespace declarations, not data.
			if ("xmlns".equals(rdr.getPrefix())) {
				continue;
			}
			// ReSharper disable once SwitchStatementWithoutDefaultBranch
			switch (attributeLookup.indexOf(getAttributeName(rdr))) {
				case 0: { // val
					// The parse goes through XmlValueConvert, and formatInt in writeElement is its
					// write-side counterpart.
					value = com.aspose.slides.ms.convert.formula.XmlValueConvert.parseInt(rdr.getValue());
					continue;
				}
			}
		}
		// Puts the reader back on the element itself after the attribute walk, before the
		// empty-element check.
		rdr.moveToElement();
	}

	private int value;

	public OptionalIntElement(XmlReader rdr) {
		super(rdr);
	}

	public OptionalIntElement() {
		super();
	}

	@Override
	protected void reset() {
		// -1 is the value present when no val was read, for example a bare start tag with no
		// attributes.
		value = -1;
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
		// There is no check for -1, so an element with no val on input is written with val set to
		// the formatted -1.
		writer.writeAttributeString("val", com.aspose.slides.ms.convert.formula.XmlValueConvert.formatInt(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(OptionalIntElement element);

		/**
		 * Starts apply(element) through AsyncInvoker and returns the handle that run later takes.
		 */
		public final AsyncResult schedule(final OptionalIntElement element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
		public abstract void apply(OptionalIntElement element);

		public final AsyncResult schedule(final OptionalIntElement element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
		public abstract OptionalIntElement create();

		public final AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					pushResult(create());
				}
			});
		}

		/**
		 * Completes the call, then casts the pushed create() result back to the element type.
		 */
		public final OptionalIntElement runAndGet(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (OptionalIntElement)peekResult();
		}
	}
}
