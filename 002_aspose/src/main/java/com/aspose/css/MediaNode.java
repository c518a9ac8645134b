/*
 * Read-only node giving a media query's type, feature and keyword parts as strings.
 */
package com.aspose.css;

public interface MediaNode extends Node2 {

    String getMediaType();

    String getFeatureName();

    String getFeatureValue();

    String getOnlyKeyword();

    String getNotKeyword();

    String getAndKeyword();

}
