package com.aspose.slides.records;

/**
 * The client data of a shape (record type 0xF011): the records the presentation format adds to a
 * drawing shape, such as the placeholder atom that says which placeholder of the master it is.
 */
public class EmfPlusObjectTable extends ContainerRecord
{
    public static final int RECORD_TYPE = 0xF011;

    /**
     * Placeholder types of the frames of a main master (title, body, date, slide number, footer)
     * and of a title master (centered title, subtitle), with their sizes (0 full, 1 half,
     * 2 quarter).
     */
    private static final int[] MAIN_MASTER_TYPES = {1, 2, 7, 8, 9};
    private static final int[] MAIN_MASTER_SIZES = {0, 0, 2, 2, 1};
    private static final int[] TITLE_MASTER_TYPES = {3, 4};
    private static final int[] TITLE_MASTER_SIZES = {0, 0};

    private boolean generated;

    public EmfPlusObjectTable()
    {
        super(RECORD_TYPE);
    }

    /**
     * Marks the table as made for a shape that had none, rather than read.
     */
    public void setGenerated(boolean value)
    {
        generated = value;
    }

    /**
     * Adds the placeholder atom of a frame of a sample master: layout 1 is the main master
     * (frames 0 to 4: title, body, date, slide number, footer), layout 2 the title master
     * (frames 0 and 1: centered title, subtitle). The position of the placeholder is the frame
     * index. Any other pair adds nothing.
     */
    public void createObject(int layout, int frame)
    {
        int[] types;
        int[] sizes;
        switch (layout)
        {
            case 1:
                types = MAIN_MASTER_TYPES;
                sizes = MAIN_MASTER_SIZES;
                break;
            case 2:
                types = TITLE_MASTER_TYPES;
                sizes = TITLE_MASTER_SIZES;
                break;
            default:
                return;
        }
        if (frame < 0 || frame >= types.length)
        {
            return;
        }
        RecordFlagsAtom placeholder = new RecordFlagsAtom();
        placeholder.setRecordInstance(frame);
        placeholder.setTextFlags(types[frame]);
        placeholder.setTextFlagsHigh(sizes[frame]);
        placeholder.setParent(this);
        getChildren().addItem(placeholder);
    }
}
