package androidx.camera.core;

/** Stand-in for CameraX's group of use cases bound together. */
public class UseCaseGroup {

  public static class Builder {
    /**
     * Drops the use case, where CameraX's builder keeps it in the group.
     */
    public Builder addUseCase(Preview useCase) {
      return this;
    }

    public Builder setViewPort(ViewPort viewPort) {
      return this;
    }

    public UseCaseGroup build() {
      return new UseCaseGroup();
    }
  }
}
