/*
 * Answers style lookups from an element's inline style text. resolve parses the "style" attribute
 * into a name-to-value dictionary and wraps it in a StyleLookup. StyleLookup answers lookup and
 * hasKey by searching its dictionaries in array order. Element2 pairs an element's name with its
 * attribute dictionary.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.StringHelper;

class StyleResolver
{
    // Reads the inline "style" attribute of the last element in the path
    public StyleLookup resolve(List<Element2> path, List<List<Element2>> otherPaths)
    {
        // The path must hold at least one element, since an empty list gives the index -1.
        Element2 current = path.get_Item(path.size() - 1);
        
        // tryGetValue writes its result into this one-element array.
        String[] result = new String[] { null };
		current.attributes.tryGetValue("style", result);
		String styleAttribute = result[0];
        if (styleAttribute != null)
        	return new StyleLookup(new Dictionary[] {
                    parseStyleAttribute(styleAttribute)
                });

        // Without a style attribute, the lookup wraps the shared empty array, so lookup returns
        // null and hasKey returns false for every name.
        return new StyleLookup(EMPTY_STYLES);
    }

    private static Dictionary<String, String> parseStyleAttribute(String styleAttribute)
    {
        // Names compare without regard to case, and set_Item overwrites, so "color:red;
        // COLOR:blue" leaves one entry with the value blue.
        Dictionary<String, String> result = new Dictionary<String, String>(StringComparer.invariantCultureIgnoreCase());
        String[] styleDeclarations = StringHelper.split(styleAttribute, (';'));
        for (String declaration : styleDeclarations)
        {
            String trimmedDeclaration = StringHelper.trim(declaration);
            if (!StringHelper.isEmpty(trimmedDeclaration))
            {
                int index = StringHelper.indexOf(trimmedDeclaration, ':');
                // A declaration with no ':' or with ':' first is dropped, so "a:1; :2; b" keeps
                // only a → 1.
                if (index > 0)
                    result.set_Item(
                        StringHelper.trim(StringHelper.substring(trimmedDeclaration, 0, index)),
                        StringHelper.trim(StringHelper.substringFrom(trimmedDeclaration, index + 1)));
            }
        }

        return result;
    }

    private static final Dictionary[] EMPTY_STYLES = new Dictionary[] {
        };

    static class Element2
    {
        public Element2(String name, IGenericDictionary<String, String> attributes)
        {
            this.name = name;
            this.attributes = attributes;
        }

        public String name;
        public IGenericDictionary<String, String> attributes;
    }

    static class StyleLookup
    {
        public StyleLookup(IGenericDictionary<String, String>[] dictionaries)
        {
            this.dictionaries = dictionaries;
        }

        public String lookup(String name) 
        {
        	for (int i = 0; i < dictionaries.length; i++) {
	            String[] result = new String[] { null };
				boolean tryGetValue = dictionaries[i].tryGetValue(name, result);
				String styleValue = result[0];
				// The first dictionary holding the name decides the result, even if later
				// dictionaries also hold it.
				if (tryGetValue) return styleValue;
        	}

            return null;
        }

        boolean hasKey(String name)
        {
        	for (int i = 0; i < dictionaries.length; i++) {
                if (dictionaries[i].containsKey(name)) return true;
        	}
            
            return false;
        }

        private final IGenericDictionary<String, String>[] dictionaries;
    }
}
