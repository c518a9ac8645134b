/*
 * Represents a record container of type 1033 and looks up its direct children by identifier. Each
 * finder scans getChildren() from index 0, checks the child's runtime type and compares an
 * identifier. It returns the first match, or null when none matches. Nested children, such as the
 * members of a ShapeGroup, are not searched. Slides match on their object info reference id;
 * pages, shapes, groups, texts, pictures and fonts match on their atom header id.
 */
package com.aspose.slides.internal.encryption;

public class DocumentContainer extends RecordList {
    public DocumentContainer() {
        getHeader().setRecordType(1033);
    }

    /**
     * Casts the child of record type 1034 to DocumentInfo. A child of that type that is not a
     * DocumentInfo makes the cast throw ClassCastException.
     */
    public DocumentInfo getDocumentInfo() {
        return (DocumentInfo) getChildByType(1034);
    }

    /**
     * A slide without object info is skipped rather than compared, so uid can never match it.
     */
    public SlideAtom findSlideById(long uid) {
        for (int i = 0; i < getChildren().size(); i++) {
            SlideAtom slide = getChildren().get_Item(i) instanceof SlideAtom ? (SlideAtom) getChildren().get_Item(i) : null;
            if (slide != null && slide.getObjectInfo() != null
                && slide.getObjectInfo().getReferenceId() == uid) {
                return slide;
            }
        }
        return null;
    }

    /**
     * Page, master and layout children each expose a PageContent, and the match uses that
     * content's atom header id. The method returns the PageContent, not the child that owns it.
     */
    public PageContent findPageById(long uid) {
        for (int i = 0; i < getChildren().size(); i++) {
            PageContent page = null;
            if (getChildren().get_Item(i) instanceof PageAtom || getChildren().get_Item(i) instanceof MasterAtom ||
                getChildren().get_Item(i) instanceof LayoutAtom) {
                if (getChildren().get_Item(i) instanceof PageAtom) {
                    page = ((PageAtom) getChildren().get_Item(i)).getPageContent();
                } else if (getChildren().get_Item(i) instanceof MasterAtom) {
                    page = ((MasterAtom) getChildren().get_Item(i)).getPageContent();
                } else if (getChildren().get_Item(i) instanceof LayoutAtom) {
                    page = ((LayoutAtom) getChildren().get_Item(i)).getPageContent();
                }

                // A child whose page content or header is null is skipped, and the scan continues
                // with the next child.
                if (page != null) {
                    AtomHeader header = page.getAtomHeader();
                    if (header != null && header.getId() == uid) {
                        return page;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Shapes and shape groups are checked in one pass in child order, so if both carry the same
     * id, the earlier child wins. A matching group is returned as a whole; its members are never
     * examined.
     */
    public RecordList findShapeById(long uid) {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof ShapeAtom) {
                ShapeAtom shape = (ShapeAtom) getChildren().get_Item(i);
                AtomHeader header = shape.getAtomHeader();
                if (header != null && header.getId() == uid) {
                    return shape;
                }
            } else if (getChildren().get_Item(i) instanceof ShapeGroup) {
                ShapeGroup group = (ShapeGroup) getChildren().get_Item(i);
                AtomHeader header = group.getAtomHeader();
                if (header != null && header.getId() == uid) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first TextAtom child whose atom header id equals uid, or null if there is none.
     */
    public RecordList findTextById(long uid) {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof TextAtom) {
                TextAtom text = (TextAtom) getChildren().get_Item(i);
                AtomHeader header = text.getAtomHeader();
                if (header != null && header.getId() == uid) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * The same scan as findTextById, restricted to PictureAtom children.
     */
    public RecordList findPictureById(long uid) {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof PictureAtom) {
                PictureAtom picture = (PictureAtom) getChildren().get_Item(i);
                AtomHeader header = picture.getAtomHeader();
                if (header != null && header.getId() == uid) {
                    return picture;
                }
            }
        }
        return null;
    }

    /**
     * Fonts with a null atom header are skipped, and the first font whose header id equals uid is
     * returned.
     */
    public FontAtom findFontById(long uid) {
        for (int i = 0; i < getChildren().size(); i++) {
            FontAtom font = getChildren().get_Item(i) instanceof FontAtom ? (FontAtom) getChildren().get_Item(i) : null;
            if (font != null && font.getAtomHeader() != null && font.getAtomHeader().getId() == uid) {
                return font;
            }
        }
        return null;
    }

}
