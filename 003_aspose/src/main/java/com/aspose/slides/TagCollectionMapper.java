package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.RecordType5001;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class TagCollectionMapper {
    static void readTags(ITagCollection collection, RecordList tagGroup) {
        if (tagGroup == null)
            return;

        for (Record record : tagGroup.getItems()) {
            // Only the string tags carry user tags; binary tags are skipped.
            if (!(record instanceof RecordType5001))
                continue;
            RecordType5001 tagItem = (RecordType5001) record;
            String key = "";
            String value = "";
            if (tagItem.getName() != null && tagItem.getValue() != null) {
                key = tagItem.getName().getText();
                value = StringExtensions.isXmlSafe(tagItem.getValue().getText())
                        ? tagItem.getValue().getText()
                        : Regex.replace(tagItem.getValue().getText(), "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", "");
            }

            if (key.length() > 0)
                collection.add(StringExtensions.trim(key), value);
        }
    }

    static void writeTags(ITagCollection collection, RecordList tagGroup) {
        if (collection == null)
            return;

        Iterator iterator = collection.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair tag = (KeyValuePair) iterator.next();
                RecordType5001 item = new RecordType5001();
                tagGroup.addRecord(item);

                ListItem keyProperty = new ListItem((String) tag.getKey(), (short) 0);
                item.addRecord(keyProperty);

                ListItem valueProperty = new ListItem((String) tag.getValue(), (short) 1);
                item.addRecord(valueProperty);
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
