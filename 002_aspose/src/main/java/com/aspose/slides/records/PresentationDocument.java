/*
 * Keeps the top-level records of a presentation stream as children and manages their persist ids.
 * Each add method gives the new record an id from allocatePersistId and adds it to the children.
 * Four of the six add methods also register the record with the document container, which
 * getDocumentContainer creates on demand with id 1. The size methods, and rebuildOffsets through
 * getPersistOffset, compute byte offsets by adding 8 to each child's getSize. The list getters
 * scan the children by class or record type on every call rather than keeping an index.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.PptException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// Presentation document
/// </summary>
public final class PresentationDocument extends ContainerRecord {
    /**
     * Starts at 2 because getDocumentContainer gives id 1 to a container it creates;
     * allocatePersistId raises this value past any higher id already present.
     */
    private long nextPersistId = 2;

    private DocumentContainer2 documentContainer = null;

    // Pairs of record type and sort key
    private static final int[] recordTypeLengths = {
        1000, 0x7FFFFFFF,
        1016, 0x7FFFFFFF,
        1006, 0x7FFFFFFF,
        1008, 0x7FFFFFFF,
        4113, 0,
        PersistDirectoryAtom.RECORD_TYPE, 1,
        4085, 2
    };

    public PresentationDocument() {
        super();
    }

    /**
     * Returns an id above every id already held by a child and then advances, so each call yields
     * a new id.
     */
    private long allocatePersistId() {
        // Example: with nextPersistId 2 and a child holding id 9, this returns 10 and leaves 11
        // for the next call.
        nextPersistId = Math.max(nextPersistId, sumRecordIds() + 1);
        return nextPersistId++;
    }

    /**
     * Sums getSize() + 8 for each child before the first type 4085 record, and counts all children
     * if there is no such record. Returns -1 when there are no children or when the first child is
     * of that type.
     */
    public int getSizeBeforeEndDocument() {
        int size = -1;
        
        for (int i = 0; i < getChildren().size()
                && ((getChildren().get_Item(i).getRecordType() & 0xFFFF) != 4085); i++) {
            if (i == 0) {
                size = 0;
            }

            size += getChildren().get_Item(i).getSize() + 8;
        }
        return size;
    }

    /**
     * Works like getSizeBeforeEndDocument but stops at the first persist directory record.
     */
    public int getSizeBeforePersistDirectory() {
        int size = -1;
        
        for (int i = 0; i < getChildren().size()
                && ((getChildren().get_Item(i).getRecordType() & 0xFFFF) != PersistDirectoryAtom.RECORD_TYPE); i++) {
            if (i == 0) {
                size = 0;
            }

            size += getChildren().get_Item(i).getSize() + 8;
        }
        return size;
    }

    /**
     * Rebuilds the persist directory's entries from the current children as a side effect and
     * returns the id of the last child counted. Throws through getPersistDirectory when no
     * directory exists.
     */
    public long getPersistOffset() {
        return getPersistDirectory().rebuildOffsets(getChildren());
    }

    /**
     * Returns the largest persist id held by any IdentifiedRecord child, or 0 when there is no
     * such child.
     */
    public long sumRecordIds() {
        long ids = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (TypeConverter.isInstanceOf(getChildren().get_Item(i), IdentifiedRecord.class)) {
                ids = MathHelper.max(ids, ((IdentifiedRecord) getChildren().get_Item(i)).getPersistId());
            }
        }

        return ids;
    }

    /**
     * Returns the first IdentifiedRecord child with that id, or null.
     */
    public EscherRecord findRecordById(long persistId) {
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof IdentifiedRecord
                    && TypeConverter.castToLong(Long.valueOf(((IdentifiedRecord) getChildren().get_Item(i)).getPersistId()), 10) == TypeConverter
                            .castToLong(Long.valueOf(persistId), 10)) {
                return getChildren().get_Item(i);
            }
        }

        return null;
    }

    /**
     * The result is cached once it is found or created. When no type 1000 child exists and the
     * document is not active, this returns null and caches nothing, so the next call searches
     * again.
     */
    public DocumentContainer2 getDocumentContainer() {
        if (documentContainer != null) {
            return documentContainer;
        }
        
        documentContainer = (DocumentContainer2) findChildByType(1000);
        if (documentContainer == null && getActive()) {
            documentContainer = new DocumentContainer2();
            documentContainer.setActive(true);
        
            // The new container goes at the front and gets id 1, which is why nextPersistId starts
            // at 2.
            getChildren().insertItem(0, documentContainer);
            documentContainer.setPersistId(1L);
            documentContainer.createDefaultDocument();
        }

        return documentContainer;
    }

    /**
     * Each list getter builds a new list in child order on every call, so changing that list does
     * not change the children.
     */
    public List<ShapeContainer> getSlideContainers() {
        List<ShapeContainer> result = new List<ShapeContainer>();
        
        for (int i = 0; i < getChildren().size(); i++) {
            EscherRecord record = getChildren().get_Item(i);
            
            ShapeContainer container = null;
            if (record instanceof ShapeContainer) {
                container = (ShapeContainer) record;
            }

            if (container != null) {
                result.addItem(container);
            }
        }

        return result;
    }

    public MainMasterRecord getMainMaster() {
        return (MainMasterRecord) findChildByType(4041);
    }

    public List<ShapeProperties> getShapeContainers() {
        List<ShapeProperties> result = new List<ShapeProperties>();
        
        for (int i = 0; i < getChildren().size(); i++) {
            EscherRecord record = getChildren().get_Item(i);
            
            ShapeProperties container = null;
            if (record instanceof ShapeProperties) {
                container = (ShapeProperties) record;
            }

            if (container != null) {
                result.addItem(container);
            }
        }

        return result;
    }

    public List<ImageContainer> getSlideRecords() {
        List<ImageContainer> result = new List<ImageContainer>();
        
        for (int i = 0; i < getChildren().size(); i++) {
            EscherRecord record = getChildren().get_Item(i);
            
            ImageContainer container = null;
            if (record instanceof ImageContainer) {
                container = (ImageContainer) record;
            }

            if (container != null) {
                result.addItem(container);
            }
        }

        return result;
    }

    public List<ExternalStorageAtom> getExternalObjects() {
        List<ExternalStorageAtom> result = new List<ExternalStorageAtom>();
        
        for (int i = 0; i < getChildren().size(); i++) {
            EscherRecord record = getChildren().get_Item(i);
            
            ExternalStorageAtom container = null;
            if (record instanceof ExternalStorageAtom) {
                container = (ExternalStorageAtom) record;
            }

            if (container != null) {
                result.addItem(container);
            }
        }

        return result;
    }

    /**
     * Returns the last child of type 6002 when several exist, and throws PptException when there
     * is none.
     */
    public PersistDirectoryAtom getPersistDirectory() {
        PersistDirectoryAtom result = null;
        int count = 0;
        
        for (int index = 0; index < getChildren().size(); index++) {
            if ((getChildren().get_Item(index).getRecordType() & 0xFFFF) == PersistDirectoryAtom.RECORD_TYPE) {
                result = (PersistDirectoryAtom) getChildren().get_Item(index);
                count++;
            }
        }

        if (count == 0) {
            throw new PptException("Can't open presentation. PersistDirectoryAtom record not found.");
        }

        return result;
    }

    /**
     * Searches from the end, so the last type 4085 record is returned; returns null when there is
     * none.
     */
    public UserEditAtom getEndDocument() {
        for (int i = getChildren().size() - 1; i >= 0; i--) {
            if ((getChildren().get_Item(i).getRecordType() & 0xFFFF) == 4085) {
                return (UserEditAtom) getChildren().get_Item(i);
            }
        }

        return null;
    }

    /**
     * Only assigns an id and appends the record; unlike the next four methods, it does not
     * register the record with the document container.
     */
    public long addSlideRecord(ImageContainer slide) {
        slide.setPersistId(allocatePersistId());
        getChildren().addItem(slide);

        return slide.getPersistId();
    }

    /**
     * The slide is appended before getDocumentContainer is called, and that call may create the
     * container and insert it at index 0.
     */
    public ShapeAtom addSlideContainer(ShapeContainer slide, long slideId) {
        slide.setPersistId(allocatePersistId());
        getChildren().addItem(slide);
        return getDocumentContainer().addMasterPersist(slide, slideId);
    }

    public ShapeAtom addShapeContainer(ShapeProperties shape, long slideId) {
        shape.setPersistId(allocatePersistId());
        getChildren().addItem(shape);
        return getDocumentContainer().addSlidePersist(shape, slideId);
    }
    
    public ShapeAtom addShape(ShapeProperties shape, long slideId) {
        shape.setPersistId(allocatePersistId());
        getChildren().addItem(shape);
        return getDocumentContainer().addNotesPersist(shape, slideId);
    }

    public ShapeAtom addSlideInfo(ImageContainer shape) {
        shape.setPersistId(allocatePersistId());
        getChildren().addItem(shape);
        return getDocumentContainer().addHandoutPersist(shape);
    }

    /**
     * Uses insertChild instead of appending, and registers nothing with the document container.
     */
    public long addExternalObject(ExternalStorageAtom obj) {
        obj.setPersistId(allocatePersistId());
        insertChild(obj);

        return obj.getPersistId();
    }

    /**
     * Matches on the slide id of each ImageContainer's SlideInfoAtom, skipping containers without
     * one; returns null when none matches.
     */
    public ImageContainer findSlide(long slideId) {
        for (int i = 0; i < getChildren().size(); i++) {
            EscherRecord record = getChildren().get_Item(i);
            ImageContainer slide = null;
            if (record instanceof ImageContainer) {
                slide = (ImageContainer) record;
            }
            
            if (slide != null) {
                SlideInfoAtom atom = slide.getImage();
                if (atom != null && atom.getSlideId() == slideId) {
                    return slide;
                }
            }
        }
        return null;
    }

    /**
     * Leaves nextPersistId at 2; allocatePersistId later moves past the largest id among these
     * children.
     */
    public PresentationDocument(List<EscherRecord> children) {
        getChildren().addRange(children);
    }

    /**
     * Hands the record type and sort key pairs to the base class.
     */
    @Override
    protected int[] getChildSortKeys() {
        return recordTypeLengths;
    }
}
