package androidx.camera.core;

/** Stand-in for CameraX's camera selector: which lens a camera must face. */
public class CameraSelector {
  public static final int LENS_FACING_FRONT = 0;
  public static final int LENS_FACING_BACK = 1;

  public final int lensFacing;

  private CameraSelector(int lensFacing) {
    this.lensFacing = lensFacing;
  }

  public static class Builder {
    private int lensFacing;

    public Builder requireLensFacing(int lensFacing) {
      this.lensFacing = lensFacing;
      return this;
    }

    /**
     * Unset lens gives front here; CameraX then filters no lens.
     */
    public CameraSelector build() {
      return new CameraSelector(lensFacing);
    }
  }
}
