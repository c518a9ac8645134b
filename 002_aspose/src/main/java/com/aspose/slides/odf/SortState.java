package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.SortMethodType;

/**
 * Sort settings for a range: four attributes, an ordered list of sortCondition children and at
 * most one extLst.
 */
public class SortState extends ElementBase2 {
	private boolean columnSort;
	private boolean caseSensitive;
	private int sortMethod;
	private String ref;

	private List<SortCondition> sortConditions;
	private ExtensionList5 extList;

	private SortCondition.SortConditionCreator sortConditionCreator;
	private SortCondition.SortConditionPatcher sortConditionAdder;

	private ExtensionList5.ExtensionFactory extListFactory;
	private ExtensionList5.ExtensionProcessor extListSetter;

	public static final boolean DEFAULT_COLUMN_SORT = false;
	public static final boolean DEFAULT_CASE_SENSITIVE = false;
	public static final int DEFAULT_SORT_METHOD = SortMethodType.parse("none");

	/**
	 * One table serves both children (0 sortCondition, 1 extLst) and attributes (2 to 5);
	 * parseElement handles only 0 and 1 and parseAttributes only 2 to 5, so an attribute named
	 * like a child, or a child named like an attribute, is ignored. Reordering shifts both
	 * switches.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("sortCondition", "extLst",
			"columnSort", "caseSensitive", "sortMethod", "ref");

	/**
	 * Reads the attributes and the sortCondition and extLst child elements.
	 */
	@Override
	protected void readElement(XmlReader x) {
		// Read before parseAttributes moves the reader onto the attributes; the loop stops at the
		// end-element node (type 15) with this name.
		String endName = x.getLocalName();
		parseAttributes(x);

		// An empty element has no end tag, so reading on would consume the siblings that follow
		// it.
		if (x.isEmptyElement()) {
			return;
		}

		// Set after an unrecognized child element.
		boolean skipped = false;
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(x.getLocalName(), endName))) {
			skipped = false;
			if (x.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(x.getLocalName())) {
				case 0: {
					// Conditions are appended as read, so write emits them in the same order.
					SortCondition sortCondition = new SortCondition(x);
					sortConditions.addItem(sortCondition);
					continue;
				}
				case 1:
					// A second extLst child replaces the first; only the last one read is kept.
					extList = new ExtensionList5(x);
					continue;
				default:
					x.skip();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader x) {
		while (x.moveToNextAttribute()) {
			// Namespace declarations are passed over so they never match an attribute name.
			if ("xmlns".equals(x.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(x))) {
			case 2:
				columnSort = XmlValueConverter.toBoolean(x.getValue());
				break;
			case 3:
				caseSensitive = XmlValueConverter.toBoolean(x.getValue());
				break;
			case 4:
				sortMethod = SortMethodType.parse(x.getValue());
				break;
			case 5:
				ref = x.getValue();
				break;
			default:
				break;
			}
		}
		// Returns the reader from the last attribute to the element, so isEmptyElement and the
		// child loop see the element itself.
		x.moveToElement();
	}

	public SortState(XmlReader x) {
		super(x);
	}

	public SortState() {
	}

	@Override
	protected void reset() {
		// write compares against these defaults to omit attributes; ref stays null and extList
		// stays absent until set or read.
		columnSort = DEFAULT_COLUMN_SORT;
		caseSensitive = DEFAULT_CASE_SENSITIVE;
		sortMethod = DEFAULT_SORT_METHOD;

		sortConditions = new List<SortCondition>();
	}

	@Override
	protected void initCallbacks() {
		sortConditionCreator = new SortCondition.SortConditionCreator() {
			@Override
			public SortCondition create() {
				return createSortCondition();
			}
		};
		sortConditionAdder = new SortCondition.SortConditionPatcher() {
			@Override
			public void apply(SortCondition sortCondition) {
				addSortCondition(sortCondition);
			}
		};

		extListFactory = new ExtensionList5.ExtensionFactory() {
			@Override
			public ExtensionList5 create() {
				return createExtList();
			}
		};
		extListSetter = new ExtensionList5.ExtensionProcessor() {
			@Override
			public void process(ExtensionList5 extList) {
				setExtList(extList);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name) {
		writer.writeStartElement(nsPrefix, name, null);

		// columnSort and caseSensitive are written only when true, so always as "1".
		if (columnSort)
			writer.writeAttributeString("columnSort", columnSort ? "1" : "0");
		if (caseSensitive)
			writer.writeAttributeString("caseSensitive", caseSensitive ? "1" : "0");
		if (sortMethod != DEFAULT_SORT_METHOD)
			writer.writeAttributeString("sortMethod", SortMethodType.format(sortMethod));
		// Unlike the other attributes, ref is written unconditionally.
		writer.writeAttributeString("ref", ref);

		// Conditions come first and extLst last, whatever order they were read in.
		for (SortCondition sortCondition : sortConditions) {
			sortCondition.writeElement("ssml", writer, "sortCondition");
		}

		if (extList != null) {
			extList.writeElement("ssml", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public SortCondition.SortConditionCreator getSortConditionCreator() {
		return sortConditionCreator;
	}

	public SortCondition.SortConditionPatcher getSortConditionAdder() {
		return sortConditionAdder;
	}

	/**
	 * The new condition is listed before it is returned, so the caller fills in a condition that
	 * is already part of the output.
	 */
	private SortCondition createSortCondition() {
		SortCondition sortCondition = new SortCondition();
		sortConditions.addItem(sortCondition);
		return sortCondition;
	}

	/**
	 * No duplicate check is made here; adding the same condition twice lists it twice.
	 */
	private void addSortCondition(SortCondition sortCondition) {
		sortConditions.addItem(sortCondition);
	}

	public ExtensionList5.ExtensionFactory getExtListFactory() {
		return extListFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtListSetter() {
		return extListSetter;
	}

	/**
	 * Throws if an extLst is already present, whether it was read or created earlier.
	 */
	private ExtensionList5 createExtList() {
		if (extList != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extList = new ExtensionList5();
		return extList;
	}

	/**
	 * Unlike createExtList, this replaces any existing extLst; passing null drops it from the
	 * output.
	 */
	private void setExtList(ExtensionList5 extList) {
		this.extList = extList;
	}

	/**
	 * columnSort (Sort Done Across Columns) Gets a boolean flag indicating whether the sort is performed
	 * horizontally across columns.
	 * 
	 * @return True if sort is done across the columns
	 */
	public boolean isColumnSort() {
		return columnSort;
	}

	/**
	 * columnSort (Sort Done Across Columns) Sets a boolean flag indicating whether the sort is performed
	 * horizontally across columns.
	 * 
	 * @param value True if sort is done across the columns
	 */
	public void setColumnSort(boolean value) {
		columnSort = value;
	}

	/**
	 * caseSensitive (Case Sensitive Sort Conditions) Gets a boolean flag indicating whether the sort is performed
	 * using case sensitive string comparisons.
	 * 
	 * @return True if case-sensitive string comparisons used
	 */
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	/**
	 * caseSensitive (Case Sensitive Sort Conditions) Sets a boolean flag indicating whether the sort is performed
	 * using case sensitive string comparisons.
	 * 
	 * @param value True if case-sensitive string comparisons used
	 */
	public void setCaseSensitive(boolean value) {
		caseSensitive = value;
	}

	/**
	 * sortMethod (Sort Method) Gets a value indicating the method used for sorting the region.
	 */
	public int getSortMethod() {
		return sortMethod;
	}

	/**
	 * sortMethod (Sort Method) Sets a value indicating the method used for sorting the region.
	 */
	public void setSortMethod(int value) {
		sortMethod = value;
	}

	/**
	 * ref (Reference) A1 style range reference determining the sort range. Gets the value.
	 * 
	 * @return String value.
	 */
	public String getRef() {
		return ref;
	}

	/**
	 * ref (Reference) A1 style range reference determining the sort range. Sets the value.
	 * 
	 * @param value String value.
	 */
	public void setRef(String value) {
		ref = value;
	}

	public SortCondition[] getSortConditions() {
		return sortConditions.toArray(new SortCondition[0]);
	}

	public ExtensionList5 getExtList() {
		return extList;
	}

	/**
	 * post runs apply on the given SortState through AsyncInvoker; finish ends the invocation that
	 * post began.
	 */
	public static abstract class SortStateSetter extends MulticastDelegate {
		public abstract void apply(SortState sortState);

		public final AsyncResult post(SortState sortState, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SortStateSetter.this.apply(sortState);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class SortStatePatcher extends MulticastDelegate {
		public abstract void apply(SortState sortState);

		public final AsyncResult post(SortState sortState, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SortStatePatcher.this.apply(sortState);
				}
			});
		}

		public final void finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * create runs inside the invocation and its result is pushed; finish ends the invocation
	 * before reading that result back.
	 */
	public static abstract class SortStateCreator extends MulticastDelegate {
		public abstract SortState create();

		public final AsyncResult post(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SortStateCreator.this.pushResult(SortStateCreator.this.create());
				}
			});
		}

		public final SortState finish(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (SortState) peekResult();
		}
	}

}
