// Stand-in for Bloodmoon's client handler: tints the moon red while a Blood Moon is on.
package lumien.bloodmoon.client;

public class ClientBloodmoonHandler {

    public boolean bloodMoon;
    /** The moon's colour, red, green and blue. */
    public float[] moonColor = {1F, 1F, 1F};

    public void moonColorHook() {
        if (bloodMoon) moonColor = new float[] {0.8F, 0.1F, 0.1F};
    }
}
