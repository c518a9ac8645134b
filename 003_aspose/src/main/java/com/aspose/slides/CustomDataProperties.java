package com.aspose.slides;

/**
 * What custom data keeps of where its tags were read from in a binary presentation: the key
 * (persist identifier) of the top-level record (the document, a slide or a master) whose program
 * tags held them; 0 when the tags were not read from one.
 */
final class CustomDataProperties
{
    private long keyId;

    final void setKeyId(long value)
    {
        keyId = value;
    }
}
