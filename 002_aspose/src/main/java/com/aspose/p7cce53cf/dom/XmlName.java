/*
 * Interns XML names so that repeated lookups of the same normalized name return one shared XmlName
 * instance. There are two static tables: predefined, filled once by the static initializer from a
 * standard name list, and cache, filled on demand by forName. Registering a name flags it and
 * moves it from cache into predefined. Equality is delegated to TypeUtil.areEqual, while the hash
 * mixes the name with the standard and registered flags.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.css.util.Preconditions;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.Equatable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.Operators;

public class XmlName implements Equatable<XmlName>
{
    /**
     * Written only during class initialization through register, which is why forName reads it
     * without taking lock.
     */
    private static final Dictionary<String, XmlName> predefined = new Dictionary<String, XmlName>();
    /**
     * Keyed by normalized name, and every access to it happens inside a block synchronized on
     * lock.
     */
    private static final Dictionary<String, XmlName> cache = new Dictionary<String, XmlName>();
    static final Object lock = new Object();

    static
    {
        // Each standard name is first created through forName, which places it in cache. It is
        // then flagged and moved into predefined by register.
        for (String k : com.aspose.markup.dom.resources.NameTables.Standard.NAMES)
        {
            XmlName v = forName(k);
            v.standard = true;
            register(v);
        }
    }

    private final String name;
    private final String normalizedName;
    private boolean standard;
    private boolean registered;

    private XmlName(String name)
    {

        this.name = name;
        // The name passed in has already been trimmed and normalized by forName, and
        // normalizedName is a further canonical form of it.
        this.normalizedName = StringHelper.canonicalize(name);
    }

    public boolean isStandard()
    {
        return standard;
    }

    public String getName()
    {
        return name;
    }

    public String getNormalizedName()
    {
        return normalizedName;
    }

    public boolean isRegistered()
    {
        return registered;
    }

    // Looks up the name as given first, then its trimmed and normalized form.
    public static XmlName forName(String name)
    {
        Preconditions.throwIfNull(name, "name");
        if (predefined.containsKey(name))
        {
            return predefined.get_Item(name);
        }

        synchronized (lock)
        {
        if (cache.containsKey(name))
        {
            return cache.get_Item(name);
        }
        }


        // Reached only when the raw string matched neither table. A name that trims to nothing
        // fails throwIfNullOrEmpty.
        String normalizedName = StringHelper.normalizeName(StringHelper.trimName(name));
        Preconditions.throwIfNullOrEmpty(normalizedName, "name");
        if (predefined.containsKey(normalizedName))
        {
            return predefined.get_Item(normalizedName);
        }

        synchronized (lock)
        {
        if (cache.containsKey(normalizedName))
        {
            return cache.get_Item(normalizedName);
        }
        }


        // The check is repeated inside the same lock that guards the insert. Another thread may
        // have added this name since the previous locked check, and without this test it would be
        // added a second time.
        synchronized (lock)
        {
            if (cache.containsKey(normalizedName))
            {
                return cache.get_Item(normalizedName);
            }

            final XmlName value = new XmlName(normalizedName);
            cache.addItem(normalizedName, value);
            return value;
        }
    }

    private static void register(XmlName value)
    {
        // Removes the on-demand entry so the name afterward lives only in predefined.
        if (cache.containsKey(value.getName()))
        {
            cache.removeItemByKey(value.getName());
        }

        value.registered = true;
        predefined.addItem(value.getName(), value);
    }


    public boolean matches(XmlElement element)
    {
        return isEqualTo(element.getNamespaceInfo());
    }

    public boolean isEqualTo(XmlName other)
    {
        return TypeUtil.areEqual(this, other);
    }

    @Override
    public boolean equals(Object obj)
    {
        return isEqualTo(Operators.tryCast(obj, XmlName.class));
    }

    @Override
    public int hashCode()
    {
        // Worked example: for a standard, registered name with string hash h, the result is
        // 31*(31*h+1)+1, which is 961*h+32.
        return (31 * (31 * name.hashCode() + (standard ? 1 : 0))) + (registered ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return name;
    }
}
