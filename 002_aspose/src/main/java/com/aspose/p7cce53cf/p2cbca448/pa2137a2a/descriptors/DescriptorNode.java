/*
 * Abstract base for nodes that turn one HTML element's style data into a string through format().
 * Each node keeps the element, an optional Settings and an optional HtmlRenderer. Subclasses read
 * the element's computed style through getModel() or getDetails().
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.css.prefix.NodeCursor;
import com.aspose.xml.Settings;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.fo.style.HtmlRenderer;

public abstract class DescriptorNode {

    // fields
    private HtmlElement settings;
    /**
     * Holds the Settings. The field named settings above holds the element instead, and getModel
     * returns that element.
     */
    private Settings model;
    private HtmlRenderer owner;

    // property getters
    public NodeCursor getDetails() {
        // Throws NullPointerException if the node was built with a null element.
        return settings.getComputedStyle();
    }

    public Settings getSettings() {
        return model;
    }

    public HtmlElement getModel() {
        return settings;
    }

    public HtmlRenderer getOwner() {
        return owner;
    }

    // abstract methods
    public abstract String format();

    // constructors
    protected DescriptorNode(HtmlElement element, Settings settings, HtmlRenderer owner) {
        this.settings = element;
        this.model = settings;
        this.owner = owner;
    }

    protected DescriptorNode(HtmlElement element, Settings settings) {
        this(element, settings, null);
    }

    protected DescriptorNode(HtmlElement element) {
        this(element, null, null);
    }
}
