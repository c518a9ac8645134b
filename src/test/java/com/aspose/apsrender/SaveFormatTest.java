package com.aspose.apsrender;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.ms.convert.EnumBase;
import org.junit.jupiter.api.Test;

/** Name and value conversion of the save format codes. */
class SaveFormatTest {

    @Test
    void epubAndXpsKeepTheirOwnNames() {
        assertEquals(SaveFormat.EPUB, EnumBase.getValue(SaveFormat.class, "Epub"));
        assertEquals("Xps", EnumBase.getName(SaveFormat.class, SaveFormat.XPS));
    }
}
