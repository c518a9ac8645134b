/*
 * Reads and writes an auto-filter element: an optional ref attribute, any number of filterColumn
 * children, at most one sortState and at most one extLst. readElement takes the attributes first.
 * It then walks the child elements until the matching end tag, builds each known child from the
 * reader and skips unknown ones. Children can also be attached through the callbacks built in
 * initCallbacks: the creators make and attach a fresh child, and the loaders attach one the caller
 * supplies. The nested delegate classes run an update, load or create action through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class AutoFilter extends ElementBase2 {
	private String reference;
	/**
	 * Only reset assigns this list, so adding through readElement or the callbacks, and iterating
	 * in writeElement, need reset to have run first.
	 */
	private List<FilterColumn> filterColumns;
	private SortState sortState;
	private ExtensionList5 extList;

	/**
	 * These callback fields stay null until initCallbacks runs, and the getters below return
	 * whatever is stored at that moment.
	 */
	private FilterColumn.FilterColumnFunction filterColumnCreator;
	private FilterColumn.FilterColumnHandler filterColumnLoader;
	private SortState.SortStateCreator sortStateCreator;
	private SortState.SortStateSetter sortStateLoader;
	private ExtensionList5.ExtensionFactory extListCreator;
	private ExtensionList5.ExtensionProcessor extListLoader;

	// Child element names (0-2) followed by attribute names (3)
	private static final NameIndex names = new NameIndex("filterColumn", "sortState", "extLst", "ref");

	@Override
	protected void readElement(XmlReader reader) {
		// The name is saved before the attributes are consumed so the loop stops at this element's
		// own end tag and not at the end tag of a nested child.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children and no end tag, so reading further would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement()) {
			return;
		}
		// This flag is set after reader.skip(), which already leaves the reader on the next node.
		// On the next pass the condition tests that node without calling read() again, so the node
		// is not passed over.
		boolean unknownMode = false;
		// node type 15 is an end element, 1 is a start element
		while (((unknownMode && !reader.isEof()) || reader.read())
				&& ((reader.getNodeType() != XmlNodeType.EndElement) || !StringHelper.equals(reader.getLocalName(), elementName))) {
			unknownMode = false;
			// Text, whitespace and other non-element nodes match no case, and the loop reads on.
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (names.indexOf(reader.getLocalName())) {
					case 0:
						// Every filterColumn is appended, so repeated children are all kept in
						// document order.
						FilterColumn filterColumnObj = new FilterColumn(reader);
						filterColumns.addItem(filterColumnObj);
						continue;
					case 1:
						// A later sortState child replaces an earlier one without error, unlike
						// createSortState, which throws.
						sortState = new SortState(reader);
						continue;
					case 2:
						extList = new ExtensionList5(reader);
						continue;
					default:
						reader.skip();
						unknownMode = true;
						continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.hasAttributes()) {
			// Namespace declarations are passed over. Of the other attributes, only names at index
			// 3 (ref) are stored, and all others are ignored.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (names.indexOf(getAttributeName(reader))) {
				case 3:
					reference = reader.getAttributeValue();
					continue;
				default:
					continue;
			}
		}
		// Attribute handling ends here, before readElement checks for an empty element and walks
		// the children.
		reader.finishAttributes();
	}

	public AutoFilter(XmlReader reader) {
		super(reader);
	}

	public AutoFilter() {
	}

	@Override
    protected void reset() {
		// Only the list is created here. reference, sortState and extList keep null, so
		// writeElement leaves them out until a value is set.
		filterColumns = new List<FilterColumn>();
	}

	@Override
    protected void initCallbacks() {
		// Each callback only forwards to a private method, so the rules for adding and setting
		// children live in one place.
		filterColumnCreator = new FilterColumn.FilterColumnFunction() {
			@Override
			public FilterColumn compute() {
				return createFilterColumn();
			}
		};
		filterColumnLoader = new FilterColumn.FilterColumnHandler() {
			@Override
			public void apply(FilterColumn filterColumn) {
                addFilterColumn(filterColumn);
			}
		};
		sortStateCreator = new SortState.SortStateCreator() {
			@Override
			public SortState create() {
				return createSortState();
			}
		};
		sortStateLoader = new SortState.SortStateSetter() {
			@Override
			public void apply(SortState state) {
                setSortState(state);
			}
		};
		extListCreator = new ExtensionList5.ExtensionFactory() {
			@Override
			public ExtensionList5 create() {
				return createExtList();
			}
		};
		extListLoader = new ExtensionList5.ExtensionProcessor() {
			@Override
			public void process(ExtensionList5 list) {
                setExtList(list);
			}
		};
	}

	@Override
    protected void finish() {
	}

	@Override
    public void writeElement(String prefix, XmlWriter writer, String tagName) {
		// The output order is fixed: ref, then every filter column, then sortState, then extLst,
		// whatever order the input or the callbacks used. Children always take the ssml prefix,
		// not the prefix passed for this element.
		writer.writeStartElement(prefix, tagName, null);
		if (reference != null) {
			writer.writeAttributeString("ref", reference);
		}
		for (FilterColumn value : filterColumns) {
			value.writeElement("ssml", writer, "filterColumn");
		}
		if (sortState != null) {
			sortState.writeElement("ssml", writer, "sortState");
		}
		if (extList != null) {
			extList.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public FilterColumn.FilterColumnFunction getFilterColumnCreator() {
		return filterColumnCreator;
	}

	public FilterColumn.FilterColumnHandler getFilterColumnLoader() {
		return filterColumnLoader;
	}

	private FilterColumn createFilterColumn() {
		// Filter columns have no limit: each call appends a new empty column and returns it for
		// the caller to fill.
		FilterColumn obj = new FilterColumn();
		filterColumns.addItem(obj);
		return obj;
	}
    private void addFilterColumn(FilterColumn value) {
		filterColumns.addItem(value);
	}

	public SortState.SortStateCreator getSortStateCreator() {
		return sortStateCreator;
	}

	public SortState.SortStateSetter getSortStateLoader() {
		return sortStateLoader;
	}

	private SortState createSortState() {
		// The creator rejects a second sortState, while the loader callback, through setSortState,
		// replaces it silently.
		if (sortState != null) {
			throw new SystemException("Only one <sortState> element can be added.");
		}
		sortState = new SortState();
		return sortState;
	}
    private void setSortState(SortState value) {
		sortState = value;
	}

	public ExtensionList5.ExtensionFactory getExtListCreator() {
		return extListCreator;
	}

	public ExtensionList5.ExtensionProcessor getExtListLoader() {
		return extListLoader;
	}

	private ExtensionList5 createExtList() {
		// This is the same one-only rule as createSortState, applied to extLst.
		if (extList != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extList = new ExtensionList5();
		return extList;
	}
    private void setExtList(ExtensionList5 value) {
		extList = value;
	}

	public String getReference() {
		return reference;
	}
	public void setReference(String value) {
		reference = value;
	}

	public FilterColumn[] getFilterColumns() {
		return filterColumns.toArray(new FilterColumn[0]);
	}

	public SortState getSortState() {
		return sortState;
	}

	public ExtensionList5 getExtList() {
		return extList;
	}

	/**
	 * applyTo is wrapped in an AsyncCall and started with AsyncInvoker.beginInvoke. The returned
	 * AsyncResult is then passed to complete, which finishes the call through endInvoke.
	 */
	public static abstract class AutoFilterUpdater extends MulticastDelegate {
		public abstract void applyTo(AutoFilter item);

		public final AsyncResult schedule(final AutoFilter target, StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					AutoFilterUpdater.this.applyTo(target);
				}
			});
		}

		public final void complete(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
		}
	}

	public static abstract class AutoFilterLoader extends MulticastDelegate {
		public abstract void applyTo(AutoFilter item);

		public final AsyncResult schedule(final AutoFilter target, StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					AutoFilterLoader.this.applyTo(target);
				}
			});
		}

		public final void complete(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
		}
	}

	public static abstract class AutoFilterCreator extends MulticastDelegate {
		public abstract AutoFilter produce();

		public final AsyncResult schedule(StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					// The produced AutoFilter is pushed as this delegate's result, so
					// completeAndGet can read it back with peekResult after endInvoke.
					AutoFilterCreator.this.pushResult(AutoFilterCreator.this.produce());
				}
			});
		}

		public final AutoFilter completeAndGet(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
			return ((AutoFilter)peekResult());
		}
	}
}
