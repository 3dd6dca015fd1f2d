package app.ui.binding;

/** The groups header, which shows no value of its own. */
public class GroupSectionBinder extends SectionBinder {
}
