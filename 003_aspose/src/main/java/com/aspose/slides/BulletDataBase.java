package com.aspose.slides;

/**
 * Common base of the data a bullet format keeps beside its public settings (such as the bullet
 * character and its text), which notifies the format when it changes.
 */
abstract class BulletDataBase {
}
