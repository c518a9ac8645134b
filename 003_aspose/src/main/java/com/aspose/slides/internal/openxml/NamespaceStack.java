/*
 * Keeps the NamespaceScope objects of the open elements as a stack. It answers prefix lookups and
 * markup-compatibility questions by walking from the innermost scope outward, so an inner
 * declaration hides an outer one for the same prefix.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.ms.System.StringExtensions;

class NamespaceStack
{
    private NamespaceScope[] scopes = new NamespaceScope[64];
    private int depth;

    public final void push(NamespaceScope scope)
    {
        // Starts at 64 slots and grows to length + length/2 + 8, for example from 64 to 104.
        if (depth >= scopes.length)
        {
            NamespaceScope[] resized = new NamespaceScope[scopes.length + scopes.length / 2 + 8];
            for (int i = 0; i < scopes.length; ++i)
            {
                resized[i] = scopes[i];
            }

            scopes = resized;
        }

        scopes[depth++] = scope;
    }

    public final int getDepth()
    {
        return depth;
    }

    /**
     * Only the count drops; the popped scope stays referenced in its slot until a later push
     * overwrites it.
     */
    public final void pop()
    {
        --depth;
    }

    public final NamespaceScope peek()
    {
        return scopes[depth - 1];
    }

    /**
     * Index 0 is the top scope, the same as peek; index 1 is the one beneath it.
     */
    public final NamespaceScope peekAt(int index)
    {
        return scopes[depth - 1 - index];
    }

    public final String lookupNamespace(String prefix)
    {
        for (int i = depth - 1; i >= 0; --i)
        {
            String uri = scopes[i].lookupUri(prefix);
            if (uri != null)
                return uri;
        }

        return null;
    }

    public final boolean isIgnorablePrefix(String prefix)
    {
        String uri = lookupNamespace(prefix);
        // A prefix bound to the markup-compatibility namespace itself is always ignorable.
        if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(uri))
            return true;

        return isIgnorableUri(uri);
    }

    public final boolean isIgnorableUri(String uri)
    {
        // A URI registered in ElementReader.registry is never ignorable, whatever any scope
        // declares.
        if (ElementReader.registry.contains(uri))
            return false;

        for (int i = depth - 1; i >= 0; --i)
        {
            if (scopes[i].isIgnorable(uri))
                return true;
        }

        return false;
    }

    public final boolean isMarkupCompatElement(String prefix, String localName)
    {
        String uri = lookupNamespace(prefix);
        for (int i = depth - 1; i >= 0; --i)
        {
            for (int j = 0; j < scopes[i].getIgnorableCount(); ++j)
            {
                if (scopes[i].matchesElementRule(uri, localName))
                    return true;
            }
        }

        // Reached only after no scope rule matched; in the markup-compatibility namespace, only
        // AlternateContent, Choice and Fallback count.
        if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(uri))
            return "AlternateContent".equals(localName) || "Choice".equals(localName) || "Fallback".equals(localName);

        return false;
    }

    public final boolean isUnderstoodNamespace(String prefix)
    {
        String uri = lookupNamespace(prefix);
        for (int i = 0; i < ElementReader.registry.getCount(); ++i)
        {
            if (StringExtensions.areEqual(uri, ElementReader.registry.getProduct(i).getName()))
                return true;
        }

        return false;
    }
}
