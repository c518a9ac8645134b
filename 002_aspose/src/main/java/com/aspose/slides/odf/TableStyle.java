/*
 * Holds one table style that is read from and written back to XML: a style id and name carried as
 * attributes, plus up to fifteen optional child parts (a background, thirteen TableCellProperties3
 * regions and an extension list), each kept in its own field. Reading goes through readElement,
 * which takes the attributes first and then dispatches each child element to the matching
 * constructor by its position in a shared name table. writeElement emits the same parts in that
 * table's order and leaves out any that are null. Building in code goes through factory and setter
 * callbacks created by initCallbacks: a factory refuses to create a part that already exists,
 * while a setter replaces it without any check. Nested delegate types let a style be visited,
 * written or supplied through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Overrides five hooks of ElementBase2 (readElement, reset, initCallbacks, finish and
 * writeElement) and keeps each child part in a nullable field, so a null field means that part is
 * absent and is not written.
 */
public class TableStyle extends ElementBase2 {
    /**
     * Parsed from the styleId attribute through the Guid string constructor. It stays null until
     * that attribute is read or reset or copyStyleId sets it, and writeElement dereferences it.
     */
    private Guid styleId;
    /**
     * Written back as the styleName attribute; it is null unless the attribute was read or
     * setStyleName was called.
     */
    private String styleName;
    /**
     * Child at NAMES index 0; unlike the other children it is written with writeTo rather than
     * writeElement.
     */
    private TableBackground background;
    /**
     * The thirteen region slots from wholeTable through nwCell are declared in the same order as
     * NAMES indices 1 to 13, and each holds at most one TableCellProperties3.
     */
    private TableCellProperties3 wholeTable;
    private TableCellProperties3 band1H;
    private TableCellProperties3 band2H;
    private TableCellProperties3 band1V;
    private TableCellProperties3 band2V;
    private TableCellProperties3 lastCol;
    private TableCellProperties3 firstCol;
    private TableCellProperties3 lastRow;
    private TableCellProperties3 seCell;
    private TableCellProperties3 swCell;
    private TableCellProperties3 firstRow;
    private TableCellProperties3 neCell;
    private TableCellProperties3 nwCell;
    /**
     * Child at NAMES index 14; setExtLst narrows any ExtensionBase to this type with a cast.
     */
    private ExtensionList extensionList;
    /**
     * One factory and setter pair follows for each of the fifteen child slots. They are null until
     * initCallbacks fills them, and the public getters hand them out unchanged.
     */
    private TableBackground.TableBackgroundFactory backgroundSupplier;
    private TableBackground.TableBackgroundAction backgroundSetter;
    private TableCellProperties3.TableCellPropertiesFactory wholeTableSupplier;
    private TableCellProperties3.TableCellPropertiesAction wholeTableSetter;
    private TableCellProperties3.TableCellPropertiesFactory band1HSupplier;
    private TableCellProperties3.TableCellPropertiesAction band1HSetter;
    private TableCellProperties3.TableCellPropertiesFactory band2HSupplier;
    private TableCellProperties3.TableCellPropertiesAction band2HSetter;
    private TableCellProperties3.TableCellPropertiesFactory band1VSupplier;
    private TableCellProperties3.TableCellPropertiesAction band1VSetter;
    private TableCellProperties3.TableCellPropertiesFactory band2VSupplier;
    private TableCellProperties3.TableCellPropertiesAction band2VSetter;
    private TableCellProperties3.TableCellPropertiesFactory lastColSupplier;
    private TableCellProperties3.TableCellPropertiesAction lastColSetter;
    private TableCellProperties3.TableCellPropertiesFactory firstColSupplier;
    private TableCellProperties3.TableCellPropertiesAction firstColSetter;
    private TableCellProperties3.TableCellPropertiesFactory lastRowSupplier;
    private TableCellProperties3.TableCellPropertiesAction lastRowSetter;
    private TableCellProperties3.TableCellPropertiesFactory seCellSupplier;
    private TableCellProperties3.TableCellPropertiesAction seCellSetter;
    private TableCellProperties3.TableCellPropertiesFactory swCellSupplier;
    private TableCellProperties3.TableCellPropertiesAction swCellSetter;
    private TableCellProperties3.TableCellPropertiesFactory firstRowSupplier;
    private TableCellProperties3.TableCellPropertiesAction firstRowSetter;
    private TableCellProperties3.TableCellPropertiesFactory neCellSupplier;
    private TableCellProperties3.TableCellPropertiesAction neCellSetter;
    private TableCellProperties3.TableCellPropertiesFactory nwCellSupplier;
    private TableCellProperties3.TableCellPropertiesAction nwCellSetter;
    private ExtensionBase.ExtensionFactory extLstSupplier;
    private ExtensionBase.ExtensionSetter extLstSetter;
    /**
     * Shared lookup for element and attribute names: indices 0 to 14 are the child tags handled in
     * readElement, and 15 and 16 are the styleId and styleName attributes handled in
     * readAttributes. Changing the order here shifts the case numbers in both switches, so the
     * table and the switches must be edited together. For example, moving firstRow to index 8
     * would make a firstRow element land in the lastRow field.
     */
    private static final NameIndex NAMES = new NameIndex("tblBg", "wholeTbl", "band1H", "band2H", "band1V", "band2V", "lastCol", "firstCol", "lastRow", "seCell", "swCell", "firstRow", "neCell", "nwCell", "extLst", "styleId", "styleName");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own name is captured before readAttributes moves the reader, so the loop
        // can recognise this element's end tag by name.
        String name = reader.getName();
        // Attributes are consumed first, and readAttributes then returns the reader to the element
        // so the emptiness test below sees the element itself.
        this.readAttributes(reader);
        // A self-closing element has no children, so only the attribute fields can change on this
        // path.
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped starts false, so whether the first pass runs depends on hasNext and on the
        // end-tag test.
        boolean skipped = false;
        // notAtEnd and hasNext seed the loop condition from the position reached after
        // readAttributes.
        boolean notAtEnd = !reader.isEndOfElement();
        boolean hasNext = reader.hasNextChild();
        // node type 15 marks an end element
        boolean isEndElement = reader.getNodeType() == XmlNodeType.EndElement;
        // Combined with isEndElement, a name match stops the loop at this element's own end tag
        // and not at the end tag of a differently named child.
        boolean sameName = StringHelper.equals(reader.getName(), name);
        // read child elements until the end tag of this element is reached
        while ((skipped && notAtEnd || hasNext) && (!isEndElement || !sameName)) {
            // Cleared on each pass; only the default branch sets it again, for the next evaluation
            // of the loop condition.
            skipped = false;
            // Non-element nodes such as text or a child's end tag match no case and leave skipped
            // false.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each known name builds its part directly from the reader. If the same child
                // appears twice, the later one overwrites the field, whereas the create factories
                // further down throw on a duplicate.
                switch(NAMES.indexOf(reader.getName())) {
                case 0:
                    this.background = new TableBackground(reader);
                    break;
                case 1:
                    this.wholeTable = new TableCellProperties3(reader);
                    break;
                case 2:
                    this.band1H = new TableCellProperties3(reader);
                    break;
                case 3:
                    this.band2H = new TableCellProperties3(reader);
                    break;
                case 4:
                    this.band1V = new TableCellProperties3(reader);
                    break;
                case 5:
                    this.band2V = new TableCellProperties3(reader);
                    break;
                case 6:
                    this.lastCol = new TableCellProperties3(reader);
                    break;
                case 7:
                    this.firstCol = new TableCellProperties3(reader);
                    break;
                case 8:
                    this.lastRow = new TableCellProperties3(reader);
                    break;
                case 9:
                    this.seCell = new TableCellProperties3(reader);
                    break;
                case 10:
                    this.swCell = new TableCellProperties3(reader);
                    break;
                case 11:
                    this.firstRow = new TableCellProperties3(reader);
                    break;
                case 12:
                    this.neCell = new TableCellProperties3(reader);
                    break;
                case 13:
                    this.nwCell = new TableCellProperties3(reader);
                    break;
                // extLst at index 14 is the last child name; the table entries after it are
                // attribute names.
                case 14:
                    this.extensionList = new ExtensionList(reader);
                    break;
                // Any name outside 0 to 14 lands here, including styleId or styleName used as an
                // element name (indices 15 and 16). skipped then lets the loop continue while
                // notAtEnd is true, even if hasNext is false.
                default:
                    skipped = true;
                    break;
                }
            }
            // All four loop flags are re-read from the reader's new position before the condition
            // is tested again.
            notAtEnd = !reader.isEndOfElement();
            hasNext = reader.hasNextChild();
            isEndElement = reader.getNodeType() == XmlNodeType.EndElement;
            sameName = StringHelper.equals(reader.getName(), name);
        }
    }

    /**
     * Walks the attributes of the current element and keeps only styleId and styleName. Any other
     * attribute is ignored, including one that shares a child's name: tblBg maps to index 0, which
     * has no case here.
     */
    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // An attribute named exactly xmlns is passed over before the lookup.
            if (!"xmlns".equals(reader.getAttributeName())) {
                // Looks up the name returned by the inherited getAttributeName rather than the
                // reader's raw attribute name.
                switch(NAMES.indexOf(this.getAttributeName(reader))) {
                case 15:
                    // A later styleId attribute replaces any Guid stored earlier.
                    this.styleId = new Guid(reader.getAttributeValue());
                    break;
                case 16:
                    this.styleName = reader.getAttributeValue();
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so readElement can test
        // isEmptyElement and walk the children.
        reader.moveToContent();
    }

    /**
     * Hands the reader to the ElementBase2 constructor.
     */
    public TableStyle(XmlReader reader) {
        super(reader);
    }

    /**
     * Builds a style with no parts set; parts are added later through the factory and setter
     * callbacks or setStyleName.
     */
    public TableStyle() {
    }

    /**
     * Creates a new Guid when styleId is null and keeps an id already read from XML, so styleId is
     * non-null when this returns.
     */
    @Override
    protected void reset() {
        if (this.styleId == null) {
            this.styleId = new Guid();
        }

        this.styleId.copy();
    }

    /**
     * Creates fifteen factory and setter pairs as anonymous classes bound to this instance. Each
     * factory forwards to a private create method and each setter to a private set method, so code
     * holding only a callback still changes this style's fields.
     */
    @Override
    protected void initCallbacks() {
        // Because each factory goes through its create method, calling create twice on the same
        // style throws a SystemException.
        this.backgroundSupplier = new TableBackground.TableBackgroundFactory() {
            @Override
            public TableBackground create() {
                return TableStyle.this.createBackground();
            }
        };
        // Setters go straight to the field, so they can replace an existing part or clear it with
        // null.
        this.backgroundSetter = new TableBackground.TableBackgroundAction() {
            @Override
            public void apply(TableBackground value) {
                TableStyle.this.setBackground(value);
            }
        };
        this.wholeTableSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createWholeTable();
            }
        };
        this.wholeTableSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setWholeTable(value);
            }
        };
        this.band1HSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createBand1H();
            }
        };
        this.band1HSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setBand1H(value);
            }
        };
        this.band2HSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createBand2H();
            }
        };
        this.band2HSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setBand2H(value);
            }
        };
        this.band1VSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createBand1V();
            }
        };
        this.band1VSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setBand1V(value);
            }
        };
        this.band2VSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createBand2V();
            }
        };
        this.band2VSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setBand2V(value);
            }
        };
        this.lastColSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createLastCol();
            }
        };
        this.lastColSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setLastCol(value);
            }
        };
        this.firstColSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createFirstCol();
            }
        };
        this.firstColSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setFirstCol(value);
            }
        };
        this.lastRowSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createLastRow();
            }
        };
        this.lastRowSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setLastRow(value);
            }
        };
        this.seCellSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createSeCell();
            }
        };
        this.seCellSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setSeCell(value);
            }
        };
        this.swCellSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createSwCell();
            }
        };
        this.swCellSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setSwCell(value);
            }
        };
        this.firstRowSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createFirstRow();
            }
        };
        this.firstRowSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setFirstRow(value);
            }
        };
        this.neCellSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createNeCell();
            }
        };
        this.neCellSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setNeCell(value);
            }
        };
        this.nwCellSupplier = new TableCellProperties3.TableCellPropertiesFactory() {
            @Override
            public TableCellProperties3 create() {
                return TableStyle.this.createNwCell();
            }
        };
        this.nwCellSetter = new TableCellProperties3.TableCellPropertiesAction() {
            @Override
            public void apply(TableCellProperties3 value) {
                TableStyle.this.setNwCell(value);
            }
        };
        // The extension pair is typed as ExtensionBase, so values passed to the setter end depend
        // on the cast in setExtLst.
        this.extLstSupplier = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return TableStyle.this.createExtLst();
            }
        };
        this.extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                TableStyle.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag with the caller's prefix and name, then the two attributes, then each
     * non-null child in the order of NAMES indices 0 to 14, and closes the tag. Children use the
     * fixed prefix a whatever prefix the caller passed.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // styleId must be non-null at this point. The text produced by formatGuid is upper-cased
        // and wrapped in braces, so a formatted value such as ab-cd is written as {AB-CD}.
        writer.writeAttribute("styleId", StringHelper.concat("{", StringHelper.toUpperCase(NumberParser.formatGuid(this.styleId.copy())), "}"));
        writer.writeAttribute("styleName", this.styleName);
        // The background part uses writeTo rather than writeElement but takes the same prefix,
        // writer and tag-name arguments.
        if (this.background != null) {
            this.background.writeTo("a", writer, "tblBg");
        }

        // From here on, each region is written only if its field is set, so a style read with just
        // firstRow and wholeTbl writes wholeTbl first, whatever order the input had.
        if (this.wholeTable != null) {
            this.wholeTable.writeElement("a", writer, "wholeTbl");
        }

        if (this.band1H != null) {
            this.band1H.writeElement("a", writer, "band1H");
        }

        if (this.band2H != null) {
            this.band2H.writeElement("a", writer, "band2H");
        }

        if (this.band1V != null) {
            this.band1V.writeElement("a", writer, "band1V");
        }

        if (this.band2V != null) {
            this.band2V.writeElement("a", writer, "band2V");
        }

        if (this.lastCol != null) {
            this.lastCol.writeElement("a", writer, "lastCol");
        }

        if (this.firstCol != null) {
            this.firstCol.writeElement("a", writer, "firstCol");
        }

        if (this.lastRow != null) {
            this.lastRow.writeElement("a", writer, "lastRow");
        }

        if (this.seCell != null) {
            this.seCell.writeElement("a", writer, "seCell");
        }

        if (this.swCell != null) {
            this.swCell.writeElement("a", writer, "swCell");
        }

        if (this.firstRow != null) {
            this.firstRow.writeElement("a", writer, "firstRow");
        }

        if (this.neCell != null) {
            this.neCell.writeElement("a", writer, "neCell");
        }

        if (this.nwCell != null) {
            this.nwCell.writeElement("a", writer, "nwCell");
        }

        // The extension list is written last, after every region.
        if (this.extensionList != null) {
            this.extensionList.writeElement("a", writer, "extLst");
        }

        // Closes the element opened at the start, after all children have been written.
        writer.writeEndElement();
    }

    /**
     * Returns null if initCallbacks has not yet run.
     */
    public TableBackground.TableBackgroundFactory getBackgroundSupplier() {
        return this.backgroundSupplier;
    }

    public TableBackground.TableBackgroundAction getBackgroundSetter() {
        return this.backgroundSetter;
    }

    /**
     * Creates, stores and returns a fresh background. A second call while the field is set throws
     * SystemException, so builder code adds each part once.
     */
    private TableBackground createBackground() {
        if (this.background != null) {
            throw new SystemException("Only one <tblBg> element can be added.");
        } else {
            this.background = new TableBackground();
            return this.background;
        }
    }

    /**
     * Replaces the background without a duplicate check; passing null removes it, and writeElement
     * then omits tblBg.
     */
    private void setBackground(TableBackground background) {
        this.background = background;
    }

    /**
     * Same pattern as the background pair, here for the whole-table region written as wholeTbl.
     */
    public TableCellProperties3.TableCellPropertiesFactory getWholeTableSupplier() {
        return this.wholeTableSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getWholeTableSetter() {
        return this.wholeTableSetter;
    }

    /**
     * Like each region create method below, this throws if the slot is already filled. Clearing
     * the slot first through the matching setter with null lets a new part be created.
     */
    private TableCellProperties3 createWholeTable() {
        if (this.wholeTable != null) {
            throw new SystemException("Only one <wholeTbl> element can be added.");
        } else {
            this.wholeTable = new TableCellProperties3();
            return this.wholeTable;
        }
    }

    private void setWholeTable(TableCellProperties3 wholeTable) {
        this.wholeTable = wholeTable;
    }

    public TableCellProperties3.TableCellPropertiesFactory getBand1HSupplier() {
        return this.band1HSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getBand1HSetter() {
        return this.band1HSetter;
    }

    private TableCellProperties3 createBand1H() {
        if (this.band1H != null) {
            throw new SystemException("Only one <band1H> element can be added.");
        } else {
            this.band1H = new TableCellProperties3();
            return this.band1H;
        }
    }

    private void setBand1H(TableCellProperties3 band1H) {
        this.band1H = band1H;
    }

    public TableCellProperties3.TableCellPropertiesFactory getBand2HSupplier() {
        return this.band2HSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getBand2HSetter() {
        return this.band2HSetter;
    }

    private TableCellProperties3 createBand2H() {
        if (this.band2H != null) {
            throw new SystemException("Only one <band2H> element can be added.");
        } else {
            this.band2H = new TableCellProperties3();
            return this.band2H;
        }
    }

    private void setBand2H(TableCellProperties3 band2H) {
        this.band2H = band2H;
    }

    public TableCellProperties3.TableCellPropertiesFactory getBand1VSupplier() {
        return this.band1VSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getBand1VSetter() {
        return this.band1VSetter;
    }

    private TableCellProperties3 createBand1V() {
        if (this.band1V != null) {
            throw new SystemException("Only one <band1V> element can be added.");
        } else {
            this.band1V = new TableCellProperties3();
            return this.band1V;
        }
    }

    private void setBand1V(TableCellProperties3 band1V) {
        this.band1V = band1V;
    }

    public TableCellProperties3.TableCellPropertiesFactory getFirstRowSupplier() {
        return this.firstRowSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getFirstRowSetter() {
        return this.firstRowSetter;
    }

    private TableCellProperties3 createBand2V() {
        if (this.band2V != null) {
            throw new SystemException("Only one <band2V> element can be added.");
        } else {
            this.band2V = new TableCellProperties3();
            return this.band2V;
        }
    }

    private void setBand2V(TableCellProperties3 band2V) {
        this.band2V = band2V;
    }

    public TableCellProperties3.TableCellPropertiesFactory getLastColSupplier() {
        return this.lastColSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getLastColSetter() {
        return this.lastColSetter;
    }

    private TableCellProperties3 createLastCol() {
        if (this.lastCol != null) {
            throw new SystemException("Only one <lastCol> element can be added.");
        } else {
            this.lastCol = new TableCellProperties3();
            return this.lastCol;
        }
    }

    private void setLastCol(TableCellProperties3 lastCol) {
        this.lastCol = lastCol;
    }

    public TableCellProperties3.TableCellPropertiesFactory getFirstColSupplier() {
        return this.firstColSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getFirstColSetter() {
        return this.firstColSetter;
    }

    private TableCellProperties3 createFirstCol() {
        if (this.firstCol != null) {
            throw new SystemException("Only one <firstCol> element can be added.");
        } else {
            this.firstCol = new TableCellProperties3();
            return this.firstCol;
        }
    }

    private void setFirstCol(TableCellProperties3 firstCol) {
        this.firstCol = firstCol;
    }

    public TableCellProperties3.TableCellPropertiesFactory getLastRowSupplier() {
        return this.lastRowSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getLastRowSetter() {
        return this.lastRowSetter;
    }

    private TableCellProperties3 createLastRow() {
        if (this.lastRow != null) {
            throw new SystemException("Only one <lastRow> element can be added.");
        } else {
            this.lastRow = new TableCellProperties3();
            return this.lastRow;
        }
    }

    private void setLastRow(TableCellProperties3 lastRow) {
        this.lastRow = lastRow;
    }

    public TableCellProperties3.TableCellPropertiesFactory getSeCellSupplier() {
        return this.seCellSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getSeCellSetter() {
        return this.seCellSetter;
    }

    private TableCellProperties3 createSeCell() {
        if (this.seCell != null) {
            throw new SystemException("Only one <seCell> element can be added.");
        } else {
            this.seCell = new TableCellProperties3();
            return this.seCell;
        }
    }

    private void setSeCell(TableCellProperties3 seCell) {
        this.seCell = seCell;
    }

    public TableCellProperties3.TableCellPropertiesFactory getSwCellSupplier() {
        return this.swCellSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getSwCellSetter() {
        return this.swCellSetter;
    }

    private TableCellProperties3 createSwCell() {
        if (this.swCell != null) {
            throw new SystemException("Only one <swCell> element can be added.");
        } else {
            this.swCell = new TableCellProperties3();
            return this.swCell;
        }
    }

    private void setSwCell(TableCellProperties3 swCell) {
        this.swCell = swCell;
    }

    public TableCellProperties3.TableCellPropertiesFactory getBand2VSupplier() {
        return this.band2VSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getBand2VSetter() {
        return this.band2VSetter;
    }

    private TableCellProperties3 createFirstRow() {
        if (this.firstRow != null) {
            throw new SystemException("Only one <firstRow> element can be added.");
        } else {
            this.firstRow = new TableCellProperties3();
            return this.firstRow;
        }
    }

    private void setFirstRow(TableCellProperties3 firstRow) {
        this.firstRow = firstRow;
    }

    public TableCellProperties3.TableCellPropertiesFactory getNeCellSupplier() {
        return this.neCellSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getNeCellSetter() {
        return this.neCellSetter;
    }

    private TableCellProperties3 createNeCell() {
        if (this.neCell != null) {
            throw new SystemException("Only one <neCell> element can be added.");
        } else {
            this.neCell = new TableCellProperties3();
            return this.neCell;
        }
    }

    private void setNeCell(TableCellProperties3 neCell) {
        this.neCell = neCell;
    }

    public TableCellProperties3.TableCellPropertiesFactory getNwCellSupplier() {
        return this.nwCellSupplier;
    }

    public TableCellProperties3.TableCellPropertiesAction getNwCellSetter() {
        return this.nwCellSetter;
    }

    private TableCellProperties3 createNwCell() {
        if (this.nwCell != null) {
            throw new SystemException("Only one <nwCell> element can be added.");
        } else {
            this.nwCell = new TableCellProperties3();
            return this.nwCell;
        }
    }

    private void setNwCell(TableCellProperties3 nwCell) {
        this.nwCell = nwCell;
    }

    public ExtensionBase.ExtensionFactory getExtLstSupplier() {
        return this.extLstSupplier;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Creates an ExtensionList but returns it typed as ExtensionBase, matching the
     * ExtensionFactory signature.
     */
    private ExtensionBase createExtLst() {
        if (this.extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        } else {
            this.extensionList = new ExtensionList();
            return this.extensionList;
        }
    }

    /**
     * Casts to ExtensionList, so any other ExtensionBase subtype throws ClassCastException; null
     * passes the cast and clears the slot.
     */
    private void setExtLst(ExtensionBase extLst) {
        this.extensionList = (ExtensionList)extLst;
    }

    /**
     * May return null when no styleId attribute was read and neither reset nor copyStyleId has
     * run.
     */
    public Guid getStyleId() {
        return this.styleId;
    }

    /**
     * Creates a new Guid first when none is set, so after this call styleId is non-null and
     * writeElement can format it.
     */
    public void copyStyleId(Guid dest) {
        if (this.styleId == null) {
            this.styleId = new Guid();
        }

        this.styleId.copyTo(dest);
    }

    public String getStyleName() {
        return this.styleName;
    }

    public void setStyleName(String value) {
        this.styleName = value;
    }

    /**
     * The part getters return the stored objects themselves or null when absent, so changes made
     * through them show up in writeElement.
     */
    public TableBackground getBackground() {
        return this.background;
    }

    public TableCellProperties3 getWholeTable() {
        return this.wholeTable;
    }

    public TableCellProperties3 getBand1H() {
        return this.band1H;
    }

    public TableCellProperties3 getBand2H() {
        return this.band2H;
    }

    public TableCellProperties3 getBand1V() {
        return this.band1V;
    }

    public TableCellProperties3 getBand2V() {
        return this.band2V;
    }

    public TableCellProperties3 getLastCol() {
        return this.lastCol;
    }

    public TableCellProperties3 getFirstCol() {
        return this.firstCol;
    }

    public TableCellProperties3 getLastRow() {
        return this.lastRow;
    }

    public TableCellProperties3 getSeCell() {
        return this.seCell;
    }

    public TableCellProperties3 getSwCell() {
        return this.swCell;
    }

    public TableCellProperties3 getFirstRow() {
        return this.firstRow;
    }

    public TableCellProperties3 getNeCell() {
        return this.neCell;
    }

    public TableCellProperties3 getNwCell() {
        return this.nwCell;
    }

    /**
     * Returned typed as ExtensionBase, although the field holds an ExtensionList.
     */
    public ExtensionBase getExtLst() {
        return this.extensionList;
    }

    /**
     * Delegate that receives a TableStyle. beginApply runs apply through AsyncInvoker and endApply
     * completes that call for the given result.
     */
    public abstract static class TableStyleVisitor extends MulticastDelegate {
        public abstract void apply(TableStyle style);

        /**
         * The style is held in a final parameter so the anonymous AsyncCall can run apply on it
         * later. This delegate, callback and state go to the AsyncCall constructor.
         */
        public final AsyncResult beginApply(final TableStyle style, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableStyleVisitor.this.apply(style);
                }
            });
        }

        /**
         * Pass the AsyncResult returned by beginApply on this same delegate.
         */
        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as TableStyleVisitor: an abstract apply that takes a style, with begin and end
     * wrappers over AsyncInvoker.
     */
    public abstract static class TableStyleWriter extends MulticastDelegate {
        public abstract void apply(TableStyle style);

        public final AsyncResult beginApply(final TableStyle style, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableStyleWriter.this.apply(style);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate that produces a TableStyle; supply is the direct form, and beginSupply and
     * endSupply split it into an asynchronous call.
     */
    public abstract static class TableStyleSupplier extends MulticastDelegate {
        public abstract TableStyle supply();

        public final AsyncResult beginSupply(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // invoke returns nothing, so the supplied style is stored with pushResult and
                    // read back later by endSupply.
                    TableStyleSupplier.this.pushResult(TableStyleSupplier.this.supply());
                }
            });
        }

        /**
         * Calls endInvoke for this delegate and result first, then reads the stored value with
         * peekResult.
         */
        public final TableStyle endSupply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // The stored object is cast back to TableStyle; a null result from supply comes back
            // as null.
            return (TableStyle)this.peekResult();
        }
    }
}
