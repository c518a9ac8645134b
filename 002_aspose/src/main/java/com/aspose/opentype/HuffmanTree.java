package com.aspose.opentype;

/**
 * The adaptive Huffman tree of the font data compressor (MicroType Express): a code tree over a
 * fixed number of symbols whose shape follows the symbol counts seen so far. Node 1 is the root;
 * the nodes are kept in order of falling weight, so that after each symbol (see {@link #update})
 * a node whose weight grows is first swapped with the first node of equal weight.
 */
class HuffmanTree
{
    /**
     * A node: a leaf holds a symbol (0 or more), an inner node holds -1 and two children.
     */
    static class Node
    {
        public short parent;
        public short zeroChild;
        public short oneChild;
        public short symbol;
        public int weight;
    }

    public final Node[] nodes;
    /** The node of each symbol. */
    public final short[] leaves;

    /**
     * Makes the tree of the given number of symbols: a balanced tree of leaves of weight 1, then
     * primed. A tree of 257 to 511 symbols (the main symbols of the compressor: the bytes, the
     * repeat codes and the length codes) starts with the first repeat code, the next one and the
     * last two symbols favoured; any other tree counts each symbol twice.
     */
    public HuffmanTree(int symbolCount)
    {
        leaves = new short[symbolCount];
        int size = 2 * symbolCount;
        nodes = new Node[size];
        for (int i = 0; i < size; i++)
        {
            nodes[i] = new Node();
        }
        for (int i = 2; i < size; i++)
        {
            nodes[i].parent = (short) (i / 2);
            nodes[i].weight = 1;
        }
        for (int i = 1; i < symbolCount; i++)
        {
            nodes[i].zeroChild = (short) (2 * i);
            nodes[i].oneChild = (short) (2 * i + 1);
        }
        for (int i = 0; i < symbolCount; i++)
        {
            nodes[i].symbol = -1;
            nodes[symbolCount + i].symbol = (short) i;
            nodes[symbolCount + i].zeroChild = -1;
            nodes[symbolCount + i].oneChild = -1;
            leaves[i] = (short) (symbolCount + i);
        }
        computeWeight(1);

        if (symbolCount > 256 && symbolCount < 512)
        {
            update(leaves[256]);
            update(leaves[257]);
            for (int i = 0; i < 12; i++)
            {
                update(leaves[symbolCount - 3]);
            }
            for (int i = 0; i < 6; i++)
            {
                update(leaves[symbolCount - 2]);
            }
        }
        else
        {
            for (int i = 0; i < 2; i++)
            {
                for (int j = 0; j < symbolCount; j++)
                {
                    update(leaves[j]);
                }
            }
        }
    }

    private int computeWeight(int node)
    {
        if (nodes[node].symbol < 0)
        {
            nodes[node].weight = computeWeight(nodes[node].zeroChild) + computeWeight(nodes[node].oneChild);
        }
        return nodes[node].weight;
    }

    /**
     * Counts one more occurrence of the symbol at the node: raises the weights from there up to
     * the root, swapping each node forward past the nodes of equal weight to keep the order.
     */
    public void update(int node)
    {
        while (node != 1)
        {
            int weight = nodes[node].weight;
            int prev = node - 1;
            if (nodes[prev].weight == weight)
            {
                do
                {
                    prev--;
                }
                while (nodes[prev].weight == weight);
                if (++prev > 1)
                {
                    swap(node, prev);
                    node = prev;
                }
            }
            nodes[node].weight = weight + 1;
            node = nodes[node].parent;
        }
        nodes[node].weight++;
    }

    private void swap(int a, int b)
    {
        short parentA = nodes[a].parent;
        short parentB = nodes[b].parent;
        Node node = nodes[a];
        nodes[a] = nodes[b];
        nodes[b] = node;
        nodes[a].parent = parentA;
        nodes[b].parent = parentB;
        relink(a);
        relink(b);
    }

    private void relink(int index)
    {
        Node node = nodes[index];
        if (node.symbol < 0)
        {
            nodes[node.zeroChild].parent = (short) index;
            nodes[node.oneChild].parent = (short) index;
        }
        else
        {
            leaves[node.symbol] = (short) index;
        }
    }
}
