// Stand-in for RichText's CacheType.
package com.zzhoujay.richtext;

public enum CacheType {
    none
}
