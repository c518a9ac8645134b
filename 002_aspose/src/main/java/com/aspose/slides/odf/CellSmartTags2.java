/*
 * Keeps a list of CellSmartTags children and writes them back out as XML. The list can be filled
 * by parsing an element or through the factory and adder callbacks. readElement and both callbacks
 * append to the list that reset creates. writeElement emits the entries in list order. The nested
 * delegates run apply or create through AsyncInvoker, and finish consumes the AsyncResult from
 * post.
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

public class CellSmartTags2 extends ElementBase2 {
	/**
	 * Assigned only in reset, so reset must run before any parsing, writing or callback here
	 * touches the list.
	 */
	private List<CellSmartTags> cellSmartTags;
	private CellSmartTags.SmartTagsResultCall cellSmartTagFactory;
	private CellSmartTags.SmartTagsCall cellSmartTagAdder;

	/**
	 * Names of the recognized child elements.
	 */
	private static final StringSwitchMap typeNames = new StringSwitchMap("cellSmartTags");

	@Override
	protected void readElement(XmlReader x) {
		String endName = x.getLocalName();
		parseAttributes(x);

		if (x.isEmptyElement()) {
			return;
		}

		// Set after an unrecognized child element.
		boolean skipped = false;
		// After x.skip() the reader already sits on the next node, so the loop tests that node
		// without calling read(); otherwise a cellSmartTags child right after an unknown sibling
		// would be stepped over. The loop ends at the end tag with the start tag's local name, or
		// when read() returns false.
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(x.getLocalName(), endName))) {
			skipped = false;
			if (x.getNodeType() == XmlNodeType.Element) {
				// "cellSmartTags" at index 0 is the only recognized name; any other element goes
				// to default and its subtree is skipped.
				switch (typeNames.indexOf(x.getLocalName())) {
				case 0: {
					CellSmartTags cellSmartTag = new CellSmartTags(x);
					cellSmartTags.addItem(cellSmartTag);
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

	public CellSmartTags2(XmlReader x) {
		super(x);
	}

	public CellSmartTags2() {
	}

	@Override
	protected void reset() {
		cellSmartTags = new List<CellSmartTags>();
	}

	@Override
	protected void initCallbacks() {
		cellSmartTagFactory = new CellSmartTags.SmartTagsResultCall() {
			@Override
			public CellSmartTags invoke() {
				return createCellSmartTag();
			}
		};
		cellSmartTagAdder = new CellSmartTags.SmartTagsCall() {
			@Override
			public void invoke(CellSmartTags tag) {
				addCellSmartTag(tag);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);

		for (CellSmartTags cellSmartTag : cellSmartTags) {
			// Children always get the "ssml" prefix and the "cellSmartTags" name, whatever
			// nsPrefix this call received; an empty list writes only the start and end tags.
			cellSmartTag.writeElement("ssml", writer, "cellSmartTags");
		}
		writer.writeEndElement();
	}

	public CellSmartTags.SmartTagsResultCall getCellSmartTagFactory() {
		return cellSmartTagFactory;
	}

	public CellSmartTags.SmartTagsCall getCellSmartTagAdder() {
		return cellSmartTagAdder;
	}

	/**
	 * Appends the empty tag before returning it, so the caller fills in an object already in the
	 * list.
	 */
	private CellSmartTags createCellSmartTag() {
		CellSmartTags cellSmartTag = new CellSmartTags();
		cellSmartTags.addItem(cellSmartTag);
		return cellSmartTag;
	}

	/**
	 * No duplicate check, so adding one instance twice writes it twice.
	 */
	private void addCellSmartTag(CellSmartTags cellSmartTag) {
		cellSmartTags.addItem(cellSmartTag);
	}

	public CellSmartTags[] getCellSmartTags() {
		return cellSmartTags.toArray(new CellSmartTags[0]);
	}

	public static abstract class CellSmartTagSetter extends MulticastDelegate {
		public abstract void apply(CellSmartTags2 cellSmartTags);

		public final AsyncResult post(CellSmartTags2 cellSmartTags, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					CellSmartTagSetter.this.apply(cellSmartTags);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class CellSmartTagPatcher extends MulticastDelegate {
		public abstract void apply(CellSmartTags2 cellSmartTags);

		public final AsyncResult post(CellSmartTags2 cellSmartTags, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					CellSmartTagPatcher.this.apply(cellSmartTags);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class CellSmartTagCreator extends MulticastDelegate {
		public abstract CellSmartTags2 create();

		public final AsyncResult post(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					CellSmartTagCreator.this.pushResult(CellSmartTagCreator.this.create());
				}
			});
		}

		/**
		 * Returns the value that post's invoke pushed from create(), read after endInvoke
		 * completes for that result.
		 */
		public final CellSmartTags2 finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (CellSmartTags2) peekResult();
		}
	}

}
