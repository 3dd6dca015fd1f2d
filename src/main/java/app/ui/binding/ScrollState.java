/*
 * Mutable holder for a scroll position, start and end values, an enabled flag and an anchor, with
 * plain accessors. The setters do no checks, and the public fields can also be written directly.
 */
package app.ui.binding;

public final class ScrollState {
  /**
   * No relation between position, start and end is enforced. All three default to 0.
   */
  public int position;

  public int start;

  public int end;

  public boolean enabled;

  /**
   * null until setAnchor is called, and getAnchor returns it unchanged.
   */
  public ScrollAnchor anchor;

  public int getPosition() {
    return position;
  }

  public int getEnd() {
    return end;
  }

  public ScrollAnchor getAnchor() {
    return anchor;
  }

  public int getStart() {
    return start;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setEnd(int end) {
    this.end = end;
  }

  public void setAnchor(ScrollAnchor anchor) {
    this.anchor = anchor;
  }

  public void setStart(int start) {
    this.start = start;
  }

}
