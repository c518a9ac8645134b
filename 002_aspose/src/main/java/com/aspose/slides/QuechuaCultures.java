/*
 * Adds date and time formatting data for four cultures, "qut-GT", "quz-BO", "quz-EC" and "quz-PE",
 * to a dictionary supplied by the caller and keyed by culture name. Each entry pairs the name with
 * one "gr" CalendarData and a list of thirteen patterns. The CalendarData holds seven day names,
 * full and shorter month lists of thirteen entries each, and, where given, AM/PM designators. The
 * three "quz-" entries repeat the same day and month tables in full; "quz-BO" and "quz-PE" are
 * identical apart from the name, while "quz-EC" has no designators and 24-hour date-and-time
 * patterns. No state is kept, so a call's only effect is the four insertions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class QuechuaCultures
{
    /**
     * Private, so the class is used only through its static method.
     */
    private QuechuaCultures()
    {
    }

    /**
     * Inserts the cultures in the order qut-GT, quz-BO, quz-EC, quz-PE without reading the
     * container, so duplicate keys are left to Dictionary.addItem.
     */
    public static void addCultures(Dictionary<String, DateTimeFormatData> container)
    {
        // CalendarData receives calendar id "gr", seven day names, null, twelve month names plus
        // an empty thirteenth entry, twelve shorter forms plus an empty thirteenth entry, two
        // nulls, and then the designators "a.m." and "p.m.". The shorter forms are written out
        // separately, not cut from the full names, so editing a full name leaves its short form
        // unchanged. The patterns put day before month and quote the literal ' de '. The two
        // date-and-time forms use hh with tt, and the two time-only forms after them use HH.
        container.addItem("qut-GT", new DateTimeFormatData("qut-GT",
                                                           new CalendarData[] {new CalendarData("gr",
                                                                                                new String[] {"juq'ij",
                                                                                                              "kaq'ij",
                                                                                                              "oxq'ij",
                                                                                                              "kajq'ij",
                                                                                                              "joq'ij",
                                                                                                              "waqq'ij",
                                                                                                              "wuqq'ij"
                                                                                                }, null,
                                                                                                new String[] {
                                                                                                "nab'e ik'",
                                                                                                "ukab' ik'",
                                                                                                "rox ik'",
                                                                                                "ukaj ik'",
                                                                                                "uro' ik'",
                                                                                                "uwaq ik'",
                                                                                                "uwuq ik'",
                                                                                                "uwajxaq ik'",
                                                                                                "ub'elej ik'",
                                                                                                "ulaj ik'", "ujulaj ik'",
                                                                                                "ukab'laj ik'", ""},
                                                                                                new String[] {"nab'e",
                                                                                                              "ukab", "rox",
                                                                                                              "ukaj",
                                                                                                              "uro",
                                                                                                              "uwaq",
                                                                                                              "uwuq",
                                                                                                              "uwajxaq",
                                                                                                              "ub'elej",
                                                                                                              "ulaj",
                                                                                                              "ujulaj",
                                                                                                              "ukab'laj",
                                                                                                              ""}, null,
                                                                                                null, new String[] {"a.m.",
                                                                                                                    "p.m."})},
                                                           null, new String[] {"cgr;dd/MM/yyyy", "cgr;dddd, dd' de 'MMMM' de 'yyyy", "cgr;dd.MM.yy",
                                                                               "cgr;dd 'de' MMMM 'de' yyyy", "cgr;d-MMM-yy", "cgr;MMMM 'de' yy", "cgr;MMM-yy",
                                                                               "cgr;dd/MM/yyyy hh:mm tt", "cgr;dd/MM/yyyy hh:mm:ss tt", "cgr;HH:mm", "cgr;HH:mm:ss",
                                                                               "cgr;h:mm tt", "cgr;h:mm:ss tt"}));
        // The day, month and shorter-month lists here are repeated word for word in quz-EC and
        // quz-PE, so a change to one name has to be made in all three copies to keep them
        // matching. The structure follows qut-GT, including the designators "a.m." and "p.m." and
        // the same thirteen pattern strings; only the names differ.
        container.addItem("quz-BO", new DateTimeFormatData("quz-BO",
                                                           new CalendarData[] {new CalendarData("gr",
                                                                                                new String[] {
                                                                                                "intichaw", "killachaw",
                                                                                                "atipachaw",
                                                                                                "quyllurchaw",
                                                                                                "Ch' askachaw",
                                                                                                "Illapachaw",
                                                                                                "k'uychichaw"
                                                                                                }, null, new String[] {
                                                                                                "Qulla puquy",
                                                                                                "Hatun puquy",
                                                                                                "Pauqar waray", "ayriwa",
                                                                                                        "Aymuray", "Inti raymi", "Anta Sitwa",
                                                                                                        "Qhapaq Sitwa", "Uma raymi", "Kantaray",
                                                                                                       "Ayamarq'a", "Kapaq Raymi",
                                                                                                       ""}, new String[] {
                                                                                                "Qul", "Hat", "Pau",
                                                                                                "ayr", "Aym", "Int", "Ant",
                                                                                                        "Qha", "Uma", "Kan",
                                                                                                        "Aya", "Kap", ""},
                                                                                                null, null,
                                                                                                new String[] {"a.m.",
                                                                                                                    "p.m."})},
                                                           null, new String[] {"cgr;dd/MM/yyyy", "cgr;dddd, dd' de 'MMMM' de 'yyyy", "cgr;dd.MM.yy",
                                                                               "cgr;dd 'de' MMMM 'de' yyyy", "cgr;d-MMM-yy", "cgr;MMMM 'de' yy", "cgr;MMM-yy",
                                                                               "cgr;dd/MM/yyyy hh:mm tt", "cgr;dd/MM/yyyy hh:mm:ss tt", "cgr;HH:mm", "cgr;HH:mm:ss",
                                                                               "cgr;h:mm tt", "cgr;h:mm:ss tt"}));
        // Uses the same name tables as quz-BO, but the last CalendarData argument is null instead
        // of the designators. The eighth and ninth patterns use "H:mm" and "H:mm:ss" in place of
        // "hh:mm tt" and "hh:mm:ss tt", while the last two patterns still contain tt.
        container.addItem("quz-EC", new DateTimeFormatData("quz-EC",
                                                           new CalendarData[] {new CalendarData("gr",
                                                                                                new String[] {
                                                                                                "intichaw", "killachaw",
                                                                                                "atipachaw",
                                                                                                "quyllurchaw",
                                                                                                "Ch' askachaw",
                                                                                                "Illapachaw",
                                                                                                "k'uychichaw"
                                                                                                }, null, new String[] {
                                                                                                "Qulla puquy",
                                                                                                "Hatun puquy",
                                                                                                "Pauqar waray", "ayriwa",
                                                                                                        "Aymuray", "Inti raymi", "Anta Sitwa",
                                                                                                        "Qhapaq Sitwa", "Uma raymi", "Kantaray",
                                                                                                       "Ayamarq'a", "Kapaq Raymi",
                                                                                                       ""}, new String[] {
                                                                                                "Qul", "Hat", "Pau",
                                                                                                "ayr", "Aym", "Int", "Ant",
                                                                                                        "Qha", "Uma", "Kan",
                                                                                                        "Aya", "Kap", ""},
                                                                                                null, null, null)}, null,
                                                           new String[] {"cgr;dd/MM/yyyy", "cgr;dddd, dd' de 'MMMM' de 'yyyy", "cgr;dd.MM.yy",
                                                                               "cgr;dd 'de' MMMM 'de' yyyy", "cgr;d-MMM-yy", "cgr;MMMM 'de' yy", "cgr;MMM-yy",
                                                                               "cgr;dd/MM/yyyy H:mm", "cgr;dd/MM/yyyy H:mm:ss", "cgr;HH:mm", "cgr;HH:mm:ss",
                                                                               "cgr;h:mm tt", "cgr;h:mm:ss tt"}));
        // Identical to quz-BO in every argument except the key and the name passed in. It is a
        // separate object graph built by separate constructor calls, so changing one entry's
        // arrays leaves the other as it is.
        container.addItem("quz-PE", new DateTimeFormatData("quz-PE",
                                                           new CalendarData[] {new CalendarData("gr",
                                                                                                new String[] {
                                                                                                "intichaw", "killachaw",
                                                                                                "atipachaw",
                                                                                                "quyllurchaw",
                                                                                                "Ch' askachaw",
                                                                                                "Illapachaw",
                                                                                                "k'uychichaw"
                                                                                                }, null, new String[] {
                                                                                                "Qulla puquy",
                                                                                                "Hatun puquy",
                                                                                                "Pauqar waray", "ayriwa",
                                                                                                        "Aymuray", "Inti raymi", "Anta Sitwa",
                                                                                                        "Qhapaq Sitwa", "Uma raymi", "Kantaray",
                                                                                                       "Ayamarq'a", "Kapaq Raymi",
                                                                                                       ""}, new String[] {
                                                                                                "Qul", "Hat", "Pau",
                                                                                                "ayr", "Aym", "Int", "Ant",
                                                                                                        "Qha", "Uma", "Kan",
                                                                                                        "Aya", "Kap", ""},
                                                                                                null, null,
                                                                                                new String[] {"a.m.",
                                                                                                                    "p.m."})},
                                                           null, new String[] {"cgr;dd/MM/yyyy", "cgr;dddd, dd' de 'MMMM' de 'yyyy", "cgr;dd.MM.yy",
                                                                               "cgr;dd 'de' MMMM 'de' yyyy", "cgr;d-MMM-yy", "cgr;MMMM 'de' yy", "cgr;MMM-yy",
                                                                               "cgr;dd/MM/yyyy hh:mm tt", "cgr;dd/MM/yyyy hh:mm:ss tt", "cgr;HH:mm", "cgr;HH:mm:ss",
                                                                               "cgr;h:mm tt", "cgr;h:mm:ss tt"}));
    }
}
