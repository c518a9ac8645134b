/*
 * Measures either a single node or a whole tree to an int; getSize gives a long.
 */
package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;

/**
* Measurement of sizes.
*/
public interface Sizer
{

    int measure(NodeEditor node);

    int measure(Node2 dom);

    long getSize();

}
