/*
 * Adds fifteen volatile long fields, 120 bytes of data, to PaddedBase with no methods.
 */
package app.ui.binding;

public class PaddedCounters2 extends PaddedBase {

    public volatile long
            padding1, padding2, padding3, padding4, padding5, padding6, padding7,
            padding8, padding9, padding10, padding11, padding12, padding13, padding14, padding15;
}
