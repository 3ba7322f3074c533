/*
 * Turns native looper stack samples into an uploaded report. install prepares a nativeLooper
 * directory and enables reporting. doLooperReport checks the enable flag, the running SDK and a
 * per-type plugin id on the caller's thread, then posts the rest to reportHandler. There the
 * samples become one JSON document, written as the only entry of a zip in that directory and
 * handed to hb_2.a.a for upload. The zip is deleted once the upload succeeds or fails, or at once
 * if zipping fails.
 */
package com.tencent.qapmsdk.looper.custom

import android.os.Handler
import android.os.SystemClock

import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.bd_2
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.ProcessUtil
import com.tencent.qapmsdk.fc_2
import com.tencent.qapmsdk.hb_2
import com.tencent.qapmsdk.hd_2
import com.tencent.qapmsdk.i4_2
import com.tencent.qapmsdk.looper.custom.looper.CustomLooperMeta
import com.tencent.qapmsdk.ob_2
import com.tencent.qapmsdk.q6_2
import com.tencent.qapmsdk.s9_2
import com.tencent.qapmsdk.t9_2

import java.io.File
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CustomReport {

    /**
     * Gates doLooperReport. install sets it and uninstall clears it; uninstall leaves the
     * directory and nativeLooperDir as they are.
     */
    private var isInit = false
    private var nativeLooperDir: String = ""
    /**
     * Stays null if construction in init throws; later posts are then skipped through the safe
     * call, so reports are dropped quietly.
     */
    private var reportHandler: Handler? = null

    private const val TAG = "QAPM_base_CustomReport"

    init {
        try {
            reportHandler = Handler(hd_2.a.f())
        } catch (e: Exception) {
            Logger.w(TAG, "init custom report failed, " + e.message)
        }
    }

    /**
     * The directory is resolved only while isInit is false, so repeated installs do not touch the
     * disk; mkdirs leaves an existing directory in place.
     */
    fun install() {
        if (!isInit) {
            nativeLooperDir = File(i4_2.a.c() + "/nativeLooper").apply {
                this.mkdirs()
            }.absolutePath
        }
        isInit = true
    }

    fun uninstall() {
        isInit = false
    }

    /**
     * Only the gating and the plugin id lookup run on the calling thread. stacks is read later on
     * the handler thread, so changes the caller makes to the list after this call can reach the
     * report.
     */
    @JvmStatic
    fun doLooperReport(
        stacks: ArrayList<CustomLooperMeta>?,
        stage: String,
        arch: String,
        duration: Long,
        firstCustomField: String,
        secondCustomField: String,
        type: LooperEnum
    ) {
        if (!isInit) {
            Logger.w(TAG, "custom looper is not init")
            return
        }

        if (!SDKConfig.IS_SDK_RUNNING) {
            Logger.w(TAG, "sdk is not running, so report failed")
            return
        }

        try {
            // Each LooperEnum value picks the h field of its own s9_2 entry; the chosen id is also
            // written as the plugin value of the upload meta.
            var mPluginId = 0
            when (type) {
                LooperEnum.WatchDog -> {
                    mPluginId = s9_2.e.h
                }
                LooperEnum.DeadLock -> {
                    mPluginId = s9_2.f.h
                }
                LooperEnum.HighCpu -> {
                    mPluginId = s9_2.d.h
                }
            }
            val allow = t9_2.a_5.f(mPluginId)
            // A zero id or a refusal from t9_2.a_5.f stops the report before anything is posted.
            if (mPluginId == 0 || !allow) {
                Logger.w(TAG, "looper report is full， don't upload!")
                return
            }

            reportHandler?.post {
                // A null stacks list makes the posted block do nothing: no zip is written and
                // nothing is uploaded.
                stacks?.let {
                    val timeSliceArr = JSONArray()
                    it.forEach { customMeta ->
                        try {
                            val customJson = JSONObject()
                            val threadStackArr = JSONArray()
                            // entries without time slices are left out of the report
                            customMeta.timeSlice?.forEach { threadStack ->
                                val threadJson = JSONObject()
                                val framesJson = JSONObject()
                                val stacksArr = JSONArray()
                                // For a line such as "a b c", the second space-separated token "b"
                                // goes through fc_2.a and bd_2.a().a, and the result is appended
                                // after the whole original line. Lines with fewer than two tokens
                                // are kept unchanged.
                                threadStack.stacks?.forEach { stack ->
                                    val stackArr = stack.split(" ")
                                    if (stackArr.size >= 2) {
                                        val decrypt = fc_2.a(stackArr[1])
                                        stacksArr.put(stack + " " + bd_2.a().a(decrypt))
                                    } else {
                                        stacksArr.put(stack)
                                    }
                                }
                                framesJson.put("calls", stacksArr)
                                threadJson.put("id", threadStack.id.toString())
                                threadJson.put("name", threadStack.name)
                                threadJson.put("cpu_usage", threadStack.cpuUsage)
                                threadJson.put("frame", framesJson)
                                threadStackArr.put(threadJson)
                            }?.let {
                                customJson.put("threads", threadStackArr)
                                customJson.put("duration", customMeta.duration)
                                timeSliceArr.put(customJson)
                            }
                        } catch (e: JSONException) {
                            // A JSONException drops only the current entry, and the loop goes on
                            // with the next one.
                            Logger.w(TAG, "looper data may be error, " + e.message)
                        }
                    }
                    // Resulting shape: {cost_time, stage, lag_type, process_name, stack:
                    // {time_slices: [{threads: [{id, name, cpu_usage, frame: {calls}}],
                    // duration}]}}.
                    try {
                        // resultStr is complete json
                        val resultStr = JSONObject().apply {
                            put("cost_time", duration)
                            put("stage", stage)
                            put("lag_type", type.value)
                            put("process_name", ProcessUtil.a(BaseInfo.b))
                            put("stack", JSONObject().apply {
                                put("time_slices", timeSliceArr)
                            })
                        }.toString()

                        val zipPath = nativeLooperDir + "/looper_" + SystemClock.uptimeMillis() + ".zip"
                        val zipParam = HashMap<String, String>()
                        zipParam["analyze_native_looper.json"] = resultStr
                        // On failure the partly written file is removed and the post ends without
                        // uploading.
                        if (!i4_2.a.a(null, zipPath, false, false, zipParam)) {
                            File(zipPath).delete()
                            return@post
                        }

                        val data = JSONArray().apply {
                            put(JSONObject().apply {
                                put("file_key", zipPath)
                            })
                        }
                        val meta = JSONObject().apply {
                            put("plugin", mPluginId)
                        }
                        val customData = JSONObject().apply {
                            put("meta", meta)
                            put("data", data)
                        }
                        val sink = ob_2(
                            0,
                            "Native Looper single",
                            true,
                            1,
                            1,
                            customData,
                            true,
                            true,
                            BaseInfo.d.h
                        )
                        sink.d(true)
                        // Both callbacks delete the zip, so the file lives only until the upload
                        // attempt finishes.
                        hb_2.a.a(
                            sink,
                            object : q6_2.a_2 {
                                override fun onFailure(errorCode: Int, errorMsg: String?, dbId: Int) {
                                    File(zipPath).delete()
                                }

                                override fun onSuccess(successCode: Int, dbId: Int) {
                                    File(zipPath).delete()
                                }

                            },
                            false
                        )
                    } catch (e: Exception) {
                        Logger.w(TAG, "looper data may be error, " + e.message)
                    }
                }
            }
        } catch (e: Exception) {
            // Covers only the work before posting; the posted block runs later on the handler's
            // thread and relies on its own try blocks.
            Logger.w(TAG, "may be custom looper data is dirty, $e")
        }
    }
}
