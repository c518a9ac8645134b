/*
 * Sorts the parts of a loaded or newly initialized package into typed slots by content type.
 * Callers can then fetch the document part, slide master, theme manager, table styles and timing
 * info directly, and the drawing, theme and layout parts as lists. Parts reach onPartAdded one at
 * a time, either directly or through processParts. The content-type name of each XML part is
 * looked up in a fixed table, and its position picks the slot. Both constructors end by creating
 * any list still null, so the list getters do not return null after construction. getBytes writes
 * the package out as zip bytes.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.xmlescape.XmlContext;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class PackageParts extends PackageBase {
    private Part documentPart;
    private Part slideMasterPart;
    private Part themeManagerPart;
    private Part tableStylesPart;
    private Part timingInfoPart;
    private List<Part> drawingParts;
    private List<Part> chartParts;
    private List<Part> diagramParts;
    private List<Part> themeParts;
    private List<Part> slideLayoutParts;

    /**
     * The position of each name here is the case number that onPartAdded switches on, so inserting
     * or reordering a name shifts every later case. A new content type has to be appended and
     * given its own case, or its index falls to the default branch and throws.
     */
    private static final NameIndex contentTypeNames = new NameIndex(
            "application/vnd.ms-office.DrsDownRev+xml",
            "application/vnd.ms-office.DrsShape+xml",
            "application/vnd.ms-office.DrsConnector+xml",
            "application/vnd.ms-office.DrsE2oDoc+xml",
            "application/vnd.ms-office.DrsPicture+xml",
            "application/vnd.ms-office.DrsInk+xml",
            "application/vnd.openxmlformats-officedocument.drawingml.chart+xml",
            "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml",
            "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml",
            "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml",
            "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml",
            "application/vnd.ms-office.drawingml.diagramDrawing+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
            "application/vnd.openxmlformats-officedocument.theme+xml",
            "application/vnd.openxmlformats-officedocument.themeOverride+xml",
            "application/vnd.openxmlformats-officedocument.themeManager+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml",
            "application/inkml+xml");

    /**
     * Loads parts from the stream through loadPart, then creates whichever of the five lists was
     * not set up during loading.
     */
    public PackageParts(SeekableStream stream, XmlContext context) {
        loadPart(stream, context);
        if (drawingParts == null) {
            drawingParts = new List<Part>();
        }
        if (themeParts == null) {
            themeParts = new List<Part>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts = new List<Part>();
        }
        if (chartParts == null) {
            chartParts = new List<Part>();
        }
        if (diagramParts == null) {
            diagramParts = new List<Part>();
        }
    }

    /**
     * Sets up an empty package through initialize, with the same list guarantee as the stream
     * constructor.
     */
    public PackageParts() {
        initialize();
        if (drawingParts == null) {
            drawingParts = new List<Part>();
        }
        if (themeParts == null) {
            themeParts = new List<Part>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts = new List<Part>();
        }
        if (chartParts == null) {
            chartParts = new List<Part>();
        }
        if (diagramParts == null) {
            diagramParts = new List<Part>();
        }
    }

    public final Part getDocumentPart() {
        return documentPart;
    }

    public final List<Part> getDrawingParts() {
        return drawingParts;
    }

    public final Part getSlideMasterPart() {
        return slideMasterPart;
    }

    public final Part getThemeManagerPart() {
        return themeManagerPart;
    }

    public final Part getTableStylesPart() {
        return tableStylesPart;
    }

    public final List<Part> getThemeParts() {
        return themeParts;
    }

    public final List<Part> getSlideLayoutParts() {
        return slideLayoutParts;
    }

    public final Part getTimingInfoPart() {
        return timingInfoPart;
    }

    /**
     * Hands each part to onPartAdded in list order, so a later part of a single-slot type replaces
     * an earlier one. The iterator is disposed even when onPartAdded throws.
     */
    @Override
    public void processParts(IGenericList<Part> parts) {
        Iterator iterator = parts.iterator();
        try {
            while (iterator.hasNext()) {
                Part part = (Part) iterator.next();
                onPartAdded(part);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Files one part by its content type; apart from the slots, it only changes the part itself
     * when the part has no content type.
     */
    @Override
    public void onPartAdded(Part part) {
        // The lists are also created here, so a part that arrives before the constructors' own
        // null checks still finds its list; those checks only run after loadPart and initialize.
        if (drawingParts == null) {
            drawingParts = new List<Part>();
        }
        if (themeParts == null) {
            themeParts = new List<Part>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts = new List<Part>();
        }
        if (chartParts == null) {
            chartParts = new List<Part>();
        }
        if (diagramParts == null) {
            diagramParts = new List<Part>();
        }
        // Relationships parts are XML parts too, but they belong to their source parts.
        if (ValueConverter.isInstanceOf(part.getContentType(), RelationshipsPartType.class)) {
            return;
        }
        // Only content types that are XmlPart instances are sorted; a non-XML part that already
        // has a content type is left untouched.
        if (ValueConverter.isInstanceOf(part.getContentType(), XmlPart.class)) {
            // For example, a theme override part yields index 14 and joins themeParts just as a
            // theme (13) does. A slide master (12) replaces any slide master part stored earlier.
            switch (contentTypeNames.indexOf(part.getContentType().getValue())) {
                // Index 0, the DrsDownRev type, is the one kept as the document part.
                case 0:
                    documentPart = part;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    drawingParts.addItem(part);
                    break;
                case 6:
                    chartParts.addItem(part);
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    diagramParts.addItem(part);
                    break;
                case 12:
                    slideMasterPart = part;
                    break;
                case 13:
                    themeParts.addItem(part);
                    break;
                case 14:
                    themeParts.addItem(part);
                    break;
                case 15:
                    themeManagerPart = part;
                    break;
                case 16:
                    tableStylesPart = part;
                    break;
                case 17:
                    slideLayoutParts.addItem(part);
                    break;
                case 18:
                    timingInfoPart = part;
                    break;
                // Ink parts (index 19) are recognised but stored in no slot.
                case 19:
                    break;
                // Any other index ends processing with NotImplementedException naming the content
                // type.
                default:
                    throw new NotImplementedException(StringExtensions
                            .concat("We haven't processing for the part entry with type = ", part
                                    .getContentType().toString()));
            }
        } else if (part.getContentType() == null) {
            part.setContentType(new UnknownPart());
        }

    }

    /**
     * Each call builds a new archive through writeContents, saves it to memory and returns the zip
     * bytes.
     */
    public final byte[] getBytes() {
        ZipArchive zipArchive = new ZipArchive();
        writeContents(zipArchive);
        MemoryStream memoryStream = new MemoryStream();
        zipArchive.save(memoryStream);
        return memoryStream.toArray();
    }
}
