package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.convert.fileio.StringWriter;

/**
 * One key=value line of the project properties text. Values of quoted keys are kept without their
 * double quotes and written back inside them; a line without '=' is kept as the bare key.
 */
abstract class Property {
    private final String name;
    private final String value;
    private final boolean quoted;

    Property(String name, String value, boolean quoted) {
        this.name = name;
        this.quoted = quoted;
        this.value = quoted ? unquote(value) : value;
    }

    String getName() {
        return name;
    }

    String getValue() {
        return value;
    }

    void write(StringWriter writer) {
        writer.write(name);
        if (value != null) {
            writer.write('=');
            writer.write(quoted ? "\"" + value + "\"" : value);
        }

        writer.write("\r\n");
    }

    private static String unquote(String value) {
        if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }

        return value;
    }
}
