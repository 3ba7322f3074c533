/*
 * Stores the class and size for a RecyclablePool. The pool is created on the first ensurePool or
 * getPool call, and later calls return that same pool while the field stays set.
 */
package com.tencent.qapmsdk;

import com.tencent.qapmsdk.common.util.RecyclablePool;

/**
 * 对象复用池的封装类<br>
 */

public class PoolHolder
{

    public volatile RecyclablePool pool = null;

    public final Class<? extends RecyclablePool.Recyclable> recyclableClass;

    public final int poolSize;

    public PoolHolder(Class<? extends RecyclablePool.Recyclable> recyclableClass, int poolSize)
    {
        this.recyclableClass = recyclableClass;
        this.poolSize = poolSize;
    }

    public final RecyclablePool ensurePool()
    {
        if (null == pool)
        {
            pool = new RecyclablePool(recyclableClass, poolSize);
        }
        return pool;
    }

    public RecyclablePool getPool()
    {
        return ensurePool();
    }
}
