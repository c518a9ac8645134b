package com.aspose.slides.ms.System;

/**
 * A calendar date and time split into fields, as the Windows SYSTEMTIME structure stores it:
 * year, month (1-12), day of week (0 is Sunday), day, hour, minute, second and milliseconds.
 */
public class SystemTime
{
    private final int year;
    private final int month;
    private final int dayOfWeek;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;
    private final int milliseconds;

    public SystemTime(int year, int month, int dayOfWeek, int day, int hour, int minute, int second, int milliseconds)
    {
        this.year = year;
        this.month = month;
        this.dayOfWeek = dayOfWeek;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.milliseconds = milliseconds;
    }

    public int getYear()
    {
        return year;
    }

    public int getMonth()
    {
        return month;
    }

    public int getDayOfWeek()
    {
        return dayOfWeek;
    }

    public int getDay()
    {
        return day;
    }

    public int getHour()
    {
        return hour;
    }

    public int getMinute()
    {
        return minute;
    }

    public int getSecond()
    {
        return second;
    }

    public int getMilliseconds()
    {
        return milliseconds;
    }

    /**
     * The same moment as a DateTime of unspecified kind; the day of week is not consulted.
     */
    public DateTime toDateTime()
    {
        return new DateTime(year, month, day, hour, minute, second, milliseconds);
    }
}
