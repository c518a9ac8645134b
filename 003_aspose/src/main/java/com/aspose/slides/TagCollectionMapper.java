package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.records.TagGroup;
import com.aspose.slides.internal.records.TagItem;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class TagCollectionMapper {
    static void readTags(ITagCollection collection, TagGroup tagGroup) {
        if (tagGroup == null)
            return;

        for (TagItem tagItem : tagGroup.getItems()) {
            String key = "";
            String value = "";
            if (tagItem.getKey() != null && tagItem.getValue() != null) {
                key = tagItem.getKey().getText();
                value = StringExtensions.isXmlSafe(tagItem.getValue().getText())
                        ? tagItem.getValue().getText()
                        : Regex.replace(tagItem.getValue().getText(), "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", "");
            }

            if (key.length() > 0)
                collection.add(StringExtensions.toTagKey(key), value);
        }
    }

    static void writeTags(ITagCollection collection, TagGroup tagGroup) {
        if (collection == null)
            return;

        Iterator iterator = collection.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair tag = (KeyValuePair) iterator.next();
                TagItem item = new TagItem();
                tagGroup.getItemList().addItem(item);

                ListItem keyProperty = new ListItem((String) tag.getKey(), (short) 0);
                item.getFields().addItem(keyProperty);

                ListItem valueProperty = new ListItem((String) tag.getValue(), (short) 1);
                item.getFields().addItem(valueProperty);
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
