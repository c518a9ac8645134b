/*
 * Indexes NodeEditor nodes under normalized string keys from a KeyExtractor and links them by id
 * to HtmlNode elements in Frame trees. assignKey registers each node in two tables, one by node
 * and one by key. setRoots then walks the frames depth-first and files each element whose
 * normalized id matches a key as a child of that node. resolveNode and getParentOf go the other
 * way, from an element's id to its node. Keys must be assigned before setRoots, and setSymbols
 * must be called before bindSymbol meets a registered node.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes;

import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.keys.KeyExtractor;
import com.aspose.css.util.Preconditions;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.lang.TypeConverter;

public class NodeIndex implements NodeResolver {

    /**
     * One indexed node: its normalized key, the node, and the elements whose normalized id equals
     * that key.
     */
    private static class NodeEntry {
        private String key;
        private NodeEditor node;
        private List<HtmlNode> children;

        public NodeEntry(String key, NodeEditor node) {
            this.key = key;
            this.node = node;
            children = new List<HtmlNode>();
        }

        public String getKey() {
            return key;
        }

        public NodeEditor getNode() {
            return node;
        }

        public List<HtmlNode> getChildren() {
            return children;
        }

    }

    /**
     * A node appears here only after assignKey got a non-empty key for it.
     */
    private Hashtable entriesByNode = new Hashtable();
    private Hashtable entriesByKey = new Hashtable();
    private Node3 context;
    private KeyExtractor keyExtractor;

    public Node3 getContext() {
        return context;
    }

    private Frame[] roots;

    public Frame[] getRoots() {
        return roots;
    }

    public NodeIndex(Node3 context, KeyExtractor extractor) {
        this.context = context;
        keyExtractor = extractor;

    }

    /**
     * An existing key is returned at once, so the extractor runs at most once per registered node.
     */
    public String assignKey(NodeEditor node) {
        if (entriesByNode.containsKey(node))
            return findEntry(node).getKey();

        String key = keyExtractor.extractKey(node);
        // A null or empty key is returned without registering, so later lookups by this node find
        // no entry.
        if (key == null || key.length() == 0)
            return key;

        key = StringHelper.normalize(key);
        register(new NodeEntry(key, node));
        return key;
    }

    @Override
    public HtmlNode[] getChildNodes(NodeEditor node) {
        // Needs a registered node, because findEntry returns null otherwise and getChildren then
        // throws NullPointerException.
        return findEntry(node).getChildren().toArray(new HtmlNode[0]);
    }

    /**
     * Returns null for an element with no id, or when its normalized id matches no key.
     */
    public NodeEditor resolveNode(HtmlNode element) {

        if (StringHelper.isNullOrEmpty(element.getId())) return null;

        NodeEntry entry = findEntryByKey(StringHelper.normalize(element.getId()));
        if (entry == null) return null;
        return entry.getNode();
    }

    /**
     * Every call appends again, so passing the same roots twice lists each element twice in its
     * entry.
     */
    public void setRoots(Frame[] roots) {
        this.roots = roots;
        for (Frame f : roots)
            indexNode(f);
    }

    /**
     * The element is filed before its descendants, so each children list follows pre-order of the
     * walk.
     */
    private void indexNode(HtmlNode element) {

        if (!StringHelper.isNullOrEmpty(element.getId())) {

            NodeEntry parent = findEntryByKey(StringHelper.normalize(element.getId()));
            if (parent != null)
                parent.getChildren().addItem(element);
        }

        // Only elements that cast to Connection have children to visit; any other element ends the
        // recursion.
        Connection container = TypeConverter.castTo(element, Connection.class);
        if (container != null)
            for (int i = 0; i < container.getCount(); i++)
                indexNode(container.getChild(i));
    }

    /**
     * Both tables are filled together. A later node with a key already in use takes over lookup by
     * that key; the earlier node keeps its entry for lookup by node.
     */
    private void register(NodeEntry entry) {
        // addItem only sees new nodes, because assignKey returns early for nodes already present.
        entriesByNode.addItem(entry.getNode(), entry);
        entriesByKey.set_Item(entry.getKey(), entry);
    }

    private NodeEntry findEntryByKey(String key) {
        return entriesByKey.containsKey(key) ? (NodeEntry) entriesByKey.get_Item(key) : null;
    }

    private NodeEntry findEntry(NodeEditor node) {
        return entriesByNode.containsKey(node) ? (NodeEntry) entriesByNode.get_Item(node) : null;
    }


    /**
     * Stays null until setSymbols is called.
     */
    private Dictionary<String, Bounds> symbols;

    public void setSymbols(Dictionary<String, Bounds> symbols) {
        this.symbols = symbols;
    }

    /**
     * On success, copies the found Bounds into bounds[0] and returns true. It returns false and
     * leaves bounds[0] as it was when the node has no entry or its symbol key is absent.
     */
    public boolean bindSymbol(NodeEditor obj, Bounds[] bounds) {
        NodeEntry entry = findEntry(obj);
        if (entry == null)
            return false;

        String key = StringHelper.toSymbolKey(entry.getKey());
        if (!symbols.containsKey(key))
            return false;

        symbols.get_Item(key).copyTo(bounds[0]);
        return true;
    }

    @Override
    public NodeEditor getParentOf(HtmlNode element) {
        // The parent is the node whose key equals the element's normalized id, the same link
        // setRoots uses to fill children.
        return resolveNode(element);
    }

    @Override
    public NodeWrapper wrapSource(NodeEditor node) {
        // A failed bindSymbol leaves the fresh Bounds as they are, so a wrapper is still made,
        // with default bounds.
        Preconditions.throwIfNull(node, "element");

        // the one-element array serves as an out parameter for bindSymbol
        Bounds bounds = new Bounds();
        Bounds[] holder = {bounds};
        bindSymbol(node, holder);
        holder[0].copyTo(bounds);

        return new NodeWrapper(node, bounds.copy(), this);
    }

    @Override
    public NodeWrapper wrapNode(HtmlNode element) {
        Preconditions.throwIfNull(element, "node");

        // A null result here means the element's id resolved to no node.
        NodeEditor node = resolveNode(element);
        return node != null ? wrapSource(node) : null;
    }

}
