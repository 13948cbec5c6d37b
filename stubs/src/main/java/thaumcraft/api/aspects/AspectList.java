// Stand-in for Thaumcraft's AspectList.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;
import java.util.Map;

public class AspectList {

    private final Map<Aspect, Integer> aspects = new LinkedHashMap<>();

    public AspectList add(Aspect aspect, int amount) {
        aspects.merge(aspect, amount, Integer::sum);
        return this;
    }

    public int size() { return aspects.size(); }
    public Aspect[] getAspects() { return aspects.keySet().toArray(new Aspect[0]); }
    public int getAmount(Aspect aspect) { return aspects.getOrDefault(aspect, 0); }
}
