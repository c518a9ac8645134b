package com.aspose.slides;

/**
 * Row format settings.
 */
public interface IRowFormat {

    IRowFormatEffectiveData getEffective();
}
