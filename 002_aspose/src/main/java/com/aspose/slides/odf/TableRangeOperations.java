/*
 * Models an element holding two ordered child lists, HighlightedRange objects from
 * "highlighted-range" children and TableIndex objects from "operation" children. readElement fills
 * both lists from an XmlReader and skips every other child element. initCallbacks builds a factory
 * and a setter for each kind; each factory makes a new empty child and appends it, and each setter
 * appends a given one. writeElement writes every highlighted range before any operation, so the
 * document order between the two kinds is not kept. reset creates both lists, so it must run
 * before reading or any callback use.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TableRangeOperations extends ElementBase2 {
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void perform(TableRangeOperations element);

        public final AsyncResult beginPerform(TableRangeOperations element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementAction.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    public abstract static class ElementCallback extends MulticastDelegate {
        public abstract void perform(TableRangeOperations element);

        public final AsyncResult beginPerform(TableRangeOperations element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementCallback.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract TableRangeOperations create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }
        
        public final TableRangeOperations endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TableRangeOperations) peekResult();
        }
    }

    /**
     * Filled in the order the children are read or added; write order within each list follows it.
     */
    private List<HighlightedRange> highlightedRanges;
    private List<TableIndex> operations;
    
    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, 1 a start element.
        boolean needSkip = false;
        // read is skipped just after a skip, because skip already moved to the next node; the loop
        // stops at the end tag named like this element.
        while ((needSkip && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
        {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Case 0 is highlighted-range and case 1 is operation; other child elements and
                // their subtrees are skipped.
                switch (childTypeKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The child is built straight from the reader at its start tag and added
                        // to the list.
                        HighlightedRange child = new HighlightedRange(reader);
                        highlightedRanges.addItem(child);
                        break;
                    }
                    case 1:
                    {
                        TableIndex child = new TableIndex(reader);
                        operations.addItem(child);
                        break;
                    }
                    default:
                        // needSkip keeps the loop head from calling read and stepping over the
                        // node that skip left the reader on.
                        reader.skip();
                        needSkip = true;
                        break;
                }
            }
        }
    }

    /**
     * The key order gives the case numbers in readElement's switch.
     */
    private static final StringSwitchMap childTypeKeys = new StringSwitchMap("highlighted-range", "operation");

    private void readAttributes(XmlReader reader) {
    }
    
    public TableRangeOperations(XmlReader reader) {
        super(reader);
    }

    public TableRangeOperations() {
    }
    
    @Override
    protected void reset() {
        // Both lists are created only here; readElement, the callbacks and the getters all need
        // them non-null.
        highlightedRanges = new List<HighlightedRange>();
        operations = new List<TableIndex>();
    }

    @Override
    protected void initCallbacks() {
        // Each factory and setter pair calls back into the private methods below, so they add to
        // this instance's lists.
        highlightedRangeFactory = new HighlightedRange.ElementFactory() {				
            @Override
            public HighlightedRange create() {
                return createHighlightedRange();
            }
        };
        this.highlightedRangeSetter = new HighlightedRange.ElementCallback() {
            @Override
            public void perform(HighlightedRange value) {
                addHighlightedRange(value);
            }
        };
        operationFactory = new TableIndex.TableIndexResult() {				
            @Override
            public TableIndex createResult() {
                return createOperation();
            }
        };
        // The setter appends an existing TableIndex as is, without building a new one.
        this.operationSetter = new TableIndex.TableIndexReader() {
            @Override
            public void applyTo(TableIndex value) {
                addOperation(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // All highlighted ranges come first; for example, children read as range, operation, range
        // are written as range, range, operation.
        for (HighlightedRange value : highlightedRanges) {
            value.writeElement("table", writer, "highlighted-range");
        }
        for (TableIndex value : operations) {
            // Operations are written under the "table" prefix and the name "operation", whatever
            // prefix was passed in.
            value.writeElement("table", writer, "operation");
        }
        writer.writeEndElement();
    }

    private HighlightedRange.ElementFactory highlightedRangeFactory;
    private HighlightedRange.ElementCallback highlightedRangeSetter;

    public HighlightedRange.ElementFactory getHighlightedRangeFactory() {
        return this.highlightedRangeFactory;
    }

    public HighlightedRange.ElementCallback getHighlightedRangeSetter() {
        return this.highlightedRangeSetter;
    }

    /**
     * The new range is already in the list when it is returned, so the caller fills it in place;
     * passing the same object to the setter too would list it twice.
     */
    private HighlightedRange createHighlightedRange() {
        HighlightedRange result = new HighlightedRange();
        highlightedRanges.addItem(result);
        return result;
    }

    private void addHighlightedRange(HighlightedRange value) {
        highlightedRanges.addItem(value);
    }

    private TableIndex.TableIndexResult operationFactory;
    private TableIndex.TableIndexReader operationSetter;

    public TableIndex.TableIndexResult getOperationFactory() {
        return this.operationFactory;
    }

    public TableIndex.TableIndexReader getOperationSetter() {
        return this.operationSetter;
    }

    /**
     * As with ranges, the new TableIndex is appended before it is returned.
     */
    private TableIndex createOperation() {
        TableIndex result = new TableIndex();
        operations.addItem(result);
        return result;
    }

    private void addOperation(TableIndex value) {
        operations.addItem(value);
    }
    
    /**
     * Returns the ranges as an array in list order, and getOperations does the same for
     * operations.
     */
    public HighlightedRange[] getHighlightedRanges() {
        return highlightedRanges.toArray(new HighlightedRange[0]);
    }

    public TableIndex[] getOperations() {
        return operations.toArray(new TableIndex[0]);
    }
}
