/*
 * Models a summary-zoom element: an ordered list of slide-zoom objects, at most one layout that is
 * either grid or fixed, and an optional extension list. It is filled either by the reader
 * constructor or in code through addSummary and createLayout. writeTo declares the summary-zoom
 * namespace on the element and adds four other namespace declarations only when the writer cannot
 * already resolve them. It then writes the zoom objects, the layout and the extension list, in
 * that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameSwitch;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SummaryZoomElement extends ElementReader {
    /**
     * Created empty by initDefaults in both constructors, so it is never null, and an element with
     * no zoom objects writes none.
     */
    private List<SlideZoom> items;
    /**
     * Pairs an element name with its object. The name decides the cast in writeTo, so it has to be
     * "gridLayout" with a GridLayoutElement or "fixedLayout" with a FixedLayoutElement.
     */
    private NamedElement layout;
    private ExtensionList extension;

    public SummaryZoomElement() {
        initDefaults();
    }


    private void initDefaults() {
        items = new com.aspose.slides.Collections.Generic.List<SlideZoom>();
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute("psuz", name, "http://schemas.microsoft.com/office/powerpoint/2016/summaryzoom");

        // A declaration is added only when resolveValue finds no binding, so a namespace the
        // writer already resolves is not declared a second time.
        if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2016/6/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p166", null, "http://schemas.microsoft.com/office/powerpoint/2016/6/main");
        }

        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        }

        // The iterator is disposed in finally when it implements IDisposable, even if writing a
        // zoom object throws.
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                ((SlideZoom) iterator.next()).writeTo("psuz", writer, "summaryZmObj");
            }
        } finally {
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (layout != null) {
            // A layout whose name matches neither layout position writes nothing.
            switch (ATTRIBUTE_NAMES.indexOf(layout.getName())) {
                case 1:
                    ((GridLayoutElement) layout.getValue()).writeTo("psuz", writer, layout.getName());
                    break;
                case 2:
                    ((FixedLayoutElement) layout.getValue()).writeTo("psuz", writer, layout.getName());
                    break;
            }
        }

        if (extension != null) {
            extension.writeTo("psuz", writer, "extLst");
        }

        writer.endElement();
    }

    /**
     * Position 0 is the zoom-object child, 1 and 2 are the two layouts, and 3 is the extension
     * list; writeTo, the reader constructor and createLayout all rely on these numbers.
     */
    private static final NameSwitch ATTRIBUTE_NAMES =
            new NameSwitch("summaryZmObj", "gridLayout", "fixedLayout", "extLst");


    public SummaryZoomElement(XmlReader reader) {
        initDefaults();

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        SlideZoom slideZoom = new SlideZoom(reader);
                        items.addItem(slideZoom);
                    }
                    break;
                    case 1:
                        // If the input holds both layouts, or one layout twice, the last one read
                        // replaces the earlier one.
                        layout = new NamedElement("gridLayout", new GridLayoutElement(reader));
                        break;
                    case 2:
                        layout = new NamedElement("fixedLayout", new FixedLayoutElement(reader));
                        break;
                    case 3:
                        extension = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }


    public final SlideZoom addSummary() {
        SlideZoom slideZoom = new SlideZoom();
        items.addItem(slideZoom);

        return slideZoom;
    }


    public final NamedElement createLayout(String name) {
        // Only one layout may exist; a second call throws even with the same name, and a layout
        // read from XML counts too.
        if (layout != null) {
            throw new com.aspose.slides.exceptions.Exception("SummaryZoom already is initialized.");
        }

        // Only "gridLayout" and "fixedLayout" are accepted. For example, "summaryZmObj" maps to
        // position 0 and is rejected with "Wrong element: summaryZmObj".
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 1:
                layout = new NamedElement("gridLayout", new GridLayoutElement());
                break;
            case 2:
                layout = new NamedElement("fixedLayout", new FixedLayoutElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return layout;
    }


    public final SlideZoom[] getItems() {
        return items.toArray(new SlideZoom[0]);
    }


    public final NamedElement getLayout() {
        return layout;
    }
}
