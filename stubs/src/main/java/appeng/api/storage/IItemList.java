// Stand-in for AE2's IItemList.
package appeng.api.storage;

public interface IItemList<T> {

    T findPrecise(T like);
}
