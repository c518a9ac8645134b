/*
 * Holds an ordered sequence of build entries, each stored as a name/value pair whose name (bldP,
 * bldDgm, bldOleChart or bldGraphic) selects the value's class. readElement appends one pair per
 * recognised child in input order. createItem appends an empty pair for callers building the list
 * in code. writeElement walks the same list back out with the "p" prefix. The items list is
 * created only in reset(), so reset() must have run before any read, add or write. Nested delegate
 * types wrap creating or passing a BuildList in an asynchronous start/await pair.
 */
package com.aspose.slides.odf;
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
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;

/**
 * List of build elements (bldP, bldDgm, bldOleChart, bldGraphic), kept in document order.
 */
public class BuildList extends ElementBase2 {
    /**
     * Unlike the single-child fields of other elements, this list keeps duplicates: three bldP
     * children become three entries.
     */
    private List<StyleAttribute> items;
    private StyleAttributeSource itemFactory;
    private static final StringSwitchMap BUILD_NAMES;

    static
    {
        // Each name's index is its case number in readElement, writeElement and createItem, so
        // those three switches must stay in step with this order.
        BUILD_NAMES = new StringSwitchMap("bldP", "bldDgm", "bldOleChart", "bldGraphic");
    }

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // With a self-closing list there is nothing to read, and items stays as reset() left it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set for an unrecognised child so the next loop test calls reader.skip() on it instead of
        // visiting its content node by node.
        boolean unk = false;
        // Reads child nodes until the end tag of this element; node type 1 is an element start, 15 an element end.
        ignoredElement:
        while ((unk && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            unk = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each recognised child is appended, never replaced, so document order is kept for
                // writing back.
                switch (BUILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        BuildTemplate template = new BuildTemplate(reader);
                        items.addItem(StyleAttribute.ofElement("bldP", template));
                        continue ignoredElement;
                    }
                    case 1: {
                        ShapeBuild shapeBuild = new ShapeBuild(reader);
                        items.addItem(StyleAttribute.ofElement("bldDgm", shapeBuild));
                        continue ignoredElement;
                    }
                    case 2: {
                        BuildOleChart buildOleChart = new BuildOleChart(reader);
                        items.addItem(StyleAttribute.ofElement("bldOleChart", buildOleChart));
                        continue ignoredElement;
                    }
                    case 3: {
                        BuildProperties buildProperties = new BuildProperties(reader);
                        items.addItem(StyleAttribute.ofElement("bldGraphic", buildProperties));
                        continue ignoredElement;
                    }
                    default: {
                        // Unknown children are not stored, so they are dropped when the list is
                        // written out.
                        unk = true;
                        continue ignoredElement;
                    }
                }
            }
        }
    }

    /**
     * No attributes are read, and the reader stays on the element node for readElement's
     * isEmptyElement check.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public BuildList(XmlReader reader) {
        super(reader);
    }

    public BuildList() {

    }

    @Override
    protected void reset() {
        // The only place items is assigned; reading, adding or writing before this runs would hit
        // a null list.
        items = new List<>();
    }

    @Override
    protected void initCallbacks() {
        itemFactory = new StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createItem(name);
            }
        };
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(final String namespace, XmlWriter writer, final String localName) {
        writer.writeStartElement(namespace, localName, null);


        // Entries are written in list order. An entry whose name is not one of the four
        // BUILD_NAMES matches no case and is left out without error.
        for (StyleAttribute item : items) {
            switch (BUILD_NAMES.indexOf(item.getName())) {
                case 0:
                    ((BuildTemplate) item.readValue()).writeElement("p", writer, item.getName());
                    break;
                case 1:
                    ((ShapeBuild) item.readValue()).writeElement("p", writer, item.getName());
                    break;
                // bldOleChart entries are written through writeTo rather than writeElement.
                case 2:
                    ((BuildOleChart) item.readValue()).writeTo("p", writer, item.getName());
                    break;
                case 3:
                    ((BuildProperties) item.readValue()).writeElement("p", writer, item.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttributeSource getItemFactory() {
        return itemFactory;
    }

    /**
     * Creates the empty value object for the name and also appends it, so passing the returned
     * pair to addItem as well would list it twice.
     */
    private StyleAttribute createItem(String name) {
        StyleAttribute item;
        switch (BUILD_NAMES.indexOf(name)) {
            case 0: {
                item = StyleAttribute.ofElement("bldP", new BuildTemplate());
                break;
            }
            case 1: {
                item = StyleAttribute.ofElement("bldDgm", new ShapeBuild());
                break;
            }
            case 2: {
                item = StyleAttribute.ofElement("bldOleChart", new BuildOleChart());
                break;
            }
            case 3: {
                item = StyleAttribute.ofElement("bldGraphic", new BuildProperties());
                break;
            }
            default:
                // An unknown name throws here, before anything is appended.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        items.addItem(item);

        return item;
    }

    public void addItem(StyleAttribute value) {
        // Appends without checking the name; see writeElement for how entries with other names are
        // handled.
        items.addItem(value);
    }

    public StyleAttribute[] getItems() {
        // Returns the entries as an array in list order.
        return items.toArray(new StyleAttribute[]{});
    }

    /**
     * start runs create() through AsyncInvoker and stores the result with pushResult; await ends
     * the call and reads it back with peekResult.
     */
    public static abstract class BuildListFactory extends MulticastDelegate {

        public abstract BuildList create();

        public final AsyncResult start(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    BuildListFactory.this.pushResult(BuildListFactory.this.create());
                }
            });
        }

        public final BuildList await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
            return (BuildList) peekResult();
        }
    }

    /**
     * start calls apply with the given list asynchronously; await only waits for the call to end.
     */
    public static abstract class BuildListCallback extends MulticastDelegate {

        public abstract void apply(BuildList value);

        public final AsyncResult start(final BuildList value, final StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    BuildListCallback.this.apply(value);
                }
            });
        }

        public final void await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Same start/await shape as BuildListCallback, as a separate delegate type.
     */
    public static abstract class BuildListAction extends MulticastDelegate {

        public abstract void apply(BuildList value);

        public final AsyncResult start(final BuildList value, final StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    BuildListAction.this.apply(value);
                }
            });
        }

        public final void await(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }
}
