package usecase;

/** Stand-in for the camera library's lens selector: 0 is the front lens, 1 the back one. */
public class LensSelector {
  public final int lensFacing;

  private LensSelector(int lensFacing) {
    this.lensFacing = lensFacing;
  }

  public static class Builder {
    private int lensFacing;

    public Builder setLensFacing(int lensFacing) {
      this.lensFacing = lensFacing;
      return this;
    }

    public LensSelector build() {
      return new LensSelector(lensFacing);
    }
  }
}
