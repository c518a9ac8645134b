package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the values of one property: parses its text, converts values of other kinds into the
 * kind the property takes, and finds the value in force for a node (specified, inherited or
 * initial). Subclasses handle one kind of value each.
 */
public class ValueParser {

    private final int id;

    /**
     * Keyword texts of this property and the text each one stands for. The property table that
     * fills it is not part of the code, so it starts empty.
     */
    private final Map<String, String> keywords = new HashMap<String, String>();

    /**
     * The initial value of this property; null while the property has none.
     */
    private PropertyValue initial;

    public ValueParser(int id) {
        this.id = id;
    }

    /**
     * The id of the property this parser makes values for.
     */
    public int getId() {
        return id;
    }

    /**
     * Converts value into the kind this property takes. The base knows no kind of its own and
     * leaves the value to defaultFilter.
     */
    public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
        return defaultFilter(value, tag, state);
    }

    /**
     * Last conversion step, for values the kind-specific filter cannot take. No further
     * conversion is known here, so the value is refused with null.
     */
    protected PropertyValue defaultFilter(PropertyValue value, Attributes tag, Node2 state) {
        return null;
    }

    /**
     * Parses the text of a property. A keyword is replaced by the text it stands for, and the
     * text is then converted like any string value.
     */
    public PropertyValue parse(Attributes tag, String content, Node2 state) {
        String text = substitute(content);
        if (text == null)
            text = content;
        return filter(StringValue.of(text), tag, state);
    }

    /**
     * The text that the keyword content stands for, or null when content is no keyword of this
     * property.
     */
    protected String substitute(String content) {
        return keywords.get(content);
    }

    /**
     * The initial value of this property for the given list.
     */
    public PropertyValue lookup(Attributes tag) {
        return initial;
    }

    /**
     * Finds the value in force: the one specified on tag, else (when inherit is set) the one in
     * force on the parent list, else (when useDefault is set) the initial value. key names a part
     * of a compound value; a simple value has no parts, so it is not used here.
     */
    public PropertyValue resolve(int key, Attributes tag, boolean inherit, boolean useDefault) {
        PropertyValue value = tag.findValue(id);
        if (value == null && inherit && tag.getParent() != null)
            value = resolve(key, tag.getParent(), true, false);
        if (value == null && useDefault)
            value = lookup(tag);
        return value;
    }

}
