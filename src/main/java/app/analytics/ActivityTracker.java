/*
 * Measures how long each activity stays resumed and how long the app stays in the foreground,
 * reporting both through Tracking. The callbacks share static maps keyed by the activity's local
 * class name: start registers an activity as false, resume sets it true and stamps the time, pause
 * reports the time since that stamp, and stop sets it false and, once none is true, reports the
 * time since sessionStartTime and clears the map.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.reyun.tracking.sdk.Tracking;

import java.util.HashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

	public static HashMap<String, Boolean> activityForeground = new HashMap<String,Boolean>();
	public static HashMap<String, Long> resumeTimes = new HashMap<String, Long>();
	
	public static long sessionStartTime = 0;
	
	/**
	 * Returns true when every entry is false, and also when the map is empty.
	 */
	public final boolean noneForeground(HashMap<String, Boolean> activityForeground){
		for(String key : activityForeground.keySet()){
			if(activityForeground.get(key)){
				return false;
			}
		}
		return true;
	}
	
	public ActivityTracker(){
		sessionStartTime = System.currentTimeMillis();
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if(activityForeground.containsKey(activity.getLocalClassName()) && resumeTimes.containsKey(activity.getLocalClassName())){
			long resumeTime = resumeTimes.get(activity.getLocalClassName());
			long pauseTime = System.currentTimeMillis();
			Tracking.setPageDuration(activity.getLocalClassName(), pauseTime - resumeTime);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Only activities already registered by onActivityStarted get marked and timed.
		if(activityForeground.containsKey(activity.getLocalClassName())){
			activityForeground.put(activity.getLocalClassName(), true);
			resumeTimes.put(activity.getLocalClassName(), System.currentTimeMillis());
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// An empty map means the last session ended, since stop clears it, so this start opens a
		// new session.
		if(activityForeground.keySet().size() == 0 || sessionStartTime == 0){
			sessionStartTime = System.currentTimeMillis();
		}
		activityForeground.put(activity.getLocalClassName(), false);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if(activityForeground.containsKey(activity.getLocalClassName())){
			activityForeground.put(activity.getLocalClassName(), false);
		}
		// no activity left in the foreground: report the session length
		if(noneForeground(activityForeground)){
			long current = System.currentTimeMillis();
			Tracking.setAppDuration(current - sessionStartTime);
			activityForeground.clear();
		}
	}
}
