package com.aspose.slides;

/**
 * A run of text with one character format inside a paragraph.
 */
public interface IPortion {
    IPortionFormat getPortionFormat();

    String getText();

    void setText(String value);

    Field getField();

    void addField(String fieldType);

    void addField(IFieldType fieldType);

    void removeField();
}
