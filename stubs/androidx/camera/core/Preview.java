package androidx.camera.core;

/** Stand-in for CameraX's preview use case; no frames come to its surface here. */
public class Preview {

  /**
   * Ignores the provider, where CameraX sends the preview's frames to it.
   */
  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {}

  /** Where a preview's frames are drawn. */
  public interface SurfaceProvider {}

  public static class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
