package com.aspose.engine.serialization.format;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * The parts a message pattern is made of, such as a "{name,choice,...}" field, and the factories
 * that create a part for a field type.
 */
public final class ContentModels {
    private ContentModels() {
    }

    /**
     * One part of a message pattern, filled in from the named values of a message.
     */
    public interface ContentModel {
        /**
         * Whether the values hold what this part needs to be written.
         */
        boolean matches(Dictionary<String, Object> values);

        void write(StringBuilder sb, Dictionary<String, Object> values);
    }

    /**
     * Creates the part for a field of one type, such as "choice".
     */
    public interface ContentModelFactory {
        ContentModel create(String name, String options);

        /**
         * The field type the factory handles.
         */
        String getName();
    }
}
