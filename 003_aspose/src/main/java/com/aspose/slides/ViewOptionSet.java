package com.aspose.slides;

/**
 * The view options that ViewSettings keeps for a presentation part. Its callers only create and
 * hand it on, so it carries no state yet.
 */
class ViewOptionSet
{
}
