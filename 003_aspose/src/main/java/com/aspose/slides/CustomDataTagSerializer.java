/*
 * Connects the tags of an ICustomData to a RecordNode of encryption key info through
 * TagCollectionMapper. writeTags does nothing without a record; otherwise it copies the record's
 * key id into the properties and hands the tags to TagCollectionMapper.readTags. writeNonEmptyTags
 * is a no-op when there are no tags, and throws when tags exist but no record is given.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encryption.RecordNode;

class CustomDataTagSerializer
{	
	static void writeTags(ICustomData customData, RecordNode encryptionKeyInfo)
	{
		if (encryptionKeyInfo == null)
			return;

        CustomData cd = (CustomData)customData;
        cd.getProperties().setKeyId(encryptionKeyInfo.getKeyId());
		TagCollectionMapper.readTags(cd.getTags(), encryptionKeyInfo);
	}

	/**
	 * A null object, null tags or zero tags all return before the record is checked, so a null
	 * record is allowed in those cases.
	 */
	static void writeNonEmptyTags(ICustomData customData, RecordNode encryptionKeyInfo)
	{
		if (customData == null || customData.getTags() == null || customData.getTags().size() == 0)
			return;

		if (encryptionKeyInfo == null)
			throw new InvalidOperationException();

		TagCollectionMapper.writeTags(customData.getTags(), encryptionKeyInfo);
	}
}
