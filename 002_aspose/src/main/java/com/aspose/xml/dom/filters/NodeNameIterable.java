package com.aspose.xml.dom.filters;

import java.util.ArrayList;

import com.aspose.markup.w3c.dom2.traversal.NodeFilter;
import com.aspose.markup.w3c.dom2.traversal.NodeFilterFlags;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Element filter for live element lists: accepts an element whose tag name (and namespace, where
 * one is given) is among the wanted names. The wildcard string matches any name or namespace; tag
 * names are compared without regard to case. Other nodes are skipped.
 */
public class NodeNameIterable implements NodeFilter
{
    /**
     * One wanted name; pairs, when not null, are attribute name/value pairs that the element must
     * also match.
     */
    static final class Target
    {
        final boolean checkNamespace;
        final String namespaceUri;
        final String name;
        final IGenericEnumerable<KeyValuePair<String, String>> pairs;

        Target(boolean checkNamespace, String namespaceUri, String name,
                IGenericEnumerable<KeyValuePair<String, String>> pairs)
        {
            this.checkNamespace = checkNamespace;
            this.namespaceUri = namespaceUri;
            this.name = name;
            this.pairs = pairs;
        }
    }

    final ArrayList<Target> targets = new ArrayList<Target>();
    final String wildcard;
    /**
     * 0: an attribute value must start with the pair's value (case ignored); 1: the attribute must
     * be present and, where the pair has a value, equal it.
     */
    int mode;

    NodeNameIterable(String wildcard)
    {
        this.wildcard = wildcard;
    }

    public NodeNameIterable(String name, String wildcard)
    {
        this(wildcard);
        targets.add(new Target(false, null, name, null));
    }

    public NodeNameIterable(IGenericEnumerable<String> names, String wildcard)
    {
        this(wildcard);
        for (String name : names)
        {
            targets.add(new Target(false, null, name, null));
        }
    }

    public NodeNameIterable(String namespaceUri, String localName, String wildcard)
    {
        this(wildcard);
        targets.add(new Target(true, namespaceUri, localName, null));
    }

    /**
     * Each pair is a namespace URI and a local name. The flag only tells this overload apart from
     * the one that takes plain names.
     */
    public NodeNameIterable(IGenericEnumerable<KeyValuePair<String, String>> qualifiedNames, String wildcard,
            boolean byNamespace)
    {
        this(wildcard);
        for (KeyValuePair<String, String> qualifiedName : qualifiedNames)
        {
            targets.add(new Target(true, qualifiedName.getKey(), qualifiedName.getValue(), null));
        }
    }

    @Override
    public short acceptNode(Node2 node)
    {
        if (node.getNodeType() != 1)
        {
            return NodeFilterFlags.FILTER_SKIP;
        }
        for (Target target : targets)
        {
            if (matchesName(node, target) && matchesAttributes(node, target.pairs))
            {
                return NodeFilterFlags.FILTER_ACCEPT;
            }
        }
        return NodeFilterFlags.FILTER_SKIP;
    }

    private boolean matchesName(Node2 node, Target target)
    {
        if (target.checkNamespace && !StringHelper.areEqual(wildcard, target.namespaceUri)
                && !StringHelper.areEqual(target.namespaceUri, node.getNamespaceUri()))
        {
            return false;
        }
        // In this DOM getLocalName returns the element's tag name.
        return StringHelper.areEqual(wildcard, target.name)
                || (target.name != null && target.name.equalsIgnoreCase(node.getLocalName()));
    }

    private boolean matchesAttributes(Node2 node, IGenericEnumerable<KeyValuePair<String, String>> pairs)
    {
        if (pairs == null)
        {
            return true;
        }
        if (!(node instanceof NodeEditor))
        {
            return false;
        }
        for (KeyValuePair<String, String> pair : pairs)
        {
            String value = ((NodeEditor) node).getAttribute(pair.getKey());
            if (value == null)
            {
                continue;
            }
            if (mode == 1)
            {
                if (pair.getValue() == null || pair.getValue().equals(value))
                {
                    return true;
                }
            }
            else if (pair.getValue() != null
                    && value.toLowerCase(java.util.Locale.ROOT).startsWith(pair.getValue().toLowerCase(java.util.Locale.ROOT)))
            {
                return true;
            }
        }
        return false;
    }
}
