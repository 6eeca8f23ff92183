/*
 * Drives PixmeActivity under Robolectric with native graphics, so bitmaps really decode, draw and
 * compress. ShadowPictureCamera stands in for the camera: it keeps the last opened Camera, the
 * face listener and the JPEG to hand back. Its takePicture stops preview and face detection, then
 * calls the shutter and JPEG callbacks in that order. setUp registers a back and a front camera
 * plus an accelerometer, builds the activity and fires the surface callback by hand, so every test
 * starts with the back camera previewing. shoot pushes a red 40x20 JPEG through the shoot button
 * and the autofocus callback, then reads back the one saved file.
 */
package com.ixnerix.pixmeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.Spinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PixmeActivityTest.ShadowPictureCamera.class)
public class PixmeActivityTest {

	/**
	 * Robolectric's camera, which ends its preview and face detection for a picture, as a device
	 * does, and hands real JPEG bytes.
	 */
	@Implements(Camera.class)
	public static class ShadowPictureCamera extends ShadowCamera {
		static Camera sCamera;
		static byte[] sJpeg;
		static Camera.FaceDetectionListener sFaceListener;

		@Implementation
		protected static Camera open(int cameraId) {
			// Delegates to Robolectric's open and keeps the result, so tests and takePicture reach
			// the camera most recently opened.
			sCamera = ShadowCamera.open(cameraId);
			return sCamera;
		}

		@Implementation
		protected void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
			// The listener is only stored, so tests call the activity's face callback directly.
			sFaceListener = listener;
		}

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpeg) {
			// Stopping first lets the tests see that onPictureTaken started the preview again.
			stopPreview();
			sCamera.stopFaceDetection();
			shutter.onShutter();
			// The raw callback is skipped; only the JPEG path matters to the activity.
			jpeg.onPictureTaken(sJpeg, sCamera);
		}
	}

	static void addCameras() {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		// Sensor angles used in the rotation checks: the back camera at 90 and the front camera at
		// 270.
		back.orientation = 90;
		// IDs 0 and 1 are what the tests expect to be opened at start and after a switch.
		ShadowCamera.addCameraInfo(0, back);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		front.orientation = 270;
		ShadowCamera.addCameraInfo(1, front);
	}

	private PixmeActivity mActivity;

	@Before
	public void setUp() {
		addCameras();
		// OrientationEventListener reads the accelerometer; without one registered, enabling it
		// subscribes to nothing and the rotation test would get no event.
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		mActivity = Robolectric.buildActivity(PixmeActivity.class).setup().get();
		TextureView renderer = mActivity.findViewById(R.id.pixme_renderer);
		// The TextureView gets no real surface here, so the callback is called by hand; the
		// activity ignores the 480x640 size.
		renderer.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
	}

	private static SensorManager sensorManager() {
		return RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
	}

	private static boolean previewing() {
		return shadowOf(ShadowPictureCamera.sCamera).isPreviewing();
	}

	@Test
	public void previewRunsOnceSurfaceComes() {
		assertTrue(previewing());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void switchOpensFrontCamera() {
		mActivity.findViewById(R.id.button_rotate).performClick();
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(previewing());
	}

	@Test
	public void flashCyclesModeAndIcon() {
		View flash = mActivity.findViewById(R.id.button_flash);
		// Expected order after the initial auto mode: off, on, then back to auto.
		String[] modes = { Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
				Camera.Parameters.FLASH_MODE_AUTO };
		int[] icons = { R.drawable.ic_flash_off, R.drawable.ic_flash_on, R.drawable.ic_flash_auto };
		for (int i = 0; i < modes.length; i++) {
			flash.performClick();
			assertEquals(modes[i], ShadowPictureCamera.sCamera.getParameters().getFlashMode());
			// Drawables loaded from the same resource share a constant state, which is how the
			// icon is compared.
			assertSame(mActivity.getDrawable(icons[i]).getConstantState(),
					flash.getBackground().getConstantState());
		}
	}

	@Test
	public void facesReachOverlay() {
		CameraOverlayView overlay = mActivity.findViewById(R.id.overlay);
		Bitmap blank = draw(overlay);
		Camera.Face face = new Camera.Face();
		// Face rectangles use the camera's -1000..1000 space, so this covers the central half on
		// each axis.
		face.rect = new Rect(-500, -500, 500, 500);
		ShadowPictureCamera.sFaceListener.onFaceDetection(new Camera.Face[] { face }, null);
		assertFalse(draw(overlay).sameAs(blank));
		// An empty array must return the overlay to its blank drawing.
		ShadowPictureCamera.sFaceListener.onFaceDetection(new Camera.Face[0], null);
		assertTrue(draw(overlay).sameAs(blank));
	}

	private static Bitmap draw(View view) {
		// Relies on setup having laid the overlay out; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void pictureIsSavedRotated() throws Exception {
		Bitmap saved = shoot(true);
		// Back camera with the device at 0 rotates by 90, so 40x20 becomes 20x40.
		assertEquals(20, saved.getWidth());
		assertEquals(40, saved.getHeight());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(previewing());
	}

	@Test
	public void deviceTurnedNearNinetyRotatesPictureByIt() throws Exception {
		// Gravity for a device turned 80 degrees, which the screen takes as 90.
		SensorManager sensors = sensorManager();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { -9.65f, 1.70f, 0 }).build());
		Bitmap saved = shoot(true);
		// The device rounds to 90 and the back camera adds its 90, giving 180, so the 40x20
		// picture keeps its shape.
		assertEquals(40, saved.getWidth());
		assertEquals(20, saved.getHeight());
	}

	@Test
	public void cartoonPictureIsSaved() throws Exception {
		Spinner filter = mActivity.findViewById(R.id.spinner_filter);
		filter.setSelection(1);
		// Runs the posted selection callback so the filter index reaches the shared data before
		// shooting.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap saved = shoot(true);
		assertEquals(20, saved.getWidth());
		// A point inside the rotated 20x40 picture must still be strongly red after the cartoon
		// pass.
		int pixel = saved.getPixel(10, 20);
		assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
	}

	@Test
	public void failedFocusShowsToastAndTakesPicture() throws Exception {
		// A failed focus still yields a saved picture as well as the toast.
		assertNotNull(shoot(false));
		assertEquals(mActivity.getString(R.string.focus_failed), ShadowToast.getTextOfLatestToast());
	}

	/** Shoots a red 40x20 picture with the back camera and decodes the saved file. */
	private Bitmap shoot(boolean focused) throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		ShadowPictureCamera.sJpeg = jpeg.toByteArray();
		mActivity.findViewById(R.id.button_shoot).performClick();
		// The click alone saves nothing; completing autofocus leads to the shutter and picture
		// callbacks, which save before listFiles runs.
		shadowOf(ShadowPictureCamera.sCamera).invokeAutoFocusCallback(focused, ShadowPictureCamera.sCamera);
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		// The directory is expected to hold only the picture just saved.
		assertEquals(1, files.length);
		byte[] saved = Files.readAllBytes(files[0].toPath());
		return BitmapFactory.decodeByteArray(saved, 0, saved.length);
	}
}
