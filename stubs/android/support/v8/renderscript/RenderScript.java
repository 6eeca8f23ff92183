package android.support.v8.renderscript;

import android.content.Context;

/**
 * Stand-in for the RenderScript support runtime, which cannot run here: it holds the context
 * that scripts look their resources up in.
 */
public class RenderScript {

	private final Context mApplicationContext;

	private RenderScript(Context context) {
		mApplicationContext = context.getApplicationContext();
	}

	public static RenderScript create(Context context) {
		return new RenderScript(context);
	}

	public final Context getApplicationContext() {
		return mApplicationContext;
	}

	/**
	 * Does nothing here, unlike the library, which releases the context.
	 */
	public void destroy() {
	}
}
