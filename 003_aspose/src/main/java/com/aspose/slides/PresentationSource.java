package com.aspose.slides;

/**
 * A presentation as Presentation.readCustomData takes it; Presentation implements it. It has no
 * members: this build keeps no stored licence data for any presentation, so the reader finds none.
 */
interface PresentationSource
{
}
