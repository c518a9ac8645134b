/*
 * Models one custom workbook view: 24 attributes plus an optional extLst child, read from XML and
 * written back. readElement first passes the attributes to readAttributes, which maps each name
 * through attributeNames to a field. It then walks the child nodes and keeps only extLst. reset
 * loads the DEFAULT_ constants into most fields. writeElement emits name, guid, windowWidth,
 * windowHeight and activeSheetId on every call, and each other attribute only when it differs from
 * its default, so a value equal to its default is dropped on output. Outside code can attach the
 * extension list through the factory and adder callbacks, and the nested delegate classes run
 * callbacks through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import java.util.UUID;
import com.aspose.slides.internal.odf.CommentIndicator;
import com.aspose.slides.internal.odf.ObjectVisibility;

public class CustomWorkbookView extends ElementBase2
{
	/**
	 * Not set by reset, so it stays null unless it is read or set; writeElement writes it with no
	 * default comparison.
	 */
	private String name;
	/**
	 * This view owns the instance; setGuidValue copies into it rather than replacing it.
	 */
	private Guid guidValue;
	private boolean autoUpdate;
	/**
	 * Parsed as an unsigned 32-bit value and widened to long. That is why this field and
	 * windowWidth, windowHeight, tabRatio and activeSheetId are long.
	 */
	private long mergeInterval;
	private boolean changesSavedWin;
	private boolean onlySync;
	private boolean personalView;
	private boolean includePrintSettings;
	private boolean includeHiddenRowCol;
	private boolean maximized;
	private boolean minimized;
	private boolean showHorizontalScroll;
	private boolean showVerticalScroll;
	private boolean showSheetTabs;
	/**
	 * Signed, unlike the size fields: xWindow and yWindow are parsed with parseInt and written
	 * with formatInt.
	 */
	private int xWindow;
	private int yWindow;
	/**
	 * windowWidth, windowHeight and activeSheetId have no default constant, and reset leaves them
	 * at 0.
	 */
	private long windowWidth;
	private long windowHeight;
	private long tabRatio;
	private long activeSheetId;
	private boolean showFormulaBar;
	private boolean showStatusbar;
	/**
	 * showComments and showObjects hold the int codes from CommentIndicator.parse and
	 * ObjectVisibility.parse, and their format methods turn them back into text.
	 */
	private int showComments;
	private int showObjects;
	/**
	 * Optional; while it is null, no extLst child is written.
	 */
	private ExtensionList5 extLst;
	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstAdder;
	public static final boolean DEFAULT_AUTO_UPDATE = false;
	/**
	 * 0xFFFFFFFFL is 4294967295, the largest unsigned 32-bit value, which needs a long to hold it.
	 */
	public static final long DEFAULT_MERGE_INTERVAL = 0xFFFFFFFFL;
	public static final boolean DEFAULT_CHANGES_SAVED_WIN = false;
	public static final boolean DEFAULT_ONLY_SYNC = false;
	public static final boolean DEFAULT_PERSONAL_VIEW = false;
	public static final boolean DEFAULT_INCLUDE_PRINT_SETTINGS = true;
	public static final boolean DEFAULT_INCLUDE_HIDDEN_ROW_COL = true;
	public static final boolean DEFAULT_MAXIMIZED = false;
	public static final boolean DEFAULT_MINIMIZED = false;
	public static final boolean DEFAULT_SHOW_HORIZONTAL_SCROLL = true;
	public static final boolean DEFAULT_SHOW_VERTICAL_SCROLL = true;
	public static final boolean DEFAULT_SHOW_SHEET_TABS = true;
	public static final int DEFAULT_X_WINDOW = 0;
	public static final int DEFAULT_Y_WINDOW = 0;
	public static final long DEFAULT_TAB_RATIO = 600;
	public static final boolean DEFAULT_SHOW_FORMULA_BAR = true;
	public static final boolean DEFAULT_SHOW_STATUSBAR = true;
	/**
	 * Built with the same parse call that readAttributes uses. A read showComments="commIndicator"
	 * therefore equals the default and is omitted on write.
	 */
	public static final int DEFAULT_SHOW_COMMENTS = CommentIndicator.parse("commIndicator");
	public static final int DEFAULT_SHOW_OBJECTS = ObjectVisibility.parse("all");

	@Override
	protected void readElement(XmlReader reader)
	{
		// Saved so that the end-tag check matches this element's own name.
		String myNode = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty())
		{
			return;
		}

		// After reader.skip() the reader is already on the following node. While that node is not
		// an end of element, skipNext keeps the loop running through the first clause, and hasMore
		// is short-circuited.
		boolean skipNext = false;
		while ((skipNext && !reader.isEndOfElement()) || reader.hasMore())
		{
			// node type 15 with this element's name closes it
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), myNode))
			{
				break;
			}
			skipNext = false;

			// node type 1 starts a child element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Shares attributeNames with readAttributes: only index 0, extLst, is a child
				// element. A child that carries an attribute's name gets a higher index, falls to
				// default and is skipped.
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 0:
						// A second extLst child replaces the first; unlike createExtLst, this path
						// raises no error.
						extLst = new ExtensionList5(reader);
						break;
					default:
						reader.skip();
						skipNext = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.nextAttribute())
		{
			// Checked against the reader's own attribute name, while the lookup below goes through
			// getAttributeName(reader).
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Indexes 1 to 24 follow the order of attributeNames; guid, for example, gives 2. An
			// unknown name, or an attribute called extLst (index 0), matches no case and is
			// ignored, so the field keeps its reset value.
			switch (attributeNames.indexOf(getAttributeName(reader)))
			{
				case 1:
					name = reader.getAttributeValue();
					break;
				case 2:
					// Builds a new Guid from the text, replacing the instance that reset created
					// rather than copying into it.
					guidValue = new Guid(reader.getAttributeValue());
					break;
				case 3:
					autoUpdate = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 4:
					// The uint32 result goes through TypeConverter into the long field;
					// windowWidth, windowHeight, tabRatio and activeSheetId take the same step.
					mergeInterval = TypeConverter.convert(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 5:
					changesSavedWin = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 6:
					onlySync = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 7:
					personalView = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 8:
					includePrintSettings = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 9:
					includeHiddenRowCol = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 10:
					maximized = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 11:
					minimized = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 12:
					showHorizontalScroll = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 13:
					showVerticalScroll = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 14:
					showSheetTabs = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 15:
					xWindow = NumberParser.parseInt(reader.getAttributeValue());
					break;
				case 16:
					yWindow = NumberParser.parseInt(reader.getAttributeValue());
					break;
				case 17:
					windowWidth = TypeConverter.convert(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 18:
					windowHeight = TypeConverter.convert(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 19:
					tabRatio = TypeConverter.convert(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 20:
					activeSheetId = TypeConverter.convert(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 21:
					showFormulaBar = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 22:
					showStatusbar = NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 23:
					showComments = CommentIndicator.parse(reader.getAttributeValue());
					break;
				case 24:
					showObjects = ObjectVisibility.parse(reader.getAttributeValue());
					break;
			}
		}

		// Runs after the loop has visited every attribute and before readElement looks at child
		// nodes.
		reader.finishAttributes();
	}

	public CustomWorkbookView(XmlReader reader)
	{
		super(reader);
	}

	public CustomWorkbookView()
	{

	}

	@Override
	protected void reset()
	{
		// Gives this view its own Guid holding the empty value, so a later setGuidValue copies
		// into this instance and not into Guid.EMPTY.
		this.guidValue = new Guid();
		Guid.EMPTY.copyTo(this.guidValue);
		this.autoUpdate = DEFAULT_AUTO_UPDATE;
		this.mergeInterval = DEFAULT_MERGE_INTERVAL;
		this.changesSavedWin = DEFAULT_CHANGES_SAVED_WIN;
		this.onlySync = DEFAULT_ONLY_SYNC;
		this.personalView = DEFAULT_PERSONAL_VIEW;
		this.includePrintSettings = DEFAULT_INCLUDE_PRINT_SETTINGS;
		this.includeHiddenRowCol = DEFAULT_INCLUDE_HIDDEN_ROW_COL;
		this.maximized = DEFAULT_MAXIMIZED;
		this.minimized = DEFAULT_MINIMIZED;
		this.showHorizontalScroll = DEFAULT_SHOW_HORIZONTAL_SCROLL;
		this.showVerticalScroll = DEFAULT_SHOW_VERTICAL_SCROLL;
		this.showSheetTabs = DEFAULT_SHOW_SHEET_TABS;
		this.xWindow = DEFAULT_X_WINDOW;
		this.yWindow = DEFAULT_Y_WINDOW;
		this.tabRatio = DEFAULT_TAB_RATIO;
		this.showFormulaBar = DEFAULT_SHOW_FORMULA_BAR;
		this.showStatusbar = DEFAULT_SHOW_STATUSBAR;
		this.showComments = DEFAULT_SHOW_COMMENTS;
		this.showObjects = DEFAULT_SHOW_OBJECTS;
	}

	@Override
	protected void initCallbacks()
	{
		// The factory creates and attaches a new extLst and fails if one exists; the adder
		// replaces whatever list is there without a check.
		extLstFactory = new ExtensionList5.ExtensionFactory()
		{
			@Override
			public ExtensionList5 create()
			{
				return createExtLst();
			}
		};
		extLstAdder = new ExtensionList5.ExtensionProcessor()
		{
			@Override
			public void process(ExtensionList5 t)
			{
				setExtLst(t);
			}
		};
	}

	@Override
	protected void finish()
	{

	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String myNode)
	{
		writer.writeStartElement(prefix, myNode, null);

		// Written on every call, with no default comparison.
		writer.writeAttribute("name", this.name);

		// The formatted text is upper-cased and wrapped in braces; a guid that was never read or
		// set writes the empty value from reset.
		writer.writeAttribute("guid", StringHelper.concat("{", StringHelper.toUpperCase(NumberParser.formatGuid(this.guidValue.copy())), "}"));

		// Every boolean follows the same rule: it is written as 1 or 0 only when it differs from
		// its default. For example maximized=true writes maximized="1", and maximized=false writes
		// nothing.
		if (this.autoUpdate != DEFAULT_AUTO_UPDATE)
		{
			writer.writeAttribute("autoUpdate", this.autoUpdate ? "1" : "0");
		}

		// Both sides pass through the same TypeConverter conversion before the comparison, so
		// mergeInterval is omitted while it still holds 4294967295.
		if (TypeConverter.convert(Long.valueOf(this.mergeInterval), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_MERGE_INTERVAL), 10))
		{
			writer.writeAttribute("mergeInterval", NumberParser.formatLong(this.mergeInterval));
		}

		if (this.changesSavedWin != DEFAULT_CHANGES_SAVED_WIN)
		{
			writer.writeAttribute("changesSavedWin", this.changesSavedWin ? "1" : "0");
		}

		if (this.onlySync != DEFAULT_ONLY_SYNC)
		{
			writer.writeAttribute("onlySync", this.onlySync ? "1" : "0");
		}

		if (this.personalView != DEFAULT_PERSONAL_VIEW)
		{
			writer.writeAttribute("personalView", this.personalView ? "1" : "0");
		}

		if (this.includePrintSettings != DEFAULT_INCLUDE_PRINT_SETTINGS)
		{
			writer.writeAttribute("includePrintSettings", this.includePrintSettings ? "1" : "0");
		}

		if (this.includeHiddenRowCol != DEFAULT_INCLUDE_HIDDEN_ROW_COL)
		{
			writer.writeAttribute("includeHiddenRowCol", this.includeHiddenRowCol ? "1" : "0");
		}

		if (this.maximized != DEFAULT_MAXIMIZED)
		{
			writer.writeAttribute("maximized", this.maximized ? "1" : "0");
		}

		if (this.minimized != DEFAULT_MINIMIZED)
		{
			writer.writeAttribute("minimized", this.minimized ? "1" : "0");
		}

		if (this.showHorizontalScroll != DEFAULT_SHOW_HORIZONTAL_SCROLL)
		{
			writer.writeAttribute("showHorizontalScroll", this.showHorizontalScroll ? "1" : "0");
		}

		if (this.showVerticalScroll != DEFAULT_SHOW_VERTICAL_SCROLL)
		{
			writer.writeAttribute("showVerticalScroll", this.showVerticalScroll ? "1" : "0");
		}

		if (this.showSheetTabs != DEFAULT_SHOW_SHEET_TABS)
		{
			writer.writeAttribute("showSheetTabs", this.showSheetTabs ? "1" : "0");
		}

		if (this.xWindow != DEFAULT_X_WINDOW)
		{
			writer.writeAttribute("xWindow", NumberParser.formatInt(this.xWindow));
		}

		if (this.yWindow != DEFAULT_Y_WINDOW)
		{
			writer.writeAttribute("yWindow", NumberParser.formatInt(this.yWindow));
		}

		// No default exists for these two, so they are written every time, as 0 if they were never
		// read or set.
		writer.writeAttribute("windowWidth", NumberParser.formatLong(this.windowWidth));

		writer.writeAttribute("windowHeight", NumberParser.formatLong(this.windowHeight));

		// Omitted when tabRatio equals 600; compared the same way as mergeInterval.
		if (TypeConverter.convert(Long.valueOf(this.tabRatio), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_TAB_RATIO), 10))
		{
			writer.writeAttribute("tabRatio", NumberParser.formatLong(this.tabRatio));
		}

		// Always written, as 0 if it was never read or set.
		writer.writeAttribute("activeSheetId", NumberParser.formatLong(this.activeSheetId));

		if (this.showFormulaBar != DEFAULT_SHOW_FORMULA_BAR)
		{
			writer.writeAttribute("showFormulaBar", this.showFormulaBar ? "1" : "0");
		}

		if (this.showStatusbar != DEFAULT_SHOW_STATUSBAR)
		{
			writer.writeAttribute("showStatusbar", this.showStatusbar ? "1" : "0");
		}

		// The codes are compared as ints and formatted back to text only when they differ from the
		// parsed default.
		if (this.showComments != DEFAULT_SHOW_COMMENTS)
		{
			writer.writeAttribute("showComments", CommentIndicator.format(this.showComments));
		}

		if (this.showObjects != DEFAULT_SHOW_OBJECTS)
		{
			writer.writeAttribute("showObjects", ObjectVisibility.format(this.showObjects));
		}

		// The child comes after every attribute because an XML writer cannot add attributes once
		// child content has started. It always uses the ssml prefix and the extLst name.
		if (this.extLst != null)
		{
			this.extLst.writeElement("ssml", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public ExtensionList5.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtLstAdder()
	{
		return extLstAdder;
	}

	/**
	 * Throws SystemException if an extLst is already attached, whether it came from reading, from
	 * setExtLst or from an earlier call. Otherwise it attaches a new empty list and returns it for
	 * the caller to fill.
	 */
	private ExtensionList5 createExtLst()
	{
		if (extLst != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		ExtensionList5 value = new ExtensionList5();
		extLst = value;
		return value;
	}

	/**
	 * Replaces any existing list without the one-only check; passing null stops extLst from being
	 * written.
	 */
	private void setExtLst(ExtensionList5 value)
	{
		extLst = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	/**
	 * Package-private; returns the live Guid, so any change made to it changes this view.
	 */
	Guid getGuidValue()
	{
		return guidValue;
	}

	/**
	 * Converts the stored Guid to a java.util.UUID on each call.
	 */
	public UUID getGuid()
	{
		return Guid.toUuid(getGuidValue());
	}

	/**
	 * Copies value into the existing Guid, creating one first if the field is null, so a reference
	 * already obtained from getGuidValue sees the new value.
	 */
	void setGuidValue(Guid value)
	{
		if (guidValue == null)
		{
			guidValue = new Guid();
		}
		value.copyTo(guidValue);
	}

	/**
	 * Converts with Guid.fromUuid, then copies the result through setGuidValue.
	 */
	public void setGuid(UUID value)
	{
		setGuidValue(Guid.fromUuid(value));
	}

	public boolean isAutoUpdate()
	{
		return autoUpdate;
	}

	public void setAutoUpdate(boolean value)
	{
		autoUpdate = value;
	}

	public long getMergeInterval()
	{
		return mergeInterval;
	}

	/**
	 * No range check is made here, although parsing only produces values from 0 to 4294967295.
	 */
	public void setMergeInterval(long value)
	{
		mergeInterval = value;
	}

	public boolean isChangesSavedWin()
	{
		return changesSavedWin;
	}

	public void setChangesSavedWin(boolean value)
	{
		changesSavedWin = value;
	}

	public boolean isOnlySync()
	{
		return onlySync;
	}

	public void setOnlySync(boolean value)
	{
		onlySync = value;
	}

	public boolean isPersonalView()
	{
		return personalView;
	}

	public void setPersonalView(boolean value)
	{
		personalView = value;
	}

	public boolean isIncludePrintSettings()
	{
		return includePrintSettings;
	}

	public void setIncludePrintSettings(boolean value)
	{
		includePrintSettings = value;
	}

	public boolean isIncludeHiddenRowCol()
	{
		return includeHiddenRowCol;
	}

	public void setIncludeHiddenRowCol(boolean value)
	{
		includeHiddenRowCol = value;
	}

	public boolean isMaximized()
	{
		return maximized;
	}

	public void setMaximized(boolean value)
	{
		maximized = value;
	}

	public boolean isMinimized()
	{
		return minimized;
	}

	public void setMinimized(boolean value)
	{
		minimized = value;
	}

	public boolean isShowHorizontalScroll()
	{
		return showHorizontalScroll;
	}

	public void setShowHorizontalScroll(boolean value)
	{
		showHorizontalScroll = value;
	}

	public boolean isShowVerticalScroll()
	{
		return showVerticalScroll;
	}

	public void setShowVerticalScroll(boolean value)
	{
		showVerticalScroll = value;
	}

	public boolean isShowSheetTabs()
	{
		return showSheetTabs;
	}

	public void setShowSheetTabs(boolean value)
	{
		showSheetTabs = value;
	}

	public int getXWindow()
	{
		return xWindow;
	}

	public void setXWindow(int value)
	{
		xWindow = value;
	}

	public int getYWindow()
	{
		return yWindow;
	}

	public void setYWindow(int value)
	{
		yWindow = value;
	}

	public long getWindowWidth()
	{
		return windowWidth;
	}

	public void setWindowWidth(long value)
	{
		windowWidth = value;
	}

	public long getWindowHeight()
	{
		return windowHeight;
	}

	public void setWindowHeight(long value)
	{
		windowHeight = value;
	}

	public long getTabRatio()
	{
		return tabRatio;
	}

	public void setTabRatio(long value)
	{
		tabRatio = value;
	}

	public long getActiveSheetId()
	{
		return activeSheetId;
	}

	public void setActiveSheetId(long value)
	{
		activeSheetId = value;
	}

	public boolean isShowFormulaBar()
	{
		return showFormulaBar;
	}

	public void setShowFormulaBar(boolean value)
	{
		showFormulaBar = value;
	}

	public boolean isShowStatusbar()
	{
		return showStatusbar;
	}

	public void setShowStatusbar(boolean value)
	{
		showStatusbar = value;
	}

	public int getShowComments()
	{
		return showComments;
	}

	/**
	 * Takes a code from CommentIndicator.parse; writeElement turns it back into text with
	 * CommentIndicator.format.
	 */
	public void setShowComments(int value)
	{
		showComments = value;
	}

	public int getShowObjects()
	{
		return showObjects;
	}

	/**
	 * Takes a code from ObjectVisibility.parse; writeElement turns it back into text with
	 * ObjectVisibility.format.
	 */
	public void setShowObjects(int value)
	{
		showObjects = value;
	}

	/**
	 * Null when no extLst was read, created or set.
	 */
	public ExtensionList5 getExtLst()
	{
		return extLst;
	}

	/**
	 * A begin/end pair: createTask starts accept(workbookView) through AsyncInvoker.beginInvoke,
	 * and execute passes that AsyncResult to endInvoke.
	 */
	public static abstract class WorkbookViewCallback extends MulticastDelegate
	{
		public abstract void accept(CustomWorkbookView workbookView);

		public final AsyncResult createTask(final CustomWorkbookView workbookView, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					WorkbookViewCallback.this.accept(workbookView);
				}
			});
		}

		public final void execute(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same begin/end pattern as WorkbookViewCallback.
	 */
	public static abstract class WorkbookViewAction extends MulticastDelegate
	{
		public abstract void accept(CustomWorkbookView workbookView);

		public final AsyncResult createTask(final CustomWorkbookView workbookView, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					WorkbookViewAction.this.accept(workbookView);
				}
			});
		}

		public final void execute(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * produce() runs inside the async call and its result is stored with pushResult; execute ends
	 * the call and returns peekResult() cast to CustomWorkbookView, so it must receive the
	 * AsyncResult from createTask.
	 */
	public static abstract class WorkbookViewFactory extends MulticastDelegate
	{
		public abstract CustomWorkbookView produce();

		public final AsyncResult createTask(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					WorkbookViewFactory.this.pushResult(WorkbookViewFactory.this.produce());
				}
			});
		}

		public final CustomWorkbookView execute(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (CustomWorkbookView) peekResult();
		}
	}

	/**
	 * Index 0 is the extLst child, and 1 to 24 are the attributes in the exact order of the case
	 * labels in readAttributes and readElement. Inserting or moving a name shifts every index
	 * after it.
	 */
	private static final NameIndex attributeNames = new NameIndex("extLst", "name", "guid", "autoUpdate", "mergeInterval", "changesSavedWin", "onlySync", "personalView", "includePrintSettings", "includeHiddenRowCol", "maximized", "minimized", "showHorizontalScroll", "showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth", "windowHeight", "tabRatio", "activeSheetId", "showFormulaBar", "showStatusbar", "showComments", "showObjects");
}
