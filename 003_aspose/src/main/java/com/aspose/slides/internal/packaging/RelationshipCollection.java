/*
 * Tracks the relationships that start from one source part and assigns them "rId" identifiers.
 * Entries are kept in two dictionaries, one keyed by id and one keyed by target, and
 * storeRelationship updates both together. getOrAddRelationshipId first normalizes the target and
 * reuses the id of any entry with that target. Otherwise it generates the next free id and stores
 * a new entry.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.util.StringDictionary;
import com.aspose.slides.internal.xmlescape.UriEscaper;
import com.aspose.slides.ms.System.StringExtensions;

public class RelationshipCollection implements IGenericEnumerable<RelationshipEntry> {
    private final String sourcePartName;
    private final StringDictionary<RelationshipEntry> relationshipsById;
    private final StringDictionary<RelationshipEntry> relationshipsByTarget;
    private int nextId = 1;

    public RelationshipCollection(String sourcePartName) {
        this.sourcePartName = sourcePartName;
        this.relationshipsById = new StringDictionary<RelationshipEntry>(true);
        this.relationshipsByTarget = new StringDictionary<RelationshipEntry>(false);
    }

    public final String getOrAddRelationshipId(String type, String target, boolean external) {
        if (external) {
            if (UriEscaper.isAbsolutePath(target)) {
                target = UriEscaper.escapeUri(StringExtensions.concat("file:///", target));
            }
        } else {
            target = PartNameHelper.makeTarget(this.sourcePartName, target);
        }

        RelationshipEntry[] found = {null};
        boolean exists = this.relationshipsByTarget.tryGetValue(target, found);
        RelationshipEntry existing = found[0];
        // Matching is by target alone, so a second call with the same target but another type
        // returns the first id.
        if (exists) {
            return existing.getId();
        }
        // nextId only grows here; ids given to storeRelationship directly do not advance it, so ids
        // already in use are skipped.
        String id;
        // For example, after storeRelationship("rId1", ...), a call with nextId 1 tries "rId1",
        // finds it taken, then tries "rId2", which is free; it returns "rId2" and leaves nextId at
        // 3.
        do {
            id = StringExtensions.format("rId{0}", this.nextId);
            ++this.nextId;
        } while (this.relationshipsById.tryGetValue(id, found));
        this.storeRelationship(id, type, target, external);
        return id;
    }

    /**
     * Both dictionaries are overwritten with set_Item, and the target is stored exactly as given,
     * so getOrAddRelationshipId matches it only if it was passed in the normalized form that
     * method produces.
     */
    public final void storeRelationship(String id, String type, String target, boolean external) {
        RelationshipEntry entry = new RelationshipEntry(id, type, target, external);
        this.relationshipsById.set_Item(id, entry);
        this.relationshipsByTarget.set_Item(target, entry);
    }

    @Override
    public final IGenericEnumerator<RelationshipEntry> iterator() {
        // Enumeration and getCount both read the by-id dictionary.
        return this.relationshipsById.getValues().iterator();
    }

    public final int getCount() {
        return this.relationshipsById.size();
    }
}
