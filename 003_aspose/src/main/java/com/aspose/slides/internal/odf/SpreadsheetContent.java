package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The body of an ODF presentation, office:presentation. It holds, in schema order, the text and
 * table declarations, the presentation declarations (header, footer and date-time texts that
 * pages refer to by name), the pages, the presentation settings and the table functions. Each
 * child is kept under its local name; the declarations and the functions keep their document
 * order, and so do the pages.
 */
public class SpreadsheetContent extends ElementReader {
    private final List<NamedElement> declarations = new List<NamedElement>();
    private final List<NamedElement> presentationDecls = new List<NamedElement>();
    private final List<SlideXmlPage> pages = new List<SlideXmlPage>();
    private PresentationSettings settings;
    private final List<NamedElement> functions = new List<NamedElement>();

    /**
     * Positions are the case labels of the child handler and of prefixOf: 0 to 4 text
     * declarations, 5 to 7 table declarations, 8 to 10 presentation declarations, 11 the pages,
     * 12 the settings and 13 to 17 the table functions.
     */
    private static final NameIndex childNames = new NameIndex(
            "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls",
            "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations",
            "label-ranges", "header-decl", "footer-decl", "date-time-decl", "page", "settings",
            "named-expressions", "database-ranges", "data-pilot-tables", "consolidation",
            "dde-links");

    public SpreadsheetContent(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                String name = reader.getLocalName();
                switch (childNames.indexOf(name)) {
                    case 0: declarations.addItem(new NamedElement(name, new VariableDeclarations(reader))); break;
                    case 1: declarations.addItem(new NamedElement(name, new SequenceDeclarations(reader))); break;
                    case 2: declarations.addItem(new NamedElement(name, new UserFieldDeclarations(reader))); break;
                    case 3: declarations.addItem(new NamedElement(name, new DdeConnectionList(reader))); break;
                    case 4: declarations.addItem(new NamedElement(name, new Hyperlink3(reader))); break;
                    case 5: declarations.addItem(new NamedElement(name, new TableSettings(reader))); break;
                    case 6: declarations.addItem(new NamedElement(name, new ContentValidations(reader))); break;
                    case 7: declarations.addItem(new NamedElement(name, new LabelRangeList(reader))); break;
                    // header and footer texts are read as PresentationInfo, date-time texts as
                    // EmbeddedMedia, the types slide reading expects
                    case 8:
                    case 9:
                        presentationDecls.addItem(new NamedElement(name, new PresentationInfo(reader)));
                        break;
                    case 10: presentationDecls.addItem(new NamedElement(name, new EmbeddedMedia(reader))); break;
                    case 11: pages.addItem(new SlideXmlPage(reader)); break;
                    case 12: settings = new PresentationSettings(reader); break;
                    case 13: functions.addItem(new NamedElement(name, new NamedRangeList(reader))); break;
                    case 14: functions.addItem(new NamedElement(name, new DatabaseRanges(reader))); break;
                    case 15: functions.addItem(new NamedElement(name, new DataPilotTables(reader))); break;
                    case 16: functions.addItem(new NamedElement(name, new MultipleOperations(reader))); break;
                    case 17: functions.addItem(new NamedElement(name, new DdeLinks(reader))); break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public SpreadsheetContent() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writeAll(writer, declarations);
        writeAll(writer, presentationDecls);
        for (SlideXmlPage page : pages) {
            page.writeTo("draw", writer, "page");
        }
        if (settings != null) {
            settings.writeTo("presentation", writer, "settings");
        }
        writeAll(writer, functions);
        writer.writeEndElement();
    }

    private static void writeAll(UriMappingXmlReader writer, List<NamedElement> elements) {
        for (NamedElement element : elements) {
            ((ElementReader) element.getElement()).writeTo(prefixOf(element.getName()), writer, element.getName());
        }
    }

    /**
     * The namespace prefix of a child: text declarations belong to text, presentation
     * declarations to presentation, everything else here to table.
     */
    private static String prefixOf(String name) {
        int index = childNames.indexOf(name);
        if (index <= 4)
            return "text";
        if (index >= 8 && index <= 10)
            return "presentation";
        return "table";
    }

    /**
     * The pages in document order, followed by those added for writing.
     */
    public final SlideXmlPage[] getPages() {
        SlideXmlPage[] result = new SlideXmlPage[pages.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = pages.get_Item(i);
        }
        return result;
    }

    /**
     * The header-decl, footer-decl and date-time-decl children in document order, each under its
     * local name.
     */
    public final IGenericList<NamedElement> getPresentationDecls() {
        return presentationDecls;
    }

    /**
     * Appends a new empty page and returns it.
     */
    public final DrawPageElement addPage() {
        DrawPageElement page = new DrawPageElement();
        pages.addItem(page);
        return page;
    }
}
