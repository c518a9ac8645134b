package com.aspose.slides.ms.core.calendar;

import com.aspose.slides.ms.System.DateTime;

/**
 * One era of a calendar that counts Gregorian years from an era start, such as a Japanese
 * imperial era: its id, the tick where it starts, the Gregorian year before its first year and
 * the range of its own years.
 */
public final class Era
{
    final int eraId;
    final long startTicks;
    final int yearOffset;
    final int minYear;
    final int maxYear;

    /**
     * @param eraId      the era value
     * @param startYear  Gregorian year, month and day on which the era starts
     * @param yearOffset the Gregorian year minus the era year
     * @param minYear    the first era year
     * @param maxYear    the last era year
     */
    public Era(int eraId, int startYear, int startMonth, int startDay, int yearOffset, int minYear, int maxYear)
    {
        this.eraId = eraId;
        this.startTicks = DateTime.dateToTicks(startYear, startMonth, startDay);
        this.yearOffset = yearOffset;
        this.minYear = minYear;
        this.maxYear = maxYear;
    }
}
