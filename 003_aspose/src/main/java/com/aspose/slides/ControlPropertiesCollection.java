package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * The named properties of an ActiveX control (name and text value, as in the control's "ocx"
 * part), kept in the order they were added.
 */
public class ControlPropertiesCollection
{
    private final List<String> names = new List<String>();
    private final Dictionary<String, String> values = new Dictionary<String, String>();

    /**
     * Adds a property; a name that is already there is refused.
     */
    public void add(String name, String value)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        if (values.containsKey(name))
        {
            throw new ArgumentException("A property with the same name already exists.", "name");
        }
        names.addItem(name);
        values.addItem(name, value);
    }

    /**
     * The value of the named property.
     */
    public String get_Item(String name)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        if (!values.containsKey(name))
        {
            throw new KeyNotFoundException(name);
        }
        return values.get_Item(name);
    }

    public int getCount()
    {
        return names.size();
    }

    /**
     * The property names in the order they were added.
     */
    public IGenericEnumerable<String> getNamesOfProperties()
    {
        return new List<String>(names);
    }
}
