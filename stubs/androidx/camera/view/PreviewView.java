package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.Preview;
import androidx.camera.core.ViewPort;

/** Stand-in for CameraX's preview view: a plain view, as no camera streams here. */
public class PreviewView extends View implements Preview.SurfaceProvider {

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Ignores the mode, where CameraX chooses between a SurfaceView and a TextureView from it.
   */
  public void setImplementationMode(ImplementationMode mode) {}

  public Preview.SurfaceProvider getSurfaceProvider() {
    return this;
  }

  /** The view's size, which the preview is cropped to. */
  public ViewPort getViewPort() {
    return new ViewPort(getWidth(), getHeight());
  }

  public enum ImplementationMode {
    PERFORMANCE,
    COMPATIBLE
  }
}
