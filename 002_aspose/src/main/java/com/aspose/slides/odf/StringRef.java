/*
 * Reads and writes an element holding the formula text of an f child, an optional strCache stored
 * as a NumCache and an optional extLst. readElement collects the f text itself and hands strCache
 * and extLst to their own classes, which parse from the same reader. Builders use the resolver and
 * visitor objects for strCache and the factory and setter objects for extLst, each forwarding to a
 * private method here. writeElement emits f first, then the optional children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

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

public class StringRef extends ElementBase2 {
    /**
     * Visitor and Handler wrap a void callback on a StringRef through AsyncInvoker; Resolver
     * pushes resolve()'s result so finish can return it after endInvoke.
     */
    public static abstract class StringRefVisitor extends MulticastDelegate {
        public abstract void visit(StringRef arg);

        public final AsyncResult wrap(final StringRef arg, StreamContext context, java.lang.Object asyncState) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    StringRefVisitor.this.visit(arg);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class StringRefHandler extends MulticastDelegate {
        public abstract void handle(StringRef arg);

        public final AsyncResult wrap(final StringRef arg, StreamContext context, java.lang.Object asyncState) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    StringRefHandler.this.handle(arg);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class StringRefResolver extends MulticastDelegate {
        public abstract StringRef resolve();

        public final AsyncResult bind(StreamContext context, java.lang.Object asyncState) {

            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    StringRefResolver.this.pushResult(StringRefResolver.this.resolve());
                }
            });
        }

        public final StringRef finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (StringRef) peekResult();
        }
    }

    /**
     * Text of the f child, null until parsed or set.
     */
    private String formula;
    private NumCache strCache;
    private ExtensionList2 extLst;

    /**
     * strCache uses NumCache's resolver and visitor types as its factory and setter.
     */
    private NumCache.NumCacheResolver strCacheFactory;
    private NumCache.NumCacheVisitor strCacheSetter;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Index of each name is the case label in readElement: 0 f, 1 strCache, 2 extLst.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap(new java.lang.String[]{"f", "strCache", "extLst"});

    @Override
    protected void readElement(XmlReader reader) {
        java.lang.String ancestorName = reader.getLocalName();
        onParseStart(reader);

        // A self-closing element has no children and no end tag, so there is nothing further to
        // read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isUnknownElement = false;
        // node type 1 is an element start, 15 an element end
        boolean notEof = !reader.isEof();
        boolean hasRead = reader.read();
        boolean atEndElement = reader.getNodeType() == XmlNodeType.EndElement;
        boolean sameName = StringHelper.equals(reader.getLocalName(), ancestorName);
        // The flags are refreshed after each pass; read() is left out after an unknown child, which
        // skip() has already passed. The loop ends at an end element sharing ancestorName's local name.
        while ((isUnknownElement && notEof || hasRead) && (!atEndElement || !sameName)) {
            isUnknownElement = false;
            switch (reader.getNodeType()) {
            case XmlNodeType.Element: {
                switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Starts from the start node's value, then, unless f is self-closing, reads
                    // node by node and appends each value until an end element; for an f holding
                    // the text A1, the loop reads the text node, appends A1, reads the end tag,
                    // appends its value and stops, leaving the reader on that end tag.
                    formula = reader.getValue();
                    if (reader.isEmptyElement()) break;
                    while (reader.getNodeType() != XmlNodeType.EndElement) {
                        reader.read();
                        this.formula = StringHelper.concat(this.formula, reader.getValue());
                    }
                    break;
                }
                case 1: {
                    // strCache parses its own subtree; a second one replaces the first.
                    strCache = new NumCache(reader);
                    break;
                }
                case 2: {
                    extLst = new ExtensionList2(reader);
                    break;
                }
                default:
                    // Skips the unknown subtree; the flag keeps the next refresh from calling
                    // read() again.
                    reader.skip();
                    isUnknownElement = true;
                    break;
                }
                break;
            }
            }
            // Refreshed for the next loop test; when isUnknownElement is true, read() is never
            // called.
            notEof = !reader.isEof();
            hasRead = !isUnknownElement && reader.read();
            atEndElement = reader.getNodeType() == XmlNodeType.EndElement;
            sameName = StringHelper.equals(reader.getLocalName(), ancestorName);
        }
    }

    private void onParseStart(XmlReader reader) {
    }

    public StringRef(XmlReader reader) {
        super(reader);
    }

    public StringRef() {
    }

    /**
     * No list fields to allocate, so there is nothing to reset.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        strCacheFactory = new NumCache.NumCacheResolver() {
            @Override
            public NumCache resolve() {
                return createStrCache();
            }
        };
        strCacheSetter = new NumCache.NumCacheVisitor() {
            @Override
            public void visit(NumCache arg) {
                setStrCache(arg);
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

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(java.lang.String chartNs, XmlWriter writer, java.lang.String chartType) {
        writer.writeStartElement(chartNs, chartType, null);

        // Unlike strCache and extLst, f is written on every call; what happens with a null formula
        // depends on writeTextElement.
        this.writeTextElement("c", writer, "f", this.formula, false);

        if (strCache != null) {
            strCache.writeElement("c", writer, "strCache");
        }

        if (extLst != null) {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public NumCache.NumCacheResolver getStrCacheFactory() {
        return strCacheFactory;
    }

    public NumCache.NumCacheVisitor getStrCacheSetter() {
        return strCacheSetter;
    }

    /**
     * Throws if strCache already exists; setStrCache may still replace or clear it.
     */
    private NumCache createStrCache() {
        if (strCache != null) {
            throw new SystemException("Only one <strCache> element can be added.");
        }
        strCache = new NumCache();
        return strCache;
    }

    private void setStrCache(NumCache value) {
        strCache = value;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * A second call throws; the object created is an ExtensionList2, the only type setExtLst
     * accepts.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Any ExtensionBase that is not an ExtensionList2 raises ClassCastException; null clears the
     * field.
     */
    private void setExtLst(ExtensionBase value) {
        extLst = (ExtensionList2) value;
    }

    public String getFormula() {
        return formula;
    }

    /**
     * Replaces the text written as f without any check, so null or empty values are accepted.
     */
    public void setFormula(String value) {
        formula = value;
    }

    public NumCache getStrCache() {
        return strCache;
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }
}
