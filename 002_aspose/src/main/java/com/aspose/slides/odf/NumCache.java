/*
 * Reads and writes a cache element holding an optional ptCount, any number of pt children parsed
 * as StringPoint, and an optional extLst. readElement dispatches each known child to its class,
 * which parses the subtree from the shared reader, and skips unknown ones. Builders use the
 * callback objects from the getters, which forward to private create, add and set methods on this
 * instance. reset must run first because it allocates the point list. writeElement emits the
 * children back in a fixed order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class NumCache extends ElementBase2 {
    /**
     * Visitor and Handler both wrap a void callback taking a NumCache; wrap starts it through
     * AsyncInvoker.beginInvoke and finish completes it with endInvoke.
     */
    public static abstract class NumCacheVisitor extends MulticastDelegate {
        public abstract void visit(NumCache arg);

        public final AsyncResult wrap(final NumCache arg, StreamContext context, java.lang.Object asyncState) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    NumCacheVisitor.this.visit(arg);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class NumCacheHandler extends MulticastDelegate {
        public abstract void handle(NumCache arg);

        public final AsyncResult wrap(final NumCache arg, StreamContext context, java.lang.Object asyncState) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    NumCacheHandler.this.handle(arg);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Produces a NumCache asynchronously: the call pushes resolve()'s result onto the delegate,
     * and finish reads it back with peekResult only after endInvoke has waited for the call.
     */
    public static abstract class NumCacheResolver extends MulticastDelegate {
        public abstract NumCache resolve();

        public final AsyncResult bind(StreamContext context, java.lang.Object asyncState) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    NumCacheResolver.this.pushResult(NumCacheResolver.this.resolve());
                }
            });
        }

        public final NumCache finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (NumCache) peekResult();
        }
    }

    /**
     * Optional point count, null until parsed or created.
     */
    private LongValue ptCount;
    /**
     * Every pt child in read or insertion order; null until reset runs.
     */
    private List<StringPoint> pts;
    private ExtensionList2 extLst;

    private LongValue.LongValueFactory ptCountFactory;
    private LongValue.LongValueSetter ptCountSetter;
    private StringPoint.StringPointFactory ptFactory;
    private StringPoint.StringPointConsumer ptSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * The index of each name is the case label used in readElement: 0 ptCount, 1 pt, 2 extLst.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap(new java.lang.String[]{"ptCount", "pt", "extLst"});

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag rather than a child's.
        java.lang.String ancestorName = reader.getLocalName();
        onParseStart(reader);

        // A self-closing element has neither children nor an end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isUnknownElement = false;
        // node type 1 is an element start, 15 an element end
        boolean notEof = !reader.isEof();
        // The first read() moves off this start tag onto the first child node; the loop test then
        // uses these four flags.
        boolean hasRead = reader.read();
        boolean atEndElement = reader.getNodeType() == XmlNodeType.EndElement;
        boolean sameName = StringHelper.equals(reader.getLocalName(), ancestorName);
        // Continues while the read succeeded, or the previous element was unknown and the reader
        // was not at EOF. Stops at an end element whose local name equals ancestorName.
        while ((isUnknownElement && notEof || hasRead) && (!atEndElement || !sameName)) {
            isUnknownElement = false;
            switch (reader.getNodeType()) {
            case XmlNodeType.Element: {
                switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // A repeated ptCount replaces the earlier one, while each pt is appended.
                    ptCount = new LongValue(reader);
                    break;
                }
                case 1: {
                    StringPoint element = new StringPoint(reader);
                    pts.addItem(element);
                    break;
                }
                case 2: {
                    extLst = new ExtensionList2(reader);
                    break;
                }
                default:
                    // Skips the unknown child's whole subtree; the reader then already sits on the
                    // next node.
                    reader.skip();
                    isUnknownElement = true;
                    break;
                }
                break;
            }
            }
            // Refreshes the flags for the next test; the short-circuit leaves read() out after a
            // skip, so the node skip() landed on is not passed over.
            notEof = !reader.isEof();
            hasRead = !isUnknownElement && reader.read();
            atEndElement = reader.getNodeType() == XmlNodeType.EndElement;
            sameName = StringHelper.equals(reader.getLocalName(), ancestorName);
        }
    }

    private void onParseStart(XmlReader reader) {
    }

    public NumCache(XmlReader reader) {
        super(reader);
    }

    public NumCache() {
    }

    /**
     * Only the point list needs allocating; ptCount and extLst stay null until parsed, created or
     * set.
     */
    @Override
    protected void reset() {
        pts = new List<StringPoint>();
    }

    @Override
    protected void initCallbacks() {
        ptCountFactory = new LongValue.LongValueFactory() {
            @Override
            public LongValue create() {
                return createPtCount();
            }
        };
        ptCountSetter = new LongValue.LongValueSetter() {
            @Override
            public void assign(LongValue arg) {
                setPtCount(arg);
            }
        };
        ptFactory = new StringPoint.StringPointFactory() {
            @Override
            public StringPoint compute() {
                return createPt();
            }
        };
        ptSetter = new StringPoint.StringPointConsumer() {
            @Override
            public void execute(StringPoint arg) {
                addPt(arg);
            }
        };
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase arg) {
                setExtLst(arg);
            }
        };
    }

    /**
     * Nothing to pad or default after parsing, so a cache without ptCount keeps it null.
     */
    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(java.lang.String chartNs, XmlWriter writer, java.lang.String parentName) {
        // parentName is the element name chosen by the caller; ptCount and extLst are left out
        // when null, and each point is written in list order.
        writer.writeStartElement(chartNs, parentName, null);

        if (ptCount != null) {
            ptCount.writeElement("c", writer, "ptCount");
        }

        for (StringPoint item : pts) {
            item.writeElement("c", writer, "pt");
        }

        if (extLst != null) {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public LongValue.LongValueFactory getPtCountFactory() {
        return ptCountFactory;
    }

    public LongValue.LongValueSetter getPtCountSetter() {
        return ptCountSetter;
    }

    /**
     * Throws if ptCount already exists; setPtCount has no such check and may replace or clear it.
     */
    private LongValue createPtCount() {
        if (ptCount != null) {
            throw new SystemException("Only one <ptCount> element can be added.");
        }
        ptCount = new LongValue();
        return ptCount;
    }

    private void setPtCount(LongValue value) {
        ptCount = value;
    }

    public StringPoint.StringPointFactory getPtFactory() {
        return ptFactory;
    }

    public StringPoint.StringPointConsumer getPtSetter() {
        return ptSetter;
    }

    /**
     * No limit on points; the new point is appended before it is returned so the caller fills it
     * in place.
     */
    private StringPoint createPt() {
        StringPoint pt = new StringPoint();
        pts.addItem(pt);
        return pt;
    }

    private void addPt(StringPoint value) {
        pts.addItem(value);
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Any ExtensionBase other than ExtensionList2 raises ClassCastException here; null clears the
     * field.
     */
    private void setExtLst(ExtensionBase value) {
        extLst = (ExtensionList2) value;
    }

    public LongValue getPtCount() {
        return ptCount;
    }

    /**
     * Returns the points in list order as a StringPoint[].
     */
    public StringPoint[] getPts() {
        return pts.toArray(new StringPoint[0]);
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }
}
