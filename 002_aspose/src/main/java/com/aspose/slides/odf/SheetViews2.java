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
import com.aspose.slides.ms.lang.AttributeNames;

/// <summary>Sheet views element (<c>sheetViews</c>).</summary>
public class SheetViews2 extends ElementBase2 {
    private List<SheetView3> sheetViews;
    private ExtensionList5 extLst;
    private SheetView3.SheetViewFactory sheetViewProvider;
    private SheetView3.SheetViewConsumer sheetViewSetter;
    private ExtensionList5.ExtensionFactory extLstProvider;
    private ExtensionList5.ExtensionProcessor extLstSetter;
    
    /**
     * Index 0 is "sheetView" and index 1 is "extLst", and the case labels in readChildren rely on
     * this order. No attribute names are listed, which matches the empty readAttributes.
     */
    private static final AttributeNames SHEET_VIEWS_ATTRIBUTE_NAMES = new AttributeNames(
        /*--Elements--*/ "sheetView", "extLst");
    
    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before readAttributes runs, so the end-tag test compares against
        // this element's own name.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing sheetViews has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;
        boolean reach_elementName = false;
        
        while ((reach_elementName && !reader.isAtEnd()) || reader.hasNextNode()) {
            reach_elementName = false;
            // end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
                return;
            // start tag of a child element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (SHEET_VIEWS_ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0: {
                        SheetView3 value_ = new SheetView3(reader);
                        // Each sheetView is parsed by its own constructor and kept in document
                        // order. Any number of them is accepted.
                        sheetViews.addItem(value_);
                        break;
                    }
                    case 1:
                        // A second extLst replaces the first one. createExtLst is the path that
                        // throws instead.
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        reader.skip();
                        reach_elementName = true;
                        break;
                }
            }
        }
    }
    
    /**
     * sheetViews carries no attributes of its own, so nothing is read and the reader is left where
     * it was.
     */
    private void readAttributes(XmlReader reader) {
    }
    
    /// <summary>Create instance from the specified XML element.</summary>
    /// <param name="reader">XML element.</param>
    public SheetViews2(XmlReader reader) {
        super(reader);
    }
    
    /// <summary>Create new empty instance.</summary>
    public SheetViews2() {
    }
    
    @Override protected void reset() {
        // The list is created only here. readChildren and the sheetView callbacks add to it, so
        // they depend on this having run first.
        sheetViews = new List<SheetView3>();
    }
    
    @Override protected void initCallbacks() {
        sheetViewProvider = new SheetView3.SheetViewFactory() {
            @Override
            public SheetView3 create() {
                return createSheetView();
            }
        };
        sheetViewSetter = new SheetView3.SheetViewConsumer() {
            @Override
            public void apply(SheetView3 value) {
                addSheetView(value);
            }
        };
        extLstProvider = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 value) {
                setExtLst(value);
            }
        };
    }
    
    @Override protected void finish() {
    }
    
    /// <summary>Write object to a XML stream.</summary>
    /// <param name="prefix">Prefix of XML element to be written.</param>
    /// <param name="writer">XML writer.</param>
    /// <param name="localName">Local name of XML element to be written.</param>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // No attributes are written. Children follow with the fixed prefix "ssml", sheetView items
        // first and extLst last. An empty list still writes the element, holding at most extLst.
        writer.writeStartElement(prefix, localName, null);
        for (SheetView3 item : sheetViews) {
            item.writeElement("ssml", writer, "sheetView");
        }
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");
        writer.writeEndElement();
    }
    
    /// <summary>Parser callback for a new <c>sheetView</c> element.</summary>
    /// <value>
    /// Callback that creates a new <c>sheetView</c> element.
    /// </value>
    public SheetView3.SheetViewFactory getSheetViewProvider() {
        return sheetViewProvider;
    }
    
    /// <summary>Parser callback for a new <c>sheetView</c> element.</summary>
    /// <value>
    /// Callback that adds a filled <c>sheetView</c> element.
    /// </value>
    public SheetView3.SheetViewConsumer getSheetViewSetter() {
        return sheetViewSetter;
    }
    
    /**
     * The new view is already in the list when it is returned, so the caller fills it in place.
     */
    private SheetView3 createSheetView() {
        SheetView3 value_ = new SheetView3();
        sheetViews.addItem(value_);
        return value_;
    }
    
    private void addSheetView(SheetView3 value) {
        sheetViews.addItem(value);
    }
    
    /// <summary>Parser callback for a new <c>extLst</c> element.</summary>
    /// <value>
    /// Callback that creates a new <c>extLst</c> element.
    /// </value>
    public ExtensionList5.ExtensionFactory getExtLstProvider() {
        return extLstProvider;
    }
    
    /// <summary>Parser callback for a new <c>extLst</c> element.</summary>
    /// <value>
    /// Callback that sets a filled <c>extLst</c> element.
    /// </value>
    public ExtensionList5.ExtensionProcessor getExtLstSetter() {
        return extLstSetter;
    }
    
    /**
     * This throws when an extLst is already present, so only one can be created this way.
     */
    private ExtensionList5 createExtLst() {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extLst = new ExtensionList5();
        return extLst;
    }
    
    private void setExtLst(ExtensionList5 value) {
        extLst = value;
    }
    
    /// <summary>Get child elements <c>sheetView</c> (Worksheet View).</summary>
    /// <value>Array of child elements.</value>
    public SheetView3[] getSheetViews() {
        // The views are in insertion order. The array is empty when there are none.
        return sheetViews.toArray(new SheetView3[] {});
    }
    
    /// <summary>Get child element <c>extLst</c> (Extension List).</summary>
    /// <value>Child element, or null if absent.</value>
    public ExtensionList5 getExtLst() {
        return extLst;
    }
    
    /// <summary>Element handler of class <c>SheetViews</c>.</summary>
    public static abstract class SheetViewsHandler extends MulticastDelegate {
        /// <summary>Set value of element <c>SheetViews</c>.</summary>
        /// <param name="value">The value of this element.</param>
        public abstract void apply(SheetViews2 value);
        
        public final AsyncResult beginApply(final SheetViews2 sheetViews, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetViewsHandler.this.apply(sheetViews);
                }
            });
        }
        
        public final void endApply(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /// <summary>Element consumer of class <c>SheetViews</c>.</summary>
    public static abstract class SheetViewsConsumer extends MulticastDelegate {
        /// <summary>Consume an instance of element <c>SheetViews</c>.</summary>
        /// <param name="value">The element's instance to consume.</param>
        public abstract void apply(SheetViews2 value);
        
        public final AsyncResult beginApply(final SheetViews2 sheetViews, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetViewsConsumer.this.apply(sheetViews);
                }
            });
        }
        
        public final void endApply(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /// <summary>Element factory of class <c>SheetViews</c>.</summary>
    public static abstract class SheetViewsFactory extends MulticastDelegate {
        /// <summary>Create new instance of element.</summary>
        /// <returns>A new instance of element.</returns>
        public abstract SheetViews2 create();
        
        public final AsyncResult beginCreate(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // invoke returns nothing, so the created instance reaches endCreate through
                    // pushResult.
                    SheetViewsFactory.this.pushResult(SheetViewsFactory.this.create());
                }
            });
        }
        
        public final SheetViews2 endCreate(final AsyncResult state) {
            // endInvoke comes first so that the result pushed by beginCreate is in place before
            // peekResult reads it.
            AsyncInvoker.endInvoke(this, state);
            return (SheetViews2)peekResult();
        }
    }
}
