/*
 * Collects launch measurements saved as JSON files in a "launch" folder and uploads them later on
 * a background Handler. saveLaunchJson writes a "<millis>_launch" file and records its timestamp.
 * Once start has run, message 1 fires a second later to rename pending launch files with a
 * "$ready$0" suffix, and message 2 fires ten seconds later to upload each ready file whose retry
 * count is below 4. A ready launch file becomes a metric file and, when slow but not expired, a
 * singleton file, and is then deleted; upload callbacks delete a file on success or bump the retry
 * number ending its name on failure.
 */
package com.tencent.qapmsdk

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.ProcessUtil
import com.tencent.qapmsdk.launch.LaunchPhase
import com.tencent.qapmsdk.ReportUploader.UploadCallback
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

internal object LaunchReportManager : Handler.Callback{

    /**
     * Stages that reportSingleton reports under pluginAlphaFour; any other stage goes under
     * pluginAlphaFive.
     */
    private val stageNames = listOf("FIRST", "COLD", "WARM", "PREPARE", "PREHEAT")
    /**
     * Folder holding the launch, metric and singleton files; stays empty when StreamUtils has no
     * root path.
     */
    private var launchDir = ""
    private var handler: Handler? = null
    /**
     * Timestamp of the launch that markReady last promoted; processLaunchFile attaches
     * user-recorded phases only to the file whose name contains it.
     */
    private var activeStage = ""
    /**
     * Timestamp of the most recently saved launch still waiting for markReady; empty when nothing
     * is pending.
     */
    private var targetStage = ""
    /**
     * Set once by start; until then saved launches only record their timestamp and no messages are
     * scheduled.
     */
    private var started = false

