package com.aspose.slides.records;

import com.aspose.slides.PptEditException;

/**
 * Tab stop list.
 */
public final class TabStopList implements com.aspose.slides.Collections.Generic.IGenericEnumerable<TabStop>,
        com.aspose.slides.IGenericCloneable, java.lang.Cloneable {
    /**
     * Tab stops.
     */
    private com.aspose.slides.Collections.Generic.SortedList<Short, TabStop> tabStops =
            new com.aspose.slides.Collections.Generic.SortedList<Short, TabStop>();

    /**
     * Initializes a new instance of the TabStopList class.
     */
    public TabStopList() {
    }

    /**
     * Initializes a new instance of the TabStopList
     * class with specified br.
     *
     * @param br The reader.
     */
    public TabStopList(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader br) {
        readTabStops(br);
    }

    /**
     * Gets a <see cref="TabStop" /> by index.
     *
     * @param index The index.
     * @return The TabStop.
     */
    public TabStop getTabStop(int index) {
        // index is the position in key order, not a tab index.
        return tabStops.getValues().get_Item(index);
    }


    /**
     * Adds a tab stop.
     *
     * @param tab The tab stop.
     * @return The index of the tab stop's key.
     * @throws PptEditException - Thrown if the tab already belongs to a list.
     */
    public int addTabStop(TabStop tab) {
        // A tab can belong to only one list at a time.
        if (tab.getOwner() != null) {
            throw new PptEditException("Can't add already used tab");
        }

        tab.setOwner(this);
        // On a duplicate key, an existing entry with a non-zero position is kept.
        if (tabStops.containsKey(tab.getTabIndex())) {
            // Если элемент, присутствующий в списке доков. положения = 0, то пытаемся заменить его
            // тем, что присутствует в списке пользователя
            if (tabStops.get_Item(tab.getTabIndex()).getTabPosition() == 0) {
                tabStops.set_Item(tab.getTabIndex(), tab);
            }
        } else {
            tabStops.set_Item(tab.getTabIndex(), tab);
        }

        // The sorted position of the key, whether or not this tab was the one stored.
        return tabStops.indexOfKey(tab.getTabIndex());
    }

    /**
     * Removes all tab stops.
     */
    public void clearTabStops() {
        for (TabStop tab : tabStops.getValues()) {
            tab.setOwner(null);
        }

        tabStops.clear();
    }

    /**
     * Removes the tab stop at specified index.
     *
     * @param index The index.
     */
    public void removeTabStopAt(int index) {
        tabStops.getValues().get_Item(index).setOwner(null);
        tabStops.removeAt(index);
    }

    /**
     * Removes the tab stop by tabIndex.
     *
     * @param tabIndex The tabIndex.
     */
    public void removeTabStop(int tabIndex) {
        // Does nothing when no tab has this index.
        int index = tabStops.indexOfKey(com.aspose.slides.ms.lang.TypeConverter.toShort(tabIndex, 9));
        if (index >= 0) {
            removeTabStopAt(index);
        }
    }

    public TabStop findTabStop(int tabIndex) {
        TabStop[] tab = {null};
        // The one-element array receives the value found by tryGetValue.
        boolean found = tabStops.tryGetValue(com.aspose.slides.ms.lang.TypeConverter.toShort(tabIndex, 9), tab);
        TabStop result = tab[0];
        if (found) {
            return result;
        }

        return null;
    }

    /**
     * Reads the tab stops.
     *
     * @param stream The stream.
     */
    void readTabStops(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader stream) {
        // The count is unsigned 16-bit. Every tab read goes through addTabStop, so duplicate
        // indices in the data collapse into one entry and getCount can end up below count.
        int count = stream.readUInt16();
        tabStops.clear();
        for (int i = 0; i < com.aspose.slides.ms.lang.TypeConverter.convertInt(count, 8); i++) {
            addTabStop(new TabStop(stream));
        }
    }

    /**
     * Writes the tab stops.
     *
     * @param stream The stream.
     */
    void writeTabStops(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream stream) {
        // Writes the current size, which matches the number of tabs written after it.
        stream.writeUInt16(com.aspose.slides.ms.lang.TypeConverter.convertInt(tabStops.size(), 9));
        for (TabStop tab : tabStops.getValues()) {
            tab.writeData(stream);
        }
    }

    int getDataSize() {
        // 2 bytes for the count plus 4 per tab (index and position). For example, 3 tabs take 14
        // bytes.
        return 2 + (tabStops.size() * 4);
    }

    boolean equalsTabStops(TabStopList value) {
        if (tabStops.size() != value.tabStops.size()) {
            return false;
        }

        // Both lists are walked in key order, so the comparison is element by element.
        for (int i = 0; i < tabStops.size(); i++) {
            TabStop left = tabStops.getValues().get_Item(i);
            TabStop right =
                    value.tabStops.getValues().get_Item(i);

            if (left.getTabIndex() != right.getTabIndex() ||
                    left.getTabPosition() != right.getTabPosition()) {

                return false;
            }
        }

        return true;
    }

    /**
     * Returns the number of tab stops.
     *
     * @return The number of tab stops.
     */
    public int getCount() {
        return tabStops.size();
    }

    @Override
    public com.aspose.slides.Collections.Generic.IGenericEnumerator<TabStop> iterator() {
        return tabStops.getValues().iterator();
    }

    /**
     * Creates a copy of the TabStopList.
     *
     * @return The TabStopList.
     */
    public Object copyObject() {
        return cloneInternal();
    }

    public TabStopList copy() {
        return (TabStopList) cloneInternal();
    }

    protected Object cloneInternal() {
        try {
            // Object.clone copies fields shallowly, so the copy refers to the same sorted list as
            // this one.
            return clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates a copy of the TabStopList.
     */
    @Override
    public Object cloneT() {
        return copy();
    }
}
