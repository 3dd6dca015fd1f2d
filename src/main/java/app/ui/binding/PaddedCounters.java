/*
 * Holds fifteen public volatile long fields and no methods. Per Java volatile rules, each single
 * read or write of a field is atomic and seen by other threads, but compound updates such as
 * increments are not atomic.
 */
package app.ui.binding;

public class PaddedCounters {
    public volatile long paddedSlot1;
    public volatile long paddedSlot2;
    public volatile long paddedSlot3;
    public volatile long paddedSlot4;
    public volatile long paddedSlot5;
    public volatile long paddedSlot6;
    public volatile long paddedSlot7;
    public volatile long paddedSlot8;
    public volatile long paddedSlot9;
    public volatile long paddedSlot10;
    public volatile long paddedSlot11;
    public volatile long paddedSlot12;
    public volatile long paddedSlot13;
    public volatile long paddedSlot14;
    public volatile long paddedSlot15;
}
