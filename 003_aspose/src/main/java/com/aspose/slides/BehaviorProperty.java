package com.aspose.slides;

import java.util.HashMap;
import java.util.Map;

/**
 * A property that an animation behavior changes, named as in the file (for example "ppt_x" or
 * "style.rotation"). There is one instance per name, so properties compare by reference.
 */
class BehaviorProperty
{
    private static final Map<String, BehaviorProperty> byValue = new HashMap<String, BehaviorProperty>();

    private final String value;

    private BehaviorProperty(String value)
    {
        this.value = value;
    }

    /**
     * The property with this name, made on first use.
     */
    static BehaviorProperty getOrCreateByValue(String value)
    {
        synchronized (byValue)
        {
            BehaviorProperty property = byValue.get(value);
            if (property == null)
            {
                property = new BehaviorProperty(value);
                byValue.put(value, property);
            }
            return property;
        }
    }

    /**
     * The property's name as written in the file.
     */
    final String getValue()
    {
        return value;
    }
}
