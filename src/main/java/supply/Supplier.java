/*
 * Object-producing callback; CompatAdapterTest expects construct to yield a TreeMap, a TreeSet or
 * an ArrayList depending on kind.
 */
package supply;

public interface Supplier {
    Object construct();
}
