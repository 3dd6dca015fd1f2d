/*
 * An ItemBinder whose equals always returns false, so an instance never equals anything, itself
 * included.
 */
package app.ui.binding;

public class UnequalItem extends ItemBinder {

    @Override
    public boolean equals(Object obj) {
        return false;
    }
}
