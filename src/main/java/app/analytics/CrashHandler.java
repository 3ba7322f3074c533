/*
 * Catches uncaught exceptions on any thread, passes the exception's text and a space-separated
 * stack trace to a registered callback, then forwards the crash to whatever handler was the
 * default before this one.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
	public Map<String, Object> reportParams = new HashMap<String, Object>();
	
	public interface ReportCallback{
		void onCrash(Map<String, Object> params);
	}
	
	public static CrashHandler instance;
	public Thread.UncaughtExceptionHandler defaultHandler;
	public ReportCallback callback;
	
	public CrashHandler() {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	/**
	 * Only the first call creates the handler and replaces the default; later calls just swap the
	 * callback.
	 */
	public static void install(ReportCallback callback){
		if(instance == null){
			instance = new CrashHandler();
		}
		instance.callback = callback;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		reportParams.put("reason", throwable.toString());
		StackTraceElement[] st = throwable.getStackTrace();
		StringBuilder sb = new StringBuilder();
		// Each frame is followed by a space, so the whole call stack fits in one string value.
		for (int i = 0; i < st.length; ++i){
			sb.append(st[i].toString() + " ");
		}
		reportParams.put("callstack", sb.toString());
		callback.onCrash(reportParams);
		// hand the crash on to the previously installed handler
		defaultHandler.uncaughtException(thread, throwable);
	}
}
