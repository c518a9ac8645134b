/*
 * Compresses a byte array into a bit stream of literal, short-repeat and match codes, written
 * through three BitTreeDecoder coders that share one BitWriter. compress copies the input behind a
 * fixed primer of PRIMED_LENGTH bytes so that early matches can reach back into it, and
 * encodeSymbols then makes one coding choice at a time. Hash chains keyed by two-byte pairs hold
 * earlier positions, and searchMatches scores each candidate as its literal price minus its match
 * price, using the current pathLength prices. chooseMatch looks one step ahead before a match or a
 * literal is written. Every position goes through insertPosition once, in order, so that later
 * searches can find it.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ArrayCopier;

class Compressor {
    private BitTreeDecoder slotEncoder;
    private BitTreeDecoder alignEncoder;
    private BitTreeDecoder symbolEncoder;
    /**
     * Primer bytes occupy indexes 0 to PRIMED_LENGTH-1 and the input follows; every position in
     * the chains and searches indexes this array.
     */
    private byte[] buffer;
    private int windowSize;
    private int inputLength;
    private static final int MAX_VALUE = 0x7fffffff;
    /**
     * 65536 chain heads, one for each two-byte value with the first byte high; each chain lists
     * earlier pair start positions, newest first.
     */
    private MatchNode[] hashChains;
    private CodeParams codeParams;

    /**
     * windowSize caps how far back searchMatches follows a chain; with the no-argument
     * constructor's 0x7fffffff, only the 256-node limit and maxMatchLength bound the search.
     */
    public Compressor(int windowSize) {
        this.windowSize = windowSize;
    }

    public Compressor() {
        this(MAX_VALUE);
    }

    public byte[] compress(byte[] input) {
        BitWriter ctx = new BitWriter();
        try {
            // Decompressor reads this first bit as its stateful flag; writing false means the
            // decoded bytes skip the emitByte run-length pass.
            ctx.writeBit(false);

            inputLength = ArrayBase.wrap(input).getLength();
            // The alphabet depends on the input length, so the decoder rebuilds the same
            // CodeParams from the 24-bit length that encodeSymbols writes.
            codeParams = new CodeParams(inputLength);
            slotEncoder = new BitTreeDecoder(ctx, 1 << CodeParams.BITS_OUTER);
            alignEncoder = new BitTreeDecoder(ctx, 1 << CodeParams.BITS_OUTER);
            symbolEncoder = new BitTreeDecoder(ctx, codeParams.symbolCount);
            buffer = new byte[(CodeParams.PRIMED_LENGTH + inputLength)];
            ArrayCopier.copy(ArrayBase.wrap(input), 0, ArrayBase.wrap(buffer), CodeParams.PRIMED_LENGTH, inputLength);

            encodeSymbols(ctx);
            ctx.flush();
            return ctx.toArray();
        } finally {
            if (ctx != null) {
                ctx.dispose();
            }
        }
    }


    private void encodeSymbols(BitWriter ctx) {
        int pos = CodeParams.PRIMED_LENGTH, limit = CodeParams.PRIMED_LENGTH + inputLength;

        initTables();
        // Only the low 24 bits of the length are stored; Decompressor reads exactly 24 bits back.
        ctx.writeBits(inputLength, 24);

        int[] da = new int[1];
        int bestDistance;

        limit = (CodeParams.PRIMED_LENGTH + inputLength);

        while (pos < limit) {
            int origPos = pos;
            // chooseMatch inserts origPos itself; for a match, the loop below inserts the
            // remaining length-1 positions it covers, so each input position enters the chains
            // once.
            int length = chooseMatch(pos++, da);
            bestDistance = da[0];

            if (length > 0) {
                int lenSlots = slotGroupCount(bestDistance);
                // Length and group count go first, then the distance groups, which is the order
                // Decompressor reads them: decodeLength before readExtraBits.
                encodeDistance(length, bestDistance, lenSlots);
                encodeSlot(bestDistance, lenSlots);
                for (int i = 1; i < length; i++) {
                    insertPosition(pos++);
                }

                continue;
            }

            // No match paid off, so the byte is sent as a repeat code if it equals the byte 2, 4
            // or 6 back (checked in that order), otherwise as a literal code 0-255.
            byte d = buffer[origPos];

            if ((origPos >= 2) && (d == buffer[origPos - 2])) {
                symbolEncoder.writePath(codeParams.repeat2Code);
            } else if ((origPos >= 4) && (d == buffer[origPos - 4])) {
                symbolEncoder.writePath(codeParams.repeat4Code);
            } else if ((origPos >= 6) && (d == buffer[origPos - 6])) {
                symbolEncoder.writePath(codeParams.repeat6Code);
            } else {
                symbolEncoder.writePath((((int) buffer[origPos]) & 0xFF));
            }
        }
    }

    /**
     * Fills the primer and indexes it: 32 by 96 two-byte pairs give 6144 bytes, then four copies
     * of each value fill exactly the remaining 1024, so the second loop ends at PRIMED_LENGTH as i
     * reaches 256. Decompressor.buildInitialTable must produce the same bytes.
     */
    private void initTables() {
        int pos = 0;

        hashChains = new MatchNode[0x10000];

        for (int i = 0; i < 32; i++) {
            for (int j = 0; j < 96; j++) {
                buffer[pos] = (byte)i;
                insertPosition(pos++);
                buffer[pos] = (byte)j;
                insertPosition(pos++);
            }
        }

        for (int i = 0; (pos < CodeParams.PRIMED_LENGTH) && (i < 256); i++) {
            buffer[pos] = (byte)i;
            insertPosition(pos++);
            buffer[pos] = (byte)i;
            insertPosition(pos++);
            buffer[pos] = (byte)i;
            insertPosition(pos++);
            buffer[pos] = (byte)i;
            insertPosition(pos++);
        }
    }

    /**
     * Links position pos-1 under the pair (buffer[pos-1], buffer[pos]); position 0 has no
     * preceding byte and is skipped. Because the key is the whole pair, every node on a chain
     * starts with the same two bytes.
     */
    private void insertPosition(int pos) {
        byte b0 = buffer[pos];

        if (pos > 0) {
            MatchNode n = new MatchNode();
            int hash = ((int) buffer[pos - 1] & 0xFF) << 8 | ((int) b0 & 0xFF);

            n.position = pos - 1;
            n.next = hashChains[hash];
            hashChains[hash] = n;
        }
    }

    /**
     * Returns the length to code at pos (0 for a literal) and puts the distance in da. The first
     * search fixes a candidate, and the rest only revisits it using prices from searchMatches: c
     * is the price per matched byte, n the saving, and b0 the literal price of the current byte.
     */
    private int chooseMatch(int pos, int[] da) {
        int[] ma = new int[1];
        int[] n = new int[1];
        int[] c = new int[1];
        int bestOffset,
                origPos;
        int bestLength = searchMatches(origPos = pos, ma, n, c);

        bestOffset = ma[0];

        // Inserted before the lookahead so that the search at origPos+1 can use the pair starting
        // at origPos-1.
        insertPosition(pos++);

        // searchMatches reports a saving exactly when it returns a nonzero length, so this branch
        // runs only when a match was found.
        if (n[0] > 0) {
            int[] ta = new int[1];
            int[] nb = new int[1];
            int[] cb = new int[1];
            int b0;
            int lb0;

            lb0 = searchMatches(pos, ta, nb, cb);
            b0 = symbolEncoder.pathLength((((int) buffer[origPos]) & 0xFF));

            // If the match at the next byte saves at least as much, and the current match costs
            // more per byte than the next match averaged with one literal, a literal is emitted
            // now so the later match can be taken.
            if ((nb[0] >= n[0]) && (c[0] > (cb[0] * lb0 + b0) / (lb0 + 1))) {
                bestLength = 0;
            } else if (bestLength > 3) {
                // Looks past the end of the current match; if a match starting one byte earlier is
                // both longer and cheaper per byte, shortening the current match by one can pay
                // off.
                lb0 = searchMatches(origPos + bestLength, ta, nb, cb);

                if (lb0 >= 2) {
                    int[] pd = new int[1];
                    int[] pn = new int[1];
                    int[] pc = new int[1];
                    int prefixLen = searchMatches(origPos + bestLength - 1, pd, pn, pc);

                    if ((prefixLen > lb0) && (pc[0] < cb[0])) {
                        int len1 = bestLength - 1;
                        // The source start stays the same, so a match one byte shorter has a
                        // distance one larger, since distance is pos minus source start minus
                        // length plus 1.
                        int aDistance = bestOffset + 1;
                        int slots = slotGroupCount(aDistance);
                        int cost = priceDistance(len1, aDistance, slots) + priceSlot(aDistance, slots) + pc[0] * prefixLen;
                        int bestCost = (c[0] * bestLength + cb[0] * lb0) / (bestLength + lb0);

                        // Shorten the current match by one if that lets a longer following match pay off
                        if (bestCost > cost / (len1 + prefixLen)) {
                            bestLength = len1;
                            bestOffset = aDistance;
                        }
                    }
                }
            }

            // A two-byte match competes with repeat codes when this byte repeats the one two back,
            // or when the next byte will; if the match costs more than a repeat code plus a
            // literal, a literal is used instead.
            if (bestLength == 2) {
                if ((origPos >= 2) && (buffer[origPos] == buffer[origPos - 2])) {
                    int repeatPrice = symbolEncoder.pathLength(codeParams.repeat2Code);

                    if ((c[0] * 2) > (repeatPrice + symbolEncoder.pathLength((((int) buffer[origPos + 1]) & 0xFF)))) {
                        bestLength = 0;
                    }
                } else if ((origPos >= 1) && (origPos + 1 < ArrayBase.wrap(buffer).getLength()) && (buffer[origPos + 1] == buffer[origPos - 1])) {
                    int repeatPrice = symbolEncoder.pathLength(codeParams.repeat2Code);
                    if ((c[0] * 2) > (b0 + repeatPrice)) {
                        bestLength = 0;
                    }
                }
            }
        }

        da[0] = bestOffset;
        return bestLength;
    }

    /**
     * Walks the chain for the pair at pos and returns the best match length, with the distance in
     * da, the saving (literal price minus match price) in na and the price per matched byte in ca.
     * All are 0 when nothing saves bits or when fewer than two bytes remain.
     */
    private int searchMatches(int pos, int[] da, int[] na, int[] ca) {
        MatchNode prevNode, n;
        int[] hits = new int[1 + 32];
        int bestLoss = 0,
                bestLength = 0,
                bestOffset = 0,
                bestCost = 0,
                repeats = 0,
                refreshed = 0,
                count = 0;
        int hash;
        int d;

        if (pos + 1 < ArrayBase.wrap(buffer).getLength()) {
            d = (((int) buffer[pos]) & 0xFF);
            hash = (d << 8) | ((int) (buffer[pos + 1]) & 0xFF);
            prevNode = null;
            count = 0;
            n = hashChains[hash];

            while (n != null) {
                int dist = pos - n.position;

                count++;

                // Past 256 nodes or windowSize, this node and all older ones are cut from the
                // chain, so later searches never walk them again.
                if ((count > 256) || (dist > windowSize)) {
                    if (hashChains[hash] == n) {
                        hashChains[hash] = null;
                    } else {
                        prevNode.next = null;
                    }

                    break;
                }

                // A match may not extend to pos or beyond, so its length is at most dist; it is
                // also clipped at the buffer end.
                int limit = pos - n.position;
                int pa, ap;

                if (ArrayBase.wrap(buffer).getLength() - pos < limit) {
                    limit = ArrayBase.wrap(buffer).getLength() - pos;
                }

                if (limit >= 2) {
                    // The pair key already guarantees that the first two bytes match, so the
                    // comparison starts at offset 2.
                    pa = n.position + 2;
                    ap = 2;

                    while ((ap < limit) && (buffer[pa] == buffer[pos + ap])) {
                        pa++;
                        ap++;
                    }

                    if (ap >= 2) {
                        int matchLen = ap;
                        // The coded distance counts from the last source byte: a source at 7900,
                        // pos 8000 and length 10 give dist 100 and distance 91, and Decompressor
                        // recovers start = 8000 - 91 - 10 + 1 = 7900.
                        int distance = dist - matchLen + 1;

                        // Keeps candidates whose distance fits in slotGroups 3-bit groups, allows
                        // length 2 only below distance 512, and otherwise favours longer matches
                        // or ones not much farther away before any pricing is done.
                        if ((distance <= codeParams.maxMatchLength) &&
                                ((matchLen != 2) || (distance < 512)) &&
                                (matchLen > bestLength ||
                                        distance <= bestOffset ||
                                        matchLen > bestLength - 2 &&
                                                (distance <= (bestOffset << 3) ||
                                                        (matchLen >= bestLength) && (distance <= (bestOffset << 4))))) {
                            // limit now holds the literal cost of the matched bytes
                            if (matchLen > refreshed) {
                                // hits[k] is the literal price of the first k bytes at pos; it is
                                // filled lazily up to 32 entries and reused by later candidates.
                                pa = matchLen > 32 ? 32 : matchLen;

                                for (; repeats < pa; repeats++) {
                                    d = (((int) buffer[pos + repeats]) & 0xFF);
                                    hits[repeats + 1] = hits[repeats] + symbolEncoder.pathLength(d);
                                }

                                refreshed = pa;
                                if (matchLen > 32) {
                                    limit = hits[32];
                                    // Longer matches extrapolate the per-byte average of the first
                                    // 32: hits[32] = 256 and length 40 give 256 + 8 * 8 = 320.
                                    limit += (limit / 32) * (matchLen - 32);
                                } else {
                                    limit = hits[matchLen];
                                }
                            } else {
                                limit = hits[matchLen];
                            }

                            if (limit > bestLoss) {
                                int slots = slotGroupCount(distance);
                                int priceLen = priceDistance(matchLen, distance, slots);
                                // A cheap pre-check using only the length price plus a term scaled
                                // by the group count, before the slot groups are priced exactly.
                                if (limit - priceLen - (slots << 16) > bestLoss) {
                                    int cost = priceLen + priceSlot(distance, slots);
                                    int pc = limit - cost;
                                    if (pc > bestLoss) {
                                        bestLength = matchLen;
                                        bestOffset = distance;
                                        bestLoss = pc;
                                        bestCost = cost;
                                    }
                                }
                            }
                        }
                    }
                }

                prevNode = n;
                n = n.next;
            }
        }


        ca[0] = bestLength > 0 ? bestCost / bestLength : 0;
        da[0] = bestOffset;
        na[0] = bestLoss;
        return bestLength;
    }

    /**
     * The number of 3-bit groups needed for distance-1, rounded up: distance 100 stores 99, which
     * needs seven bits, so three groups.
     */
    private int slotGroupCount(int distance) {
        return ((BitUtil.bitLength(distance - 1) +
                CodeParams.BITS_OUTER - 1) / CodeParams.BITS_OUTER);
    }

    /**
     * Writes the length part of a match, stored minus 3 at distances of SHORT_LIMIT or more and
     * minus 2 otherwise, which Decompressor undoes. The symbol carries a continuation value 4, the
     * top two length bits and the group count; each align code carries two more bits, with value 4
     * set while further codes follow.
     */
    private void encodeDistance(int length, int distance, int lengthSlots) {
        if (distance >= CodeParams.SHORT_LIMIT) {
            length -= 3;
        } else {
            length -= 2;
        }

        int bits = BitUtil.bitLength(length),
                i;

        // Rounds i up to the smallest even number that is at least bits, with a minimum of 2, so
        // the length splits into whole 2-bit pairs.
        for (i = 2; i < bits; i += 2) ;
        int z1;
        int z2;
        int z3;
        z1 = 1 << (i - 1);
        i = bits > 2 ? 2 : 0;
        i |= (length & z1) != 0 ? 1 : 0;
        z2 = z1 >> 1;
        i <<= 1;
        i |= (length & z2) != 0 ? 1 : 0;
        z3 = z2 >> 1;

        // Example: length 10 at distance 100 stores 8; with bits 4 the first code is 6 (continue,
        // top pair 10), giving symbol 256 + 6 + 2 * 8 = 278, followed by one align code 0 for the
        // low pair.
        symbolEncoder.writePath(0x100 + i + (lengthSlots - 1) * 8);

        for (i = bits - 2; i >= 1; i -= 2) {
            int temp = ((i > 2) ? 2 : 0);

            temp |= ((length & z3) != 0) ? 1 : 0;
            z3 >>= 1;
            temp <<= 1;
            temp |= ((length & z3) != 0) ? 1 : 0;
            z3 >>= 1;
            alignEncoder.writePath(temp);
        }
    }

    /**
     * Mirrors encodeDistance step for step but sums pathLength prices instead of writing; the two
     * must change together, or the prices drift from what is actually written.
     */
    private int priceDistance(int length, int distance, int slots) {
        int bits,
                i;

        if (distance >= CodeParams.SHORT_LIMIT) {
            length -= 3;
        } else {
            length -= 2;
        }

        bits = BitUtil.bitLength(length);
        for (i = 2; i < bits; i += 2) ;
        int z1;
        int z2;
        int z3;
        z1 = 1 << (i - 1);
        i = bits > 2 ? 2 : 0;
        i |= (length & z1) != 0 ? 1 : 0;
        z2 = z1 >> 1;
        i <<= 1;
        i |= (length & z2) != 0 ? 1 : 0;
        z3 = z2 >> 1;
        int price = symbolEncoder.pathLength(0x100 + i + (slots - 1) * 8);
        for (i = bits - 2; i >= 1; i -= 2) {
            int temp = ((i > 2) ? 2 : 0);
            temp |= ((length & z3) != 0) ? 1 : 0;
            z3 >>= 1;
            temp <<= 1;
            temp |= ((length & z3) != 0) ? 1 : 0;
            z3 >>= 1;
            price += alignEncoder.pathLength(temp);
        }
        return price;
    }

    /**
     * Writes distance-1 as slots 3-bit groups, most significant first: distance 100 with three
     * groups writes 1, 4, 3 (99 = 001 100 011).
     */
    private void encodeSlot(int code, int slots) {
        int shift,
                i;

        code--;
        shift = (slots - 1) * CodeParams.BITS_OUTER;

        for (i = (1 << CodeParams.BITS_OUTER) - 1; shift >= 0; shift -= CodeParams.BITS_OUTER) {
            slotEncoder.writePath((code >> shift) & i);
        }
    }

    private int priceSlot(int code, int slots) {
        int shift,
                slp,
                i;
        shift = (slots - 1) * CodeParams.BITS_OUTER;
        slp = 0;
        code--;

        for (i = (1 << CodeParams.BITS_OUTER) - 1; shift >= 0; shift -= CodeParams.BITS_OUTER) {
            slp += slotEncoder.pathLength((code >> shift) & i);
        }

        return slp;
    }

    /**
     * Chain node: position is where a two-byte pair starts, and next points to an older node with
     * the same pair.
     */
    private static class MatchNode {
        public int position;
        public MatchNode next;
    }
}
