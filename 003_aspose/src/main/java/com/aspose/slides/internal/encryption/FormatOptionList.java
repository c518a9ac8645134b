/*
 * Keeps a list of option records under header type 0x07E6, looked up by position: plain ListItems
 * at 0, 1 and 2 and a CustomListItem found by type 0x7E7. The named getters wrap those lookups,
 * and getItemCode and setItemCode treat item 2 as an integer held as text.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IntegerParser;

public class FormatOptionList extends RecordList {
    private static final int[] formatCodes = {
            (short) 0x0FDA, 0, (short) 0x0FDA, 1, (short) 0x0FDA, 2, (short) 0x0FDA, 3, (short) 0x07E7, 0x7FFFFFFF
    };

    public FormatOptionList() {
        getHeader().setRecordType(0x07E6);
        // Seeds items 0 to 2 with "", ".WAV" and "0", so a new list reports item code 0; the int
        // constructor ignores its argument and adds no items.
        getItems().addItem(new ListItem("", (short) 0));
        getItems().addItem(new ListItem(".WAV", (short) 1));
        getItems().addItem(new ListItem("0", (short) 2));
        getItems().addItem(new CustomListItem());
    }

    public FormatOptionList(int recInstance) {
        getHeader().setRecordType(0x07E6);
    }

    public final ListItem getDefaultItem() {
        return getItem((short) 0);
    }

    public final ListItem getWavItem() {
        return getItem((short) 1);
    }

    public final ListItem getNumericItem() {
        return getItem((short) 2);
    }

    public final CustomListItem getCustomItem() {
        return (CustomListItem) (findItem(0x7E7));
    }

    /**
     * The sound's embedded data, or null when it has none.
     */
    public final CustomListItem getSoundData() {
        return getCustomItem();
    }

    /**
     * The sound's name string, or null.
     */
    public final ListItem getSoundName() {
        return getDefaultItem();
    }

    public final int getItemCode() {
        int result = 0;
        ListItem temp_item = getNumericItem();
        if (temp_item != null) {
            try {
                // Any RuntimeException from parsing, e.g. for the text "abc", is swallowed and 0
                // is returned; 0 is also returned when no numeric item exists.
                return IntegerParser.parseInt(temp_item.getValue());
            } catch (RuntimeException ex) {
                ValueHelper.swallow(ex);
                result = 0;
            }
        }
        return result;
    }

    public final void setItemCode(int value) {
        ListItem numericItem = getNumericItem();
        if (numericItem != null) {
            // Uses the invariant culture so the text does not vary with locale; with no numeric
            // item the call does nothing.
            numericItem.setValue(IntegerParser.format(value, CultureInfo.getInvariantCulture()));
        }
    }

    @Override
    protected int[] getFormatCodes() {
        return formatCodes;
    }
}
