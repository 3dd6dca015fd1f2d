/*
 * Adds no members of its own to what Holder declares.
 */
package app.ui.binding;

public interface MemberListContract extends Holder
{

}
