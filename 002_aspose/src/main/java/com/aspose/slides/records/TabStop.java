package com.aspose.slides.records;

/**
 * Tab stop.
 */
public final class TabStop implements ColorProvider, java.lang.Comparable {
    public TabStop(short index, int pos) {
        tabIndex = index;
        tabPosition = pos;
    }

    private short tabIndex;

    public short getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(short value) {
        updateTabIndex(value);
    }

    /**
     * Without an owner only the index is updated. With one, the tab is removed under its old key and
     * added again under the new one. If it is not found under the old key, its owner stays set and
     * addTabStop throws.
     */
    void updateTabIndex(short value) {
        if (tabIndex == value) {
            return;
        }

        TabStopList tsl = owner;
        if (tsl == null) {
            tabIndex = value;
            return;
        }
        tsl.removeTabStop(tabIndex);
        tabIndex = value;
        tsl.addTabStop(this);
    }

    TabStopList getOwner() {
        return owner;
    }

    void setOwner(TabStopList value) {
        owner = value;
    }

    TabStopList owner;

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int value) {
        tabPosition = value;
    }

    private int tabPosition;

    TabStop(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {
        readData(reader);
    }

    void readData(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader) {
        // The index is read as a signed 16-bit value and the position as unsigned, giving
        // 0..65535.
        tabIndex = reader.readInt16();
        tabPosition = reader.readUInt16() & 65535;
    }

    void writeData(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream output) {
        output.writeInt16(tabIndex);
        output.writeUInt16(com.aspose.slides.gradientfill.Util.intToUnsignedShort(tabPosition));
    }

    public int compareByIndex(TabStop value) {
        // Orders tab stops by index only, so two tabs with the same index compare equal whatever
        // their positions.
        return Integer.compare(getTabIndex(), value.getTabIndex());
    }

    @Override
    public int compareTo(Object obj) {
        TabStop value = (TabStop) obj;
        return compareByIndex(value);
    }
}
