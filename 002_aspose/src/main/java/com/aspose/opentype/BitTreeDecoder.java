/*
 * Writes a weight's code by walking from its leaf up an adaptive HuffmanTree to the root at node
 * 1, sending the bits to the BitWriter root-first, then updating the tree.
 */
package com.aspose.opentype;

class BitTreeDecoder
{
	private BitWriter bitStream;
	private HuffmanTree table;

	public BitTreeDecoder(BitWriter bitStream, int weights)
	{
		this.bitStream = bitStream;
		this.table = new HuffmanTree(weights);
	}

	public int pathLength(int weight)
	{
		int length = 0;
		short node = table.leaves[weight];
		do
		{
			length++;
			node = table.nodes[node].parent;
		} while (node != 1);
		// A leaf at depth 3 returns 196608.
		return length << 16;
	}

	public void writePath(int weight)
	{
		int length = 0;
		short node = table.leaves[weight];
		short n = node;
		// Holds at most 50 levels of path.
		boolean[] path = new boolean[50];
		do
		{
			short parent = table.nodes[node].parent;
			path[length++] = (table.nodes[parent].oneChild == node);
			node = parent;
		} while (node != 1);
		do
		{
			bitStream.writeBit(path[--length]);
		} while (length > 0);
		table.update(n);
	}
}
