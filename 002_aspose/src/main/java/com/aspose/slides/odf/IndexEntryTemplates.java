/*
 * Reads and writes an XML element that holds a bibliography type, a style name and an ordered mix
 * of three kinds of child entries: spans, tab stops and bibliography fields. Each child is parsed
 * into its own type and stored in one list, wrapped in a StyleAttribute that keeps the element
 * name it came from. writeElement uses that stored name both to choose the type to cast back to
 * and as the element name to write. reset sets the type to 0 and creates an empty list, and
 * initCallbacks builds a factory that creates entries by element name. The factory, addEntry and
 * readElement all append to that same list.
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

public class IndexEntryTemplates extends ElementBase2 {
    private int bibliographyType;
    private String styleName;
    /**
     * Insertion order is kept and written back unchanged, so an interleaving such as span, tab
     * stop, span survives a read followed by a write.
     */
    private List<StyleAttribute> entries;
    private StyleAttribute.StyleAttributeSource entryFactory;

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before the attributes are visited so the loop can recognise this element's own end
        // tag.
        String outerName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element carries attributes only and yields no entries.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean parseError = false;
        // After reader.skip() the reader already sits on the next node. parseError keeps read()
        // from stepping over that node on the next pass.
        while ((parseError && !reader.isEof()) || reader.read()) {
            parseError = false;
            // 15: end of this element, 1: start of a child element
            int token = reader.getNodeType();
            if (token == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), outerName)) {
                break;
            }
            else if (token == XmlNodeType.Element) {
                // Indices 0 to 2 are the three child element names. Each match wraps the parsed
                // child under that same name string, and any other child is skipped with its
                // subtree.
                int id = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (id) {
                    case 0: {
                        TextStyleWithContent varEntry = new TextStyleWithContent(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-span", varEntry));
                        break;
                    }
                    case 1: {
                        TabStopStyle varStyle = new TabStopStyle(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-tab-stop", varStyle));
                        break;
                    }
                    case 2: {
                        BibliographyFieldElement varEntry = new BibliographyFieldElement(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-bibliography", varEntry));
                        break;
                    }
                    default: {
                        reader.skip();
                        parseError = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Indices 0 to 2 are child element names, which writeElement and createEntry also use to
     * dispatch on an entry name. Indices 3 and 4 are prefixed attribute names.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("index-entry-span", "index-entry-tab-stop", "index-entry-bibliography", "text:bibliography-type", "text:style-name");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int id = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
            switch (id) {
                case 3:
                    // BibEntryTypes.parseEntryType turns the attribute string into the int kept
                    // here, and formatEntryType turns it back into a string when writing.
                    bibliographyType = BibEntryTypes.parseEntryType(reader.getValue());
                    break;
                case 4:
                    styleName = reader.getValue();
                    break;
            }
        }
        // Returns from the last attribute to the element node, so readElement can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    public IndexEntryTemplates(XmlReader reader) {
        super(reader);
    }

    public IndexEntryTemplates() {
    }

    @Override
    protected void reset() {
        // The type stays 0 when the attribute is absent. The new list is the one that readElement,
        // createEntry and addEntry append to.
        bibliographyType = 0;
        entries = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Lets other code create an entry by element name. The entry goes into the same list that
        // readElement fills and writeElement writes.
        entryFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return createEntry(elementName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String writeNs, XmlWriter writer, String localName) {
        writer.writeStartElement(writeNs, localName, null);
        // Both attributes are written on every call, with no check for a null style name or for
        // the default type.
        writer.writeAttributeString("text:bibliography-type", BibEntryTypes.formatEntryType(bibliographyType));
        writer.writeAttributeString("text:style-name", styleName);
        for (StyleAttribute varAttr : entries) {
            // The stored name selects the cast. For example, an entry named "index-entry-tab-stop"
            // gives index 1, is read back as a TabStopStyle and is written under that same name.
            // An entry whose name matches none of the cases produces no output.
            int id = ATTRIBUTE_NAMES.indexOf(varAttr.getName());
            switch (id) {
                case 0:
                    TextStyleWithContent span = (TextStyleWithContent)varAttr.readValue();
                    span.writeElement("text", writer, varAttr.getName());
                    break;
                case 1:
                    TabStopStyle tabStop = (TabStopStyle)varAttr.readValue();
                    tabStop.writeElement("text", writer, varAttr.getName());
                    break;
                case 2:
                    BibliographyFieldElement field = (BibliographyFieldElement)varAttr.readValue();
                    field.writeElement("text", writer, varAttr.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getEntryFactory() {
        return entryFactory;
    }

    /**
     * Builds an empty child for one of the three entry names, appends it and returns it for the
     * caller to fill. For example, "index-entry-span" gives index 0 and yields a
     * TextStyleWithContent.
     */
    private StyleAttribute createEntry(String name) {
        StyleAttribute varEntry;
        int id = ATTRIBUTE_NAMES.indexOf(name);
        switch (id) {
            case 0:
                varEntry = StyleAttribute.ofElement("index-entry-span", new TextStyleWithContent());
                break;
            case 1:
                varEntry = StyleAttribute.ofElement("index-entry-tab-stop", new TabStopStyle());
                break;
            case 2:
                varEntry = StyleAttribute.ofElement("index-entry-bibliography", new BibliographyFieldElement());
                break;
            default:
                // Any other name throws, including the attribute names at indices 3 and 4 and
                // unknown strings. The list is left unchanged when this happens.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        entries.addItem(varEntry);
        return varEntry;
    }

    /**
     * Appends the entry as given. writeElement writes only entries whose name is one of the three
     * child names.
     */
    public void addEntry(StyleAttribute entry) {
        entries.addItem(entry);
    }

    public int getBibliographyType() {
        return bibliographyType;
    }

    public void setBibliographyType(int bibliographyType) {
        this.bibliographyType = bibliographyType;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Returns the entries in insertion order, or an empty array when there are none.
     */
    public StyleAttribute[] getEntries() {
        return entries.toArray(new StyleAttribute[0]);
    }

    /**
     * createTask wraps apply(obj) in an AsyncCall started by AsyncInvoker.beginInvoke. execute
     * must receive that AsyncResult to complete the call.
     */
    public static abstract class VoidAction extends MulticastDelegate {
        public abstract void apply(IndexEntryTemplates obj);

        public final AsyncResult createTask(IndexEntryTemplates obj, StreamContext itemIndex, Object baseItem) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, itemIndex, baseItem){
                @Override
                public void invoke() {
                    apply(obj);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as VoidAction: start with createTask, then complete with execute on the returned
     * AsyncResult.
     */
    public static abstract class VoidStep extends MulticastDelegate {
        public abstract void apply(IndexEntryTemplates obj);

        public final AsyncResult createTask(IndexEntryTemplates obj, StreamContext itemIndex, Object baseItem) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, itemIndex, baseItem){
                @Override
                public void invoke() {
                    apply(obj);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * The call stores the result of compute() through pushResult. execute ends the call first, so
     * peekResult then reads that stored value, which is cast back to this type.
     */
    public static abstract class ValueStep extends MulticastDelegate {
        public abstract IndexEntryTemplates compute();

        public final AsyncResult createTask(StreamContext itemIndex, Object baseItem) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, itemIndex, baseItem){
                @Override
                public void invoke() {
                    ValueStep.this.pushResult(compute());
                }
            });
        }

        public final IndexEntryTemplates execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (IndexEntryTemplates)peekResult();
        }
    }
}
