package com.aspose.opentype;

public class StateDecoder
{
    private BitReader reader;
    private HuffmanTree states;

    public StateDecoder(BitReader reader, int tableSize)
    {
        this.states = new HuffmanTree(tableSize);
        this.reader = reader;
    }

    public short decode()
    {
        // Index 1 is the root. A negative symbol marks an inner node.
        short index = 1;
        short symbol;

        // walk down the tree one bit at a time until a node holding a symbol is reached
        do
        {
            index = reader.readBit() ? states.nodes[index].oneChild : states.nodes[index].zeroChild;
            symbol = states.nodes[index].symbol;
        }
        while (symbol < 0);

        // The tree is updated after every symbol, so decode calls must follow stream order.
        states.update(index);

        return symbol;
    }
}
