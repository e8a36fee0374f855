package usecase;

/** Stand-in for the camera library's view port: the size the preview is cropped to. */
public class ViewPortSpec {
  public final int width;
  public final int height;

  public ViewPortSpec(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
