/*
 * Top-level document container with record type 0x7D0. initChildren builds a default set of
 * children for a new document. The getters look up direct children by record type, and by instance
 * for the two slide-info containers, then cast the result. getPersistContainer caches its result,
 * and when the document is active it creates a missing persist container and inserts it in the
 * order set by CHILD_SORT_KEYS.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.Operators;

public class DocumentContainer extends ContainerRecord
{
    static final int TYPE = 0x7D0;
    private PersistPtrContainer persistContainer = null;
    
    public DocumentContainer()
    {
        getHeader().setRecordType(TYPE);
    }

    /**
     * Children are appended in statement order with addItem, so the sort keys play no part in this
     * order.
     */
    public void initChildren()
    {
        ShadingContainer shadingContainer = new ShadingContainer();
        shadingContainer.addDefaultShading();
        shadingContainer.getHeader().setVersion((byte) 0xF);
        shadingContainer.getHeader().setInstance((short) 1);
        getChildren().addItem(shadingContainer);

        SlideInfoContainer info = new SlideInfoContainer();
        info.addDefaultChildren();
        info.getHeader().setVersion((byte) 0xF);
        // Instance 0 is what getSlideAtom looks for and instance 1 is what getNotesAtom looks for.
        info.getHeader().setInstance((short) 0);
        getChildren().addItem(info);

        SlideInfoContainer notesInfoAtom = new SlideInfoContainer();
        notesInfoAtom.addDefaultChildren();
        notesInfoAtom.getHeader().setVersion((byte) 0xF);
        notesInfoAtom.getHeader().setInstance((short) 1);
        getChildren().addItem(notesInfoAtom);

        ColorSchemeContainer colorContainer = new ColorSchemeContainer();
        colorContainer.addDefaultColorScheme();

        colorContainer.getHeader().setVersion((byte) 0xF);
        colorContainer.getHeader().setInstance((short) 1);
        getChildren().addItem(colorContainer);

        PlotCollection plotCollection = new PlotCollection();
        plotCollection.addPlot();

        plotCollection.getHeader().setInstance((short) 1);
        getChildren().addItem(plotCollection);

        PersistPtrContainer persist = new PersistPtrContainer();
        // The default persist container gets identifier 0.
        persist.setPersistId(0);
        persist.getHeader().setVersion((byte) 0xF);
        persist.getHeader().setInstance((short) 0);
        getChildren().addItem(persist);
    }

    public PersistPtrContainer getPersistContainer()
    {
        // Only a non-null result is cached; while none exists and the document is inactive, each
        // call searches again.
        if (persistContainer != null)
            return persistContainer;

        persistContainer = (PersistPtrContainer) findChildByType(Operators.castToInt32(5000, 9));
        // A missing persist container is created only when the document is active; otherwise null
        // is returned.
        if (persistContainer == null && getActive())
        {
            persistContainer = new PersistPtrContainer();
            persistContainer.setActive(true);
            // insertChild places the new container by its 5000 key, which comes first in the sort
            // keys.
            insertChild((EscherRecord) persistContainer);
        }
        return persistContainer;
    }

    public ShadingContainer getEnvironment()
    {
        return (ShadingContainer) findChildByType(1044);
    }

    public ColorSchemeContainer getDocumentInfo()
    {
        return (ColorSchemeContainer) findChildByType(1043);
    }

    public FontCollection getFontCollection()
    {
        return (FontCollection) findChildByType(1031);
    }

    public SlideInfoContainer getSlideAtom()
    {
        return (SlideInfoContainer) findChildByTypeAndInstance(1018, (short) 0);
    }

    public SlideInfoContainer getNotesAtom()
    {
        return (SlideInfoContainer) findChildByTypeAndInstance(1018, (short) 1);
    }

    public PictureCollection getPictureCollection()
    {
        return (PictureCollection) findChildByType(1032);
    }

    public PlotCollection getEndOfDocument()
    {
        return (PlotCollection) findChildByType(1023);
    }
    
    // pairs of record type and instance; Integer.MAX_VALUE matches any instance
    private static final int[] CHILD_SORT_KEYS = {
        5000, Integer.MAX_VALUE,
        1044, 1,
        1043, 1,
        1031, 1,
        1018, 0,
        1018, 1,
        1032, 1,
        1023, 1,
    };

    protected int[] getChildSortKeys()
    {
        return CHILD_SORT_KEYS;
    }
}
