// Stand-in for Drake Net 3.x (com.drake.net.cache.CacheMode), written from the app's calls: how a request uses the
// forced cache (NetConfig.forceCache); the request carries it as its tag.
package com.drake.net.cache

enum class CacheMode {
    /** Only the cache; a miss fails with NoCacheException. */
    READ,
    /** The cache, or the network on a miss (and the answer is stored). */
    READ_THEN_REQUEST,
    /** The network (the answer is stored), or the cache when the network fails. */
    REQUEST_THEN_READ,
    /** The network, and the answer is stored. */
    WRITE
}
