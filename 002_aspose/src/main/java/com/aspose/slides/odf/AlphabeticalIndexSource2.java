/*
 * Reads and writes an XML element that holds alphabetical-index source settings: prefix and suffix
 * strings, two flags, language, country, sort algorithm and an ordered list of sort-key children.
 * readElement first takes the attributes through parseAttributes and then walks the child nodes,
 * appending each sort-key to the list. writeElement emits the same data back and leaves out any
 * flag that equals its default. reset supplies the defaults and the empty list that readElement
 * and both callbacks append to; initCallbacks builds the callbacks that let other code create or
 * add keys in that shared list. The nested delegate classes start an operation on an instance
 * through AsyncInvoker and complete it later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class AlphabeticalIndexSource2 extends ElementBase2 {
    private String prefix;
    private String suffix;
    private boolean numberedEntries;
    private boolean sortByPosition;
    private String language;
    private String country;
    private String sortAlgorithm;
    /**
     * Ordered list of parsed or added sort keys. Only reset assigns it, so reset must have run
     * before readElement, createSortKey or addSortKey append to it and before writeElement
     * iterates it.
     */
    private List<SortKey> sortKeys;
    private SortKey.KeySupplier sortKeyCreator;
    private SortKey.KeyHandler sortKeyAdder;

    /**
     * These equal the values reset assigns, and writeElement writes a flag only when it differs
     * from them.
     */
    public final static boolean DEFAULT_NUMBERED_ENTRIES = false;
    public final static boolean DEFAULT_SORT_BY_POSITION = true;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is saved before parseAttributes moves the reader onto the attributes, so the
        // loop can recognise this element's own end tag.
        String outerName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children or end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean parseError = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // element. parseError makes the loop test that node instead of calling read() and stepping
        // past it. At end of file the first test fails, read() returns false and the loop ends.
        while ((parseError && !reader.isEof()) || reader.read()) {
            parseError = false;
            // 15: end of this element, 1: start of a child element
            int token = reader.getNodeType();
            if (token == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), outerName)) {
                break;
            }
            else if (token == XmlNodeType.Element) {
                // Only index 0, "sort-key", is a child name. Any other child goes to the default
                // branch and is skipped with its whole subtree.
                int id = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (id) {
                    case 0: {
                        SortKey varEntry = new SortKey(reader);
                        sortKeys.addItem(varEntry);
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
     * One table serves both lookups: index 0 is the child element name matched against local
     * names, and indices 1 to 7 are prefixed attribute names matched in parseAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("sort-key", "text:prefix", "text:suffix", "text:numbered-entries", "text:sort-by-position", "fo:language", "fo:country", "text:sort-algorithm");

    private void parseAttributes(XmlReader reader) {
        // An attribute that is absent leaves its field at the reset value; for example, with no
        // text:sort-by-position attribute, sortByPosition stays true.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they are never looked up as data attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int id = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
            switch (id) {
                case 1:
                    prefix = reader.getValue();
                    break;
                case 2:
                    suffix = reader.getValue();
                    break;
                case 3:
                    numberedEntries = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 4:
                    sortByPosition = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 5:
                    language = reader.getValue();
                    break;
                case 6:
                    country = reader.getValue();
                    break;
                case 7:
                    sortAlgorithm = reader.getValue();
                    break;
            }
        }
        // Moving back to the element node lets readElement test isEmptyElement and read the
        // children from the element rather than from the last attribute.
        reader.moveToElement();
    }

    public AlphabeticalIndexSource2(XmlReader reader) {
        super(reader);
    }

    public AlphabeticalIndexSource2() {
    }

    @Override
    protected void reset() {
        // These defaults match the constants above. A new list replaces any earlier one, so keys
        // held before are not carried over.
        numberedEntries = false;
        sortByPosition = true;
        sortKeys = new List<SortKey>();
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks only forward to private methods, so keys they produce land in the same
        // sortKeys list that readElement fills and writeElement writes.
        sortKeyCreator = new SortKey.KeySupplier() {
            @Override
            public SortKey create() {
                return createSortKey();
            }
        };
        sortKeyAdder = new SortKey.KeyHandler() {
            @Override
            public void run(SortKey key) {
                addSortKey(key);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String writeNs, XmlWriter writer, String localName) {
        writer.writeStartElement(writeNs, localName, null);
        if (prefix != null) {
            writer.writeAttributeString("text:prefix", prefix);
        }
        if (suffix != null) {
            writer.writeAttributeString("text:suffix", suffix);
        }
        // Each flag is written only when it differs from its default. With numberedEntries false
        // nothing is emitted and with true the attribute reads "true"; sortByPosition is emitted
        // only as "false".
        if (numberedEntries) {
            writer.writeAttributeString("text:numbered-entries", numberedEntries ? "true" : "false");
        }
        if (!sortByPosition) {
            writer.writeAttributeString("text:sort-by-position", sortByPosition ? "true" : "false");
        }
        if (language != null) {
            writer.writeAttributeString("fo:language", language);
        }
        if (country != null) {
            writer.writeAttributeString("fo:country", country);
        }
        if (sortAlgorithm != null) {
            writer.writeAttributeString("text:sort-algorithm", sortAlgorithm);
        }
        // Keys are written after all attributes, in list order, as sort-key elements under the
        // "text" prefix.
        for (SortKey varEntry : sortKeys) {
            varEntry.writeElement("text", writer, "sort-key");
        }
        writer.writeEndElement();
    }

    public SortKey.KeySupplier getSortKeyCreator() {
        return sortKeyCreator;
    }

    public SortKey.KeyHandler getSortKeyAdder() {
        return sortKeyAdder;
    }

    /**
     * Appends the new empty key before returning it, so the caller fills in a key that the list
     * already holds.
     */
    private SortKey createSortKey() {
        SortKey varKey = new SortKey();
        sortKeys.addItem(varKey);
        return varKey;
    }

    private void addSortKey(SortKey key) {
        sortKeys.addItem(key);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isNumberedEntries() {
        return numberedEntries;
    }

    public void setNumberedEntries(boolean numberedEntries) {
        this.numberedEntries = numberedEntries;
    }

    public boolean isSortByPosition() {
        return sortByPosition;
    }

    public void setSortByPosition(boolean sortByPosition) {
        this.sortByPosition = sortByPosition;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSortAlgorithm() {
        return sortAlgorithm;
    }

    public void setSortAlgorithm(String sortAlgorithm) {
        this.sortAlgorithm = sortAlgorithm;
    }

    /**
     * Returns the keys as an array in insertion order. With no keys the array is empty.
     */
    public SortKey[] getSortKeys() {
        return sortKeys.toArray(new SortKey[0]);
    }

    /**
     * createTask wraps apply(obj) in an AsyncCall started by AsyncInvoker.beginInvoke. execute
     * must then receive the AsyncResult that createTask returned, to complete that call.
     */
    public static abstract class VoidAction extends MulticastDelegate {
        public abstract void apply(AlphabeticalIndexSource2 obj);

        public final AsyncResult createTask(AlphabeticalIndexSource2 obj, StreamContext itemIndex, Object baseItem) {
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
     * Same shape as VoidAction: createTask starts apply(obj), and execute completes it when given
     * the returned AsyncResult.
     */
    public static abstract class VoidStep extends MulticastDelegate {
        public abstract void apply(AlphabeticalIndexSource2 obj);

        public final AsyncResult createTask(AlphabeticalIndexSource2 obj, StreamContext itemIndex, Object baseItem) {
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
     * The call runs compute() and stores its return value with pushResult. execute first ends the
     * call and only then reads that value with peekResult, casting it back to this type.
     */
    public static abstract class ValueStep extends MulticastDelegate {
        public abstract AlphabeticalIndexSource2 compute();

        public final AsyncResult createTask(StreamContext itemIndex, Object baseItem) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, itemIndex, baseItem){
                @Override
                public void invoke() {
                    ValueStep.this.pushResult(compute());
                }
            });
        }

        public final AlphabeticalIndexSource2 execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (AlphabeticalIndexSource2)peekResult();
        }
    }
}
