/*
 * Compresses a byte array with an LZ77-style matcher whose output symbols go through three
 * adaptive Huffman trees into one bit stream. The input is copied behind a fixed 7168-byte
 * dictionary, and chains of earlier positions keyed by two-byte pairs supply match candidates. For
 * each position, encodeAll asks findBestMatch for a match, which prices candidates with the trees'
 * current code lengths and may drop or shorten it. It then emits either a match header with length
 * and distance digits, a short repeat code, or a literal.
 */
package com.aspose.slides.internal.encode;

import com.aspose.opentype.BitWriter;
import com.aspose.slides.ms.System.ArrayBase;

public class LzEncoder {
    private LzEncoder() {
        solid = false;
    }

    /**
     * Linked list node; each list holds positions whose two-byte pair hashes to the same slot,
     * newest first.
     */
    private static class Chain {
        public int position;
        public Chain next;
    }

    private final BitWriter coder = new BitWriter();
    private final boolean solid;
    private int inputLength;
    /**
     * Codes the 3-bit distance digits written by encodeSlotBits.
     */
    private HuffmanTree lengthCoder;
    /**
     * Codes the trailing length bit pairs written by encodeDistance.
     */
    private HuffmanTree distanceCoder;
    /**
     * Its alphabet has endSymbol symbols: 0-255 literals, then 8 match headers per distance slot,
     * then the three repeat codes.
     */
    private HuffmanTree posCoder;
    private int slotBits;
    private int maxDistance;
    private int lenStart;
    private int distStart;
    private int alignStart;
    private int endSymbol;
    private byte[] data;
    private Chain[] chains;

    private void encode(byte[] input) {
        coder.writeBit(solid);
        inputLength = input.length;
        computeSizes(inputLength);
        lengthCoder = new HuffmanTree(coder, 8);
        distanceCoder = new HuffmanTree(coder, 8);
        posCoder = new HuffmanTree(coder, endSymbol);
        // Positions 0-7167 hold the dictionary and the input starts at 7168, so even the first
        // input byte has earlier bytes to match.
        data = new byte[7168 + inputLength];
        ArrayBase.copyArray(ArrayBase.wrap(input), 0, ArrayBase.wrap(data), 7168, inputLength);
        encodeAll();
        coder.flush();
    }

    /**
     * slotBits is the smallest s with 8^s at least the input length, and maxDistance is 8^s. A
     * 1000-byte input gives slotBits 4, maxDistance 4096 and 256 + 32 + 3 = 291 symbols.
     */
    private void computeSizes(int length) {
        slotBits = 1;
        maxDistance = 1 + (1 << (3 * slotBits)) - 1;
        while(maxDistance < length) {
            slotBits++;
            maxDistance = 1 + (1 << (3 * slotBits)) - 1;
        }

        // Match headers use symbols 256 to lenStart - 1; the next three are the repeat codes for a
        // byte equal to the one 2, 4 or 6 back.
        lenStart = 256 + 8 * slotBits;
        distStart = lenStart + 1;
        alignStart = distStart + 1;
        endSymbol = alignStart + 1;
    }

    private void encodeAll() {
        buildChains();
        // The length goes out after the flag bit written in encode and before any symbol.
        coder.writeBits(inputLength, 24);
        int end = inputLength + 7168;
        int pos = 7168;
        while(pos < end) {
            int start = pos;
            int unusedCounter = 0;
            int[] distHolder = { 0 };
            // findBestMatch inserts pos itself and the loop below inserts the rest of a match, so
            // each position enters the chains exactly once.
            int len = findBestMatch(pos++, distHolder);
            int distance = distHolder[0];
            if(len > 0) {
                int slot = getPosSlot(distance);
                // The header and length bits come first, then the distance digits.
                encodeDistance(len, distance, slot);
                encodeSlotBits(distance, slot);
                for(int k = 1; k < len; k++) insertChain(pos++);
            }
            else {
                // Short codes for a byte equal to the one two, four or six positions back
                byte b = data[start];
                if(start >= 2 && b == data[start - 2]) {
                    posCoder.encodeSymbol(lenStart);
                    continue;
                }

                if(start >= 4 && b == data[start - 4]) {
                    posCoder.encodeSymbol(distStart);
                    continue;
                }

                if(start >= 6 && b == data[start - 6]) {
                    posCoder.encodeSymbol(alignStart);
                    continue;
                }

                // A plain literal is the byte's unsigned value, 0-255.
                posCoder.encodeSymbol(((byte)(data[start] & 255)) & 255);
            }
        }
    }

