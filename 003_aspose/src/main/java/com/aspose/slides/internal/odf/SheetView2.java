/*
 * Reads a sheet-view element and writes it back. Eleven display flags, a view kind and six
 * unsigned counters come from attributes. A pane, lists of selection and pivot-selection children,
 * and an extension list come from child elements. The reading constructor resets defaults, fills
 * fields through readAttributes, then builds child objects through readChildren. Both handlers
 * dispatch on positions in one NameIndex. writeTo writes attributes that differ from their
 * defaults, always writes workbookViewId, then writes the child objects in a fixed order and
 * closes the element.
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

public class SheetView2 extends ElementReader {
    /**
     * The integer code for the "normal" view is computed once. It is both the default for view and
     * the value that writeTo leaves out.
     */
    public static final int VIEW_NORMAL = SheetViewType.fromName("normal");
    private boolean windowProtection;
    private boolean showFormulas;
    private boolean showGridLines;
    private boolean showRowColHeaders;
    private boolean showZeros;
    private boolean rightToLeft;
    private boolean tabSelected;
    private boolean showRuler;
    private boolean showOutlineSymbols;
    private boolean defaultGridColor;
    private boolean showWhiteSpace;
    /**
     * view holds an integer code from SheetViewType; it is turned back into a name with toName
     * when written.
     */
    private int view;
    private String topLeftCell;
    /**
     * These long fields hold unsigned 32-bit values, and writeTo compares only their low 32 bits
     * with each default.
     */
    private long colorId;
    private long zoomScale;
    private long zoomScaleNormal;
    private long zoomScaleSheetLayoutView;
    private long zoomScalePageLayoutView;
    private long workbookViewId;
    private SheetPane pane;
    /**
     * Selections keep document order, and every selection child read is appended here.
     */
    private List<SheetView> selections;
    private List<PivotArea2> pivotSelections;
    private ExtensionList2 extLst;

    // Attribute names first, then child element names.
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "windowProtection",
        "showFormulas",
        "showGridLines",
        "showRowColHeaders",
        "showZeros",
        "rightToLeft",
        "tabSelected",
        "showRuler",
        "showOutlineSymbols",
        "defaultGridColor",
        "showWhiteSpace",
        "view",
        "topLeftCell",
        "colorId",
        "zoomScale",
        "zoomScaleNormal",
        "zoomScaleSheetLayoutView",
        "zoomScalePageLayoutView",
        "workbookViewId",
        "pane",
        "selection",
        "pivotSelection",
        "extLst");

    public SheetView2(XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            windowProtection = NumberParser.parseBoolean(value);
                            return true;
                        case 1:
                            showFormulas = NumberParser.parseBoolean(value);
                            return true;
                        case 2:
                            showGridLines = NumberParser.parseBoolean(value);
                            return true;
                        case 3:
                            showRowColHeaders = NumberParser.parseBoolean(value);
                            return true;
                        case 4:
                            showZeros = NumberParser.parseBoolean(value);
                            return true;
                        case 5:
                            rightToLeft = NumberParser.parseBoolean(value);
                            return true;
                        case 6:
                            tabSelected = NumberParser.parseBoolean(value);
                            return true;
                        case 7:
                            showRuler = NumberParser.parseBoolean(value);
                            return true;
                        case 8:
                            showOutlineSymbols = NumberParser.parseBoolean(value);
                            return true;
                        case 9:
                            defaultGridColor = NumberParser.parseBoolean(value);
                            return true;
                        case 10:
                            showWhiteSpace = NumberParser.parseBoolean(value);
                            return true;
                        case 11:
                            // The view name is converted to its integer code as soon as it is
                            // read, so the text itself is not kept.
                            view = SheetViewType.fromName(value);
                            return true;
                        case 12:
                            topLeftCell = value;
                            return true;
                        case 13:
                            colorId = parseLong(value);
                            return true;
                        case 14:
                            zoomScale = parseLong(value);
                            return true;
                        case 15:
                            zoomScaleNormal = parseLong(value);
                            return true;
                        case 16:
                            zoomScaleSheetLayoutView = parseLong(value);
                            return true;
                        case 17:
                            zoomScalePageLayoutView = parseLong(value);
                            return true;
                        case 18:
                            workbookViewId = parseLong(value);
                            return true;
                        default:
                            return false;
                    }
                }
            });
        // Children are matched against indexes 19 to 22; any other name returns false and nothing
        // is stored for it.
        readChildren(reader, new ElementReader.ChildHandler2() {
                @Override
                public boolean handle(XmlReader xmlReader) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 19:
                            // A second pane child replaces the first; extLst behaves the same way.
                            pane = new SheetPane(reader);
                            break;
                        case 20:
                            SheetView selection = new SheetView(reader);
                            // selections was created in resetDefaults, so it is non-null here; a
                            // repeated selection child is added, not replaced.
                            selections.addItem(selection);
                            break;
                        case 21:
                            PivotArea2 pivotSelection = new PivotArea2(reader);
                            pivotSelections.addItem(pivotSelection);
                            break;
                        case 22:
                            extLst = new ExtensionList2(reader);
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            });
    }

    public SheetView2() {
        resetDefaults();
    }

    /**
     * The two lists are created here so that both constructors start with empty, non-null lists.
     * topLeftCell, workbookViewId, pane and extLst are not set here and keep null or 0.
     */
    private void resetDefaults() {
        windowProtection = false;
        showFormulas = false;
        showGridLines = true;
        showRowColHeaders = true;
        showZeros = true;
        rightToLeft = false;
        tabSelected = false;
        showRuler = true;
        showOutlineSymbols = true;
        defaultGridColor = true;
        showWhiteSpace = true;
        view = VIEW_NORMAL;
        colorId = 64L;
        zoomScale = 100L;
        // The three layout zoom scales default to 0 and are written only when non-zero.
        zoomScaleNormal = 0L;
        zoomScaleSheetLayoutView = 0L;
        zoomScalePageLayoutView = 0L;
        selections = new List<SheetView>();
        pivotSelections = new List<PivotArea2>();
    }
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        if (windowProtection) {
            writer.writeUriAttribute("windowProtection", windowProtection ? "1" : "0");
        }
        if (showFormulas) {
            writer.writeUriAttribute("showFormulas", showFormulas ? "1" : "0");
        }
        if (!showGridLines) {
            writer.writeUriAttribute("showGridLines", showGridLines ? "1" : "0");
        }
        if (!showRowColHeaders) {
            writer.writeUriAttribute("showRowColHeaders", showRowColHeaders ? "1" : "0");
        }
        if (!showZeros) {
            writer.writeUriAttribute("showZeros", showZeros ? "1" : "0");
        }
        if (rightToLeft) {
            writer.writeUriAttribute("rightToLeft", rightToLeft ? "1" : "0");
        }
        if (tabSelected) {
            writer.writeUriAttribute("tabSelected", tabSelected ? "1" : "0");
        }
        if (!showRuler) {
            writer.writeUriAttribute("showRuler", showRuler ? "1" : "0");
        }
        if (!showOutlineSymbols) {
            writer.writeUriAttribute("showOutlineSymbols", showOutlineSymbols ? "1" : "0");
        }
        if (!defaultGridColor) {
            writer.writeUriAttribute("defaultGridColor", defaultGridColor ? "1" : "0");
        }
        if (!showWhiteSpace) {
            writer.writeUriAttribute("showWhiteSpace", showWhiteSpace ? "1" : "0");
        }
        // view is written by name only when it is not the normal view, so a parsed "normal" is
        // left out.
        if (view != VIEW_NORMAL) {
            writer.writeUriAttribute("view", SheetViewType.toName(view));
        }
        if (topLeftCell != null) {
            writer.writeUriAttribute("topLeftCell", topLeftCell);
        }
        // A colorId of 64 and a zoomScale of 100 count as defaults and are left out; for example,
        // a zoomScale of 150 is written as "150".
        if ((colorId & 0xFFFFFFFFL) != 64L) {
            writer.writeUriAttribute("colorId", NumberParser.formatLong(colorId));
        }
        if ((zoomScale & 0xFFFFFFFFL) != 100L) {
            writer.writeUriAttribute("zoomScale", NumberParser.formatLong(zoomScale));
        }
        if ((zoomScaleNormal & 0xFFFFFFFFL) != 0L) {
            writer.writeUriAttribute("zoomScaleNormal", NumberParser.formatLong(zoomScaleNormal));
        }
        if ((zoomScaleSheetLayoutView & 0xFFFFFFFFL) != 0L) {
            writer.writeUriAttribute("zoomScaleSheetLayoutView", NumberParser.formatLong(zoomScaleSheetLayoutView));
        }
        if ((zoomScalePageLayoutView & 0xFFFFFFFFL) != 0L) {
            writer.writeUriAttribute("zoomScalePageLayoutView", NumberParser.formatLong(zoomScalePageLayoutView));
        }
        // workbookViewId is written even when no attribute set it, in which case it writes 0.
        writer.writeUriAttribute("workbookViewId", NumberParser.formatLong(workbookViewId));
        if (pane != null) {
            pane.writeTo("ssml", writer, "pane");
        }
        // Selections are written after pane, each named "selection", in the order they were read.
        Iterator<SheetView> selectionIterator = selections.iterator();
        try {
            while (selectionIterator.hasNext()) {
                SheetView selection = selectionIterator.next();
                selection.writeTo("ssml", writer, "selection");
            }
        } finally {
            // The iterator is disposed in finally only when ValueConverter reports it as
            // disposable, so writing stops cleanly even if a selection's writeTo throws.
            if (ValueConverter.isDisposableIterator(selectionIterator, IDisposable.class)) {
                ((IDisposable)selectionIterator).dispose();
            }
        }
        Iterator<PivotArea2> pivotSelectionIterator = pivotSelections.iterator();
        try {
            while (pivotSelectionIterator.hasNext()) {
                PivotArea2 pivotSelection = pivotSelectionIterator.next();
                pivotSelection.writeTo("ssml", writer, "pivotSelection");
            }
        } finally {
            // The pivot-selection iterator gets the same conditional disposal as the selection
            // iterator.
            if (ValueConverter.isDisposableIterator(pivotSelectionIterator, IDisposable.class)) {
                ((IDisposable)pivotSelectionIterator).dispose();
            }
        }
        // extLst is written last, after all selections, whatever its position in the source
        // element.
        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
