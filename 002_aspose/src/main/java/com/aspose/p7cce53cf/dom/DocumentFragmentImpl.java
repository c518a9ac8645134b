/*
 * Document fragment node that must be given an owning DocumentImpl, which it stores as its parent
 * and from which it takes its local name, the document's interned "#document-fragment" string. The
 * base Node2 reads and writes the fragment's last-child slot through the nextNode field.
 * Serialization goes through the Loader held in the owner's "LS" context, and writes to node value
 * or text content are refused with UnsupportedOperation.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.DocumentFragment;
import com.aspose.markup.w3c.dom2.loadsave.Context;
import com.aspose.markup.w3c.dom2.loadsave.Loader;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.serializer.ElementFilter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public class DocumentFragmentImpl extends Node2 implements DocumentFragment {
    private Node2 nextNode;

    public DocumentFragmentImpl(DocumentImpl documentImpl) {
        // A null owner is rejected before anything is stored, so a fragment never exists without a
        // document to resolve names and the loader through.
        if (documentImpl == null) {
            throw new ArgumentException();
        }
        super.setParentNode(documentImpl);
    }

    @Override
    public String getLocalName() {
        return getOwnerDocument2().documentFragmentName;
    }

    @Override
    public byte getNodeType() {
        // node type 11: document fragment
        return 11;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep) {
        return getOwnerDocument2().getParentNode3();
    }

    @Override
    Node2 getLastChildRaw() {
        return nextNode;
    }

    @Override
    void setLastChild(Node2 value) {
        nextNode = value;
    }

    public String serializeFragment() {
        // An ElementFilter over this fragment is installed as the loader's spec before the node
        // URI is requested, whereas getTextContent3 calls the same loader without setting a spec.
        Loader loader = ((Context) getOwnerDocument2().getFirstChild3().getProperty("LS", null)).getLoader();
        loader.setSpec(new ElementFilter(this));
        return loader.getNodeUri(this);
    }

    public void setNodeValueUnsupported(String value) {
        throw new UnsupportedOperation();
    }

    public String getTextContent3() {
        return ((Context)getOwnerDocument2().getFirstChild3().getProperty("LS", null)).getLoader().getNodeUri(this);
    }

    public void setTextContentUnsupported(String value) {
        throw new UnsupportedOperation();
    }
}
