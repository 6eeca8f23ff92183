package android.support.v8.renderscript;

import android.content.res.Resources;

/**
 * Stand-in for a compiled RenderScript script: the script and its runtime are not rebuilt, so
 * invoke runs nothing.
 */
public class ScriptC {

	protected ScriptC(RenderScript rs, Resources resources, int resourceId) {
	}

	protected void invoke(int slot, FieldPacker v) {
	}
}