    // Fills the 7168 bytes before the input with a fixed dictionary
    private void buildChains() {
        chains = new Chain[65536];
        int pos = 0;
        // 32 first bytes times 96 second bytes fill 6144 bytes as pairs, then each byte value four
        // times fills the last 1024, ending exactly at 7168.
        for(int a = 0; a < 32; a++)
            for(int b = 0; b < 96; b++) {
                data[pos] = (byte)a;
                insertChain(pos++);
                data[pos] = (byte)b;
                insertChain(pos++);
            }

        for(int a = 0; pos < 7168 && a < 256; a++) {
            data[pos] = (byte)a;
            insertChain(pos++);
            data[pos] = (byte)a;
            insertChain(pos++);
            data[pos] = (byte)a;
            insertChain(pos++);
            data[pos] = (byte)a;
            insertChain(pos++);
        }
    }

    private int findBestMatch(int pos, int[] outDistance) {
        int unused1 = 0;
        int unused2 = 0;
        int unused3 = 0;
        int startPos = pos;
        int[] dist1 = { 0 };
        int[] avg1 = { 0 };
        int[] price1 = { 0 };
        int length = findLongestMatch(pos, dist1, price1, avg1);
        int dist = dist1[0];
        int avg = avg1[0];
        int price = price1[0];
        insertChain(pos++);
        if(price > 0) {
            int unused4 = 0;
            int unused5 = 0;
            int unused6 = 0;
            int[] nextDist = { 0 };
            int[] nextAvg = { 0 };
            int[] nextPrice = { 0 };
            int nextLength = findLongestMatch(pos, nextDist, nextPrice, nextAvg);
            int nextDistVal = nextDist[0];
            int nextAvgVal = nextAvg[0];
            int nextPriceVal = nextPrice[0];
            int literalCost = posCoder.getCodeLength(((byte)(data[startPos] & 255)) & 255);
            // After finding a match here, the next position is searched too. If that match gains
            // at least as much, and a literal plus it costs less per byte, this position becomes a
            // literal.
            if(nextPriceVal >= price && avg > (nextAvgVal * nextLength + literalCost) / (nextLength + 1)) {
                length = 0;
            }
            else if(length > 3) {
                nextDist[0] = nextDistVal;
                nextAvg[0] = nextAvgVal;
                nextPrice[0] = nextPriceVal;
                int afterLength = findLongestMatch(startPos + length, nextDist, nextPrice, nextAvg);
                int afterDist = nextDist[0];
                int afterAvg = nextAvg[0];
                int afterPrice = nextPrice[0];
                if(afterLength >= 2) {
                    int unused7 = 0;
                    int unused8 = 0;
                    int unused9 = 0;
                    int[] lastDist = { 0 };
                    int[] lastAvg = { 0 };
                    int[] lastPrice = { 0 };
                    int lastLength = findLongestMatch(startPos + length - 1, lastDist, lastPrice, lastAvg);
                    int lastDistVal = lastDist[0];
                    int lastAvgVal = lastAvg[0];
                    int lastPriceVal = lastPrice[0];
                    if(lastLength > afterLength && lastAvgVal < afterAvg) {
                        int slot = getPosSlot(dist + 1);
                        int combined = getDistancePrice(length - 1, dist + 1, slot)
                                + getSlotPrice(dist + 1, slot) + lastAvgVal * lastLength;
                        if((avg * length + afterAvg * afterLength) / (length + afterLength) > combined / (length
                                - 1 + lastLength)) {
                            length--;
                            dist++;
                        }
                    }
                }
            }

            // A 2-byte match is dropped when a repeat code plus a literal costs less than twice
            // the match's per-byte cost.
            if(length == 2) {
                if(startPos >= 2 && data[startPos] == data[startPos - 2]) {
                    if(avg << 1 > posCoder.getCodeLength(lenStart)
                            + posCoder.getCodeLength(((byte)(data[startPos + 1] & 255)) & 255)) length = 0;
                }
                else if(startPos >= 1 && startPos + 1 < data.length && data[startPos + 1] == data[startPos - 1] && avg << 1
                        > literalCost + posCoder.getCodeLength(lenStart)) length = 0;
            }
        }

        outDistance[0] = dist;
        return length;
    }

