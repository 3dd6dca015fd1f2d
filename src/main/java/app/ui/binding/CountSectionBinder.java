/*
 * Holds one count set at construction; a changed count needs a new binder.
 */
package app.ui.binding;

/** A header's count, such as the unread friend requests. */
public class CountSectionBinder extends SectionBinder {
    public final int count;

    public CountSectionBinder(int count) {
        this.count = count;
    }
}
