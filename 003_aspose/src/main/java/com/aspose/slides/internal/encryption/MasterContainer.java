package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;

/**
 * The main master container (record type 0x03F8) of a slide master or title master: the slide
 * atom, the text master styles, the drawing and the colour schemes.
 */
public class MasterContainer extends SlideContainerBase {
    public MasterContainer() {
        super(0x03F8);
    }

    /**
     * The slide atom; a master being written that has none gets a new one first.
     */
    public final SlideCommonAtom getOrCreateSlideAtom() {
        SlideCommonAtom atom = getSlideAtom();
        if (atom == null) {
            atom = new SlideCommonAtom();
            addRecord(atom);
        }
        return atom;
    }

    /**
     * The extra colour schemes of the master (colour scheme atoms with instance 6), in order.
     */
    public final List<ColorSchemeAtom> getSchemes() {
        List<ColorSchemeAtom> schemes = new List<ColorSchemeAtom>();
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof ColorSchemeAtom && child.getHeader().getInstance() == 6) {
                schemes.addItem((ColorSchemeAtom) child);
            }
        }
        return schemes;
    }

    /**
     * The text master styles of the master (type 0x0FA3), one per text type, in order.
     */
    public final List<StyleLevelList> getTextMasterStyles() {
        List<StyleLevelList> styles = new List<StyleLevelList>();
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof StyleLevelList) {
                styles.addItem((StyleLevelList) getChildren().get_Item(i));
            }
        }
        return styles;
    }

    /**
     * The master's own identifier atom (type 0x041C), or null when the master has none.
     */
    public final RecordType1052 getUidAtom() {
        Record record = findChild(0x041C);
        return record instanceof RecordType1052 ? (RecordType1052) record : null;
    }

    /**
     * The composite master identifier atom (type 0x041D), or null when the master has none.
     */
    public final RecordType1053 getBinarySlideAtom() {
        Record record = findChild(0x041D);
        return record instanceof RecordType1053 ? (RecordType1053) record : null;
    }

    /**
     * The layouts kept in the master (content master information atoms, type 0x041E) by their
     * instance, or null when the master keeps none.
     */
    public final com.aspose.slides.Collections.Generic.SortedList<Integer, RecordType1054> getLevelMap() {
        com.aspose.slides.Collections.Generic.SortedList<Integer, RecordType1054> map = null;
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof RecordType1054) {
                if (map == null) {
                    map = new com.aspose.slides.Collections.Generic.SortedList<Integer, RecordType1054>();
                }
                int instance = child.getHeader().getInstance() & 0xFFFF;
                if (!map.containsKey(instance)) {
                    map.addItem(instance, (RecordType1054) child);
                }
            }
        }
        return map;
    }

    /**
     * The master's name (the string child with instance 3), or the empty string when it has none.
     */
    public final String getName() {
        ListItem name = getItem((short) 3);
        return name == null ? "" : name.getValue();
    }

    /**
     * Sets the master's name (the string child with instance 3), adding the string when the master
     * has none.
     */
    public final void setName(String value) {
        ListItem name = getItem((short) 3);
        if (name == null) {
            addRecord(new ListItem(value, (short) 3));
        } else {
            name.setValue(value);
        }
    }

    /**
     * The program tags of the master (type 0x1388), added to the master when it has none; their
     * "___PPT9" tag data holds the extended text master styles.
     */
    public final RecordType5000Sub getDefaults() {
        RecordType5000Sub tags = getDocumentStyle();
        if (tags == null) {
            tags = new RecordType5000Sub();
            addRecord(tags);
        }
        return tags;
    }
}
