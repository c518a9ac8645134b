/*
 * Implements an adaptive Huffman code that writes each symbol's path to a BitWriter and then
 * raises that symbol's weight, so codes shorten for symbols used often. Nodes live in one array
 * with the root at index 1, internal nodes below symbolCount and leaves from symbolCount up.
 * updateFrequency moves a node to the lowest index holding the same weight before incrementing it.
 * getCodeLength reports the current depth without changing anything, which lets the encoder price
 * alternatives.
 */
package com.aspose.slides.internal.encode;

import com.aspose.opentype.BitWriter;

public class HuffmanTree {
    /**
     * Builds a complete binary tree in heap order, with the children of i at 2i and 2i + 1. Every
     * leaf gets weight 1, internal weights are summed, and the counts are then primed.
     */
    public HuffmanTree(BitWriter coder, int symbolCount) {
        this.coder = coder;
        this.symbolCount = symbolCount;
        bitLength(symbolCount - 1);
        // bitLength never returns less than 1, so extraIndex is nonzero exactly when there are 257
        // to 511 symbols.
        if(symbolCount > 256 && symbolCount < 512) extraIndex = bitLength(symbolCount - 257);
        else extraIndex = 0;
        leaves = new short[symbolCount];
        int size = 2 * symbolCount;
        nodes = new Node2[size];
        for(int i = 0; i < size; i++) nodes[i] = new Node2();
        for(int i = 2; i < size; i++) {
            nodes[i].parent = (short)(i / 2);
            nodes[i].weight = 1;
        }

        for(int i = 1; i < symbolCount; i++) {
            nodes[i].left = (short)(2 * i);
            nodes[i].right = (short)(2 * i + 1);
        }

        for(int i = 0; i < symbolCount; i++) {
            nodes[i].symbol = (-1);
            nodes[symbolCount + i].symbol = (short)i;
            nodes[symbolCount + i].left = (-1);
            nodes[symbolCount + i].right = (-1);
            leaves[i] = (short)(symbolCount + i);
        }

        computeWeight(1);
        // For the large alphabet, symbols 256 and 257 and the third- and second-to-last symbols
        // start out cheaper. The small trees instead raise every symbol twice.
        if(extraIndex != 0) {
            updateFrequency(leaves[256]);
            updateFrequency(leaves[257]);
            for(int i = 0; i < 12; i++)
                updateFrequency(leaves[symbolCount - 3]);

            for(int i = 0; i < 6; i++)
                updateFrequency(leaves[symbolCount - 2]);
        }
        else {
            for(int i = 0; i < 2; i++)
                for(int j = 0; j < symbolCount; j++)
                    updateFrequency(leaves[j]);
        }
    }

    private final Node2[] nodes;
    private final short[] leaves;
    private final int extraIndex;
    private final int symbolCount;
    private final BitWriter coder;

    private int computeWeight(int node) {
        // Leaves keep their weight; an internal node's weight becomes the sum of its children's.
        if(nodes[node].symbol < 0) nodes[node].weight = computeWeight(nodes[node].left) + computeWeight(nodes[node].right);
        return nodes[node].weight;
    }

    // Raises the weights up to the root, swapping a node forward past equal weights to keep the tree ordered
    private void updateFrequency(int node) {
        while(node != 1) {
            int weight = nodes[node].weight;
            int prev = node - 1;
            if(nodes[prev].weight == weight) {
                do prev--;
                while(nodes[prev].weight == weight);
                // After the scan, prev is the lowest index holding the same weight; the root is
                // never a swap target.
                if(++prev > 1) {
                    swapNodes(node, prev);
                    node = prev;
                }
            }
            weight++;
            nodes[node].weight = weight;
            node = nodes[node].parent;
        }

        nodes[node].weight++;
    }

    /**
     * Exchanges the subtrees in two slots while each slot keeps its own parent link, then repoints
     * the moved children's parents or the leaf index.
     */
    private void swapNodes(int a, int b) {
        short parentA = nodes[a].parent;
        short parentB = nodes[b].parent;
        Node2 tmp = nodes[a];
        nodes[a] = nodes[b];
        nodes[b] = tmp;
        nodes[a].parent = parentA;
        nodes[b].parent = parentB;
        short symbolA = nodes[a].symbol;
        if(symbolA < 0) {
            nodes[nodes[a].left].parent = (short)a;
            nodes[nodes[a].right].parent = (short)a;
        }
        else leaves[symbolA] = (short)a;
        short symbolB = nodes[b].symbol;
        if(symbolB < 0) {
            nodes[nodes[b].left].parent = (short)b;
            nodes[nodes[b].right].parent = (short)b;
        }
        else leaves[symbolB] = (short)b;
    }

    public final int getCodeLength(int symbol) {
        short node = leaves[symbol];
        int length = 0;
        do {
            length++;
            node = nodes[node].parent;
        }
        while(node != 1);
        // Returns the depth in bits times 65536; a leaf two edges below the root gives 131072.
        return length << 16;
    }

    public final void encodeSymbol(int symbol) {
        short node = leaves[symbol];
        short start = node;
        boolean[] bits = new boolean[50];
        int depth = 0;
        do {
            short parent = nodes[node].parent;
            // true means the node is its parent's right child. The path is collected leaf to root,
            // then written root first.
            bits[depth++] = nodes[parent].right == node;
            node = parent;
        }
        while(node != 1);
        do coder.writeBit(bits[--depth]);
        while(depth > 0);
        updateFrequency(start);
    }

    /**
     * Returns the 1-based position of the highest set bit, with 0 and 1 both giving 1: 5 gives 3
     * and 8 gives 4.
     */
    public static int bitLength(int value) {
        int bits;
        for(bits = 32; bits > 1 && ((value & 1 << (bits - 1)) == 0); bits--);
        return bits;
    }

    /**
     * symbol is -1 for internal nodes, and left and right are -1 for leaves.
     */
    private static class Node2 {
        public short parent;
        public short left;
        public short right;
        public short symbol;
        public int weight;
    }
}
