/*
 * Models a drawing-group container whose children are looked up by record type. initDefaults
 * appends a starting set of three children. getDrawing and getBlipStore find their child once and
 * cache it, creating it when absent. The other getters search the children on every call and
 * return null when nothing of the expected class is found.
 */
package com.aspose.slides.records;

/**
 * OfficeArtDggContainer: the container record (type 0xF000) that specifies the drawing group.
 */
public class DrawingGroupContainer2 extends ContainerRecord
{
	/**
	 * The value of the rh.recType field MUST be 0xf000.
	 */
    static final int RECORD_TYPE = 0xF000;
	
	/**
	 * Both fields are cached after the first successful lookup or creation, so children removed or
	 * replaced later are not noticed by these getters.
	 */
	private BlipStoreContainer blipStore = null;
	private DrawingContainer2 drawing = null;

    public DrawingGroupContainer2()
	{
		super(RECORD_TYPE);

        getHeader().setInstance((short)0);
	}

    void initDefaults()
    {
		 // Appended in this order: a drawing container, an options record with addOption(0, 0) at
		 // version 3, then a split-menu-colors record with instance 4.
		 DrawingContainer2 dg = new DrawingContainer2();
		 dg.initialize();
         dg.getHeader().setVersion((byte)0);
         dg.getHeader().setInstance((short)0);
         getChildren().addItem(dg);

         EscherOptRecord opt = new EscherOptRecord();
         opt.addOption(0, 0);
         opt.getHeader().setVersion((byte)3);
         getChildren().addItem(opt);

		 SplitMenuColorsRecord record = new SplitMenuColorsRecord(0x8000004L, 0x8000001L, 0x8000002L, 0x100000F7L);
         record.getHeader().setVersion((byte)0);
         record.getHeader().setInstance((short)4);
         getChildren().addItem(record);
    }

    public DrawingContainer2 getDrawing()
	{
		if (drawing != null)
			return drawing;
		  
		drawing = findChildByType(0xF006) instanceof DrawingContainer2 ? (DrawingContainer2)findChildByType(0xF006) : null;
		
		// A missing drawing is created only when getActive() is true. Otherwise null is returned,
		// and the lookup runs again on the next call.
		if (drawing == null && getActive())
		{
			drawing = new DrawingContainer2();
			getChildren().insertItem(0, drawing);
		}
		  
		return drawing;
	}

    public BlipStoreContainer getBlipStore()
	{
		if (blipStore != null)
			return blipStore;
		  
		blipStore = (findChildByType(0xF001) instanceof BlipStoreContainer ? (BlipStoreContainer)findChildByType(0xF001) : null);
		if (blipStore == null)
		{
			blipStore = new BlipStoreContainer();	
			blipStore.getHeader().setInstance((short)0);
			// With one or more children the new store ends up at index 1 either way, since
			// appending to a one-child list also gives index 1. Only an empty list puts it at
			// index 0.
			if (getChildren().size() > 1)
				getChildren().insertItem(1, blipStore);
			else 
				getChildren().addItem(blipStore);
		}
		  
		return blipStore;
	}

    public EscherOptRecord getGroupShape()
    {
        return findChildByType(0xF00B) instanceof EscherOptRecord ? (EscherOptRecord)findChildByType(0xF00B) : null;
    }

    public TertiaryOptRecord getTextStyles()
    {
        return findChildByType(0xF122) instanceof TertiaryOptRecord ? (TertiaryOptRecord)findChildByType(0xF122) : null;
    }

    public HeaderFooterContainer getHeaderFooter()
    {
        return findChildByType(0xF11A) instanceof HeaderFooterContainer ? (HeaderFooterContainer)findChildByType(0xF11A) : null;
    }

    public SplitMenuColorsRecord getSlideInfo()
    {
        return findChildByType(0xF11E) instanceof SplitMenuColorsRecord ? (SplitMenuColorsRecord)findChildByType(0xF11E) : null;
    }
}
