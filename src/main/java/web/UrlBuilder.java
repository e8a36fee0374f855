/*
 * Joins base and path with one slash at the seam, dropping at most one slash from each side: "a/"
 * and "/b" give "a/b", and "a" and "b" give "a/b".
 */
package web;

/** Joins a base address and a path with one slash between them. */
public class UrlBuilder {
  private final String base;

  public UrlBuilder(String base) {
    this.base = base;
  }

  public String build(String path) {
    String start = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    String end = path.startsWith("/") ? path.substring(1) : path;
    return start + "/" + end;
  }
}
