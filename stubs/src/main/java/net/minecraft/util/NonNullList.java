// Stand-in for Minecraft's NonNullList.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * clear() throws here, while Minecraft's NonNullList refills every slot with the fill value.
 */
public class NonNullList<E> extends AbstractList<E> {

    private final List<E> elements;

    private NonNullList(List<E> elements) { this.elements = elements; }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill))));
    }

    @Override public E get(int index) { return elements.get(index); }
    @Override public E set(int index, E element) { return elements.set(index, Objects.requireNonNull(element)); }
    @Override public int size() { return elements.size(); }
}
