// Stand-in for Baubles' BaubleType.
package baubles.api;

public enum BaubleType {

    AMULET(0), RING(1, 2), BELT(3), TRINKET(0, 1, 2, 3, 4, 5, 6), HEAD(4), BODY(5), CHARM(6);
    private final int[] slots;

    BaubleType(int... slots) { this.slots = slots; }

    public boolean hasSlot(int slot) {
        for (int valid : slots) {
            if (valid == slot) return true;
        }
        return false;
    }
}
