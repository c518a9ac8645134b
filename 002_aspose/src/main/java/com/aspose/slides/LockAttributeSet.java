package com.aspose.slides;

/**
 * The lock attributes of a shape lock that a further reader keeps: like LockCollection, the
 * extension list read with the locks.
 */
class LockAttributeSet extends LockCollection
{
}
