// Stand-in for Thaumcraft's Aspect, with the six primal aspects.
package thaumcraft.api.aspects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Aspect {

    private static final Map<String, Aspect> ASPECTS = new LinkedHashMap<>();
    public static final Aspect AIR = new Aspect("aer");
    public static final Aspect EARTH = new Aspect("terra");
    public static final Aspect FIRE = new Aspect("ignis");
    public static final Aspect WATER = new Aspect("aqua");
    public static final Aspect ORDER = new Aspect("ordo");
    public static final Aspect ENTROPY = new Aspect("perditio");
    private final String tag;

    private Aspect(String tag) {
        this.tag = tag;
        ASPECTS.put(tag, this);
    }

    public String getTag() { return tag; }
    /**
     * Only the six primals exist here, so a compound aspect's tag gives null, unlike Thaumcraft.
     */
    public static Aspect getAspect(String tag) { return ASPECTS.get(tag); }
    public static ArrayList<Aspect> getPrimalAspects() { return new ArrayList<>(ASPECTS.values()); }
}
