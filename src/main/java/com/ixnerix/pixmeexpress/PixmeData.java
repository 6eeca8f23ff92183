/*
 * Mutable state shared between components. PixmeCamera reads mOrientationDevice and fills the two
 * fixed arrays in place: a preview aspect pair and a 4x4 rotation matrix.
 */
package com.ixnerix.pixmeexpress;

import android.app.ProgressDialog;

public class PixmeData {

	public float mBrightness;
	public float mContrast;
	public float mCornerRadius;

	public byte[] mImageData;
	public long mImageTime;
	public int mOrientationDevice;
	public ProgressDialog mImageProgress;
	public int mFilter;
	public float mSaturation;
	public final float[] mAspectRatioPreview = new float[2];
	public final float[] mOrientationM = new float[16];
}
