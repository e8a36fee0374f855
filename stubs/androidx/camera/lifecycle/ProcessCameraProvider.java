package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's camera provider, which no registry serves; there is no camera device
 * here. One provider serves each application, and it keeps the camera last bound, null when none
 * is.
 */
public class ProcessCameraProvider {
  private static ProcessCameraProvider instance;
  private final Context application;
  public Camera camera;

  private ProcessCameraProvider(Context application) {
    this.application = application;
  }

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    if (instance == null || instance.application != context.getApplicationContext()) {
      instance = new ProcessCameraProvider(context.getApplicationContext());
    }
    return Futures.immediateFuture(instance);
  }

  public void unbindAll() {
    camera = null;
  }

  public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector,
      UseCaseGroup useCaseGroup) {
    // Binds a camera for any selector, where CameraX throws IllegalArgumentException when no
    // camera matches it.
    camera = new Camera(cameraSelector.lensFacing);
    return camera;
  }

  /** A bound camera: the lens it faces and its zoom, from 0 to 1. */
  public static class Camera {
    public final int lensFacing;
    public float zoom;

    Camera(int lensFacing) {
      this.lensFacing = lensFacing;
    }

    public Camera getCameraControl() {
      return this;
    }

    public void setLinearZoom(float zoom) {
      // Stores any value unchecked, where CameraX fails the returned future for a zoom outside 0
      // to 1.
      this.zoom = zoom;
    }
  }
}
