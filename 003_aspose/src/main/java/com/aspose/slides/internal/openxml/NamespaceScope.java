/*
 * Records what one scope declares: prefix-to-URI bindings, ignorable prefixes and element rules,
 * each in its own array that grows on demand and has a separate count of used slots.
 * NamespaceStack pushes these scopes and queries each one, innermost first, through lookupUri,
 * isIgnorable and matchesElementRule. Entries stay in insertion order and are searched linearly,
 * so when a key repeats, the earliest entry answers.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.conversion.InstanceFactory;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

class NamespaceScope
{
    /**
     * Value-style pair of two strings; equality and hash use both fields, null-safe, and
     * Clone/CloneTo copy field by field.
     */
    private static class NamespaceEntry extends StructBase
    {
        public String prefix;
        public String uri;

        public NamespaceEntry()
        {
            prefix = null;
            uri = null;
        }

        public NamespaceEntry(String prefix, String uri)
        {
            this.prefix = prefix;
            this.uri = uri;
        }

        public void copyInto(NamespaceEntry copy)
        {
            copy.prefix = prefix;
            copy.uri = uri;
        }

        public NamespaceEntry copy()
        {
            NamespaceEntry entry = new NamespaceEntry();
            copyInto(entry);
            return entry;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean sameAs(NamespaceEntry obj)
        {
            return ObjectEquality.areEqual(obj.prefix, prefix) && ObjectEquality.areEqual(obj.uri, uri);
        }

        @Override
        public int hashCode()
        {
            return HashCodeHelper.combine(prefix, uri);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof NamespaceEntry))
                return false;
            else
                return sameAs((NamespaceEntry) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object obj)
        {
            copyInto((NamespaceEntry) obj);
        }
    }

    /**
     * Each array is filled only up to its matching count below; slots past that are null or
     * unused.
     */
    private NamespaceEntry[] namespaceBindings = new NamespaceEntry[8];
    private NamespaceEntry[] elementRules = new NamespaceEntry[8];
    private String[] ignorablePrefixes = new String[8];

    private int namespaceCount = 0;
    private int ruleCount = 0;
    private int prefixCount = 0;

    /**
     * The public fields below are never read or written by this class's own methods.
     */
    public boolean processContent;
    public MarkedRange parent;
    public boolean isUnderstood;
    public int depth = 0;

    public final String prefix;
    public final String namespaceUri;
    public int lineNumber;
    public int columnNumber;

    static
    {
        // Registers with the value converter a factory that creates empty NamespaceEntry
        // instances.
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(NamespaceEntry.class, new InstanceFactory() {
            public NamespaceEntry createEntry()
            {
                return new NamespaceEntry();
            }

            @Override
            public Object create()
            {
                return createEntry();
            }
        });
    }

    public final int getIgnorableCount()
    {
        return prefixCount;
    }

    public NamespaceScope(String prefix, String namespaceUri)
    {
        this.prefix = prefix;
        this.namespaceUri = namespaceUri;
    }

    public final void addNamespace(String prefix, String uri)
    {
        // Grows to length + length/2 + 8, so capacity goes 8, 20, 38; the old entries are copied
        // into the front of the new array.
        if (namespaceCount >= namespaceBindings.length)
        {
            NamespaceEntry[] resized = new NamespaceEntry[namespaceBindings.length + namespaceBindings.length / 2 + 8];
            for (int i = 0; i < namespaceBindings.length; ++i)
            {
                resized[i] = namespaceBindings[i];
            }

            namespaceBindings = resized;
        }

        namespaceBindings[namespaceCount++] = new NamespaceEntry(prefix, uri);
    }

    /**
     * Adds this scope's namespace declarations to the target, each prefix that the target does
     * not bind yet.
     */
    public final void copyNamespacesTo(com.aspose.slides.Collections.Generic.SortedList<String, String> target)
    {
        // A prefix already present in the target keeps its value, so for a shared prefix,
        // whichever scope is copied first wins.
        for (int i = 0; i < namespaceCount; ++i)
        {
            if (!target.containsKey(namespaceBindings[i].prefix))
                target.addItem(namespaceBindings[i].prefix, namespaceBindings[i].uri);
        }
    }

    public final void addElementRule(String namespaceUri, String prefix)
    {
        if (ruleCount >= elementRules.length)
        {
            NamespaceEntry[] resized = new NamespaceEntry[elementRules.length + elementRules.length / 2 + 8];
            for (int i = 0; i < elementRules.length; ++i)
            {
                resized[i] = elementRules[i];
            }

            elementRules = resized;
        }

        // A '*' prefix is stored as null, which matchesElementRule treats as matching any second
        // argument.
        String storedPrefix = prefix;
        if ("*".equals(storedPrefix))
            storedPrefix = null;

        // The URI goes into the entry's prefix field and the prefix into its uri field;
        // matchesElementRule reads them in the same crossed order.
        elementRules[ruleCount++] = new NamespaceEntry(namespaceUri, storedPrefix);
    }

    public final void addIgnorablePrefix(String prefix)
    {
        if (prefixCount >= ignorablePrefixes.length)
        {
            String[] resized = new String[ignorablePrefixes.length + ignorablePrefixes.length / 2 + 8];
            for (int i = 0; i < ignorablePrefixes.length; ++i)
            {
                resized[i] = ignorablePrefixes[i];
            }

            ignorablePrefixes = resized;
        }

        ignorablePrefixes[prefixCount++] = prefix;
    }

    /**
     * Returns the URI of the first binding whose prefix equals the argument, or null when this
     * scope has none; on null, NamespaceStack moves on to the outer scopes.
     */
    public final String lookupUri(String prefix)
    {
        for (int i = 0; i < namespaceCount; ++i)
        {
            if (StringExtensions.areEqual(namespaceBindings[i].prefix, prefix))
                return namespaceBindings[i].uri;
        }

        return null;
    }

    /**
     * Matches the argument against each binding's prefix and stores the position in index[0]; on a
     * miss it stores Integer.MIN_VALUE and returns false.
     */
    public final boolean findIndex(String uri, int[] index)
    {
        for (int i = 0; i < namespaceCount; ++i)
        {
            if (StringExtensions.areEqual(namespaceBindings[i].prefix, uri))
            {
                index[0] = i;
                return true;
            }
        }

        index[0] = Integer.MIN_VALUE;
        return false;
    }

    /**
     * The number of namespaces this scope declares.
     */
    public final int getNamespaceCount()
    {
        return namespaceCount;
    }

    /**
     * The prefix of the namespace declared at the given position.
     */
    public final String getPrefixAt(int index)
    {
        return namespaceBindings[index].prefix;
    }

    public final String getUriAt(int index)
    {
        return namespaceBindings[index].uri;
    }

    /**
     * Compares the argument with each entry added through addIgnorablePrefix; NamespaceStack
     * passes a URI here.
     */
    public final boolean isIgnorable(String uri)
    {
        for (int i = 0; i < prefixCount; ++i)
        {
            if (StringExtensions.areEqual(uri, ignorablePrefixes[i]))
                return true;
        }

        return false;
    }

    /**
     * A rule matches when its stored URI equals namespaceUri and its prefix is either null
     * (wildcard) or equal to the second argument. For a rule added as ("u", "*"), any name in "u"
     * matches.
     */
    public final boolean matchesElementRule(String namespaceUri, String prefix)
    {
        for (int i = 0; i < ruleCount; ++i)
        {
            if (StringExtensions.areEqual(namespaceUri, elementRules[i].prefix))
            {
                if (elementRules[i].uri == null || StringExtensions.areEqual(elementRules[i].uri, prefix))
                    return true;
            }
        }

        return false;
    }

    @Override
    public String toString()
    {
        // Yields just the URI when the prefix is null or empty, otherwise "prefix:uri".
        return StringExtensions.isNullOrEmpty(prefix) ? namespaceUri : StringExtensions.format("{0}:{1}", prefix, namespaceUri);
    }
}
