/*
 * Maps a runtime calendar id to a newly built calendar; every call either constructs a fresh
 * object or throws, so no calendar instance or state is shared between callers.
 */
package com.aspose.slides.ms.core.calendar;

import com.aspose.slides.ms.globalization.Calendar2;
import com.aspose.slides.ms.system.globalization.GregorianCalendar;
import com.aspose.slides.ms.system.globalization.HebrewCalendar;
import com.aspose.slides.ms.system.globalization.HijriCalendar;
import com.aspose.slides.ms.system.globalization.JapaneseCalendar;
import com.aspose.slides.ms.system.globalization.KoreanCalendar;
import com.aspose.slides.ms.system.globalization.TaiwanCalendar;
import com.aspose.slides.ms.system.globalization.ThaiBuddhistCalendar;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Creates a calendar from the runtime's calendar id.
 */
public final class CalendarFactory
{
    private CalendarFactory()
    {
    }

    /**
     * 0 and 1 give the localized Gregorian calendar, 2 and 9 through 12 the other Gregorian
     * kinds, 3 Japanese, 4 Taiwan, 5 Korean, 6 Hijri, 7 Thai Buddhist and 8 Hebrew.
     */
    public static Calendar2 createCalendar(int calendarId)
    {
        switch (calendarId)
        {
            case 0:
            case 1:
                // Ids 0 and 1 both use the no-argument constructor, so the id itself is not passed
                // on and the two give the same calendar.
                return new GregorianCalendar();
            case 2:
            case 9:
            case 10:
            case 11:
            case 12:
                // The id is passed to the constructor, which picks the Gregorian kind from it;
                // e.g. id 10 builds GregorianCalendar(10).
                return new GregorianCalendar(calendarId);
            case 3:
                return new JapaneseCalendar();
            case 4:
                return new TaiwanCalendar();
            case 5:
                return new KoreanCalendar();
            case 6:
                return new HijriCalendar();
            case 7:
                return new ThaiBuddhistCalendar();
            case 8:
                return new HebrewCalendar();
            default:
                // Any other id, including negatives and 13 or above, is rejected here; e.g. 13
                // gives the message "Calendar id 13 is not supported."
                throw new ArgumentOutOfRangeException("calendarId", "Calendar id " + calendarId + " is not supported.");
        }
    }
}
