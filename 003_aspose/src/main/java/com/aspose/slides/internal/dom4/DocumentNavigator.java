/*
 * Links document Elements to named tree Nodes and to style rectangles through a shared normalized
 * name. getCachedValue resolves an element's name and registers it in two dictionaries. setNodes
 * then walks the node trees and attaches each node whose name matches a registered entry.
 * createNavigator builds an ElementNavigator whose area comes from the styles dictionary. Elements
 * must be registered before setNodes, because nodes whose names are registered later are not
 * attached. setStyles must be called before a registered element is styled.
 */
package com.aspose.slides.internal.dom4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.attributes.AttributeResolver;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.css.util.Preconditions;
import com.aspose.slides.internal.document.DocumentPasswordInfo;
import com.aspose.slides.internal.document.Element;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path2.ByteSource;
import com.aspose.slides.internal.path2.ElementNode;
import com.aspose.slides.internal.path2.Node;
import com.aspose.slides.ms.System.StringExtensions;

public class DocumentNavigator implements NavigatorFactory {
    private DocumentPasswordInfo context;
    private AttributeResolver attributes;
    /**
     * Both dictionaries hold the same Entry objects, and registerEntry is the only place that
     * fills them.
     */
    private Dictionary<Element, Entry> entriesByElement = new Dictionary<Element, Entry>();
    private Dictionary<String, Entry> entriesByName = new Dictionary<String, Entry>();
    private ElementNode[] nodes;
    private Dictionary<String, RectangleF> styles;

    public DocumentNavigator(DocumentPasswordInfo context, AttributeResolver attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    /**
     * Returns the element's normalized name, resolving it through attributes and caching it on the
     * first request. A null or empty resolved name is returned as is and not cached, so the
     * resolver runs again on the next call.
     */
    public final String getCachedValue(Element element) {
        if (this.entriesByElement.containsKey(element)) {
            return this.findEntry(element).getName();
        }

        String name = attributes.resolveName(element);
        if (name != null && name.length() != 0) {
            name = StringExtensions.normalizeName(name);
            this.registerEntry(new Entry(name, element));
            return name;
        }

        return name;
    }

    public final DocumentPasswordInfo getContext() {
        return this.context;
    }

    public final ElementNode[] getNodes() {
        return this.nodes;
    }

    /**
     * Looks the node up by its normalized name. A node with no name, or one whose name was never
     * registered through getCachedValue, gives null.
     */
    public final Element findElement(Node node) {
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(node.getName())) {
            return null;
        }

        DocumentNavigator.Entry entry = this.findEntryByName(com.aspose.slides.ms.System.StringExtensions.normalizeName(node.getName()));
        if (entry == null) {
            return null;
        }

        return entry.getElement();
    }

    @Override
    public final ElementNavigator createNavigator(Node node) {
        // A null node throws; a node with no matching element returns null instead of a navigator.
        Preconditions.throwIfNull(node, "node");
        Element element = this.findElement(node);
        if (element == null) {
            return null;
        }

        return this.createNavigator(element);
    }

    @Override
    public final ElementNavigator createNavigator(Element element) {
        Preconditions.throwIfNull(element, "element");

        // The area stays empty when the element has no entry, or no style under its key.
        RectangleF area = RectangleF.EMPTY.copy();
        RectangleF[] obj = new RectangleF[] { area };
        this.applyStyle(element, obj);
        obj[0].copyTo(area);

        return new ElementNavigator(element, area.copy(), this);
    }

    /**
     * Each array item is walked together with all its descendants.
     */
    public final void setNodes(ElementNode[] value) {
        this.nodes = value;
        for (ElementNode x : this.nodes) {
            this.indexNode(x);
        }
    }

    /**
     * Attaches the node to the entry with the same normalized name, if one exists. It then
     * recurses into the children when castTo yields a ByteSource; other nodes end the descent
     * there.
     */
    private void indexNode(Node node) {
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(node.getName())) {
            Entry entry = this.findEntryByName(com.aspose.slides.ms.System.StringExtensions.normalizeName(node.getName()));
            if (entry != null) {
                entry.getNodes().addItem(node);
            }
        }

        ByteSource children = ValueConverter.castTo(node, ByteSource.class);

        if (children != null) {
            for (int index = 0; index < children.getChildCount(); index++) {
                this.indexNode(children.getChild(index));
            }
        }
    }

    private void registerEntry(Entry entry) {
        this.entriesByElement.addItem(entry.getElement(), entry);
        this.entriesByName.addItem(entry.getName(), entry);
    }

    private DocumentNavigator.Entry findEntryByName(String name) {
        if (!this.entriesByName.containsKey(name)) {
            return null;
        }

        return this.entriesByName.get_Item(name);
    }

    private DocumentNavigator.Entry findEntry(Element element) {
        if (!this.entriesByElement.containsKey(element)) {
            return null;
        }

        return this.entriesByElement.get_Item(element);
    }

    public final void setStyles(Dictionary<String, RectangleF> value) {
        this.styles = value;
    }

    /**
     * Copies the element's style rectangle into area[0], a one-slot out array, and returns true.
     * Returns false and leaves area untouched when the element is unregistered or its key has no
     * style. The key comes from normalizeKey, a different normalization from the one applied to
     * names.
     */
    public final boolean applyStyle(Element element, RectangleF[] area) {
        DocumentNavigator.Entry entry = this.findEntry(element);
        if (entry == null) {
            return false;
        }

        String key = com.aspose.slides.ms.System.StringExtensions.normalizeKey(entry.getName());
        if (!this.styles.containsKey(key)) {
            return false;
        }

        RectangleF style = this.styles.get_Item(key);
        style.copyTo(area[0]);
        return true;
    }

    /**
     * Holds one registered name, the element it was resolved from, and the nodes that setNodes
     * found with that name.
     */
    private static class Entry {
        private String name;
        private Element element;
        private List<Node> nodes;

        public Entry(String name, Element element) {
            this.name = name;
            this.element = element;
            this.nodes = new List<Node>();
        }

        public final String getName() {
            return this.name;
        }

        public final Element getElement() {
            return this.element;
        }

        public final List<Node> getNodes() {
            return this.nodes;
        }
    }
}
