package app.ui.binding;

import java.util.List;

/** A named element of a group that is told about the contents around it. */
public interface ContentNode {
    String getName();

    /**
     * ContentGroup passes the enclosing contents plus the later siblings, and the siblings listed
     * before this node.
     */
    void resolveContents(List<ContentNode> parentContents, List<ContentNode> currentContents);
}
