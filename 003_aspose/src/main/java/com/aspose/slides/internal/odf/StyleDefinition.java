/*
 * Holds one diagram style definition element, either parsed by the reader constructor or built
 * empty, and writes it back in the dgm namespace. Attributes and child elements are matched by
 * position in one shared name index: positions 0 and 1 are the uniqueId and minVer attributes, and
 * 2 to 7 are child elements. Repeated children (titles, descriptions, style labels) collect in
 * lists in document order, while each other child keeps only the last one read. Both constructors
 * first set the defaults that writeTo compares against to decide what to leave out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class StyleDefinition extends ElementReader {
    private String uniqueId;
    private String minVersion;
    private List<LocalizedValue> titles;
    private List<LangText> descriptions;
    private CategoryList2 categoryList;
    private Scene3D scene3d;
    private List<SceneStyleDefinition> styleLabels;
    private ExtensionList3 extensionList;

    /**
     * Attributes are read before children, and initFields must run before both so the lists exist
     * for addItem.
     */
    public StyleDefinition(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initFields();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(final String attrName, final String attrValue) {
                // Any attribute name outside positions 0 and 1 returns false, marking it as not
                // handled here.
                switch (attributeNames.indexOf(attrName)) {
                    case 0: {
                        uniqueId = attrValue;
                        return true;
                    }

                    case 1: {
                        minVersion = attrValue;
                        return true;
                    }
                }
                return false;
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(final com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // Child names are looked up in the same index as the attributes, so a child named
                // uniqueId or minVer maps to 0 or 1, matches no case and returns false.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 2: {
                        LocalizedValue titleValue = new LocalizedValue(reader);
                        titles.addItem(titleValue);
                        return true;
                    }
                    case 3: {
                        LangText descValue = new LangText(reader);
                        descriptions.addItem(descValue);
                        return true;
                    }
                    // A second catLst replaces the first, and the same holds for repeated scene3d
                    // and extLst.
                    case 4: {
                        categoryList = new CategoryList2(reader);
                        return true;
                    }
                    case 5: {
                        scene3d = new Scene3D(reader);
                        return true;
                    }
                    case 6: {
                        SceneStyleDefinition styleLabel = new SceneStyleDefinition(reader);
                        styleLabels.addItem(styleLabel);
                        return true;
                    }
                    case 7: {
                        extensionList = new ExtensionList3(reader);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public StyleDefinition() {
        initFields();
    }

    /**
     * Defaults are an empty uniqueId and a minVersion equal to the diagram namespace URI, and
     * writeTo omits each attribute while it still holds its default. categoryList, scene3d and
     * extensionList stay null until read.
     */
    private void initFields() {
        uniqueId = "";
        minVersion = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        titles = new List<LocalizedValue>();
        descriptions = new List<LangText>();
        styleLabels = new List<SceneStyleDefinition>();

    }

    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames =
            new com.aspose.slides.internal.conversion.NameIndex("uniqueId", "minVer", "title", "desc", "catLst",
                    "scene3d", "styleLbl", "extLst");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride) {
        // Opens the element as dgm:nameOverride in the diagram namespace; the matching endElement
        // is the last call, after all children.
        writer.writeAttribute("dgm", nameOverride, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

        // Declares xmlns:a only when the writer cannot already resolve the DrawingML main URI,
        // which avoids a duplicate declaration.
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (!"".equals(uniqueId)) {
            writer.writeUriAttribute("uniqueId", uniqueId);
        }
        // For example, a minVersion of 12.0 is written as minVer="12.0", while the default value
        // writes nothing.
        if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVersion)) {
            writer.writeUriAttribute("minVer", minVersion);
        }
        // Children are written in a fixed order (titles, descriptions, catLst, scene3d, style
        // labels, extLst), whatever order they were read in.
        Iterator<LocalizedValue> titleIterator = titles.iterator();
        try {
            while (titleIterator.hasNext()) {
                titleIterator.next().writeTo("dgm", writer, "title");
            }
        } finally {
            // The finally block disposes the iterator when it implements IDisposable, even if a
            // child's writeTo throws.
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(titleIterator, IDisposable.class)) {
                ((IDisposable) titleIterator).dispose();
            }
        }
        Iterator<LangText> descriptionIterator = descriptions.iterator();
        try {
            while (descriptionIterator.hasNext()) {
                descriptionIterator.next().writeTo("dgm", writer, "desc");
            }
        } finally {
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(descriptionIterator, IDisposable.class)) {
                ((IDisposable) descriptionIterator).dispose();
            }
        }
        if (categoryList != null) {
            categoryList.writeTo("dgm", writer, "catLst");
        }
        if (scene3d != null) {
            scene3d.writeTo("dgm", writer, "scene3d");
        }
        Iterator<SceneStyleDefinition> styleLabelIterator = styleLabels.iterator();
        try {
            while (styleLabelIterator.hasNext()) {
                styleLabelIterator.next().writeTo("dgm", writer, "styleLbl");
            }
        } finally {
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(styleLabelIterator, IDisposable.class)) {
                ((IDisposable) styleLabelIterator).dispose();
            }
        }
        if (extensionList != null) {
            extensionList.writeTo("dgm", writer, "extLst");
        }

        writer.endElement();
    }


    public final String getUniqueId() {
        return uniqueId;
    }

    public final CategoryList2 getCategoryList() {
        return categoryList;
    }

    public final Scene3D getScene3d() {
        return scene3d;
    }

    public final SceneStyleDefinition[] getStyleLabels() {
        return styleLabels.toArray(new SceneStyleDefinition[0]);
    }
}
