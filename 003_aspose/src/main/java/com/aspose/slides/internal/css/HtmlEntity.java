package com.aspose.slides.internal.css;

/**
 * One named character reference of HTML: its name without '&' and ';' (for example "nbsp") and
 * the numeric reference it stands for (for example "&#160;").
 */
public class HtmlEntity {
    private final String name;
    private final String value;

    public HtmlEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }
}
