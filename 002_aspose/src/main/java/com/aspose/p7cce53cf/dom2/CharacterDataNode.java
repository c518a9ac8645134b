/*
 * Declares a character-data node whose string is read whole or by substring and edited at offsets
 * by append, insert, delete, replace or set.
 */
package com.aspose.p7cce53cf.dom2;

public interface CharacterDataNode extends Node2 {
	String getData();
	int getLength();
	String substringData(int inIndex, int cnt);
	void appendData(String appendData);
	void insertData(int inIndex, String insertData);
	void deleteData(int inIndex, int cnt);
	void replaceData(int inIndex, int cnt, String replacingData);
	void setData(String newData);
}
