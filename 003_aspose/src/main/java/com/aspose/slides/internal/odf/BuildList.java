/*
 * Holds an ordered list of build entries, each a NamedElement tagging one of four element types:
 * bldP, bldDgm, bldOleChart or bldGraphic. The XmlReader constructor appends one entry per
 * recognised child in document order. addBuild and addBuildItem append in code. writeTo walks the
 * list and writes each entry under the "p" prefix, using the entry's name to choose the cast, so
 * output order equals insertion order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BuildList extends ElementReader {
    /**
     * Created empty by every constructor through initBuildItems, so it is never null. Duplicates
     * are allowed, and each occurrence is written.
     */
    private List<NamedElement> buildItems;

    public BuildList(XmlReader reader) {
        initBuildItems();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader xmlReader) {
                // The child's local name is looked up in BUILD_NAMES, whose positions 0 to 3 match
                // these cases. For example, a bldOleChart child gives index 2 and is stored as a
                // ShapeBuildInfo. Unknown children return false and add nothing.
                switch (BUILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        SlideBuildOptions slideBuildOptions = new SlideBuildOptions(reader);
                        buildItems.addItem(new NamedElement("bldP", slideBuildOptions));
                        break;
                    case 1:
                        ShapeBuildTarget shapeBuildTarget = new ShapeBuildTarget(reader);
                        buildItems.addItem(new NamedElement("bldDgm", shapeBuildTarget));
                        break;
                    case 2:
                        ShapeBuildInfo shapeBuildInfo = new ShapeBuildInfo(reader);
                        buildItems.addItem(new NamedElement("bldOleChart", shapeBuildInfo));
                        break;
                    case 3:
                        BuildGraphic buildGraphic = new BuildGraphic(reader);
                        buildItems.addItem(new NamedElement("bldGraphic", buildGraphic));
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public BuildList() {
        initBuildItems();
    }

    private void initBuildItems() {
        buildItems = new List<NamedElement>();
    }

    @Override
    public void writeTo(String str, UriMappingXmlReader writer, String str2) {
        writer.writeAttribute(str, str2, null);

        Iterator<NamedElement> enumerator = buildItems.iterator();
        try {
            while (enumerator.hasNext()) {
                NamedElement item = enumerator.next();
                // This switch has no default, so an entry whose name is not one of the four, for
                // example one added through addBuildItem, is written as nothing.
                switch (BUILD_NAMES.indexOf(item.getName())) {
                    case 0:
                        ((SlideBuildOptions) item.getElement()).writeTo("p", writer, item.getName());
                        break;
                    case 1:
                        ((ShapeBuildTarget) item.getElement()).writeTo("p", writer, item.getName());
                        break;
                    case 2:
                        ((ShapeBuildInfo) item.getElement()).writeTo("p", writer, item.getName());
                        break;
                    case 3:
                        ((BuildGraphic) item.getElement()).writeTo("p", writer, item.getName());
                        break;
                }
            }
        } finally {
            // the iterator may hold resources that must be released
            if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) {
                ((IDisposable) enumerator).dispose();
            }
        }

        writer.endElement();
    }

    /**
     * Creates an empty element of the named kind, appends it and returns it so the caller can fill
     * it in. Any other name throws "Wrong element: " plus the name, and the list is left unchanged
     * because the append comes after the switch.
     */
    public final NamedElement addBuild(String str) {
        NamedElement namedElement;
        switch (BUILD_NAMES.indexOf(str)) {
            case 0:
                namedElement = new NamedElement("bldP", new SlideBuildOptions());
                break;
            case 1:
                namedElement = new NamedElement("bldDgm", new ShapeBuildTarget());
                break;
            case 2:
                namedElement = new NamedElement("bldOleChart", new ShapeBuildInfo());
                break;
            case 3:
                namedElement = new NamedElement("bldGraphic", new BuildGraphic());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", str));

        }

        buildItems.addItem(namedElement);
        return namedElement;
    }

    /**
     * Appends as given, with no check of the name or the element type. The name must match
     * BUILD_NAMES for writeTo to emit the entry.
     */
    public final void addBuildItem(NamedElement namedElement) {
        buildItems.addItem(namedElement);
    }

    /**
     * Returns the live list, so changes made by the caller appear in later output.
     */
    public final List<NamedElement> getBuildItems() {
        return buildItems;
    }

    private static final NameIndex BUILD_NAMES = new NameIndex("bldP", "bldDgm", "bldOleChart", "bldGraphic");
}
