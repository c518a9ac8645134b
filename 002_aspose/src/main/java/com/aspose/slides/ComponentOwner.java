package com.aspose.slides;

/**
 * Marks a component of the document tree that owns the components below it; ComponentLookup
 * stops at the nearest one while it walks up the parent chain.
 */
interface ComponentOwner extends ParentComponent
{
}
