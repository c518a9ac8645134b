/*
 * Reads and writes a sort element made of six attributes and an ordered list of sort-by children
 * held as SortEntry objects. The attributes are style binding, target range address, case
 * sensitivity, language, country and algorithm. readElement parses the attributes, then appends a
 * SortEntry for each sort-by child to the list created by reset(). writeElement writes the
 * attributes, leaving out null strings and a bind-styles value equal to its default, and then
 * writes each entry as table:sort-by. Entries can also be added from outside through the factory
 * and adder callbacks. The nested delegate classes start a callback over a Sort via AsyncInvoker
 * and wait for it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class Sort extends ElementBase2 {
    /**
     * Set to true by reset(), and written only when it is false.
     */
    private boolean bindStylesToContent;
    private String targetRangeAddress;
    /**
     * Defaults to false and is written every time.
     */
    private boolean caseSensitive;
    private String language;
    private String country;
    private String algorithm;
    /**
     * Created by reset(). readElement, createEntry and addEntry all append here, in call order.
     */
    private List<SortEntry> entries;
    private SortEntry.EntryFactory entryFactory;
    private SortEntry.EntryAdder entryAdder;
    /**
     * reset() assigns the literal true rather than this constant, so changing only this value
     * would not change the default that instances start with.
     */
    public static final boolean DEFAULT_BIND_STYLES_TO_CONTENT = true;

    @Override
    protected void readElement(XmlReader reader) {
        // The element's name is saved so the loop can recognise its own end tag.
        String name = reader.getName();
        parseAttributes(reader);
        // An empty element has no children, so nothing further is read.
        if (reader.isEmptyElement()) {
            return;
        }

        // Walk the child nodes until this element's own end tag; unknown children are skipped.
        boolean skip = false;
        // After reader.skip() the reader already stands on the next node, so skip stops read()
        // from stepping past it. The isEof test ends the loop at the end of input.
        while (skip && !reader.isEof() || reader.read()) {
            if (!(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), name))) {
                skip = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 0:    // sort-by
                        {
                            // The SortEntry constructor consumes the whole sort-by child. Entries
                            // keep document order, and that order is written back.
                            SortEntry entry = new SortEntry(reader);
                            entries.addItem(entry);
                            break;
                        }
                        // Any other child element is skipped together with its subtree.
                        default:    
                            reader.skip();
                            skip = true;
                            break;
                    }
                }
                else 
                {
                    continue;
                }
            }
            else 
            {
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:    // table:bind-styles-to-content
                    // An attribute present in the source overrides the true that reset() set.
                    this.bindStylesToContent = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 2:    // table:target-range-address
                    // The string attributes are kept verbatim, without parsing.
                    this.targetRangeAddress = reader.getAttributeValue();
                    break;
                case 3:    // table:case-sensitive
                    this.caseSensitive = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 4:    // table:language
                    this.language = reader.getAttributeValue();
                    break;
                case 5:    // table:country
                    this.country = reader.getAttributeValue();
                    break;
                case 6:    // table:algorithm
                    this.algorithm = reader.getAttributeValue();
                    break;
            }
        }
        reader.endAttributes();
    }

    public Sort(XmlReader reader) {
        super(reader);
    }

    public Sort() {}

    @Override
    protected void reset() {
        // Restores the default. Without it, a missing attribute would read as false, and
        // writeElement would then emit bind-styles-to-content="false".
        this.bindStylesToContent = true;
        this.entries = new List<SortEntry>();
    }

    @Override
    protected void initCallbacks() {    
        entryFactory = new SortEntry.EntryFactory() {
            @Override
            public SortEntry create() {
                return createEntry();
            }
        };
        entryAdder = new SortEntry.EntryAdder() {
            @Override
            public void add(SortEntry value) {
                addEntry(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String path, XmlWriter writer, String name) {
        writer.startElement(path, name, null);
        // True is the default, so the attribute is written only when the value is false; the
        // conditional below therefore always yields "false".
        if (!bindStylesToContent) {
            writer.writeAttribute("table:bind-styles-to-content", this.bindStylesToContent ? "true" : "false");
        }
        if (targetRangeAddress != null) {
            writer.writeAttribute("table:target-range-address", targetRangeAddress);
        }
        // Written whether true or false, so a new instance writes table:case-sensitive="false".
        writer.writeAttribute("table:case-sensitive", this.caseSensitive ? "true" : "false");
        // Optional strings are left out when null.
        if (language != null) {
            writer.writeAttribute("table:language", language);
        }
        if (country != null) {
            writer.writeAttribute("table:country", country);
        }
        if (algorithm != null) {
            writer.writeAttribute("table:algorithm", algorithm);
        }
        // Entries are written in list order as table:sort-by.
        for (SortEntry sortEntry : entries) {
            sortEntry.writeElement("table", writer, "sort-by");
        }
        writer.endElement();
    }

    public SortEntry.EntryFactory getEntryFactory() {
        return this.entryFactory;
    }

    public SortEntry.EntryAdder getEntryAdder() {
        return entryAdder;
    }

    /**
     * Appends an empty entry and returns it so the caller can fill in the instance the list
     * already holds.
     */
    private SortEntry createEntry() {
        SortEntry entry = new SortEntry();
        entries.addItem(entry);
        return entry;
    }

    /**
     * There is no duplicate check: the same entry added twice is written twice.
     */
    private void addEntry(SortEntry entry) {
        entries.addItem(entry);
    }

    public boolean isBindStylesToContent() {
        return bindStylesToContent;
    }

    public void setBindStylesToContent(boolean value) {
        bindStylesToContent = value;
    }

    public String getTargetRangeAddress() {
        return targetRangeAddress;
    }

    public void setTargetRangeAddress(String value) {
        targetRangeAddress = value;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(boolean value) {
        caseSensitive = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        language = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        country = value;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String value) {
        algorithm = value;
    }

    /**
     * Returns the entries as an array in list order.
     */
    public SortEntry[] getEntries() {
        return entries.toArray(new SortEntry[0]);
    }

    /**
     * Index 0 is the child name and indexes 1 to 6 the attributes. The case labels in readElement
     * and parseAttributes depend on this order.
     */
    private static final NameIndex ATTRIBUTE_NAMES =
        new NameIndex("sort-by",
                      "table:bind-styles-to-content",
                      "table:target-range-address",
                      "table:case-sensitive", "table:language", "table:country",
                      "table:algorithm"
                      );

    // --- SortVisitor
    public abstract static class SortVisitor
        extends MulticastDelegate
    {
        public abstract void run(Sort self);

        /**
         * Wraps run(self) in an AsyncCall started by AsyncInvoker.beginInvoke; the returned token
         * is what await takes.
         */
        public final AsyncResult schedule(
            final Sort self,
            StreamContext streamContext, Object stateContext)
        {
            final SortVisitor operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        operation.run(self);
                    }
                }
            );
        }

        public final void await(AsyncResult token) {
            // Calls endInvoke for the call that schedule started with this token.
            AsyncInvoker.endInvoke(this, token);
        }
    }

    // --- SortHandler
    public abstract static class SortHandler
        extends MulticastDelegate
    {
        public abstract void run(Sort self);

        /**
         * Same scheduling as SortVisitor: run(self) starts through AsyncInvoker and await ends it
         * with the returned token.
         */
        public final AsyncResult schedule(
            final Sort self,
            StreamContext streamContext, Object stateContext)
        {
            final SortHandler operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        operation.run(self);
                    }
                }
            );
        }

        public final void await(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }


    // --- SortSupplier
    public abstract static class SortSupplier
        extends MulticastDelegate
    {
        public abstract Sort compute();

        public final AsyncResult schedule(
            StreamContext streamContext, Object stateContext)
        {
            final SortSupplier operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        // The computed Sort is stored with pushResult so that awaitResult can
                        // return it.
                        operation.pushResult(operation.compute());
                    }
                }
            );
        }

        public final Sort awaitResult(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            // peekResult gives back the stored value after endInvoke, cast to Sort.
            return (Sort)peekResult();
        }
    }
}
