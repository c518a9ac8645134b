package com.aspose.slides.ms.core.calendar;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Tables and range checks shared by the Gregorian-based calendars.
 */
final class BitState
{
    /** Days before each month of a common year; index 12 is the length of the year. */
    static final int[] cumulativeDaysCommon = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    /** Days before each month of a leap year; index 12 is the length of the year. */
    static final int[] cumulativeDaysLeap = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};

    private BitState()
    {
    }

    /**
     * Throws when the ticks lie before the calendar's first supported date or after the end of
     * its last supported Gregorian year.
     */
    static void validateTicks(long ticks, DateTime minDate, int maxYear)
    {
        long max = maxYear >= 9999 ? DateTime.MAX_VALUE.getTicks() : DateTime.dateToTicks(maxYear + 1, 1, 1) - 1;
        if (ticks < minDate.getTicks() || ticks > max)
        {
            throw new ArgumentOutOfRangeException("time", "Specified time is not supported in this calendar.");
        }
    }
}
