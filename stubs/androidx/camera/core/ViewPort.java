package androidx.camera.core;

/** Stand-in for CameraX's view port: the size the preview is cropped to. */
public class ViewPort {
  public final int width;
  public final int height;

  /**
   * CameraX builds a view port from an aspect ratio and rotation, not a size.
   */
  public ViewPort(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
