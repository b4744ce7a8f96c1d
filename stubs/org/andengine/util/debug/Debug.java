package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for AndEngine's Debug: logs an error under the tag AndEngine. Debug levels are left out. */
public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", pThrowable.getMessage(), pThrowable);
	}
}
