package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Reading context for a group record. The depth counts the levels below the document root.
 */
class GroupNode extends DrawingWriteContext {
    private boolean isRoot = false;
    private List<ContextLink> childNodes = new List<ContextLink>();
    private int depth = 0;
    private boolean childrenRead = false;

    GroupNode(ContextLink ctx) {
        super(ctx);
        depth = 0;
        // With no document root, this node is the root at depth 0.
        if (getDocumentRoot() != null) {
            depth = getDocumentRoot().depth + 1;
        } else {
            isRoot = true;
        }
    }

    /**
     * Returns false if a component already exists. Only the root may create the slide's root
     * GroupShape, which always gets shape ID 1 and its own line format.
     */
    final boolean initializeGroup() {
        if (component != null) {
            return false;
        }
        if (!isRoot) {
            throw new InvalidDataException("The trying to initialize a non-root group-shape!");
        }
        BaseSlide slide = getSlideData().getSlide();
        slide.rootGroup = new GroupShape(slide);
        component = slide.rootGroup;
        getGroupShape().lineFormat = new LineFormat(getGroupShape());
        getGroupShape().registerShapeId(1L);
        return true;
    }

    final void loadMetaInfo() {
        // Unloaded links are skipped entirely.
        if (!link.isLoaded())
            return;

        // the first child record is skipped
        boolean frs = false;
        Iterator iterator = getChildItems().iterator();
        try {
            while (iterator.hasNext()) {
                Record child = (Record) iterator.next();
                if (frs)
                    buildChild(child);
                frs = true;
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Resets this node after all its children are built.
        reset();
    }

    /**
     * Records that are not containers (RecordList) are ignored. Non-group handlers are reset immediately, and
     * group handlers recurse into their own children.
     */
    private void buildChild(Record child) {
        RecordList childRec = ValueConverter.castTo(child, RecordList.class);
        if (childRec == null)
            return;
        ContextLink childNode = new ContextLink(childRec, this);
        GroupNode drCxt = ValueConverter.castTo(childNode.getHandler(), GroupNode.class);
        if (drCxt == null) {
            childNode.getHandler().reset();
            return;
        }
        drCxt.loadMetaInfo();
    }

    /**
     * True until the children of this group have been read by refresh.
     */
    final boolean isDirty() {
        return !childrenRead;
    }

    /**
     * Reads the children of this group (the slide's root group) once, so their links register
     * with the slide; the slide's root group shape is made first, for the children to go into.
     */
    final void refresh() {
        childrenRead = true;
        initializeGroup();
        loadMetaInfo();
    }

    /**
     * The group record of this group's own shape container (its child coordinate space), or null
     * when the container has none.
     */
    final com.aspose.slides.internal.encryption.RecordType61449 getLayout() {
        return getDataRecord() == null ? null : getDataRecord().getAlignment();
    }

    final RecordList getRawContainer() {
        return link.getContainer();
    }
    /**
     * The link state picks the owning component: 4 reads from a Table, 7 from a LegacyDiagram, and
     * anything else from a GroupShape.
     */
    final ShapeCollection getShapeCollection2() {
        if (link.getState() == 4) {
            return ((Table)component).getShapeCollection();
        } else if (link.getState() == 7) {
            return ((LegacyDiagram)component).getShapeCollection();
        }
        return ((GroupShape)component).shapeCollection;
    }

    final GroupShape getGroupShape() {
        if (component == null)
            resolveComponent();
        return (GroupShape)component;
    }

    final List<Record> getChildItems() {
        return getRawContainer().getChildren();
    }

    final List<ContextLink> getChildNodes() {
        return childNodes;
    }
}
