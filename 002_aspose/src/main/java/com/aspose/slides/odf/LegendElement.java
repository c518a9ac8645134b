/*
 * Holds a chart legend's parsed children (position, any number of entries, layout, overlay flag,
 * shape and text properties, and an extension list) and writes them back as XML. readElement walks
 * the child elements once, builds each typed child directly from the reader and skips unknown
 * ones. writeElement emits the children that are present, in a fixed order, under the "c" prefix.
 * To build a legend without a reader, initCallbacks wires factory and setter delegates to private
 * create and set methods that fill the same fields, and the create methods refuse a second
 * instance of any single-valued child. The entries list comes from reset, and reading, writing and
 * the entry callbacks all use it, so reset must have run first.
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

public class LegendElement extends ElementBase2 {

    /**
     * This and the other single-valued child slots stay null until read, created or set, and
     * writeElement leaves out any slot that is null.
     */
    private LegendPositionElement legendPosition;

    /**
     * Ordered legendEntry children, created in reset. readElement, createEntry, addEntry and
     * writeElement use it with no null check, so it must exist before any of them runs.
     */
    private List<LegendEntryElement> entries;

    private ManualLayoutContainer layout;

    private BoolElement overlay;

    private ShapeProperties2 spPr;

    private TextBody txPr;

    private ExtensionList2 extLst;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is kept so the loop can tell this element's own end tag apart from the end tags
        // of nested children.
        String startName = reader.getLocalName();
        // Attributes are handled while the reader still sits on the start tag. This element reads
        // none.
        readAttributes(reader);
        // A self-closing legend has no children and no end tag, so reading on would consume the
        // parent's content.
        if (reader.isEmptyElement())
            return;

        // This flag is set after reader.skip(), which already leaves the reader on the node after
        // the skipped subtree. The loop condition then only tests for end of file instead of
        // calling read(), which would pass over that node.
        boolean isFragment = false;
        // Read child nodes until the end tag of this element.
        while ((isFragment && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            // The flag is cleared on each pass, so read() advances again unless this pass skips
            // another subtree.
            isFragment = false;
            // Non-element nodes such as text or whitespace are passed over; only element nodes are
            // dispatched.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The case number is the local name's position in CHILD_NAMES, so the cases must
                // follow that list's order. For example, "overlay" is at index 3 and builds a
                // BoolElement.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0: 
                        // Single-valued cases overwrite, so a repeated child keeps the last one
                        // read. This differs from createLegendPos, which throws on a second
                        // instance.
                        legendPosition = new LegendPositionElement(reader);

                        break;
                    case 1: 
                    {
                        // Entries accumulate in document order; two legendEntry children give a
                        // list of two.
                        LegendEntryElement legendEntry = new LegendEntryElement(reader);
                        entries.addItem(legendEntry);

                        break;
                    }
                    case 2: 
                        layout = new ManualLayoutContainer(reader);

                        break;
                    case 3: 
                        overlay = new BoolElement(reader);

                        break;
                    case 4: 
                        spPr = new ShapeProperties2(reader);

                        break;
                    case 5: 
                        txPr = new TextBody(reader);

                        break;
                    case 6: 
                        extLst = new ExtensionList2(reader);

                        break;
                    default:
                        // Unrecognised children are dropped with their whole subtree, so they are
                        // absent when the legend is written back.
                        reader.skip();
                        isFragment = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read; any on the legend element are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * The order matters: the case numbers in readElement are indexes into this list.
     */
    private static final StringSwitchMap CHILD_NAMES
        = new StringSwitchMap("legendPos", "legendEntry", "layout", "overlay", "spPr", "txPr", "extLst");

    public LegendElement(XmlReader reader) {
        super(reader);
    }

    public LegendElement() {
    }

    @Override
    protected void reset() {
        // Only the list needs setting up here; the other fields start as null, which means the
        // child is absent.
        entries = new List<LegendEntryElement>();
    }

    @Override
    protected void initCallbacks() {
        // Each pair below binds a factory, which creates, stores and returns a new child, and a
        // setter, which stores a supplied one. Both reach the private methods further down and are
        // exposed through the public getters.
        legendPositionFactory = new LegendPositionElement.ElementFactory() {
            @Override
            public LegendPositionElement create() {
                return createLegendPos();
            }
        };

        legendPositionSetter = new LegendPositionElement.ValueSetter() {
            @Override
            public void apply(LegendPositionElement value) {
                setLegendPos(value);
            }
        };

        // Unlike the single-valued factories, the entry factory never throws: every call appends a
        // fresh entry.
        entryFactory = new LegendEntryElement.ElementFactory() {
            @Override
            public LegendEntryElement create() {
                return createEntry();
            }
        };

        entrySetter = new LegendEntryElement.ValueApplier() {
            @Override
            public void apply(LegendEntryElement value) {
                addEntry(value);
            }
        };

        layoutFactory = new ManualLayoutContainer.ResultAction() {
            @Override
            public ManualLayoutContainer produce() {
                return createLayout();
            }
        };

        layoutSetter = new ManualLayoutContainer.AttributeAction() {
            @Override
            public void apply(ManualLayoutContainer value) {
                setLayout(value);
            }
        };

        overlayFactory = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return createOverlay();
            }
        };

        overlaySetter = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement value) {
                setOverlay(value);
            }
        };

        spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return createSpPr();
            }
        };

        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 value) {
                setSpPr(value);
            }
        };

        txPrFactory = new TextBody.BuilderAction() {
            @Override
            public TextBody create() {
                return createTxPr();
            }
        };

        txPrSetter = new TextBody.ParseAction() {
            @Override
            public void apply(TextBody value) {
                setTxPr(value);
            }
        };

        // These callbacks are typed to ExtensionBase, but setExtLst casts what it receives to
        // ExtensionList2.
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };

        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // The caller chooses this element's prefix and name, while every child is written with the
        // fixed "c" prefix.
        writer.writeStartElement(prefix, name, null);

        // Children are written in this fixed order whatever order they were read or set in, and
        // null slots are skipped.
        if (legendPosition != null)
            legendPosition.writeElement("c", writer, "legendPos");

        // Entries are written in list order; an empty list writes none.
        for (LegendEntryElement child : entries)
            child.writeElement("c", writer, "legendEntry");

        if (layout != null)
            layout.writeElement("c", writer, "layout");

        if (overlay != null)
            overlay.writeElement("c", writer, "overlay");

        if (spPr != null)
            spPr.writeElement("c", writer, "spPr");

        if (txPr != null)
            txPr.writeElement("c", writer, "txPr");

        if (extLst != null)
            extLst.writeElement("c", writer, "extLst");

        writer.writeEndElement();
    }

    private LegendPositionElement.ElementFactory legendPositionFactory;

    public LegendPositionElement.ElementFactory getLegendPositionFactory() {
        return legendPositionFactory;
    }

    private LegendPositionElement.ValueSetter legendPositionSetter;

    public LegendPositionElement.ValueSetter getLegendPositionSetter() {
        return legendPositionSetter;
    }

    /**
     * Backs legendPositionFactory. It stores the new position before returning it, so the caller
     * fills it in place. A second call while a position exists throws SystemException.
     */
    private LegendPositionElement createLegendPos() {
        if (legendPosition != null) {
            throw new SystemException("Only one <legendPos> element can be added.");
        }

        legendPosition = new LegendPositionElement();

        return legendPosition;
    }

    /**
     * Replaces any existing position without a check; passing null removes it from the output.
     */
    private void setLegendPos(LegendPositionElement value) {
        legendPosition = value;
    }

    private LegendEntryElement.ElementFactory entryFactory;

    public LegendEntryElement.ElementFactory getEntryFactory() {
        return entryFactory;
    }

    private LegendEntryElement.ValueApplier entrySetter;

    public LegendEntryElement.ValueApplier getEntrySetter() {
        return entrySetter;
    }

    /**
     * The entry is added to the list before it is returned, so the caller edits an entry that
     * already belongs to the legend.
     */
    private LegendEntryElement createEntry() {
        LegendEntryElement legendEntry = new LegendEntryElement();
        entries.addItem(legendEntry);
        return legendEntry;
    }

    /**
     * There is no duplicate check: adding the same entry twice writes it twice.
     */
    private void addEntry(LegendEntryElement value) {
        entries.addItem(value);
    }

    private ManualLayoutContainer.ResultAction layoutFactory;

    public ManualLayoutContainer.ResultAction getLayoutFactory() {
        return layoutFactory;
    }

    private ManualLayoutContainer.AttributeAction layoutSetter;

    public ManualLayoutContainer.AttributeAction getLayoutSetter() {
        return layoutSetter;
    }

    /**
     * Follows the same one-only rule as createLegendPos, here for the layout child.
     */
    private ManualLayoutContainer createLayout() {
        if (layout != null) {
            throw new SystemException("Only one <layout> element can be added.");
        }

        layout = new ManualLayoutContainer();

        return layout;
    }

    /**
     * Overwrites without the check that createLayout makes; null clears the slot.
     */
    private void setLayout(ManualLayoutContainer value) {
        layout = value;
    }

    private BoolElement.ValueFactory overlayFactory;

    public BoolElement.ValueFactory getOverlayFactory() {
        return overlayFactory;
    }

    private BoolElement.ValueSetter overlaySetter;

    public BoolElement.ValueSetter getOverlaySetter() {
        return overlaySetter;
    }

    /**
     * Throws if an overlay already exists; otherwise stores a fresh BoolElement and returns it for
     * in-place editing.
     */
    private BoolElement createOverlay() {
        if (overlay != null) {
            throw new SystemException("Only one <overlay> element can be added.");
        }

        overlay = new BoolElement();

        return overlay;
    }

    private void setOverlay(BoolElement value) {
        overlay = value;
    }

    private ShapeProperties2.ShapePropertiesFactory spPrFactory;

    public ShapeProperties2.ShapePropertiesFactory getSpPrFactory() {
        return spPrFactory;
    }

    private ShapeProperties2.ShapePropertiesSetter spPrSetter;

    public ShapeProperties2.ShapePropertiesSetter getSpPrSetter() {
        return spPrSetter;
    }

    private ShapeProperties2 createSpPr() {
        if (spPr != null) {
            throw new SystemException("Only one <spPr> element can be added.");
        }

        spPr = new ShapeProperties2();

        return spPr;
    }

    private void setSpPr(ShapeProperties2 value) {
        spPr = value;
    }

    private TextBody.BuilderAction txPrFactory;

    public TextBody.BuilderAction getTxPrFactory() {
        return txPrFactory;
    }

    private TextBody.ParseAction txPrSetter;

    public TextBody.ParseAction getTxPrSetter() {
        return txPrSetter;
    }

    private TextBody createTxPr() {
        if (txPr != null) {
            throw new SystemException("Only one <txPr> element can be added.");
        }

        txPr = new TextBody();

        return txPr;
    }

    private void setTxPr(TextBody value) {
        txPr = value;
    }

    private ExtensionBase.ExtensionFactory extLstFactory;

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstSetter;

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Creates an ExtensionList2, which the caller receives as ExtensionBase.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();

        return extLst;
    }

    /**
     * The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList2. Null
     * passes the cast and clears the slot.
     */
    private void setExtLst(ExtensionBase value) {
        extLst = (ExtensionList2)value;
    }

    public LegendPositionElement getLegendPos() {
        return legendPosition;
    }

    /**
     * Returns the entries as an array in list order; an empty list gives a zero-length array.
     */
    public LegendEntryElement[] getEntries() {
        return entries.toArray(new LegendEntryElement[0]);
    }

    public ManualLayoutContainer getLayout() {
        return layout;
    }

    public BoolElement getOverlay() {
        return overlay;
    }

    public ShapeProperties2 getSpPr() {
        return spPr;
    }

    public TextBody getTxPr() {
        return txPr;
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * Delegate type that takes a LegendElement. schedule runs apply through AsyncInvoker with the
     * given context and state and returns a token, and finish passes that token to endInvoke.
     */
    public static abstract class ValueSetter
        extends MulticastDelegate {

        public abstract void apply(LegendElement value);

        public final AsyncResult schedule(final LegendElement value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueSetter.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    /**
     * Has the same members and behaviour as ValueSetter, under a separate type.
     */
    public static abstract class ValueApplier
        extends MulticastDelegate {

        public abstract void apply(LegendElement value);

        public final AsyncResult schedule(final LegendElement value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueApplier.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    /**
     * Factory delegate. schedule runs create through AsyncInvoker and pushes its result. finish
     * ends the call with endInvoke and returns the pushed value via peekResult, cast to
     * LegendElement, so it must be given the token that schedule returned.
     */
    public static abstract class ElementFactory
        extends MulticastDelegate {

        public abstract LegendElement create();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final LegendElement finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);

            return (LegendElement)peekResult();
        }

    }
}
