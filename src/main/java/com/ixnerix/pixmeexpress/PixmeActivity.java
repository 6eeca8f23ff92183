/*
 * Runs the camera screen: once the activity is resumed and the TextureView's surface exists, it
 * points PixmeCamera's preview at that surface, starts the preview and registers itself for face
 * detection. The activity and PixmeCamera share one PixmeData. The orientation listener writes the
 * rounded device angle into it, the filter spinner writes the chosen filter index, and the picture
 * callbacks write the JPEG bytes, the capture time and the progress dialog. A shoot click goes
 * through PixmeCamera.takePicture, which answers through onAutoFocus, onShutter and
 * onPictureTaken; the last one decodes, rotates, optionally filters and writes the picture, then
 * restarts preview and face detection.
 */
package com.ixnerix.pixmeexpress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera screen: shows the preview, switches camera and flash, marks faces and saves pictures.
 */
public class PixmeActivity extends Activity implements PixmeCamera.Observer,
		TextureView.SurfaceTextureListener, View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	private static final String TAG = PixmeActivity.class.getName();
	/**
	 * Position of the cartoon entry in the filter spinner; savePicture runs the cartoon script
	 * only when the stored filter index equals it.
	 */
	private static final int FILTER_CARTOON = 1;
	/**
	 * Indexed by the same flash mode number passed to PixmeCamera.setFlashMode, so 0 shows auto, 1
	 * off and 2 on; its length also bounds the cycle in onClick.
	 */
	private static final int[] FLASH_ICONS = {
		R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on };

	/**
	 * The same instance is handed to mCamera in onCreate, so values written here, such as the
	 * device orientation, are what the camera reads when it works out picture rotation.
	 */
	private final PixmeData mSharedData = new PixmeData();
	private final PixmeCamera mCamera = new PixmeCamera();
	private TextureView mRenderer;
	private CameraOverlayView mOverlay;
	private OrientationEventListener mOrientationListener;
	/**
	 * Starts at 0, matching the auto icon, so the first flash click moves to 1.
	 */
	private int mFlashMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pixme);
		mCamera.setSharedData(mSharedData);
		mRenderer = (TextureView) findViewById(R.id.pixme_renderer);
		mRenderer.setSurfaceTextureListener(this);
		mOverlay = (CameraOverlayView) findViewById(R.id.overlay);
		findViewById(R.id.button_rotate).setOnClickListener(this);
		findViewById(R.id.button_flash).setOnClickListener(this);
		findViewById(R.id.button_shoot).setOnClickListener(this);

		ArrayAdapter<CharSequence> filters = ArrayAdapter.createFromResource(this,
				R.array.filters, android.R.layout.simple_spinner_item);
		filters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner spinner = (Spinner) findViewById(R.id.spinner_filter);
		spinner.setAdapter(filters);
		spinner.setOnItemSelectedListener(this);

		mOrientationListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int orientation) {
				if (orientation != ORIENTATION_UNKNOWN) {
					// Rounds to the nearest multiple of 90 and wraps 360 to 0: 80 gives (125 / 90)
					// % 4 * 90 = 90, and 350 gives 395 / 90 = 4, then 4 % 4 = 0.
					mSharedData.mOrientationDevice = (orientation + 45) / 90 % 4 * 90;
				}
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		mOrientationListener.enable();
		mCamera.onResume();
		// When the surface outlives a pause, onSurfaceTextureAvailable does not fire again, so the
		// preview is restarted here; on first start the listener callback does it instead.
		if (mRenderer.isAvailable()) {
			startPreview(mRenderer.getSurfaceTexture());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mOrientationListener.disable();
		mCamera.onPause();
	}

	/**
	 * If the texture cannot be attached, the error is logged and neither preview nor face
	 * detection starts.
	 */
	private void startPreview(SurfaceTexture surface) {
		try {
			mCamera.setPreviewTexture(surface);
		} catch (IOException e) {
			Log.e(TAG, "preview texture", e);
			return;
		}
		mCamera.startPreview();
		startFaceDetection();
	}

	/**
	 * The listener is set again before each start, because this runs after every preview start and
	 * after every camera switch.
	 */
	private void startFaceDetection() {
		mCamera.setFaceDetectionListener(this);
		mCamera.startFaceDetection();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		startPreview(surface);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning true lets the TextureView release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_rotate:
			// A switch makes the other camera the active one, so face detection is started again
			// for it.
			mCamera.setCameraFront(!mCamera.isCameraFront());
			startFaceDetection();
			break;
		case R.id.button_flash:
			// Cycles 0, 1, 2, then back to 0, keeping the camera mode and the button icon on the
			// same index.
			mFlashMode = (mFlashMode + 1) % FLASH_ICONS.length;
			mCamera.setFlashMode(mFlashMode);
			view.setBackgroundResource(FLASH_ICONS[mFlashMode]);
			break;
		case R.id.button_shoot:
			mCamera.takePicture(this);
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		mSharedData.mFilter = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onAutoFocus(boolean success) {
		if (!success) {
			Toast.makeText(this, R.string.focus_failed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onShutter() {
		// Kept in shared data so onPictureTaken can dismiss it after saving; this relies on
		// onShutter arriving before onPictureTaken.
		mSharedData.mImageProgress = ProgressDialog.show(this, null, getString(R.string.saving), true);
	}

	@Override
	public void onPictureTaken(byte[] data) {
		mSharedData.mImageData = data;
		mSharedData.mImageTime = System.currentTimeMillis();
		// A failed save is only logged; the dialog is still dismissed and the preview still
		// resumes.
		try {
			savePicture();
		} catch (IOException e) {
			Log.e(TAG, "saving picture", e);
		}
		mSharedData.mImageProgress.dismiss();
		// Taking a picture stops the camera's preview and face detection, so both are started
		// again here.
		mCamera.startPreview();
		startFaceDetection();
	}

	private void savePicture() throws IOException {
		byte[] data = mSharedData.mImageData;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix matrix = new Matrix();
		// Example with the back camera (sensor 90) and the device upright (0): the angle is 90, so
		// a 40x20 JPEG is saved as 20x40.
		matrix.postRotate(mCamera.getOrientation());
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
				matrix, true);
		if (mSharedData.mFilter == FILTER_CARTOON) {
			// copyTo writes the result back into this bitmap, so it needs a mutable ARGB_8888
			// copy.
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			RenderScript rs = RenderScript.create(this);
			Allocation ain = Allocation.createFromBitmap(rs, bitmap);
			// Both allocations start from the same pixels; the script reads ain and writes aout.
			Allocation aout = Allocation.createFromBitmap(rs, bitmap);
			new ScriptC_filter_cartoon(rs).invoke_apply(ain, aout);
			aout.copyTo(bitmap);
			rs.destroy();
		}
		// The result of mkdirs is ignored; if the directory is still missing, FileOutputStream
		// throws an IOException, which onPictureTaken logs.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// Named by the capture time in milliseconds, set in onPictureTaken just before this call.
		FileOutputStream out = new FileOutputStream(new File(dir, mSharedData.mImageTime + ".jpg"));
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// Closed in finally so the stream is released even when compress throws.
			out.close();
		}
	}

	@Override
	public void onFaceDetection(Camera.Face[] faces) {
		// isNewFace compares first faces, so an empty array only clears the overlay.
		if (faces.length == 0 || mCamera.isNewFace(faces)) {
			// The second argument tells the overlay which camera the face coordinates come from.
			mOverlay.setFaces(faces, mCamera.isCameraFront());
		}
	}
}