    /**
     * Walks the chain for the two bytes at pos and keeps the candidate with the largest gain: the
     * literal cost of the matched bytes minus the header, length and digit prices. It outputs the
     * gain, the reported distance and the match cost per byte, in units of 65536 per bit; no match
     * gives 0 for all.
     */
    private int findLongestMatch(int pos, int[] outDistance, int[] outPrice, int[] outAvgPrice) {
        int unusedLimit = 32;
        int[] prefixPrices = new int[33];
        int remaining = data.length - pos;
        int bestLen = 0;
        int bestDist = 0;
        int bestPrice = 0;
        int bestAvgCost = 0;
        int prefixLen = 0;
        if(remaining > 1) {
            int hash = (((byte)(data[pos] & 255)) & 255) << 8 | data[pos + 1] & 255 & 255;
            Chain prev = null;
            int visited = 0;
            Chain chain = chains[hash];
            while(chain != null) {
                int candPos = chain.position;
                int dist = pos - candPos;
                // Every candidate lies at least two bytes back, because a position joins its chain
                // only when the next position is inserted.
                if(++visited <= 256 && dist <= Integer.MAX_VALUE && dist <= maxDistance) {
                    // Capping the length at dist keeps a match from overlapping the bytes being
                    // coded.
                    int maxMatch = dist;
                    if(remaining < maxMatch) maxMatch = remaining;
                    if(maxMatch >= 2) {
                        candPos += 2;
                        int unusedMatchStart = 2;
                        int matchLen = 2;
                        while(matchLen < maxMatch && data[candPos] == data[pos + matchLen]) {
                            candPos++;
                            matchLen++;
                        }

                        if(matchLen >= 2) {
                            // The reported distance is the gap from the match's end plus one: a
                            // candidate 10 bytes back matching 4 bytes gives 10 - 4 + 1 = 7.
                            int distance = dist - matchLen + 1;
                            // 2-byte matches are kept only below distance 512, which is why
                            // encodeDistance subtracts 3 from the length at 512 and beyond.
                            if(distance <= maxDistance && (matchLen != 2 || distance < 512)) {
                                // Accepts a candidate that is longer, no farther, or nearly as
                                // long and at most 8 or 16 times farther.
                                if(matchLen > bestLen || distance <= bestDist || matchLen > bestLen - 2 && (distance <= bestDist << 3
                                        || matchLen >= bestLen && distance <= bestDist << 4)) {
                                    int unusedCost = 0;
                                    int matchPrice;
                                    // Literal cost of the first 32 bytes is cached, longer matches are extrapolated
                                    if(matchLen > prefixLen) {
                                        int upTo = matchLen;
                                        if(upTo > 32) upTo = 32;
                                        for(int k = prefixLen; k < upTo; k++) {
                                            byte b = data[pos + k];
                                            prefixPrices[k + 1] = prefixPrices[k] + posCoder.getCodeLength(b & 255 & 255);
                                        }

                                        prefixLen = upTo;
                                        if(matchLen > 32) {
                                            int last = prefixPrices[32];
                                            // Beyond 32 bytes, the average literal cost of the
                                            // first 32 is charged for each further byte.
                                            matchPrice = last + (last / 32) * (matchLen - 32);
                                        }
                                        else matchPrice = prefixPrices[matchLen];
                                    }
                                    else matchPrice = prefixPrices[matchLen];

                                    if(matchPrice > bestPrice) {
                                        int slot = getPosSlot(distance);
                                        int distPrice = getDistancePrice(matchLen, distance, slot);
                                        // Every digit costs at least one bit, so slot << 16 is a
                                        // lower bound on the digit price; the exact price is
                                        // computed only when even that bound still beats the best
                                        // gain.
                                        if(matchPrice - distPrice - (slot << 16) > bestPrice) {
                                            int total = distPrice + getSlotPrice(distance, slot);
                                            int gain = matchPrice - total;
                                            if(gain > bestPrice) {
                                                bestPrice = gain;
                                                bestLen = matchLen;
                                                bestDist = distance;
                                                bestAvgCost = total;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    prev = chain;
                    chain = chain.next;
                }
                else {
                    // Cut the chain here; the remaining entries are too far away
                    if(chains[hash] == chain) chains[hash] = null;
                    else prev.next = null;

                    break;
                }
            }
        }

        // Cost per byte of the chosen match, which findBestMatch compares with the per-byte costs
        // of alternatives.
        outAvgPrice[0] = bestLen > 0 ? bestAvgCost / bestLen : 0;
        outDistance[0] = bestDist;
        outPrice[0] = bestPrice;
        return bestLen;
    }

    private static int getPosSlot(int i)
    {
        // Returns the number of octal digits in i - 1, at least 1: distance 100 gives 99, which
        // has 7 bits, so slot 3.
        return (HuffmanTree.bitLength(i - 1) + 3 - 1) / 3;
    }

    /**
     * The shortest length is 2 below distance 512 and 3 at or beyond it, so value starts at 0.
     * value is padded to an even width and split into bit pairs from the top, each carrying a flag
     * for whether more pairs follow. The first pair shares a posCoder header with the slot, and
     * the rest go through distanceCoder. value 13 (1101) gives header 256 + 7 + (slot - 1) * 8,
     * then one more symbol, 1.
     */
    private void encodeDistance(int value, int distance, int slot)
    {
        if(distance >= 512) value -= 3;
        else value -= 2;
        int bits = HuffmanTree.bitLength(value);
        int shift;
        for(shift = 2; shift < bits; shift += 2);
        int topBit = 1 << (shift - 1);
        int ctx = bits > 2 ? 2 : 0;
        if((value & topBit) != 0) ctx |= 1;
        int mid = topBit >> 1;
        int ctx2 = ctx << 1;
        if((value & mid) != 0) ctx2 |= 1;
        int low = mid >> 1;
        posCoder.encodeSymbol(256 + ctx2 + (slot - 1) * 8);
        for(int k = bits - 2; k >= 1; k -= 2) {
            int c = k > 2 ? 2 : 0;
            if((value & low) != 0) c |= 1;
            int next = low >> 1;
            int c2 = c << 1;
            if((value & next) != 0) c2 |= 1;
            low = next >> 1;
            distanceCoder.encodeSymbol(c2);
        }
    }

    /**
     * Follows the same walk as encodeDistance but sums code lengths instead of writing; the two
     * must stay in step for prices to match what is written.
     */
    private int getDistancePrice(int value, int distance, int slot)
    {
        if(distance >= 512) value -= 3;
        else value -= 2;
        int bits = HuffmanTree.bitLength(value);
        int shift;
        for(shift = 2; shift < bits; shift += 2);
        int topBit = 1 << (shift - 1);
        int ctx = bits > 2 ? 2 : 0;
        if((value & topBit) != 0) ctx |= 1;
        int mid = topBit >> 1;
        int ctx2 = ctx << 1;
        if((value & mid) != 0) ctx2 |= 1;
        int low = mid >> 1;
        int price = posCoder.getCodeLength(256 + ctx2 + (slot - 1) * 8);
        for(int k = bits - 2; k >= 1; k -= 2) {
            int c = k > 2 ? 2 : 0;
            if((value & low) != 0) c |= 1;
            int next = low >> 1;
            int c2 = c << 1;
            if((value & next) != 0) c2 |= 1;
            low = next >> 1;
            price += distanceCoder.getCodeLength(c2);
        }

        return price;
    }

    private void encodeSlotBits(int distance, int slot)
    {
        // Writes distance - 1 as slot octal digits, most significant first: distance 100 gives 99
        // = 143 octal, so the symbols are 1, 4, 3.
        distance--;
        int mask = 7;
        for(int shift = (slot - 1) * 3; shift >= 0; shift -= 3) lengthCoder.encodeSymbol((distance >> shift) & mask);
    }

    /**
     * Prices the digits exactly as encodeSlotBits would write them.
     */
    private int getSlotPrice(int distance, int slot)
    {
        int price = 0;
        distance--;
        int mask = 7;
        for(int shift = (slot - 1) * 3; shift >= 0; shift -= 3) price += lengthCoder.getCodeLength((distance >> shift) & mask);
        return price;
    }

    /**
     * Records pos - 1 under the hash of the pair ending at pos. Prepending keeps each chain newest
     * to oldest, which lets findLongestMatch cut it at the first entry that is too far away.
     */
    private void insertChain(int pos)
    {
        byte b = data[pos];
        if(pos > 0) {
            Chain chain = new Chain();
            int hash = ((byte)(data[pos - 1] & 255) & 255) << 8 | b & 255 & 255;
            chain.position = pos - 1;
            chain.next = chains[hash];
            chains[hash] = chain;
        }
    }

    private byte[] getOutput()
    {
        return coder.toArray();
    }

    /**
     * Each call uses a fresh encoder, since the trees, chains and bit writer are per-instance
     * state.
     */
    public static byte[] compress(byte[] input)
    {
        LzEncoder encoder = new LzEncoder();
        encoder.encode(input);
        return encoder.getOutput();
    }

    /**
     * Size of the dictionary prefix placed before the input.
     */
    public static int getWindowSize()
    {
        return 7168;
    }
}
