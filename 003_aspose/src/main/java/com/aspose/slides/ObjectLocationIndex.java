/*
 * Gives each distinct key object a 1-based index. The first request for a key asks the
 * ILinkEmbedController for a storing location, records it and returns the new index. Later
 * requests with an equal key return the same index and location without calling the controller.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class ObjectLocationIndex {
    private final Dictionary<Object, Integer> indexByKey = new Dictionary<Object, Integer>();
    private final List<java.lang.Integer> locations = new List<java.lang.Integer>();

    public final int getOrStoreObjectIndex(ILinkEmbedController embedController, Object keyObject, byte[] bytes,
                                           String fileName, String progId, String mimeType, int[] locationOut) {
        boolean containsKey;
        Integer[] storeRefIndex = {0};
        containsKey = indexByKey.tryGetValue(keyObject, storeRefIndex);
        int refIndex = (int) storeRefIndex[0];
        if (containsKey) {
            locationOut[0] = ((int) locations.get_Item(refIndex - 1));
            return refIndex;
        }

        // The controller receives the index the object is about to get; for example, 3 when two
        // objects are already stored.
        locationOut[0] = embedController.getObjectStoringLocation(locations.size() + 1, bytes, fileName, progId, mimeType);
        locations.addItem(locationOut[0]);
        indexByKey.set_Item(keyObject, locations.size());
        return locations.size();
    }
}
