package com.aspose.slides;

/**
 * A presentation as Presentation.readLicenseState takes it; Presentation implements it and hands
 * itself out through getPresentationState. It has no members: this build keeps no stored licence
 * data for any presentation, so the reader finds none.
 */
interface PresentationState
{
}
