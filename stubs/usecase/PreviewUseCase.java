package usecase;

import androidx.camera.view.PreviewView;

/** Stand-in for the camera library's preview use case; no frames come to its surface here. */
public class PreviewUseCase {

  public void setSurfaceProvider(PreviewView surfaceProvider) {}

  public static class Builder {
    public PreviewUseCase build() {
      return new PreviewUseCase();
    }
  }
}
