package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int32 type (Parse, ToString ...) under the name some chart
 * classes use; every member is the one of {@link IntegerParser}.
 */
public class Integer32Extensions extends IntegerParser {

    protected Integer32Extensions() {
    }
}
