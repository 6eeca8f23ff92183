package android.support.v8.renderscript;

/**
 * Stand-in for the RenderScript field packer; with no script runtime to hand the arguments to,
 * it keeps nothing.
 */
public class FieldPacker {

	public FieldPacker(int length) {
	}

	public void addObj(Object object) {
	}
}
