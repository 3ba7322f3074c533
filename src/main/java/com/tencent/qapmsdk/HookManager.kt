/*
 * Abstract base for installing native hooks: a subclass registers Hooker objects through addHooker
 * inside prepareHooks, and install loads the native library, sets ENABLED and marks HOOKED only if
 * every hooker reports ready. HOOKED is shared state that gates the later calls, so notifyHookers
 * and notifyStatus do nothing until install has succeeded, and uninstall clears both flags.
 */
package com.tencent.qapmsdk

import com.tencent.qapmsdk.common.logger.Logger

abstract class HookManager
{
    @JvmField
    var ENABLED=false

    @JvmField
    var HOOKED=false

    var libLoaded=false
    val hookers=ArrayList<Hooker>()
    fun addHooker(hooker: Hooker)
    {
        hookers.add(hooker)
    }

    // Only a successful load is cached; a failed load leaves libLoaded false, so the next call
    // tries to load again.
    fun loadLib(libName:String):Boolean
    {
        if(libLoaded)
            return true
        libLoaded= StreamUtils.loadNativeLibrary(name = libName)
        return libLoaded
    }

    abstract fun prepareHooks()
    companion object
    {
        private const val TAG = "QAPM_iocommon_JniBridge"
    }
    fun notifyHookers()
    {
        if(!HOOKED)
            return
        hookers.forEach {
            it.prepare()
        }
    }
    // An Error thrown while checking readiness is caught and logged, leaving HOOKED false while
    // ENABLED stays true.
    fun install(soName:String):Boolean
    {
        var hooked=false
        Logger.d(TAG, "connect isHookSuccess:  $HOOKED")
        if (HOOKED) {
            return true
        }
        if (!loadLib(soName)) {
            Logger.e(TAG, "install loadJni failed")
            return false
        }

        prepareHooks()
        try{
            ENABLED=true
            hooked=allHookersReady()
        }
        catch (ex:Error)
        {
            Logger.e(TAG, "call jni method error ")
        }
        HOOKED=hooked
        return hooked
    }

    // Returns true when ENABLED is false, and also when the hooker list is empty, since all on an
    // empty list is true.
    fun allHookersReady():Boolean
    {
        if(!ENABLED)
            return true
        else
            return hookers.all { hooker->
                hooker.isReady()
            }
    }

    fun uninstall()
    {
        notifyHookers()
        ENABLED=false
        HOOKED=false
    }
    fun notifyStatus(status:Boolean)
    {
        if(!HOOKED)
            return

        hookers.forEach { hooker->
            hooker.updateStatus(status)
        }
    }

}
