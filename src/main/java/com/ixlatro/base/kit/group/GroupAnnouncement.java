/*
 * Plain holder with public, unchecked fields; SetGroupAnnouncementActivity reads only its text
 * after a fetch.
 */
package com.ixlatro.base.kit.group;

/** A group's announcement as the app server keeps it: its text, who wrote it and when. */
public class GroupAnnouncement {
    public String groupId;
    public String author;
    public String text;
    public long timestamp;
}
