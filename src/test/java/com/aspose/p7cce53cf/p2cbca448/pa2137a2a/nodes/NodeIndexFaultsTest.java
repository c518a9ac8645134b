/*
 * Builds a node index whose key function returns "Intro" for every node and checks that two
 * distinct elements both receive the lower-cased key "intro".
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.html.elements.HtmlDocument;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.xml.DefaultSettings;
import org.junit.jupiter.api.Test;

/** Keys shared by two nodes in the node index. */
class NodeIndexFaultsTest {

    @Test
    void twoNodesWithTheSameIdBothGetTheirKey() {
        HtmlDocument doc = new HtmlDocument(new HtmlDocumentLoader(null, new DefaultSettings(), null));
        NodeEditor first = doc.createElement("p");
        NodeEditor second = doc.createElement("p");
        // The lambda gives every node the same raw key, so the second assignKey meets a key
        // already held by the first element.
        NodeIndex index = new NodeIndex(doc, node -> "Intro");

        assertEquals("intro", index.assignKey(first));
        assertEquals("intro", index.assignKey(second));
        // The second element was created and never attached, and it must still show no child nodes
        // in the index.
        assertEquals(0, index.getChildNodes(second).length);
    }
}
