/* Stand-in for a Play services internal interface that CompatAdapter implements. */
package com.google.android.gms.internal.base;

public interface zaq {
    int passThrough(int value);
}
