/*
 * Maps an XML element that has five attributes and up to three optional child elements onto
 * fields, reading them from an XmlReader and writing them back through an XmlWriter. readElement
 * collects the attributes first through readAttributes, then parses the hyperlink and extension
 * children into fields. writeElement writes the attributes before the children. It always writes
 * id and name, and leaves out descr, title and hidden when they hold their default or null.
 * Program code can also create or assign the children through callback objects built in
 * initCallbacks. Three nested delegate types pass whole instances to or from a parent.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class NonVisualDrawingProps extends ElementBase2 {
    /**
     * Filled only from the id attribute or through setId, and it stays 0 when neither happens.
     */
    private long id;
    private String name;
    private String descr;
    private String title;
    private boolean hidden;
    private HyperlinkElement hlinkClick;
    private HyperlinkElement hlinkHover;
    private ExtensionList extLst;

    /**
     * These callback objects are assigned only in initCallbacks, so their getters return null
     * until that method has run.
     */
    private HyperlinkElement.HyperlinkFactory hlinkClickFactory;
    private HyperlinkElement.HyperlinkConsumer hlinkClickHandler;
    private HyperlinkElement.HyperlinkFactory hlinkHoverFactory;
    private HyperlinkElement.HyperlinkConsumer hlinkHoverHandler;
    private ExtensionBase.ExtensionFactory extLstFactory;
    private ExtensionBase.ExtensionSetter extLstHandler;

    /**
     * Used by reset to restore defaults, and by writeElement to decide which attributes can be
     * left out.
     */
    public static final String DEFAULT_DESCR = "";
    public static final boolean DEFAULT_HIDDEN = false;

    /**
     * Holds the child element names at positions 0 to 2 and the attribute names at 3 to 7 in one
     * lookup. readElement acts only on 0 to 2 and readAttributes only on 3 to 7, so an element
     * named like an attribute is skipped, and the reverse.
     */
    private static final StringIndexMap childNames = new StringIndexMap(
        "hlinkClick",
        "hlinkHover",
        "extLst",
        "id",
        "name",
        "descr",
        "title",
        "hidden"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Taken before readAttributes moves across the attributes, so the end-tag test compares
        // against the element's own name.
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // This flag stops the loop from calling read() right after reader.skip(), which has
        // already advanced to the next node.
        boolean shouldSkip = false;
        // stops at the node of type 15 that carries the start element's name
        while ((shouldSkip && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName))) {
            shouldSkip = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getName())) {
                case 0:
                    // A second hlinkClick child in the input replaces the first one without error.
                    hlinkClick = new HyperlinkElement(reader);
                    continue;
                case 1:
                    hlinkHover = new HyperlinkElement(reader);
                    continue;
                case 2:
                    extLst = new ExtensionList(reader);
                    continue;
                default:
                    // Unknown elements are skipped with their whole subtree. This includes
                    // elements whose names match attributes, such as id.
                    reader.skip();
                    shouldSkip = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Visits each attribute once and ends when moveToNextAttribute finds no more.
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data, so they are
            // ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The name returned by getAttributeName is looked up in the same table as the child
            // element names.
            switch (childNames.indexOf(getAttributeName(reader))) {
            case 3:
                id = TypeConverter.toLong(XmlValueConverter.parseNumber(reader.getValue()), 11);
                continue;
            case 4:
                name = reader.getValue();
                continue;
            case 5:
                descr = reader.getValue();
                continue;
            case 6:
                title = reader.getValue();
                continue;
            case 7:
                // parseBoolean reads the attribute text, and writeElement later writes a true
                // value back as "1".
                hidden = XmlValueConverter.parseBoolean(reader.getValue());
                continue;
            default:
                continue;
            }
        }
        // Returns the reader from the last attribute to the element node, so the caller's
        // empty-element check and child loop start from the element itself.
        reader.moveToElement();
    }

    public NonVisualDrawingProps(XmlReader reader) {
        super(reader);
    }

    public NonVisualDrawingProps() {
    }

    /**
     * Restores the defaults for descr and hidden only. id, name, title and the children are left
     * unchanged.
     */
    @Override
    protected void reset() {
        descr = DEFAULT_DESCR;
        hidden = DEFAULT_HIDDEN;
    }

    @Override
    protected void initCallbacks() {
        this.hlinkClickFactory = new HyperlinkElement.HyperlinkFactory() {
            @Override
            public HyperlinkElement produce() {
                return createHlinkClick();
            }
        };
        this.hlinkClickHandler = new HyperlinkElement.HyperlinkConsumer() {
            @Override
            public void accept(HyperlinkElement hyperlink) {
                setHlinkClick(hyperlink);
            }
        };
        this.hlinkHoverFactory = new HyperlinkElement.HyperlinkFactory() {
            @Override
            public HyperlinkElement produce() {
                return createHlinkHover();
            }
        };
        this.hlinkHoverHandler = new HyperlinkElement.HyperlinkConsumer() {
            @Override
            public void accept(HyperlinkElement hyperlink) {
                setHlinkHover(hyperlink);
            }
        };
        this.extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        this.extLstHandler = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extension) {
                setExtLst(extension);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String childPrefix, XmlWriter writer, String childName) {
        // Attributes come straight after the start tag and before any child, because an XmlWriter
        // accepts attributes only while the start tag is still open.
        writer.writeStartElement(childPrefix, childName, null);
        // id and name are written every time, without a default check.
        writer.writeAttribute("id", XmlValueConverter.formatNumber(id));
        writer.writeAttribute("name", name);
        // descr is written only when it differs from the empty default. For example, descr "Logo"
        // is written, while the "" left by reset is omitted.
        if (!DEFAULT_DESCR.equals(descr)) {
            writer.writeAttribute("descr", descr);
        }
        // title has no default constant, so null marks it as absent.
        if (title != null) {
            writer.writeAttribute("title", title);
        }
        // Only true differs from the default false, so this attribute only ever appears as
        // hidden="1".
        if (hidden != DEFAULT_HIDDEN) {
            writer.writeAttribute("hidden", hidden ? "1" : "0");
        }
        // Children follow in the fixed order hlinkClick, hlinkHover, extLst, all under the "a"
        // prefix whatever childPrefix is.
        if (hlinkClick != null) {
            hlinkClick.writeElement("a", writer, "hlinkClick");
        }
        if (hlinkHover != null) {
            hlinkHover.writeElement("a", writer, "hlinkHover");
        }
        if (extLst != null) {
            extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public HyperlinkElement.HyperlinkFactory getHlinkClickFactory() {
        return hlinkClickFactory;
    }

    public HyperlinkElement.HyperlinkConsumer getHlinkClickHandler() {
        return hlinkClickHandler;
    }

    /**
     * Creates the child only when none exists, and throws InvalidOperationException on a second
     * call. setHlinkClick, reached through the handler, overwrites the field without that check.
     */
    private HyperlinkElement createHlinkClick() {
        if (hlinkClick != null) {
            throw new InvalidOperationException("Only one <hlinkClick> element can be added.");
        }
        hlinkClick = new HyperlinkElement();
        return hlinkClick;
    }

    private void setHlinkClick(HyperlinkElement hlinkClick) {
        this.hlinkClick = hlinkClick;
    }

    public HyperlinkElement.HyperlinkFactory getHlinkHoverFactory() {
        return hlinkHoverFactory;
    }

    public HyperlinkElement.HyperlinkConsumer getHlinkHoverHandler() {
        return hlinkHoverHandler;
    }

    /**
     * Applies the same once-only rule, but in its own field, so hlinkClick and hlinkHover can both
     * be created.
     */
    private HyperlinkElement createHlinkHover() {
        if (hlinkHover != null) {
            throw new InvalidOperationException("Only one <hlinkHover> element can be added.");
        }
        hlinkHover = new HyperlinkElement();
        return hlinkHover;
    }

    private void setHlinkHover(HyperlinkElement hlinkHover) {
        this.hlinkHover = hlinkHover;
    }

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    public ExtensionBase.ExtensionSetter getExtLstHandler() {
        return extLstHandler;
    }

    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new InvalidOperationException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * The argument must be an ExtensionList or null. Any other ExtensionBase subtype makes this
     * cast throw ClassCastException.
     */
    private void setExtLst(ExtensionBase extLst) {
        this.extLst = (ExtensionList) extLst;
    }

    public long getId() {
        return id;
    }

    /**
     * No range check is made, so any long value is stored.
     */
    public void setId(long value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescr() {
        return descr;
    }

    /**
     * Setting "" makes writeElement omit descr, because that value equals DEFAULT_DESCR.
     */
    public void setDescr(String value) {
        this.descr = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        this.hidden = value;
    }

    public HyperlinkElement getHlinkClick() {
        return hlinkClick;
    }

    public HyperlinkElement getHlinkHover() {
        return hlinkHover;
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * Delegate that hands a finished instance to a receiver. beginInvoke runs the same apply call
     * through AsyncInvoker with the caller's callback and state, and endInvoke takes the
     * AsyncResult that beginInvoke returned.
     */
    public static abstract class ParentSetter extends MulticastDelegate {
        public abstract void apply(NonVisualDrawingProps typed);

        public final AsyncResult beginInvoke(
                final NonVisualDrawingProps typed,
                StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentSetter.this.apply(typed);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as ParentSetter, declared as a separate type.
     */
    public static abstract class ParentHandler extends MulticastDelegate {
        public abstract void apply(NonVisualDrawingProps type);

        public final AsyncResult beginInvoke(
                final NonVisualDrawingProps type,
                StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentHandler.this.apply(type);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate that produces an instance. beginCreate stores the return value of create() with
     * pushResult, and endCreate completes the call before reading that value back with peekResult.
     */
    public static abstract class ParentFactory extends MulticastDelegate {
        public abstract NonVisualDrawingProps create();

        public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ParentFactory.this.pushResult(ParentFactory.this.create());
                }
            });
        }

        public final NonVisualDrawingProps endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (NonVisualDrawingProps) peekResult();
        }
    }
}
