/*
 * Reads and writes a text settings element made of a display flag, six single declaration or link
 * sections, an ordered list of block-level text content, and left, center and right region blocks.
 * The reading constructor parses style:display, then routes each child by local name through
 * childNames, either into a dedicated field or into the children list as a NamedElement. writeTo
 * emits the parts in a fixed order: display flag, the six sections, the children in stored order,
 * then the three regions, so the relative order of these groups in the input is not kept. The
 * no-argument constructor yields only the defaults, and no member shown adds content to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextSettings extends ElementReader
{
    /**
     * Defaults to true; only false is ever written out.
     */
    private boolean displayed;
    /**
     * Each of these six fields holds at most one section; a repeated child replaces the earlier
     * one.
     */
    private TrackedChanges trackedChanges;
    private VariableDeclarations variableDecls;
    private SequenceDeclarations sequenceDecls;
    private UserFieldDeclarations userFieldDecls;
    private DdeConnectionList ddeConnectionDecls;
    private Hyperlink3 alphabeticalIndexAutoMarkFile;
    /**
     * Block content in input order; the element name stored with each entry picks its type when it
     * is written.
     */
    private List<NamedElement> children;
    /**
     * Region blocks are written after all other content, wherever they appeared in the input.
     */
    private TextBlockList regionLeft;
    private TextBlockList regionCenter;
    private TextBlockList regionRight;
    
    public TextSettings(final XmlReader reader) {
        // Sets displayed and creates the children list before parsing, so a missing style:display
        // leaves true and children have a list to join.
        this.initDefaults();
        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(final String name, final String value) {
                switch (TextSettings.childNames.indexOf(name)) {
                    case 0: {
                        // NumberParser.toBoolean converts the attribute text. Only this one
                        // attribute is recognized; all others are refused.
                        TextSettings.this.displayed = NumberParser.toBoolean(value);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader child) {
                // Matched by local name; position 0 is the prefixed attribute name and cannot
                // match a child. Positions 1-6 and 23-25 fill single fields, and 7-22 are appended
                // to children.
                switch (TextSettings.childNames.indexOf(reader.getLocalName())) {
                    case 1: {
                        TextSettings.this.trackedChanges = new TrackedChanges(reader);
                        break;
                    }
                    case 2: {
                        TextSettings.this.variableDecls = new VariableDeclarations(reader);
                        break;
                    }
                    case 3: {
                        TextSettings.this.sequenceDecls = new SequenceDeclarations(reader);
                        break;
                    }
                    case 4: {
                        TextSettings.this.userFieldDecls = new UserFieldDeclarations(reader);
                        break;
                    }
                    case 5: {
                        TextSettings.this.ddeConnectionDecls = new DdeConnectionList(reader);
                        break;
                    }
                    case 6: {
                        TextSettings.this.alphabeticalIndexAutoMarkFile = new Hyperlink3(reader);
                        break;
                    }
                    case 7: {
                        final OdfParagraph paragraph = new OdfParagraph(reader);
                        // "h" is read as OdfParagraph and "p" as OdfTextContainer; writeTo casts
                        // by the same names, so each pair must stay in step.
                        TextSettings.this.children.addItem(new NamedElement("h", paragraph));
                        break;
                    }
                    case 8: {
                        final OdfTextContainer container = new OdfTextContainer(reader);
                        TextSettings.this.children.addItem(new NamedElement("p", container));
                        break;
                    }
                    case 9: {
                        final OdfList list = new OdfList(reader);
                        TextSettings.this.children.addItem(new NamedElement("list", list));
                        break;
                    }
                    case 10: {
                        final Table2 table = new Table2(reader);
                        TextSettings.this.children.addItem(new NamedElement("table", table));
                        break;
                    }
                    case 11: {
                        final SectionElement section = new SectionElement(reader);
                        TextSettings.this.children.addItem(new NamedElement("section", section));
                        break;
                    }
                    case 12: {
                        final TableOfContentElement tocElement = new TableOfContentElement(reader);
                        TextSettings.this.children.addItem(new NamedElement("table-of-content", tocElement));
                        break;
                    }
                    case 13: {
                        final IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
                        TextSettings.this.children.addItem(new NamedElement("illustration-index", illustrationIndex));
                        break;
                    }
                    case 14: {
                        final TableIndexElement tableIndex = new TableIndexElement(reader);
                        TextSettings.this.children.addItem(new NamedElement("table-index", tableIndex));
                        break;
                    }
                    case 15: {
                        final IndexSection objectIndex = new IndexSection(reader);
                        TextSettings.this.children.addItem(new NamedElement("object-index", objectIndex));
                        break;
                    }
                    case 16: {
                        final TableOfContents userIndex = new TableOfContents(reader);
                        TextSettings.this.children.addItem(new NamedElement("user-index", userIndex));
                        break;
                    }
                    case 17: {
                        final IndexTitle alphabeticalIndex = new IndexTitle(reader);
                        TextSettings.this.children.addItem(new NamedElement("alphabetical-index", alphabeticalIndex));
                        break;
                    }
                    case 18: {
                        final IndexBlock bibliography = new IndexBlock(reader);
                        TextSettings.this.children.addItem(new NamedElement("bibliography", bibliography));
                        break;
                    }
                    case 19: {
                        final IndexContent indexTitle = new IndexContent(reader);
                        TextSettings.this.children.addItem(new NamedElement("index-title", indexTitle));
                        break;
                    }
                    case 20: {
                        final ChangeMark changeMark = new ChangeMark(reader);
                        // The three change cases build the same ChangeMark type; only the stored
                        // name (change, change-start or change-end) tells them apart when written
                        // back.
                        TextSettings.this.children.addItem(new NamedElement("change", changeMark));
                        break;
                    }
                    case 21: {
                        final ChangeMark changeMark = new ChangeMark(reader);
                        TextSettings.this.children.addItem(new NamedElement("change-start", changeMark));
                        break;
                    }
                    case 22: {
                        final ChangeMark changeMark = new ChangeMark(reader);
                        TextSettings.this.children.addItem(new NamedElement("change-end", changeMark));
                        break;
                    }
                    case 23: {
                        // The three regions are all TextBlockList and differ only in the field
                        // they fill, which fixes the element name they are written under.
                        TextSettings.this.regionLeft = new TextBlockList(reader);
                        break;
                    }
                    case 24: {
                        TextSettings.this.regionCenter = new TextBlockList(reader);
                        break;
                    }
                    case 25: {
                        TextSettings.this.regionRight = new TextBlockList(reader);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                // True is returned for every child that matched a case; unmatched children reach
                // default and return false.
                return true;
            }
        });
    }
    
    public TextSettings() {
        this.initDefaults();
    }
    
    private void initDefaults() {
        this.displayed = true;
        // Must exist before readChildren runs; the list is never replaced afterwards.
        this.children = new List<>();
    }
    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String localName) {
        writer.writeAttribute(prefix, localName, null);
        // The written value is always "false" here, since the branch runs only when displayed is
        // false.
        if (!this.displayed) {
            writer.writeUriAttribute("style:display", this.displayed ? "true" : "false");
        }
        // Sections are written in this fixed order with the "text" prefix, whatever their order in
        // the input.
        if (this.trackedChanges != null) {
            this.trackedChanges.writeTo("text", writer, "tracked-changes");
        }
        if (this.variableDecls != null) {
            this.variableDecls.writeTo("text", writer, "variable-decls");
        }
        if (this.sequenceDecls != null) {
            this.sequenceDecls.writeTo("text", writer, "sequence-decls");
        }
        if (this.userFieldDecls != null) {
            this.userFieldDecls.writeTo("text", writer, "user-field-decls");
        }
        if (this.ddeConnectionDecls != null) {
            this.ddeConnectionDecls.writeTo("text", writer, "dde-connection-decls");
        }
        if (this.alphabeticalIndexAutoMarkFile != null) {
            this.alphabeticalIndexAutoMarkFile.writeTo("text", writer, "alphabetical-index-auto-mark-file");
        }
        // Walks children in stored order; names outside positions 7-22 have no case and are
        // skipped.
        final Iterator iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                final NamedElement element = (NamedElement)iterator.next();
                switch (TextSettings.childNames.indexOf(element.getName())) {
                    case 7: {
                        final OdfParagraph paragraph = (OdfParagraph)element.getValue();
                        paragraph.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 8: {
                        final OdfTextContainer textContainer = (OdfTextContainer)element.getValue();
                        textContainer.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 9: {
                        final OdfList list = (OdfList)element.getValue();
                        list.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 10: {
                        final Table2 table = (Table2)element.getValue();
                        // Tables are the only children written with the "table" prefix; the rest
                        // of the list uses "text".
                        table.writeTo("table", writer, element.getName());
                        continue;
                    }
                    case 11: {
                        final SectionElement section = (SectionElement)element.getValue();
                        section.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 12: {
                        final TableOfContentElement tocElement = (TableOfContentElement)element.getValue();
                        tocElement.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 13: {
                        final IllustrationIndexElement illustrationIndex = (IllustrationIndexElement)element.getValue();
                        illustrationIndex.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 14: {
                        final TableIndexElement tableIndex = (TableIndexElement)element.getValue();
                        tableIndex.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 15: {
                        final IndexSection objectIndex = (IndexSection)element.getValue();
                        objectIndex.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 16: {
                        final TableOfContents userIndex = (TableOfContents)element.getValue();
                        userIndex.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 17: {
                        final IndexTitle alphabeticalIndex = (IndexTitle)element.getValue();
                        alphabeticalIndex.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 18: {
                        final IndexBlock bibliography = (IndexBlock)element.getValue();
                        bibliography.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 19: {
                        final IndexContent indexTitle = (IndexContent)element.getValue();
                        indexTitle.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 20: {
                        final ChangeMark changeMark = (ChangeMark)element.getValue();
                        changeMark.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 21: {
                        final ChangeMark changeMark = (ChangeMark)element.getValue();
                        changeMark.writeTo("text", writer, element.getName());
                        continue;
                    }
                    case 22: {
                        final ChangeMark changeMark = (ChangeMark)element.getValue();
                        changeMark.writeTo("text", writer, element.getName());
                        continue;
                    }
                }
            }
        }
        finally {
            // Runs even if a child's writeTo throws, so a disposable iterator is released before
            // the exception propagates.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // Regions use the "style" prefix and come last, each written only when present.
        if (this.regionLeft != null) {
            this.regionLeft.writeTo("style", writer, "region-left");
        }
        if (this.regionCenter != null) {
            this.regionCenter.writeTo("style", writer, "region-center");
        }
        if (this.regionRight != null) {
            this.regionRight.writeTo("style", writer, "region-right");
        }
        writer.endElement();
    }
    
    // Index 0 is the attribute name; the remaining entries are child element names.
    private static final NameIndex childNames = new NameIndex("style:display", "tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right");


}
