/*
 * Resolves a property from a value that carries child values;
 * PropertyConverter.findValueFromChildren calls it for a sub-property. A lone child whose display
 * text is "inherit" takes the context's root value for the id. Otherwise the children are tried in
 * order, and the first one the default converter turns into a non-null value wins.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.resolution.ResolveContext;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class CompositeResolver implements ChildResolver {

    protected final PropertyValue getChildAt(PropertyValue value, int index) {
        // Returns null instead of throwing when the index is past the last child.
        return value.getChildren().size() > index ? value.getChildren().get_Item(index) : null;
    }

    @Override
    public PropertyValue resolve(int id, PropertyValue value, PropertyConverter defaultConverter, ResolveContext context) {
        boolean inheritChild = value.getChildren().size() == 1;
        if (inheritChild) { // a lone "inherit" child takes the root value
            PropertyValue firstChild = getChildAt(value, 0);
            String includeName = firstChild.toDisplayString();
            if (includeName != null && StringExtensions.areEqual(includeName, "inherit")) {
                return context.getRootValue(id);
            }
        }

        // Also reached when the lone child is not "inherit" or has no display text.
        PropertyValue first = findFirstChildValue(id, value, defaultConverter, context);
        return first;
    }

    protected PropertyValue findFirstChildValue(int id, PropertyValue value, PropertyConverter defaultConverter, ResolveContext context) {
        PropertyValue first = null;
        Iterator<PropertyValue> propertyValueIterator = value.getChildren().iterator();
        try {
            while (propertyValueIterator.hasNext()) {
                PropertyValue child = propertyValueIterator.next();
                // A null format is passed, so the converter works without culture details here.
                first = defaultConverter.resolveChildValue(context, child, null);
                if (first != null)
                    break;
            }
        }
        finally {
            // The iterator is disposed even when a conversion throws, provided it implements
            // IDisposable.
            if (ValueConverter.isDisposableIterator(propertyValueIterator, IDisposable.class)) {
                ((IDisposable)propertyValueIterator).dispose();
            }
        }
        return first;
    }
}
