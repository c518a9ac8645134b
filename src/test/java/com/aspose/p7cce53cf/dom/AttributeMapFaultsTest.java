/*
 * Sets the same namespace and local name twice on an attribute map and expects one entry, so a
 * repeated pair does not add a second item.
 */
package com.aspose.p7cce53cf.dom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Name/namespace pairs kept by the attribute name list. */
class AttributeMapFaultsTest {

    @Test
    void settingTheSamePairTwiceKeepsOneEntry() {
        AttributeMap map = new AttributeMap();
        map.setNamedItem("http://www.w3.org/1999/xhtml", "id");
        map.setNamedItem("http://www.w3.org/1999/xhtml", "id");

        assertEquals(1, map.getSize());
        assertEquals("id", map.getNameAt(0));
    }
}
