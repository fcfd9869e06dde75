// Stand-in for RecyclerView's ChildHelper.Bucket: one bit per child slot, set when the child is hidden.
package recycler;

import java.util.BitSet;

public final class ChildHelper {
    private final BitSet bits = new BitSet();

    /** Opens a slot at index, moving the later slots up by one. */
    public void insert(int index, boolean value) {
        for (int i = bits.length(); i > index; i--) {
            bits.set(i, bits.get(i - 1));
        }
        bits.set(index, value);
    }

    /** Closes the slot at index, moving the later slots down by one; returns its old bit. */
    public boolean remove(int index) {
        boolean value = bits.get(index);
        for (int i = index; i < bits.length(); i++) {
            bits.set(i, bits.get(i + 1));
        }
        return value;
    }

    public int countOnesBefore(int index) {
        return bits.get(0, index).cardinality();
    }

    public boolean isSet(int index) {
        return bits.get(index);
    }

    /** The bits in binary, highest slot first. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (int i = Math.max(bits.length(), 1) - 1; i >= 0; i--) {
            out.append(bits.get(i) ? '1' : '0');
        }
        return out.toString();
    }
}
