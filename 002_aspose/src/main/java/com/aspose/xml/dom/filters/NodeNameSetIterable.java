package com.aspose.xml.dom.filters;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * Element filter whose wanted names each carry attribute name/value pairs: an element matches when
 * its name is wanted and, if that name has pairs, one of them matches its attributes. In mode 0 an
 * attribute value must start with the pair's value, in mode 1 the attribute must be present (and
 * equal the pair's value when it has one).
 */
public class NodeNameSetIterable extends NodeNameIterable
{
    public NodeNameSetIterable(String name, IGenericEnumerable<KeyValuePair<String, String>> pairs, int mode,
            String wildcard)
    {
        super(wildcard);
        this.mode = mode;
        targets.add(new Target(false, null, name, pairs));
    }

    public NodeNameSetIterable(IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> pairsByName,
            int mode, String wildcard)
    {
        super(wildcard);
        this.mode = mode;
        for (KeyValuePair<String, IGenericEnumerable<KeyValuePair<String, String>>> entry : pairsByName)
        {
            targets.add(new Target(false, null, entry.getKey(), entry.getValue()));
        }
    }

    public NodeNameSetIterable(String namespaceUri, String localName,
            IGenericEnumerable<KeyValuePair<String, String>> pairs, int mode, String wildcard)
    {
        super(wildcard);
        this.mode = mode;
        targets.add(new Target(true, namespaceUri, localName, pairs));
    }

    /**
     * Keys are namespace URI and local name pairs. The flag only tells this overload apart from the
     * one keyed by plain names.
     */
    public NodeNameSetIterable(
            IGenericDictionary<KeyValuePair<String, String>, IGenericEnumerable<KeyValuePair<String, String>>> pairsByQualifiedName,
            int mode, String wildcard, boolean byNamespace)
    {
        super(wildcard);
        this.mode = mode;
        for (KeyValuePair<KeyValuePair<String, String>, IGenericEnumerable<KeyValuePair<String, String>>> entry : pairsByQualifiedName)
        {
            targets.add(new Target(true, entry.getKey().getKey(), entry.getKey().getValue(), entry.getValue()));
        }
    }
}
