package com.aspose.opentype;

class Marker {
}
