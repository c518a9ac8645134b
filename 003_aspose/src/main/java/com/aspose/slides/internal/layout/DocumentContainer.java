package com.aspose.slides.internal.layout;

public class DocumentContainer {
    public DocumentContainer(int flags) {}
    public DocumentContainer(DocumentContainer parent) {}
}
