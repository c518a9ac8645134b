package com.aspose.slides;

/**
 * The print (page setup) settings that ViewSettings keeps for a presentation part. Its callers
 * only store and hand it on, so it carries no state yet.
 */
class PageSetupSettings
{
}
