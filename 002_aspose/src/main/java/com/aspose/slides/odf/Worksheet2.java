/*
 * Reads the children of a sheet-level XML element from an XmlReader into one field per recognised
 * child, lets callers build or replace those children through paired creator and assigner
 * callbacks, and writes them back with an XmlWriter. Reading dispatches on each child's local name
 * through the elementNames table, whose positions must match the case numbers in readElement.
 * Writing emits the children in that same table order and skips any that are null. Single children
 * live in plain fields; cols and conditionalFormatting, which may repeat, are kept in lists that
 * reset creates. Three nested delegate classes run a load, save or factory callback through
 * AsyncInvoker and collect its outcome.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Overrides five ElementBase2 hooks: readElement, reset, initCallbacks, finish and writeElement.
 * When each hook runs relative to the others is decided by ElementBase2.
 */
public class Worksheet2 extends ElementBase2 {
  /**
   * Parses the children of the element the reader is positioned on. Each recognised child is
   * handed to its type's reader constructor and stored. A repeated single child overwrites the
   * earlier one, so a second <sheetPr> replaces the first, while repeated cols and
   * conditionalFormatting children are appended. Children may arrive in any order; only
   * writeElement imposes one.
   */
  @Override
  protected void readElement(XmlReader reader) {
    // The name is captured before the reader moves, so the end-tag test below compares against
    // this element's own name even while the reader sits inside its children.
    String parentName = reader.getName();
    onStart(reader);

    // A self-closing element has no children and no EndElement node of its own, so entering the
    // loop would read on past it into whatever follows.
    if (reader.isEmptyElement()) {
      return;
    }
    // Set only by the default branch, which has already advanced the reader; it tells the next
    // loop test to examine the current node instead of reading again.
    boolean reduced = false;

    // Reads child elements up to this element's end tag; the reader is stepped past an unrecognised
    // element at once and is not advanced again until the node it reached has been examined.
    while ((reduced && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), parentName))) {
      // Cleared on every pass, so only a default branch taken in this pass skips the next read.
      // For example, after an unknown <foo/> the reader already sits on the following node; if
      // that node is <mergeCells>, the next test takes it as it is. If reduced is set but the
      // reader is at end of file, the condition falls through to reader.read(), and a false result
      // ends the loop.
      reduced = false;

      // Text, whitespace, comments and the end tags of children are not dispatched; the loop
      // simply reads past them.
      if (reader.getNodeType()==XmlNodeType.Element) {
        // indexOf gives the name's position in elementNames, and the case numbers below are those
        // positions, so inserting or reordering a name there shifts every case after it. Example:
        // "colBreaks" is position 24 and lands in columnBreaks, while "rowBreaks" at 23 lands in
        // rowBreaks.
        switch (elementNames.indexOf(reader.getName())) {
          case 0: {
            // Each child is parsed by its own reader constructor, and how far that moves the
            // reader is decided in that type. Because reduced is false here, the next loop test
            // calls read() once more before looking at a node.
            sheetProperties = new SheetPr(reader);
            break;
          }
          case 1: {
            dimension = new CellRef(reader);
            break;
          }
          case 2: {
            sheetViews = new SheetViews2(reader);
            break;
          }
          case 3: {
            sheetFormatProperties = new SheetFormatPr(reader);
            break;
          }
          case 4: {
            // cols may repeat, so each one is appended in document order rather than replacing the
            // previous one; this relies on reset having created the list.
            ColorList col = new ColorList(reader);
            cols.addItem(col);
            break;
          }
          case 5: {
            // A sheetData read from input is stored here; writeElement later writes whatever
            // sheetData holds, without checking it for null.
            sheetData = new SheetData2(reader);
            break;
          }
          case 6: {
            sheetCalcProperties = new CalcPr2(reader);
            break;
          }
          case 7: {
            sheetProtection = new SheetProtection2(reader);
            break;
          }
          case 8: {
            protectedRanges = new ProtectedRangeList(reader);
            break;
          }
          case 9: {
            scenarios = new Scenarios(reader);
            break;
          }
          case 10: {
            autoFilter = new AutoFilter(reader);
            break;
          }
          case 11: {
            sortState = new SortState(reader);
            break;
          }
          case 12: {
            dataConsolidate = new DataConsolidate(reader);
            break;
          }
          case 13: {
            customSheetViews = new CustomSheetViewList(reader);
            break;
          }
          case 14: {
            mergeCells = new MergeCells(reader);
            break;
          }
          case 15: {
            phoneticProperties = new PhoneticProperties(reader);
            break;
          }
          case 16: {
            // Like cols, each conditionalFormatting child is appended to a list, so three in the
            // input give three entries.
            SheetConditionalFormatting conditionalFormatting = new SheetConditionalFormatting(reader);
            conditionalFormattings.addItem(conditionalFormatting);
            break;
          }
          case 17: {
            dataValidations = new DataValidations(reader);
            break;
          }
          case 18: {
            hyperlinks = new HyperlinkList(reader);
            break;
          }
          case 19: {
            printOptions = new PrintOptions2(reader);
            break;
          }
          case 20: {
            pageMargins = new PageMargins(reader);
            break;
          }
          case 21: {
            pageSetup = new PageSetup2(reader);
            break;
          }
          case 22: {
            headerFooter = new HeaderFooter2(reader);
            break;
          }
          case 23: {
            // rowBreaks and colBreaks are both read as RowBreaks; only the field they are stored
            // in tells them apart.
            rowBreaks = new RowBreaks(reader);
            break;
          }
          case 24: {
            columnBreaks = new RowBreaks(reader);
            break;
          }
          case 25: {
            customProperties = new CustomPropertyCollection(reader);
            break;
          }
          case 26: {
            cellWatches = new CellWatches(reader);
            break;
          }
          case 27: {
            ignoredErrors = new IgnoredErrors(reader);
            break;
          }
          case 28: {
            smartTags = new CellSmartTags2(reader);
            break;
          }
          case 29: {
            // drawing is read as a RelIdReference, while legacyDrawing and legacyDrawingHF use
            // RelationshipReference.
            drawing = new RelIdReference(reader);
            break;
          }
          case 30: {
            legacyDrawing = new RelationshipReference(reader);
            break;
          }
          case 31: {
            legacyDrawingHeaderFooter = new RelationshipReference(reader);
            break;
          }
          case 32: {
            picture = new Picture2(reader);
            break;
          }
          case 33: {
            oleObjects = new OleObjects2(reader);
            break;
          }
          case 34: {
            controls = new Controls(reader);
            break;
          }
          case 35: {
            webPublishItems = new WebPublishItems(reader);
            break;
          }
          case 36: {
            tableParts = new TableParts(reader);
            break;
          }
          case 37: {
            // extLst is the last position, 37; any index past it, or a name not in the map, falls
            // to the default branch.
            extensionList = new ExtensionList5(reader);
            break;
          }
          default: {
            // For an unrecognised start tag, the reader steps to the very next node. For a
            // non-empty element that node is its first child, which is examined on the next pass
            // and may itself match a known name. reduced makes the loop test use this node without
            // reading again.
            reduced = reader.read();
            break;
          }
        }
      }
    }
  }

  /**
   * Empty hook that runs after the element's name is captured and before any child is read. Being
   * private, it cannot be overridden, so any start-up work has to be added here.
   */
  private void onStart(XmlReader reader)
  {
  }

  /**
   * Delegate wrapper that runs apply on a Worksheet2 through AsyncInvoker. schedule packs the
   * element, context and tag into an AsyncCall whose invoke calls apply, and complete passes an
   * AsyncResult to AsyncInvoker.endInvoke. apply is void, so complete yields no value.
   */
  public abstract static class ElementLoadTask extends MulticastDelegate
  {
    public abstract void apply(Worksheet2 element);

    /**
     * The anonymous AsyncCall captures element, which is effectively final, so apply receives the
     * same reference that was passed here when invoke runs.
     */
    public final AsyncResult schedule(
        Worksheet2 element,
        StreamContext context,
        Object tag)
    {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag)
      {
        @Override
        public void invoke()
        {
          // The qualified form sends the call to this task's apply rather than to any apply the
          // AsyncCall class might declare.
          ElementLoadTask.this.apply(element);
        }
      });
    }

    /**
     * Takes an AsyncResult such as the one schedule returns and hands it, with this delegate, to
     * AsyncInvoker.endInvoke.
     */
    public final void complete(AsyncResult asyncResult)
    {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }

  /**
   * Built exactly like ElementLoadTask, with apply run through AsyncInvoker and no value returned.
   * The two classes are distinct types, so one cannot be passed where the other is expected.
   */
  public abstract static class ElementSaveTask extends MulticastDelegate
  {
    public abstract void apply(Worksheet2 element);

    public final AsyncResult schedule(
        Worksheet2 element,
        StreamContext context,
        Object tag)
    {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag)
      {
        @Override
        public void invoke()
        {
          // Qualified with ElementSaveTask.this for the same reason as in the load task: the call
          // must reach the outer delegate's apply.
          ElementSaveTask.this.apply(element);
        }
      });
    }

    public final void complete(AsyncResult asyncResult)
    {
      AsyncInvoker.endInvoke(this, asyncResult);
    }
  }

  /**
   * Runs create asynchronously and hands back the Worksheet2 it built. invoke stores create's
   * result with pushResult, and complete reads it back with peekResult after
   * AsyncInvoker.endInvoke.
   */
  public abstract static class ElementFactoryTask extends MulticastDelegate
  {
    public abstract Worksheet2 create();

    public final AsyncResult schedule(
        StreamContext context,
        Object tag)
    {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, tag)
      {
        @Override
        public void invoke()
        {
          // invoke is void, so create's result is stored on the delegate itself through
          // pushResult, which is where complete later looks for it.
          ElementFactoryTask.this.pushResult(ElementFactoryTask.this.create());
        }
      });
    }

    /**
     * peekResult is read only after endInvoke returns. The cast throws ClassCastException if the
     * stored value is not a Worksheet2, and a stored null comes back as null.
     */
    public final Worksheet2 complete(AsyncResult asyncResult)
    {
      AsyncInvoker.endInvoke(this, asyncResult);
      return (Worksheet2) peekResult();
    }
  }

  /**
   * Builds the element from a reader through ElementBase2's constructor; the parsing entry point
   * on this side is readElement.
   */
  public Worksheet2(XmlReader reader) {
    super(reader);
  }

  /**
   * Builds an element without a reader; its children can then be supplied through the creator and
   * assigner callbacks.
   */
  public Worksheet2()
  {
  }

  /**
   * Single-valued children of the sheet. null means the element is absent and writeElement leaves
   * it out.
   */
  private SheetPr sheetProperties;
  private CellRef dimension;
  private SheetViews2 sheetViews;
  private SheetFormatPr sheetFormatProperties;
  /**
   * Every cols child, in the order it was read or added. reset creates the list, and nothing here
   * limits how many entries it holds.
   */
  private List<ColorList> cols;
  /**
   * The one child that writeElement writes unconditionally, so it must be non-null by the time the
   * element is written.
   */
  private SheetData2 sheetData;
  private CalcPr2 sheetCalcProperties;
  private SheetProtection2 sheetProtection;
  private ProtectedRangeList protectedRanges;
  private Scenarios scenarios;
  private AutoFilter autoFilter;
  private SortState sortState;
  private DataConsolidate dataConsolidate;
  private CustomSheetViewList customSheetViews;
  private MergeCells mergeCells;
  private PhoneticProperties phoneticProperties;
  /**
   * Every conditionalFormatting child, in the order it was read or added; like cols, it is created
   * by reset.
   */
  private List<SheetConditionalFormatting> conditionalFormattings;
  private DataValidations dataValidations;
  private HyperlinkList hyperlinks;
  private PrintOptions2 printOptions;
  private PageMargins pageMargins;
  private PageSetup2 pageSetup;
  private HeaderFooter2 headerFooter;
  private RowBreaks rowBreaks;
  /**
   * Holds the colBreaks child, which is typed as RowBreaks.
   */
  private RowBreaks columnBreaks;
  private CustomPropertyCollection customProperties;
  private CellWatches cellWatches;
  private IgnoredErrors ignoredErrors;
  private CellSmartTags2 smartTags;
  private RelIdReference drawing;
  private RelationshipReference legacyDrawing;
  private RelationshipReference legacyDrawingHeaderFooter;
  private Picture2 picture;
  private OleObjects2 oleObjects;
  private Controls controls;
  private WebPublishItems webPublishItems;
  private TableParts tableParts;
  private ExtensionList5 extensionList;
  /**
   * Callback pairs handed out to callers. Despite their names, each Getter creates and stores a
   * new child through a create method, and each Setter stores a given one. initCallbacks assigns
   * them all, so every one is null before it runs.
   */
  private SheetPr.SheetPrFactory sheetPropertiesGetter;
  private SheetPr.SheetPrConsumer sheetPropertiesSetter;
  private CellRef.CellRefSupplier dimensionGetter;
  private CellRef.CellRefAction dimensionSetter;
  private SheetViews2.SheetViewsFactory sheetViewsGetter;
  private SheetViews2.SheetViewsHandler sheetViewsSetter;
  private SheetFormatPr.SheetFormatFactory sheetFormatPropertiesGetter;
  private SheetFormatPr.SheetFormatHandler sheetFormatPropertiesSetter;
  /**
   * For cols the pair appends to the list instead of enforcing a single child.
   */
  private ColorList.ColorListSupplier colsGetter;
  private ColorList.ColorListCallback colsSetter;
  private CalcPr2.CalcPrSupplier sheetCalcPropertiesGetter;
  private CalcPr2.CalcPrAction sheetCalcPropertiesSetter;
  private SheetProtection2.SheetProtectionSupplier sheetProtectionGetter;
  private SheetProtection2.SheetProtectionConsumer sheetProtectionSetter;
  private ProtectedRangeList.ProtectedRangeListSupplier protectedRangesGetter;
  private ProtectedRangeList.ProtectedRangeListApplier protectedRangesSetter;
  private Scenarios.Producer scenariosGetter;
  private Scenarios.Updater scenariosSetter;
  private AutoFilter.AutoFilterCreator autoFilterGetter;
  private AutoFilter.AutoFilterUpdater autoFilterSetter;
  private SortState.SortStateCreator sortStateGetter;
  private SortState.SortStateSetter sortStateSetter;
  private DataConsolidate.DataConsolidateSupplier dataConsolidateGetter;
  private DataConsolidate.DataConsolidateConsumer dataConsolidateSetter;
  private CustomSheetViewList.CustomSheetViewsFactory customSheetViewsGetter;
  private CustomSheetViewList.CustomSheetViewsAction customSheetViewsSetter;
  private MergeCells.MergeCellsCreator mergeCellsGetter;
  private MergeCells.MergeCellsApplier mergeCellsSetter;
  private PhoneticProperties.PhoneticFactory phoneticPropertiesGetter;
  private PhoneticProperties.PhoneticApplier phoneticPropertiesSetter;
  /**
   * Like the cols pair, this pair appends to conditionalFormattings with no count limit.
   */
  private SheetConditionalFormatting.SheetConditionalFormattingFactory conditionalFormattingGetter;
  private SheetConditionalFormatting.SheetConditionalFormattingSetter conditionalFormattingSetter;
  private DataValidations.ValidationsFunction dataValidationsGetter;
  private DataValidations.ValidationsAction dataValidationsSetter;
  private HyperlinkList.HyperlinkListFactory hyperlinksGetter;
  private HyperlinkList.HyperlinkListAction hyperlinksSetter;
  private PrintOptions2.PrintOptionsSupplier printOptionsGetter;
  private PrintOptions2.PrintOptionsConsumer printOptionsSetter;
  private PageMargins.Supplier pageMarginsGetter;
  private PageMargins.Action pageMarginsSetter;
  private PageSetup2.PageSetupSupplier pageSetupGetter;
  private PageSetup2.PageSetupConsumer pageSetupSetter;
  private HeaderFooter2.HeaderFooterFactory headerFooterGetter;
  private HeaderFooter2.HeaderFooterCallback headerFooterSetter;
  private RowBreaks.RowBreaksSupplier rowBreaksGetter;
  private RowBreaks.RowBreaksConsumer rowBreaksSetter;
  /**
   * The column-break pair reuses the RowBreaks interfaces but targets columnBreaks.
   */
  private RowBreaks.RowBreaksSupplier columnBreaksGetter;
  private RowBreaks.RowBreaksConsumer columnBreaksSetter;
  private CustomPropertyCollection.CollectionProvider customPropertiesGetter;
  private CustomPropertyCollection.CollectionHandler customPropertiesSetter;
  private CellWatches.CellWatchesFactory cellWatchesGetter;
  private CellWatches.CellWatchesAction cellWatchesSetter;
  private IgnoredErrors.IgnoredErrorsFactory ignoredErrorsGetter;
  private IgnoredErrors.IgnoredErrorsApplier ignoredErrorsSetter;
  private CellSmartTags2.CellSmartTagCreator smartTagsGetter;
  private CellSmartTags2.CellSmartTagSetter smartTagsSetter;
  private RelIdReference.ComputeOperation drawingGetter;
  private RelIdReference.StoreOperation drawingSetter;
  private RelationshipReference.RelationshipSupplier legacyDrawingGetter;
  private RelationshipReference.RelationshipAction legacyDrawingSetter;
  private RelationshipReference.RelationshipSupplier legacyDrawingHeaderFooterGetter;
  private RelationshipReference.RelationshipAction legacyDrawingHeaderFooterSetter;
  private Picture2.PictureFactory pictureGetter;
  private Picture2.PictureConsumer pictureSetter;
  private OleObjects2.OleObjectsFactoryAction oleObjectsGetter;
  private OleObjects2.OleObjectsAction oleObjectsSetter;
  private Controls.Factory controlsGetter;
  private Controls.Writer controlsSetter;
  private WebPublishItems.ItemsSupplier webPublishItemsGetter;
  private WebPublishItems.ItemsAction webPublishItemsSetter;
  private TableParts.TablePartsSupplier tablePartsGetter;
  private TableParts.TablePartsConsumer tablePartsSetter;
  private ExtensionList5.ExtensionFactory extensionListGetter;
  private ExtensionList5.ExtensionProcessor extensionListSetter;

  /**
   * Creates the two lists for repeating children. readElement, createCol, addCol, the
   * conditional-formatting methods and writeElement use these lists without a null check, so reset
   * must run before any of them. Calling it again discards everything collected in both lists.
   */
  @Override
  protected void reset() {
    cols = new List<ColorList>();
    conditionalFormattings = new List<SheetConditionalFormatting>();
  }

  /**
   * Binds every public callback field to a private create or set method of this instance. Each
   * Getter adapter calls a create method, which builds an empty child, stores it and returns it
   * for the caller to fill in. Each Setter adapter stores or appends the value it is given.
   * Anonymous classes are used because each interface names its method differently: create,
   * invoke, produce, get, compute and others.
   */
  @Override
  protected void initCallbacks() {
    sheetPropertiesGetter = new SheetPr.SheetPrFactory() {
      @Override
      public SheetPr create() {
        return createSheetProperties();
      }
    };
    sheetPropertiesSetter = new SheetPr.SheetPrConsumer() {
      @Override
      public void accept(SheetPr value) {
        setSheetProperties(value);
      }
    };
    dimensionGetter = new CellRef.CellRefSupplier() {
      @Override
      public CellRef invoke() {
        return createDimension();
      }
    };
    dimensionSetter = new CellRef.CellRefAction() {
      @Override
      public void invoke(CellRef value) {
        setDimension(value);
      }
    };
    sheetViewsGetter = new SheetViews2.SheetViewsFactory() {
      @Override
      public SheetViews2 create() {
        return createSheetViews();
      }
    };
    sheetViewsSetter = new SheetViews2.SheetViewsHandler() {
      @Override
      public void apply(SheetViews2 value) {
        setSheetViews(value);
      }
    };
    sheetFormatPropertiesGetter = new SheetFormatPr.SheetFormatFactory() {
      @Override
      public SheetFormatPr invoke() {
        return createSheetFormatProperties();
      }
    };
    sheetFormatPropertiesSetter = new SheetFormatPr.SheetFormatHandler() {
      @Override
      public void invoke(SheetFormatPr value) {
        setSheetFormatProperties(value);
      }
    };
    // createCol appends, so calling this adapter three times leaves three empty ColorList entries,
    // each written as its own cols element.
    colsGetter = new ColorList.ColorListSupplier() {
      @Override
      public ColorList invoke() {
        return createCol();
      }
    };
    // addCol appends as well. Passing the same instance twice puts it in the list twice, and it is
    // then written twice.
    colsSetter = new ColorList.ColorListCallback() {
      @Override
      public void invoke(ColorList value) {
        addCol(value);
      }
    };
    sheetCalcPropertiesGetter = new CalcPr2.CalcPrSupplier() {
      @Override
      public CalcPr2 invoke() {
        return createSheetCalcProperties();
      }
    };
    sheetCalcPropertiesSetter = new CalcPr2.CalcPrAction() {
      @Override
      public void invoke(CalcPr2 value) {
        setSheetCalcProperties(value);
      }
    };
    sheetProtectionGetter = new SheetProtection2.SheetProtectionSupplier() {
      @Override
      public SheetProtection2 produce() {
        return createSheetProtection();
      }
    };
    sheetProtectionSetter = new SheetProtection2.SheetProtectionConsumer() {
      @Override
      public void accept(SheetProtection2 value) {
        setSheetProtection(value);
      }
    };
    protectedRangesGetter = new ProtectedRangeList.ProtectedRangeListSupplier() {
      @Override
      public ProtectedRangeList produce() {
        return createProtectedRanges();
      }
    };
    protectedRangesSetter = new ProtectedRangeList.ProtectedRangeListApplier() {
      @Override
      public void apply(ProtectedRangeList value) {
        setProtectedRanges(value);
      }
    };
    scenariosGetter = new Scenarios.Producer() {
      @Override
      public Scenarios create() {
        return createScenarios();
      }
    };
    scenariosSetter = new Scenarios.Updater() {
      @Override
      public void apply(Scenarios value) {
        setScenarios(value);
      }
    };
    autoFilterGetter = new AutoFilter.AutoFilterCreator() {
      @Override
      public AutoFilter produce() {
        return createAutoFilter();
      }
    };
    autoFilterSetter = new AutoFilter.AutoFilterUpdater() {
      @Override
      public void applyTo(AutoFilter value) {
        setAutoFilter(value);
      }
    };
    sortStateGetter = new SortState.SortStateCreator() {
      @Override
      public SortState create() {
        return createSortState();
      }
    };
    sortStateSetter = new SortState.SortStateSetter() {
      @Override
      public void apply(SortState value) {
        setSortState(value);
      }
    };
    dataConsolidateGetter = new DataConsolidate.DataConsolidateSupplier() {
      @Override
      public DataConsolidate produce() {
        return createDataConsolidate();
      }
    };
    dataConsolidateSetter = new DataConsolidate.DataConsolidateConsumer() {
      @Override
      public void accept(DataConsolidate value) {
        setDataConsolidate(value);
      }
    };
    customSheetViewsGetter = new CustomSheetViewList.CustomSheetViewsFactory() {
      @Override
      public CustomSheetViewList produce() {
        return createCustomSheetViews();
      }
    };
    customSheetViewsSetter = new CustomSheetViewList.CustomSheetViewsAction() {
      @Override
      public void accept(CustomSheetViewList value) {
        setCustomSheetViews(value);
      }
    };
    mergeCellsGetter = new MergeCells.MergeCellsCreator() {
      @Override
      public MergeCells create() {
        return createMergeCells();
      }
    };
    mergeCellsSetter = new MergeCells.MergeCellsApplier() {
      @Override
      public void apply(MergeCells value) {
        setMergeCells(value);
      }
    };
    phoneticPropertiesGetter = new PhoneticProperties.PhoneticFactory() {
      @Override
      public PhoneticProperties create() {
        return createPhoneticProperties();
      }
    };
    phoneticPropertiesSetter = new PhoneticProperties.PhoneticApplier() {
      @Override
      public void apply(PhoneticProperties value) {
        setPhoneticProperties(value);
      }
    };
    // Appends a new SheetConditionalFormatting on every call; no "only one" check applies here.
    conditionalFormattingGetter = new SheetConditionalFormatting.SheetConditionalFormattingFactory() {
      @Override
      public SheetConditionalFormatting produce() {
        return createConditionalFormatting();
      }
    };
    // Appends rather than replaces, unlike the single-child setters around it.
    conditionalFormattingSetter = new SheetConditionalFormatting.SheetConditionalFormattingSetter() {
      @Override
      public void accept(SheetConditionalFormatting value) {
        addConditionalFormatting(value);
      }
    };
    dataValidationsGetter = new DataValidations.ValidationsFunction() {
      @Override
      public DataValidations compute() {
        return createDataValidations();
      }
    };
    dataValidationsSetter = new DataValidations.ValidationsAction() {
      @Override
      public void execute(DataValidations value) {
        setDataValidations(value);
      }
    };
    hyperlinksGetter = new HyperlinkList.HyperlinkListFactory() {
      @Override
      public HyperlinkList produce() {
        return createHyperlinks();
      }
    };
    hyperlinksSetter = new HyperlinkList.HyperlinkListAction() {
      @Override
      public void execute(HyperlinkList value) {
        setHyperlinks(value);
      }
    };
    printOptionsGetter = new PrintOptions2.PrintOptionsSupplier() {
      @Override
      public PrintOptions2 get() {
        return createPrintOptions();
      }
    };
    printOptionsSetter = new PrintOptions2.PrintOptionsConsumer() {
      @Override
      public void accept(PrintOptions2 value) {
        setPrintOptions(value);
      }
    };
    pageMarginsGetter = new PageMargins.Supplier() {
      @Override
      public PageMargins get() {
        return createPageMargins();
      }
    };
    pageMarginsSetter = new PageMargins.Action() {
      @Override
      public void execute(PageMargins value) {
        setPageMargins(value);
      }
    };
    pageSetupGetter = new PageSetup2.PageSetupSupplier() {
      @Override
      public PageSetup2 get() {
        return createPageSetup();
      }
    };
    pageSetupSetter = new PageSetup2.PageSetupConsumer() {
      @Override
      public void accept(PageSetup2 value) {
        setPageSetup(value);
      }
    };
    headerFooterGetter = new HeaderFooter2.HeaderFooterFactory() {
      @Override
      public HeaderFooter2 produce() {
        return createHeaderFooter();
      }
    };
    headerFooterSetter = new HeaderFooter2.HeaderFooterCallback() {
      @Override
      public void execute(HeaderFooter2 value) {
        setHeaderFooter(value);
      }
    };
    rowBreaksGetter = new RowBreaks.RowBreaksSupplier() {
      @Override
      public RowBreaks produce() {
        return createRowBreaks();
      }
    };
    rowBreaksSetter = new RowBreaks.RowBreaksConsumer() {
      @Override
      public void accept(RowBreaks value) {
        setRowBreaks(value);
      }
    };
    // Same interfaces as the rowBreaks pair, but bound to createColumnBreaks and setColumnBreaks,
    // so values land in columnBreaks and are written as colBreaks.
    columnBreaksGetter = new RowBreaks.RowBreaksSupplier() {
      @Override
      public RowBreaks produce() {
        return createColumnBreaks();
      }
    };
    columnBreaksSetter = new RowBreaks.RowBreaksConsumer() {
      @Override
      public void accept(RowBreaks value) {
        setColumnBreaks(value);
      }
    };
    customPropertiesGetter = new CustomPropertyCollection.CollectionProvider() {
      @Override
      public CustomPropertyCollection compute() {
        return createCustomProperties();
      }
    };
    customPropertiesSetter = new CustomPropertyCollection.CollectionHandler() {
      @Override
      public void run(CustomPropertyCollection value) {
        setCustomProperties(value);
      }
    };
    cellWatchesGetter = new CellWatches.CellWatchesFactory() {
      @Override
      public CellWatches get() {
        return createCellWatches();
      }
    };
    cellWatchesSetter = new CellWatches.CellWatchesAction() {
      @Override
      public void apply(CellWatches value) {
        setCellWatches(value);
      }
    };
    ignoredErrorsGetter = new IgnoredErrors.IgnoredErrorsFactory() {
      @Override
      public IgnoredErrors get() {
        return createIgnoredErrors();
      }
    };
    ignoredErrorsSetter = new IgnoredErrors.IgnoredErrorsApplier() {
      @Override
      public void apply(IgnoredErrors value) {
        setIgnoredErrors(value);
      }
    };
    smartTagsGetter = new CellSmartTags2.CellSmartTagCreator() {
      @Override
      public CellSmartTags2 create() {
        return createSmartTags();
      }
    };
    smartTagsSetter = new CellSmartTags2.CellSmartTagSetter() {
      @Override
      public void apply(CellSmartTags2 value) {
        setSmartTags(value);
      }
    };
    drawingGetter = new RelIdReference.ComputeOperation() {
      @Override
      public RelIdReference compute() {
        return createDrawing();
      }
    };
    drawingSetter = new RelIdReference.StoreOperation() {
      @Override
      public void store(RelIdReference value) {
        setDrawing(value);
      }
    };
    legacyDrawingGetter = new RelationshipReference.RelationshipSupplier() {
      @Override
      public RelationshipReference produce() {
        return createLegacyDrawing();
      }
    };
    legacyDrawingSetter = new RelationshipReference.RelationshipAction() {
      @Override
      public void apply(RelationshipReference value) {
        setLegacyDrawing(value);
      }
    };
    // A second RelationshipReference pair, kept apart from legacyDrawing's so the two children
    // never share a field.
    legacyDrawingHeaderFooterGetter = new RelationshipReference.RelationshipSupplier() {
      @Override
      public RelationshipReference produce() {
        return createLegacyDrawingHeaderFooter();
      }
    };
    legacyDrawingHeaderFooterSetter = new RelationshipReference.RelationshipAction() {
      @Override
      public void apply(RelationshipReference value) {
        setLegacyDrawingHeaderFooter(value);
      }
    };
    pictureGetter = new Picture2.PictureFactory() {
      @Override
      public Picture2 produce() {
        return createPicture();
      }
    };
    pictureSetter = new Picture2.PictureConsumer() {
      @Override
      public void accept(Picture2 value) {
        setPicture(value);
      }
    };
    oleObjectsGetter = new OleObjects2.OleObjectsFactoryAction() {
      @Override
      public OleObjects2 produce() {
        return createOleObjects();
      }
    };
    oleObjectsSetter = new OleObjects2.OleObjectsAction() {
      @Override
      public void execute(OleObjects2 value) {
        setOleObjects(value);
      }
    };
    controlsGetter = new Controls.Factory() {
      @Override
      public Controls create() {
        return createControls();
      }
    };
    controlsSetter = new Controls.Writer() {
      @Override
      public void handle(Controls value) {
        setControls(value);
      }
    };
    webPublishItemsGetter = new WebPublishItems.ItemsSupplier() {
      @Override
      public WebPublishItems produce() {
        return createWebPublishItems();
      }
    };
    webPublishItemsSetter = new WebPublishItems.ItemsAction() {
      @Override
      public void run(WebPublishItems value) {
        setWebPublishItems(value);
      }
    };
    tablePartsGetter = new TableParts.TablePartsSupplier() {
      @Override
      public TableParts create() {
        return createTableParts();
      }
    };
    tablePartsSetter = new TableParts.TablePartsConsumer() {
      @Override
      public void accept(TableParts value) {
        setTableParts(value);
      }
    };
    extensionListGetter = new ExtensionList5.ExtensionFactory() {
      @Override
      public ExtensionList5 create() {
        return createExtensionList();
      }
    };
    extensionListSetter = new ExtensionList5.ExtensionProcessor() {
      @Override
      public void process(ExtensionList5 value) {
        setExtensionList(value);
      }
    };
  }

  /**
   * Assigns a new SheetData2 made without a reader, replacing whatever sheetData held before.
   * After this, writeElement's unguarded call has an object to write.
   */
  @Override
  protected void finish() {
    sheetData = new SheetData2();
  }

  /**
   * Writes this element and every present child. The element gets the ssml prefix, the given local
   * name and the main spreadsheet namespace. Children are then written in one fixed order, the
   * same as elementNames, whatever order they were read or added in, and null children are left
   * out.
   */
  @Override
  public void writeElement(String parentPrefix, XmlWriter writer, String parentName) {
    writer.writeStartElement("ssml", parentName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

    // Declares the r prefix for the relationships namespace only when the writer has no prefix for
    // it in scope, so an enclosing declaration is reused rather than repeated. The declaration
    // applies to everything written inside this element.
    if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
      writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    }

    // Each single child receives the ssml prefix and its element name, which matches its entry in
    // elementNames, so a written sheet can be read back into the same fields.
    if (sheetProperties != null) {
      sheetProperties.writeElement("ssml", writer, "sheetPr");
    }

    if (dimension != null) {
      dimension.writeElement("ssml", writer, "dimension");
    }

    if (sheetViews != null) {
      sheetViews.writeElement("ssml", writer, "sheetViews");
    }

    if (sheetFormatProperties != null) {
      sheetFormatProperties.writeElement("ssml", writer, "sheetFormatPr");
    }

    // Each list item becomes its own cols element: n items give n sibling elements, and an empty
    // list writes none.
    for (ColorList col : cols) {
      col.writeElement("ssml", writer, "cols");
    }

    // sheetData has no null check. It must be set, by finish or by reading a sheetData child,
    // before writing, or this line throws NullPointerException.
    sheetData.writeElement("ssml", writer, "sheetData");

    if (sheetCalcProperties != null) {
      sheetCalcProperties.writeElement("ssml", writer, "sheetCalcPr");
    }

    if (sheetProtection != null) {
      sheetProtection.writeElement("ssml", writer, "sheetProtection");
    }

    if (protectedRanges != null) {
      protectedRanges.writeElement("ssml", writer, "protectedRanges");
    }

    if (scenarios != null) {
      scenarios.writeElement("ssml", writer, "scenarios");
    }

    if (autoFilter != null) {
      autoFilter.writeElement("ssml", writer, "autoFilter");
    }

    if (sortState != null) {
      sortState.writeElement("ssml", writer, "sortState");
    }

    if (dataConsolidate != null) {
      dataConsolidate.writeElement("ssml", writer, "dataConsolidate");
    }

    if (customSheetViews != null) {
      customSheetViews.writeElement("ssml", writer, "customSheetViews");
    }

    if (mergeCells != null) {
      mergeCells.writeElement("ssml", writer, "mergeCells");
    }

    if (phoneticProperties != null) {
      phoneticProperties.writeElement("ssml", writer, "phoneticPr");
    }

    // One conditionalFormatting element per list entry, written in list order between phoneticPr
    // and dataValidations.
    for (SheetConditionalFormatting conditionalFormatting : conditionalFormattings) {
      conditionalFormatting.writeElement("ssml", writer, "conditionalFormatting");
    }

    if (dataValidations != null) {
      dataValidations.writeElement("ssml", writer, "dataValidations");
    }

    if (hyperlinks != null) {
      hyperlinks.writeElement("ssml", writer, "hyperlinks");
    }

    if (printOptions != null) {
      printOptions.writeElement("ssml", writer, "printOptions");
    }

    if (pageMargins != null) {
      pageMargins.writeElement("ssml", writer, "pageMargins");
    }

    if (pageSetup != null) {
      pageSetup.writeElement("ssml", writer, "pageSetup");
    }

    if (headerFooter != null) {
      headerFooter.writeElement("ssml", writer, "headerFooter");
    }

    if (rowBreaks != null) {
      rowBreaks.writeElement("ssml", writer, "rowBreaks");
    }

    // columnBreaks is written under the name colBreaks, the same name readElement maps to it.
    if (columnBreaks != null) {
      columnBreaks.writeElement("ssml", writer, "colBreaks");
    }

    if (customProperties != null) {
      customProperties.writeElement("ssml", writer, "customProperties");
    }

    if (cellWatches != null) {
      cellWatches.writeElement("ssml", writer, "cellWatches");
    }

    if (ignoredErrors != null) {
      ignoredErrors.writeElement("ssml", writer, "ignoredErrors");
    }

    if (smartTags != null) {
      smartTags.writeElement("ssml", writer, "smartTags");
    }

    if (drawing != null) {
      drawing.writeElement("ssml", writer, "drawing");
    }

    if (legacyDrawing != null) {
      legacyDrawing.writeElement("ssml", writer, "legacyDrawing");
    }

    if (legacyDrawingHeaderFooter != null) {
      // Uses the short element name legacyDrawingHF, which readElement maps back to
      // legacyDrawingHeaderFooter.
      legacyDrawingHeaderFooter.writeElement("ssml", writer, "legacyDrawingHF");
    }

    if (picture != null) {
      picture.writeElement("ssml", writer, "picture");
    }

    if (oleObjects != null) {
      oleObjects.writeElement("ssml", writer, "oleObjects");
    }

    if (controls != null) {
      controls.writeElement("ssml", writer, "controls");
    }

    if (webPublishItems != null) {
      webPublishItems.writeElement("ssml", writer, "webPublishItems");
    }

    if (tableParts != null) {
      tableParts.writeElement("ssml", writer, "tableParts");
    }

    if (extensionList != null) {
      // extLst is written last, matching its last position in elementNames.
      extensionList.writeElement("ssml", writer, "extLst");
    }

    // Closes the element opened at the top. Each child's writeElement must leave its own elements
    // closed for this call to close the right one.
    writer.writeEndElement();
  }

  /**
   * Returns the creator adapter built in initCallbacks, or null if initCallbacks has not run.
   */
  public SheetPr.SheetPrFactory getSheetPropertiesGetter() {
    return sheetPropertiesGetter;
  }

  public SheetPr.SheetPrConsumer getSheetPropertiesSetter() {
    return sheetPropertiesSetter;
  }

  /**
   * Builds an empty SheetPr, stores it and returns it, so the caller fills in the same instance
   * that will be written. A second call throws SystemException because sheetProperties is already
   * set. Calling the setter with null first clears it and allows another create.
   */
  private SheetPr createSheetProperties() {
    if (sheetProperties != null) {
      throw new SystemException("Only one <sheetPr> element can be added.");
    }
    sheetProperties = new SheetPr();
    return sheetProperties;
  }

  /**
   * Overwrites without the one-only check that create applies. It accepts null, which removes the
   * element from the output.
   */
  private void setSheetProperties(SheetPr value) {
    sheetProperties = value;
  }

  public CellRef.CellRefSupplier getDimensionGetter() {
    return dimensionGetter;
  }

  public CellRef.CellRefAction getDimensionSetter() {
    return dimensionSetter;
  }

  /**
   * Same one-per-sheet rule: fails when dimension is already set, whether it came from reading
   * input or from an earlier create.
   */
  private CellRef createDimension() {
    if (dimension != null) {
      throw new SystemException("Only one <dimension> element can be added.");
    }
    dimension = new CellRef();
    return dimension;
  }

  /**
   * Replaces any existing dimension, including one read from input.
   */
  private void setDimension(CellRef value) {
    dimension = value;
  }

  public SheetViews2.SheetViewsFactory getSheetViewsGetter() {
    return sheetViewsGetter;
  }

  public SheetViews2.SheetViewsHandler getSheetViewsSetter() {
    return sheetViewsSetter;
  }

  /**
   * Throws SystemException when sheetViews exists; otherwise the new empty SheetViews2 becomes the
   * one written.
   */
  private SheetViews2 createSheetViews() {
    if (sheetViews != null) {
      throw new SystemException("Only one <sheetViews> element can be added.");
    }
    sheetViews = new SheetViews2();
    return sheetViews;
  }

  private void setSheetViews(SheetViews2 value) {
    sheetViews = value;
  }

  public SheetFormatPr.SheetFormatFactory getSheetFormatPropertiesGetter() {
    return sheetFormatPropertiesGetter;
  }

  public SheetFormatPr.SheetFormatHandler getSheetFormatPropertiesSetter() {
    return sheetFormatPropertiesSetter;
  }

  /**
   * A sheetFormatPr read from input also counts, so calling create after reading one throws.
   */
  private SheetFormatPr createSheetFormatProperties() {
    if (sheetFormatProperties != null) {
      throw new SystemException("Only one <sheetFormatPr> element can be added.");
    }
    sheetFormatProperties = new SheetFormatPr();
    return sheetFormatProperties;
  }

  private void setSheetFormatProperties(SheetFormatPr value) {
    sheetFormatProperties = value;
  }

  public ColorList.ColorListSupplier getColsGetter() {
    return colsGetter;
  }

  public ColorList.ColorListCallback getColsSetter() {
    return colsSetter;
  }

  /**
   * No uniqueness check: each call appends a new ColorList at the end of cols and returns it.
   */
  private ColorList createCol() {
    ColorList col = new ColorList();
    cols.addItem(col);
    return col;
  }

  /**
   * Appends without checking for null or duplicates; a null entry would fail in writeElement's
   * loop.
   */
  private void addCol(ColorList col) {
    cols.addItem(col);
  }

  public CalcPr2.CalcPrSupplier getSheetCalcPropertiesGetter() {
    return sheetCalcPropertiesGetter;
  }

  public CalcPr2.CalcPrAction getSheetCalcPropertiesSetter() {
    return sheetCalcPropertiesSetter;
  }

  /**
   * Same single-child guard as the other create methods, applied to sheetCalcProperties.
   */
  private CalcPr2 createSheetCalcProperties() {
    if (sheetCalcProperties != null) {
      throw new SystemException("Only one <sheetCalcPr> element can be added.");
    }
    sheetCalcProperties = new CalcPr2();
    return sheetCalcProperties;
  }

  /**
   * Replaces or clears sheetCalcProperties with no guard.
   */
  private void setSheetCalcProperties(CalcPr2 value) {
    sheetCalcProperties = value;
  }

  public SheetProtection2.SheetProtectionSupplier getSheetProtectionGetter() {
    return sheetProtectionGetter;
  }

  public SheetProtection2.SheetProtectionConsumer getSheetProtectionSetter() {
    return sheetProtectionSetter;
  }

  /**
   * Throws once sheetProtection is set, so a second protection block cannot be started through the
   * creator.
   */
  private SheetProtection2 createSheetProtection() {
    if (sheetProtection != null) {
      throw new SystemException("Only one <sheetProtection> element can be added.");
    }
    sheetProtection = new SheetProtection2();
    return sheetProtection;
  }

  private void setSheetProtection(SheetProtection2 value) {
    sheetProtection = value;
  }

  public ProtectedRangeList.ProtectedRangeListSupplier getProtectedRangesGetter() {
    return protectedRangesGetter;
  }

  public ProtectedRangeList.ProtectedRangeListApplier getProtectedRangesSetter() {
    return protectedRangesSetter;
  }

  /**
   * Throws SystemException when protectedRanges is already present, otherwise stores and returns a
   * new empty list object.
   */
  private ProtectedRangeList createProtectedRanges() {
    if (protectedRanges != null) {
      throw new SystemException("Only one <protectedRanges> element can be added.");
    }
    protectedRanges = new ProtectedRangeList();
    return protectedRanges;
  }

  private void setProtectedRanges(ProtectedRangeList value) {
    protectedRanges = value;
  }

  public Scenarios.Producer getScenariosGetter() {
    return scenariosGetter;
  }

  public Scenarios.Updater getScenariosSetter() {
    return scenariosSetter;
  }

  /**
   * One scenarios child per sheet; repeat calls throw until the setter clears the field with null.
   */
  private Scenarios createScenarios() {
    if (scenarios != null) {
      throw new SystemException("Only one <scenarios> element can be added.");
    }
    scenarios = new Scenarios();
    return scenarios;
  }

  private void setScenarios(Scenarios value) {
    scenarios = value;
  }

  public AutoFilter.AutoFilterCreator getAutoFilterGetter() {
    return autoFilterGetter;
  }

  public AutoFilter.AutoFilterUpdater getAutoFilterSetter() {
    return autoFilterSetter;
  }

  /**
   * Guards autoFilter the same way. The returned object is the stored one, so edits to it appear
   * in the output.
   */
  private AutoFilter createAutoFilter() {
    if (autoFilter != null) {
      throw new SystemException("Only one <autoFilter> element can be added.");
    }
    autoFilter = new AutoFilter();
    return autoFilter;
  }

  private void setAutoFilter(AutoFilter value) {
    autoFilter = value;
  }

  public SortState.SortStateCreator getSortStateGetter() {
    return sortStateGetter;
  }

  public SortState.SortStateSetter getSortStateSetter() {
    return sortStateSetter;
  }

  /**
   * Throws when a sortState exists, otherwise stores a new empty one.
   */
  private SortState createSortState() {
    if (sortState != null) {
      throw new SystemException("Only one <sortState> element can be added.");
    }
    sortState = new SortState();
    return sortState;
  }

  private void setSortState(SortState value) {
    sortState = value;
  }

  public DataConsolidate.DataConsolidateSupplier getDataConsolidateGetter() {
    return dataConsolidateGetter;
  }

  public DataConsolidate.DataConsolidateConsumer getDataConsolidateSetter() {
    return dataConsolidateSetter;
  }

  /**
   * One dataConsolidate per sheet through this path; the setter bypasses the check.
   */
  private DataConsolidate createDataConsolidate() {
    if (dataConsolidate != null) {
      throw new SystemException("Only one <dataConsolidate> element can be added.");
    }
    dataConsolidate = new DataConsolidate();
    return dataConsolidate;
  }

  private void setDataConsolidate(DataConsolidate value) {
    dataConsolidate = value;
  }

  public CustomSheetViewList.CustomSheetViewsFactory getCustomSheetViewsGetter() {
    return customSheetViewsGetter;
  }

  public CustomSheetViewList.CustomSheetViewsAction getCustomSheetViewsSetter() {
    return customSheetViewsSetter;
  }

  /**
   * Throws when customSheetViews is set; the new CustomSheetViewList becomes the single stored
   * instance.
   */
  private CustomSheetViewList createCustomSheetViews() {
    if (customSheetViews != null) {
      throw new SystemException("Only one <customSheetViews> element can be added.");
    }
    customSheetViews = new CustomSheetViewList();
    return customSheetViews;
  }

  private void setCustomSheetViews(CustomSheetViewList value) {
    customSheetViews = value;
  }

  public MergeCells.MergeCellsCreator getMergeCellsGetter() {
    return mergeCellsGetter;
  }

  public MergeCells.MergeCellsApplier getMergeCellsSetter() {
    return mergeCellsSetter;
  }

  /**
   * Throws SystemException if mergeCells already exists, otherwise stores and returns a new
   * MergeCells.
   */
  private MergeCells createMergeCells() {
    if (mergeCells != null) {
      throw new SystemException("Only one <mergeCells> element can be added.");
    }
    mergeCells = new MergeCells();
    return mergeCells;
  }

  private void setMergeCells(MergeCells value) {
    mergeCells = value;
  }

  public PhoneticProperties.PhoneticFactory getPhoneticPropertiesGetter() {
    return phoneticPropertiesGetter;
  }

  public PhoneticProperties.PhoneticApplier getPhoneticPropertiesSetter() {
    return phoneticPropertiesSetter;
  }

  /**
   * Guards phoneticProperties; its error message uses the XML name phoneticPr.
   */
  private PhoneticProperties createPhoneticProperties() {
    if (phoneticProperties != null) {
      throw new SystemException("Only one <phoneticPr> element can be added.");
    }
    phoneticProperties = new PhoneticProperties();
    return phoneticProperties;
  }

  private void setPhoneticProperties(PhoneticProperties value) {
    phoneticProperties = value;
  }

  public SheetConditionalFormatting.SheetConditionalFormattingFactory getConditionalFormattingGetter() {
    return conditionalFormattingGetter;
  }

  public SheetConditionalFormatting.SheetConditionalFormattingSetter getConditionalFormattingSetter() {
    return conditionalFormattingSetter;
  }

  /**
   * Appends and returns a new entry each call, so the count grows by one per call.
   */
  private SheetConditionalFormatting createConditionalFormatting() {
    SheetConditionalFormatting conditionalFormatting = new SheetConditionalFormatting();
    conditionalFormattings.addItem(conditionalFormatting);
    return conditionalFormatting;
  }

  /**
   * Appends the given instance as is; the same object added twice is written twice.
   */
  private void addConditionalFormatting(SheetConditionalFormatting conditionalFormatting) {
    conditionalFormattings.addItem(conditionalFormatting);
  }

  public DataValidations.ValidationsFunction getDataValidationsGetter() {
    return dataValidationsGetter;
  }

  public DataValidations.ValidationsAction getDataValidationsSetter() {
    return dataValidationsSetter;
  }

  /**
   * Throws when dataValidations is already set; otherwise the new empty object is stored and
   * returned.
   */
  private DataValidations createDataValidations() {
    if (dataValidations != null) {
      throw new SystemException("Only one <dataValidations> element can be added.");
    }
    dataValidations = new DataValidations();
    return dataValidations;
  }

  private void setDataValidations(DataValidations value) {
    dataValidations = value;
  }

  public HyperlinkList.HyperlinkListFactory getHyperlinksGetter() {
    return hyperlinksGetter;
  }

  public HyperlinkList.HyperlinkListAction getHyperlinksSetter() {
    return hyperlinksSetter;
  }

  /**
   * Throws once hyperlinks exists, keeping a single hyperlinks child.
   */
  private HyperlinkList createHyperlinks() {
    if (hyperlinks != null) {
      throw new SystemException("Only one <hyperlinks> element can be added.");
    }
    hyperlinks = new HyperlinkList();
    return hyperlinks;
  }

  private void setHyperlinks(HyperlinkList value) {
    hyperlinks = value;
  }

  public PrintOptions2.PrintOptionsSupplier getPrintOptionsGetter() {
    return printOptionsGetter;
  }

  public PrintOptions2.PrintOptionsConsumer getPrintOptionsSetter() {
    return printOptionsSetter;
  }

  /**
   * Single-child guard for printOptions.
   */
  private PrintOptions2 createPrintOptions() {
    if (printOptions != null) {
      throw new SystemException("Only one <printOptions> element can be added.");
    }
    printOptions = new PrintOptions2();
    return printOptions;
  }

  private void setPrintOptions(PrintOptions2 value) {
    printOptions = value;
  }

  public PageMargins.Supplier getPageMarginsGetter() {
    return pageMarginsGetter;
  }

  public PageMargins.Action getPageMarginsSetter() {
    return pageMarginsSetter;
  }

  /**
   * Throws if pageMargins is set; otherwise the new PageMargins is stored and returned.
   */
  private PageMargins createPageMargins() {
    if (pageMargins != null) {
      throw new SystemException("Only one <pageMargins> element can be added.");
    }
    pageMargins = new PageMargins();
    return pageMargins;
  }

  private void setPageMargins(PageMargins value) {
    pageMargins = value;
  }

  public PageSetup2.PageSetupSupplier getPageSetupGetter() {
    return pageSetupGetter;
  }

  public PageSetup2.PageSetupConsumer getPageSetupSetter() {
    return pageSetupSetter;
  }

  /**
   * Single-child guard for pageSetup; the setter can still replace it.
   */
  private PageSetup2 createPageSetup() {
    if (pageSetup != null) {
      throw new SystemException("Only one <pageSetup> element can be added.");
    }
    pageSetup = new PageSetup2();
    return pageSetup;
  }

  private void setPageSetup(PageSetup2 value) {
    pageSetup = value;
  }

  public HeaderFooter2.HeaderFooterFactory getHeaderFooterGetter() {
    return headerFooterGetter;
  }

  public HeaderFooter2.HeaderFooterCallback getHeaderFooterSetter() {
    return headerFooterSetter;
  }

  /**
   * Throws once headerFooter exists; otherwise stores a new HeaderFooter2.
   */
  private HeaderFooter2 createHeaderFooter() {
    if (headerFooter != null) {
      throw new SystemException("Only one <headerFooter> element can be added.");
    }
    headerFooter = new HeaderFooter2();
    return headerFooter;
  }

  private void setHeaderFooter(HeaderFooter2 value) {
    headerFooter = value;
  }

  public RowBreaks.RowBreaksSupplier getRowBreaksGetter() {
    return rowBreaksGetter;
  }

  public RowBreaks.RowBreaksConsumer getRowBreaksSetter() {
    return rowBreaksSetter;
  }

  /**
   * Guards rowBreaks only; columnBreaks is checked separately, so a sheet may hold one of each.
   */
  private RowBreaks createRowBreaks() {
    if (rowBreaks != null) {
      throw new SystemException("Only one <rowBreaks> element can be added.");
    }
    rowBreaks = new RowBreaks();
    return rowBreaks;
  }

  private void setRowBreaks(RowBreaks value) {
    rowBreaks = value;
  }

  public RowBreaks.RowBreaksSupplier getColumnBreaksGetter() {
    return columnBreaksGetter;
  }

  public RowBreaks.RowBreaksConsumer getColumnBreaksSetter() {
    return columnBreaksSetter;
  }

  /**
   * Builds a RowBreaks for the column breaks; the error message names colBreaks, the name it is
   * written under.
   */
  private RowBreaks createColumnBreaks() {
    if (columnBreaks != null) {
      throw new SystemException("Only one <colBreaks> element can be added.");
    }
    columnBreaks = new RowBreaks();
    return columnBreaks;
  }

  /**
   * Replaces or clears columnBreaks; rowBreaks is untouched.
   */
  private void setColumnBreaks(RowBreaks value) {
    columnBreaks = value;
  }

  public CustomPropertyCollection.CollectionProvider getCustomPropertiesGetter() {
    return customPropertiesGetter;
  }

  public CustomPropertyCollection.CollectionHandler getCustomPropertiesSetter() {
    return customPropertiesSetter;
  }

  /**
   * Throws when customProperties is already present.
   */
  private CustomPropertyCollection createCustomProperties() {
    if (customProperties != null) {
      throw new SystemException("Only one <customProperties> element can be added.");
    }
    customProperties = new CustomPropertyCollection();
    return customProperties;
  }

  private void setCustomProperties(CustomPropertyCollection value) {
    customProperties = value;
  }

  public CellWatches.CellWatchesFactory getCellWatchesGetter() {
    return cellWatchesGetter;
  }

  public CellWatches.CellWatchesAction getCellWatchesSetter() {
    return cellWatchesSetter;
  }

  /**
   * Single-child guard for cellWatches.
   */
  private CellWatches createCellWatches() {
    if (cellWatches != null) {
      throw new SystemException("Only one <cellWatches> element can be added.");
    }
    cellWatches = new CellWatches();
    return cellWatches;
  }

  private void setCellWatches(CellWatches value) {
    cellWatches = value;
  }

  public IgnoredErrors.IgnoredErrorsFactory getIgnoredErrorsGetter() {
    return ignoredErrorsGetter;
  }

  public IgnoredErrors.IgnoredErrorsApplier getIgnoredErrorsSetter() {
    return ignoredErrorsSetter;
  }

  /**
   * Throws once ignoredErrors is set; otherwise stores and returns a new IgnoredErrors.
   */
  private IgnoredErrors createIgnoredErrors() {
    if (ignoredErrors != null) {
      throw new SystemException("Only one <ignoredErrors> element can be added.");
    }
    ignoredErrors = new IgnoredErrors();
    return ignoredErrors;
  }

  private void setIgnoredErrors(IgnoredErrors value) {
    ignoredErrors = value;
  }

  public CellSmartTags2.CellSmartTagCreator getSmartTagsGetter() {
    return smartTagsGetter;
  }

  public CellSmartTags2.CellSmartTagSetter getSmartTagsSetter() {
    return smartTagsSetter;
  }

  /**
   * Guards smartTags; the new CellSmartTags2 is the instance that will be written.
   */
  private CellSmartTags2 createSmartTags() {
    if (smartTags != null) {
      throw new SystemException("Only one <smartTags> element can be added.");
    }
    smartTags = new CellSmartTags2();
    return smartTags;
  }

  private void setSmartTags(CellSmartTags2 value) {
    smartTags = value;
  }

  public RelIdReference.ComputeOperation getDrawingGetter() {
    return drawingGetter;
  }

  public RelIdReference.StoreOperation getDrawingSetter() {
    return drawingSetter;
  }

  /**
   * Throws when drawing exists; the new child is a RelIdReference, unlike the two legacy drawing
   * fields.
   */
  private RelIdReference createDrawing() {
    if (drawing != null) {
      throw new SystemException("Only one <drawing> element can be added.");
    }
    drawing = new RelIdReference();
    return drawing;
  }

  private void setDrawing(RelIdReference value) {
    drawing = value;
  }

  public RelationshipReference.RelationshipSupplier getLegacyDrawingGetter() {
    return legacyDrawingGetter;
  }

  public RelationshipReference.RelationshipAction getLegacyDrawingSetter() {
    return legacyDrawingSetter;
  }

  /**
   * Guards legacyDrawing only; legacyDrawingHeaderFooter has its own check.
   */
  private RelationshipReference createLegacyDrawing() {
    if (legacyDrawing != null) {
      throw new SystemException("Only one <legacyDrawing> element can be added.");
    }
    legacyDrawing = new RelationshipReference();
    return legacyDrawing;
  }

  private void setLegacyDrawing(RelationshipReference value) {
    legacyDrawing = value;
  }

  public RelationshipReference.RelationshipSupplier getLegacyDrawingHeaderFooterGetter() {
    return legacyDrawingHeaderFooterGetter;
  }

  public RelationshipReference.RelationshipAction getLegacyDrawingHeaderFooterSetter() {
    return legacyDrawingHeaderFooterSetter;
  }

  /**
   * Throws if legacyDrawingHeaderFooter is set; the message uses the XML name legacyDrawingHF.
   */
  private RelationshipReference createLegacyDrawingHeaderFooter() {
    if (legacyDrawingHeaderFooter != null) {
      throw new SystemException("Only one <legacyDrawingHF> element can be added.");
    }
    legacyDrawingHeaderFooter = new RelationshipReference();
    return legacyDrawingHeaderFooter;
  }

  private void setLegacyDrawingHeaderFooter(RelationshipReference value) {
    legacyDrawingHeaderFooter = value;
  }

  public Picture2.PictureFactory getPictureGetter() {
    return pictureGetter;
  }

  public Picture2.PictureConsumer getPictureSetter() {
    return pictureSetter;
  }

  /**
   * Single-child guard for picture.
   */
  private Picture2 createPicture() {
    if (picture != null) {
      throw new SystemException("Only one <picture> element can be added.");
    }
    picture = new Picture2();
    return picture;
  }

  private void setPicture(Picture2 value) {
    picture = value;
  }

  public OleObjects2.OleObjectsFactoryAction getOleObjectsGetter() {
    return oleObjectsGetter;
  }

  public OleObjects2.OleObjectsAction getOleObjectsSetter() {
    return oleObjectsSetter;
  }

  /**
   * Throws once oleObjects exists.
   */
  private OleObjects2 createOleObjects() {
    if (oleObjects != null) {
      throw new SystemException("Only one <oleObjects> element can be added.");
    }
    oleObjects = new OleObjects2();
    return oleObjects;
  }

  private void setOleObjects(OleObjects2 value) {
    oleObjects = value;
  }

  public Controls.Factory getControlsGetter() {
    return controlsGetter;
  }

  public Controls.Writer getControlsSetter() {
    return controlsSetter;
  }

  /**
   * Throws once controls exists; otherwise stores a new Controls.
   */
  private Controls createControls() {
    if (controls != null) {
      throw new SystemException("Only one <controls> element can be added.");
    }
    controls = new Controls();
    return controls;
  }

  private void setControls(Controls value) {
    controls = value;
  }

  public WebPublishItems.ItemsSupplier getWebPublishItemsGetter() {
    return webPublishItemsGetter;
  }

  public WebPublishItems.ItemsAction getWebPublishItemsSetter() {
    return webPublishItemsSetter;
  }

  /**
   * Single-child guard for webPublishItems.
   */
  private WebPublishItems createWebPublishItems() {
    if (webPublishItems != null) {
      throw new SystemException("Only one <webPublishItems> element can be added.");
    }
    webPublishItems = new WebPublishItems();
    return webPublishItems;
  }

  private void setWebPublishItems(WebPublishItems value) {
    webPublishItems = value;
  }

  public TableParts.TablePartsSupplier getTablePartsGetter() {
    return tablePartsGetter;
  }

  public TableParts.TablePartsConsumer getTablePartsSetter() {
    return tablePartsSetter;
  }

  /**
   * Throws when tableParts is already set.
   */
  private TableParts createTableParts() {
    if (tableParts != null) {
      throw new SystemException("Only one <tableParts> element can be added.");
    }
    tableParts = new TableParts();
    return tableParts;
  }

  private void setTableParts(TableParts value) {
    tableParts = value;
  }

  public ExtensionList5.ExtensionFactory getExtensionListGetter() {
    return extensionListGetter;
  }

  public ExtensionList5.ExtensionProcessor getExtensionListSetter() {
    return extensionListSetter;
  }

  /**
   * Throws when extensionList is set; otherwise stores a new ExtensionList5, written last as
   * extLst.
   */
  private ExtensionList5 createExtensionList() {
    if (extensionList != null) {
      throw new SystemException("Only one <extLst> element can be added.");
    }
    extensionList = new ExtensionList5();
    return extensionList;
  }

  /**
   * Replaces or clears extensionList without the create check.
   */
  private void setExtensionList(ExtensionList5 value) {
    extensionList = value;
  }

  /**
   * Plain accessors return the stored child itself, or null when absent. Changes made to a
   * returned object show in later output, because the same reference is written.
   */
  public SheetPr getSheetProperties() {
    return sheetProperties;
  }

  public CellRef getDimension() {
    return dimension;
  }

  public SheetViews2 getSheetViews() {
    return sheetViews;
  }

  public SheetFormatPr getSheetFormatProperties() {
    return sheetFormatProperties;
  }

  /**
   * Hands back an array built with toArray rather than the list, so callers cannot append through
   * the result; adding goes through the cols callbacks.
   */
  public ColorList[] getCols() {
    return cols.toArray(new ColorList[0]);
  }

  /**
   * May be null until finish runs or a sheetData child has been read.
   */
  public SheetData2 getSheetData() {
    return sheetData;
  }

  public CalcPr2 getSheetCalcProperties() {
    return sheetCalcProperties;
  }

  public SheetProtection2 getSheetProtection() {
    return sheetProtection;
  }

  public ProtectedRangeList getProtectedRanges() {
    return protectedRanges;
  }

  public Scenarios getScenarios() {
    return scenarios;
  }

  public AutoFilter getAutoFilter() {
    return autoFilter;
  }

  public SortState getSortState() {
    return sortState;
  }

  public DataConsolidate getDataConsolidate() {
    return dataConsolidate;
  }

  public CustomSheetViewList getCustomSheetViews() {
    return customSheetViews;
  }

  public MergeCells getMergeCells() {
    return mergeCells;
  }

  public PhoneticProperties getPhoneticProperties() {
    return phoneticProperties;
  }

  /**
   * Like getCols, converts the list to an array; adding still goes through the
   * conditional-formatting callbacks.
   */
  public SheetConditionalFormatting[] getConditionalFormattings() {
    return conditionalFormattings.toArray(new SheetConditionalFormatting[0]);
  }

  public DataValidations getDataValidations() {
    return dataValidations;
  }

  public HyperlinkList getHyperlinks() {
    return hyperlinks;
  }

  public PrintOptions2 getPrintOptions() {
    return printOptions;
  }

  public PageMargins getPageMargins() {
    return pageMargins;
  }

  public PageSetup2 getPageSetup() {
    return pageSetup;
  }

  public HeaderFooter2 getHeaderFooter() {
    return headerFooter;
  }

  public RowBreaks getRowBreaks() {
    return rowBreaks;
  }

  public RowBreaks getColumnBreaks() {
    return columnBreaks;
  }

  public CustomPropertyCollection getCustomProperties() {
    return customProperties;
  }

  public CellWatches getCellWatches() {
    return cellWatches;
  }

  public IgnoredErrors getIgnoredErrors() {
    return ignoredErrors;
  }

  public CellSmartTags2 getSmartTags() {
    return smartTags;
  }

  public RelIdReference getDrawing() {
    return drawing;
  }

  public RelationshipReference getLegacyDrawing() {
    return legacyDrawing;
  }

  public RelationshipReference getLegacyDrawingHeaderFooter() {
    return legacyDrawingHeaderFooter;
  }

  public Picture2 getPicture() {
    return picture;
  }

  public OleObjects2 getOleObjects() {
    return oleObjects;
  }

  public Controls getControls() {
    return controls;
  }

  public WebPublishItems getWebPublishItems() {
    return webPublishItems;
  }

  public TableParts getTableParts() {
    return tableParts;
  }

  public ExtensionList5 getExtensionList() {
    return extensionList;
  }

  /**
   * Local names of the recognised children. Each position is the case number used in readElement,
   * and the sequence matches the order writeElement emits. Adding a child means adding a name
   * here, a case with that index, a field, and a write step at the same place in writeElement.
   */
  private static final StringSwitchMap elementNames = new StringSwitchMap("sheetPr", "dimension", "sheetViews", "sheetFormatPr", "cols", "sheetData", "sheetCalcPr", "sheetProtection", "protectedRanges", "scenarios", "autoFilter", "sortState", "dataConsolidate", "customSheetViews", "mergeCells", "phoneticPr", "conditionalFormatting", "dataValidations", "hyperlinks", "printOptions", "pageMargins", "pageSetup", "headerFooter", "rowBreaks", "colBreaks", "customProperties", "cellWatches", "ignoredErrors", "smartTags", "drawing", "legacyDrawing", "legacyDrawingHF", "picture", "oleObjects", "controls", "webPublishItems", "tableParts", "extLst");
}
