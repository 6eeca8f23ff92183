/*
 * Tests PixmeCamera on its own, with the same camera shadow and camera setup as the activity test,
 * and a PixmeData the tests write the device orientation into directly.
 */
package com.ixnerix.pixmeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.hardware.Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PixmeActivityTest.ShadowPictureCamera.class)
public class PixmeCameraTest {

	private final PixmeData mData = new PixmeData();
	private final PixmeCamera mCamera = new PixmeCamera();

	@Before
	public void setUp() {
		PixmeActivityTest.addCameras();
		mCamera.setSharedData(mData);
	}

	@Test
	public void cameraSizeTakesLargestFourThreeWithinCap() {
		for (int id = 0; id < 2; id++) {
			Camera camera = Camera.open(id);
			Camera.Parameters params = camera.getParameters();
			// Both cameras get the same list, so the different widths expected below depend only
			// on which camera is active; 2560x1080 is not 4:3 and 2816x2112 is not picked.
			params.set("picture-size-values", "1280x960,1600x1200,2048x1536,2560x1080,2816x2112");
			camera.setParameters(params);
			// Released so PixmeCamera can open the same camera afterwards.
			camera.release();
		}
		mCamera.setCameraFront(false);
		assertEquals(2048, mCamera.cameraSize().width);
		mCamera.setCameraFront(true);
		assertEquals(1600, mCamera.cameraSize().width);
	}

	@Test
	public void orientationSubtractsDeviceForFrontAndAddsForBack() {
		mData.mOrientationDevice = 300;
		mCamera.setCameraFront(true);
		// Front: 270 - 300 = -30, wrapped to 330.
		assertEquals(330, mCamera.getOrientation());
		mData.mOrientationDevice = 90;
		mCamera.setCameraFront(false);
		// Back: 90 + 90 = 180.
		assertEquals(180, mCamera.getOrientation());
	}

	@Test
	public void newFaceOnlyWhenFirstFaceChanges() {
		assertTrue(mCamera.isNewFace(faces(new Rect(0, 0, 100, 100))));
		// The same first rectangle again does not count as new; moving it 10 to the right does.
		assertFalse(mCamera.isNewFace(faces(new Rect(0, 0, 100, 100))));
		assertTrue(mCamera.isNewFace(faces(new Rect(10, 0, 110, 100))));
	}

	private static Camera.Face[] faces(Rect rect) {
		Camera.Face face = new Camera.Face();
		face.id = 1;
		face.rect = rect;
		return new Camera.Face[] { face };
	}

	@Test
	public void unknownFlashModeFallsBackToAuto() {
		mCamera.setCameraFront(false);
		mCamera.setFlashMode(1);
		// Setting 1 first means landing on auto proves that the unknown mode 7 changed the
		// setting.
		mCamera.setFlashMode(7);
		assertEquals(Camera.Parameters.FLASH_MODE_AUTO,
				PixmeActivityTest.ShadowPictureCamera.sCamera.getParameters().getFlashMode());
	}
}
