/*
 * Keeps one process-wide list of open activities in the order they were added, behind a lazily
 * created singleton. add, remove, contains and snapshot are synchronized on the instance. The
 * finish methods loop over a copy taken under that lock and call finish outside it, so removals
 * made while the loop runs do not disturb it.
 */
package com.talraro.library.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity 栈管理
 * <p>
 * Written for the build from its callers. BaseActivity adds each activity in onCreate and removes
 * it in onDestroy; the last one added is the top.
 */
public class ActivityStack {
	/**
	 * volatile so that, with the double check below, another thread never sees a half-built
	 * instance.
	 */
	private static volatile ActivityStack instance;

	private final LinkedList<Activity> activities = new LinkedList<Activity>();

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * True when an activity of this class is in the stack and not finishing.
	 */
	public synchronized boolean contains(Class<?> cls) {
		for (Activity activity : activities) {
			// Activities already finishing are skipped, so one on its way out does not count as
			// open.
			if (activity.getClass().equals(cls) && !activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finishes every activity of the given classes.
	 */
	public void finishActivities(Class<?>... classes) {
		List<Class<?>> list = Arrays.asList(classes);
		for (Activity activity : snapshot()) {
			// Matches exact classes through equals; an instance of a subclass of a listed class is
			// not finished.
			if (list.contains(activity.getClass())) {
				activity.finish();
			}
		}
	}

	public void finishAll() {
		for (Activity activity : snapshot()) {
			activity.finish();
		}
	}

	public void finishAllExcept(Class<?>... classes) {
		List<Class<?>> list = Arrays.asList(classes);
		for (Activity activity : snapshot()) {
			if (!list.contains(activity.getClass())) {
				activity.finish();
			}
		}
	}

	/**
	 * Finishes the activities above the topmost one of this class, so it becomes the top. Nothing
	 * is finished when no activity of the class is open.
	 */
	public void finishUntil(Class<?> cls) {
		if (!contains(cls)) {
			return;
		}
		List<Activity> list = snapshot();
		// Walks from the top (last added) down and stops at the first open activity of the class.
		// Example: with [A, B, C, D], finishUntil(B) finishes D and C.
		for (int i = list.size() - 1; i >= 0; i--) {
			Activity activity = list.get(i);
			if (activity.getClass().equals(cls) && !activity.isFinishing()) {
				break;
			}
			activity.finish();
		}
	}

	/**
	 * The last class is the one to return to: the activities above it are finished. When it is
	 * not open, only the activities of the other classes given are finished.
	 */
	public void returnTo(Class<?>... classes) {
		// classes must not be empty, or this index throws. Example: returnTo(X, Y, Main) goes back
		// to Main if it is open, else finishes only X and Y.
		Class<?> target = classes[classes.length - 1];
		if (contains(target)) {
			finishUntil(target);
		} else {
			finishActivities(Arrays.copyOf(classes, classes.length - 1));
		}
	}

	/**
	 * Copied under the lock so callers can iterate while activities are removed.
	 */
	private synchronized List<Activity> snapshot() {
		return new ArrayList<Activity>(activities);
	}
}
