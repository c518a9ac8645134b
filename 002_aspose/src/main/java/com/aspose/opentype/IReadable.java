package com.aspose.opentype;

/**
 * A TextSource that also exposes an ObservableList and a parameterless getBaseFont.
 */
public interface IReadable extends TextSource {
    ObservableList getList();
    com.aspose.opentype.BaseFont getBaseFont();
}
