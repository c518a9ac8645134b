/*
 * Models a container element that holds any number of volType children and at most one extLst,
 * reading them from an XmlReader and writing them back with the ssml prefix in the spreadsheetml
 * main namespace. readElement walks the child nodes up to the matching end tag, building an
 * SsmlDocument for each volType and an ExtensionList5 for extLst, and skips anything else. The
 * supplier and acceptor callbacks built in initCallbacks let outside code either create a fresh
 * child that is already attached or hand over a finished one to be stored. The nested Handler,
 * Acceptor and Supplier types run a callback through AsyncInvoker as a begin/end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class VolatileDependencies extends ElementBase2 {
	/**
	 * Filled in document order by readElement and by both volType callbacks; the list is created
	 * in reset, so reset must run before anything adds to it.
	 */
	private List<SsmlDocument> volTypes;
	private ExtensionList5 extLst;
	/**
	 * These four callbacks are built in initCallbacks and exposed by the getters: the suppliers
	 * create a child and attach it, and the acceptors store a child that is already built.
	 */
	private SsmlDocument.DocumentFactory volTypeSupplier;
	private SsmlDocument.DocumentHandler volTypeAcceptor;
	private ExtensionList5.ExtensionFactory extLstSupplier;
	private ExtensionList5.ExtensionProcessor extLstAcceptor;
	/**
	 * Index 0 maps to volType and index 1 to extLst in readElement's switch; any name outside the
	 * map falls to the default branch.
	 */
	private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("volType", "extLst");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would consume the
		// nodes that follow it in the parent.
		if (reader.isEmptyElement()) {
			return;
		}
		int skipping = 0;
		// After reader.skip() the reader already sits on the node after the skipped subtree, so
		// the skipping flag makes the next pass inspect that node instead of calling read() and
		// passing over it.
		while ((skipping != 0 && !reader.isEof()) || reader.read()) {
			// stop at the closing tag of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				return;
			}
			skipping = 0;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					SsmlDocument volType = new SsmlDocument(reader);
					// Each repeated volType adds a new entry, and the entries keep their document
					// order.
					volTypes.addItem(volType);
					continue;
				case 1:
					// A second extLst here replaces the first, unlike createExtLst, which rejects
					// a second one.
					extLst = new ExtensionList5(reader);
					continue;
				default:
					reader.skip();
					skipping = 1;
					continue;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
	}

	public VolatileDependencies(XmlReader reader) {
		super(reader);
	}

	public VolatileDependencies() {
	}

	@Override
	protected void reset() {
		this.volTypes = new List<SsmlDocument>();
	}

	@Override
	protected void initCallbacks() {
		volTypeSupplier = new SsmlDocument.DocumentFactory() {
			@Override
			public SsmlDocument create() {
				return createVolType();
			}
		};
		volTypeAcceptor = new SsmlDocument.DocumentHandler() {
			@Override
			public void handle(SsmlDocument volType) {
				addVolType(volType);
			}
		};
		extLstSupplier = new ExtensionList5.ExtensionFactory() {
			@Override
			public ExtensionList5 create() {
				return createExtLst();
			}
		};
		extLstAcceptor = new ExtensionList5.ExtensionProcessor() {
			@Override
			public void process(ExtensionList5 extLst) {
				setExtLst(extLst);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		// The prefix argument is not used: the element and every child are written with the ssml
		// prefix, volType entries in list order and extLst last.
		writer.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		for (SsmlDocument volType : volTypes) {
			volType.writeElement("ssml", writer, "volType");
		}
		if (extLst != null) {
			extLst.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public SsmlDocument.DocumentFactory getVolTypeSupplier() {
		return volTypeSupplier;
	}

	public SsmlDocument.DocumentHandler getVolTypeAcceptor() {
		return volTypeAcceptor;
	}

	/**
	 * The new document is attached before it is returned, so the caller fills in an entry that is
	 * already part of the output.
	 */
	private SsmlDocument createVolType() {
		SsmlDocument volType = new SsmlDocument();
		volTypes.addItem(volType);
		return volType;
	}

	/**
	 * There is no duplicate check: handing over the same document twice stores it twice and writes
	 * it twice.
	 */
	private void addVolType(SsmlDocument volType) {
		volTypes.addItem(volType);
	}

	public ExtensionList5.ExtensionFactory getExtLstSupplier() {
		return extLstSupplier;
	}

	public ExtensionList5.ExtensionProcessor getExtLstAcceptor() {
		return extLstAcceptor;
	}

	/**
	 * Enforces the single-extLst rule for callers who build through the supplier; setExtLst and
	 * readElement overwrite without this check.
	 */
	private ExtensionList5 createExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList5();
		return extLst;
	}

	private void setExtLst(ExtensionList5 extLst) {
		this.extLst = extLst;
	}

	/**
	 * Returns the current entries as an array, in the order they were added.
	 */
	public SsmlDocument[] getVolTypes() {
		return volTypes.toArray(new SsmlDocument[0]);
	}

	public ExtensionList5 getExtLst() {
		return extLst;
	}








	/**
	 * Each nested delegate type pairs a begin call, which queues the abstract method through
	 * AsyncInvoker with the given context and state, with an end call that takes the returned
	 * AsyncResult.
	 */
	public static abstract class Handler extends MulticastDelegate {
		public abstract void handle(VolatileDependencies element);

		public final AsyncResult beginHandle(VolatileDependencies element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					handle(element);
				}
			});
		}

		public final void endHandle(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Acceptor extends MulticastDelegate {
		public abstract void accept(VolatileDependencies element);

		public final AsyncResult beginAccept(VolatileDependencies element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					accept(element);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Supplier extends MulticastDelegate {
		public abstract VolatileDependencies produce();

		public final AsyncResult beginProduce(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Supplier.this.pushResult(Supplier.this.produce());
				}
			});
		}

		/**
		 * endInvoke is called first, and only then is the value that invoke stored with pushResult
		 * read back by peekResult and cast.
		 */
		public final VolatileDependencies endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (VolatileDependencies)peekResult();
		}
	}
}
