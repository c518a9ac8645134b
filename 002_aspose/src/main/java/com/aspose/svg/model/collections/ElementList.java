/*
 * Specializes the backward-walking list enumerator to XmlElement items and adds no behavior of its
 * own.
 */
package com.aspose.svg.model.collections;

import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.slides.Collections.Generic.IGenericList;

/** DOM */
public class ElementList extends ListEnumerator<XmlElement> {
    public ElementList(IGenericList<XmlElement> list)
    {
        super(list);
    }
}
