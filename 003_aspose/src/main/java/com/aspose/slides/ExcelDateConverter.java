/*
 * Converts text and calendar dates into spreadsheet-style day serial numbers counted from one of
 * two fixed epochs. It also parses invariant-culture numbers and integers limited to 0 or 1.
 * parseDateToSerial tries a duration first and then a date, and dateToSerial builds a date from
 * its parts. Both date routes end in toSerialNumber, which measures days from the chosen epoch and
 * applies the 1900 day offset. Missing or out-of-range input yields null rather than an exception.
 */
package com.aspose.slides;

class ExcelDateConverter {
    /**
     * With epochKind 0, toSerialNumber maps this date to serial 1, and any earlier date gives
     * null.
     */
    private static final com.aspose.slides.ms.System.DateTime epoch1900 = new com.aspose.slides.ms.System.DateTime(1900, 1,
            1);
    /**
     * With any epochKind other than 0, this date maps to serial 1, so 1 Jan 1904 itself is before
     * the epoch and gives null.
     */
    private static final com.aspose.slides.ms.System.DateTime epoch1904 = new com.aspose.slides.ms.System.DateTime(1904, 1,
            2);

    /**
     * tryParse writes its value into the one-element array, and the boxed result is null instead
     * of an exception when the text does not parse.
     */
    public static Double parseDouble(String value) {
        double[] result = new double[] { 0d };
        boolean success = com.aspose.slides.ms.System.FloatUtil.tryParse(value, 511,
                com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), result);
        return success ? result[0] : null;
    }

    public static Integer parseInteger(String value) {
        int[] result = new int[] { 0 };
        boolean success = com.aspose.slides.ms.System.IntegerParser.tryParse(value, 7,
                com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), result);
        // Only 0 and 1 pass; unparsable text and any other number, such as "2", both give null.
        if (success && (result[0] == 0 || result[0] == 1)) {
            return result[0];
        }

        return null;
    }

    public static Double parseDateToSerial(String value, int epochKind) {
        Double result = null;

        boolean success = false;

        com.aspose.slides.ms.convert.Duration timeSpan = new com.aspose.slides.ms.convert.Duration();
        com.aspose.slides.ms.convert.Duration[] timeSpanRef = new com.aspose.slides.ms.convert.Duration[] { timeSpan };
        // The duration is tried first and its total days are returned with no epoch offset, so a
        // value parsed as a 12-hour span gives 0.5.
        success = com.aspose.slides.ms.convert.Duration.tryParse(value, timeSpanRef);
        // tryParse writes through the array, so the parsed duration must be copied back into
        // timeSpan before it is read.
        timeSpanRef[0].cloneTo(timeSpan);

        if (success) {
            result = timeSpan.getTotalDays();
        } else {
            com.aspose.slides.ms.System.DateTime dateTime = new com.aspose.slides.ms.System.DateTime();
            com.aspose.slides.ms.System.DateTime[] dateTimeRef = new com.aspose.slides.ms.System.DateTime[] { dateTime };
            success = com.aspose.slides.ms.System.DateTime.tryParse(value,
                    com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 128, dateTimeRef);
            dateTimeRef[0].cloneTo(dateTime);

            if (success) {
                // The date part from getDate() is measured against the epoch, and the result stays
                // null if the date falls before it.
                result = toSerialNumber(dateTime.getDate(), epochKind);
            }
        }

        return result;
    }

    public static Double dateToSerial(int year, int month, int day, int epochKind) {
        boolean isLeapYear = false;

        // For example, dateToSerial(1900, 2, 29, 0) builds 28 Feb 1900, which is serial 59 and
        // below the 60 threshold, and then adds 1 to give 60.
        if (year == 1900 && month == 2 && day == 29) {
            isLeapYear = true;
        }

        // 29 Feb 1900 cannot be built as a date, so count from the 28th and add the day back
        if (isLeapYear) {
            day--;
        }

        com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime(year, month, day);
        Double result = toSerialNumber(date.getDate(), epochKind);

        // toSerialNumber returns null for dates before the epoch, for instance any 1900 date with
        // epochKind 1, and that null must pass through unchanged.
        if (result != null && isLeapYear) {
            result = 1 + result;
        }

        return result;
    }

    public static Double toSerialNumber(com.aspose.slides.ms.System.DateTime dateTime, int epochKind) {
        com.aspose.slides.ms.convert.Duration span = new com.aspose.slides.ms.convert.Duration();

        // 0 selects the 1900 epoch and every other value selects 1904.
        if (epochKind == 0) {
            if (com.aspose.slides.ms.System.DateTime.lessThan(dateTime, epoch1900)) {
                return null;
            }
            com.aspose.slides.ms.System.DateTime.subtract(dateTime, epoch1900).cloneTo(span);
        } else {
            if (com.aspose.slides.ms.System.DateTime.lessThan(dateTime, epoch1904)) {
                return null;
            }
            com.aspose.slides.ms.System.DateTime.subtract(dateTime, epoch1904).cloneTo(span);
        }

        // The total may be fractional if dateTime carries a time of day, but the callers here pass
        // the date part.
        Double result = span.getTotalDays();

        // serial numbers start at 1 on the epoch date
        result += 1;

        // For example, 28 Feb 1900 is 58 days after the epoch, giving 59, which stays as it is. 1
        // Mar 1900 is 59 days after, giving 60 and then 61, which leaves serial 60 for the 29 Feb
        // value that dateToSerial produces.
        if (epochKind == 0 && result >= 60) {
            // for dates from 1 Mar 1900 there is one extra day
            result += 1;
        }

        return result;
    }
}
