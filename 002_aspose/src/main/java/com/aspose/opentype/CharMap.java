/*
 * Keeps the names of a font, each tagged with a numeric language id, and answers membership and
 * preferred-name queries. Names enter through addName or the one-name constructor, which files the
 * name under ENGLISH_AMERICAN. The names table acts as a set for containsName, getNames and
 * equals. namesById keeps the first name seen for each id, so getPreferredName can favour an
 * English one. Equality with a String means membership, and the static isEqual and isNotEqual
 * helpers compare a map with a name.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;

/// <summary>
/// Represents a set of names keyed by language id.
/// </summary>
public class CharMap
{
    /**
     * Maps a language id to the first name added under that id; later names for the same id are
     * not stored here.
     */
    private Hashtable namesById;
    /**
     * Used as a set: each key maps to itself, so duplicate names collapse to one entry.
     */
    private Hashtable names;

    public CharMap()
    {
        namesById = new Hashtable();
        names = new Hashtable();
    }

    public CharMap(String name)
    {
        this();
        addName(name, LanguageId.ENGLISH_AMERICAN);
    }

    /**
     * A name already present is not added twice, and an id that already has a name keeps it. For
     * example, addName("Arial", 0x0409) then addName("ArialMT", 0x0409) leaves both names in
     * names, but namesById still maps 0x0409 to "Arial".
     */
    public void addName(String name, int languageId)
    {
        if (!names.containsKey(name))
        {
            names.addItem(name, name);
        }
        if (!namesById.containsKey(languageId))
        {
            namesById.addItem(languageId, name);
        }
    }

    /// <summary>
    /// Checks if the set of names contains specified name.
    /// </summary>
    /// <param name="name">The name to check.</param>
    /// <returns><code>true</code> if found, <code>false</code> otherwise.</returns>
    public boolean containsName(String name)
    {
        return names.containsKey(name);
    }

    /// <summary>
    /// Returns all the names in this name list.
    /// </summary>
    /// <returns>Array of all the names in this name list.</returns>
    public String[] getNames()
    {
        int i = 0;
        String[] result = new String[names.getKeys().size()];
        for (String name : (ICollection<String>)names.getKeys())
        {
            result[i++] = name;
        }
        return result;
    }

    /// <summary>
    /// Returns the preferred name, an English one if present.
    /// </summary>
    /// <returns>The preferred name.</returns>
    public String getPreferredName()
    {
        String defaultResult = StringHelper.EMPTY;
        // Scans ids in the order the table yields them. The first id's name becomes the fallback,
        // and the first English id returns at once. With no names at all, the result stays empty.
        for (int id : (ICollection<Integer>)namesById.getKeys())
        {
            if (StringHelper.equals(defaultResult, StringHelper.EMPTY))
            {
                defaultResult = (String)namesById.get_Item(id);
            }
            switch (id)
            {
                case LanguageId.ENGLISH_AMERICAN:
                case LanguageId.ENGLISH_AUSTRALIAN:
                case LanguageId.ENGLISH_BRITISH:
                case LanguageId.ENGLISH_CANADIAN:
                case LanguageId.ENGLISH_NEW_ZEALAND:
                    return (String)namesById.get_Item(id);
            }
        }
        return defaultResult;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Null-tolerant comparison: two nulls are equal, a null map never equals a non-null name, and
     * otherwise membership decides.
     */
    public static boolean isEqual(CharMap a, String b)
    {
        if (a != null)
        {
            return a.equals(b);
        }
        else if (b == null)
        {
            return true;
        }
        return false;
    }

    public static boolean isEqual(String a, CharMap b)
    {
        if (b != null)
        {
            return b.equals(a);
        }
        else if (a == null)
        {
            return true;
        }
        return false;
    }

    public static boolean isNotEqual(CharMap a, String b)
    {
        if (a != null)
        {
            return !a.equals(b);
        }
        else if (b == null)
        {
            return false;
        }
        return true;
    }

    public static boolean isNotEqual(String a, CharMap b)
    {
        if (b != null)
        {
            return !b.equals(a);
        }
        else if (a == null)
        {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        // A String argument is tested for membership, so map.equals("Arial") is true whenever
        // "Arial" was added. Any other object, including another CharMap, matches only the same
        // instance.
        String name = Operators.as(obj, String.class);
        if (name != null)
        {
            return containsName(name);
        }
        return TypeUtil.referenceEquals(this, obj);
    }


    public static final class LanguageId extends EnumBase
    {
        public static final int ENGLISH_AMERICAN = 0x0409;
        public static final int ENGLISH_BRITISH = 0x0809;
        public static final int ENGLISH_AUSTRALIAN = 0x0C09;
        public static final int ENGLISH_CANADIAN = 0x1009;
        public static final int ENGLISH_NEW_ZEALAND = 0x1409;

        static {
 EnumBase.register(new EnumBase.PlainEnumInfo(LanguageId.class, Integer.class) {{
 addConstant("English_American", LanguageId.ENGLISH_AMERICAN);
 addConstant("English_British", LanguageId.ENGLISH_BRITISH);
 addConstant("English_Australian", LanguageId.ENGLISH_AUSTRALIAN);
 addConstant("English_Canadian", LanguageId.ENGLISH_CANADIAN);
 addConstant("English_NewZealand", LanguageId.ENGLISH_NEW_ZEALAND);
 }});
 }

        private LanguageId()
        {
        }

    }
}
