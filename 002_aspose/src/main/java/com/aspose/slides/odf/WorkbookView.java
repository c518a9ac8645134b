/*
 * Holds a workbook view: thirteen typed attributes for window state, position, size and sheet
 * tabs, plus an optional extLst child. reset loads every attribute from the public default
 * constants, and readAttributes overwrites the ones present in the XML. writeElement emits only
 * attributes whose value differs from the default, so a view left at its defaults is written with
 * no attributes. One NameIndex holds the child name at index 0 and the attributes at 1 to 13.
 * extLst can also be attached through the creator and loader callbacks, and the nested delegate
 * classes run actions through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.SheetState;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class WorkbookView extends ElementBase2 {
	/**
	 * This field holds the int code from SheetState.parse, not the attribute text, and
	 * writeElement turns it back into text with SheetState.format.
	 */
	private int visibility;
	private boolean minimized;
	private boolean showHorizontalScroll;
	private boolean showVerticalScroll;
	private boolean showSheetTabs;
	private int xWindow;
	private int yWindow;
	/**
	 * The attributes read with parseUInt32, windowWidth through activeTab, are held in long
	 * fields.
	 */
	private long windowWidth;
	private long windowHeight;
	private long tabRatio;
	private long firstSheet;
	private long activeTab;
	private boolean autoFilterDateGrouping;
	private ExtensionList5 extList;

	private ExtensionList5.ExtensionFactory extListCreator;
	private ExtensionList5.ExtensionProcessor extListLoader;

	/**
	 * This default is computed at class load by parsing the attribute text for a visible sheet, so
	 * it equals whatever code parse returns for that text.
	 */
	public static final int defaultVisibility = SheetState.parse("visible");
	public static final boolean defaultMinimized = false;
	public static final boolean defaultShowHorizontalScroll = true;
	public static final boolean defaultShowVerticalScroll = true;
	public static final boolean defaultShowSheetTabs = true;
	public static final int defaultXWindow = 0;
	public static final int defaultYWindow = 0;
	/**
	 * The width and height defaults are equal, and a width or height equal to the default is never
	 * written.
	 */
	public static final long defaultWindowWidth = 4294967295L;
	public static final long defaultWindowHeight = 4294967295L;
	public static final long defaultTabRatio = 600L;
	public static final long defaultFirstSheet = 0L;
	public static final long defaultActiveTab = 0L;
	public static final boolean defaultAutoFilterDateGrouping = true;
	// Child element name (0) followed by attribute names (1-13)
	private static final NameIndex attributeNames = new NameIndex("extLst", "visibility", "minimized",
			"showHorizontalScroll", "showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth",
			"windowHeight", "tabRatio", "firstSheet", "activeTab", "autoFilterDateGrouping");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unknownMode = false;
		// node type 15 is an end element, 1 is a start element
		while (((unknownMode && !reader.isEof()) || reader.read())
				&& ((reader.getNodeType() != XmlNodeType.EndElement) || !StringHelper.equals(reader.getLocalName(), elementName))) {
			unknownMode = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Only index 0 counts as a child here. An element whose name matches an attribute
				// entry (1 to 13) reaches default and is skipped like any unknown element.
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						// A second extLst child replaces the first without error, whereas
						// createExtList throws.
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
		// Each recognized attribute overwrites the value reset assigned. Attributes missing from
		// the XML keep that value.
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// The xmlns test uses the reader's own attribute name, while the lookup uses
			// getAttributeName from the base class. Index 0 (extLst) and unknown names fall to
			// default and are ignored.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 1:
					// The text is stored as the code SheetState.parse returns, not as a string.
					visibility = SheetState.parse(reader.getAttributeValue());
					continue;
				case 2:
					minimized = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 3:
					showHorizontalScroll = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 4:
					showVerticalScroll = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 5:
					showSheetTabs = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				case 6:
					xWindow = ValueConverter.parseInt(reader.getAttributeValue());
					continue;
				case 7:
					yWindow = ValueConverter.parseInt(reader.getAttributeValue());
					continue;
				case 8:
					// The parsed value passes through TypeConverter.convert before it is stored in
					// the long field. All five unsigned attributes take this same path.
					windowWidth = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					continue;
				case 9:
					windowHeight = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					continue;
				case 10:
					tabRatio = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					continue;
				case 11:
					firstSheet = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					continue;
				case 12:
					activeTab = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					continue;
				case 13:
					autoFilterDateGrouping = ValueConverter.parseBoolean(reader.getAttributeValue());
					continue;
				default:
					continue;
			}
		}
		reader.finishAttributes();
	}

	public WorkbookView(XmlReader reader) {
		super(reader);
	}

	public WorkbookView() {
	}

	@Override
    protected void reset() {
		// Sets every attribute to its default constant. extList is not touched and keeps whatever
		// it held.
		visibility = defaultVisibility;
		minimized = defaultMinimized;
		showHorizontalScroll = defaultShowHorizontalScroll;
		showVerticalScroll = defaultShowVerticalScroll;
		showSheetTabs = defaultShowSheetTabs;
		xWindow = defaultXWindow;
		yWindow = defaultYWindow;
		windowWidth = defaultWindowWidth;
		windowHeight = defaultWindowHeight;
		tabRatio = defaultTabRatio;
		firstSheet = defaultFirstSheet;
		activeTab = defaultActiveTab;
		autoFilterDateGrouping = defaultAutoFilterDateGrouping;
	}

	@Override
    protected void initCallbacks() {
		// The creator attaches a new extLst only if none is held. The loader stores the list it is
		// given, replacing any earlier one.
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
		writer.writeStartElement(prefix, tagName, null);
		// Each attribute is compared with its default and written only when different. For
		// example, minimized set to true differs from defaultMinimized (false) and is written as
		// minimized="1", while false is left out.
		if (visibility != defaultVisibility) {
			writer.writeAttributeString("visibility", SheetState.format(visibility));
		}
		if (minimized != defaultMinimized) {
			writer.writeAttributeString("minimized", minimized ? "1" : "0");
		}
		if (showHorizontalScroll != defaultShowHorizontalScroll) {
			writer.writeAttributeString("showHorizontalScroll", showHorizontalScroll ? "1" : "0");
		}
		if (showVerticalScroll != defaultShowVerticalScroll) {
			writer.writeAttributeString("showVerticalScroll", showVerticalScroll ? "1" : "0");
		}
		if (showSheetTabs != defaultShowSheetTabs) {
			writer.writeAttributeString("showSheetTabs", showSheetTabs ? "1" : "0");
		}
		if (xWindow != defaultXWindow) {
			// xWindow and yWindow are written with formatInt only when they differ from 0. A
			// window at position 0,0 carries neither attribute.
			writer.writeAttributeString("xWindow", ValueConverter.formatInt(xWindow));
		}
		if (yWindow != defaultYWindow) {
			writer.writeAttributeString("yWindow", ValueConverter.formatInt(yWindow));
		}
		// The unsigned fields are compared after TypeConverter.convert on both sides. A tabRatio
		// of 600 matches defaultTabRatio and is omitted, while 800 differs and is written through
		// formatLong.
		if (TypeConverter.convert(windowWidth, 10) != TypeConverter.convert(defaultWindowWidth, 10)) {
			writer.writeAttributeString("windowWidth", ValueConverter.formatLong(windowWidth));
		}
		if (TypeConverter.convert(windowHeight, 10) != TypeConverter.convert(defaultWindowHeight, 10)) {
			writer.writeAttributeString("windowHeight", ValueConverter.formatLong(windowHeight));
		}
		if (TypeConverter.convert(tabRatio, 10) != TypeConverter.convert(defaultTabRatio, 10)) {
			writer.writeAttributeString("tabRatio", ValueConverter.formatLong(tabRatio));
		}
		if (TypeConverter.convert(firstSheet, 10) != TypeConverter.convert(defaultFirstSheet, 10)) {
			writer.writeAttributeString("firstSheet", ValueConverter.formatLong(firstSheet));
		}
		if (TypeConverter.convert(activeTab, 10) != TypeConverter.convert(defaultActiveTab, 10)) {
			writer.writeAttributeString("activeTab", ValueConverter.formatLong(activeTab));
		}
		if (autoFilterDateGrouping != defaultAutoFilterDateGrouping) {
			writer.writeAttributeString("autoFilterDateGrouping", autoFilterDateGrouping ? "1" : "0");
		}
		// extLst always comes after every attribute and takes the ssml prefix, not the prefix
		// given for this element.
		if (extList != null) {
			extList.writeElement("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public ExtensionList5.ExtensionFactory getExtListCreator() {
		return extListCreator;
	}

	public ExtensionList5.ExtensionProcessor getExtListLoader() {
		return extListLoader;
	}

	/**
	 * A second extLst is refused with SystemException, while setExtList, reached through
	 * extListLoader, replaces the list without checking.
	 */
	private ExtensionList5 createExtList() {
		if (extList != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extList = new ExtensionList5();
		return extList;
	}
    private void setExtList(ExtensionList5 value) {
		extList = value;
	}

	public int getVisibility() {
		return visibility;
	}
	/**
	 * No range check is made: any int is stored, and writeElement passes it to SheetState.format
	 * when it differs from defaultVisibility.
	 */
	public void setVisibility(int value) {
		visibility = value;
	}

	public boolean getMinimized() {
		return minimized;
	}
	public void setMinimized(boolean value) {
		minimized = value;
	}

	public boolean getShowHorizontalScroll() {
		return showHorizontalScroll;
	}
	public void setShowHorizontalScroll(boolean value) {
		showHorizontalScroll = value;
	}

	public boolean getShowVerticalScroll() {
		return showVerticalScroll;
	}
	public void setShowVerticalScroll(boolean value) {
		showVerticalScroll = value;
	}

	public boolean getShowSheetTabs() {
		return showSheetTabs;
	}
	public void setShowSheetTabs(boolean value) {
		showSheetTabs = value;
	}

	public int getXWindow() {
		return xWindow;
	}
	public void setXWindow(int value) {
		xWindow = value;
	}

	public int getYWindow() {
		return yWindow;
	}
	public void setYWindow(int value) {
		yWindow = value;
	}

	public long getWindowWidth() {
		return windowWidth;
	}
	/**
	 * Any long is accepted here. writeElement writes the value only if it still differs from
	 * defaultWindowWidth after conversion.
	 */
	public void setWindowWidth(long value) {
		windowWidth = value;
	}

	public long getWindowHeight() {
		return windowHeight;
	}
	public void setWindowHeight(long value) {
		windowHeight = value;
	}

	public long getTabRatio() {
		return tabRatio;
	}
	public void setTabRatio(long value) {
		tabRatio = value;
	}

	public long getFirstSheet() {
		return firstSheet;
	}
	public void setFirstSheet(long value) {
		firstSheet = value;
	}

	public long getActiveTab() {
		return activeTab;
	}
	public void setActiveTab(long value) {
		activeTab = value;
	}

	public boolean getAutoFilterDateGrouping() {
		return autoFilterDateGrouping;
	}
	public void setAutoFilterDateGrouping(boolean value) {
		autoFilterDateGrouping = value;
	}

	public ExtensionList5 getExtList() {
		return extList;
	}

	public static abstract class WorkbookViewUpdater extends MulticastDelegate {
		public abstract void applyTo(WorkbookView item);

		/**
		 * applyTo runs on the given view through AsyncInvoker.beginInvoke. The returned
		 * AsyncResult is passed to complete, which ends the call with endInvoke.
		 */
		public final AsyncResult schedule(final WorkbookView target, StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					WorkbookViewUpdater.this.applyTo(target);
				}
			});
		}

		public final void complete(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
		}
	}

	public static abstract class WorkbookViewLoader extends MulticastDelegate {
		public abstract void applyTo(WorkbookView item);

		public final AsyncResult schedule(final WorkbookView target, StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					WorkbookViewLoader.this.applyTo(target);
				}
			});
		}

		public final void complete(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
		}
	}

	public static abstract class WorkbookViewCreator extends MulticastDelegate {
		public abstract WorkbookView produce();

		public final AsyncResult schedule(StreamContext context, Object extra) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extra) {
				@Override
				public void invoke() {
					// The result of produce is pushed, so completeAndGet can return it from
					// peekResult once endInvoke has run.
					WorkbookViewCreator.this.pushResult(WorkbookViewCreator.this.produce());
				}
			});
		}

		public final WorkbookView completeAndGet(AsyncResult op) {
			AsyncInvoker.endInvoke(this, op);
			return ((WorkbookView)peekResult());
		}
	}
}
