/*
 * Models a chart legend: an optional position, any number of legend entries, and optional layout,
 * overlay, shape properties, text properties and extension list. The reading constructor lets
 * readChildren feed each child element to a handler that builds the matching object by name. The
 * handler appends entries and assigns the rest, and reports unknown names back as unhandled.
 * writeTo emits the children in one fixed order, skipping those that are null, and the add methods
 * let callers build a legend from scratch.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LegendElement extends ElementReader {
    public LegendElement(XmlReader source) {
        // The entry list must exist before readChildren runs, because the handler appends to it.
        initEntries();
        readChildren(source, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // For single children, a repeated element replaces the earlier object because the
                // field is just reassigned; only legendEntry accumulates.
                switch (attrNames.indexOf(source.getLocalName())) {
                    case 0:
                        legendPos = new IntValue5(source);
                        break;
                    case 1:
                        ChartDataLabel entry = new ChartDataLabel(source);
                        entries.addItem(entry);
                        break;
                    case 2:
                        layout = new Layout(source);
                        break;
                    case 3:
                        overlay = new VaryColors(source);
                        break;
                    case 4:
                        shapeProps = new ShapeProperties2(source);
                        break;
                    case 5:
                        textProps = new TextBody(source);
                        break;
                    case 6:
                        extList = new ExtensionList4(source);
                        break;
                    default:
                        // Returning false marks the child as not handled here.
                        return false;
                }
                return true;
            }
        });
    }

    public LegendElement() {
        initEntries();
    }

    private void initEntries() {
        entries = new List<ChartDataLabel>();
    }

    @Override
    public void writeTo(String localName, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(localName, ns, null);

        // The order legendPos, entries, layout, overlay, spPr, txPr, extLst is fixed by these
        // calls, not by the order in which children appeared in the input.
        if (legendPos != null) legendPos.writeTo("c", writer, "legendPos");

        // Entries are written as legendEntry elements in list order: entries that were read come
        // first, then any appended by addEntry.
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                ((ChartDataLabel) iterator.next()).writeTo("c", writer, "legendEntry");
            }
        } finally {
            // Disposal runs in finally, so it happens even if writing an entry throws, and only
            // for iterators that implement IDisposable.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (layout != null) layout.writeTo("c", writer, "layout");
        if (overlay != null) overlay.writeTo("c", writer, "overlay");
        if (shapeProps != null) shapeProps.writeTo("c", writer, "spPr");
        if (textProps != null) textProps.writeTo("c", writer, "txPr");
        if (extList != null) extList.writeTo("c", writer, "extLst");
        writer.writeEndElement();
    }

    public final IntValue5 addLegendPos() {
        // Each single-valued add method throws when that child already exists, so a legend built
        // this way never holds two of one kind. A legend that was read keeps one of each by
        // overwriting instead.
        if (legendPos != null) throw new Exception("Only one <legendPos> element can be added.");
        legendPos = new IntValue5();
        return legendPos;
    }

    /**
     * Entries have no limit; each call appends a fresh entry, which writeTo emits after the
     * existing ones.
     */
    public final ChartDataLabel addEntry() {
        ChartDataLabel entry = new ChartDataLabel();
        entries.addItem(entry);
        return entry;
    }

    public final Layout addLayout() {
        if (layout != null) throw new Exception("Only one <layout> element can be added.");
        layout = new Layout();
        return layout;
    }

    public final VaryColors addOverlay() {
        if (overlay != null) throw new Exception("Only one <overlay> element can be added.");
        overlay = new VaryColors();
        return overlay;
    }

    public final ShapeProperties2 addShapeProps() {
        if (shapeProps != null) throw new Exception("Only one <spPr> element can be added.");
        shapeProps = new ShapeProperties2();
        return shapeProps;
    }

    public final TextBody addTextProps() {
        if (textProps != null) throw new Exception("Only one <txPr> element can be added.");
        textProps = new TextBody();
        return textProps;
    }

    public final IntValue5 getLegendPos() {
        return legendPos;
    }

    public final ChartDataLabel[] getEntries() {
        return entries.toArray(new ChartDataLabel[0]);
    }

    public final Layout getLayout() {
        return layout;
    }

    public final VaryColors getOverlay() {
        return overlay;
    }

    public final ShapeProperties2 getShapeProps() {
        return shapeProps;
    }

    public final TextBody getTextProps() {
        return textProps;
    }

    public final Extension getExtList() {
        return extList;
    }

    /**
     * Sets the extension list written at the end of the legend; null leaves it out.
     */
    public final void setExtList(Extension value) {
        // Only an ExtensionList4 or null is accepted; any other Extension type fails here with
        // ClassCastException.
        extList = (ExtensionList4) value;
    }

    private IntValue5 legendPos;
    private List<ChartDataLabel> entries;
    private Layout layout;
    private VaryColors overlay;
    private ShapeProperties2 shapeProps;
    private TextBody textProps;
    private ExtensionList4 extList;
    private static final NameIndex attrNames = new NameIndex("legendPos", "legendEntry", "layout", "overlay", "spPr", "txPr", "extLst");
}
