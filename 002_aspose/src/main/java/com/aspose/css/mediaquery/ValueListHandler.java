package com.aspose.css.mediaquery;

import com.aspose.css.CssValueList2;
import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.SelectorReaderBase;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.pf4dd765c.css.DeferredStyleContext;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Collects parsed declarations into a free-standing declaration block, as for a style attribute.
 * Each value is read by its property's reader; shorthands set their longhands through this
 * handler. Unknown property names only raise a warning.
 */
class ValueListHandler implements CssPropertyHandler {
    private final StyleResolver resolver;
    private final DeferredStyleContext values;

    /**
     * The node the declarations belong to is not needed to read them.
     */
    public ValueListHandler(StyleResolver resolver, Node2 owner) {
        this.resolver = resolver;
        this.values = new DeferredStyleContext(resolver);
    }

    public CssValueList2 getValues() {
        return values;
    }

    @Override
    public void setProperty(String name, CssToken token, boolean important) {
        int index = resolver.getPropertyIndexByName(StringHelper.toLowerCase(name));
        if (index == -1) {
            resolver.getOptions().onWarning(new CssException(StringHelper.format("Invalid property name '{0}'.", name)));
            return;
        }
        SelectorReaderBase property = resolver.getPropertyAt(index);
        if (resolver.isImportantAt(index)) {
            TypeConverter.cast(property, SpecialValueParser.class).applyValue(resolver, this, token, important);
            return;
        }
        Token value = property.readSelector(token, resolver);
        if (value.getKind() != 2 && token.getNext() != null) {
            throw CssErrors.invalidPropertyValues(name);
        }
        values.addEntryById(index, value, important);
    }
}
