/* Stand-in for a Play services internal interface that CompatAdapter implements. */
package com.google.android.gms.internal.ads_identifier;

public interface zzh {
    String getLabel();
}
