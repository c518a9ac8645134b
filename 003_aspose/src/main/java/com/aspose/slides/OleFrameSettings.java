/*
 * Holds the settings of an OLE frame as mutable state: byte flags, mode and alignment, a depth, a
 * title, two link paths, a class id and a list of long timestamps. The list only grows here,
 * through either copyTimestampsTo overload, and getProperty reads its last entry.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.RecordType4033;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.Collections.Generic.List;

class OleFrameSettings extends BaseElement {
    private int depth = -1;

    private int revision = 0;

    private int count;

    private byte flags;

    private byte mode;

    private byte align;

    private RecordType4033 layout;

    private String title = "";

    private Guid classId;

    private List<Long> timestamps;

    private String progId;

    private String linkPath;

    /**
     * Together with the title's initial value, these give every getter a non-null starting value.
     */
    public OleFrameSettings() {
        classId = new Guid();
        timestamps = new List<Long>();
        progId = "";
        linkPath = "";
    }

    public final int getCount() {
        return count;
    }

    public final byte getFlags() {
        return flags;
    }

    public final void setFlags(byte value) {
        flags = value;
    }

    public final byte getMode() {
        return mode;
    }

    public final void setMode(byte value) {
        mode = value;
    }

    public final byte getAlign() {
        return align;
    }

    public final void setAlign(byte value) {
        align = value;
    }

    public final void setLayout(RecordType4033 objectLayout) {
        layout = objectLayout;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    /**
     * The relative link path is kept in the progId field, and its setter writes that same field.
     */
    public final String getRelativeLinkPath() {
        return progId;
    }

    public final void setRelativeLinkPath(String value) {
        progId = value;
    }


    public final String getLinkPath() {
        return linkPath;
    }

    public final void setLinkPath(String value) {
        linkPath = value;
    }

    /**
     * Returns the held instance, so a caller's changes to it change these settings.
     */
    public final Guid getClassId() {
        return classId;
    }

    public final void copyClassIdTo(Guid value) {
        classId.copyTo(value);
    }

    /**
     * Returns the live list, so adding to it records a timestamp.
     */
    public final List<Long> getTimestamps() {
        return timestamps;
    }

    /**
     * Appends all timestamps to the caller's list, after the entries it already holds.
     */
    public final void copyTimestampsTo(List<Long> value) {
        value.addRange(timestamps);
    }

    /**
     * The OLE object id of the frame's picture (drawing property 267) as the reader recorded it:
     * the value last recorded through copyTimestampsTo; null when none was recorded.
     */
    public final com.aspose.slides.ms.System.Nullable<Long> getProperty() {
        // For timestamps [5, 9] this gives a Nullable holding 9, and an empty list gives null.
        return timestamps.size() == 0 ? null
                : new com.aspose.slides.ms.System.Nullable<Long>(timestamps.get_Item(timestamps.size() - 1));
    }

    /**
     * Records the held value, when there is one, as a timestamp of these settings.
     */
    public final void copyTimestampsTo(com.aspose.slides.ms.System.Nullable<Long> value) {
        // An empty Nullable adds nothing, so getProperty keeps its previous result.
        if (value.hasValue()) {
            timestamps.addItem(value.getValue());
        }
    }
}
