package camera;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import concurrent.CallbackFuture;

import usecase.LensSelector;
import usecase.UseCaseBundle;

/**
 * Stand-in for the camera provider, which no registry serves; there is no camera device here. One
 * provider serves each application, and it keeps the camera last bound, null when none is.
 */
public class CameraLifecycleBinder {
  private static CameraLifecycleBinder instance;
  private final Context application;
  public Camera camera;

  private CameraLifecycleBinder(Context application) {
    this.application = application;
  }

  public static CallbackFuture getInstance(Context context) {
    if (instance == null || instance.application != context.getApplicationContext()) {
      instance = new CameraLifecycleBinder(context.getApplicationContext());
    }
    return new CallbackFuture(instance);
  }

  public void unbindAll() {
    camera = null;
  }

  public Camera bindToLifecycle(LifecycleOwner owner, LensSelector lens, UseCaseBundle useCases) {
    camera = new Camera(lens.lensFacing);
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
      this.zoom = zoom;
    }
  }
}
