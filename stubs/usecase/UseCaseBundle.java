package usecase;

/** Stand-in for the camera library's group of use cases bound together. */
public class UseCaseBundle {

  public static class Builder {
    public Builder addUseCase(PreviewUseCase useCase) {
      return this;
    }

    public Builder setViewPort(ViewPortSpec viewPort) {
      return this;
    }

    public UseCaseBundle build() {
      return new UseCaseBundle();
    }
  }
}
