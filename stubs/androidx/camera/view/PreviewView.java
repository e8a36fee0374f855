package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import usecase.ViewPortSpec;

/** Stand-in for the camera library's preview view: a plain view, as no camera streams here. */
public class PreviewView extends View {

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setImplementationMode(ImplementationMode mode) {}

  public PreviewView getSurfaceProvider() {
    return this;
  }

  /** The view's size, which the preview is cropped to. */
  public ViewPortSpec getViewPort() {
    return new ViewPortSpec(getWidth(), getHeight());
  }

  public enum ImplementationMode {
    PERFORMANCE,
    COMPATIBLE
  }
}
