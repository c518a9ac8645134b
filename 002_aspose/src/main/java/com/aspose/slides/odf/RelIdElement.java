/*
 * Reads and writes an XML element whose one piece of data is an "r:id" attribute, kept as the
 * string relId. readElement records that attribute and passes over anything nested until its own
 * end tag. writeElement emits an empty element with r:id. The nested ApplyAction, VisitAction and
 * FactoryAction start an element action or an element creation through AsyncInvoker and collect
 * its result later.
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

public class RelIdElement extends ElementBase2 {
	@Override
	@SuppressWarnings({ "UnusedDeclaration", "SwitchStatementWithoutDefaultBranch", "ConstantConditions",
			"SimplifiableIfStatement", "UnusedAssignment", "UnnecessaryContinue" })
	protected void readElement(XmlReader rdr) {
		// Needed so the loop can recognise this element's closing tag.
		String rootName = rdr.getName();
		readAttributes(rdr);
		// With no content, there is no closing tag to look for.
		if (rdr.isEmptyElement()) {
			return;
		}
		int depth = 0;
		// Every child element raises depth, so the next test calls rdr.skip() on it, and that
		// result decides whether rdr.read() follows. Nothing nested is stored.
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
			// Namespace declarations carry the xmlns prefix and are skipped.
			if ("xmlns".equals(rdr.getPrefix())) {
				continue;
			}
			// ReSharper disable once SwitchStatementWithoutDefaultBranch
			switch (attributeLookup.indexOf(getAttributeName(rdr))) {
				case 0: { // r:id
					// The match is against "r:id" exactly as getAttributeName returns it. The
					// value is stored unparsed, so an empty attribute gives an empty string.
					relId = rdr.getValue();
					continue;
				}
			}
		}
		// Moves the reader back to the element node so readElement can test isEmptyElement.
		rdr.moveToElement();
	}

	/**
	 * Null until an r:id attribute is read or setRelId is called.
	 */
	private String relId;

	public RelIdElement(XmlReader rdr) {
		super(rdr);
	}

	public RelIdElement() {
		super();
	}

	/**
	 * reset() does not touch relId, so it keeps whatever it held.
	 */
	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	private static final StringSwitchMap attributeLookup = new StringSwitchMap("r:id");

	@Override
	public void writeElement(String ns, XmlWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		// The attribute is always written, using relId as it stands, even when none was read.
		writer.writeAttributeString("r:id", relId);
		writer.writeEndElement();
	}

	public String getRelId() {
		return relId;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(RelIdElement element);

		/**
		 * Starts apply(element) via AsyncInvoker, and run finishes it with the returned
		 * AsyncResult.
		 */
		public final AsyncResult schedule(final RelIdElement element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
		public abstract void apply(RelIdElement element);

		public final AsyncResult schedule(final RelIdElement element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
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
		public abstract RelIdElement create();

		public final AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					pushResult(create());
				}
			});
		}

		/**
		 * Ends the call and casts the element that create() pushed as the result.
		 */
		public final RelIdElement runAndGet(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (RelIdElement)peekResult();
		}
	}
}
