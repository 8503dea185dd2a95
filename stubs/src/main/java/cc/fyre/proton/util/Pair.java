// Stand-in for Proton's Pair of two values; none is made here, as MojangUtil.getSkin always fails.
package cc.fyre.proton.util;

public class Pair<K, V> {
    private K key;
    private V value;

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
