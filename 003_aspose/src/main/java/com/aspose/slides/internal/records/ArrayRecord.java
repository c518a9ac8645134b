package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.objects.RecordItem;

/**
 * The EMR_POLYTEXTOUTA record: text outputs in 8-bit characters sharing one graphics mode and
 * scale.
 */
public class ArrayRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The graphics mode (GM_COMPATIBLE 1, GM_ADVANCED 2). */
    private long mode;
    /** The horizontal page-to-.01mm scale. */
    private float scaleX;
    /** The vertical page-to-.01mm scale. */
    private float scaleY;
    /** The number of text outputs. */
    private int itemCount;
    /** The text outputs. */
    private RecordItem[] items;

    /**
     * Makes the record from the header record read before it.
     */
    public ArrayRecord(MetafileRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the graphics mode (GM_COMPATIBLE 1, GM_ADVANCED 2).
     */
    public final void setMode(long value) {
        mode = value;
    }

    /**
     * Sets the horizontal page-to-.01mm scale.
     */
    public final void setScaleX(float value) {
        scaleX = value;
    }

    /**
     * Sets the vertical page-to-.01mm scale.
     */
    public final void setScaleY(float value) {
        scaleY = value;
    }

    /**
     * Sets the number of text outputs.
     */
    public final void setItemCount(int value) {
        itemCount = value;
    }

    /**
     * Sets the text outputs.
     */
    public final void setItems(RecordItem[] value) {
        items = value;
    }

    /**
     * Gets the number of text outputs.
     */
    public final int getItemCount() {
        return itemCount;
    }
}
