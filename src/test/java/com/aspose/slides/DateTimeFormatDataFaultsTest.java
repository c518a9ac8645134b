package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.ms.System.DateTime;
import org.junit.jupiter.api.Test;

/**
 * Date and time fields formatted with a culture's patterns.
 */
public class DateTimeFormatDataFaultsTest {

    @Test
    public void noonAndMidnightGetTheirDesignators() {
        // xh-ZA's "datetime12" pattern is "h:mm tt".
        assertEquals("12:30 PM", DateTimeFormatData.format(new DateTime(2024, 3, 5, 12, 30, 0), "xh-ZA", FieldType.getDateTime12()));
        assertEquals("12:30 AM", DateTimeFormatData.format(new DateTime(2024, 3, 5, 0, 30, 0), "xh-ZA", FieldType.getDateTime12()));
    }
}
