/*
 * Holds the settings and templates of an alphabetical index element and moves them between XML and
 * object form. readElement first hands the element's attributes to parseAttributes, which maps
 * each recognised qualified name onto a field. It then walks the child nodes, building a
 * TextStyleElement for the title template and an IndexTitle for each entry template, and skips
 * everything else. writeElement reverses this, emitting only attributes that differ from their
 * defaults or are non-null, then the title template and the entries in list order. reset supplies
 * the defaults and the empty entries list that both directions depend on, and initCallbacks wraps
 * four private builders as callback objects that outside code gets through getters.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.IndexScope;

public class AlphabeticalIndex extends ElementBase {
    /**
     * Held as the int that IndexScope.parse returns; writeElement turns it back into text with
     * IndexScope.format, so those two must agree for the value to survive a round trip.
     */
    private int indexScope;
    private boolean relativeTabStopPosition;
    private boolean ignoreCase;
    /**
     * mainEntryStyleName, language, country and sortAlgorithm are not touched by reset; null means
     * the attribute is absent and keeps it out of the output.
     */
    private String mainEntryStyleName;
    private boolean alphabeticalSeparators;
    private boolean combineEntries;
    private boolean combineEntriesWithDash;
    private boolean combineEntriesWithPp;
    private boolean useKeysAsEntries;
    private boolean capitalizeEntries;
    private boolean commaSeparated;
    private String language;
    private String country;
    private String sortAlgorithm;
    /**
     * Only one title template is kept: readElement overwrites it for each matching child, while
     * createTitleTemplate throws rather than make a second.
     */
    private TextStyleElement indexTitleTemplate;
    /**
     * Created only in reset, so reset has to have run before readElement, writeElement,
     * createEntry or addEntry use it; insertion order is the order written out.
     */
    private List<IndexTitle> entries;
    /**
     * The four callback fields stay null until initCallbacks fills them, so their getters return
     * null before that.
     */
    private TextStyleElement.ResultTask titleTemplateFactory;
    private TextStyleElement.ApplyStep titleTemplateHandler;
    private IndexTitle.IndexTitleFactory entryFactory;
    private IndexTitle.IndexTitleHandler entryHandler;

    /**
     * Defaults assigned by reset and compared against in writeElement; a flag still equal to its
     * default is left out of the output.
     */
    public static final int DEFAULT_INDEX_SCOPE = IndexScope.parse("document");
    public static final boolean DEFAULT_RELATIVE_TAB_STOP_POSITION = true;
    public static final boolean DEFAULT_IGNORE_CASE = false;
    public static final boolean DEFAULT_ALPHABETICAL_SEPARATORS = false;
    public static final boolean DEFAULT_COMBINE_ENTRIES = true;
    public static final boolean DEFAULT_COMBINE_ENTRIES_WITH_DASH = false;
    public static final boolean DEFAULT_COMBINE_ENTRIES_WITH_PP = true;
    public static final boolean DEFAULT_USE_KEYS_AS_ENTRIES = false;
    public static final boolean DEFAULT_CAPITALIZE_ENTRIES = false;
    public static final boolean DEFAULT_COMMA_SEPARATED = false;
    
    /**
     * Positions in this table are the case labels below: 0 and 1 are child element names used by
     * readElement, 2 to 15 are qualified attribute names used by parseAttributes, so reordering
     * entries shifts both switches.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap ATTRIBUTE_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap(
            "index-title-template",
            "alphabetical-index-entry-template",
            "text:index-scope",
            "text:relative-tab-stop-position",
            "text:ignore-case",
            "text:main-entry-style-name",
            "text:alphabetical-separators",
            "text:combine-entries",
            "text:combine-entries-with-dash",
            "text:combine-entries-with-pp",
            "text:use-keys-as-entries",
            "text:capitalize-entries",
            "text:comma-separated",
            "fo:language",
            "fo:country",
            "text:sort-algorithm");

    /**
     * Parses one element into this object and stops on its end tag, or at end of input if read()
     * returns false first.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are visited, because the name is needed later to
        // recognise this element's own end tag.
        String elementName = reader.getName();

        // For an empty element the attributes are all there is, so they are read before the early
        // return.
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // True only right after skip(), telling the loop condition to test the current node
        // instead of reading a new one.
        boolean shouldRead = false;
        while ((shouldRead && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getName(), elementName)) {
                break;
            }

            shouldRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names are looked up in the same table as attributes, but only positions 0
                // and 1 have cases here; any other name, including an attribute name, falls to
                // default.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0/*index-title-template*/:
                        // A second title-template child replaces the first one here.
                        indexTitleTemplate = new TextStyleElement(reader);
                        break;
                    case 1/*alphabetical-index-entry-template*/:
                        IndexTitle indexTitle = new IndexTitle(reader);
                        entries.addItem(indexTitle);
                        break;
                    default:
                        // skip() consumes the unknown child with its whole subtree, and shouldRead
                        // makes the next pass examine the node it lands on instead of calling
                        // read() again and stepping past it; isEof covers skip reaching the end of
                        // input.
                        reader.skip();
                        shouldRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores the recognised ones; unknown names,
     * and the two element names at positions 0 and 1, fall to default and are ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not settings, so they are
            // passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 2/*text:index-scope*/:
                    indexScope = IndexScope.parse(reader.getValue());
                    break;
                case 3/*text:relative-tab-stop-position*/:
                    // Each boolean attribute goes through NumberParser.toBoolean, and the result
                    // replaces the default that reset set.
                    relativeTabStopPosition = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 4/*text:ignore-case*/:
                    ignoreCase = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 5/*text:main-entry-style-name*/:
                    mainEntryStyleName = reader.getValue();
                    break;
                case 6/*text:alphabetical-separators*/:
                    alphabeticalSeparators = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 7/*text:combine-entries*/:
                    combineEntries = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 8/*text:combine-entries-with-dash*/:
                    combineEntriesWithDash = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 9/*text:combine-entries-with-pp*/:
                    combineEntriesWithPp = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 10/*text:use-keys-as-entries*/:
                    useKeysAsEntries = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 11/*text:capitalize-entries*/:
                    capitalizeEntries = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 12/*text:comma-separated*/:
                    commaSeparated = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 13/*fo:language*/:
                    language = reader.getValue();
                    break;
                case 14/*fo:country*/:
                    country = reader.getValue();
                    break;
                case 15/*text:sort-algorithm*/:
                    sortAlgorithm = reader.getValue();
                    break;
                default: break;
            }
        }

        // Returns the reader from the last attribute to the element node, which readElement needs
        // for isEmptyElement and for reading on to the children.
        reader.moveToElement();
    }

    public AlphabeticalIndex(XmlReader reader) {
        super(reader);
    }

    public AlphabeticalIndex() {
    }

    /**
     * Restores the ten defaulted settings and gives a fresh, empty entries list; the title
     * template and the four string settings keep whatever they held.
     */
    @Override
    protected void reset() {
        indexScope = DEFAULT_INDEX_SCOPE;
        relativeTabStopPosition = DEFAULT_RELATIVE_TAB_STOP_POSITION;
        ignoreCase = DEFAULT_IGNORE_CASE;
        alphabeticalSeparators = DEFAULT_ALPHABETICAL_SEPARATORS;
        combineEntries = DEFAULT_COMBINE_ENTRIES;
        combineEntriesWithDash = DEFAULT_COMBINE_ENTRIES_WITH_DASH;
        combineEntriesWithPp = DEFAULT_COMBINE_ENTRIES_WITH_PP;
        useKeysAsEntries = DEFAULT_USE_KEYS_AS_ENTRIES;
        capitalizeEntries = DEFAULT_CAPITALIZE_ENTRIES;
        commaSeparated = DEFAULT_COMMA_SEPARATED;
        entries = new List<IndexTitle>();
    }

    /**
     * Factories create and register a new child and hand it back to be filled; handlers register
     * one built elsewhere, all through the private methods below.
     */
    @Override
    protected void initCallbacks() {
        titleTemplateFactory = new TextStyleElement.ResultTask() {
            @Override
            public TextStyleElement produce() {
                return createTitleTemplate();
            }
        };
        titleTemplateHandler = new TextStyleElement.ApplyStep() {
            @Override
            public void apply(TextStyleElement textStyleElement) {
                setIndexTitleTemplate(textStyleElement);
            }
        };
        entryFactory = new IndexTitle.IndexTitleFactory() {
            @Override
            public IndexTitle create() {
                return createEntry();
            }
        };
        entryHandler = new IndexTitle.IndexTitleHandler() {
            @Override
            public void apply(IndexTitle indexTitle) {
                addEntry(indexTitle);
            }
        };
    }

    /**
     * Nothing to finish, since every value is stored as soon as it is parsed.
     */
    @Override
    protected void finish() {

    }

    /**
     * After reset with nothing else set, this writes a bare start and end tag; after
     * setCombineEntries(false) alone, the only attribute is text:combine-entries="false", since
     * every other flag equals its default and every string is null.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);

        // A scope that parses to the same int as "document" is omitted, the same as any other
        // default.
        if (indexScope != DEFAULT_INDEX_SCOPE) {
            writer.writeAttributeString("text:index-scope", IndexScope.format(indexScope));
        }
        if (relativeTabStopPosition != DEFAULT_RELATIVE_TAB_STOP_POSITION) {
            writer.writeAttributeString("text:relative-tab-stop-position", relativeTabStopPosition ? "true" : "false");
        }
        if (ignoreCase != DEFAULT_IGNORE_CASE) {
            writer.writeAttributeString("text:ignore-case", ignoreCase ? "true" : "false");
        }
        if (mainEntryStyleName != null) {
            writer.writeAttributeString("text:main-entry-style-name", mainEntryStyleName);
        }
        if (alphabeticalSeparators != DEFAULT_ALPHABETICAL_SEPARATORS) {
            writer.writeAttributeString("text:alphabetical-separators", alphabeticalSeparators ? "true" : "false");
        }
        if (combineEntries != DEFAULT_COMBINE_ENTRIES) {
            writer.writeAttributeString("text:combine-entries", combineEntries ? "true" : "false");
        }
        if (combineEntriesWithDash != DEFAULT_COMBINE_ENTRIES_WITH_DASH) {
            writer.writeAttributeString("text:combine-entries-with-dash", combineEntriesWithDash ? "true" : "false");
        }
        if (combineEntriesWithPp != DEFAULT_COMBINE_ENTRIES_WITH_PP) {
            writer.writeAttributeString("text:combine-entries-with-pp", combineEntriesWithPp ? "true" : "false");
        }
        if (useKeysAsEntries != DEFAULT_USE_KEYS_AS_ENTRIES) {
            writer.writeAttributeString("text:use-keys-as-entries", useKeysAsEntries ? "true" : "false");
        }
        if (capitalizeEntries != DEFAULT_CAPITALIZE_ENTRIES) {
            writer.writeAttributeString("text:capitalize-entries", capitalizeEntries ? "true" : "false");
        }
        if (commaSeparated != DEFAULT_COMMA_SEPARATED) {
            writer.writeAttributeString("text:comma-separated", commaSeparated ? "true" : "false");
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

        // Children go after all attributes, title template first and then entries in list order,
        // each under the text prefix with a fixed local name.
        if (indexTitleTemplate != null) {
            indexTitleTemplate.writeElement("text", writer, "index-title-template");
        }

        for (IndexTitle entry : entries) {
            entry.writeElement("text", writer, "alphabetical-index-entry-template");
        }

        writer.writeEndElement();
    }

    public TextStyleElement.ResultTask getTitleTemplateFactory() {
        return titleTemplateFactory;
    }

    public TextStyleElement.ApplyStep getTitleTemplateHandler() {
        return titleTemplateHandler;
    }

    /**
     * Throws SystemException when a template is already set, whether it came from reading, an
     * earlier call or the handler; otherwise the new empty template becomes current and is
     * returned for the caller to fill.
     */
    private TextStyleElement createTitleTemplate() {
        if (indexTitleTemplate != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <index_title_template> element can be added.");
        }
        indexTitleTemplate = new TextStyleElement();
        return indexTitleTemplate;
    }

    /**
     * Unlike createTitleTemplate, this replaces any existing template without a check.
     */
    private void setIndexTitleTemplate(TextStyleElement indexTitleTemplate) {
        this.indexTitleTemplate = indexTitleTemplate;
    }

    public IndexTitle.IndexTitleFactory getEntryFactory() {
        return entryFactory;
    }

    public IndexTitle.IndexTitleHandler getEntryHandler() {
        return entryHandler;
    }

    /**
     * The new entry joins the list before it is returned, so whatever the caller fills in is
     * already part of the output.
     */
    private IndexTitle createEntry() {
        IndexTitle indexTitle = new IndexTitle();
        entries.addItem(indexTitle);
        return indexTitle;
    }

    /**
     * Appends as given; adding the same entry twice makes writeElement write it twice.
     */
    private void addEntry(IndexTitle indexTitle) {
        entries.addItem(indexTitle);
    }

    public int getIndexScope() {
        return indexScope;
    }

    public void setIndexScope(int indexScope) {
        this.indexScope = indexScope;
    }

    public boolean isRelativeTabStopPosition() {
        return relativeTabStopPosition;
    }

    public void setRelativeTabStopPosition(boolean relativeTabStopPosition) {
        this.relativeTabStopPosition = relativeTabStopPosition;
    }

    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    public String getMainEntryStyleName() {
        return mainEntryStyleName;
    }

    public void setMainEntryStyleName(String mainEntryStyleName) {
        this.mainEntryStyleName = mainEntryStyleName;
    }

    public boolean isAlphabeticalSeparators() {
        return alphabeticalSeparators;
    }

    public void setAlphabeticalSeparators(boolean alphabeticalSeparators) {
        this.alphabeticalSeparators = alphabeticalSeparators;
    }

    public boolean isCombineEntries() {
        return combineEntries;
    }

    public void setCombineEntries(boolean combineEntries) {
        this.combineEntries = combineEntries;
    }

    public boolean isCombineEntriesWithDash() {
        return combineEntriesWithDash;
    }

    public void setCombineEntriesWithDash(boolean combineEntriesWithDash) {
        this.combineEntriesWithDash = combineEntriesWithDash;
    }

    public boolean isCombineEntriesWithPp() {
        return combineEntriesWithPp;
    }

    public void setCombineEntriesWithPp(boolean combineEntriesWithPp) {
        this.combineEntriesWithPp = combineEntriesWithPp;
    }

    public boolean isUseKeysAsEntries() {
        return useKeysAsEntries;
    }

    public void setUseKeysAsEntries(boolean useKeysAsEntries) {
        this.useKeysAsEntries = useKeysAsEntries;
    }

    public boolean isCapitalizeEntries() {
        return capitalizeEntries;
    }

    public void setCapitalizeEntries(boolean capitalizeEntries) {
        this.capitalizeEntries = capitalizeEntries;
    }

    public boolean isCommaSeparated() {
        return commaSeparated;
    }

    public void setCommaSeparated(boolean commaSeparated) {
        this.commaSeparated = commaSeparated;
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

    public TextStyleElement getIndexTitleTemplate() {
        return indexTitleTemplate;
    }

    /**
     * Entries come back as an array in insertion order, the same order writeElement uses.
     */
    public IndexTitle[] getEntries() {
        return entries.toArray(new IndexTitle[0]);
    }

    /**
     * createTask starts apply on the given index through AsyncInvoker.beginInvoke with the
     * supplied context and user state, and execute passes the resulting AsyncResult to endInvoke
     * to complete it.
     */
    public static abstract class ElementAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(AlphabeticalIndex action);
        
        public final com.aspose.slides.ms.convert.AsyncResult createTask(final AlphabeticalIndex alphabeticalIndex, com.aspose.slides.ms.convert.StreamContext context, Object userState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) { @Override public void invoke() { ElementAction.this.apply(alphabeticalIndex); }});
        }

        public final void execute(com.aspose.slides.ms.convert.AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    /**
     * Built the same way as ElementAction: createTask starts apply on the given index and execute
     * completes that call.
     */
    public static abstract class ElementConsumer extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(AlphabeticalIndex consumer);

        public final com.aspose.slides.ms.convert.AsyncResult createTask(final AlphabeticalIndex alphabeticalIndex, com.aspose.slides.ms.convert.StreamContext context, Object userState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) { @Override public void invoke() { ElementConsumer.this.apply(alphabeticalIndex); }});
        }

        public final void execute(com.aspose.slides.ms.convert.AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    /**
     * compute runs inside the started call and its value is stored with pushResult; execute
     * completes the call and returns that value from peekResult cast to AlphabeticalIndex, so it
     * needs the AsyncResult that createTask returned.
     */
    public static abstract class ResultAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract AlphabeticalIndex compute();

        public final com.aspose.slides.ms.convert.AsyncResult createTask(com.aspose.slides.ms.convert.StreamContext context, Object userState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) { @Override public void invoke() { ResultAction.this.pushResult(ResultAction.this.compute()); }});
        }

        public final AlphabeticalIndex execute(com.aspose.slides.ms.convert.AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return (AlphabeticalIndex) peekResult();
        }
    }
}
