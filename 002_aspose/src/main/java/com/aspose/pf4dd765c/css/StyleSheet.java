package com.aspose.pf4dd765c.css;

import com.aspose.css.CssDeclaration;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssRule;
import com.aspose.css.CssValue;
import com.aspose.css.Node2;
import com.aspose.css.NodeList2;
import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A parsed CSS style sheet: its rules in document order, the media it applies to, its address
 * (set through setMediaType), title, owner node, owner rule for imported sheets, parent sheet,
 * namespace prefixes and the style resolver it was parsed for.
 */
public class StyleSheet implements CssEvaluator {
    private final RuleList rules = new RuleList();
    private final NamedValueList media = new NamedValueList();
    private final Namespaces namespaces = new Namespaces();
    private StyleResolver resources;
    private com.aspose.p7cce53cf.dom2.Node2 ownerNode;
    private CssRule ownerRule;
    private StyleSheet parent;
    private String href;
    private String title;
    private boolean disabled;

    /**
     * Ties the sheet to the resolver it belongs to and to the node that holds it (null for a sheet
     * that no node holds).
     */
    public void init(StyleResolver resources, com.aspose.p7cce53cf.dom2.Node2 ownerNode) {
        this.resources = resources;
        this.ownerNode = ownerNode;
    }

    public StyleResolver getResources() {
        return resources;
    }

    /**
     * The namespace prefixes declared by the sheet's @namespace rules, falling back to those of
     * the owner node.
     */
    public Namespaces getParent() {
        return namespaces;
    }

    public void setTitle(String value) {
        title = value;
    }

    /**
     * Sets the address the sheet was loaded from.
     */
    public void setMediaType(String value) {
        href = value;
    }

    public void setParent(StyleSheet value) {
        parent = value;
    }

    public void setOwnerRule(CssRule value) {
        ownerRule = value;
    }

    /**
     * The content type, always text/css.
     */
    @Override
    public String getValue() {
        return "text/css";
    }

    /**
     * True when the sheet is disabled.
     */
    @Override
    public boolean isImportant() {
        return disabled;
    }

    @Override
    public void setImportant(boolean value) {
        disabled = value;
    }

    @Override
    public com.aspose.p7cce53cf.dom2.Node2 getUnit() {
        return ownerNode;
    }

    @Override
    public CssDeclaration getNext() {
        return parent;
    }

    /**
     * The address the sheet was loaded from, or null.
     */
    @Override
    public String getName() {
        return href;
    }

    /**
     * The title.
     */
    @Override
    public String getPriority() {
        return title;
    }

    /**
     * The media list.
     */
    @Override
    public CssValue getValueList() {
        return media;
    }

    /**
     * The rule that imported this sheet, or null.
     */
    @Override
    public Node2 getTerm() {
        return (Node2) ownerRule;
    }

    /**
     * The rules of the sheet.
     */
    @Override
    public NodeList2 getParser() {
        return rules;
    }

    /**
     * Parses ruleText and inserts its first rule at index, returning the index. Text that gives no
     * rule inserts nothing.
     */
    @Override
    public long getOffset(String ruleText, int index) {
        if (index < 0 || index > rules.getCount()) {
            throw new IndexOutOfBoundsException("Index " + index + " is outside the rule list.");
        }
        CssEvaluator parsed = resources.createEvaluator(ruleText);
        if (parsed != null && parsed.getParser().getCount() != 0) {
            rules.insert(index, parsed.getParser().getItem(0));
        }
        return index;
    }

    /**
     * Removes the rule at the index.
     */
    @Override
    public void setIndex(int value) {
        if (value < 0 || value >= rules.getCount()) {
            throw new IndexOutOfBoundsException("Index " + value + " is outside the rule list.");
        }
        rules.removeAt(value);
    }

    /**
     * Namespace URIs by prefix; the empty prefix holds the default namespace.
     */
    public class Namespaces {
        private final Dictionary<String, String> uris = new Dictionary<String, String>();

        public void setProperty(String prefix, String uri) {
            uris.set_Item(prefix == null ? "" : prefix, uri);
        }

        /**
         * The URI declared for the prefix in the sheet, else the one the owner node knows, else
         * null.
         */
        public String lookupNamespaceUri(String prefix) {
            String key = prefix == null ? "" : prefix;
            if (uris.containsKey(key)) {
                return uris.get_Item(key);
            }
            return ownerNode == null ? null : ownerNode.lookupNamespaceUri(prefix);
        }
    }
}
