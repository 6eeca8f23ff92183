/*
 * Wraps an android.hardware.Camera for one chosen facing. setCameraFront finds that camera's id,
 * and openCamera, also run from onResume, releases any open camera, opens the chosen one, picks a
 * 4:3 picture size, applies the stored flash mode, reattaches a saved preview texture and updates
 * rotation. Rotation and preview aspect ratios are written into the shared PixmeData, whose device
 * orientation also feeds getOrientation. takePicture starts autofocus, and CameraObserver forwards
 * focus, shutter, picture and face events to an Observer.
 */
package com.ixnerix.pixmeexpress;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.opengl.Matrix;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class PixmeCamera {
	
	/**
	 * Codes kept in mFlashMode; setFlashMode and openCamera both treat any other value as auto.
	 */
	private static final int FLASH_AUTO = 0;
	private static final int FLASH_OFF = 1;
	private static final int FLASH_ON = 2;

	public interface Observer {
		public void onAutoFocus(boolean success);
		public void onPictureTaken(byte[] data);
		
		public void onShutter();
		public void onFaceDetection(Camera.Face[] faces);
	}

	/**
	 * One instance serves as every callback of a capture, so a single Observer receives all the
	 * events of that sequence.
	 */
	private final class CameraObserver implements
			Camera.AutoFocusCallback,
			Camera.FaceDetectionListener,
			Camera.PictureCallback,
			Camera.ShutterCallback {

		private Observer mObserver;

		private CameraObserver(Observer observer) {
			mObserver = observer;
		}

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			 mObserver.onAutoFocus(success);
			 // The picture is taken whether focus succeeded or not, with this object as the
			 // shutter and JPEG callback and no raw callback.
			 mCamera.takePicture(this, null, this);
		}

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
        	mObserver.onPictureTaken(data);
		}

		@Override
		public void onShutter() {
			mObserver.onShutter();
		}

		@Override
		public void onFaceDetection(Camera.Face[] faces, Camera camera) {
			mObserver.onFaceDetection(faces);
		}
	}

	/**
	 * After setCameraFront, this holds the last camera examined, which is the chosen one only when
	 * a match was found.
	 */
	private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
	private Camera mCamera;
	private int mCameraId;
	private PixmeData mSharedData;
	private SurfaceTexture mSurfaceTexture;
	
	private Camera.Face[] mFaces;
	private int mFlashMode;
	
	/**
	 * For a front camera with orientation 270 and device orientation 90: (270 - 90 + 360) % 360 =
	 * 180. Adding 360 keeps the result non-negative when the device angle is larger. A back camera
	 * at 90 with device 90 gives 180.
	 */
	public int getOrientation() {
		if (mCameraInfo == null || mSharedData == null) {
			return 0;
		}
		if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			return (mCameraInfo.orientation -
					mSharedData.mOrientationDevice + 360) % 360;
		}
		else {
			return (mCameraInfo.orientation +
					mSharedData.mOrientationDevice) % 360;
		}
	}

    public boolean isCameraFront() {
        return mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

	public void onPause() {
        // With the texture cleared, a later openCamera does not start preview until
        // setPreviewTexture is called again.
        mSurfaceTexture = null;
		if (mCamera != null) {
			stopFaceDetection();
			stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	public void onResume() {
		openCamera();
	}

	private void openCamera() {
		if (mCamera != null) {
			stopFaceDetection();
			stopPreview();
			mCamera.release();
			mCamera = null;
		}
		// A negative id means setCameraFront found no camera with the requested facing, so mCamera
		// stays null.
		if (mCameraId < 0) {
			return;
		}
       Camera.getCameraInfo(mCameraId, mCameraInfo);
		mCamera = Camera.open(mCameraId);
        Camera.Parameters params = mCamera.getParameters();
        // Captured pictures keep rotation 0; updateRotation writes the sensor rotation into
        // mOrientationM.
        params.setRotation(0);
		// cameraSize reads both mCamera and mCameraInfo, so it must run after both are set above.
		Camera.Size size = cameraSize();
		params.setPictureSize(size.width,size.height);
		// Flash is only set on the back camera; front cameras get no flash mode.
		if(mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
			switch (mFlashMode) {
			case FLASH_AUTO:
				params.setFlashMode(Parameters.FLASH_MODE_AUTO);
				break;
			case FLASH_OFF:
				params.setFlashMode(Parameters.FLASH_MODE_OFF);
				break;
			case FLASH_ON:
				params.setFlashMode(Parameters.FLASH_MODE_ON);
				break;
			default:
				params.setFlashMode(Parameters.FLASH_MODE_AUTO);
				break;
			}
		}
        mCamera.setParameters(params);

		try {	
            // Preview restarts only when a texture was kept from an earlier call. A failure while
            // attaching it is swallowed, which leaves the camera open without preview.
            if(mSurfaceTexture != null) {
                mCamera.setPreviewTexture(mSurfaceTexture);          
                startPreview();
            }
		} catch(Exception e) {	
		}
		// Runs last so it reads the picture size set just above.
		updateRotation();
	}

	public void setCameraFront (boolean front) {
		int cameraFacing = front ? 
			Camera.CameraInfo.CAMERA_FACING_FRONT :
			Camera.CameraInfo.CAMERA_FACING_BACK;
		// Stays -1 when no camera has the requested facing.
		mCameraId = -1;
		final int cameraCount = Camera.getNumberOfCameras();
		for (int i = 0; i < cameraCount; ++i) {
			Camera.getCameraInfo(i, mCameraInfo);
			if (mCameraInfo.facing == cameraFacing) {
				mCameraId = i;
				break;
			}
		}
		openCamera();
	}
	
	public void setFaceDetectionListener(Observer observer) {
		// Needs an open camera, since it calls mCamera directly.
		mCamera.setFaceDetectionListener(new CameraObserver(observer));
	}

    public void setPreviewTexture(SurfaceTexture texture)
        throws IOException {
    	// Kept so openCamera can reattach it after the camera is reopened.
    	mSurfaceTexture = texture;
    	mCamera.setPreviewTexture(texture);
    }

	public void setSharedData(PixmeData sharedData) {
		mSharedData = sharedData;
	}

	public void startPreview() {
		mCamera.startPreview();
	}

	public void stopPreview() {
		mCamera.stopPreview();
	}

	public void takePicture(Observer observer) {
		mCamera.autoFocus(new CameraObserver(observer));
	}

	public void updateRotation() {
		if (mCamera == null || mSharedData == null) {
			return;
		}
		// A front sensor at 270 becomes 90 after the subtraction, and a back sensor at 90 stays
		// 90. The angle is written as a rotation about the z axis into the shared 4x4 matrix.
		int orientation = mCameraInfo.orientation;
		if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			orientation -= 180;
		}
		Matrix.setRotateM(mSharedData.mOrientationM, 0 , orientation, 0, 0, 1);
		Camera.Size pictureSize = mCamera.getParameters().getPictureSize();
		// Only a quarter turn (90 or 270, either sign) swaps width and height; 0 and 180 keep them.
		if (orientation % 180 != 0) {
			int temp = pictureSize.width;
			pictureSize.width = pictureSize.height;
			pictureSize.height = temp;
		}
		
		// The shorter side maps to 1 and the longer side to a ratio below 1. For example, a
		// 2048x1536 picture at 90 degrees swaps to 1536x2048, giving [1536/1536, 1536/2048] = [1,
		// 0.75].
		mSharedData.mAspectRatioPreview[0] = (float)Math.min(pictureSize.width, pictureSize.height) / pictureSize.width;
		mSharedData.mAspectRatioPreview[1] = (float)Math.min(pictureSize.width, pictureSize.height) / pictureSize.height;
	}

	/**
	 * Returns false when the camera throws on starting detection; the exception is printed.
	 */
	public boolean startFaceDetection() {

		boolean isSuccess = true;
		try {
			mCamera.startFaceDetection();
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		}
		return isSuccess;
	}

	public void stopFaceDetection() {
		// Any exception is printed and swallowed, so the release in onPause and openCamera still
		// goes ahead.
		try {
			mCamera.stopFaceDetection();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only element 0 of each array is compared, by id, size and centre, so both arrays must hold
	 * at least one face. The first call always returns true, and every branch stores the new
	 * faces.
	 */
	public boolean isNewFace(Camera.Face[] faces) {
		boolean isNew = false;
		if (mFaces != null) {
			if ((mFaces[0].id == faces[0].id)
					&& (mFaces[0].rect.height() == faces[0].rect.height())
					&& (mFaces[0].rect.width() == faces[0].rect.width())
					&& (mFaces[0].rect.centerX() == faces[0].rect.centerX())
					&& (mFaces[0].rect.centerY() == faces[0].rect.centerY())) {
				isNew = false;
				mFaces = faces;
			} else {
				isNew = true;
				mFaces = faces;
			}
		} else {
			isNew = true;
			mFaces = faces;
		}
		return isNew;
	}
	
	/**
	 * Picks the tallest 4:3 supported size whose height is at most 1952 on the back camera or 1280
	 * on the front. For example, among 2592x1944 and 2048x1536, the back camera takes 2592x1944,
	 * since 1944 is within its cap.
	 */
	public Camera.Size cameraSize(){
        List<Camera.Size> sizeList = mCamera.getParameters().getSupportedPictureSizes();
        int index = 0;
        int maxHeight = 0;
        for(int i = 0; i < sizeList.size(); i++) {
        	// Integer division gives height*100/width, so 75 picks 4:3 sizes; e.g. 2048x1536 gives
        	// 75.
        	float heightPercent = sizeList.get(i).height*100/sizeList.get(i).width;
        	// The front camera caps height at 1280 and stores the height as the running maximum.
        	if(mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        		if (heightPercent == 75f) {
					if (sizeList.get(i).height > maxHeight) {
						if ((sizeList.get(i).height ) <= 1280) {
							maxHeight = sizeList.get(i).height;
							index = i;
						}
					}
				}
        	}
        	else {
				if (heightPercent == 75f) {
					if (sizeList.get(i).height > maxHeight) {
						if ((sizeList.get(i).height ) <= 1952) {
							maxHeight = sizeList.get(i).height;
							index = i;
						}
					}
				}
			}
        }
        // index stays 0 when no size qualifies, so the first supported size is used.
        return sizeList.get(index);
	}
	
	/*设置相机的闪光灯*/
	public void setFlashMode(int flash_mode){
		// Needs an open camera. The mode is stored first so openCamera applies it again after a
		// reopen, though only on the back camera.
		Camera.Parameters params = mCamera.getParameters();
		mFlashMode = flash_mode;
		switch (flash_mode) {
			case FLASH_AUTO:
	    		params.setFlashMode(Parameters.FLASH_MODE_AUTO);
	    		mCamera.setParameters(params);
				break;
			case FLASH_OFF:
	    		params.setFlashMode(Parameters.FLASH_MODE_OFF);
	    		mCamera.setParameters(params);
				break;
			case FLASH_ON:
	    		params.setFlashMode(Parameters.FLASH_MODE_ON);
	    		mCamera.setParameters(params);
				break;
			default:
	    		// Unknown codes apply auto, while mFlashMode keeps the raw value.
	    		params.setFlashMode(Parameters.FLASH_MODE_AUTO);
	    		mCamera.setParameters(params);
				break;
		}
		
	}
}
