/* Stand-in for the billing library's purchase type (not served here); CompatAdapter only names it. */
package com.android.billingclient.api;

public class Purchase {
}
