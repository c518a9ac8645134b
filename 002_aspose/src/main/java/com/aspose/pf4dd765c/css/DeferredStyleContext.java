package com.aspose.pf4dd765c.css;

/**
 * A free-standing declaration block that belongs to no rule, filled one property at a time, for
 * example from an element's presentational attributes.
 */
public class DeferredStyleContext extends CssDeclarationBlock {

    public DeferredStyleContext(StyleResolver propertyRegistry) {
        super(propertyRegistry);
    }

    /**
     * Sets a property from its text and priority ("important" or null), as insertItem does.
     */
    public void setProperty(String name, String value, String priority) {
        insertItem(name, value, priority);
    }
}
