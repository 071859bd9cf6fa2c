// Stand-in for the ironSource SDK's native ad, which is not served here: its click listener and the
// clicked view's name.
package com.ironsource.sdk.nativeAd;

public class f_2 {
    public a_2 i;

    public interface a_2 {
        void a(b_2 viewName);
    }

    public static final class b_2 {
        public final String name;

        public b_2(String name) {
            this.name = name;
        }
    }
}
