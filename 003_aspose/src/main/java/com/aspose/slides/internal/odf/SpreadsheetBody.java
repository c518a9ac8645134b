/*
 * Models the body of a spreadsheet document: at most one object for each of thirteen kinds of
 * declaration or table-level setting, plus an ordered list of draw pages. The reader constructor
 * dispatches children by local name into those fields or into the page list. writeTo emits them in
 * a fixed order, skipping absent parts, regardless of the order in which they were read. Only the
 * page list is created by the constructors; every other part stays null unless its child element
 * was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SpreadsheetBody extends ElementReader
{
    /**
     * The first five parts are written with the text prefix and the later ones with the table
     * prefix.
     */
    private VariableDeclarations variableDecls;
    private SequenceDeclarations sequenceDecls;
    private UserFieldDeclarations userFieldDecls;
    private DdeConnectionList ddeConnectionDecls;
    private Hyperlink3 alphabeticalIndexAutoMarkFile;
    private TableSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRangeList labelRanges;
    /**
     * Pages are the only repeated child: each page element is appended, while every other field
     * holds a single object.
     */
    private List<SlideXmlPage> pages;
    private NamedRangeList namedExpressions;
    private DatabaseRanges databaseRanges;
    private DataPilotTables dataPilotTables;
    private MultipleOperations consolidation;
    private DdeLinks ddeLinks;

    /**
     * The index of each name is its case number in the reader's switch, so inserting a name shifts
     * every case after it.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("variable-decls",
        "sequence-decls", "user-field-decls", "dde-connection-decls",
        "alphabetical-index-auto-mark-file", "calculation-settings",
        "content-validations", "label-ranges", "page", "named-expressions",
        "database-ranges", "data-pilot-tables", "consolidation", "dde-links");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Opens the element with the caller's prefix and name and no namespace URI; the matching
        // writeEndElement is the last step.
        writer.writeAttribute(prefix, localName, null);

        if (variableDecls != null)
        {
            variableDecls.writeTo("text", writer, "variable-decls");
        }

        if (sequenceDecls != null)
        {
            sequenceDecls.writeTo("text", writer, "sequence-decls");
        }

        if (userFieldDecls != null)
        {
            userFieldDecls.writeTo("text", writer, "user-field-decls");
        }

        if (ddeConnectionDecls != null)
        {
            ddeConnectionDecls.writeTo("text", writer, "dde-connection-decls");
        }

        if (alphabeticalIndexAutoMarkFile != null)
        {
            alphabeticalIndexAutoMarkFile.writeTo("text", writer, "alphabetical-index-auto-mark-file");
        }

        // Table-level parts are written under the table prefix, starting with calculation
        // settings.
        if (calculationSettings != null)
        {
            calculationSettings.writeTo("table", writer, "calculation-settings");
        }

        if (contentValidations != null)
        {
            contentValidations.writeTo("table", writer, "content-validations");
        }

        if (labelRanges != null)
        {
            labelRanges.writeTo("table", writer, "label-ranges");
        }

        // Pages come after label ranges and before named expressions. For example, a body read as
        // page, label-ranges, page is written as label-ranges, page, page.
        Iterator iterator = pages.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((SlideXmlPage) iterator.next()).writeTo("draw", writer, "page");
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, even if writing a page
            // throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        if (namedExpressions != null)
        {
            namedExpressions.writeTo("table", writer, "named-expressions");
        }

        if (databaseRanges != null)
        {
            databaseRanges.writeTo("table", writer, "database-ranges");
        }

        if (dataPilotTables != null)
        {
            dataPilotTables.writeTo("table", writer, "data-pilot-tables");
        }


        if (consolidation != null)
        {
            consolidation.writeTo("table", writer, "consolidation");
        }

        if (ddeLinks != null)
        {
            ddeLinks.writeTo("table", writer, "dde-links");
        }

        writer.writeEndElement();
    }

    public SpreadsheetBody()
    {
        initPages();
    }

    private void initPages()
    {
        pages = new List<SlideXmlPage>();
    }

    public SpreadsheetBody(final XmlReader reader)
    {
        initPages();

        // Each single-valued child overwrites its field, so a repeated element keeps only the last
        // occurrence; unknown children return false and are not stored.
        readChildren(reader
            , new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    switch (CHILD_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            variableDecls = new VariableDeclarations(reader);
                            break;

                        case 1:
                            sequenceDecls = new SequenceDeclarations(reader);
                            break;

                        case 2:
                            userFieldDecls = new UserFieldDeclarations(reader);
                            break;

                        case 3:
                            ddeConnectionDecls = new DdeConnectionList(reader);
                            break;

                        case 4:
                            alphabeticalIndexAutoMarkFile = new Hyperlink3(reader);
                            break;

                        case 5:
                            calculationSettings = new TableSettings(reader);
                            break;

                        case 6:
                            contentValidations = new ContentValidations(reader);
                            break;

                        case 7:
                            labelRanges = new LabelRangeList(reader);
                            break;

                        // Pages are appended in document order, which is the order writeTo uses.
                        case 8:
                            SlideXmlPage page = new SlideXmlPage(reader);
                            pages.addItem(page);
                            break;

                        case 9:
                            namedExpressions = new NamedRangeList(reader);
                            break;

                        case 10:
                            databaseRanges = new DatabaseRanges(reader);
                            break;

                        case 11:
                            dataPilotTables = new DataPilotTables(reader);
                            break;

                        case 12:
                            consolidation = new MultipleOperations(reader);
                            break;

                        case 13:
                            ddeLinks = new DdeLinks(reader);
                            break;

                        default:
                            return false;
                    }

                    return true;
                }
            });
    }
}
