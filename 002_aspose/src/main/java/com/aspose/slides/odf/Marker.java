/*
 * Models a marker element with up to four optional children (a symbol value, a MarkerSize, shape
 * properties and an extension list), reading them from an XmlReader and writing them back under
 * the "c" prefix. readElement dispatches child elements by name into the fields and skips unknown
 * ones, and writeElement emits the non-null fields in one fixed order. initCallbacks builds
 * factory/setter pairs whose factories create a child only while its field is null. The nested
 * delegate classes let AsyncInvoker run a Marker callback, and finish completes the call that
 * invoke began.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class Marker extends ElementBase2 {
	/**
	 * Wraps accept in an AsyncCall; finish must receive the AsyncResult returned by the matching
	 * invoke.
	 */
	public abstract static class MarkerChildConsumer extends MulticastDelegate {
		public abstract void accept(Marker marker);

		public final AsyncResult invoke(final Marker marker, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					MarkerChildConsumer.this.accept(marker);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public abstract static class MarkerChildAction extends MulticastDelegate {
		public abstract void accept(Marker marker);

		public final AsyncResult invoke(final Marker marker, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					MarkerChildAction.this.accept(marker);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * create() runs inside the AsyncCall and its result is stored with pushResult; finish calls
	 * endInvoke and then returns that stored value through peekResult.
	 */
	public abstract static class MarkerChildFactory extends MulticastDelegate {
		public abstract Marker create();

		public final AsyncResult invoke(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				public void invoke() {
					MarkerChildFactory.this.pushResult(MarkerChildFactory.this.create());
				}
			});
		}

		public final Marker finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Marker) peekResult();
		}
	}

	/**
	 * Children stay null until they are read, added or set, and writeElement leaves null ones out.
	 */
	private IntValueElement2 symbol;
	private MarkerSize size;
	private ShapeProperties2 spPr;
	private ExtensionList2 extLst;

	private IntValueElement2.Supplier symbolFactory;
	private IntValueElement2.Setter symbolSetter;
	/**
	 * The size pair reuses MarkerSize's own nested delegate types, so this setter implements
	 * accept rather than apply.
	 */
	private MarkerSize.MarkerSizeChildFactory sizeFactory;
	private MarkerSize.MarkerSizeChildConsumer sizeSetter;
	private ShapeProperties2.ShapePropertiesFactory spPrFactory;
	private ShapeProperties2.ShapePropertiesSetter spPrSetter;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;

	private static final StringSwitchMap childNames;

	@Override
	protected void readElement(XmlReader reader) {
		// The name is kept before readAttributes runs, so the end-tag test compares against this
		// element's name.
		String outerElementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// The loop ends on an end tag named outerElementName or when the reader has no more nodes.
		boolean processIt = false;

		// An unrecognised child is skipped before the next node is read.
		while ((processIt && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), outerElementName))) {
			processIt = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Case numbers index into childNames. A child that appears twice overwrites the
				// earlier one, whereas addSymbol and the other add methods throw.
				switch (childNames.indexOf(reader.getName())) {
				case 0:
					symbol = new IntValueElement2(reader);
					continue;
				case 1:
					size = new MarkerSize(reader);
					continue;
				case 2:
					spPr = new ShapeProperties2(reader);
					continue;
				case 3:
					extLst = new ExtensionList2(reader);
					continue;
				// Unknown names set processIt, so the next loop test skips that element.
				default:
					processIt = true;
					continue;
				}
			}

		}
	}

	/**
	 * Marker has no attributes of its own.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public Marker(XmlReader reader) {
		super(reader);
	}

	public Marker() {
	}

	/**
	 * Nothing to reset, because every child's absent state is null.
	 */
	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
		symbolFactory = new IntValueElement2.Supplier() {
			@Override
			public IntValueElement2 create() {
				return addSymbol();
			}
		};
		symbolSetter = new IntValueElement2.Setter() {
			@Override
			public void apply(IntValueElement2 symbol) {
				setSymbol(symbol);
			}
		};
		sizeFactory = new MarkerSize.MarkerSizeChildFactory() {
			@Override
			public MarkerSize create() {
				return addSize();
			}
		};
		sizeSetter = new MarkerSize.MarkerSizeChildConsumer() {
			@Override
			public void accept(MarkerSize size) {
				setSize(size);
			}
		};
		spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
			@Override
			public ShapeProperties2 create() {
				return addSpPr();
			}
		};
		spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
			@Override
			public void apply(ShapeProperties2 spPr) {
				setSpPr(spPr);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return addExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase extLst) {
				setExtLst(extLst);
			}
		};

	}

	@Override
	protected void finish() {
	}

	/**
	 * Children always get the "c" prefix whatever prefix is passed, and are written in the order
	 * symbol, size, spPr, extLst; spPr goes through writeTo, not writeElement.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (symbol != null) {
			symbol.writeElement("c", writer, "symbol");
		}
		if (size != null) {
			size.writeElement("c", writer, "size");
		}
		if (spPr != null) {
			spPr.writeTo("c", writer, "spPr");
		}
		if (extLst != null) {
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();

	}

	public IntValueElement2.Supplier getSymbolFactory() {
		return symbolFactory;
	}

	public IntValueElement2.Setter getSymbolSetter() {
		return symbolSetter;
	}

	/**
	 * Throws SystemException when symbol is already present; to replace it, set it to null through
	 * the setter first. addSize, addSpPr and addExtLst apply the same rule.
	 */
	private IntValueElement2 addSymbol() {
		if (symbol != null) {
			throw new SystemException("Only one <symbol> element can be added.");
		}
		symbol = new IntValueElement2();
		return symbol;
	}

	private void setSymbol(IntValueElement2 value) {
		symbol = value;
	}

	public MarkerSize.MarkerSizeChildFactory getSizeFactory() {
		return sizeFactory;
	}

	public MarkerSize.MarkerSizeChildConsumer getSizeSetter() {
		return sizeSetter;
	}

	private MarkerSize addSize() {
		if (size != null) {
			throw new SystemException("Only one <size> element can be added.");
		}
		size = new MarkerSize();
		return size;
	}

	private void setSize(MarkerSize value) {
		size = value;
	}

	public ShapeProperties2.ShapePropertiesFactory getSpPrFactory() {
		return spPrFactory;
	}

	public ShapeProperties2.ShapePropertiesSetter getSpPrSetter() {
		return spPrSetter;
	}

	private ShapeProperties2 addSpPr() {
		if (spPr != null) {
			throw new SystemException("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	private void setSpPr(ShapeProperties2 value) {
		spPr = value;
	}

	public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}

	private ExtensionBase addExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * value must be an ExtensionList2 or null, otherwise the cast throws ClassCastException.
	 */
	private void setExtLst(ExtensionBase value) {
		extLst = (ExtensionList2) value;
	}

	public IntValueElement2 getSymbol() {
		return symbol;
	}

	public MarkerSize getSize() {
		return size;
	}

	public ShapeProperties2 getSpPr() {
		return spPr;
	}

	public ExtensionBase getExtLst() {
		return extLst;
	}

	static {
		// The order of this list fixes the case numbers used by readElement.
		childNames = new StringSwitchMap("symbol", "size", "spPr", "extLst");
	}

}
