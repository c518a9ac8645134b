/*
 * Models an object-index-source element with seven attributes (an integer scope code and six
 * flags) and at most one title template child and one entry template child. reset() sets every
 * attribute field to its DEFAULT_ constant, and attributes found while reading overwrite those
 * values. writeElement then writes back only the values that differ from the defaults, followed by
 * whichever templates are present. initCallbacks builds getter and setter delegates that let
 * outside code create or assign each template. The create path refuses a second template of the
 * same kind.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.IndexScope;

public class ObjectIndexSource extends ElementBase2 {
    /**
     * Integer code produced by IndexScope.parse and turned back into text by IndexScope.format.
     * writeElement compares it with DEFAULT_INDEX_SCOPE.
     */
    private int indexScope;
    private boolean relativeTabStop;
    private boolean useSpreadsheetObjects;
    private boolean useMathObjects;
    private boolean useDrawObjects;
    private boolean useChartObjects;
    private boolean useOtherObjects;
    private TextStyleElement indexTitleTemplate;
    private IllustrationEntryTemplate objectIndexEntryTemplate;

    /**
     * Built in initCallbacks. Each delegate forwards to the private create or set method for its
     * template, so all four are null until initCallbacks has run.
     */
    private TextStyleElement.ResultTask indexTitleTemplateGetter;
    private TextStyleElement.ApplyStep indexTitleTemplateSetter;
    private IllustrationEntryTemplate.EntryTemplateFactory objectIndexEntryTemplateGetter;
    private IllustrationEntryTemplate.EntryTemplateSetter objectIndexEntryTemplateSetter;

    /**
     * Parsed once, at class load, from the string "document". Any field equal to its DEFAULT_
     * value is left out of the written element.
     */
    public static final int DEFAULT_INDEX_SCOPE = IndexScope.parse("document");
    public static final boolean DEFAULT_RELATIVE_TAB_STOP = true;
    public static final boolean DEFAULT_USE_SPREADSHEET_OBJECTS = false;
    public static final boolean DEFAULT_USE_MATH_OBJECTS = false;
    public static final boolean DEFAULT_USE_DRAW_OBJECTS = false;
    public static final boolean DEFAULT_USE_CHART_OBJECTS = false;
    public static final boolean DEFAULT_USE_OTHER_OBJECTS = false;

    /**
     * Indices 0 and 1 are child element names matched in readElement. Indices 2 to 8 are attribute
     * names matched in readAttributes.
     */
    private static final StringSwitchMap attributeKeys = new StringSwitchMap("index-title-template", "object-index-entry-template",
            "text:index-scope", "text:relative-tab-stop-position", "text:use-spreadsheet-objects",
            "text:use-math-objects", "text:use-draw-objects", "text:use-chart-objects", "text:use-other-objects");

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so that the loop ends at this element's own end tag.
        String startName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child nodes until the end tag of this element (node type 1 starts an element, 15 ends one).
        boolean unknownElement = false;
        // After an unrecognized child, skip() passes over its subtree first. read() is called only
        // when no skip was pending or skip() returned true, and the loop stops when read() returns
        // false.
        while (unknownElement && !reader.skip() || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), startName)) {
                break;
            }

            unknownElement = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each template child is built from the reader and replaces any earlier one of the
                // same kind. These reads bypass the single-template check in the create methods.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        this.indexTitleTemplate = new TextStyleElement(reader);
                        break;
                    case 1:
                        this.objectIndexEntryTemplate = new IllustrationEntryTemplate(reader);
                        break;
                    default:
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only the text:-prefixed names at indices 2 to 8 are stored. Any other attribute
            // leaves its field at the value reset() gave it.
            switch (attributeKeys.indexOf(getAttributeName(reader))) {
                case 2:
                    this.indexScope = IndexScope.parse(reader.getValue());
                    break;
                case 3:
                    // Each flag takes NumberParser.toBoolean of the raw value. For example,
                    // text:use-math-objects="true" sets useMathObjects to true, which differs from
                    // its false default and is therefore written back.
                    this.relativeTabStop = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.useSpreadsheetObjects = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 5:
                    this.useMathObjects = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 6:
                    this.useDrawObjects = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 7:
                    this.useChartObjects = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 8:
                    this.useOtherObjects = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the attributes to the element node, so that the isEmptyElement
        // check and the child loop in readElement start from the element.
        reader.moveToElement();
    }

    public ObjectIndexSource(XmlReader reader) {
        super(reader);
    }

    public ObjectIndexSource() {
    }

    @Override
    protected void reset() {
        // A missing attribute therefore reads as its default and is left out again on write.
        // relativeTabStop is the only flag that defaults to true.
        this.indexScope = DEFAULT_INDEX_SCOPE;
        this.relativeTabStop = DEFAULT_RELATIVE_TAB_STOP;
        this.useSpreadsheetObjects = DEFAULT_USE_SPREADSHEET_OBJECTS;
        this.useMathObjects = DEFAULT_USE_MATH_OBJECTS;
        this.useDrawObjects = DEFAULT_USE_DRAW_OBJECTS;
        this.useChartObjects = DEFAULT_USE_CHART_OBJECTS;
        this.useOtherObjects = DEFAULT_USE_OTHER_OBJECTS;
    }

    @Override
    protected void initCallbacks() {
        // Getter delegate that creates the title template through createIndexTitleTemplate, so it
        // throws if a title template is already present.
        this.indexTitleTemplateGetter = new TextStyleElement.ResultTask() {
            @Override
            public TextStyleElement produce() {
                return ObjectIndexSource.this.createIndexTitleTemplate();
            }
        };

        // Setter delegate that assigns any value, including null or a replacement, with no
        // single-instance check.
        this.indexTitleTemplateSetter = new TextStyleElement.ApplyStep() {
            @Override
            public void apply(TextStyleElement element) {
                ObjectIndexSource.this.setIndexTitleTemplate(element);
            }
        };

        // Getter delegate for the entry template. It throws, as createObjectIndexEntryTemplate
        // does, when one already exists.
        this.objectIndexEntryTemplateGetter = new IllustrationEntryTemplate.EntryTemplateFactory() {
            @Override
            public IllustrationEntryTemplate create() {
                return ObjectIndexSource.this.createObjectIndexEntryTemplate();
            }
        };

        // Setter delegate for the entry template. It overwrites without checks.
        this.objectIndexEntryTemplateSetter = new IllustrationEntryTemplate.EntryTemplateSetter() {
            @Override
            public void set(IllustrationEntryTemplate element) {
                ObjectIndexSource.this.setObjectIndexEntryTemplate(element);
            }
        };
    }

    /**
     * Nothing to finish here. Both templates stay null unless they are read or created, and
     * writeElement checks each one for null.
     */
    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);

        // Each attribute is written only when it differs from its default. For example,
        // relativeTabStop=false is written as text:relative-tab-stop-position="false", while true
        // writes nothing.
        if (this.indexScope != DEFAULT_INDEX_SCOPE) {
            writer.writeAttributeString("text:index-scope", IndexScope.format(this.indexScope));
        }
        if (this.relativeTabStop != DEFAULT_RELATIVE_TAB_STOP) {
            writer.writeAttributeString("text:relative-tab-stop-position", this.relativeTabStop ? "true" : "false");
        }
        if (this.useSpreadsheetObjects != DEFAULT_USE_SPREADSHEET_OBJECTS) {
            writer.writeAttributeString("text:use-spreadsheet-objects", this.useSpreadsheetObjects ? "true" : "false");
        }
        if (this.useMathObjects != DEFAULT_USE_MATH_OBJECTS) {
            writer.writeAttributeString("text:use-math-objects", this.useMathObjects ? "true" : "false");
        }
        if (this.useDrawObjects != DEFAULT_USE_DRAW_OBJECTS) {
            writer.writeAttributeString("text:use-draw-objects", this.useDrawObjects ? "true" : "false");
        }
        if (this.useChartObjects != DEFAULT_USE_CHART_OBJECTS) {
            writer.writeAttributeString("text:use-chart-objects", this.useChartObjects ? "true" : "false");
        }
        if (this.useOtherObjects != DEFAULT_USE_OTHER_OBJECTS) {
            writer.writeAttributeString("text:use-other-objects", this.useOtherObjects ? "true" : "false");
        }

        // Templates follow the attributes, title before entry, and each is written only if
        // present.
        if (this.indexTitleTemplate != null) {
            this.indexTitleTemplate.writeElement("text", writer, "index-title-template");
        }

        if (this.objectIndexEntryTemplate != null) {
            this.objectIndexEntryTemplate.writeElement("text", writer, "object-index-entry-template");
        }

        writer.writeEndElement();
    }

    public TextStyleElement.ResultTask getIndexTitleTemplateGetter() {
        return this.indexTitleTemplateGetter;
    }

    public TextStyleElement.ApplyStep getIndexTitleTemplateSetter() {
        return this.indexTitleTemplateSetter;
    }

    /**
     * Creates the title template on the first call and returns it so the caller can fill it in. A
     * further call throws SystemException while the field is non-null.
     */
    private TextStyleElement createIndexTitleTemplate() {
        if (this.indexTitleTemplate != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <index_title_template> element can be added.");
        }
        this.indexTitleTemplate = new TextStyleElement();
        return this.indexTitleTemplate;
    }

    /**
     * Overwrites or clears the field without checks. Setting it to null lets
     * createIndexTitleTemplate succeed again.
     */
    private void setIndexTitleTemplate(TextStyleElement value) {
        this.indexTitleTemplate = value;
    }

    public IllustrationEntryTemplate.EntryTemplateFactory getObjectIndexEntryTemplateGetter() {
        return this.objectIndexEntryTemplateGetter;
    }

    public IllustrationEntryTemplate.EntryTemplateSetter getObjectIndexEntryTemplateSetter() {
        return this.objectIndexEntryTemplateSetter;
    }

    /**
     * Creates the entry template and returns it. It throws SystemException while one is already
     * held.
     */
    private IllustrationEntryTemplate createObjectIndexEntryTemplate() {
        if (this.objectIndexEntryTemplate != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <object_index_entry_template> element can be added.");
        }
        this.objectIndexEntryTemplate = new IllustrationEntryTemplate();
        return this.objectIndexEntryTemplate;
    }

    /**
     * Assigns without the single-instance check. Null clears the field, so the create path can run
     * again.
     */
    private void setObjectIndexEntryTemplate(IllustrationEntryTemplate value) {
        this.objectIndexEntryTemplate = value;
    }

    /**
     * Runs apply(target) through AsyncInvoker.beginInvoke. execute passes the resulting
     * AsyncResult to endInvoke to finish the call.
     */
    public static abstract class ObjectIndexSourceAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(ObjectIndexSource target);

        public final AsyncResult schedule(final ObjectIndexSource target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    ObjectIndexSourceAction.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this,__awaiter);
        }
    }

    /**
     * Same begin/end shape as ObjectIndexSourceAction, under a distinct delegate type.
     */
    public static abstract class ObjectIndexSourceVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(ObjectIndexSource target);

        public final AsyncResult schedule(final ObjectIndexSource target, StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    ObjectIndexSourceVisitor.this.apply(target);
                }
            });
        }

        public final void execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
        }
    }

    /**
     * The invoked call pushes get()'s result. execute calls endInvoke and then returns the pushed
     * value, cast to ObjectIndexSource.
     */
    public static abstract class ObjectIndexSourceSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract ObjectIndexSource get();

        public final AsyncResult schedule(StreamContext __ctx, final Object __state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __ctx, __state) {
                @Override
                public void invoke() {
                    ObjectIndexSourceSupplier.this.pushResult(ObjectIndexSourceSupplier.this.get());
                }
            });
        }

        public final ObjectIndexSource execute(AsyncResult __awaiter) {
            AsyncInvoker.endInvoke(this, __awaiter);
            return (ObjectIndexSource)peekResult();
        }
    }

    public int getIndexScope() {
        return this.indexScope;
    }

    /**
     * Stores the raw code. writeElement formats it with IndexScope.format unless it equals
     * DEFAULT_INDEX_SCOPE.
     */
    public void setIndexScope(int value) {
        this.indexScope = value;
    }

    public boolean isRelativeTabStop() {
        return this.relativeTabStop;
    }

    public void setRelativeTabStop(boolean value) {
        this.relativeTabStop = value;
    }

    public boolean isUseSpreadsheetObjects() {
        return this.useSpreadsheetObjects;
    }

    public void setUseSpreadsheetObjects(boolean value) {
        this.useSpreadsheetObjects = value;
    }

    public boolean isUseMathObjects() {
        return this.useMathObjects;
    }

    public void setUseMathObjects(boolean value) {
        this.useMathObjects = value;
    }

    public boolean isUseDrawObjects() {
        return this.useDrawObjects;
    }

    public void setUseDrawObjects(boolean value) {
        this.useDrawObjects = value;
    }

    public boolean isUseChartObjects() {
        return this.useChartObjects;
    }

    public void setUseChartObjects(boolean value) {
        this.useChartObjects = value;
    }

    public boolean isUseOtherObjects() {
        return this.useOtherObjects;
    }

    public void setUseOtherObjects(boolean value) {
        this.useOtherObjects = value;
    }

    /**
     * Null until a child is read, createIndexTitleTemplate runs or the setter delegate assigns
     * one.
     */
    public TextStyleElement getIndexTitleTemplate() {
        return this.indexTitleTemplate;
    }

    public IllustrationEntryTemplate getObjectIndexEntryTemplate() {
        return this.objectIndexEntryTemplate;
    }
}