    /**
     * Binds the Handler to the shared looper so markReady and processReadyFiles run there, and
     * creates the launch folder if it is missing.
     */
    init {
        handler = Handler(HandlerThreadProvider.getLooper(), this)
        if (!TextUtils.isEmpty(StreamUtils.getRootPath())) {
            launchDir = StreamUtils.getRootPath().toString() + File.separator + "launch"
            val dirFile = File(launchDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
        }
    }

    /**
     * Writes the launch JSON to "<launchDir>/<millis>_launch", for example "123_launch", then
     * passes the millis as the target so markReady can find the file; a null argument does
     * nothing.
     */
    @JvmStatic
    fun saveLaunchJson(json: JSONObject?) {
        json?.let { launchJson ->
            val timestamp = System.currentTimeMillis()
            val launchFilePath = "$launchDir${File.separator}${timestamp}_launch"
            StreamUtils.writeFile(launchFilePath, launchJson.toString(), false)
            setTargetStage(timestamp.toString())
        }
    }

    /**
     * A non-empty target after start restarts both timers, so each new save pushes marking back to
     * one second and uploading back to ten seconds from now; an empty target only clears the
     * field.
     */
    fun setTargetStage(path: String) {
        if (!TextUtils.isEmpty(path) && started) {
            handler?.removeMessages(1)
            handler?.sendEmptyMessageDelayed(1, 1000)
            handler?.removeMessages(2)
            handler?.sendEmptyMessageDelayed(2, 10000)
        }
        targetStage = path
    }

    /**
     * Only the first call acts; it schedules the same two messages as setTargetStage, so launches
     * saved before start are still marked and uploaded.
     */
    fun start() {
        if (started) {
            return
        }
        started = true
        handler?.removeMessages(1)
        handler?.sendEmptyMessageDelayed(1, 1000)
        handler?.removeMessages(2)
        handler?.sendEmptyMessageDelayed(2, 10000)
    }

    /**
     * 标记当前launch已经结束
     */
    private fun markReady() {
        val dirFile = File(launchDir)
        if (!dirFile.exists()) {
            return
        }
        dirFile.listFiles()?.let { files ->
            for (file in files) {
                // Matches files named with the target timestamp, plus any file still ending in
                // "_launch", so unmarked launches from earlier runs are picked up too.
                if ((!TextUtils.isEmpty(targetStage) && file.name.contains(targetStage)) || file.name.endsWith("_launch")) {
                    // Appends "$ready$0": "123_launch" becomes "123_launch$ready$0", the trailing
                    // 0 being the retry count read by shouldRetry.
                    file.renameTo(File("${file.absolutePath}\$ready\$0"))
                }
            }
        }
        // Remembers which launch was just promoted before the target is cleared; clearing with an
        // empty string does not reschedule the timers.
        activeStage = targetStage
        setTargetStage("")
    }

    /**
     * 处理准备就绪的文件
     */
    private fun processReadyFiles() {
        val dirFile = File(launchDir)

        dirFile.listFiles()?.let { files ->

            for (file in files) {
                if (!file.isFile) {
                    continue
                }
                // Metric and singleton files also carry "ready$" because their names are derived
                // from ready launch names.
                if (file.name.contains("ready\$")) {
                    // Files whose retry count has reached 4 are skipped and left on disk.
                    if (shouldRetry(file)) {
                        dispatchReport(File(file.absolutePath))
                    }
                }
            }

        }
    }

    /**
     * Routes by substring of the file name: "123_metric$ready$0" goes to reportMetric,
     * "123_launch$ready$0" to processLaunchFile.
     */
    private fun dispatchReport(file: File) {
        if (file.name.contains("metric")) {
            reportMetric(file)
        }
        if (file.name.contains("singleton")) {
            reportSingleton(file)
        }
        if (file.name.contains("launch")) {
            // A launch file that cannot be read, parsed or converted is deleted instead of
            // retried.
            try {
                processLaunchFile(file)
            } catch (ex: Throwable) {
                file.delete()
                Logger.w("QAPM_launch_LaunchReportManager", "maybe launch report failed, " + ex.message)
            }
        }
    }

    /**
     * The JSON must hold "phases", "start_time", "end_time" and "stage", plus "stack" when a
     * singleton is built; a missing key throws to dispatchReport.
     */
    private fun processLaunchFile(file: File) {
        val fileContent = StreamUtils.readFile(file.absolutePath)
        val launchJson = JSONObject(fileContent)

        var extraPhases: ArrayList<PhaseMeta>? = null
        var unusualPhaseMeta: PhaseMeta? = null
        // User phases belong only to the launch last promoted by markReady; LaunchPhase is cleared
        // so they are attached to at most one file.
        if (!TextUtils.isEmpty(activeStage) && file.name.contains(activeStage)) {
            unusualPhaseMeta = LaunchPhase.getPhase("LAUNCH_END_BY_USER")
            if (unusualPhaseMeta != null) {
                extraPhases = LaunchPhase.getUserPhases()
            }
            LaunchPhase.clear()
        }

        val phasesJson = launchJson.getJSONArray("phases")
        val majorStartTime = launchJson.getLong("start_time")
        var majorEndTime = launchJson.getLong("end_time")
        val stageName = launchJson.getString("stage")
        val threshold = thresholdFor(stageName)

        // More than 30000 ms between start and end marks the launch as timed out; this uses the
        // recorded end, before the extension below.
        val isExpired = (majorEndTime - majorStartTime) > 30000
        // A later user end phase stretches the launch, e.g. start 1000, end 3000 and user exit
        // 4500 give a duration of 3500.
        if (unusualPhaseMeta != null && unusualPhaseMeta.exitTime > majorEndTime) {
            majorEndTime = unusualPhaseMeta.exitTime
        }

        val metricJson = buildPhasesJson(phasesJson, majorStartTime, majorEndTime, threshold, extraPhases, isExpired)
        // "123_launch$ready$0" becomes "123_metric$ready$0", keeping timestamp and retry suffix so
        // the metric file is retried on its own.
        val metricFilePath = file.absolutePath.replace("launch\$", "metric\$")
        StreamUtils.writeFile(metricFilePath, metricJson.toString(), false)
        reportMetric(File(metricFilePath))

        // With a threshold of 2500, a 3500 ms launch gets a singleton report, while a 31000 ms one
        // does not because it expired.
        if (majorEndTime - majorStartTime >= threshold && !isExpired) {
            val stackJson = launchJson.getJSONObject("stack")
            val singletonJson = buildSingletonJson(stageName, phasesJson, stackJson, majorStartTime, majorEndTime, threshold, extraPhases)
            val singletonFilePath = file.absolutePath.replace("launch\$", "singleton\$")
            StreamUtils.writeFile(singletonFilePath, singletonJson.toString(), false)
            reportSingleton(File(singletonFilePath))
        }
        // Deleted whatever the uploads do, since the derived files now carry the retry state.
        file.delete()
    }

    /**
     * 所有的launch都由这里处理
     */
    private fun reportMetric(file: File) {
        try {
            val metricJsonStr = StreamUtils.readFile(file.absolutePath)
            val metricJson = JSONObject(metricJsonStr)
            // Merges the shared base info with the metric body; any read, parse or build failure
            // deletes the file.
            val metaData = MetaBuilder.build(BaseInfo.baseJson, metricJson)
            val reportData = ReportData(eventCode = 0,
                    logHead = "Scenes target",
                    report = true,
                    localReportData = 1,
                    needReportCode = 1,
                    reportBody = metaData,
                    forceToNext = true,
                    isSucceed = false,
                    needMixtureReport = BaseInfo.reportConfig.mixtureReport)
            reportData.needSync = false
            ReportDispatcher.dispatch(reportData, MetricReportCallback(file), false)
        } catch (ex: Throwable) {
            file.delete()
        }
    }

    /**
     * Ties an upload result to its metric file: success deletes it, failure raises the retry
     * number in its name.
     */
    class MetricReportCallback(
            private val file: File
    ) : UploadCallback {
        override fun onSuccess(successCode: Int, dbId: Int) {
            file.delete()
        }

        override fun onFailure(errorCode: Int, errorMsg: String?, dbId: Int) {
            incrementRetryIndex(file)
        }

    }

    /**
     * 超阈启动事件由这里处理
     */
    private fun reportSingleton(file: File) {
        try {
            val fileContent = StreamUtils.readFile(file.absolutePath)
            val launchJson = JSONObject(fileContent)
            val launchStage = launchJson.optString("stage")
            // A stage outside stageNames, including a missing one that optString reads as empty,
            // reports under pluginAlphaFive.
            val pluginId = if (stageNames.contains(launchStage)) PluginConfig.pluginAlphaFour.pluginId else PluginConfig.pluginAlphaFive.pluginId

            val reportResult = HashMap<String, String>()
            reportResult["analyze_launch.json"] = launchJson.toString()

            val analyzeLaunchFilePath = "$launchDir/launch_${System.currentTimeMillis()}.zip"
            // Packs the singleton JSON as one "analyze_launch.json" entry into a new zip; on
            // failure the zip is removed and the singleton file stays as it is for a later pass.
            val isPacked = StreamUtils.zipFiles(null, analyzeLaunchFilePath, false, extraEntries = reportResult)
            if (!isPacked) {
                File(analyzeLaunchFilePath).delete()
                return
            }

            val metaJson = JSONObject()
            metaJson.put("plugin", pluginId)

            val dataJson = JSONObject()
            dataJson.put("meta", metaJson)

            val pageNameJson = JSONObject()
            pageNameJson.put("page_id", "background")
            pageNameJson.put("file_key", analyzeLaunchFilePath)
            try {
                // Uses the text before the last underscore, e.g. "123_singleton$ready$0" gives
                // 123, the millis from saveLaunchJson; a name that does not parse falls back to
                // the current time.
                pageNameJson.put("time", file.name.substring(0, file.name.lastIndexOf("_")).toLong())
            } catch (exception: Exception) {
                pageNameJson.put("time", System.currentTimeMillis())
            }

            val pageNameData = JSONArray()
            pageNameData.put(pageNameJson)
            dataJson.put("data", pageNameData)
            val reportData = ReportData(eventCode = 0,
                    logHead = "Scenes target",
                    report = true,
                    localReportData = 1,
                    needReportCode = 1,
                    reportBody = dataJson,
                    forceToNext = true,
                    isSucceed = false,
                    needMixtureReport = BaseInfo.reportConfig.mixtureReport)
            reportData.needSync = false
            reportData.isForce = true
            ReportDispatcher.dispatch(reportData, SingletonReportCallback(file), false)
        } catch (ex: Throwable) {
            file.delete()
        }
    }

    /**
     * Same handling as MetricReportCallback, applied to the singleton file; the zip is not
     * touched.
     */
    class SingletonReportCallback(
            private val file: File
    ) : UploadCallback {
        override fun onSuccess(successCode: Int, dbId: Int) {
            file.delete()
        }

        override fun onFailure(errorCode: Int, errorMsg: String?, dbId: Int) {
            incrementRetryIndex(file)
        }

    }

    /**
     * Each recorded and each manual phase yields two "manu_tags" entries, a type-0 start mark and
     * a type-1 end mark, so n phases give 2n entries.
     */
    private fun buildPhasesJson(phases: JSONArray, phaseStart: Long, phaseEnd: Long, slowPoint: Int, manualPhases: ArrayList<PhaseMeta>?, isTimeout: Boolean): JSONObject {
        val reportData = JSONObject()
        reportData.put("zone", "default")
        reportData.put("plugin", PluginConfig.pluginAlphaThree.pluginId)
        reportData.put("immediates", JSONArray())

        val default_data = JSONArray()
        for (j in 0 until phases.length()) {
            val phaseJson = phases.getJSONObject(j)
            val startPage = phaseJson.getString("stage")
            val methodName = phaseJson.getString("phaseName")
            val methodStart = phaseJson.getLong("entryTime")
            val methodEnd = phaseJson.getLong("exitTime")
            val finalMethodEnd: Long

            // Launch-end phases are stretched to the overall end, which may include the user end
            // extension.
            finalMethodEnd = if (LaunchPhase.getLaunchEndPhases().contains(methodName)) phaseEnd else methodEnd


            default_data.put(buildPhaseEntry(startPage, methodName, methodStart, finalMethodEnd, phaseStart, phaseEnd, slowPoint, 0, isTimeout))
            default_data.put(buildPhaseEntry(startPage, methodName, methodStart, finalMethodEnd, phaseStart, phaseEnd, slowPoint, 1, isTimeout))
        }

        manualPhases?.let { extraPhases ->
            for (extra in extraPhases) {
                default_data.put(buildPhaseEntry(extra.stage, extra.phaseName, extra.entryTime, extra.exitTime, phaseStart, phaseEnd, slowPoint, 0, isTimeout))
                default_data.put(buildPhaseEntry(extra.stage, extra.phaseName, extra.entryTime, extra.exitTime, phaseStart, phaseEnd, slowPoint, 1, isTimeout))
            }
        }
        reportData.put("manu_tags", default_data)
        return reportData
    }

    /**
     * Type 0 is the start instant with zero duration, any other type the end instant with the
     * phase duration; milliseconds become seconds, e.g. 1500 becomes 1.5.
     */
    private fun buildPhaseEntry(startPage: String, methodName: String, methodStart: Long, methodEnd: Long, phaseStart: Long, phaseEnd: Long, slowPoint: Int, type: Int, isTimeout: Boolean): JSONObject {
        val entryJson = JSONObject()
        entryJson.put("event_time", when (type) {
            0 -> methodStart / 1000.0
            else -> methodEnd / 1000.0
        })
        // Every entry of one launch shares its start time as tag_id, which groups them.
        entryJson.put("tag_id", phaseStart)
        entryJson.put("during_time", when (type) {
            0 -> 0
            else -> methodEnd - methodStart
        })
        entryJson.put("type", type)
        entryJson.put("stage", startPage)
        entryJson.put("sub_stage", methodName)
        entryJson.put("extra_info", "")
        entryJson.put("process_name", ProcessUtil.getProcessName(BaseInfo.app))
        // Slowness is judged on the whole launch, not the phase, and only when its duration is
        // strictly above the threshold.
        entryJson.put("is_slow", if (phaseEnd - phaseStart > slowPoint) 1 else 0)
        entryJson.put("is_timeout", if (isTimeout) 1 else 0)
        return entryJson
    }

    /**
     * Reports total cost, slowness as the text "true" or "false", the stack and a phase list.
     */
    private fun buildSingletonJson(stageName: String, phases: JSONArray, stack: JSONObject, phaseStart: Long, phaseEnd: Long, slowPoint: Int, manualPhases: ArrayList<PhaseMeta>?): JSONObject {
        val launchData = JSONObject()
        launchData.put("cost_time", phaseEnd - phaseStart)
        launchData.put("is_slow", ((phaseEnd - phaseStart) > slowPoint).toString())
        launchData.put("stack", stack)
        launchData.put("stage", stageName)

        val methodList = JSONArray()
        for (j in 0 until phases.length()) {
            val phaseJson = phases.getJSONObject(j)
            val methodName = phaseJson.getString("phaseName")
            // Launch-end phases are left out here, whereas the metric body stretches them.
            if (LaunchPhase.getLaunchEndPhases().contains(methodName)) {
                continue
            }
            val methodStart = phaseJson.getLong("entryTime")
            val methodEnd = phaseJson.getLong("exitTime")
            methodList.put(buildPhaseItem(methodName, methodStart, methodEnd))
        }
        manualPhases?.let { extraPhases ->
            for (extra in extraPhases) {
                methodList.put(buildPhaseItem(extra.phaseName, extra.entryTime, extra.exitTime))
            }
        }
        launchData.put("phases", methodList)
        return launchData
    }

    private fun buildPhaseItem(methodName: String, methodStart: Long, methodEnd: Long): JSONObject {
        val methodJson = JSONObject()
        methodJson.put("phase_name", methodName)
        methodJson.put("start_time", methodStart)
        methodJson.put("end_time", methodEnd)
        val isDefault = LaunchPhase.getDefaultPhases().contains(methodName)
        methodJson.put("is_default", isDefault.toString())
        return methodJson
    }

    /**
     * Thresholds in ms come from the pluginAlphaFour config, which must be a StartUpSinglePlugin
     * or the cast throws; PREPARE, PREHEAT and unknown stages use 2500.
     */
    private fun thresholdFor(stage: String): Int {
        val config = PluginConfig.pluginAlphaFour as DefaultPluginConfig.StartUpSinglePlugin
        return when (stage) {
            "FIRST" -> config.firstLaunchThreshold
            "COLD" -> config.coldLaunchThreshold
            "WARM" -> config.warmLaunchThreshold
            else -> 2500
        }
    }

    /**
     * Raises the trailing count, e.g. "123_metric$ready$1" becomes "123_metric$ready$2"; a path
     * without "$" gets "$0". Any failure, such as a non-numeric tail, is swallowed and the name
     * stays.
     */
    private fun incrementRetryIndex(file: File) {
        try {
            val filePath = file.absolutePath

            val path: String = if (!filePath.contains("\$")) {
                val newPath = "$filePath\$0"
                newPath
            } else {
                val retryNum = file.name.substring(file.name.lastIndexOf("\$") + 1)

                val num = retryNum.toInt()
                val newNum = num + 1

                val oldPath = filePath.substring(0, filePath.lastIndexOf("\$") + 1)
                val newPath = "$oldPath$newNum"
                newPath
            }

            file.renameTo(File(path))
        } catch (ex: Throwable) {

        }
    }

    /**
     * 文件名最后一个$之后是重试次数，小于4次时才继续上报
     */
    private fun shouldRetry(file: File?): Boolean {
        // Reads the number after the last "$"; 0 to 3 allow an upload, so a file stops being sent
        // once its count reaches 4. A null file or a non-numeric tail yields false.
        val fileInfo = file?.name ?: return false

        var shouldRetry = false

        try {
            val fileRetryNum = fileInfo.substring(fileInfo.lastIndexOf("\$") + 1).toInt()
            if (fileRetryNum < 4) {
                shouldRetry = true
            }
        } catch (ex: Throwable) {
        }

        return shouldRetry
    }


    /**
     * Message 1 promotes pending launches and message 2 uploads ready files; other codes are
     * ignored.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                markReady()
            }
            2 -> {
                processReadyFiles()
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }

}
