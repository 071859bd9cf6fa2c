// Stand-in for an InMobi SDK native-ad asset, which is not served here.
package com.inmobi.media;

public class q6_2 {
}
