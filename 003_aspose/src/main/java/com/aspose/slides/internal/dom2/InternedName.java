/*
 * Gives each element name one shared instance, so names can be compared by identity. A fixed set
 * of standard names is loaded into one map when the class initializes and marked known; any other
 * name is trimmed, normalized and created on first request in a second map guarded by a lock.
 * intern searches both maps with the raw string and then with the normalized one before creating
 * anything, and equality and hashing rely on that one-instance-per-key rule.
 */
package com.aspose.slides.internal.dom2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.html.HtmlElementNames;
import com.aspose.css.util.Preconditions;
import com.aspose.slides.ms.System.Equatable;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

public class InternedName implements Equatable<InternedName> {


    /**
     * Filled only by the static initializer, so intern reads it without taking a lock.
     */
    private static final Dictionary<String, InternedName> exactCache = new Dictionary<String, InternedName>();
    /**
     * Entries are added and looked up under a lock on this map.
     */
    private static final Dictionary<String, InternedName> normalizedCache = new Dictionary<String, InternedName>();

    private final String name;

    private final String lowerName;

    /**
     * True only for instances made from the standard names at class load; names created by intern
     * get false.
     */
    private final boolean isKnown;

    private final boolean isInterned;

    private InternedName(String name, boolean isKnown, boolean isInterned) {
        this.name = name;
        this.lowerName = com.aspose.slides.ms.System.StringExtensions.toLowerInvariant(name);
        this.isKnown = isKnown;
        this.isInterned = isInterned;
    }

    public final boolean isKnown() {
        return isKnown;
    }

    public final String getName() {
        return name;
    }

    public final String getLowerName() {
        return lowerName;
    }

    // Looks the name up as given, then normalized; unknown names are added to the shared cache.
    public static InternedName intern(String name) {
        Preconditions.throwIfNull(name, "name");

        // The one-element array receives the value found by tryGetValue.
        InternedName[] interned = {null};
        if (exactCache.tryGetValue(name, interned))
        {
            return interned[0];
        }

        if (tryGetNormalized(name, interned))
        {
            return interned[0];
        }

        // Reached only when the raw string is in neither map; a name that is empty after trimming
        // and normalizing throws on the next line.
        String norm = StringExtensions.normalize(StringExtensions.trimAll(name));
        Preconditions.throwIfNullOrEmpty(norm, "name");

        // The normalized form can match an entry the raw string missed, so both maps are searched
        // again with it.
        if (exactCache.tryGetValue(norm, interned))
        {
            return interned[0];
        }

        if (tryGetNormalized(norm, interned))
        {
            return interned[0];
        }

        // This is a double check. Another thread may have added the same name between the earlier
        // lookup and taking the lock.
        synchronized (normalizedCache)
        {
            if (normalizedCache.tryGetValue(norm, interned))
            {
                return interned[0];
            }

            // Names created here are neither known nor marked interned.
            InternedName created = new InternedName(norm, false, false);
            normalizedCache.addItem(norm, created);
            return created;
        }
    }

    /**
     * Takes the same lock as the insert in intern, so a lookup never runs while the map is being
     * updated.
     */
    private static boolean tryGetNormalized(String key, InternedName[] result) {
        synchronized (normalizedCache)
        {
            return normalizedCache.tryGetValue(key, result);
        }
    }

    public final boolean matchesName(NameToken other) {
        return equalsTo(other.getInternedName());
    }

    @Override
    public final boolean equalsTo(InternedName other) {
        // Identity comparison works because intern hands out one instance per key; two instances
        // with the same text built separately would not be equal.
        return ObjectEquality.referenceEquals(this, other);

    }

    @Override
    public boolean equals(Object other) {
        return equalsTo(com.aspose.slides.internal.conversion.ValueConverter.castTo(other, InternedName.class));
    }

    @Override
    public int hashCode() {
        // Equal objects are the same instance, so a hash built from the name and flags stays
        // consistent with equals.
        int hashCode = name.hashCode();
        hashCode = 31 * hashCode + (isKnown ? 1 : 0);
        hashCode = 31 * hashCode + (isInterned ? 1 : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return name;
    }

    static
    {
        // Runs once at class load, before intern can be called, storing each standard name under
        // its normalized form.
        for (String name : HtmlElementNames.STANDARD.names)
        {
            String norm = StringExtensions.normalize(StringExtensions.trimAll(name));
            InternedName entry = new InternedName(norm, true, true);
            exactCache.addItem(entry.getName(), entry);
        }
    }
}
