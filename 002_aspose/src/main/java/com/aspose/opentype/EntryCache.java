/*
 * Maps string keys to CacheEntry objects, with slot i holding names[i]; the first addEntry for a
 * key wins, and getEntry returns null for unknown keys.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.Extensions;

class EntryCache {

    private Hashtable cache;
    private Object lock = new Object();

    EntryCache() {
        cache = new com.aspose.slides.Collections.Hashtable();
    }

    public void addEntry(String key, String[] names) {
        if (!cache.containsKey(key)) {
            // The key is checked again under the lock so that concurrent adds of the same key
            // build only one entry.
            synchronized (lock) {
                if (!cache.containsKey(key)) {
                    CacheEntry entry = new CacheEntry();
                    for (int i = 0; i < Extensions.asArray(names).getLength(); i++) {
                        entry.setValue(i, names[i]);
                    }
                    cache.addItem(key, entry);
                }
            }
        }

    }

    CacheEntry getEntry(String key) {
        if (cache.containsKey(key)) {
            return (CacheEntry) cache.get_Item(key);
        } else {
            return null;
        }
    }
}
