/*
 * Adds date and time formatting data for two cultures, "oc-FR" and "or-IN", to a dictionary
 * supplied by the caller and keyed by culture name. Each entry is one DateTimeFormatData built
 * from the culture name, a single CalendarData for the "gr" calendar and a list of thirteen date
 * and time patterns. The CalendarData carries the day names, the month name lists and, where
 * given, the AM/PM designators. The class keeps no state of its own, so a call's only effect is
 * the two insertions into the dictionary passed in.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class OccitanOriyaCultures
{
    /**
     * Private, so no instance can be created outside the class; addCultures is called statically.
     */
    private OccitanOriyaCultures()
    {
    }

    /**
     * Adds "oc-FR" before "or-IN". It reads nothing from the container first, so any existing key
     * is handled by Dictionary.addItem alone.
     */
    public static void addCultures(Dictionary<String, DateTimeFormatData> container)
    {
        // The key and the first DateTimeFormatData argument are the same name. The CalendarData
        // arguments run: calendar id "gr", seven day names, null, twelve month names plus an empty
        // thirteenth entry, twelve shorter month forms plus an empty thirteenth entry, then three
        // nulls, so no designators. All thirteen patterns start with "cgr;". Text inside single
        // quotes, such as ' lo ' and 'de', is literal. The list runs from date-only forms through
        // date-and-time forms to 24-hour and then 12-hour time-only forms.
        container.addItem("oc-FR", new DateTimeFormatData("oc-FR",
                                                          new CalendarData[] {new CalendarData("gr",
                                                                                               new String[] {"dimenge",
                                                                                                             "diluns",
                                                                                                             "dimars",
                                                                                                             "dim\u00e8cres",
                                                                                                             "dij\u00f2us",
                                                                                                             "divendres",
                                                                                                             "dissabte"
                                                                                               }, null,
                                                                                               new String[] {"genier",
                                                                                                             "febrier",
                                                                                                             "mar\u00e7",
                                                                                                             "abril",
                                                                                                             "mai",
                                                                                                             "junh",
                                                                                                             "julh",
                                                                                                             "agost",
                                                                                                             "setembre",
                                                                                                             "octobre",
                                                                                                             "novembre",
                                                                                                             "desembre",
                                                                                                             ""}, new String[] {"gen.",
                                                                                                                                  "feb.",
                                                                                                                                  "mar.",
                                                                                                                                  "abr.",
                                                                                                                                  "mai.",
                                                                                                                                  "jun.",
                                                                                                                                  "jul.",
                                                                                                                                  "ag.",
                                                                                                                                  "set.",
                                                                                                                                  "oct.",
                                                                                                                                  "nov.",
                                                                                                                                  "des.",
                                                                                                                                  ""}, null,
                                                                                               null, null)},
                                                          null, new String[] {"cgr;dd/MM/yyyy", "cgr;dddd,' lo 'd MMMM' de 'yyyy", "cgr;dd.MM.yy",
                                                                              "cgr;d MMMM 'de' yyyy", "cgr;d-MMM-yy", "cgr;MMMM 'de' yy", "cgr;MMM-yy",
                                                                              "cgr;dd/MM/yyyy HH:mm", "cgr;dd/MM/yyyy HH:mm:ss", "cgr;HH:mm", "cgr;HH:mm:ss",
                                                                              "cgr;h:mm tt", "cgr;h:mm:ss tt"}));
        // The day and month names here are written as Unicode escapes. The shorter-month argument
        // is null where oc-FR supplies a list, and the last CalendarData argument holds the two
        // designators "AM" and "PM". The patterns keep day before month and use "-" in the short
        // date "dd-MM-yy" and in both date-and-time forms. The long date "dddd, dd MMMM yyyy" has
        // no quoted literals. The list ends with the same four time-only patterns as oc-FR.
        container.addItem("or-IN", new DateTimeFormatData("or-IN",
                                                          new CalendarData[] {new CalendarData("gr",
                                                                                               new String[] {
                                                                                               "\u0B30\u0B2C\u0B3F\u0B2C\u0B3E\u0B30",
                                                                                               "\u0B38\u0B47\u0B3E\u0B2E\u0B2C\u0B3E\u0B30",
                                                                                               "\u0B2E\u0B19\u0B4D\u0B17\u0B33\u0B2C\u0B3E\u0B30",
                                                                                               "\u0B2C\u0B41\u0B27\u0B2C\u0B3E\u0B30",
                                                                                               "\u0B17\u0B41\u0B30\u0B41\u0B2C\u0B3E\u0B30",
                                                                                               "\u0B36\u0B41\u0B15\u0B4D\u0B30\u0B2C\u0B3E\u0B30",
                                                                                               "\u0B36\u0B28\u0B3F\u0B2C\u0B3E\u0B30"
                                                                                               }, null,
                                                                                               new String[] { "\u0B1C\u0B3E\u0B28\u0B41\u0B5F\u0B3E\u0B30\u0B40",
                                                                                                             "\u0B2B\u0B4D\u0B30\u0B47\u0B2C\u0B43\u0B5F\u0B3E\u0B30\u0B40",
                                                                                                             "\u0B2E\u0B3E\u0B30\u0B4D\u0B1A\u0B4D\u0B1A",
                                                                                                             "\u0B0F\u0B2A\u0B4D\u0B30\u0B3F\u0B32\u0B4D\u200C",
                                                                                                             "\u0B2E\u0B47",
                                                                                                             "\u0B1C\u0B41\u0B28\u0B4D\u200C",
                                                                                                             "\u0B1C\u0B41\u0B32\u0B3E\u0B07",
                                                                                                             "\u0B05\u0B17\u0B37\u0B4D\u0B1F",
                                                                                                             "\u0B38\u0B47\u0B2A\u0B4D\u0B1F\u0B47\u0B2E\u0B4D\u0B2C\u0B30",
                                                                                                             "\u0B05\u0B15\u0B4D\u0B1F\u0B4B\u0B2C\u0B30",
                                                                                                             "\u0B28\u0B2D\u0B47\u0B2E\u0B4D\u0B2C\u0B30",
                                                                                                             "\u0B21\u0B3F\u0B38\u0B47\u0B2E\u0B4D\u0B2C\u0B30",
                                                                                                             ""}, null, null, null,
                                                                                               new String[] { "AM", "PM" })}, null,
                                                          new String[] {"cgr;dd-MM-yy", "cgr;dddd, dd MMMM yyyy", "cgr;dd/MM/yyyy", "cgr;dd MMMM yyyy",
                                                                              "cgr;d-MMM-yy", "cgr;MMMM yy", "cgr;MMM-yy",
                                                                              "cgr;dd-MM-yy HH:mm", "cgr;dd-MM-yy HH:mm:ss", "cgr;HH:mm", "cgr;HH:mm:ss",
                                                                              "cgr;h:mm tt", "cgr;h:mm:ss tt"}));
    }
}
