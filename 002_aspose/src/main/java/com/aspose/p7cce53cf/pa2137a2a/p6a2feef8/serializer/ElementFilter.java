/*
 * Spec filter. The exact root instance, matched by reference, gets answer 3, which
 * AbstractSerializer treats as children-only output; every other node gets 1. The mask is
 * SHOW_ELEMENT.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.serializer;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.markup.w3c.dom2.loadsave.Spec;
import com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags;
import com.aspose.slides.ms.convert.TypeUtil;

public class ElementFilter implements Spec {

  private Node2 root;

  public ElementFilter(Node2 root) {
    this.root = root;
  }

  @Override
  public short acceptNode(Node2 node) {
    if (TypeUtil.referenceEquals(root, node)) {
      return 3;
    }
    else {
      return 1;
    }
  }

  @Override
  public long getWhatToShow() {
    return NodeFilterFlags.SHOW_ELEMENT;
  }

}
