package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.Node2;
import com.aspose.css.NamedNode;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;

/**
 * The charset is kept as the title. The name is the full rule text built from it.
 */
public class CharsetRule extends AtRule implements NamedNode {
    /**
     * The name of the charset used in the style sheet.
     */
    private String charset = StringHelper.EMPTY;

    /**
     * Creates a new instance of a charset at-rule.
     */
    public CharsetRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, CHARSET_RULE);
    }

    /**
     * Gets the name of the rule.
     *
     * @return The name of the rule.
     */
    @Override
    public String getName() {
        // For example, a title of UTF-8 gives @charset "UTF-8";.
        return StringHelper.format("@charset \"{0}\";", charset);
    }

    /**
     * Setting the name is not supported.
     *
     * @param value
     */
    @Override
    public void setName(String value) {
        // The name is derived from the title, so setTitle is the way to change it.
        throw new UnsupportedOperation();
    }

    /**
     * Gets the title of the rule.
     *
     * @return The charset name.
     */
    @Override
    public String getTitle() {
        return charset;
    }

    /**
     * Sets the title of the rule.
     *
     * @param value - value for a rule.
     */
    @Override
    public void setTitle(String value) {
        // Stored exactly as given. Quotes in the value appear unchanged in getName.
        charset = value;
    }
}
