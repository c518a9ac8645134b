/*
 * Reads the extended document properties of an OOXML package from an XmlReader into fields and
 * writes them back through writeTo. The reading constructor walks child elements until the end tag
 * of the element it started on. It dispatches on each name's position in the static name table.
 * String values are gathered as text, counts and flags are parsed from the element value, and
 * HeadingPairs and TitlesOfParts are handed to their own part readers. Both constructors first
 * call initDefaults, whose empty strings and all-ones sentinels are what writeTo tests to decide
 * which optional elements to leave out. addHeadingPairs and addTitlesOfParts create each of those
 * sub-parts at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * OOXML extended document properties.
 */
public class ExtendedProperties extends ElementReader {
    /**
     * Expects the reader to be positioned on the properties root element. Its name is kept so the
     * loop can stop at the matching end tag, and an empty root leaves only the defaults.
     */
    public ExtendedProperties(final XmlReader reader) {
        initDefaults();

        if (reader.isEmptyElement()) return;
        // Set after skipElement, which already leaves the reader on the following node. The loop
        // condition then tests isEof instead of calling read(), so the next sibling is not stepped
        // over.
        boolean skipped = false;
        String rootName = reader.getName();
        // node types: 1 = element, 15 = end element
        while (skipped && !reader.isEof() || reader.read()) {
            // Cleared every pass, so only a skip done during this pass lets the next loop test
            // bypass read().
            skipped = false;
            // An end tag with the root's name finishes parsing. End tags with other names are not
            // elements, so they fall through and are ignored.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), rootName))
                break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The case numbers are positions in attributeNames, so reordering that table
                // changes which branch each element takes. Any index outside 0 to 26 reaches the
                // default branch, which skips the element.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0: // "Template"
                        // Text elements start with readText. For a non-empty element, further text
                        // is read and appended until an end element is reached, so content split
                        // across several nodes ends up as one string. An empty element continues
                        // the outer loop at once, keeping the value readText returned.
                        template = reader.readText();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            template = StringExtensions.concat(template, reader.readText());
                        }
                        break;
                    case 1: // "Manager"
                        manager = reader.readText();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            manager = StringExtensions.concat(manager, reader.readText());
                        }
                        break;
                    case 2: // "Company"
                        company = reader.readText();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            company = StringExtensions.concat(company, reader.readText());
                        }
                        break;
                    case 3: // "Pages"
                        // Pages, Words, Characters, Lines, CharactersWithSpaces, HLinks, DigSig
                        // and DocSecurity are skipped and have no field, so writeTo never emits
                        // them.
                        reader.skipElement();
                        skipped = true;
                        break;
                    case 4: // "Words"
                        reader.skipElement();
                        skipped = true;
                        break;
                    case 5: // "Characters"
                        reader.skipElement();
                        skipped = true;
                        break;
                    case 6: // "PresentationFormat"
                        presentationFormat = reader.readText();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            presentationFormat = StringExtensions.concat(presentationFormat, reader.readText());
                        }
                        break;
                    case 7: // "Lines"
                        reader.skipElement();
                        skipped = true;
                        break;
                    case 8: // "Paragraphs"
                        // Numeric and flag elements step once with read() onto the element's
                        // content and parse the value from there. Paragraphs, Slides, Notes,
                        // HiddenSlides and MMClips become ints.
                        reader.read();
                        paragraphs = NumberParser.parseInt(reader.readValue());
                        break;
                    case 9: // "Slides"
                        reader.read();
                        slides = NumberParser.parseInt(reader.readValue());
                        break;
                    case 10: // "Notes"
                        reader.read();
                        notes = NumberParser.parseInt(reader.readValue());
                        break;
                    case 11: // "TotalTime"
                        reader.read();
                        // TotalTime is stored in a long, whose low 32 bits writeTo compares with
                        // the unset sentinel.
                        totalTime = parseUnsignedInt(reader.readValue());
                        break;
                    case 12: // "HiddenSlides"
                        reader.read();
                        hiddenSlides = NumberParser.parseInt(reader.readValue());
                        break;
                    case 13: // "MMClips"
                        reader.read();
                        mmClips = NumberParser.parseInt(reader.readValue());
                        break;
                    case 14: // "ScaleCrop"
                        reader.read();
                        // Flags are kept as bytes from parseBoolean. writeTo treats 0xFF as
                        // absent, 1 as true and any other byte as false.
                        scaleCrop = parseBoolean(reader.readValue());
                        break;
                    case 15: // "HeadingPairs"
                        // HeadingPairs and TitlesOfParts are parsed by their part constructors
                        // from the current position. A second occurrence replaces the first
                        // instance.
                        headingPairs = new HeadingPairsPart(reader);
                        break;
                    case 16: // "TitlesOfParts"
                        titlesOfParts = new TitlesOfPartsPart(reader);
                        break;
                    case 17: // "LinksUpToDate"
                        reader.read();
                        linksUpToDate = parseBoolean(reader.readValue());
                        break;
                    case 18: // "CharactersWithSpaces"
                        reader.skipElement();
                        skipped = true;
                        break;
                    case 19: // "SharedDoc"
                        reader.read();
                        sharedDoc = parseBoolean(reader.readValue());
                        break;
                    case 20: // "HyperlinkBase"
                        hyperlinkBase = reader.readText();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            hyperlinkBase = StringExtensions.concat(hyperlinkBase, reader.readText());
                        }
                        break;
                    case 21: // "HLinks"
                        reader.skipElement();
                        skipped = true;
                        break;
                    case 22: // "HyperlinksChanged"
                        reader.read();
                        hyperlinksChanged = parseBoolean(reader.readValue());
                        break;
                    case 23: // "DigSig"
                        reader.skipElement();
                        skipped = true;
                        break;
                    case 24: // "Application"
                        application = reader.readText();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            application = StringExtensions.concat(application, reader.readText());
                        }
                        break;
                    case 25: // "AppVersion"
                        appVersion = reader.readText();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            appVersion = StringExtensions.concat(appVersion, reader.readText());
                        }
                        break;
                    case 26: // "DocSecurity"
                        reader.skipElement();
                        skipped = true;
                        break;
                    default:
                        // Unknown elements are skipped like the ignored ones, again marking
                        // skipped so the node after them is not lost.
                        reader.skipElement();
                        skipped = true;
                        break;
                }
            }
        }
    }

    public ExtendedProperties() {
        initDefaults();
    }

    /**
     * Strings default to empty, and totalTime and the flag bytes default to all-ones. writeTo
     * reads these as not set and leaves the matching elements out. The int counts keep Java's
     * default of 0 and are written anyway.
     */
    private void initDefaults() {
        this.template = "";
        this.manager = "";
        this.company = "";
        this.presentationFormat = "";
        this.totalTime = 0xFFFFFFFFL;
        this.scaleCrop = (byte) 0xFF;
        this.linksUpToDate = (byte) 0xFF;
        this.sharedDoc = (byte) 0xFF;
        this.hyperlinkBase = "";
        this.hyperlinksChanged = (byte) 0xFF;
        this.application = "";
        this.appVersion = "";
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Begins the output under localName in the extended-properties namespace. The
        // writeEndElement call at the end pairs with it.
        writer.writeAttribute("", localName, "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
        // The vt namespace is declared only when resolveValue finds no value for its URI, so a
        // declaration already in scope is not repeated.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes") == null)
            writer.writeQualifiedAttribute("xmlns", "vt", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");

        // Children are written in a fixed order. Optional strings are left out when empty. Company
        // is written even when empty, and Paragraphs, Slides, Notes, HiddenSlides and MMClips are
        // written even when 0.
        if (!"".equals(template)) writeStringElement("", writer, "Template", template, false);
        if (!"".equals(manager)) writeStringElement("", writer, "Manager", manager, false);
        writeStringElement("", writer, "Company", company, false);
        if (!"".equals(presentationFormat)) writeStringElement("", writer, "PresentationFormat", presentationFormat,
            false);
        writeStringElement("", writer, "Paragraphs", NumberParser.formatInt(paragraphs), false);
        writeStringElement("", writer, "Slides", NumberParser.formatInt(slides), false);
        writeStringElement("", writer, "Notes", NumberParser.formatInt(notes), false);
        // Masking keeps only the low 32 bits, so both 0xFFFFFFFFL and -1L count as unset. A
        // totalTime of 120 is written as "120".
        if ((totalTime & 0xFFFFFFFFL) != 0xFFFFFFFFL) writeStringElement("", writer, "TotalTime",
            NumberParser.formatLong(totalTime), false);
        writeStringElement("", writer, "HiddenSlides", NumberParser.formatInt(hiddenSlides), false);
        writeStringElement("", writer, "MMClips", NumberParser.formatInt(mmClips), false);
        // Tri-state flag: 0xFF omits the element, 1 writes "1", and any other byte such as 0 or 2
        // writes "0". The same rule holds for LinksUpToDate, SharedDoc and HyperlinksChanged
        // below.
        if (scaleCrop != (byte) 0xFF) writeStringElement("", writer, "ScaleCrop", scaleCrop == 1 ? "1" : "0", false);
        // The sub-parts write themselves under the given names and are left out when they were
        // never parsed or added.
        if (headingPairs != null) headingPairs.writeTo("", writer, "HeadingPairs");
        if (titlesOfParts != null) titlesOfParts.writeTo("", writer, "TitlesOfParts");
        if (linksUpToDate != (byte) 0xFF) writeStringElement("", writer, "LinksUpToDate", linksUpToDate == 1 ? "1" : "0",
            false);
        if (sharedDoc != (byte) 0xFF) writeStringElement("", writer, "SharedDoc", sharedDoc == 1 ? "1" : "0", false);
        if (!"".equals(hyperlinkBase)) writeStringElement("", writer, "HyperlinkBase", hyperlinkBase, false);
        if (hyperlinksChanged != (byte) 0xFF) writeStringElement("", writer, "HyperlinksChanged",
            hyperlinksChanged == 1 ? "1" : "0", false);
        if (!"".equals(application)) writeStringElement("", writer, "Application", application, false);
        if (!"".equals(appVersion)) writeStringElement("", writer, "AppVersion", appVersion, false);

        writer.writeEndElement();
    }

    /**
     * Element names matched by the reading constructor. Each entry's position is its case label
     * there, so "Slides" at position 9 reaches case 9 and the table and the switch must change
     * together.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "Template",
        "Manager",
        "Company",
        "Pages",
        "Words",
        "Characters",
        "PresentationFormat",
        "Lines",
        "Paragraphs",
        "Slides",
        "Notes",
        "TotalTime",
        "HiddenSlides",
        "MMClips",
        "ScaleCrop",
        "HeadingPairs",
        "TitlesOfParts",
        "LinksUpToDate",
        "CharactersWithSpaces",
        "SharedDoc",
        "HyperlinkBase",
        "HLinks",
        "HyperlinksChanged",
        "DigSig",
        "Application",
        "AppVersion",
        "DocSecurity"
        );

    private String template;
    private String manager;
    private String company;
    private String presentationFormat;
    private int paragraphs;
    private int slides;
    private int notes;
    /**
     * Holds 0xFFFFFFFFL until a TotalTime value is read or set. That value marks it as absent on
     * output.
     */
    private long totalTime;
    private int hiddenSlides;
    private int mmClips;
    /**
     * Tri-state flag byte: 0xFF is unset, 1 is true and other values are written as false.
     */
    private byte scaleCrop;
    private HeadingPairsPart headingPairs;
    private TitlesOfPartsPart titlesOfParts;
    private byte linksUpToDate;
    private byte sharedDoc;
    private String hyperlinkBase;
    private byte hyperlinksChanged;
    private String application;
    private String appVersion;

    /**
     * Creates the HeadingPairs part on the first call and returns it. Any later call throws, as
     * does a call after the reading constructor has already parsed a HeadingPairs element.
     */
    public final HeadingPairsPart addHeadingPairs() {
        if (headingPairs != null) throw new com.aspose.slides.exceptions.Exception(
            "Only one <headingPairs> element can be added.");
        return headingPairs = new HeadingPairsPart();
    }

    /**
     * Same rule for TitlesOfParts: at most one instance, whether it came from parsing or from an
     * earlier call.
     */
    public final TitlesOfPartsPart addTitlesOfParts() {
        if (titlesOfParts != null) throw new com.aspose.slides.exceptions.Exception(
            "Only one <titlesOfParts> element can be added.");

        return titlesOfParts = new TitlesOfPartsPart();
    }

    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(String value) {
        template = value;
    }

    public final String getManager() {
        return manager;
    }

    public final void setManager(String value) {
        manager = value;
    }

    public final String getCompany() {
        return company;
    }

    public final void setCompany(String value) {
        company = value;
    }

    public final String getPresentationFormat() {
        return presentationFormat;
    }

    public final void setPresentationFormat(String value) {
        presentationFormat = value;
    }

    public final void setParagraphs(int value) {
        paragraphs = value;
    }

    public final void setSlides(int value) {
        slides = value;
    }

    public final void setNotes(int value) {
        notes = value;
    }

    public final long getTotalTime() {
        return totalTime;
    }

    /**
     * No range check: any long is stored, and writeTo looks only at its low 32 bits.
     */
    public final void setTotalTime(long value) {
        totalTime = value;
    }

    public final void setHiddenSlides(int value) {
        hiddenSlides = value;
    }

    public final void setMmClips(int value) {
        mmClips = value;
    }

    public final byte getScaleCrop() {
        return scaleCrop;
    }

    /**
     * Takes the raw tri-state byte, so passing (byte) 0xFF removes ScaleCrop from the output
     * again.
     */
    public final void setScaleCrop(byte value) {
        scaleCrop = value;
    }

    public final byte getLinksUpToDate() {
        return linksUpToDate;
    }

    /**
     * (byte) 0xFF hides LinksUpToDate on write. 1 writes "1" and anything else writes "0".
     */
    public final void setLinksUpToDate(byte value) {
        linksUpToDate = value;
    }

    public final byte getSharedDoc() {
        return sharedDoc;
    }

    public final void setSharedDoc(byte value) {
        sharedDoc = value;
    }

    public final String getHyperlinkBase() {
        return hyperlinkBase;
    }

    public final void setHyperlinkBase(String value) {
        hyperlinkBase = value;
    }

    /**
     * Same tri-state byte as the other flags: (byte) 0xFF leaves HyperlinksChanged out of the
     * output.
     */
    public final void setHyperlinksChanged(byte value) {
        hyperlinksChanged = value;
    }

    public final String getApplication() {
        return application;
    }

    public final void setApplication(String value) {
        application = value;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(String value) {
        appVersion = value;
    }
}
