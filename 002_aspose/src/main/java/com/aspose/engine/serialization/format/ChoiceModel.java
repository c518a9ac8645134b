/*
 * Defines a content model registered under the name "choice" that only tests whether a named value
 * is present. The nested factory builds instances, and matches looks up the model's name in a
 * value dictionary, while writing is not supported.
 */
package com.aspose.engine.serialization.format;

import com.aspose.engine.serialization.format.ContentModels.ContentModel;
import com.aspose.engine.serialization.format.ContentModels.ContentModelFactory;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class ChoiceModel implements ContentModel {
    private static String placeholderPattern = "\\{([^\\}]+)\\}";
    
    /**
     * Creates ChoiceModel instances and reports "choice" as its model name.
     */
    public static class ChoiceModelFactory implements ContentModelFactory {
        @Override
        public ContentModel create(String name, String options) {
            return new ChoiceModel(name, options);
        }
        
        @Override
        public String getName() {
            return "choice";
        }
        
    }

    private String name;

    public ChoiceModel(String name, String options) {
        // The options argument is accepted but not stored.
        this.name = name;
    }

    @Override
    public boolean matches(Dictionary<String, Object> values) {
        Object value = values.get_Item(name);
        // Matches when the dictionary holds a non-null value under this model's name.
        return (value != null);
    }

    @Override
    public void write(StringBuilder sb, Dictionary<String, Object> values) {
        // Always throws, so callers must not use this model for output.
        throw new UnsupportedOperation();
    }

    @Override
    public String toString() {
        return StringHelper.concat("{", name, ",choice, ....}");
    }
}
