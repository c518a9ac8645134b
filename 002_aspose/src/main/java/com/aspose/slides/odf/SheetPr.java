/*
 * Models the sheet-properties element of a spreadsheet XML part: nine attributes (seven booleans,
 * two strings) plus up to three optional child elements for tab color, outline properties and
 * page-setup properties. readElement first fills the attributes through readAttributes, then walks
 * the child nodes until the element's own end tag and builds each known child from the reader.
 * writeElement emits the element again, writing a boolean only when it differs from its default
 * constant and a string only when non-null, then the children under the "ssml" prefix.
 * initCallbacks wires factory and sink callbacks that let outside code create or assign each
 * child. The nested delegate classes let a callback on a SheetPr run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;

public class SheetPr extends ElementBase2 {
  private boolean syncHorizontal;
  private boolean syncVertical;
  private String syncRef;
  private boolean transitionEvaluation;
  private boolean transitionEntry;
  private boolean published;
  private String codeName;
  private boolean filterMode;
  private boolean enableFormatConditionsCalculation;
  private ColorElement tabColor;
  private OutlinePr outlinePr;
  private PageSetupOptions pageSetUpPr;
  private ColorElement.ColorItemFactory tabColorFactory;
  private ColorElement.ColorSetter tabColorSink;
  private OutlinePr.OutlinePrFactory outlinePrFactory;
  private OutlinePr.OutlinePrSink outlinePrSink;
  private PageSetupOptions.Supplier pageSetUpPrFactory;
  private PageSetupOptions.Action pageSetUpPrSink;
  public static final boolean DEFAULT_SYNC_HORIZONTAL = false;
  public static final boolean DEFAULT_SYNC_VERTICAL = false;
  public static final boolean DEFAULT_TRANSITION_EVALUATION = false;
  public static final boolean DEFAULT_TRANSITION_ENTRY = false;
  public static final boolean DEFAULT_PUBLISHED = true;
  public static final boolean DEFAULT_FILTER_MODE = false;
  public static final boolean DEFAULT_ENABLE_FORMAT_CONDITIONS_CALCULATION = true;
  /**
   * One table serves both lookups: positions 0 to 2 are child element names and positions 3 to 11
   * are attribute names, and both switches below key on these positions. For example, "syncRef"
   * sits at index 5 and lands in case 5, so reordering or inserting names silently changes which
   * field gets filled.
   */
  private static final StringSwitchMap KNOWN_ATTRIBUTES = new StringSwitchMap("tabColor", "outlinePr", "pageSetUpPr", "syncHorizontal", "syncVertical", "syncRef", "transitionEvaluation", "transitionEntry", "published", "codeName", "filterMode", "enableFormatConditionsCalculation");
  
  @Override
  protected void readElement(final XmlReader reader) {
    // The element's own name is kept so the loop below can recognise the matching end tag and stop
    // there.
    String name = reader.getName();
    readAttributes(reader);
    // A self-closing element has no end tag, so reading on would consume the nodes that follow it.
    if (reader.isEmptyElement()) {
      return;
    }
    // when set, the next iteration reuses the current node instead of reading a new one
    boolean next = false;
    // Because && binds tighter than ||, read() is skipped only when next is set and the reader is
    // not at EOF. That happens after skip(), which has already moved the reader onto the node
    // after the unknown child. When read() returns false, the loop ends.
    while (next && !reader.isEof() || reader.read()) {
      next = false;
      if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), name)) {
        break;
      }
      if (reader.getNodeType() == XmlNodeType.Element) {
        // Only indices 0 to 2 are meaningful here; a child whose name matches an attribute entry,
        // such as syncRef, falls to default and is skipped.
        switch (KNOWN_ATTRIBUTES.indexOf(reader.getName())) {
          case 0:
            // Each child constructor is handed the reader and consumes that child, so next stays
            // false and the loop reads on.
            tabColor = new ColorElement(reader);
            break;
          case 1:
            outlinePr = new OutlinePr(reader);
            break;
          case 2:
            pageSetUpPr = new PageSetupOptions(reader);
            break;
          default:
            // skip() steps over the whole unknown subtree and leaves the reader on the following
            // node, which is why the next iteration must not call read() again.
            reader.skip();
            next = true;
            break;
        }
      }
    }
  }

  /**
   * Visits every attribute of the current element. Namespace declarations are ignored, and any
   * name not at positions 3 to 11 is dropped without error.
   */
  private void readAttributes(final XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      // An attribute named like a child element, for example tabColor, maps to index 0 to 2 and
      // falls into default.
      switch (KNOWN_ATTRIBUTES.indexOf(getAttributeName(reader))) {
        case 3:
          syncHorizontal = XmlValueConverter.toBoolean(reader.getValue());
          break;
        case 4:
          syncVertical = XmlValueConverter.toBoolean(reader.getValue());
          break;
        case 5:
          syncRef = reader.getValue();
          break;
        case 6:
          transitionEvaluation = XmlValueConverter.toBoolean(reader.getValue());
          break;
        case 7:
          transitionEntry = XmlValueConverter.toBoolean(reader.getValue());
          break;
        case 8:
          published = XmlValueConverter.toBoolean(reader.getValue());
          break;
        case 9:
          codeName = reader.getValue();
          break;
        case 10:
          filterMode = XmlValueConverter.toBoolean(reader.getValue());
          break;
        case 11:
          enableFormatConditionsCalculation = XmlValueConverter.toBoolean(reader.getValue());
          break;
        default:
          break;
      }
    }
    // Returns the reader from the last attribute to the element node, so that isEmptyElement and
    // the following read() in readElement act on the element itself.
    reader.moveToElement();
  }

  public SheetPr(final XmlReader reader) {
    super(reader);
  }
  
  public SheetPr() {
  }

  /**
   * Restores only the seven booleans. published and enableFormatConditionsCalculation default to
   * true and the rest to false; syncRef, codeName and the three children keep whatever they hold.
   */
  @Override
  protected void reset() {
    syncHorizontal = DEFAULT_SYNC_HORIZONTAL;
    syncVertical = DEFAULT_SYNC_VERTICAL;
    transitionEvaluation = DEFAULT_TRANSITION_EVALUATION;
    transitionEntry = DEFAULT_TRANSITION_ENTRY;
    published = DEFAULT_PUBLISHED;
    filterMode = DEFAULT_FILTER_MODE;
    enableFormatConditionsCalculation = DEFAULT_ENABLE_FORMAT_CONDITIONS_CALCULATION;
  }

  /**
   * Each callback forwards to a private create or set method, so whoever obtains one through the
   * public getters acts on this instance's fields.
   */
  @Override
  protected void initCallbacks() {
    tabColorFactory = new ColorElement.ColorItemFactory() {
      @Override
      public ColorElement create() {
        return createTabColor();
      }
    };
    tabColorSink = new ColorElement.ColorSetter() {
      @Override
      public void set(ColorElement param) {
        setTabColor(param);
      }
    };
    outlinePrFactory = new OutlinePr.OutlinePrFactory() {
      @Override
      public OutlinePr create() {
        return createOutlinePr();
      }
    };
    outlinePrSink = new OutlinePr.OutlinePrSink() {
      @Override
      public void accept(OutlinePr param) {
        setOutlinePr(param);
      }
    };
    pageSetUpPrFactory = new PageSetupOptions.Supplier() {
      @Override
      public PageSetupOptions get() {
        return createPageSetUpPr();
      }
    };
    pageSetUpPrSink = new PageSetupOptions.Action() {
      @Override
      public void execute(PageSetupOptions param) {
        setPageSetUpPr(param);
      }
    };
  }

  @Override
  protected void finish() {
  }

  /**
   * Attributes are written before any child element, since an XML writer accepts attributes only
   * before content. Each boolean test already selects the non-default value, so the ternary inside
   * always writes it. For example, published false writes published="0", while published true
   * writes nothing. Children always use the "ssml" prefix, whatever prefix the caller passes for
   * this element.
   */
  @Override
  public void writeElement(final String prefix, XmlWriter writer, final String name) {
    writer.writeStartElement(prefix, name, null);
    if (syncHorizontal) {
      writer.writeAttribute("syncHorizontal", syncHorizontal ? "1" : "0");
    }
    if (syncVertical) {
      writer.writeAttribute("syncVertical", syncVertical ? "1" : "0");
    }
    if (syncRef != null) {
      writer.writeAttribute("syncRef", syncRef);
    }
    if (transitionEvaluation) {
      writer.writeAttribute("transitionEvaluation", transitionEvaluation ? "1" : "0");
    }
    if (transitionEntry) {
      writer.writeAttribute("transitionEntry", transitionEntry ? "1" : "0");
    }
    if (!published) {
      writer.writeAttribute("published", published ? "1" : "0");
    }
    if (codeName != null) {
      writer.writeAttribute("codeName", codeName);
    }
    if (filterMode) {
      writer.writeAttribute("filterMode", filterMode ? "1" : "0");
    }
    if (!enableFormatConditionsCalculation) {
      writer.writeAttribute("enableFormatConditionsCalculation", enableFormatConditionsCalculation ? "1" : "0");
    }
    if (tabColor != null) {
      tabColor.writeElement("ssml", writer, "tabColor");
    }
    if (outlinePr != null) {
      outlinePr.writeElement("ssml", writer, "outlinePr");
    }
    if (pageSetUpPr != null) {
      pageSetUpPr.writeElement("ssml", writer, "pageSetUpPr");
    }
    writer.writeEndElement();
  }

  /**
   * Returns the callback that creates the tab color; it is null until initCallbacks has run.
   */
  public ColorElement.ColorItemFactory getTabColorFactory() {
    return tabColorFactory;
  }

  public ColorElement.ColorSetter getTabColorSink() {
    return tabColorSink;
  }

  /**
   * Refuses a second tab color, including one already read from XML, by throwing SystemException.
   * The setter below replaces it with no check.
   */
  private ColorElement createTabColor() {
    if (tabColor != null) {
      throw new com.aspose.slides.ms.convert.SystemException("Only one <tabColor> element can be added.");
    }
    tabColor = new ColorElement();
    return tabColor;
  }

  /**
   * Accepts null, which drops the tabColor child from the next writeElement.
   */
  private void setTabColor(final ColorElement value) {
    this.tabColor = value;
  }

  public OutlinePr.OutlinePrFactory getOutlinePrFactory() {
    return outlinePrFactory;
  }

  public OutlinePr.OutlinePrSink getOutlinePrSink() {
    return outlinePrSink;
  }

  /**
   * Same one-instance rule as createTabColor, applied to the outline properties child.
   */
  private OutlinePr createOutlinePr() {
    if (outlinePr != null) {
      throw new com.aspose.slides.ms.convert.SystemException("Only one <outlinePr> element can be added.");
    }
    outlinePr = new OutlinePr();
    return outlinePr;
  }

  private void setOutlinePr(final OutlinePr value) {
    this.outlinePr = value;
  }

  public PageSetupOptions.Supplier getPageSetUpPrFactory() {
    return pageSetUpPrFactory;
  }

  public PageSetupOptions.Action getPageSetUpPrSink() {
    return pageSetUpPrSink;
  }

  /**
   * Same one-instance rule as createTabColor, applied to the page-setup child.
   */
  private PageSetupOptions createPageSetUpPr() {
    if (pageSetUpPr != null) {
      throw new com.aspose.slides.ms.convert.SystemException("Only one <pageSetUpPr> element can be added.");
    }
    pageSetUpPr = new PageSetupOptions();
    return pageSetUpPr;
  }

  private void setPageSetUpPr(final PageSetupOptions value) {
    this.pageSetUpPr = value;
  }

  public boolean isSyncHorizontal() {
    return syncHorizontal;
  }

  public void setSyncHorizontal(final boolean value) {
    this.syncHorizontal = value;
  }

  public boolean isSyncVertical() {
    return syncVertical;
  }

  public void setSyncVertical(final boolean value) {
    this.syncVertical = value;
  }

  /**
   * Null means the syncRef attribute is omitted on write; codeName behaves the same way.
   */
  public String getSyncRef() {
    return syncRef;
  }

  public void setSyncRef(final String value) {
    this.syncRef = value;
  }

  public boolean isTransitionEvaluation() {
    return transitionEvaluation;
  }

  public void setTransitionEvaluation(final boolean value) {
    this.transitionEvaluation = value;
  }

  public boolean isTransitionEntry() {
    return transitionEntry;
  }

  public void setTransitionEntry(final boolean value) {
    this.transitionEntry = value;
  }

  public boolean isPublished() {
    return published;
  }

  public void setPublished(final boolean value) {
    this.published = value;
  }

  public String getCodeName() {
    return codeName;
  }

  public void setCodeName(final String value) {
    this.codeName = value;
  }

  public boolean isFilterMode() {
    return filterMode;
  }

  public void setFilterMode(final boolean value) {
    this.filterMode = value;
  }

  /**
   * Defaults to true, so writeElement emits this attribute only when it is false.
   */
  public boolean isEnableFormatConditionsCalculation() {
    return enableFormatConditionsCalculation;
  }

  public void setEnableFormatConditionsCalculation(final boolean value) {
    this.enableFormatConditionsCalculation = value;
  }

  public ColorElement getTabColor() {
    return tabColor;
  }

  public OutlinePr getOutlinePr() {
    return outlinePr;
  }

  public PageSetupOptions getPageSetUpPr() {
    return pageSetUpPr;
  }

  /**
   * schedule wraps accept(param) in an AsyncCall that carries the given context and state, and
   * starts it through AsyncInvoker.beginInvoke. complete passes the returned AsyncResult to
   * endInvoke, so each schedule should be paired with a complete on the same delegate.
   */
  public static abstract class SheetPrConsumer extends MulticastDelegate {
    public abstract void accept(SheetPr param);

    public final AsyncResult schedule(final SheetPr param, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
        @Override
        public void invoke() {
          SheetPrConsumer.this.accept(param);
        }
      });
    }

    public final void complete(AsyncResult waitable) {
      AsyncInvoker.endInvoke(this, waitable);
    }
  }

  /**
   * Same schedule and complete contract as SheetPrConsumer, under a separate delegate type.
   */
  public static abstract class SheetPrAction extends MulticastDelegate {
    public abstract void accept(SheetPr param);

    public final AsyncResult schedule(final SheetPr param, StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
        @Override
        public void invoke() {
          SheetPrAction.this.accept(param);
        }
      });
    }

    public final void complete(AsyncResult waitable) {
      AsyncInvoker.endInvoke(this, waitable);
    }
  }

  /**
   * The scheduled call stores the value returned by create() through pushResult, and await reads
   * it back with peekResult once endInvoke has returned.
   */
  public static abstract class SheetPrFactory extends MulticastDelegate {
    public abstract SheetPr create();

    public final AsyncResult schedule(StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
        @Override
        public void invoke() {
          SheetPrFactory.this.pushResult(SheetPrFactory.this.create());
        }
      });
    }

    /**
     * Call this only with the AsyncResult from this delegate's schedule; the stored result is cast
     * to SheetPr.
     */
    public final SheetPr await(AsyncResult waitable) {
      AsyncInvoker.endInvoke(this, waitable);
      return (SheetPr)peekResult();
    }
  }
}
