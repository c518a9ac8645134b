/*
 * Reads a workbookView element into WorkbookView and checks that tabRatio and activeTab each come
 * back as a long from its own attribute.
 */
package com.aspose.slides.odf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.fileio.StringReader;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class WorkbookViewFaultsTest {

    @Test
    void readsEachAttributeOnce() {
        XmlReader reader = XmlReader.create(new StringReader(
                "<workbookView tabRatio=\"300\" activeTab=\"2\"/>"));
        reader.moveToContent();
        WorkbookView view = new WorkbookView(reader);
        // The two values, 300 and 2, differ, so each can only match if every attribute reached its
        // own field.
        assertEquals(300L, view.getTabRatio());
        assertEquals(2L, view.getActiveTab());
    }
}
