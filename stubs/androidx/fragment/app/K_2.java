/* Stand-in for the host app's fragment class, which CompatAdapter's constructor takes and ignores. */
package androidx.fragment.app;

public class K_2 {
}
