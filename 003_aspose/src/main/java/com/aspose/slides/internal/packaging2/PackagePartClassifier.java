/*
 * Sorts the parts of an Office Open XML presentation package by content type into per-kind lists
 * and single-part slots, and exposes them through getters. processParts runs onPartAdded over
 * every part, then requires a presentation part. It then finds the table styles and theme parts
 * through the presentation's relationships, falling back to fixed paths. The lists start out null
 * and only processParts or onPartAdded creates them, so the array getters need one of these to
 * have run first.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.options.LoadOptions;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;

public class PackagePartClassifier extends PackageBase {

    /**
     * Each list keeps its parts in the order onPartAdded saw them.
     */
    private List<Part> slideParts;

    private List<Part> slideLayoutParts;

    private List<Part> slideMasterParts;

    private List<Part> notesSlideParts;

    private List<Part> notesMasterParts;

    private List<Part> handoutMasterParts;

    private List<Part> mediaParts;

    private List<Part> vmlDrawingParts;

    private List<Part> tagParts;

    private List<Part> signatureParts;

    /**
     * Filled by onPartAdded, except tableStylesPart and themePart, which processParts sets. The
     * extended and core properties slots keep the first matching part, and the other onPartAdded
     * slots keep the last.
     */
    private Part extendedPropsPart;

    private Part corePropsPart;

    private Part customPropsPart;

    private Part presPropsPart;

    private Part viewPropsPart;

    private Part presentationPart;

    private Part tableStylesPart;

    private Part themePart;

    private Part thumbnailPart;

    private Part documentRelsPart;

    public final Part[] getSlides() {
        return slideParts.toArray(new Part[0]);
    }

    public final Part[] getSlideLayouts() {
        return slideLayoutParts.toArray(new Part[0]);
    }

    public final Part[] getSlideMasters() {
        return slideMasterParts.toArray(new Part[0]);
    }

    public final Part[] getNotesSlides() {
        return notesSlideParts.toArray(new Part[0]);
    }

    public final Part[] getNotesMasters() {
        return notesMasterParts.toArray(new Part[0]);
    }

    public final Part[] getHandoutMasters() {
        return handoutMasterParts.toArray(new Part[0]);
    }

    public final Part[] getMediaParts() {
        return mediaParts.toArray(new Part[0]);
    }

    public final Part[] getSignatures() {
        return signatureParts.toArray(new Part[0]);
    }

    public final Part getCustomProperties() {
        return customPropsPart;
    }

    public final Part getCoreProperties() {
        return corePropsPart;
    }

    public final Part getExtendedProperties() {
        return extendedPropsPart;
    }

    /**
     * Whether the package holds only part of a presentation: it has no presentation part or no
     * slide master part (drawing markup kept apart from a whole document).
     */
    public final boolean getPartFactory() {
        return presentationPart == null || slideMasterParts == null || slideMasterParts.size() == 0;
    }

    public final Part getPresentationPart() {
        return presentationPart;
    }

    public final Part getTableStylesPart() {
        return tableStylesPart;
    }

    public final Part getThemePart() {
        return themePart;
    }

    public final Part getVbaProjectPart() {
        return thumbnailPart;
    }

    public final Part getDocumentRelsPart() {
        return documentRelsPart;
    }

    public final Part getPresProps() {
        return presPropsPart;
    }

    public final Part getViewProps() {
        return viewPropsPart;
    }

    /**
     * Create new instance
     */
    public PackagePartClassifier() {
        initialize();
    }

    /**
     * Load existing content from container
     */
    public PackagePartClassifier(SeekableStream stream, boolean checkHeader,
            LoadOptions loadOptions) {
        loadPartWith(stream, checkHeader, loadOptions);
    }

    /**
     * Load existing content from stream
     */
    public PackagePartClassifier(SeekableStream packageStream, LoadOptions loadOptions) {
        loadPart(packageStream, loadOptions);
    }

    /** 
     * Process parts and link them
     */
    @Override
    public void processParts(IGenericList<Part> parts) {
        // Existing lists are kept, so parts added earlier through onPartAdded stay in them.
        if (mediaParts == null) {
            mediaParts = new List<Part>();
        }
        if (slideParts == null) {
            slideParts = new List<Part>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts = new List<Part>();
        }
        if (slideMasterParts == null) {
            slideMasterParts = new List<Part>();
        }
        if (notesSlideParts == null) {
            notesSlideParts = new List<Part>();
        }
        if (notesMasterParts == null) {
            notesMasterParts = new List<Part>();
        }
        if (handoutMasterParts == null) {
            handoutMasterParts = new List<Part>();
        }
        if (vmlDrawingParts == null) {
            vmlDrawingParts = new List<Part>();
        }
        if (tagParts == null) {
            tagParts = new List<Part>();
        }
        if (signatureParts == null) {
            signatureParts = new List<Part>();
        }

        // Every part is classified before the checks below, so a presentation part anywhere in the
        // list is found.
        for (Part item : parts) {
            onPartAdded(item);
        }

        if (presentationPart == null) {
            // Thrown only after all parts have been classified, so the lists are already filled
            // when it propagates.
            throw new PresentationNotFoundException("Can't find presentation part.");
        }

        // Only the first table-styles relationship is used; with none, the part is looked up at
        // /ppt/tableStyles.xml.
        Relationship[] rels = presentationPart.getRelationships().getByType(PresentationRelType.TABLE_STYLES);
        if (rels.length > 0) {
            tableStylesPart = getPart(rels[0].getTarget());
        } else {
            tableStylesPart = getPart("/ppt/tableStyles.xml");
        }

        // Same lookup for the theme: the presentation part's first theme relationship, else
        // /ppt/theme/theme1.xml.
        Relationship[] themeRels = presentationPart.getRelationships().getByType(ThemeRelType.THEME);
        if (themeRels.length > 0) {
            themePart = getPart(themeRels[0].getTarget());
        } else {
            themePart = getPart("/ppt/theme/theme1.xml");
        }
    }

    /**
     * Positions 0 to 13 are the switch cases in onPartAdded, so the list order must stay in step
     * with them; for example, a slideLayout+xml content type is position 1 and lands in
     * slideLayoutParts.
     */
    private static final NameIndex contentTypes = new NameIndex(
            "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slide+xml",
            "application/vnd.openxmlformats-officedocument.vmlDrawing",
            "application/vnd.openxmlformats-officedocument.presentationml.tags+xml",
            "application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml",
            "application/vnd.openxmlformats-officedocument.extended-properties+xml",
            "application/vnd.openxmlformats-package.core-properties+xml",
            "application/vnd.openxmlformats-officedocument.custom-properties+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml");

    @Override
    public void onPartAdded(Part part) {
        // Repeated here because onPartAdded is public and can be called outside processParts;
        // without it the addItem calls below would hit null lists.
        if (mediaParts == null) {
            mediaParts = new List<Part>();
        }
        if (slideParts == null) {
            slideParts = new List<Part>();
        }
        if (slideLayoutParts == null) {
            slideLayoutParts = new List<Part>();
        }
        if (slideMasterParts == null) {
            slideMasterParts = new List<Part>();
        }
        if (notesSlideParts == null) {
            notesSlideParts = new List<Part>();
        }
        if (notesMasterParts == null) {
            notesMasterParts = new List<Part>();
        }
        if (handoutMasterParts == null) {
            handoutMasterParts = new List<Part>();
        }
        if (vmlDrawingParts == null) {
            vmlDrawingParts = new List<Part>();
        }
        if (tagParts == null) {
            tagParts = new List<Part>();
        }
        if (signatureParts == null) {
            signatureParts = new List<Part>();
        }
        // Only XML content types are matched against the table; media, thumbnail and
        // document-relationship types are tried in that order by the else-if chain.
        if (ValueConverter.isInstanceOf(part.getContentType(), XmlPart.class)) {
            // A value not in the table hits no case and the part goes into no list, though it can
            // still become the presentation part below.
            switch (contentTypes.indexOf(part.getContentType().getValue())) {
                case 0:
                    slideMasterParts.addItem(part);
                    break;
                case 1:
                    slideLayoutParts.addItem(part);
                    break;
                case 2:
                    notesSlideParts.addItem(part);
                    break;
                case 3:
                    notesMasterParts.addItem(part);
                    break;
                case 4:
                    handoutMasterParts.addItem(part);
                    break;
                case 5:
                    slideParts.addItem(part);
                    break;
                case 6:
                    vmlDrawingParts.addItem(part);
                    break;
                case 7:
                    tagParts.addItem(part);
                    break;
                case 8:
                    signatureParts.addItem(part);
                    break;
                case 9:
                    // The first extended-properties part is kept; any later one is marked loaded
                    // instead of replacing it.
                    if (extendedPropsPart == null) {
                        extendedPropsPart = part;
                    }else {
                        part.setLoaded(true);
                    }
                    break;
                case 10:
                    // Same first-wins rule for core properties.
                    if (corePropsPart == null) {
                        corePropsPart = part;
                    }else {
                        part.setLoaded(true);
                    }
                    break;
                case 11:
                    // The custom, presentation and view properties slots take the last matching
                    // part.
                    customPropsPart = part;
                    break;
                case 12:
                    presPropsPart = part;
                    break;
                case 13:
                    viewPropsPart = part;
                    break;
            }
            // Checked apart from the switch, so the presentation part is found by its content-type
            // class rather than by its value string; a later match replaces an earlier one.
            if (ValueConverter.isInstanceOf(part.getContentType(), PresentationPart.class)) {
                presentationPart = part;
            }

        } else if (ValueConverter.isInstanceOf(part.getContentType(), MediaPart.class)) {
            mediaParts.addItem(part);
        } else if (ValueConverter.isInstanceOf(part.getContentType(), ThumbnailPart.class)) {
            // The last thumbnail or document-relationship part seen fills its slot.
            thumbnailPart = part;
        } else if (ValueConverter.isInstanceOf(part.getContentType(), DocumentRelsPart.class)) {
            documentRelsPart = part;
        } else if (part.getContentType() == null) {
            // A part with no content type at all is given an UnknownPart content type, so later
            // code sees a non-null type.
            part.setContentType(new UnknownPart());
        }
    }
}
