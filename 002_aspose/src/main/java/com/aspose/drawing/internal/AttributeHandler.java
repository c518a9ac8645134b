/*
 * Declares callbacks that set an attribute or style from a name and string value on a container,
 * plus check callbacks that receive an owner element, a name and a SystemException.
 */
package com.aspose.drawing.internal;

public interface AttributeHandler extends com.aspose.xslfo.events.BaseHandler {
    void setAttribute(Object container, String name, String value);

    void setStyle(Object container, String name, String value);

    void checkAttribute(Object ownerElement, String name, com.aspose.slides.ms.convert.SystemException thrown);

    void checkStyle(Object ownerElement, String name, com.aspose.slides.ms.convert.SystemException thrown);

    void checkProperty(Object ownerElement, String name, com.aspose.slides.ms.convert.SystemException thrown);
}
