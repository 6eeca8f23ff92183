package android.support.v8.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in for a RenderScript allocation: it keeps the pixels of the bitmap it is made from.
 */
public class Allocation {

	private final int mWidth;
	private final int mHeight;
	private final int[] mPixels;

	private Allocation(Bitmap bitmap) {
		mWidth = bitmap.getWidth();
		mHeight = bitmap.getHeight();
		mPixels = new int[mWidth * mHeight];
		bitmap.getPixels(mPixels, 0, mWidth, 0, 0, mWidth, mHeight);
	}

	/**
	 * Ignores rs; the library ties the allocation to it.
	 */
	public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
		return new Allocation(bitmap);
	}

	/** Writes the kept pixels into a mutable bitmap of the same size. */
	public void copyTo(Bitmap bitmap) {
		bitmap.setPixels(mPixels, 0, mWidth, 0, 0, mWidth, mHeight);
	}
}
