package com.aspose.slides;

/**
 * A presentation as the readers of stored licence data take it (Presentation.loadStoredData,
 * readLicenseType, getTextData, readVbaProject, readTokenData); Presentation implements it and
 * hands itself out through getContextToken. It has no members: this build keeps no stored licence
 * data for any presentation, so the readers find none.
 */
interface ContextToken
{
}
