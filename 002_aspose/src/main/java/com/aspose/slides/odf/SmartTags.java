/*
 * Keeps a list of SchemaReference entries read from or written as "smartTagType" child elements.
 * readElement and both callbacks from initCallbacks append to the list that reset creates, and
 * writeElement emits one child per entry in list order. The nested Setter, Patcher and Creator
 * delegates wrap apply or create in an AsyncInvoker call, so post must be paired with finish on
 * the returned AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class SmartTags extends ElementBase2 {
	/**
	 * Assigned only in reset; parsing, writing and both callbacks all depend on it being set
	 * first.
	 */
	private List<SchemaReference> smartTags;
	private SchemaReference.Factory smartTagFactory;
	private SchemaReference.Handler smartTagAdder;

	/**
	 * Names of the recognized child elements.
	 */
	private static final StringSwitchMap typeNames = new StringSwitchMap("smartTagType");

	@Override
	protected void readElement(XmlReader x) {
		String endName = x.getLocalName();
		parseAttributes(x);

		// A self-closing element has no children, so the list stays empty.
		if (x.isEmptyElement()) {
			return;
		}

		// Set after an unrecognized child element.
		boolean skipped = false;
		// The skipped flag stops read() from running after x.skip(), which already moved the
		// reader to the next node; calling read() there would lose, for example, a smartTagType
		// element directly following an unknown one.
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(x.getLocalName(), endName))) {
			skipped = false;
			if (x.getNodeType() == XmlNodeType.Element) {
				// Only "smartTagType" (index 0) is kept; other element names fall to default and
				// are skipped whole.
				switch (typeNames.indexOf(x.getLocalName())) {
				case 0: {
					SchemaReference smartTag = new SchemaReference(x);
					smartTags.addItem(smartTag);
					continue;
				}
				default:
					x.skip();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader x) {
	}

	public SmartTags(XmlReader x) {
		super(x);
	}

	public SmartTags() {
	}

	@Override
	protected void reset() {
		smartTags = new List<SchemaReference>();
	}

	@Override
	protected void initCallbacks() {
		smartTagFactory = new SchemaReference.Factory() {
			@Override
			public SchemaReference create() {
				return createSmartTag();
			}
		};
		smartTagAdder = new SchemaReference.Handler() {
			@Override
			public void apply(SchemaReference tag) {
				addSmartTag(tag);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);

		for (SchemaReference smartTag : smartTags) {
			// Entries are written with the fixed "ssml" prefix and "smartTagType" name, not the
			// nsPrefix passed in.
			smartTag.writeElement("ssml", writer, "smartTagType");
		}
		writer.writeEndElement();
	}

	public SchemaReference.Factory getSmartTagFactory() {
		return smartTagFactory;
	}

	public SchemaReference.Handler getSmartTagAdder() {
		return smartTagAdder;
	}

	/**
	 * The new entry is added before it is returned, so changes the caller makes later appear in
	 * the output.
	 */
	private SchemaReference createSmartTag() {
		SchemaReference smartTag = new SchemaReference();
		smartTags.addItem(smartTag);
		return smartTag;
	}

	/**
	 * Appends the caller's instance as is, with no duplicate or null check.
	 */
	private void addSmartTag(SchemaReference smartTag) {
		smartTags.addItem(smartTag);
	}

	public SchemaReference[] getSmartTags() {
		return smartTags.toArray(new SchemaReference[0]);
	}

	public static abstract class SmartTagSetter extends MulticastDelegate {
		public abstract void apply(SmartTags smartTags);

		/**
		 * Returns at once with an AsyncResult; apply runs through AsyncInvoker and is ended by
		 * finish.
		 */
		public final AsyncResult post(SmartTags smartTags, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SmartTagSetter.this.apply(smartTags);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class SmartTagPatcher extends MulticastDelegate {
		public abstract void apply(SmartTags smartTags);

		public final AsyncResult post(SmartTags smartTags, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SmartTagPatcher.this.apply(smartTags);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class SmartTagCreator extends MulticastDelegate {
		public abstract SmartTags create();

		public final AsyncResult post(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The created object is stored with pushResult so that finish can return it
					// through peekResult.
					SmartTagCreator.this.pushResult(SmartTagCreator.this.create());
				}
			});
		}

		public final SmartTags finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (SmartTags) peekResult();
		}
	}

}
