/*
 * Draws a white outline over a camera preview for each detected face passed to setFaces. setFaces
 * copies the faces, records whether the camera faces the front, shows the view and asks for a
 * redraw. onDraw maps each face rectangle from camera face coordinates into view pixels using the
 * Matrix and RectF that initialize creates once.
 */
package com.ixnerix.pixmeexpress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

public class CameraOverlayView extends View {

	private Paint mPaint;
	private Camera.Face[] mFaces;

	private Matrix matrix;
	RectF face_rect;
	private Boolean isFrontFacing;
	
	public CameraOverlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public CameraOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public CameraOverlayView(Context context) {
		super(context);
		initialize();
	}

	private void initialize() {
		
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		// Alpha 188 out of 255 leaves the outline partly see-through.
		mPaint.setAlpha(188);
		mPaint.setStyle(Paint.Style.STROKE);
		matrix = new Matrix();
		face_rect = new RectF();
	}

	public void setFaces(Camera.Face[] faces, Boolean frontface) {

		isFrontFacing = frontface;
		// The copied array keeps the drawn faces fixed even if the caller reuses its own array.
		mFaces = new Camera.Face[faces.length];
	    System.arraycopy(faces, 0, mFaces, 0, faces.length);
		this.setVisibility(View.VISIBLE);
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(mFaces != null) {
			for (Camera.Face face : mFaces) {
				matrix.reset();
				// The chain mirrors the image for the front camera, turns it a quarter turn,
				// scales the -1000..1000 face range to half the view, then centres it. For
				// example, the back-camera point (1000,0) rotates to (0,1000), scales to (0,
				// height/2) and ends at (width/2, height).
				matrix.setScale(isFrontFacing ? -1 : 1, 1);
				matrix.postRotate(90);
				matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
				matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
				int saveCount = canvas.save();
				face_rect.set(face.rect);
				matrix.mapRect(face_rect);
				canvas.drawRect(face_rect, mPaint);
				canvas.restoreToCount(saveCount);
			}
		}
	}
}
