/*
 * Adds formatting data for one culture, "xh-ZA", to a dictionary supplied by the caller and keyed
 * by culture name. The data is a single "gr" calendar with names and designators, plus thirteen
 * patterns; nothing else is kept or changed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class XhosaCultures
{
    private XhosaCultures()
    {
    }

    /**
     * Inserts "xh-ZA" without reading the container first, so a key already present is handled by
     * Dictionary.addItem.
     */
    public static void addCultures(Dictionary<String, DateTimeFormatData> container)
    {
        // CalendarData receives seven day names, null, twelve month names plus an empty thirteenth
        // entry, twelve three-letter forms plus an empty thirteenth entry, two nulls, and the
        // designators "AM" and "PM". The three-letter forms are a separate list running "Jan" to
        // "Dec", not shortened from the full month names above. The patterns put the year first,
        // as "yyyy/MM/dd" in the short form and "yy-MMM-d" in the fifth, and the date-and-time
        // forms pair that date with hh and tt.
        container.addItem("xh-ZA", new DateTimeFormatData("xh-ZA",
                                                          new CalendarData[] {new CalendarData("gr",
                                                                                               new String[] {"iCawa",
                                                                                                             "uMvulo",
                                                                                                             "uLwesibini",
                                                                                                             "uLwesithathu",
                                                                                                             "uLwesine",
                                                                                                             "uLwesihlanu",
                                                                                                             "uMgqibelo"
                                                                                               }, null, new String[] {
                                                                                               "Mqungu", "Mdumba",
                                                                                                         "Kwindla", "Tshazimpuzi",
                                                                                                         "Canzibe","Silimela",
                                                                                                         "Khala", "Thupha",
                                                                                                         "Msintsi","Dwarha",
                                                                                                         "Nkanga", "Mnga", ""},
                                                                                               new String[] {"Jan","Feb",
                                                                                                         "Mar", "Apr", "May","Jun",
                                                                                                         "Jul", "Aug", "Sep","Oct",
                                                                                                         "Nov", "Dec", ""}, null,
                                                                                               null,
                                                                                               new String[] { "AM",
                                                                                                              "PM"})}, null,
                                                          new String[] {"cgr;yyyy/MM/dd", "cgr;dddd, dd MMMM yyyy", "cgr;yy.MM.dd",
                                                                              "cgr;dd MMMM yyyy", "cgr;yy-MMM-d", "cgr;MMMM yy", "cgr;MMM-yy",
                                                                              "cgr;yyyy/MM/dd hh:mm tt", "cgr;yyyy/MM/dd hh:mm:ss tt", "cgr;HH:mm", "cgr;HH:mm:ss",
                                                                              "cgr;h:mm tt", "cgr;h:mm:ss tt"}));
    }
}
